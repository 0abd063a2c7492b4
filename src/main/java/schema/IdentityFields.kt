/*
 * Declares the event for pap_schema.identity_fields, which has no setters of its own.
 */
package schema

import analytics.events.EventBase

class IdentityFields : EventBase(
    /*path = */"pap_schema.identity_fields",
    /*allowed = */listOf("active"),
    /*ignore_unknown = */true
)
