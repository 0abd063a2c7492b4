/*
 * Analytics event hs_shared_to.process_share, built on EventBase with an empty list and false.
 */
package app.sharing

import analytics.events.EventBase

class ProcessShareEvent : EventBase("hs_shared_to.process_share", emptyList(), false)
