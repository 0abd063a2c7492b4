/*
 * Enumerates six date layouts for a field; each serializes as its spaced pattern string, so
 * decoded input must match that pattern exactly.
 */
package app.draft.formfield

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DateFormat {
    @SerialName("MM / DD / YYYY") MDY_SLASH,
    @SerialName("MM - DD - YYYY") MDY_DASH,
    @SerialName("DD / MM / YYYY") DMY_SLASH,
    @SerialName("DD - MM - YYYY") DMY_DASH,
    @SerialName("YYYY / MM / DD") YMD_SLASH,
    @SerialName("YYYY - MM - DD") YMD_DASH,
}
