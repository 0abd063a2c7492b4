/*
 * Builds a sign-out entry: a SettingsCard holding one clickable row whose label uses the attention
 * text colour. Tapping the row calls onClicked, and the row's semantics expose the label as a
 * single button.
 */
package app.account.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import app.banner.LocalColors
import app.banner.localTypography
import app.ids2.R

@Composable
fun SignOutButton(
    modifier: Modifier = Modifier,
    onClicked: () -> Unit,
) {
    SettingsCard(modifier) {
        // Passing true merges the child Text's semantics into this node, and EmptySemanticsLambda
        // adds no properties of its own, so accessibility reads one button carrying the label; the
        // test tag is that same localized label string.
        Row(
            modifier = Modifier
                .semantics(true, EmptySemanticsLambda)
                .clickable(
                    role = Role.Button,
                    onClick = onClicked
                )
                .testTag(stringResource(R.string.sign_out_label)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The same dimension on both axes pads the text equally on every side.
            val padding = dimensionResource(R.dimen.global_padding)
            Text(
                text = stringResource(R.string.sign_out_label),
                modifier = Modifier.fillMaxWidth().padding(horizontal = padding, vertical = padding),
                color = LocalColors.current.attention.text,
                style = localTypography.current.paragraphLarge)
        }
    }
}
