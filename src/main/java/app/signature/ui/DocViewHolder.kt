/*
 * Binds one selected-document row: the document name, an icon chosen from its type, and a drag
 * handle that appears only when the adapter reports more than one document. When the handle is
 * shown, it gets a WindowTouchListener built from this holder. handleTouch starts a drag through
 * the DragStartListener on ACTION_DOWN and hides the row's background view.
 */
package app.signature.ui

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.logging.Logger
import app.resources.R
import app.signing.model.DocumentType
import app.signing.model.SelectedDocInfo
import ui.binding2.DocListItemBinding

/**
 * A view holder for displaying format and filename of a selected document.
 */
class DocViewHolder(
    val binding: DocListItemBinding,
    private val startDragListener: DragStartListener
) : RecyclerView.ViewHolder(binding.root) {

    private val tag = DocViewHolder::class.java.simpleName

    fun bind(docInfo: SelectedDocInfo, showDragHandle: Boolean) {
        Logger.debug(tag, "Binding item to string $docInfo", null)

        with(binding) {
            docTitle.text = docInfo.name

            // This when covers all three document types, so a new type needs its own icon here.
            val iconRes: Int = when (docInfo.type) {
                DocumentType.PDF -> R.drawable.ic_large_dig_pdf_line
                DocumentType.IMAGE -> R.drawable.ic_large_dig_image_line
                DocumentType.OTHER -> R.drawable.ic_large_dig_file_line
            }

            docIcon.setImageDrawable(root.context.getDrawable(iconRes))

            with(dragHandle) {
                if (!showDragHandle) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE

                    setOnTouchListener(WindowTouchListener(this@DocViewHolder, this@DocViewHolder))
                }
            }
        }
    }

    companion object {
        /**
         * Called when the drag handle is touched.
         */
        @JvmStatic
        fun handleTouch(owner: DocViewHolder, viewHolder: DocViewHolder, event: MotionEvent) {
            // Only the initial press starts a drag; move and up events are ignored here.
            if (event.action == MotionEvent.ACTION_DOWN) {
                owner.startDragListener.onStartDrag(viewHolder)

                with(owner.binding) {
                    viewBackground.visibility = View.GONE
                }
            }
        }
    }
}
