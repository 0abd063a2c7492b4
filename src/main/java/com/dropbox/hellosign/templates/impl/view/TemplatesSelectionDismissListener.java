package com.dropbox.hellosign.templates.impl.view;

import xe.l_2;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

/**
 * Dialog button listener where any button closes the screen, since which is never read.
 */
public final class TemplatesSelectionDismissListener implements DialogInterface.OnClickListener {
  public final TemplatesSelectionFragment templatesSelectionFragment;

  public TemplatesSelectionDismissListener(TemplatesSelectionFragment templatesSelectionFragment) {
    this.templatesSelectionFragment = templatesSelectionFragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Ee.k_2<Object>[] delegatedProperties = TemplatesSelectionFragment.delegatedProperties;
    Fragment fragment = this.templatesSelectionFragment;
    l_2.f("this$0", fragment);
    l_2.f("<anonymous parameter 0>", dialog);
    // This ends the host activity, not only the dialog. requireActivity throws
    // IllegalStateException once the fragment is detached.
    fragment.requireActivity().finish();
  }
}
