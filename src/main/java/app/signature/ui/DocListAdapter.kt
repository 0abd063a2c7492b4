/*
 * Backs a reorderable RecyclerView list of selected documents, changing the passed-in docs list in
 * place. New items arrive through addDoc. The dragHelper callback calls moveItem while an item is
 * dragged, removeItem on its drag action, and notifyListChanged once a view is cleared;
 * notifyListChanged hands the current list to onChanged. Each row is a DocViewHolder that shows
 * its drag handle only while more than one document is present, so crossing between one and two
 * items triggers a full rebind.
 */
package app.signature.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.signing.model.SelectedDocInfo
import app.signing.ui.SignerSwipeCallback
import com.dropbox.hellosign.signature.impl.view.AddDocsFragment
import java.util.Collections
import ui.binding2.DocListItemBinding

class DocListAdapter(
    private val docs: ArrayList<SelectedDocInfo>,
    private val startDragListener: AddDocsFragment,
    private val onChanged: (List<SelectedDocInfo>) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    fun addDoc(doc: SelectedDocInfo) {
        docs += doc

        if (docs.size == 2) {
            // Only shows drag handles if docs > 1
            notifyDataSetChanged()
        }

        notifyItemInserted(docs.size - 1)
    }

    fun notifyListChanged() {
        onChanged(docs)
    }

    fun moveItem(from: Int, to: Int) {
        // This swaps the two entries, so only from and to change places; onChanged does not hear
        // of it until notifyListChanged runs.
        Collections.swap(docs, from, to)
        notifyItemMoved(from, to)
    }

    /**
     * Performs deletion of item at position [index].
     */
    @SuppressLint("NotifyDataSetChanged")
    fun removeItem(index: Int) {
        docs.removeAt(index)

        if (docs.size == 1) {
            // Only hide drag handles if 1 doc left
            notifyDataSetChanged()
        }

        notifyItemRemoved(index)
    }

    /**
     * This single callback instance is exposed so it can be attached to the list. Its casts assume
     * every view holder was created by onCreateViewHolder.
     */
    val dragHelper =
        SignerSwipeCallback(onMoved = ::moveItem,
            onViewCleared = ::notifyListChanged,
            onDragAction = ::removeItem,
            getForeground = { viewHolder -> (viewHolder as DocViewHolder).binding.docListItem },
            getBackground = { viewHolder -> (viewHolder as DocViewHolder).binding.viewBackground })

    override fun getItemCount() = docs.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as DocViewHolder) {
            bind(docs[position], docs.size > 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DocListItemBinding.inflate(layoutInflater, null)

        return DocViewHolder(binding = binding, startDragListener = startDragListener)
    }
}
