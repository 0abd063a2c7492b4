/*
 * Analytics event hs_shared_to.share_success, built on EventBase with an empty list and false.
 */
package app.sharing

import analytics.events.EventBase

class ShareSuccessEvent : EventBase("hs_shared_to.share_success", emptyList(), false)
