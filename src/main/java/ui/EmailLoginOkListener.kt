package ui

import android.content.DialogInterface
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.resources2.ResourceIds
import com.dropbox.hellosign.auth.impl.view.HelloSignEmailLoginFragment

/**
 * OK on the email sign-in error dialog: the error is cleared and the user goes back to the
 * login selection.
 */
class EmailLoginOkListener(private val fragment: HelloSignEmailLoginFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        fragment.viewModel.reset()
        fragment.findNavController().navigate(
            ActionOnlyNavDirections(ResourceIds.action_hellosignEmailLoginFragment_to_loginSelectionFragment),
        )
    }
}
