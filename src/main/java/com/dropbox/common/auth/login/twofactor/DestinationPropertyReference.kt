package com.dropbox.common.auth.login.twofactor

// Property reference to the destination held by a TwoFactorViewState
internal val destinationProperty = TwoFactorViewState::destination
