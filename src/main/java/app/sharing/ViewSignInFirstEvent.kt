/*
 * Analytics event hs_shared_to.view_sign_in_first, built on EventBase with an empty list and
 * false.
 */
package app.sharing

import analytics.events.EventBase

class ViewSignInFirstEvent : EventBase("hs_shared_to.view_sign_in_first", emptyList(), false)
