/*
 * Navigation directions from the Dropbox auth checking screen to the account creation agreement
 * screen, carrying the Dropbox token as a bundle argument under the key "dropboxToken". Equality
 * and hash depend only on the token, so two actions built with equal tokens compare equal.
 */
package com.dropbox.hellosign.auth.impl.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dropbox.hellosign.api.api.model.DropboxAuthToken
import com.dropbox.hellosign.auth.impl.R
import java.io.Serializable

internal class DropboxAuthToAgreementAction(private val dropboxToken: DropboxAuthToken) : NavDirections {
    override val actionId = R.id.action_dropboxAuthCheckingFragment_to_helloSignAccountCreationAgreementFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Picks the bundle form from the token's class at runtime: Parcelable is preferred and
            // Serializable is the fallback.
            if (Parcelable::class.java.isAssignableFrom(DropboxAuthToken::class.java)) {
                result.putParcelable("dropboxToken", this.dropboxToken as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(DropboxAuthToken::class.java)) {
                    // A token class that is neither makes reading arguments throw, so navigating
                    // with this action fails at that point.
                    throw UnsupportedOperationException(DropboxAuthToken::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putSerializable("dropboxToken", this.dropboxToken as Serializable)
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DropboxAuthToAgreementAction) {
            return false
        }
        if (dropboxToken != other.dropboxToken) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return dropboxToken.hashCode()
    }

    override fun toString(): String {
        return "ActionDropboxAuthCheckingFragmentToHelloSignAccountCreationAgreementFragment(dropboxToken=" + dropboxToken + ")"
    }
}
