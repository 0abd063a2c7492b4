/*
 * Property reference for the state's converted user id, subscribed to in onEach.
 */
package com.dropbox.common.account_selection.view

import account.ui.AccountSelectionViewState
import kotlin.reflect.KProperty1

internal val ConvertedUserIdProperty: KProperty1<AccountSelectionViewState, String?> =
    AccountSelectionViewState::convertedUserId
