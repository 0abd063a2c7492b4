/*
 * Gives scanner screens a shared Android lifecycle. onCreate sets the layout, stops if
 * authentication is invalid, asks the subclass to build a presenter, and then binds views. Each
 * later lifecycle callback forwards to that presenter only when one exists. Subclasses supply
 * setLayout, createPresenter and bindViews, which run in that order. They must set the presenter
 * field inside createPresenter and clear it before this class's onDestroy runs. A back press goes
 * first to the fragment back stack, then to the presenter, then to the default handling.
 */
package com.dropbox.core.docscanner_new.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import activityresult.ActivityResultListener;
import com.google.common.base.Preconditions;
import com.dropbox.common.activity.BaseActivity;
import com.dropbox.kaiken.scoping.AuthRequiredActivity;
import exceptions.ScannerException;
import app.logging.Logger2;
import text.LogTags;

public abstract class BaseScannerActivity<Presenter extends BaseScannerPresenter<?>> extends BaseActivity implements AuthRequiredActivity, ActivityResultListener {

    /**
     * Built from the runtime class, so each subclass logs under its own tag.
     */
    protected final String logTag = LogTags.forClass(getClass());
    /**
     * Set by createPresenter during onCreate. It stays null when authentication fails or creation
     * throws ScannerException, which is why every callback below checks it.
     */
    protected Presenter presenter;

    @Override
    protected final void onFirstFrame() {
        super.onFirstFrame();
        // A null presenter means onCreate stopped early, so there is no state to restore.
        if (this.presenter == null) {
            return;
        }
        this.presenter.restoreState();
    }

    @Override
    public final void onBackPressed() {
        if (this.presenter == null) {
            super.onBackPressed();
            return;
        }
        // Pending fragment back stack entries are popped before the presenter is asked.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
            return;
        }
        // A true result means the presenter consumed the back press, so the activity stays open.
        if (this.presenter.onBackRequested()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setLayout();

        // First, ensure that the user has authenticated.
        if (finishIfInvalidAuth()) {
            return;
        }

        try {
            // Stops a second presenter being built on the same instance.
            Preconditions.checkState(this.presenter == null, "Object must be null.");
            createPresenter(bundle);

            // Ensure that createPresenter() set the presenter.
            if (this.presenter == null) {
                // A subclass that returns without assigning the presenter fails here, outside the
                // ScannerException handler, so the activity is not quietly finished.
                throw new NullPointerException("presenter is null after createPresenter(Bundle)");
            }
        } catch (ScannerException e) {
            int level = Logger2.LEVEL;
            Logger2.Dispatcher.logError(logTag, "Failed to create presenter.", e);

            // There was a problem creating the presenter. Finish the activity with RESULT_CANCELED.
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }

        bindViews();
    }

    @Override
    protected void onDestroy() {
        // Subclasses must close and null the presenter before calling super.onDestroy, otherwise
        // this throws IllegalStateException.
        Preconditions.checkState(this.presenter == null);

        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem == null) {
            throw new NullPointerException("menuItem is null");
        }
        // The presenter gets first claim on every menu item. The home (up) arrow becomes a back
        // press only when the presenter declines it.
        if (this.presenter != null && this.presenter.onMenuItemSelected(menuItem)) {
            return true;
        }
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected final void onPause() {
        if (this.presenter == null) {
            super.onPause();
            return;
        }
        this.presenter.checkNotClosed();
        super.onPause();
    }

    @Override
    protected final void onSaveInstanceState(Bundle bundle) {
        if (bundle == null) {
            throw new NullPointerException("outState is null");
        }
        super.onSaveInstanceState(bundle);

        if (this.presenter == null) {
            return;
        }
        // Presenter state is written into the same bundle that a recreated activity later hands to
        // createPresenter.
        this.presenter.saveState(bundle);
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (this.presenter == null) {
            return;
        }
        // onShow here and onHide in onStop bracket the period between start and stop.
        this.presenter.onShow();
    }

    @Override
    protected void onStop() {
        if (this.presenter == null) {
            super.onStop();
            return;
        }
        this.presenter.onHide();
        super.onStop();
    }

    @Override
    public final void onActivityResult2(int requestCode, int resultCode, Intent intent) {
        // Results that arrive when no presenter exists are dropped.
        if (this.presenter == null) {
            return;
        }
        this.presenter.onActivityResult(requestCode, resultCode, intent);
    }

    protected abstract void setLayout();

    protected abstract void createPresenter(Bundle savedInstanceState);

    protected abstract void bindViews();
}
