package nav

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * A move along the given action, with no arguments.
 */
data class ActionToHsEmptyTemplateFragment(override val actionId: Int) : NavDirections {
    override val arguments: Bundle
        get() = Bundle()
}
