package app.negotiation

import io.ktor.utils.io.k_2
import sd.z_2
import app.http.content.c_2
import kotlin.reflect.KClass

/**
 * Membership uses exact class objects, so subclasses of listed types do not match.
 */
val supportedTypes: Set<KClass<*>> = setOf(
    ByteArray::class,
    String::class,
    z_2::class,
    k_2::class,
    c_2::class
)
