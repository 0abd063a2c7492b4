/*
 * Shows signers, each paired with a checked flag, and forwards checkbox changes to the callback
 * given at construction. Items arrive as (SignerModel, Boolean) pairs submitted through
 * ListAdapter, which diffs each new list with DIFF_CALLBACK. Every view holder receives the same
 * callback.
 */
package listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.SignerModel
import ui.binding.RemindSignerListItemBinding

class SignerListAdapter(private val onSignerCheckChanged: (SignerModel, Boolean) -> Unit) : ListAdapter<Pair<SignerModel,
        Boolean>,
        RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Pair<SignerModel, Boolean>>() {
            override fun areItemsTheSame(
                oldItem: Pair<SignerModel, Boolean>,
                newItem: Pair<SignerModel, Boolean>,
            ): Boolean {
                // Identity rests on signerId alone. Toggling a signer's flag therefore counts as a
                // change to the same row, not a removal plus an insertion.
                return oldItem.first.signerId == newItem.first.signerId
            }

            override fun areContentsTheSame(
                oldItem: Pair<SignerModel, Boolean>,
                newItem: Pair<SignerModel, Boolean>,
            ): Boolean {
                // Pair equality checks both the signer's equals and the flag, so a changed check
                // state marks the row for rebinding.
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        (holder as SignerViewHolder).bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // onBindViewHolder casts every holder to SignerViewHolder. The cast holds because this is
        // the only kind of holder created here.
        return SignerViewHolder(
            RemindSignerListItemBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                ),
            onSignerCheckChanged = onSignerCheckChanged
        )
    }
}
