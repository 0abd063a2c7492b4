/*
 * Keeps two insertion-ordered maps, each keyed and valued by Any.
 */
package mocks

class MockRegistry {
    private val primaryEntries = LinkedHashMap<Any, Any>()
    private val secondaryEntries = LinkedHashMap<Any, Any>()
}
