/*
 * One click listener class with two behaviours chosen by kind: kind 0 treats the stored object as
 * an AccountSelectionFragment and opens the login screen, and any other kind treats it as a
 * function and calls it with the clicked view. The stored object must match the kind, or the cast
 * throws ClassCastException.
 */
package account.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dropbox.common.account_selection.view.AccountSelectionFragment;
import com.dropbox.common.auth.login.LoginActivity;

import kotlin.jvm.functions.Function1;

public final class TaggedClickListener implements View.OnClickListener {
    public final Object instance;
    public final int kind;

    public TaggedClickListener(int i, Object obj) {
        this.kind = i;
        this.instance = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.instance;
        switch (i) {
            case 0: {
                Fragment fragment = (AccountSelectionFragment) obj;
                AccountSelectionFragment.Companion companion = AccountSelectionFragment.Companion;
                // Request code 10000 comes back to the fragment with the login screen's result.
                fragment.startActivityForResult(new Intent(fragment.requireActivity(), LoginActivity.class), 10000);
                return;
            }
            default: {
                Function1 function = (Function1) obj;
                function.invoke(view);
                return;
            }
        }
    }
}
