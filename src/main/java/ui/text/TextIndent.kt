package ui.text

import a1.l_2
import androidx.activity.q_2

/**
 * Indentation of a paragraph.
 *
 * @param firstLine - indentation of the first line
 * @param restLine - indentation of all other lines
 */
data class TextIndent(val firstLine: l_2, val restLine: l_2) {
    companion object {
        /**
         * Built once and shared; data-class equality compares by value, not identity.
         */
        val defaultIndent = TextIndent(q_2.s(0), q_2.s(0))
    }
}
