/*
 * Each construction records its key and value among the registry's no-auth variants.
 */
package com.dropbox.core.stormcrow

class StormcrowNoauthVariant(key: String, value: String) : StormcrowNoauthVariantBase(key, value) {
    init {
        StormcrowRegistry.addNoauthVariant(key, value)
    }
}
