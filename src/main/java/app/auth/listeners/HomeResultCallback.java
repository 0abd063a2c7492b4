/*
 * One object serving two roles, each casting the same fragment field to a different type. As an
 * activity result callback, it ignores the result and asks the home fragment's view model to
 * refresh signature requests. As a link click listener, it forwards to the implicit-terms
 * fragment's static link handler. An instance therefore works only for the role that matches its
 * fragment.
 */
package app.auth.listeners;

import androidx.fragment.app.Fragment;

import com.dropbox.common.auth.login.createnewaccount.CreateNewAccountImplicitTosFragment;
import com.dropbox.hellosign.home.impl.view.HomeFragment;

import app.parcel.LinkSpan;

public final class HomeResultCallback implements androidx.activity.result.ActivityResultCallback, LinkSpan.OnLinkClickListener {
    public final Fragment fragment;

    public HomeResultCallback(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Fragment fragment = this.fragment;
        HomeFragment homeFragment = (HomeFragment) fragment;
        homeFragment.getViewModel().refreshSignatureRequests();
    }

    @Override
    public final void onLinkClick() {
        CreateNewAccountImplicitTosFragment.Companion.tosLinkClicked((CreateNewAccountImplicitTosFragment) this.fragment);
    }
}
