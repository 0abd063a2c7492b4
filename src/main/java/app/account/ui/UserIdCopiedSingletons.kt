/*
 * Holds the content shown inside an animated visibility block to confirm that the user ID was
 * copied.
 */
package app.account.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ids2.R

// Composable lambdas held once as singletons.
internal object UserIdCopiedSingletons {
    /**
     * Needs an AnimatedVisibilityScope receiver, which AnimatedVisibility content provides.
     */
    val userIdCopiedLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        SettingsSubLabel(stringResource(R.string.user_id_copied))
    }
}
