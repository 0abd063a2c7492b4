/*
 * Shows a free-text merge field, with the field name as the hint. A single watcher added in init
 * sends the whole text after every edit, together with the holder's current adapter position, so
 * the callback can update the matching model. bind replaces the text only when it differs from the
 * model's value, so rebinding the same value leaves the cursor alone and fires no callback.
 */
package app.signature.ui2

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.logging.Logger
import app.model.MergeFieldModel
import com.dropbox.app.hellosign.R.layout as LayoutIds
import app.resources5.ViewIds
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class MergeFieldTextViewHolder(view: View, private val callback: (Int, String) -> Unit, editable: Boolean) : MergeFieldViewHolder(view) {

    companion object {
        val layoutId = LayoutIds.text_merge_field_list_item
    }
    private val tag = MergeFieldViewHolder::class.java.simpleName
    private val editText: TextInputEditText
    private val inputLayout: TextInputLayout

    init {
        // absoluteAdapterPosition is read at call time, not at creation, so edits after recycling
        // go to the row now bound.
        fun handleChange(s: String) {
            callback(absoluteAdapterPosition, s)
        }
        val watcher = object : TextWatcher {
            // Overridden functions below
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The full current text is reported, not the changed span.
                handleChange(s.toString())
            }
        }

        editText = view.requireViewById<TextInputEditText>(ViewIds.field_edit_text).apply {
            addTextChangedListener(watcher)
            // A disabled field still shows its value but takes no input.
            isEnabled = editable
        }
        inputLayout = view.requireViewById<TextInputLayout>(ViewIds.field_text_input_layout)
    }

    override fun bind(mergeFieldModel: MergeFieldModel) {
        Logger.logDebug(tag, "Binding item to string $mergeFieldModel", null)
        inputLayout.hint = mergeFieldModel.name
        // When the values differ, setText triggers the watcher, so the callback receives the
        // model's own value for this position.
        if (editText.text.toString() != mergeFieldModel.value) {
            editText.setText(mergeFieldModel.value)
        }
    }
}
