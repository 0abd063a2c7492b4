/*
 * Contract for anything that takes an analytics EventBase and handles it.
 */
package provider

import analytics.events.EventBase

interface RequestConfigurer {
    fun configure(event: EventBase)
}
