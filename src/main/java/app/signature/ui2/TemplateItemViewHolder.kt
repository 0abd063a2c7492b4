/*
 * Binds a template into a document list row, showing only its title and passing taps to the
 * listener along with the bound model.
 */
package app.signature.ui2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.logging.Logger
import app.model.TemplateModel
import app.ui.clicks.setClickListener
import ui.binding2.DocListItemBinding

class TemplateItemViewHolder(private val binding: DocListItemBinding) : RecyclerView.ViewHolder(binding.root) {
    private val tag = TemplateItemViewHolder::class.java.simpleName
    fun bind(templateModel: TemplateModel, templateClickListener: (TemplateModel) -> Unit) {
        Logger.logDebug(tag, "Binding item to string $templateModel", null)
        binding.docTitle.text = templateModel.title
        // A fresh listener is set on each bind and captures this bind's model, so a tap reports
        // the template currently shown.
        binding.root.setClickListener {
            templateClickListener(templateModel)
        }

        // Hide fields that are not used
        binding.docIcon.visibility = View.GONE
        // Icon and drag handle are hidden on every bind, so a reused row never shows them.
        binding.dragHandle.visibility = View.GONE
    }
}
