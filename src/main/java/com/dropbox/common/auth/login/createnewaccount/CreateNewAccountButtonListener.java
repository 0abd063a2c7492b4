/*
 * Handles a click on a link in the create-account screen's terms text. It flips the terms
 * checkbox, then starts a coroutine in the view model's scope that opens the terms of service for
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

public final class CreateNewAccountButtonListener implements LinkSpan.OnLinkClickListener {
    public final CreateNewAccountFragment fragment;

    public CreateNewAccountButtonListener(CreateNewAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLinkClick() {
        final CreateNewAccountFragment fragment = this.fragment;
        CreateNewAccountFragment.Companion companion = CreateNewAccountFragment.Companion;

        FragmentActivity activity = fragment.getActivity();
        // A fragment that is not attached to an activity returns null here. In that case the click
        // is ignored and the checkbox is left unchanged.
        if (activity != null) {
            fragment.requireBinding().tosCheckbox.toggle();
            CreateNewAccountViewModel viewModel = fragment.getViewModel();
            // launch returns at once. Opening the terms runs later in the view model's scope, not
            // inside this click call.
            BuildersKt.launch(viewModel.getViewModelScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                       (scope, continuation) -> viewModel.openTermsOfService(activity, continuation));
        }
    }
}
