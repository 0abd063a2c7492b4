/*
 * Groups the lock screen pieces read together: event sink, refresher, receiver, repository, last
 * result and locked flag.
 */
package app.lockscreen

import analytics.events.EventSink
import com.dropbox.common.lock_screen.LockReceiver

interface LockScreenState {

    val unlockState: EventSink
    val refreshEvent: LockScreenRefresher
    val lockReceiver: LockReceiver
    val repository: LockScreenRepository
    val requestResult: LockScreenResult
    val isLocked: Boolean
}
