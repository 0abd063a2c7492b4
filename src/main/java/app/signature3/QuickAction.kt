/*
 * Holds an icon, an optional string resource id for its content description, and the callback to
 * run when the action is used.
 */
package app.signature3

import androidx.compose.ui.graphics.vector.ImageVector

data class QuickAction(
    val imageVector: ImageVector, 
    val contentDescriptionRes: Int?, 
    val callback: () -> Unit
)
