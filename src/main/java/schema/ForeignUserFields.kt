/*
 * Builds the foreign user fields of an event for the pap_schema.foreign_user_fields path. Each of
 * its two setters stores its argument as a string under a fixed key.
 */
package schema

import analytics.events.EventBase

class ForeignUserFields : EventBase(
    /*path = */"pap_schema.foreign_user_fields",
    /*allowed = */listOf("active"),
    /*ignore_unknown = */true
) {
    fun setForeignUserId(foreignUserId: String) {
        val key: String? = "foreign_user_id"
        val value: Any? = foreignUserId
        putValue(key, value.toString())
    }
    fun setForeignUserProvider(foreignUserProvider: ForeignUserProvider) {
        val key: String? = "foreign_user_provider"
        val value: Any? = foreignUserProvider
        // The enum is stored by its constant name, e.g. NO_FOREIGN_ACCOUNT.
        putValue(key, value.toString())
    }
}
