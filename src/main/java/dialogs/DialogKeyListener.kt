package dialogs

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Key listener of the standard dialogs: the search key is consumed, so it can't open search over a
 * shown dialog or dismiss it; every other key keeps the dialog's own handling.
 */
class DialogKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent?): Boolean =
        keyCode == KeyEvent.KEYCODE_SEARCH
}
