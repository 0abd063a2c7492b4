/*
 * Rebuilds the review step's navigation argument from a Bundle, and fails when the required entry
 * is absent.
 */
package signatureui

import android.os.Bundle
import androidx.navigation.NavArgs
import com.dropbox.hellosign.templates.api.model.TemplateSignatureCreationParameters

/** The template review step's argument: the request as the earlier steps filled it. */
data class ReviewAndSendSignatureFragmentArgs(val creationParams: TemplateSignatureCreationParameters) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ReviewAndSendSignatureFragmentArgs {
            // Set before reading, so the bundle can find the parameters' class when it unparcels
            // the stored value.
            bundle.classLoader = ReviewAndSendSignatureFragmentArgs::class.java.classLoader
            // A missing key and a null value both end in the exception below, while a value of
            // another type fails the cast with ClassCastException.
            val params = bundle.get("creationParams") as TemplateSignatureCreationParameters?
                ?: throw IllegalArgumentException("Required argument \"creationParams\" is missing")
            return ReviewAndSendSignatureFragmentArgs(params)
        }
    }
}
