/*
 * Reads the Play install referrer once per app scope and gives every caller the same result. The
 * first fetchReferrerData call builds a client and starts a connection. When setup finishes, the
 * listener runs onSetupFinished, which completes the shared deferred with referrer data or null
 * and then ends the connection. A disconnect before completion also yields null. Callers suspend
 * on the deferred, and once it is completed, later calls return its value without connecting
 * again.
 */
package app.inject2

import android.content.Context
import android.os.RemoteException
import app.installreferrer.InstallReferrerData
import app.installreferrer.InstallReferrerSource
import app.scope.AppScope
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import kotlinx.coroutines.CompletableDeferred

@SingleIn(AppScope::class)
internal class InstallReferrerFetcher constructor(
    private val context: Context
) : InstallReferrerSource {

    /**
     * Holds the single result. CompletableDeferred.complete returns false once the deferred is
     * completed, so any later completion attempt is ignored.
     */
    val deferred: CompletableDeferred<InstallReferrerData?> =
        CompletableDeferred<InstallReferrerData?>()

    private val listener: InstallReferrerStateListener = object : InstallReferrerStateListener {
        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            onSetupFinished(client, responseCode)
        }

        override fun onInstallReferrerServiceDisconnected() {
            if (!deferred.isCompleted) {
                deferred.complete(null)
            }
        }
    }

    /**
     * Assigned in fetchReferrerData before startConnection, because the listener reads it when
     * setup finishes.
     */
    lateinit var client: InstallReferrerClient

    override suspend fun fetchReferrerData(): InstallReferrerData? {
        if (!deferred.isCompleted) {
            try {
                client = InstallReferrerClient.newBuilder(context).build()
                client.startConnection(listener)
            } catch (e: Exception) {
                // Without a working referrer service there is no referrer data.
                deferred.complete(null)
            }
        }
        // Suspends until the listener or the catch block completes the deferred, so an error
        // during setup returns null instead of leaving the caller waiting.
        return deferred.await()
    }

    fun onSetupFinished(client: InstallReferrerClient, responseCode: Int) {
        when (responseCode) {
            InstallReferrerResponse.OK -> {
                // A RemoteException while reading the details is treated like missing data and
                // yields null.
                val response: ReferrerDetails? = try {
                    client.installReferrer
                } catch (e: RemoteException) {
                    null
                }
                val installReferrerData = if (response != null) {
                    InstallReferrerData(
                        installVersion = response.installVersion,
                        installReferrer = response.installReferrer,
                        googlePlayInstantParam = response.googlePlayInstantParam,
                        referrerClickTimestampSeconds = response.referrerClickTimestampSeconds,
                        installBeginTimestampSeconds = response.installBeginTimestampSeconds,
                        referrerClickTimestampServerSeconds = response.referrerClickTimestampServerSeconds,
                        installBeginTimestampServerSeconds = response.installBeginTimestampServerSeconds
                    )
                } else {
                    null
                }
                deferred.complete(installReferrerData)
            }

            else -> {
                deferred.complete(null)
            }
        }
        // Runs after every response code, so the connection is closed as soon as the outcome is
        // known.
        client.endConnection()
    }
}
