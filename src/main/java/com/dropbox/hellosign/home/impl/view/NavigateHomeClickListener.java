package com.dropbox.hellosign.home.impl.view;

import C1.a_2;
import N.R0_2;
import app.ids2.ViewIds;
import xe.l_2;

import android.content.DialogInterface;

/**
 * Dialog button listener that moves the given RequestListFragment to the home destination. Every
 * button does the same, since which is never read.
 */
public final class NavigateHomeClickListener implements DialogInterface.OnClickListener {
  public final RequestListFragment requestListFragment;

  public NavigateHomeClickListener(RequestListFragment requestListFragment) {
    this.requestListFragment = requestListFragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Ee.k_2<Object>[] delegatedProperties = RequestListFragment.delegatedProperties;
    RequestListFragment fragment = this.requestListFragment;
    l_2.f("this$0", fragment);
    l_2.f("<anonymous parameter 0>", dialog);
    a_2 navigateToHomeAction = new a_2(
        ViewIds.action_requestListFragment_to_homeFragment);
    R0_2.a(fragment).D(navigateToHomeAction);
  }
}
