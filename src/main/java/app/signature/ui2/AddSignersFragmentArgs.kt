/*
 * Carries the one required navigation argument, a TemplateSignatureCreationParameters stored under
 * the key "creationParams", and rebuilds it from a Bundle. Equality, hashing and toString all go
 * by that single value. fromBundle throws when the key is absent, when the stored value is null,
 * or when the type is neither Parcelable nor Serializable.
 */
package app.signature.ui2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dropbox.hellosign.templates.api.model.TemplateSignatureCreationParameters
import java.io.Serializable

class AddSignersFragmentArgs(
  val creationParams: TemplateSignatureCreationParameters
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AddSignersFragmentArgs) return false

    if (creationParams != other.creationParams) return false

    return true
  }

  /**
   * Hashes only creationParams, matching equals, so two args holding equal parameters behave as
   * the same key.
   */
  override fun hashCode(): Int = creationParams.hashCode()

  override fun toString(): String = "AddSignersFragmentArgs(creationParams=$creationParams)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddSignersFragmentArgs {

      // The bundle's class loader is set before reading, so it can unmarshal the app's parameter
      // class.
      bundle.classLoader = AddSignersFragmentArgs::class.java.classLoader
      val __creationParams : TemplateSignatureCreationParameters?
      if (bundle.containsKey("creationParams")) {
        // The check is on the class itself, not on the stored value, so it gives the same result
        // on every call.
        if (Parcelable::class.java.isAssignableFrom(TemplateSignatureCreationParameters::class.java) ||
            Serializable::class.java.isAssignableFrom(TemplateSignatureCreationParameters::class.java)) {
          __creationParams =
              bundle.get("creationParams") as TemplateSignatureCreationParameters?
        } else {
          throw UnsupportedOperationException(TemplateSignatureCreationParameters::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing one.
        if (__creationParams == null) {
          throw IllegalArgumentException("Argument \"creationParams\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default exists, so a bundle without the key cannot build these args.
        throw IllegalArgumentException("Required argument \"creationParams\" is missing and does not have an android:defaultValue")
      }
      return AddSignersFragmentArgs(__creationParams)
    }
  }
}
