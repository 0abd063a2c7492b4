/*
 * Describes scopes as two untyped sets, one allowed and one denied.
 */
package app.auth6

interface Scopes {
    val denied: Set<Any>
    val allowed: Set<Any>
}
