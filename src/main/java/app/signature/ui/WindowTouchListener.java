/*
 * Passes every touch event on its view to the static DocViewHolder.handleTouch, together with the
 * two holders it was given.
 */
package app.signature.ui;

import android.view.MotionEvent;
import android.view.View;

public final class WindowTouchListener implements View.OnTouchListener {
    public final DocViewHolder firstHandler;
    public final DocViewHolder secondHandler;

    public WindowTouchListener(DocViewHolder docViewHolder, DocViewHolder docViewHolder2) {
        this.firstHandler = docViewHolder;
        this.secondHandler = docViewHolder2;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        DocViewHolder.handleTouch(this.firstHandler, this.secondHandler, motionEvent);
        // Returning false reports the event as not consumed, so the view's own touch handling
        // still runs.
        return false;
    }
}
