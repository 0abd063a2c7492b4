/*
 * Navigation directions from the home screen to the request list. The chosen signature request
 * type travels in a new Bundle under the key "type".
 */
package com.dropbox.hellosign.home.impl.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dropbox.hellosign.api.api.model.SignatureRequestType
import java.io.Serializable
import resources.R

internal data class HelloSignHomeToRequestListAction(
    private val requestType: SignatureRequestType
) : NavDirections {
    override val actionId = R.id.action_helloSignHomeFragment_to_helloSignRequestListFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check runs on the declared class, not the value, so every read of arguments
            // takes the same branch. Parcelable is tried before Serializable.
            if (Parcelable::class.java.isAssignableFrom(SignatureRequestType::class.java)) {
                result.putParcelable("type", this.requestType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SignatureRequestType::class.java)) {
                result.putSerializable("type", this.requestType as Serializable)
            } else {
                // Reached only if the type is neither Parcelable nor Serializable, in which case
                // reading arguments fails at runtime.
                throw UnsupportedOperationException(
                    SignatureRequestType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun toString(): String =
        "ActionHelloSignHomeFragmentToHelloSignRequestListFragment(type=$requestType)"
}
