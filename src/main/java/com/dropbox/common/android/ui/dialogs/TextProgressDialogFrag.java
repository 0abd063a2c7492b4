/*
 * A dialog fragment that shows a progress layout with a message inside an AlertDialog. The message
 * comes from the "message" string argument, or from the "message_res" string resource when that is
 * absent. The window background is made transparent so only the inflated layout is visible.
 */
package com.dropbox.common.android.ui.dialogs;

import databinding.TextProgressDialogBinding;

import app.ui.clicks.DbxAlertDialogBuilder;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public class TextProgressDialogFrag extends DialogFragment {
    public final void showProgress(FragmentManager fm) {
        super.show(fm, "TextProgressDialogFrag_TAG");
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        String message;
        // requireArguments throws IllegalStateException if no arguments were set.
        if (requireArguments().getString("message") != null) {
            message = requireArguments().getString("message");
        } else {
            // With no "message_res" key, getInt gives 0 and getString(0) throws
            // Resources.NotFoundException, so one of the two keys must be set.
            message = getString(requireArguments().getInt("message_res"));
        }
        Context provideContext = requireContext();
        Intrinsics.checkNotNullParameter(provideContext, "context");
        Intrinsics.checkNotNullParameter(message, "message");
        TextProgressDialogBinding dialogBinding = TextProgressDialogBinding.inflate(LayoutInflater.from(provideContext));
        TextView textView = dialogBinding.messageView;
        textView.setText(message);
        AlertDialog alertDialog = new DbxAlertDialogBuilder(provideContext).create();
        Intrinsics.checkNotNullExpressionValue(alertDialog, "DbxAlertDialogBuilder(context).create()");
        // The layout is set on the dialog after create, replacing the builder's empty content.
        alertDialog.setView(dialogBinding.getRoot());
        Window it = alertDialog.getWindow();
        if (it != null) {
            // A ColorDrawable of 0 is fully transparent, so the default dialog background does not
            // show behind the layout.
            it.setBackgroundDrawable(new ColorDrawable(0));
        }
        return alertDialog;
    }
}
