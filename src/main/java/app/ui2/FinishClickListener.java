/*
 * Click handler that closes the activity hosting the given sign-in fragment.
 */
package app.ui2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dropbox.hellosign.share_receiver.impl.view.SignInFirstFragment;

public final class FinishClickListener implements View.OnClickListener {
    public final SignInFirstFragment fragment;

    public FinishClickListener(SignInFirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity when the click arrives.
        fragment.requireActivity().finish();
    }
}
