/*
 * Holds the single required navigation argument, a TemplateSignatureCreationParameters stored
 * under "creationParams", and restores it from a Bundle. equals and hashCode compare only that
 * value. fromBundle throws IllegalArgumentException when the key is missing or its value is null.
 * It throws UnsupportedOperationException when the parameter type implements neither Parcelable
 * nor Serializable.
 */
package app.signature.ui2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dropbox.hellosign.templates.api.model.TemplateSignatureCreationParameters
import java.io.Serializable

class MergeFieldsFragmentArgs(
  val creationParams: TemplateSignatureCreationParameters
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MergeFieldsFragmentArgs) return false

    if (creationParams != other.creationParams) return false

    return true
  }

  /**
   * Derived from creationParams alone, so it agrees with equals.
   */
  override fun hashCode(): Int = creationParams.hashCode()

  override fun toString(): String = "MergeFieldsFragmentArgs(creationParams=$creationParams)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MergeFieldsFragmentArgs {
      // Gives the bundle the app's class loader, so the parameter class can be unmarshalled.
      bundle.classLoader = MergeFieldsFragmentArgs::class.java.classLoader
      val __creationParams : TemplateSignatureCreationParameters?
      if (bundle.containsKey("creationParams")) {
        // Checks the declared class, so the result is fixed for every call.
        if (Parcelable::class.java.isAssignableFrom(TemplateSignatureCreationParameters::class.java) ||
            Serializable::class.java.isAssignableFrom(TemplateSignatureCreationParameters::class.java)) {
          __creationParams =
              bundle.get("creationParams") as TemplateSignatureCreationParameters?
        } else {
          throw UnsupportedOperationException(TemplateSignatureCreationParameters::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null stored under the key is refused even though the key exists.
        if (__creationParams == null) {
          throw IllegalArgumentException("Argument \"creationParams\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default, so a bundle without it is rejected.
        throw IllegalArgumentException("Required argument \"creationParams\" is missing and does not have an android:defaultValue")
      }
      return MergeFieldsFragmentArgs(__creationParams)
    }
  }
}
