/*
 * Dialog button handler that finishes the activity hosting the templates-selection fragment,
 * whichever button was pressed.
 */
package com.dropbox.hellosign.templates.impl.view;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

public final class TemplatesSelectionDismissListener implements DialogInterface.OnClickListener {
  public final TemplatesSelectionFragment templatesSelectionFragment;

  public TemplatesSelectionDismissListener(TemplatesSelectionFragment templatesSelectionFragment) {
    this.templatesSelectionFragment = templatesSelectionFragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Fragment fragment = this.templatesSelectionFragment;
    // These checks throw NullPointerException on a null fragment or dialog before the activity is
    // touched.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
    // requireActivity throws if the fragment is no longer attached.
    fragment.requireActivity().finish();
  }
}
