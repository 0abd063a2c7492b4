package com.dropbox.common.lock_screen

/** Receives the signal that the app is to lock. */
interface LockReceiver
