/*
 * Stores one value: save signals completion or failure, and getValue may complete without a value.
 */
package app.cache2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

interface Cache<T : Any> {
    fun save(value: T): Completable

    fun getValue(): Maybe<T>
}
