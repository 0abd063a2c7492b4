package app.fragment

import android.content.Intent
import androidx.fragment.app.Fragment
import app.model.UserState
import com.dropbox.kaiken.scoping.ViewingUserSelector
import com.dropbox.kaiken.scoping.putViewingUserSelector

/**
 * Home's template action: opens the creation-from-templates screen for the signed-in user, by class
 * name as the sign-in screens open home.
 */
class TemplateCreationLauncher : FragmentResultHandler {
    override fun onFragmentResult(fragment: Fragment, loggedInUser: UserState.LoggedInUser) {
        fragment.startActivity(
            Intent()
                .setClassName(fragment.requireContext(), TEMPLATES_ACTIVITY)
                .putViewingUserSelector(ViewingUserSelector.fromUserId(loggedInUser.userId)),
        )
    }

    private companion object {
        const val TEMPLATES_ACTIVITY = "com.dropbox.hellosign.templates.impl.activity.HelloSignCreationFromTemplatesActivity"
    }
}
