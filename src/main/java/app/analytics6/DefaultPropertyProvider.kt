/*
 * Each get() call creates a new, unfilled IdentityFields, so nothing is shared.
 */
package app.analytics6

import schema.IdentityFields

/**
 * Empty container.
 */
class DefaultPropertyProvider : BasePropertyProvider<IdentityFields>() {
    override fun get(): IdentityFields {
        return IdentityFields()
    }
}
