/*
 * Owns a Play Billing connection and fans purchase updates out to registered listeners. A
 * ConnectionManager is handed openConnection and closeConnection as callbacks, and
 * scheduleOperation passes it work that needs a connected client. Client updates arrive in
 * onPurchasesUpdated, which picks each listener's callback by the response code and the listener's
 * subtype.
 */
package billing

import android.annotation.SuppressLint
import android.content.Context
import app.logging.Logger2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

@SuppressLint(value = ["SyntheticAccessor"])
class BillingManager(context: Context) {
    private val clientBuilder: (Context, PurchasesUpdatedListener) -> BillingClient = BillingClientFactory
    private val appContext: Context = context.applicationContext
    /**
     * Guarded by its own monitor in every access, so adds, removes and dispatch from different
     * threads do not interleave.
     */
    private val listeners = ArrayList<PurchaseListener>()
    private val connectionManager = ConnectionManager(
        this::openConnection,
        this::closeConnection
    )

    private fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        Logger2.Dispatcher.logInfo(
            "GooglePlayBill",
            "Updated billing ${billingResult.responseCode} ${billingResult.debugMessage} $purchases",
            null
        )
        // On OK, an ErrorListener gets the purchases, or an empty list when null. An InAppListener
        // gets the purchases if present, otherwise the raw result. A listener of neither subtype
        // gets nothing.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            synchronized(this.listeners) {
                // Iterates a snapshot, so a listener that adds or removes listeners from its
                // callback does not disturb the loop; the monitor is reentrant, so doing that on
                // the same thread does not deadlock.
                val listenersCopy = this.listeners.toList()
                var i = 0
                while (true) {
                    if (i >= listenersCopy.size) break
                    val listener = listenersCopy[i]
                    if (listener is ErrorListener) {
                        listener.onPurchasesReceived(purchases ?: emptyList())
                    } else if (listener is InAppListener) {
                        if (purchases != null) {
                            listener.onPurchasesReceived(purchases)
                        } else {
                            listener.onBillingResult(billingResult)
                        }
                    }
                    i++
                }
            }
        } else {
            // Any non-OK code reaches every listener as the raw result, whatever its subtype.
            synchronized(this.listeners) {
                val listenersCopy = this.listeners.toList()
                var i = 0
                while (true) {
                    if (i >= listenersCopy.size) break
                    listenersCopy[i].onBillingResult(billingResult)
                    i++
                }
            }
        }
    }

    fun addListener(listener: PurchaseListener) {
        synchronized(this.listeners) {
            this.listeners.add(listener)
        }
    }

    fun scheduleOperation(action: BillingClient.(() -> Unit) -> Unit) {
        connectionManager.setConnectionAction(action)
    }

    fun removeListener(listener: PurchaseListener) {
        synchronized(this.listeners) {
            this.listeners.remove(listener)
        }
    }

    /**
     * Builds a new client for each connection and routes its updates into onPurchasesUpdated.
     * onConnected receives the client once setup finishes, whatever the setup response code is.
     */
    private fun openConnection(onConnected: (BillingClient) -> Unit) {
        val listener = PurchasesUpdatedListener { billingResult, purchases ->
            onPurchasesUpdated(billingResult, purchases)
        }
        val client = clientBuilder(appContext, listener)
        Logger2.Dispatcher.logInfo(
            "GooglePlayBill",
            "Starting connection",
            null
        )
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                onConnected(client)
            }

            // A lost service is only reported to the connection manager; nothing here reconnects.
            override fun onBillingServiceDisconnected() {
                connectionManager.onDisconnected()
            }
        })
    }

    private fun closeConnection(client: BillingClient) {
        Logger2.Dispatcher.logInfo(
            "GooglePlayBill",
            "Closing connection connection",
            null
        )
        client.endConnection()
    }

    interface ErrorListener : PurchaseListener
    interface InAppListener : PurchaseListener

    interface PurchaseListener {
        fun onBillingResult(result: BillingResult)
        fun onPurchasesReceived(purchases: List<Purchase>)
    }
}
