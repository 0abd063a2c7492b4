package app.fragment

import androidx.fragment.app.Fragment
import app.model.UserState

/**
 * Handles a fragment's result on behalf of the logged-in user.
 */
interface FragmentResultHandler {
    fun onFragmentResult(fragment: Fragment, loggedInUser: UserState.LoggedInUser)
}
