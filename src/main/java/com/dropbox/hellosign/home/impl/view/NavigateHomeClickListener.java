/*
 * Dialog button handler that moves the request-list fragment to the home screen through the
 * Navigation component, using the action that leads from the request list to home. It keeps the
 * fragment passed at construction, and it ignores which button was pressed.
 */
package com.dropbox.hellosign.home.impl.view;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;
import app.ids2.ViewIds;

import android.content.DialogInterface;

public final class NavigateHomeClickListener implements DialogInterface.OnClickListener {
  public final RequestListFragment requestListFragment;

  public NavigateHomeClickListener(RequestListFragment requestListFragment) {
    this.requestListFragment = requestListFragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    RequestListFragment fragment = this.requestListFragment;
    // Kotlin's null checks throw before any navigation if the fragment or the dialog is null.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
    ActionOnlyNavDirections navigateToHomeAction = new ActionOnlyNavDirections(
        ViewIds.action_requestListFragment_to_homeFragment);
    // findNavController finds the controller from the fragment's host hierarchy and throws if
    // there is none.
    NavHostFragment.findNavController(fragment).navigate(navigateToHomeAction);
  }
}
