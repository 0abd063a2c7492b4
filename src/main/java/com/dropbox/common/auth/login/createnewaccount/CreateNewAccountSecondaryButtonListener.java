/*
 * Handles a click on the second link in the create-account terms text. It flips the terms
 * checkbox, then starts a coroutine in the view model's scope that opens the privacy policy for
 * the host activity.
 */
package com.dropbox.common.auth.login.createnewaccount;

import app.auth.listeners.CreateNewAccountViewModel;
import app.parcel.LinkSpan;

import androidx.fragment.app.FragmentActivity;

import app.authui.CreateNewAccountBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CreateNewAccountSecondaryButtonListener implements LinkSpan.OnLinkClickListener {
    public final CreateNewAccountFragment fragment;

    public CreateNewAccountSecondaryButtonListener(CreateNewAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLinkClick() {
        final CreateNewAccountFragment fragment = this.fragment;
        CreateNewAccountFragment.Companion companion = CreateNewAccountFragment.Companion;

        FragmentActivity activity = fragment.getActivity();
        // A detached fragment has no activity, so the click does nothing and the checkbox keeps
        // its state.
        if (activity != null) {
            fragment.requireBinding().tosCheckbox.toggle();
            CreateNewAccountViewModel viewModel = fragment.getViewModel();
            // The privacy policy opens asynchronously in the view model's scope; this handler
            // returns before that happens.
            BuildersKt.launch(viewModel.getViewModelScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                       (scope, continuation) -> viewModel.openPrivacyPolicy(activity, continuation));
        }
    }
}
