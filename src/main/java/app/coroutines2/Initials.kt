/*
 * Gives up to two initials of a name, uppercased: the first letters of its first and last
 * space-separated parts.
 */
package app.coroutines2

import java.util.ArrayDeque
import java.util.Locale

fun getInitials(s: String?): String {
    if (s == null) return ""

    val nameDeque = ArrayDeque<String>()
    for (namePart in s.uppercase(Locale.getDefault()).split(" ")) {
        val trimmed = namePart.trim { it <= ' ' }
        if (trimmed.isNotEmpty()) {
            nameDeque.add(trimmed)
        }
    }

    if (nameDeque.size == 0) {
        return ""
    } else if (nameDeque.size == 1) {
        return nameDeque.peekFirst()!!.substring(0, 1)
    }

    // Middle parts are skipped: "ann marie lee" gives "AL".
    return nameDeque.peekFirst()!!.substring(0, 1) +
            nameDeque.peekLast()!!.substring(0, 1)
}
