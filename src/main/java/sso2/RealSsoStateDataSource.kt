/*
 * Looks up a user's SSO state through the API client and caches it in memory in a Store keyed on
 * the username and EMM token. Repeat lookups within the expiry window skip the network call.
 */
package sso2

import android.annotation.SuppressLint
import api.ApiV2Client
import app.auth7.SsoState
import app.coroutines.AppCoroutineScope
import app.scope.AppScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import kotlin.time.Duration.Companion.minutes
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.MemoryPolicy
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.impl.extensions.get

/**
 * [SsoAccountSource] implementation that retrieves and caches [SsoState] by username and EMM token.
 */
@SingleIn(AppScope::class)
class RealSsoStateDataSource(
    private val dbxAppClient: ApiV2Client,
    scope: AppCoroutineScope,
) : SsoAccountSource {

    @SuppressLint("DropboxApiUncaughtNamedException")
    private val stateStore: Store<SsoStateHolder, SsoState> = run {
        // The cache holds at most 10 entries and drops each one five minutes after it is written.
        StoreBuilder.from(
            Fetcher.of { input: SsoStateHolder ->
                dbxAppClient.account().checkPasswordlessState(input.username, input.emmToken)
            }
        ).scope(scope).cachePolicy(
            MemoryPolicy.builder<SsoStateHolder, SsoState>()
                .setMaxSize(10)
                .setExpireAfterWrite(5.minutes)
                .build()
        ).build()
    }

    override suspend fun fetchAccount(username: String, emmToken: String?): SsoState {
        return stateStore.get(SsoStateHolder(username, emmToken))
    }

    /**
     * As a data class it compares by value, so the same username with a different or null EMM
     * token is a separate cache entry.
     */
    private data class SsoStateHolder(val username: String, val emmToken: String?)
}
