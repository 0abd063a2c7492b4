/*
 * Describes the navigation action from the request list to request details and packs its arguments
 * into a Bundle. Equality, hashing and toString cover all three constructor values, so two
 * directions with the same values compare equal.
 */
package com.dropbox.hellosign.home.impl.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dropbox.hellosign.api.api.model.SignatureRequestModel
import com.dropbox.hellosign.home.impl.R
import java.io.Serializable

internal class OpenRequestDetailsNavDirections(
  private val signatureId: String,
  private val signature: SignatureRequestModel?,
  private val notificationType: String?,
) : NavDirections {

  override val actionId: Int = R.id.action_helloSignRequestListFragment_to_helloSignRequestDetailsFragment

  override val arguments: Bundle
    get() = Bundle().apply {
      // Checked at runtime: the signature is stored as a Parcelable if the model type implements
      // it, otherwise as a Serializable, and otherwise it is left out of the bundle.
      if (Parcelable::class.java.isAssignableFrom(SignatureRequestModel::class.java)) {
        putParcelable("signature", signature as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SignatureRequestModel::class.java)) {
        putSerializable("signature", signature as Serializable?)
      }
      // These key names must match the argument names declared for the destination.
      putString("signatureId", signatureId)
      putString("notificationType", notificationType)
    }

  override fun equals(other: Any?): Boolean {
    if (this === other)
      return true
    if (other !is OpenRequestDetailsNavDirections)
      return false
    if (signatureId != other.signatureId)
      return false
    if (signature != other.signature)
      return false
    if (notificationType != other.notificationType)
      return false

    return true
  }

  /**
   * Null fields contribute 0. For example, with only signatureId hashing to h, the result is 31 *
   * (31 * h) = 961h.
   */
  override fun hashCode(): Int {
    var result = signatureId.hashCode()
    result = 31 * result + (signature?.hashCode() ?: 0)
    result = 31 * result + (notificationType?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "ActionHelloSignRequestListFragmentToHelloSignRequestDetailsFragment(signatureId=$signatureId, signature=$signature, notificationType=$notificationType)"
}
