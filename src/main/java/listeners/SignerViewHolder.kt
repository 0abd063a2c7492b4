/*
 * Binds one signer row by showing the email and name and setting the checkbox from the flag. User
 * toggles are reported through onSignerCheckChanged with that signer.
 */
package listeners

import androidx.recyclerview.widget.RecyclerView
import app.model.SignerModel
import ui.binding.RemindSignerListItemBinding

class SignerViewHolder(
    private val binding: RemindSignerListItemBinding,
    val onSignerCheckChanged: (SignerModel, Boolean) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(pair: Pair<SignerModel, Boolean>) {
        val signerModel = pair.first
        val value = pair.second
        binding.signerEmail.text = signerModel.signerEmail
        binding.signerName.text = signerModel.signerName
        // The old listener is cleared before isChecked is set. Otherwise restoring a recycled
        // row's state would fire the callback, for the previously bound signer, as if the user had
        // toggled it.
        binding.signerCheckbox.setOnCheckedChangeListener(null)
        binding.signerCheckbox.isChecked = value
        binding.signerCheckbox.setOnCheckedChangeListener { _, isChecked ->
            onSignerCheckChanged(signerModel, isChecked)
        }
    }
}
