/*
 * A read-only set of the body classes listed as supported: raw bytes, text, status codes, byte
 * channels and outgoing content.
 */
package app.negotiation

import io.ktor.utils.io.ByteReadChannel
import io.ktor.http.HttpStatusCode
import app.http.content.OutgoingContent
import kotlin.reflect.KClass

val supportedTypes: Set<KClass<*>> = setOf(
    ByteArray::class,
    String::class,
    HttpStatusCode::class,
    ByteReadChannel::class,
    OutgoingContent::class
)
