/*
 * On click, asks the hosting activity to handle a back press. A fragment with no activity, such as
 * one not attached, makes the click do nothing.
 */
package sso2;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.dropbox.common.auth.login.sso.SsoFragment;

public final class SsoBackClickListener implements View.OnClickListener {
  public final SsoFragment fragment;

  public SsoBackClickListener(SsoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    // Reading the companion has no effect on the result.
    SsoFragment.Companion companion = SsoFragment.Companion;
    Fragment fragment = this.fragment;
    // getActivity() can return null while the fragment is detached, hence the check below.
    ComponentActivity activity = fragment.getActivity();
    if (activity != null) {
      activity.onBackPressed();
    }
  }
}
