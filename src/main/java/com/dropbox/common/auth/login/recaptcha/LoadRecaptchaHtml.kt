package com.dropbox.common.auth.login.recaptcha

import kotlinx.coroutines.launch
import app.recaptcha.RecaptchaViewModel

/**
 * Fetches the challenge page for the view model's locale and puts it into the state.
 */
internal fun RecaptchaViewModel.loadRecaptchaHtml() {
    viewModelScope.launch {
        val html: String = recaptchaInteractor.loadHtml(locale)
        // Both loading flags are cleared only after the page has arrived.
        applyState { copy(recaptchaHtml = html, isLoading = false, loading = false) }
    }
}
