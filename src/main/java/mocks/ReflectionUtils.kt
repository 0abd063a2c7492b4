package mocks

import kotlin.reflect.KClass
import kotlin.reflect.full.isSubclassOf

/**
 * Gives false instead of throwing when reflection is unsupported for this class.
 */
internal fun KClass<*>.isEnumType(): Boolean {
    val check = { java.isEnum||this.isSubclassOf(Enum::class) }
    // Reflection may not be supported for every class
    val result = try {
        check()
    } catch (e: UnsupportedOperationException) {
        null
    }
    return result==true
}

/**
 * True only for object declarations; unsupported reflection also gives false.
 */
internal fun KClass<*>.hasDefault(): Boolean {
    val check = { objectInstance }
    // Reflection may not be supported for every class
    val result = try {
        check()
    } catch (e: UnsupportedOperationException) {
        null
    }
    return result!=null
}
