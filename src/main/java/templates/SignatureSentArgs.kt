/*
 * Reads the sent screen's argument out of a Bundle; fromBundle throws IllegalArgumentException
 * when "signature" is absent or null.
 */
package templates

import android.os.Bundle
import androidx.navigation.NavArgs
import com.dropbox.hellosign.api.api.model.SignatureRequestModel

/** The template flow's sent screen argument: the request the review step sent (key "signature"). */
data class SignatureSentArgs(val templateSignatureRequestResult: SignatureRequestModel) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): SignatureSentArgs {
            // Lets the bundle find the request model's class when it unparcels the stored value.
            bundle.classLoader = SignatureSentArgs::class.java.classLoader
            val signature = bundle.get("signature") as SignatureRequestModel?
                ?: throw IllegalArgumentException("Required argument \"signature\" is missing")
            return SignatureSentArgs(signature)
        }
    }
}
