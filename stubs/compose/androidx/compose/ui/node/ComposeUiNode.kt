// Stand-in for Jetpack Compose UI's layout node setters (androidx.compose.ui.node.ComposeUiNode): here
// a layout node is the Android view that a composable makes current, so each setter applies its value
// to that view where a view has the matching property (layout direction; a row's or column's measure
// policy as orientation and gravity, a box's as its gravity); density and view configuration are the
// view's own and need no setting.
package androidx.compose.ui.node

import android.view.View
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

interface ComposeUiNode {
    companion object {
        /** Makes a node; the composer's createNode builds its view. */
        val Constructor: () -> ComposeUiNode = { object : ComposeUiNode {} }
        val SetMeasurePolicy: View.(MeasurePolicy) -> Unit = { policy ->
            if (this is android.widget.LinearLayout && policy is androidx.compose.foundation.layout.RowColumnMeasurePolicy) {
                orientation = policy.orientation
                gravity = policy.gravity
            }
            if (this is androidx.compose.foundation.layout.ComposeLinearLayout && policy is androidx.compose.foundation.layout.BoxMeasurePolicy) {
                boxGravity = policy.gravity
                propagateMin = policy.propagateMinConstraints
            }
        }
        val SetDensity: View.(Density) -> Unit = {}
        val SetLayoutDirection: View.(LayoutDirection) -> Unit = {
            layoutDirection = if (it == LayoutDirection.Rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        }
        val SetViewConfiguration: View.(ViewConfiguration) -> Unit = {}
    }
}
