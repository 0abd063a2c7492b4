/*
 * Carries the arguments for the request details screen: a required signature id, an optional
 * request model and an optional notification type. fromBundle reads the keys in a fixed order:
 * signature, then signatureId, then notificationType. Only signatureId must be present and
 * non-null. The other two become null when their keys are absent.
 */
package listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dropbox.hellosign.api.api.model.SignatureRequestModel
import java.io.Serializable

data class RequestDetailsFragmentArgs(
    val signatureId: String,
    val signature: SignatureRequestModel?,
    val notificationType: String?,
) : NavArgs {
    companion object {
        /**
         * @return a new instance of `RequestDetailsFragmentArgs`, created from the `Bundle` and
         * nav action arguments.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): RequestDetailsFragmentArgs {
            bundle.classLoader = RequestDetailsFragmentArgs::class.java.classLoader
            // This key is read before signatureId, so an unsupported model type throws here even
            // when signatureId is also missing.
            val __signatureRequest: com.dropbox.hellosign.api.api.model.SignatureRequestModel?
            if (bundle.containsKey("signature")) {
                // Checks that SignatureRequestModel can be stored in a Bundle at all, as
                // Parcelable or Serializable. If it is neither, reading throws
                // UnsupportedOperationException instead of attempting the cast.
                if (Parcelable::class.java.isAssignableFrom(com.dropbox.hellosign.api.api.model.SignatureRequestModel::class.java) || Serializable::class.java.isAssignableFrom(com.dropbox.hellosign.api.api.model.SignatureRequestModel::class.java)) {
                    // The cast is nullable, so a key that stores null yields null without error. A
                    // stored value of another type throws ClassCastException.
                    __signatureRequest = bundle.get("signature") as com.dropbox.hellosign.api.api.model.SignatureRequestModel?
                } else {
                    throw UnsupportedOperationException(com.dropbox.hellosign.api.api.model.SignatureRequestModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // With no signature key, the caller gets null for the request model.
                __signatureRequest = null
            }
            val __signatureId: String?
            if (bundle.containsKey("signatureId")) {
                __signatureId = bundle.getString("signatureId")
                if (__signatureId == null) {
                    throw IllegalArgumentException("Argument \"signatureId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"signatureId\" is missing and does not have an android:defaultValue")
            }
            val __notificationType: String?
            if (bundle.containsKey("notificationType")) {
                // Unlike signatureId, a null stored under this key is accepted as it is.
                __notificationType = bundle.getString("notificationType")
            } else {
                __notificationType = null
            }
            return RequestDetailsFragmentArgs(__signatureId, __signatureRequest,
                    __notificationType)
        }
    }
}
