/*
 * Property reference for the state's error message resource, subscribed to in onEach.
 */
package com.dropbox.common.account_selection.view

import account.ui.AccountSelectionViewState
import kotlin.reflect.KProperty1

internal val ErrorMessageProperty: KProperty1<AccountSelectionViewState, Int?> =
    AccountSelectionViewState::errorMessage
