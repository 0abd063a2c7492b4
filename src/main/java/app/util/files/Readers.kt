package app.util.files

import java.io.BufferedReader
import java.io.Reader
import java.io.StringWriter

/**
 * Returns the sequence of lines of this reader.
 */
internal fun BufferedReader.lines(): Sequence<String> = LineSequence(this).constrainOnce()

/**
 * Reads this reader content as a [String].
 */
internal fun Reader.readText(): String {
    val buffer = StringWriter()
    val chars = CharArray(8192)
    // Each pass copies only the count read, which may be under 8192; -1 marks end of stream.
    var read = read(chars)
    while (read >= 0) {
        buffer.write(chars, 0, read)
        read = read(chars)
    }
    return buffer.toString()
}
