package billing

import com.android.billingclient.api.BillingClient

/**
 * Runs the billing operations given to it one after another on a connected client. The first operation
 * opens a connection; when the last one queued has completed, the connection is closed. A disconnect
 * drops the client, so the next operation connects again.
 */
internal class ConnectionManager(
    private val openConnection: ((BillingClient) -> Unit) -> Unit,
    private val closeConnection: (BillingClient) -> Unit,
) {
    private val pending = ArrayDeque<(BillingClient, () -> Unit) -> Unit>()
    private var client: BillingClient? = null
    private var connecting = false
    private var running = false

    fun setConnectionAction(action: (BillingClient, () -> Unit) -> Unit) {
        synchronized(this) {
            pending.addLast(action)
            if (client == null) {
                if (connecting) return
                connecting = true
            } else if (running) {
                return
            }
        }
        if (client == null) {
            openConnection { connected ->
                synchronized(this) {
                    client = connected
                    connecting = false
                }
                runNext()
            }
        } else {
            runNext()
        }
    }

    private fun runNext() {
        val next: (BillingClient, () -> Unit) -> Unit
        val current: BillingClient
        synchronized(this) {
            val connected = client ?: return
            if (running) return
            val action = pending.removeFirstOrNull()
            if (action == null) {
                client = null
                closeConnection(connected)
                return
            }
            running = true
            next = action
            current = connected
        }
        next(current) {
            synchronized(this) { running = false }
            runNext()
        }
    }

    fun onDisconnected() {
        synchronized(this) {
            client = null
            running = false
        }
    }
}
