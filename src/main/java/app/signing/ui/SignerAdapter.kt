/*
 * Shows the signers being edited, one SignerViewHolder per item, and hands each row the update
 * callback it calls with an edit or a removal.
 */
package app.signing.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.galvevo.EditableSignerModel
import ui.binding2.SignerEditListItemBinding

/**
 * The [SignerAdapter] will be used to display a variable number of signers being edited by the
 * user.
 */
class SignerAdapter(
  private val signers: List<EditableSignerModel>,
  private val signerUpdateCallback: (EditableSignerModel, reallyDelete: Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun getItemCount(): Int {
    return signers.size
  }

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    // The cast holds because onCreateViewHolder only ever creates SignerViewHolder rows.
    holder as SignerViewHolder
    holder.bind(signers[position])
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    val binding = SignerEditListItemBinding.inflate(LayoutInflater.from(parent.context))
    // canRemove is fixed when the row is created: true only with at least two signers, e.g. a
    // single signer hides the remove button.
    return SignerViewHolder(
      binding,
      parent.resources,
      signers.size > 1,
      signerUpdateCallback
    )
  }
}
