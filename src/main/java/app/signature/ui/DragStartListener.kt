package app.signature.ui

import androidx.recyclerview.widget.RecyclerView

/**
 * Notified when dragging of a view holder should start.
 */
interface DragStartListener {
    /**
     * Not a fun interface, so lambdas cannot be converted to it.
     */
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
}
