package app.signature.ui2

import androidx.core.view.f0_2
import androidx.recyclerview.widget.RecyclerView
import app.model.CCModel
import app.resources5.StringIds
import app.signing.ui.SignerTextWatcher
import bindings.CcListItemBinding

class CcEmailViewHolder(private val binding: CcListItemBinding, private val onEmailChanged: (CCModel) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    fun bind(ccModel: CCModel, valid: Boolean) {
        val watcher = SignerTextWatcher {
            val newEmail = binding.emailEditText.text.toString().trim()
            onEmailChanged(ccModel.copy(email = newEmail))
        }

        binding.roleLabel.text = ccModel.role
        f0_2.c0(binding.roleLabel, true)
        binding.emailEditText.apply {
            // The text is set before the watcher is added, so filling the field does not fire
            // onEmailChanged.
            setText(ccModel.email)
            addTextChangedListener(watcher)
            binding.emailInputLayout.error = if (!valid) {
                itemView.resources.getString(StringIds.invalid_email_error_label)
            } else {
                null
            }
        }
    }
}
