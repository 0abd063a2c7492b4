/*
 * A dialog button listener that closes the dialog and moves the agreement fragment to the login
 * selection through its nav controller action.
 */
package ui

import android.content.DialogInterface
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.resources2.ResourceIds
import com.dropbox.hellosign.auth.impl.view.HelloSignAccountCreationAgreementFragment

/**
 * OK on the account-creation error dialog: back to the login selection.
 */
class AccountCreationOkListener(private val fragment: HelloSignAccountCreationAgreementFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The dialog is dismissed before navigating, so it does not stay over the next
        // destination.
        dialog.dismiss()
        fragment.findNavController().navigate(
            ActionOnlyNavDirections(ResourceIds.action_helloSignAccountCreationAgreementFragment_to_loginSelectionFragment),
        )
    }
}
