/*
 * Holds an event sink, a timing source and a master account store as private constructor
 * properties.
 */
package auth.session

import analytics.events.EventSink
import app.devicepolicy.TimingSource
import api.client.MasterAccountStore

class AuthComponents(
  private val eventSink: EventSink,
  private val timingSource: TimingSource,
  private val masterAccountStore: MasterAccountStore
)
