/*
 * Builds the application fields of an event for the pap_schema.application_fields path. Each
 * setter writes its argument through putValue as a string, under its own fixed snake_case key.
 */
package schema

import analytics.events.EventBase

class ApplicationFields : EventBase(
    /*path = */"pap_schema.application_fields",
    /*allowed = */listOf("active"),
    /*ignore_unknown = */true
) {
    fun setBuildChannel(buildChannel: String) {
        val key: String? = "build_channel"
        val value: Any? = buildChannel
        // Calling toString on a String leaves the text unchanged, so the key holds the argument
        // exactly as given.
        putValue(key, value.toString())
    }
    fun setBuildVersion(buildVersion: String) {
        val key: String? = "build_version"
        val value: Any? = buildVersion
        putValue(key, value.toString())
    }
    fun setProductName(productName: String) {
        val key: String? = "product_name"
        val value: Any? = productName
        putValue(key, value.toString())
    }
}
