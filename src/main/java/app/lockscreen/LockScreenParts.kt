package app.lockscreen

/** Sends the event that refreshes the lock screen. */
interface LockScreenRefresher

/** Holds the lock screen's stored settings. */
interface LockScreenRepository

/** The outcome of a lock screen request. */
interface LockScreenResult
