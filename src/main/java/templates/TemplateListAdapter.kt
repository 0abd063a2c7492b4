/*
 * A paging adapter over templates: each row binds through TemplateItemViewHolder, and DiffUtil
 * matches items by id and compares their contents by equality. Thin wrappers expose the load-state
 * listeners and a footer adapter to callers.
 */
package templates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import app.model.TemplateModel
import app.signature.ui2.TemplateItemViewHolder
import ui.binding2.DocListItemBinding

/**
 * The paged template list: one row a template, a tap hands the template to the click listener.
 */
class TemplateListAdapter(private val templateClickListener: (TemplateModel) -> Unit) :
    PagingDataAdapter<TemplateModel, TemplateItemViewHolder>(TemplateDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateItemViewHolder =
        TemplateItemViewHolder(DocListItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: TemplateItemViewHolder, position: Int) {
        // getItem gives null for a placeholder position that has not loaded yet, and the holder is
        // then not bound.
        getItem(position)?.let { holder.bind(it, templateClickListener) }
    }

    fun addListener(listener: (CombinedLoadStates) -> Unit) = addLoadStateListener(listener)

    fun removeListener(listener: (CombinedLoadStates) -> Unit) = removeLoadStateListener(listener)

    fun withLoadState(footer: LoadStateAdapter<*>): ConcatAdapter = withLoadStateFooter(footer)

    /**
     * Items with the same id count as one row, so an edited template is updated in place, and
     * equal data skips rebinding.
     */
    private object TemplateDiff : DiffUtil.ItemCallback<TemplateModel>() {
        override fun areItemsTheSame(oldItem: TemplateModel, newItem: TemplateModel) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: TemplateModel, newItem: TemplateModel) = oldItem == newItem
    }
}
