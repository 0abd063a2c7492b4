/*
 * Pairs a load type with a key; only REFRESH may have a null key.
 */
package app.paging

import androidx.paging.LoadType

internal class LoadKey<K : Any>(type: LoadType, private val key: K?) {
    init {
        require(type == LoadType.REFRESH || key != null) { "Key must be non-null for prepend/append" }
    }
}
