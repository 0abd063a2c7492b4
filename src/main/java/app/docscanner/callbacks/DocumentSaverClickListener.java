/*
 * Binds a view's click to onJpegToggleClicked on the held saver activity; the clicked view is
 * ignored, so one instance can be attached to several views.
 */
package app.docscanner.callbacks;

import android.view.View;

import com.dropbox.core.docscanner_new.activity.DocumentSaverActivity;

/**
 * Click listener that forwards clicks to the given {@link DocumentSaverActivity}.
 */
public final class DocumentSaverClickListener implements View.OnClickListener {
    public final DocumentSaverActivity activity;

    public DocumentSaverClickListener(DocumentSaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onJpegToggleClicked();
    }
}
