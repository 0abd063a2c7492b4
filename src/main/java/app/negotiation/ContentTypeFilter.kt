package app.negotiation

import sd.d_2
import sd.e_2

class ContentTypeFilter(private val filterContentType: d_2) : e_2 {
    /**
     * The incoming type is the receiver of g; the filter is its argument.
     */
    override fun a(contentType: d_2): Boolean {
        return contentType.g(filterContentType)
    }
}
