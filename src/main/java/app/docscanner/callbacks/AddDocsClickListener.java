/*
 * Dispatches a click by an integer kind: 0 calls openCameraRoll on the capture activity, and every
 * other value calls onScanDocumentClicked on the add-documents fragment.
 */
package app.docscanner.callbacks;

import android.view.View;

import com.dropbox.core.docscanner_new.activity.PageCaptureActivity;
import com.dropbox.hellosign.signature.impl.view.AddDocsFragment;

/**
 * Shared click listener: kind 0 forwards to a {@link PageCaptureActivity}, any other kind
 * to an {@link AddDocsFragment}.
 */
public final class AddDocsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Kind and target must agree, because the cast happens only inside onClick, when the view is
     * clicked.
     */
    public AddDocsClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((PageCaptureActivity) target).openCameraRoll();
                return;
            default:
                ((AddDocsFragment) target).onScanDocumentClicked();
                return;
        }
    }
}
