/*
 * Parcelable states for the HelloSign login step; NoLinkedAccount is the only state carrying data,
 * a Dropbox auth token.
 */
package app.auth3

import android.os.Parcelable
import com.dropbox.hellosign.api.api.model.DropboxAuthToken
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a when over it can be exhaustive without else.
 */
sealed interface HelloSignState : Parcelable {
    @Parcelize
    object Unused : HelloSignState

    @Parcelize
    object Idle : HelloSignState

    @Parcelize
    data class NoLinkedAccount(val dropboxAuthToken: DropboxAuthToken) : HelloSignState

    @Parcelize
    object Done : HelloSignState
}
