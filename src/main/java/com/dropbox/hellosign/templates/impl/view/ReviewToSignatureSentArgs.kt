/*
 * Navigation directions to the signature-sent destination that carry one signature request under
 * the key "signature". Equality, hashing and toString depend only on that request.
 */
package com.dropbox.hellosign.templates.impl.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dropbox.hellosign.api.api.model.SignatureRequestModel
import java.io.Serializable
import resources.R

internal class ReviewToSignatureSentArgs(
  private val signature: SignatureRequestModel,
) : NavDirections {
  override val actionId: Int = R.id.action_reviewAndSendSignatureFragment_to_signatureSentFragment

  override val arguments: Bundle
    get() {
    val result = Bundle()
    // The model class is checked at runtime. Parcelable is chosen over Serializable when the class
    // implements both. If it implements neither, reading arguments throws
    // UnsupportedOperationException.
    if (Parcelable::class.java.isAssignableFrom(SignatureRequestModel::class.java)) {
      result.putParcelable("signature", this.signature as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SignatureRequestModel::class.java)) {
      result.putSerializable("signature", this.signature as Serializable)
    } else {
      throw UnsupportedOperationException(SignatureRequestModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is ReviewToSignatureSentArgs) return false
    if (signature != other.signature) return false
    return true
  }

  override fun hashCode(): Int {
    var result = signature.hashCode()
    return result
  }

  override fun toString(): String {
    return "ActionReviewAndSendSignatureFragmentToSignatureSentFragment(" +
        "signature=$signature" +
        ")"
  }
}
