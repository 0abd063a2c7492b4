/*
 * Shows a read-only list of CC entries, one CcViewHolder per entry, in the order given.
 */
package app.signature.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.CCModel
import ui.binding2.SignerReviewListItemBinding

class CcListAdapter(private val ccs: List<CCModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return ccs.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only CcViewHolder.
        val ccViewHolder = holder as CcViewHolder
        ccViewHolder.bind(ccs[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CcViewHolder(SignerReviewListItemBinding.inflate(LayoutInflater.from(parent.context), parent))
    }
}
