/*
 * Shows merge fields as rows. Checkbox fields get a checkbox row and every other type gets a text
 * row. The field type's enum ordinal is used as the view type, and onCreateViewHolder maps it back
 * to a holder. Edits from every row flow through the single shared callback as (position, value).
 * mergeFieldModels is a public var that is read on every count and bind.
 */
package app.signature.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.logging.Logger
import app.model.FieldType
import app.model.MergeFieldModel

class MergeFieldsAdapter(var mergeFieldModels: List<MergeFieldModel>, private val callback: (Int, String) -> Unit, private val editable: Boolean): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val tag = MergeFieldsAdapter::class.java.simpleName
    override fun getItemCount(): Int {
        // Logs on every call, and RecyclerView calls this often.
        Logger.logDebug(tag, "Templates count: ${mergeFieldModels.size}", null)
        return mergeFieldModels.size
    }

    override fun getItemViewType(position: Int): Int {
        // For example, a CHECKBOX field returns FieldType.CHECKBOX.ordinal, which
        // onCreateViewHolder matches below.
        return mergeFieldModels[position].type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MergeFieldViewHolder).apply {
            bind(mergeFieldModels[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val ctx = parent.context
        val viewHolder = when (viewType) {
            FieldType.CHECKBOX.ordinal ->  {
                // attachToRoot is false because RecyclerView attaches the row view itself.
                val view = LayoutInflater.from(ctx).inflate(CheckboxMergeFieldViewHolder.layoutId, parent, false)
                CheckboxMergeFieldViewHolder(view, callback, editable)
            }
            else -> {
                // Every non-checkbox type, including ones added to FieldType later, gets a text
                // row.
                val view = LayoutInflater.from(ctx).inflate(MergeFieldTextViewHolder.layoutId, parent, false)
                MergeFieldTextViewHolder(view, callback, editable)
            }
        }
        return viewHolder
    }
}
