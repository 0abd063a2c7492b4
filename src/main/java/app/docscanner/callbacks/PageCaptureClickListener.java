/*
 * Turns any click on the attached view into a call to toggleAutoCapture on the held capture
 * activity; the view argument is not used.
 */
package app.docscanner.callbacks;

import android.view.View;

import com.dropbox.core.docscanner_new.activity.PageCaptureActivity;

/**
 * Click listener that toggles auto-capture in the given {@link PageCaptureActivity}.
 */
public final class PageCaptureClickListener implements View.OnClickListener {
    public final PageCaptureActivity activity;

    public PageCaptureClickListener(PageCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.toggleAutoCapture();
    }
}
