package templates

import android.view.View
import com.dropbox.hellosign.templates.impl.view.SignatureSentFragment

/** The sent screen's done button: hands the sent request back to the caller and closes the flow. */
class DoneClickListener(private val fragment: SignatureSentFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.finishWithResult()
    }
}
