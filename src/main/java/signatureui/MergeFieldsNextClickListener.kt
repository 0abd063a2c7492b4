package signatureui

import android.view.View
import com.dropbox.hellosign.templates.impl.view.MergeFieldsFragment

/**
 * The merge-field step's next button: stores the entered fields, and the state change moves on to
 * review.
 */
class MergeFieldsNextClickListener(private val fragment: MergeFieldsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.setMergeFields()
    }
}
