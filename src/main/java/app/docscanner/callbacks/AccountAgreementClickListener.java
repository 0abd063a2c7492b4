/*
 * Routes a view click to one of two unrelated targets chosen by an integer tag, so one listener
 * class serves both a capture screen and an agreement screen; the target is cast only at click
 * time, so a kind that does not match its target throws ClassCastException then.
 */
package app.docscanner.callbacks;

import android.view.View;

import com.dropbox.core.docscanner_new.activity.PageCaptureActivity;
import com.dropbox.hellosign.auth.impl.view.HelloSignAccountCreationAgreementFragment;

/**
 * Shared click listener: kind 0 forwards to a {@link PageCaptureActivity}, any other kind
 * to a {@link HelloSignAccountCreationAgreementFragment}.
 */
public final class AccountAgreementClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public AccountAgreementClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0, including negative values, takes the default branch.
        switch (kind) {
            case 0: ((PageCaptureActivity) target).resetAutoCaptureSession(false); return;
            default: ((HelloSignAccountCreationAgreementFragment) target).onAgreeClicked(); return;
        }
    }
}
