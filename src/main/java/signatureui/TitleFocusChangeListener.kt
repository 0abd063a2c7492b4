package signatureui

import android.view.View
import com.dropbox.hellosign.templates.impl.view.ReviewAndSendSignatureFragment
import resources.R

/** Marks an empty title on the review screen once the title field loses focus. */
class TitleFocusChangeListener(private val fragment: ReviewAndSendSignatureFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        fragment.withBinding {
            titleInput.error = if (!hasFocus && titleEditText.text.isNullOrEmpty()) fragment.getString(R.string.required_field_error_label) else null
        }
    }
}
