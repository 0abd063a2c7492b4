/*
 * Forwards each checked-state change of a compound button to the create-account view model's
 * setMarketingOptIn. Only the new boolean is passed; the button itself is not read.
 */
package app.auth.listeners;

import android.widget.CompoundButton;

import com.dropbox.common.auth.login.createnewaccount.CreateNewAccountFragment;

public final class MarketingCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CreateNewAccountFragment fragment;

    public MarketingCheckedChangeListener(CreateNewAccountFragment createNewAccountFragment) {
        this.fragment = createNewAccountFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        CreateNewAccountFragment createNewAccountFragment = this.fragment;
        createNewAccountFragment.getViewModel().setMarketingOptIn(z);
    }
}
