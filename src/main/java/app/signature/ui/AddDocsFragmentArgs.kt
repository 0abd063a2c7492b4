/*
 * Carries the optional document source type and start URI for the add-documents screen, and
 * converts them to and from a Bundle under the keys sourceType and startUri. toBundle writes each
 * value with putParcelable when its type is Parcelable, and otherwise with putSerializable.
 * fromBundle reads both values back and leaves null for any key that is absent.
 */
package app.signature.ui

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dropbox.hellosign.signature.api.model.SignatureDocumentSourceType
import java.io.Serializable

data class AddDocsFragmentArgs(val sourceType: SignatureDocumentSourceType? = null, val startUri: Uri? = null) :
    NavArgs {

    @Suppress("CheckResult")
    fun toBundle(): Bundle {
        val result = Bundle()
        // These type checks run at runtime; if a type is neither Parcelable nor Serializable, its
        // key is left out of the bundle.
        if (Parcelable::class.java.isAssignableFrom(SignatureDocumentSourceType::class.java)) {
            result.putParcelable("sourceType", this.sourceType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SignatureDocumentSourceType::class.java)) {
            result.putSerializable("sourceType", this.sourceType)
        }
        // Uri implements Parcelable, so this is the branch taken for startUri.
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
            result.putParcelable("startUri", this.startUri as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
            result.putSerializable("startUri", this.startUri as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun fromBundle(bundle: Bundle): AddDocsFragmentArgs {
            // The class loader is set before reading so the bundle can unmarshal classes from this
            // app's class loader.
            bundle.setClassLoader(AddDocsFragmentArgs::class.java.classLoader)
            var sourceType: SignatureDocumentSourceType? = null
            if (bundle.containsKey("sourceType")) {
                if (Parcelable::class.java.isAssignableFrom(SignatureDocumentSourceType::class.java) ||
                    Serializable::class.java.isAssignableFrom(SignatureDocumentSourceType::class.java)
                ) {
                    // If the stored value has another type, this cast fails with a
                    // ClassCastException.
                    sourceType = bundle["sourceType"] as SignatureDocumentSourceType?
                } else {
                    throw UnsupportedOperationException(SignatureDocumentSourceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            var startUri: Uri? = null
            if (bundle.containsKey("startUri")) {
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java) ||
                    Serializable::class.java.isAssignableFrom(Uri::class.java)
                ) {
                    startUri = bundle["startUri"] as Uri?
                } else {
                    throw UnsupportedOperationException(Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            // For example, a bundle that holds only startUri yields args with sourceType null and
            // that URI.
            return AddDocsFragmentArgs(sourceType, startUri)
        }
    }
}
