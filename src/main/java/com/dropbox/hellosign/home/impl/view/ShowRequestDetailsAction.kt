/*
 * Navigation directions from home to the request details screen, carrying the request id, an
 * optional request model and an optional notification type as bundle arguments. Equality, hashing
 * and toString cover all three values, so two directions with the same arguments compare equal.
 */
package com.dropbox.hellosign.home.impl.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dropbox.hellosign.api.api.model.SignatureRequestModel
import java.io.Serializable

internal class ShowRequestDetailsAction(
  public val signatureId: String,
  public val signature: SignatureRequestModel?,
  public val notificationType: String?,
) : NavDirections {
  public override val actionId: Int =
      app.impl.home.R.id.action_helloSignHomeFragment_to_helloSignRequestDetailsFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The model is stored as a Parcelable if its class implements that interface, and otherwise
      // as a Serializable. If it implements neither, no signature entry is written.
      if (Parcelable::class.java.isAssignableFrom(SignatureRequestModel::class.java)) {
        result.putParcelable("signature", this.signature as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SignatureRequestModel::class.java)) {
        result.putSerializable("signature", this.signature as Serializable?)
      }
      result.putString("signatureId", this.signatureId)
      result.putString("notificationType", this.notificationType)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ShowRequestDetailsAction) return false
    if (signatureId != other.signatureId) return false
    if (signature != other.signature) return false
    if (notificationType != other.notificationType) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = signatureId.hashCode()
    // A null model or notification type hashes as 0 through Kotlin's nullable hashCode.
    result = 31 * result + signature.hashCode()
    result = 31 * result + notificationType.hashCode()
    return result
  }

  public override fun toString(): String =
      "ActionHelloSignHomeFragmentToHelloSignRequestDetailsFragment(signatureId=${signatureId}, signature=${signature}, notificationType=${notificationType})"
}
