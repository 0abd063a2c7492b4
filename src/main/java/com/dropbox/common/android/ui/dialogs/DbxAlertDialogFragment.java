/*
 * Builds an alert dialog from string arguments and sends button presses to a DialogCallback.
 * onCreateDialog wires the positive button always, and the negative and neutral buttons only when
 * their captions are set. The static trigger methods route a press to the attached callback. When
 * no callback is attached, getCallback2 reports the problem to CrashReporter and falls back to
 * dismissing the dialog.
 */
package com.dropbox.common.android.ui.dialogs;

import app.crash.CrashReporter;

import app.dialog.NegativeClickListener;
import app.dialog.NeutralClickListener;
import app.dialog.PositiveClickListener;

import app.ui.clicks.DbxAlertDialogBuilder;

import android.app.Dialog;
import android.os.Bundle;

import com.dropbox.common.fragment.legacy.StandardDialogFragmentWCallback;

public class DbxAlertDialogFragment extends StandardDialogFragmentWCallback<DbxAlertDialogFragment.DialogCallback> {
    // Used when no callback is attached: every button just dismisses the dialog.
    private final DialogCallback fallbackCallback = new DialogCallback() {
        @Override
        public final void onPositive() {
            DbxAlertDialogFragment.this.dismiss();
        }

        @Override
        public final void onNeutral() {
            DbxAlertDialogFragment.this.dismiss();
        }

        @Override
        public final void onNegative() {
            DbxAlertDialogFragment.this.dismiss();
        }
    };

    /**
     * Only onPositive must be implemented; negative and neutral presses do nothing unless
     * overridden.
     */
    public interface DialogCallback {
        default void onNegative() {
        }

        default void onNeutral() {
        }

        void onPositive();
    }

    public static void triggerNegative(DbxAlertDialogFragment fragment) {
        fragment.getCallback2().onNegative();
    }

    public static void triggerPositive(DbxAlertDialogFragment fragment) {
        fragment.getCallback2().onPositive();
    }

    public static void triggerNeutral(DbxAlertDialogFragment fragment) {
        fragment.getCallback2().onNeutral();
    }

    /**
     * Returns the attached callback when there is one. Otherwise each call files a new report and
     * returns fallbackCallback.
     */
    private DialogCallback getCallback2() {
        DialogCallback callback = getCallback();
        if (callback != null) {
            return callback;
        }
        Bundle args = getArguments();
        // Arguments may be absent here; Bundle.EMPTY makes the title and message in the report
        // read "none".
        if (args == null) {
            args = Bundle.EMPTY;
        }
        String title = args.getString("ARG_TITLE", "none");
        String message = args.getString("ARG_MESSAGE", "none");
        CrashReporter.reportException(null, new RuntimeException("Missing activity callback for alert dialog {title=" + title + ", message=" + message + "}"), false);
        return this.fallbackCallback;
    }

    @Override
    protected final void onCallbackAttached() {
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // The arguments are read without a null fallback, so they must be set before the dialog is
        // created. Message and positive caption are used even when null.
        DbxAlertDialogBuilder builder = (DbxAlertDialogBuilder) new DbxAlertDialogBuilder(getActivity()).setMessage(args.getString("ARG_MESSAGE")).setIcon(android.R.drawable.ic_dialog_alert).setPositiveButton(args.getString("ARG_POSITIVE_BUTTON_CAPTION"), new PositiveClickListener(this));
        String title = args.getString("ARG_TITLE");
        if (title != null) {
            builder.setTitle(title);
        }
        // getBoolean gives false for an absent key, so the dialog is not cancelable unless
        // ARG_CANCELABLE is true.
        setCancelable(args.getBoolean("ARG_CANCELABLE"));
        // A button is added only when its caption is present, so a dialog may show one, two or
        // three buttons.
        if (args.getString("ARG_NEGATIVE_BUTTON_CAPTION") != null) {
            builder.setNegativeButton(args.getString("ARG_NEGATIVE_BUTTON_CAPTION"), new NegativeClickListener(this));
        }
        if (args.getString("ARG_NEUTRAL_BUTTON_CAPTION") != null) {
            builder.setNeutralButton(args.getString("ARG_NEUTRAL_BUTTON_CAPTION"), new NeutralClickListener(this));
        }
        return builder.create();
    }
}
