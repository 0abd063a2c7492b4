package app.account.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import app.ids2.R

/**
 * # UserIdSection
 *
 * Displays the user id and manages copy to clipboard on selection
 *
 * @param modifier: The modifier to be applied to the layout.
 * @param userId: User identity Id.
 * @param onUserIdClicked: A lambda to be invoked when the user Id is clicked.
 */
@Composable
internal fun userIdSection(
    modifier: Modifier = Modifier,
    userId: String,
    onUserIdClicked: (id: String, clipboardLabel: String) -> Unit
) {

    // remember keeps the flag across recomposition. Nothing here ever sets it back to false, so it
    // stays true for as long as this composable stays in the composition.
    val expanded = remember {
        mutableStateOf(false)
    }

    SettingsCard(
        modifier = modifier
    ) {
        Column {
            // The whole row acts as one button. The click lambda is remembered per expanded state,
            // callback and userId, so a new userId gets a fresh lambda.
            Row(
                modifier = Modifier
                    .semantics(mergeDescendants = true) {}
                    .clickable(
                        role = Role.Button,
                        onClick = remember(expanded, onUserIdClicked, userId) {
                            {
                                // The copy fires only on the first click. After that expanded
                                // stays true and later clicks do nothing.
                                if (!expanded.value) {
                                    expanded.value = !expanded.value
                                    // The clipboard label is the fixed text "user Id", not a
                                    // string resource.
                                    onUserIdClicked.invoke(
                                        userId,
                                        "user Id"
                                    )
                                }
                            }
                        }
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                SettingsSubLabel(
                    text = userId
                )
            }

            // Shown once the user id has been copied
            AnimatedVisibility(
                visible = expanded.value,
                enter = expandVertically()
            ) {
                SettingsLabel(
                    text = stringResource(R.string.copied_to_clipboard)
                )
            }
        }
    }
}
