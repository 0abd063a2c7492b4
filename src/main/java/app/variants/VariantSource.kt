/*
 * Lists where a variant came from: local storage or the initial variants.
 */
package app.variants

enum class VariantSource {
    LOCAL_STORAGE,
    INITIAL_VARIANTS,
}
