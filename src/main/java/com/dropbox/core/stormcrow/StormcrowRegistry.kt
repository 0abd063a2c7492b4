/*
 * A singleton variant store whose insertion-ordered maps group recorded values by key.
 */
package com.dropbox.core.stormcrow

object StormcrowRegistry : VariantStore {
    override val variants = LinkedHashMap<String, MutableList<String>>()
    override val noauthVariants = LinkedHashMap<String, MutableList<String>>()
}
