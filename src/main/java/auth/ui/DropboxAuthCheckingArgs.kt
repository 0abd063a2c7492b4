/*
 * Holds the navigation argument for the Dropbox auth-checking screen, a destination that defaults
 * to LOGIN. fromBundle rebuilds it from a Bundle under the key "destination". equals, hashCode and
 * toString all derive from that one destination, so two instances holding the identical
 * destination compare equal.
 */
package auth.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dropbox.hellosign.auth.api.navigation.DropboxLoginDestination
import java.io.Serializable

class DropboxAuthCheckingArgs(
    val destination: DropboxLoginDestination = DropboxLoginDestination.LOGIN
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DropboxAuthCheckingArgs {
            // Sets the bundle's class loader before any read so the stored destination can be
            // deserialized with this module's classes.
            bundle.classLoader = DropboxAuthCheckingArgs::class.java.classLoader
            val __destination : DropboxLoginDestination?
            if (bundle.containsKey("destination")) {
                // Only Parcelable or Serializable types can be read back from a bundle, so any
                // other type throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(DropboxLoginDestination::class.java) ||
                    Serializable::class.java.isAssignableFrom(DropboxLoginDestination::class.java)) {
                    __destination = bundle.get("destination") as DropboxLoginDestination?
                } else {
                    throw UnsupportedOperationException(DropboxLoginDestination::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, unlike an absent key, which
                // falls back to LOGIN below.
                if (__destination == null) {
                    throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.")
                }
            } else {
                __destination = DropboxLoginDestination.LOGIN
            }
            return DropboxAuthCheckingArgs(__destination)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is DropboxAuthCheckingArgs) return false
        // Compares destinations by reference, so equality needs the very same instance, not merely
        // an equal one.
        if (destination !== other.destination) return false
        return true
    }

    override fun hashCode(): Int {
        return destination.hashCode()
    }

    override fun toString(): String {
        return "DropboxAuthCheckingFragmentArgs(destination=$destination)"
    }
}
