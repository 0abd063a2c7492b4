/*
 * Analytics event hs_shared_to.share_failed, built on EventBase with an empty list and false.
 */
package app.sharing

import analytics.events.EventBase

class ShareFailedEvent : EventBase("hs_shared_to.share_failed", emptyList(), false)
