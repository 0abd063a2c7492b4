/*
 * Shows a checkbox merge field whose value is stored as the strings "yes" and "no". The change
 * listener is attached once in init. Each toggle reports the holder's current adapter position and
 * the new string through the callback. bind sets the checked state from the model, and
 * CompoundButton runs the listener whenever that changes the state.
 */
package app.signature.ui2

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import app.logging.Logger
import app.model.MergeFieldModel
import com.dropbox.app.hellosign.R.layout as LayoutIds
import app.resources5.ViewIds

class CheckboxMergeFieldViewHolder(view: View, private val callback: (Int, String) -> Unit, editable: Boolean) : MergeFieldViewHolder(view) {

    companion object {
        val layoutId = LayoutIds.checkbox_merge_field_list_item

        private fun onCheckedChanged(holder: CheckboxMergeFieldViewHolder, isChecked: Boolean) {
            val value = if (isChecked) {
                "yes"
            } else {
                "no"
            }
            // The position is read when the event fires, so a recycled holder reports the row it
            // currently shows.
            holder.callback(holder.absoluteAdapterPosition, value)
        }
    }
    private val tag = MergeFieldViewHolder::class.java.simpleName
    private val checkBox: CheckBox
    private val label: TextView

    init {
        val listener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            onCheckedChanged(this, isChecked)
        }
        checkBox = view.requireViewById<CheckBox>(ViewIds.checkbox).apply {
            setOnCheckedChangeListener(listener)
            // When editable is false, the user cannot toggle the checkbox.
            isEnabled = editable
        }
        label = view.requireViewById<TextView>(ViewIds.checkbox_label)
    }

    override fun bind(mergeFieldModel: MergeFieldModel) {
        Logger.logDebug(tag, "Binding item to string $mergeFieldModel", null)
        // Only the exact string "yes" checks the box. Any other value, such as "Yes" or null,
        // leaves it unchecked.
        checkBox.isChecked = mergeFieldModel.value == "yes"
        label.text = mergeFieldModel.name
    }
}
