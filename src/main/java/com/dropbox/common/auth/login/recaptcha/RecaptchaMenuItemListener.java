/*
 * Reacts to toolbar menu clicks on the recaptcha screen. For the item with id 1, it passes the
 * view model's scope and a new LoadRecaptchaHtml to i_2.c.
 */
package com.dropbox.common.auth.login.recaptcha;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import kotlinx.coroutines.i_2;

import app.recaptcha.RecaptchaViewModel;

public final class RecaptchaMenuItemListener implements Toolbar.OnMenuItemClickListener {
    public final RecaptchaFragment fragment;

    public RecaptchaMenuItemListener(RecaptchaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        final RecaptchaFragment fragment = this.fragment;
        RecaptchaFragment.Companion companion = RecaptchaFragment.Companion;

        // Returns false for any other id so that other handlers can take the click. Returning true
        // below marks id 1 as consumed.
        if (menuItem.getItemId() != 1) {
            return false;
        }

        RecaptchaViewModel viewModel = fragment.getViewModel();
        i_2.c(viewModel.getViewModelScope(), null, null,
                   new LoadRecaptchaHtml(viewModel, null), 3);
        return true;
    }
}
