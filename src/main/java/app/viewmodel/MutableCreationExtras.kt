/*
 * Writable CreationExtras whose own map starts with a copy of another instance's entries, so sets
 * here leave that instance unchanged.
 */
package app.viewmodel

class MutableCreationExtras(initialExtras: CreationExtras = Empty) : CreationExtras() {

    operator fun <T> set(key: Key<T>, t: T?) {
        getMap()[key] = t
    }

    override fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return getMap()[key] as? T
    }

    init {
        getMap().putAll(initialExtras.getMap())
    }
}
