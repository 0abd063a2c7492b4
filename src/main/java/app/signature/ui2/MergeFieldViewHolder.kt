/*
 * Base for merge field rows, so the adapter binds any field type through one call.
 */
package app.signature.ui2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model.MergeFieldModel

abstract class MergeFieldViewHolder(view: View): RecyclerView.ViewHolder(view) {
    abstract fun bind(mergeFieldModel: MergeFieldModel)
}
