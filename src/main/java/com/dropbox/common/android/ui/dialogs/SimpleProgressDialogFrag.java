/*
 * A dialog fragment that shows the dialog from ProgressDialogFactory for its activity.
 */
package com.dropbox.common.android.ui.dialogs;

import app.dialog.ProgressDialogFactory;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class SimpleProgressDialogFrag extends DialogFragment {
    public final void showProgress(FragmentManager fm) {
        // A fixed tag, so the shown dialog can be found again in the FragmentManager by that name.
        super.show(fm, "SimpleProgressDialogFrag_TAG");
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return ProgressDialogFactory.createProgressDialog(getActivity());
    }
}
