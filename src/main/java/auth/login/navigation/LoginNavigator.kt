package auth.login.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * The activity is passed with each state rather than held, so an implementation needs no stored
 * reference to it.
 */
interface LoginNavigator {
    /**
     * Handles the given login state for the activity.
     */
    fun handle(activity: FragmentActivity, state: LoginState?)

    /**
     * Leaves the given screen, as the back key would.
     */
    fun back(fragment: Fragment) = fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
}
