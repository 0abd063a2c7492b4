/*
 * A mutable, insertion-ordered set of classes treated as stream types, seeded with InputStream.
 */
package app.negotiation

import java.io.InputStream
import kotlin.reflect.KClass

val streamTypes: LinkedHashSet<KClass<*>> = linkedSetOf<KClass<*>>(InputStream::class)
