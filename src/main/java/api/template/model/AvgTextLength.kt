/*
 * Serializable pair describing expected text size, read from and written to the num_lines and
 * num_chars_per_line keys.
 */
package api.template.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.template.AvgTextLength")
data class AvgTextLength(
        @SerialName("num_lines")
        val numLines: Int,
        @SerialName("num_chars_per_line")
        val numCharsPerLine: Int
) {
    companion object
}
