/*
 * Describes one navigation step to the add-signers destination, carrying a single
 * TemplateSignatureCreationParameters value. The arguments Bundle is rebuilt on every read. It
 * stores the parameters under "creationParams", as a Parcelable or a Serializable depending on
 * which interface the class implements. Equality and hashCode depend solely on creationParams, so
 * two directions built from equal parameters compare equal.
 */
package com.dropbox.hellosign.templates.impl.view

import android.os.Bundle
import android.os.Parcelable
import com.dropbox.hellosign.templates.api.model.TemplateSignatureCreationParameters
import java.io.Serializable
import androidx.navigation.NavDirections
import res.R

internal class ActionToAddSignersFragment(
    private val creationParams: TemplateSignatureCreationParameters
) : NavDirections {
  override val actionId: Int = R.id.action_templatesSelectionFragment_to_addSignersFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The test is on the declared class, not the runtime object, so every instance takes the
      // same branch; Parcelable wins when the class implements both.
      if (Parcelable::class.java.isAssignableFrom(TemplateSignatureCreationParameters::class.java)) {
        result.putParcelable("creationParams", this.creationParams as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TemplateSignatureCreationParameters::class.java)) {
        result.putSerializable("creationParams", this.creationParams as Serializable)
      } else {
        // Reached when the class implements neither interface; the exception is thrown when
        // arguments is read, not at construction.
        throw UnsupportedOperationException(TemplateSignatureCreationParameters::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionToAddSignersFragment) return false
    if (this.creationParams != other.creationParams) return false
    return true
  }

  override fun hashCode(): Int {
    var result = creationParams.hashCode()
    return result
  }

  override fun toString(): String {
    return "ActionTemplatesSelectionFragmentToAddSignersFragment(creationParams=$creationParams)"
  }
}
