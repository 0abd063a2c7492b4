package signatureui

import android.view.View
import com.dropbox.hellosign.templates.impl.view.ReviewAndSendSignatureFragment

/** The review step's send button: sends the request from the templates as the screen shows it. */
class SendButtonClickListener(private val fragment: ReviewAndSendSignatureFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.sendButtonClicked()
    }
}
