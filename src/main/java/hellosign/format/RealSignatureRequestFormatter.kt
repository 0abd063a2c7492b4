package hellosign.format

import android.content.res.Resources
import com.dropbox.app.hellosign.R
import com.dropbox.hellosign.api.api.model.SignatureRequestModel
import com.dropbox.hellosign.api.api.model.SignatureRequestType
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The request texts the home and details screens show: who a request is from or to, its date
 * (milliseconds, as the mapping stores it) and the header of its signers list.
 */
class RealSignatureRequestFormatter(private val resources: Resources) : SignatureRequestFormatter {

    /** The requester for a request waiting on you, otherwise its signers' names (or emails). */
    override fun summarize(model: SignatureRequestModel): String =
        if (model.type() == SignatureRequestType.PendingYourSignature || model.signers.isEmpty()) {
            model.requester()
        } else {
            model.signers.joinToString(", ") { it.signerName.ifBlank { it.signerEmail } }
        }

    override fun format(model: SignatureRequestModel, withTime: Boolean, locale: Locale, zone: TimeZone): String {
        val format = if (withTime) {
            DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale)
        } else {
            DateFormat.getDateInstance(DateFormat.MEDIUM, locale)
        }
        format.timeZone = zone
        return format.format(Date(model.srTimestamp()))
    }

    override fun formatDetails(model: SignatureRequestModel): String = resources.getString(R.string.signers_label)
}
