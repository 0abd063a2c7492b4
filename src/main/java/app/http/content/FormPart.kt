/*
 * Models one multipart form part as a sealed hierarchy of text, channel-provider, stream-provider
 * and empty parts, each holding headers and a dispose callback. Content-Disposition and
 * Content-Type are parsed from the headers only on first access.
 */
package app.http.content

import io.ktor.utils.io.core.Input
import io.ktor.http.ContentDisposition
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.utils.io.ByteReadChannel

/**
 * Represents a form multipart part.
 */
public sealed class FormPart(
    private val dispose: () -> Unit,
    public val headers: Headers
) {

    public val contentDisposition: ContentDisposition? by lazy(LazyThreadSafetyMode.NONE, ContentDispositionInitializer(this))

    public val contentType: ContentType? by lazy(LazyThreadSafetyMode.NONE, ContentTypeInitializer(this))

    public class TextPart(public val value: String, dispose: () -> Unit, headers: Headers) : FormPart(dispose, headers)

    /**
     * Takes no dispose callback and passes the empty UnitLambda instead.
     */
    public class ChannelProviderPart(public val provider: () -> ByteReadChannel, headers: Headers) : FormPart(UnitLambda, headers)

    public class StreamProviderPart(public val provider: () -> Input, dispose: () -> Unit, headers: Headers) : FormPart(dispose, headers)

    public class EmptyPart protected constructor() : FormPart(UnitLambda, Headers.Empty)
}
