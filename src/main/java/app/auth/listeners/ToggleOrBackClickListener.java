/*
 * Routes a click by action code. Code 0 toggles the terms checkbox in the create-account
 * fragment's binding, and any other code triggers a back press on the resend-two-factor fragment's
 * activity. The fragment is cast inside each case, so it must match the code.
 */
package app.auth.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.dropbox.common.android.ui.util.ViewBindingHolder;
import com.dropbox.common.auth.login.createnewaccount.CreateNewAccountFragment;
import com.dropbox.common.auth.login.twofactor.ResendTwoFactorFragment;

import app.authui.CreateNewAccountBinding;

public final class ToggleOrBackClickListener implements View.OnClickListener {
    public final int action;
    public final Fragment fragment;

    public ToggleOrBackClickListener(Fragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                // The fragment is taken as a ViewBindingHolder to fetch its binding with
                // requireBinding. That binding is then cast to the create-account binding to reach
                // the checkbox.
                ViewBindingHolder holder = (CreateNewAccountFragment) fragment;
                ((CreateNewAccountBinding) holder.requireBinding()).tosCheckbox.toggle();
                return;
            default:
                ResendTwoFactorFragment resendTwoFactorFragment = (ResendTwoFactorFragment) fragment;
                ComponentActivity activity = resendTwoFactorFragment.getActivity();
                // A detached fragment has no activity, so the back press is skipped then.
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
        }
    }
}
