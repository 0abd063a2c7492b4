/*
 * Immutable, parcelable snapshot of the login flow: loading flag, chosen type, Dropbox and
 * HelloSign steps, user and error.
 */
package app.auth3

import android.os.Parcelable
import app.model.UserState
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so LoginState() builds an all-empty state and copy() derives updates.
 */
@Parcelize
data class LoginState(
    val isLoading: Boolean = false,
    val loginType: LoginType? = null,
    val dropboxState: DropboxState? = null,
    val helloSignState: HelloSignState? = null,
    // Not written to the parcel; restored as null
    @IgnoredOnParcel
    val user: UserState.LoggedInUser? = null,
    val error: LoginError? = null,
) : Parcelable
