package com.dropbox.common.skeleton.core

import analytics.events.AnalyticsEvent
import analytics.events.EventSink

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock

import app.tasks.PriorityTask

/**
 * This class provides basic monitoring based on the user's system date and time changing.
 * Each change is logged as an "app.time_changed" event carrying the drift between the
 * wall clock and the elapsed realtime clock since the last observed change.
 */
class RealActionTimeChangedMonitor(private val context: Context, private val analyticsLogger: EventSink): PriorityTask {
    private var _wallClockBase = System.currentTimeMillis()
    private var _elapsedBase = SystemClock.elapsedRealtime()

    override fun run() {
        val intentFilter = IntentFilter(Intent.ACTION_TIME_CHANGED)
        val broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                val current = SystemClock.elapsedRealtime()
                val elapsed = current - _elapsedBase
                // Drift is the wall-clock change minus the elapsed-realtime change since the last
                // base. For example, 60000 ms on the wall clock against 1000 ms elapsed gives
                // 59000, a jump of about 59 s forward.
                val drift = (System.currentTimeMillis() - _wallClockBase) - elapsed
                val event = AnalyticsEvent.forEvent("app.time_changed")
                event.addDrift(drift)
                analyticsLogger.setListener(event)
                // Both bases are reset after logging, so the next event measures drift only since
                // this change.
                _wallClockBase = System.currentTimeMillis()
                _elapsedBase = SystemClock.elapsedRealtime()
            }
        }
        context.registerReceiver(broadcastReceiver, intentFilter)
    }
}
