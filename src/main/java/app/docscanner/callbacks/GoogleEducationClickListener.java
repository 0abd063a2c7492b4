/*
 * Dispatches a click by an integer kind: 0 toggles the torch on the capture activity, and any
 * other value makes the Google education fragment navigate, through its NavController, to the
 * auth-checking step with the SIG login destination.
 */
package app.docscanner.callbacks;

import android.view.View;

import com.dropbox.core.docscanner_new.activity.PageCaptureActivity;
import com.dropbox.hellosign.auth.impl.view.DropboxGoogleEducationFragment;

/**
 * Shared click listener: kind 0 forwards to a {@link PageCaptureActivity}, any other kind
 * to a {@link DropboxGoogleEducationFragment}.
 */
public final class GoogleEducationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public GoogleEducationClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: ((PageCaptureActivity) target).toggleTorch(); return;
            // findNavController throws IllegalStateException if the fragment is not hosted inside
            // a navigation graph; the action carries the login destination as its argument.
            default: androidx.navigation.fragment.NavHostFragment.findNavController((DropboxGoogleEducationFragment) target).navigate(new com.dropbox.hellosign.auth.impl.view.ActionGoogleEducationToAuthChecking(com.dropbox.hellosign.auth.api.navigation.DropboxLoginDestination.SIG)); return;
        }
    }
}
