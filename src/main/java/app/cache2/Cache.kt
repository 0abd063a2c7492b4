package app.cache2

import Sd.a_2
import Td.c_2

/**
 * Holds one value of type T; FileCache backs it with a file.
 */
interface Cache<T> {
    fun save(value: T): a_2

    fun getValue(): c_2<T>
}
