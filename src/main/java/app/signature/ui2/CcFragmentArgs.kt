/*
 * Carries the one required navigation argument, a TemplateSignatureCreationParameters under the
 * key "creationParams", and rebuilds it from a Bundle. Two instances are equal exactly when their
 * parameters are equal. fromBundle throws when the key is missing, when its value is null, or when
 * the parameter type cannot be parcelled or serialized.
 */
package app.signature.ui2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dropbox.hellosign.templates.api.model.TemplateSignatureCreationParameters
import java.io.Serializable

class CcFragmentArgs(
  val creationParams: TemplateSignatureCreationParameters
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CcFragmentArgs) return false

    if (creationParams != other.creationParams) return false

    return true
  }

  /**
   * Uses only creationParams, consistent with equals.
   */
  override fun hashCode(): Int = creationParams.hashCode()

  override fun toString(): String = "CCFragmentArgs(creationParams=$creationParams)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CcFragmentArgs {
      // Set before reading, so the bundle can unmarshal the app's class.
      bundle.classLoader = CcFragmentArgs::class.java.classLoader
      val __creationParams : TemplateSignatureCreationParameters?
      if (bundle.containsKey("creationParams")) {
        // This tests the declared type rather than the stored object, so the branch taken never
        // varies between calls.
        if (Parcelable::class.java.isAssignableFrom(TemplateSignatureCreationParameters::class.java) ||
            Serializable::class.java.isAssignableFrom(TemplateSignatureCreationParameters::class.java)) {
          __creationParams =
              bundle.get("creationParams") as TemplateSignatureCreationParameters?
        } else {
          throw UnsupportedOperationException(TemplateSignatureCreationParameters::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null fails here, separate from the missing-key case.
        if (__creationParams == null) {
          throw IllegalArgumentException("Argument \"creationParams\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no fallback value, so its absence is an error.
        throw IllegalArgumentException("Required argument \"creationParams\" is missing and does not have an android:defaultValue")
      }
      return CcFragmentArgs(__creationParams)
    }
  }
}
