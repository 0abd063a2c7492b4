/*
 * Parcelable states for the Dropbox login step; only AppAccount carries data, a Dropbox auth
 * token.
 */
package app.auth3

import android.os.Parcelable
import com.dropbox.hellosign.api.api.model.DropboxAuthToken
import kotlinx.parcelize.Parcelize

/**
 * Not sealed, so a when over it needs an else branch.
 */
interface DropboxState : Parcelable {
    @Parcelize
    object Skipped : DropboxState

    @Parcelize
    object Idle : DropboxState

    @Parcelize
    object SelectAccount : DropboxState

    @Parcelize
    data class AppAccount(val dropboxToken: DropboxAuthToken) : DropboxState
}
