package app.client

import app.scope.AppScope
import api.ApiV2Client
import android.annotation.SuppressLint
import app.coroutines.AppCoroutineScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import kotlin.time.Duration.Companion.minutes
import xg.b_2
import xg.i_2
import yg.m_2
import zg.b

@SingleIn(AppScope::class)
class RealMarketingDataSource(
    private val client: ApiV2Client,
    coroutineScope: AppCoroutineScope
) : MarketingDataSource {

    /**
     * Exceptions from the network call are not caught here; RealMarketingRepository catches them.
     */
    @SuppressLint("DropboxApiUncaughtNamedException")
    private val store = m_2(
        b_2.a_2.a { _: Unit -> client.marketing().optOut().canOptOut() },
    ).b(
        i_2.a_2<Unit, Boolean>()
            .c(1L)
            .b(5.minutes)
            .a()
    ).c(coroutineScope).a()

    override suspend fun canOptOut(): Boolean {
        // Unit is the only key, matching the Unit-typed fetch above.
        return store.b(Unit)
    }
}
