package app.negotiation

import sd.d_2
import sd.e_2

object JsonContentMatcher : e_2 {
    override fun a(contentType: d_2): Boolean {
        if (contentType.g(d_2.a_2.b())) return true

        // Suffix check: application/vnd.api+json matches; text/x+json does not.
        val value = contentType.i().toString()
        return value.startsWith("application/") && value.endsWith("+json")
    }
}
