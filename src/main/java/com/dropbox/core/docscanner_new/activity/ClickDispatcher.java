/*
 * One click listener that runs one of three actions, chosen by kind, with target cast to the type
 * that action needs. Kind 0 reloads the page through a PageEditorActivity's presenter when it has
 * one. Kind 1 passes the click to the login selection fragment's handler. Any other kind calls the
 * add-signers fragment's add-another-signer action. A target that does not match its kind fails
 * with a ClassCastException at click time.
 */
package com.dropbox.core.docscanner_new.activity;

import android.view.View;

import com.dropbox.hellosign.auth.impl.view.LoginSelectionFragment;
import com.dropbox.hellosign.signature.impl.view.AddSignersFragment;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object obj;
        switch (this.kind) {
            case 0:
                obj = ((PageEditorActivity) this.target).presenter;
                if (obj != null) {
                    ((PageEditorPresenter) obj).reloadPage();
                    return;
                }
                return;
            case 1:
                LoginSelectionFragment.Companion.onHellosignClick((LoginSelectionFragment) this.target);
                return;
            default:
                ((AddSignersFragment) this.target).onAddAnotherSignerClicked();
                return;
        }
    }
}
