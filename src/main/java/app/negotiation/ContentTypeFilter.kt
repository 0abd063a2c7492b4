package app.negotiation

import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher

class ContentTypeFilter(private val filterContentType: ContentType) : ContentTypeMatcher {
    /**
     * The incoming type is the receiver of match; the filter is its argument.
     */
    override fun contains(contentType: ContentType): Boolean {
        return contentType.match(filterContentType)
    }
}
