package app.store

import f.a_2

/**
 * Binds the two type arguments of a_2 to String and Unit.
 */
internal abstract class StringKeyedCache : a_2<String, Unit>()
