/*
 * Exposes the destination property of PasswordResetViewState as a property reference.
 */
package com.dropbox.common.auth.login.passwordreset

import passwordreset.PasswordResetViewState

internal val PasswordResetDestinationProperty = PasswordResetViewState::destination
