/*
 * Runs SSO login on the IO dispatcher, one instance per AppScope. Each login call passes the
 * account source, username and optional password to checkSsoState.
 */
package sso2

import app.coroutines.DispatcherSet
import app.coroutines.context.contextElementFor
import app.scope.AppScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

@SingleIn(AppScope::class)
class SsoLoginRepositoryImpl(
    private val stateDataSource: SsoAccountSource,
    dispatchers: DispatcherSet
) : SsoLoginSource {
    /**
     * Combines the IO dispatcher with a context element for this repository, built once and reused
     * by every login.
     */
    private val context: CoroutineContext = dispatchers.io + contextElementFor(this)

    override suspend fun login(username: String, password: String?) = withContext(context) {
        checkSsoState(stateDataSource, username, password)
    }
}
