/*
 * Defines a navigation action, named by a resource id, that passes one login destination to its
 * target. arguments builds a fresh Bundle on every read, and equals and hashCode depend only on
 * the destination, so two instances with equal destinations are equal.
 */
package com.dropbox.hellosign.auth.impl.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.resources2.ResourceIds
import com.dropbox.hellosign.auth.api.navigation.DropboxLoginDestination
import java.io.Serializable

internal class ActionLoginSelectionToAuthChecking(
    private val destination: DropboxLoginDestination = DropboxLoginDestination.LOGIN,
) : NavDirections {
    override val actionId: Int = ResourceIds.action_loginSelectionFragment_to_dropboxAuthCheckingFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The value is stored under "destination" as a Parcelable if the destination type
            // implements Parcelable, otherwise as Serializable; when neither holds, the Bundle is
            // returned empty. With no constructor argument, LOGIN is stored.
            if (Parcelable::class.java.isAssignableFrom(DropboxLoginDestination::class.java)) {
                result.putParcelable("destination", this.destination as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DropboxLoginDestination::class.java)) {
                result.putSerializable("destination", this.destination as Serializable)
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionLoginSelectionToAuthChecking) return false
        if (this.destination != other.destination) return false
        return true
    }

    override fun hashCode(): Int {
        return destination.hashCode()
    }

    override fun toString(): String =
            "ActionLoginSelectionFragmentToDropboxAuthCheckingFragment(destination=$destination)"
}
