package com.dropbox.common.auth.login.twofactor

import app.twofactor.TwoFactorViewState

// Property reference to the destination held by a TwoFactorViewState
internal val destinationProperty = TwoFactorViewState::destination
