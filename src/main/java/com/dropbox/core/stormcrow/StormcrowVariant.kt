/*
 * Each construction appends its key and value to the registry's variants map.
 */
package com.dropbox.core.stormcrow

class StormcrowVariant(key: String, value: String) : StormcrowVariantBase(key, value) {
    init {
        StormcrowRegistry.addVariant(key, value)
    }
}
