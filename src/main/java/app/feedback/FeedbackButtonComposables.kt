/*
 * Holds two reusable Compose button bodies, a localized send-feedback label and an extra-small
 * spinner, each typed with a RowScope receiver so it can fill a button's content slot directly.
 */
package app.feedback

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.banner.Spinner
import app.banner.SpinnerSize

object FeedbackButtonComposables {
    val sendFeedbackButtonContent: @Composable RowScope.() -> Unit =
        {
            Text(text = stringResource(R.string.send_feedback_button))
        }

    val extraSmallIconButtonContent: @Composable RowScope.() -> Unit =
        {
            Spinner(size = SpinnerSize.ExtraSmall)
        }
}
