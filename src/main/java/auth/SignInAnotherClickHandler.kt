package auth

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.resources2.ResourceIds
import com.dropbox.hellosign.auth.impl.view.HipaaComplianceWarningFragment

/**
 * "Sign in with another account" on the HIPAA warning: back to the login selection.
 */
class SignInAnotherClickHandler(private val fragment: HipaaComplianceWarningFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.findNavController().navigate(
            ActionOnlyNavDirections(ResourceIds.action_hipaaComplianceWarningFragmentFragment_to_loginSelectionFragment),
        )
    }
}
