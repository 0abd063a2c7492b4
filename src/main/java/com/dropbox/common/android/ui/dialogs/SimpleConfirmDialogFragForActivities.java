/*
 * Base for a confirm dialog with a title, body, confirm button and cancel button, all read from
 * fragment arguments. Subclasses supply onConfirmed, which runs when the confirm button is pressed
 * while the fragment is attached to an activity. The arguments must be set before the dialog is
 * created.
 */
package com.dropbox.common.android.ui.dialogs;


import app.ui.clicks.DbxAlertDialogBuilder;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.dropbox.common.fragment.legacy.StandardDialogFragment;

public abstract class SimpleConfirmDialogFragForActivities<TargetActivity extends Activity> extends StandardDialogFragment {
    /**
     * The action for the confirm button, called from the click listener only while getActivity is
     * non-null.
     */
    public abstract void onConfirmed();

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        DbxAlertDialogBuilder builder = new DbxAlertDialogBuilder(getActivity());
        // The title is set only when its key exists, so a dialog can have no title.
        if (getArguments().containsKey("ARG_TITLE_MSG_RES_ID")) {
            builder.setTitle(getArguments().getInt("ARG_TITLE_MSG_RES_ID"));
        }
        // A body resource id takes precedence over ARG_BODY_STRING; with neither key the dialog
        // has no message.
        if (getArguments().containsKey("ARG_BODY_MSG_RES_ID")) {
            builder.setMessage(getArguments().getInt("ARG_BODY_MSG_RES_ID"));
        } else if (getArguments().containsKey("ARG_BODY_STRING")) {
            builder.setMessage(getArguments().getString("ARG_BODY_STRING"));
        }
        // The caption is read with getInt, which yields 0 when ARG_CONFIRM_BUTTON_RES_ID is
        // absent, so that key is needed.
        builder.setPositiveButton(getArguments().getInt("ARG_CONFIRM_BUTTON_RES_ID"), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                SimpleConfirmDialogFragForActivities<TargetActivity> simpleConfirmDialogFragForActivities = SimpleConfirmDialogFragForActivities.this;
                // A press after the fragment has left its activity is ignored and onConfirmed is
                // not called.
                if (simpleConfirmDialogFragForActivities.getActivity() != null) {
                    simpleConfirmDialogFragForActivities.getActivity();
                    simpleConfirmDialogFragForActivities.onConfirmed();
                }
            }
        });
        // The cancel button calls no subclass method.
        builder.setNegativeButton(com.dropbox.app.hellosign.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                SimpleConfirmDialogFragForActivities<TargetActivity> simpleConfirmDialogFragForActivities = SimpleConfirmDialogFragForActivities.this;
                if (simpleConfirmDialogFragForActivities.getActivity() != null) {
                    simpleConfirmDialogFragForActivities.getActivity();
                    simpleConfirmDialogFragForActivities.getClass();
                }
            }
        });
        builder.setCancelable(false);
        return builder.create();
    }
}
