/*
 * Dispatches a click by an integer kind: 0 toggles the flash on the capture activity, and any
 * other value makes the sign-up education fragment navigate, through its NavController, to the
 * auth-checking step with the SIGNUP login destination.
 */
package app.docscanner.callbacks;

import android.view.View;

import com.dropbox.core.docscanner_new.activity.PageCaptureActivity;
import com.dropbox.hellosign.auth.impl.view.DropboxSignUpEducationFragment;

/**
 * Shared click listener: kind 0 forwards to a {@link PageCaptureActivity}, any other kind
 * to a {@link DropboxSignUpEducationFragment}.
 */
public final class SignUpEducationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SignUpEducationClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: ((PageCaptureActivity) target).toggleFlash(); return;
            // findNavController throws IllegalStateException if the fragment has no navigation
            // host; the action object carries SIGNUP as its destination argument.
            default: androidx.navigation.fragment.NavHostFragment.findNavController((DropboxSignUpEducationFragment) target).navigate(new com.dropbox.hellosign.auth.impl.view.ActionSignUpEducationToAuthChecking(com.dropbox.hellosign.auth.api.navigation.DropboxLoginDestination.SIGNUP)); return;
        }
    }
}
