/*
 * Returns a new container on each call, explicitly marked NO_FOREIGN_ACCOUNT, unlike the unset
 * fields for unrecognised labels.
 */
package app.analytics6

import schema.ForeignUserFields
import schema.ForeignUserProvider

class NoForeignAccountProvider : BasePropertyProvider<ForeignUserFields>() {

    override fun get() = ForeignUserFields().apply {
        setForeignUserProvider(ForeignUserProvider.NO_FOREIGN_ACCOUNT)
    }
}
