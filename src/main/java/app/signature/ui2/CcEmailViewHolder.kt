/*
 * Binds one CC row: it shows the role as an accessibility heading, fills the email field, and
 * reports each edit as a copy of the model carrying the trimmed new email. boundWatcher keeps the
 * listener from the last bind, so a recycled row stops reporting for the model it showed before.
 */
package app.signature.ui2

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.CCModel
import com.dropbox.app.hellosign.R.string as StringIds
import app.signing.ui.SignerTextWatcher
import bindings.CcListItemBinding

class CcEmailViewHolder(private val binding: CcListItemBinding, private val onEmailChanged: (CCModel) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    private var boundWatcher: SignerTextWatcher? = null

    fun bind(ccModel: CCModel, valid: Boolean) {
        // The watcher captures this bind's ccModel, so every other field of the reported copy
        // comes from the row currently shown.
        val watcher = SignerTextWatcher {
            val newEmail = binding.emailEditText.text.toString().trim()
            onEmailChanged(ccModel.copy(email = newEmail))
        }

        binding.roleLabel.text = ccModel.role
        ViewCompat.setAccessibilityHeading(binding.roleLabel, true)
        binding.emailEditText.apply {
            // The previous row's watcher is removed and the text set before this row's watcher is
            // added, so filling the field does not fire onEmailChanged.
            removeTextChangedListener(boundWatcher)
            setText(ccModel.email)
            addTextChangedListener(watcher)
            boundWatcher = watcher
            // The error is set to null when the row is valid, which clears an error left over from
            // an earlier row bound to this holder.
            binding.emailInputLayout.error = if (!valid) {
                itemView.resources.getString(StringIds.invalid_email_error_label)
            } else {
                null
            }
        }
    }
}
