/*
 * Feeds a RecyclerView one row per attribution. setAttributions swaps in a whole new list and
 * redraws every row, and each row is inflated from the list item layout and filled by
 * AttributionViewHolder.bind.
 */
package app.licenses

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dropbox.app.hellosign.R.layout as LayoutIds
import com.dropbox.android.common.open_source_attribution.Attribution

internal class AttributionAdapter : RecyclerView.Adapter<AttributionViewHolder>() {
    private var attributions: List<Attribution> = emptyList()

    /**
     * The whole list is replaced at once, so the adapter signals a full refresh rather than
     * per-item changes, and the lint warning about that is suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setAttributions(attributions: List<Attribution>) {
        this.attributions = attributions
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = attributions.size

    override fun onBindViewHolder(holder: AttributionViewHolder, position: Int) {
        holder.bind(attributions[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup,@Suppress("UNUSED_PARAMETER") viewType: Int) =
        AttributionViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(LayoutIds.list_item_attribution, parent, false)
        )
}
