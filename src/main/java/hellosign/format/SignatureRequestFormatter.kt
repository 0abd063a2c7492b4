/*
 * Turns a SignatureRequestModel into display text: a summary, a details string, or a formatted
 * string whose time part is off by default.
 */
package hellosign.format

import com.dropbox.hellosign.api.api.model.SignatureRequestModel
import java.util.Locale
import java.util.TimeZone

interface SignatureRequestFormatter {
    fun summarize(model: SignatureRequestModel): String

    /**
     * The locale and time zone default to the device's current settings.
     */
    fun format(
        model: SignatureRequestModel,
        withTime: Boolean = false,
        locale: Locale = Locale.getDefault(),
        zone: TimeZone = TimeZone.getDefault(),
    ): String

    fun formatDetails(model: SignatureRequestModel): String
}
