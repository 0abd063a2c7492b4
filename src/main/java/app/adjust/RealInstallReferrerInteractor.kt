/*
 * Sends the install referrer to the tracker at most once, guarded by a persisted flag. execute
 * checks storage first, then fetches referrer data and passes any non-null referrer string, along
 * with the context, to handleReferrer.
 */
package app.adjust

import android.content.Context
import app.action.SuspendAction
import analytics4.AdjustTracker
import app.installreferrer.InstallReferrerSource
import app.scope.AppScope
import app.storage.InstallReferrerStorage
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(AppScope::class)
class RealInstallReferrerInteractor(
    private val context: Context,
    private val adjustManager: AdjustTracker,
    private val installReferrerClient: InstallReferrerSource,
    private val storage: InstallReferrerStorage
) : SuspendAction {

    override suspend fun execute() {
        if (!storage.isReferrerLogged()) {
            installReferrerClient.fetchReferrerData()?.installReferrer?.let {
                adjustManager.handleReferrer(context, it)
            }

            // The flag is set even when no referrer came back, so a missing referrer is not
            // fetched again on later runs.
            storage.markReferrerLogged()
        }
    }
}
