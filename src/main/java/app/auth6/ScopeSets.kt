/*
 * Scopes backed by the allowed and denied sets given at construction.
 */
package app.auth6

class ScopeSets(override val allowed: Set<Any>, override val denied: Set<Any>) : Scopes {}
