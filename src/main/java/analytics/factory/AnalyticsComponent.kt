/*
 * Marks the analytics component type as a SinkHolder, adding no members of its own.
 */
package analytics.factory

import analytics.events.SinkHolder

interface AnalyticsComponent : SinkHolder
