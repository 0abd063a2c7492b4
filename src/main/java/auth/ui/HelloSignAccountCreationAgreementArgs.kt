/*
 * Carries the Dropbox auth token that the account-creation agreement screen receives as its
 * navigation argument. fromBundle reads the token from the "dropboxToken" key. Unlike a defaulted
 * argument, it fails when that key is absent. equals and hashCode both rest on the token, which
 * keeps them consistent with each other.
 */
package auth.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dropbox.hellosign.api.api.model.DropboxAuthToken
import java.io.Serializable

class HelloSignAccountCreationAgreementArgs(
    val dropboxToken: DropboxAuthToken
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HelloSignAccountCreationAgreementArgs {
            // Setting the class loader before reading lets the bundle deserialize the token type
            // with this module's classes.
            bundle.classLoader = HelloSignAccountCreationAgreementArgs::class.java.classLoader
            val __dropboxToken : DropboxAuthToken?
            if (bundle.containsKey("dropboxToken")) {
                // Other types cannot come back out of a bundle, so any token type that is neither
                // Parcelable nor Serializable throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(DropboxAuthToken::class.java) ||
                    Serializable::class.java.isAssignableFrom(DropboxAuthToken::class.java)) {
                    __dropboxToken = bundle.get("dropboxToken") as DropboxAuthToken?
                } else {
                    throw UnsupportedOperationException(DropboxAuthToken::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__dropboxToken == null) {
                    throw IllegalArgumentException("Argument \"dropboxToken\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default exists, so a bundle without the key always fails here; a key holding
                // null fails in the check just above.
                throw IllegalArgumentException("Required argument \"dropboxToken\" is missing and does not have an android:defaultValue")
            }
            return HelloSignAccountCreationAgreementArgs(__dropboxToken)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is HelloSignAccountCreationAgreementArgs) return false
        // Uses the token's own equals, so two distinct but equal tokens still give equal args.
        if (dropboxToken != other.dropboxToken) return false
        return true
    }

    override fun hashCode(): Int {
        return dropboxToken.hashCode()
    }

    override fun toString(): String {
        return "HelloSignAccountCreationAgreementFragmentArgs(dropboxToken=$dropboxToken)"
    }
}
