/*
 * Lazily yields the lines of a BufferedReader. hasNext reads one line ahead into nextLine, and
 * next hands that line out and clears it, so repeated hasNext calls read no extra lines.
 */
package app.util.files

import java.io.BufferedReader

internal class LineSequence(private val reader: BufferedReader) : Sequence<String> {
    override fun iterator(): Iterator<String> = object : Iterator<String> {
        private var nextLine: String? = null
        private var done = false

        override fun hasNext(): Boolean {
            if (nextLine == null && !done) {
                nextLine = reader.readLine()
                // The done flag stops any further readLine calls after the first null.
                if (nextLine == null)
                    done = true
            }
            return nextLine != null
        }

        override fun next(): String {
            if (!hasNext())
                throw NoSuchElementException()
            val answer = nextLine
            nextLine = null
            return answer!!
        }
    }
}
