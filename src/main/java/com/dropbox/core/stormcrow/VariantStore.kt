/*
 * Implementers supply two maps, and the default add methods append values under each key in call
 * order.
 */
package com.dropbox.core.stormcrow

interface VariantStore {

    val variants: LinkedHashMap<String, MutableList<String>>
    val noauthVariants: LinkedHashMap<String, MutableList<String>>

    fun addVariant(key: String, value: String) {
        // The first use of a key creates its list, and duplicate values are kept.
        if (!variants.containsKey(key)) variants[key] = mutableListOf()

        variants[key]?.add(value)
    }

    fun addNoauthVariant(key: String, value: String) {
        if (!noauthVariants.containsKey(key)) noauthVariants[key] = mutableListOf()

        noauthVariants[key]?.add(value)
    }

}
