package ui.text

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Indentation of a paragraph.
 *
 * @param firstLine - indentation of the first line
 * @param restLine - indentation of all other lines
 */
data class TextIndent(val firstLine: TextUnit, val restLine: TextUnit) {
    companion object {
        /**
         * Built once and shared; data-class equality compares by value, not identity.
         */
        val defaultIndent = TextIndent(0.sp, 0.sp)
    }
}
