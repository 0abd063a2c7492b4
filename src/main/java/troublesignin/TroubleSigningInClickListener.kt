package troublesignin

import android.content.DialogInterface
import com.dropbox.common.auth.login.trouble.TroubleSigningInDialog

/**
 * The click listener of the trouble-signing-in dialog's options ([kind] 0): hands the picked option
 * and the username the dialog was opened with to its view model.
 */
class TroubleSigningInClickListener(
    private val dialog: TroubleSigningInDialog,
    private val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        if (kind == 0) {
            dialog.troubleSigningInViewModel.onOptionSelected(which, dialog.arguments?.getString("username").orEmpty())
        }
    }
}
