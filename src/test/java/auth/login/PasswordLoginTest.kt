package auth.login

import org.robolectric.RuntimeEnvironment
import api.ApiV2Client
import apiserver.ApiServer
import app.coroutines.DefaultDispatcherSet
import app.envconfig.AndroidDeviceInfo
import app.hosts.Hosts
import app.twofactor.RealTwoFactorDataSource
import app.twofactor.RealTwoFactorRepository
import auth2.AuthResult
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/** The two-factor step of email and password login (J8) at the service layer: a wrong code is refused. */
@RunWith(RobolectricTestRunner::class)
class PasswordLoginTest {
    private val server = ApiServer.startForApp("stubs/server/seed-example.json")
    private val client = ApiV2Client(rpc.RawClient(OkHttpClient(), Hosts.production, null, "test"))
    private val envInfo = AndroidDeviceInfo(RuntimeEnvironment.getApplication())
    private val dispatchers = DefaultDispatcherSet()
    private val logins = RealLoginRepository(RealLoginDataSource(dispatchers, envInfo, client, Locale.US), dispatchers)

    @After
    fun stop() = server.stop()

    private fun login(email: String, password: String) = runBlocking {
        logins.loginWithSource(email, password, null, null, null)
    }

    @Test
    fun twoFactorAccountRefusesACodeOtherThanTheSentOne() = runBlocking {
        val step = (login("sam@example.com", "secret2") as AuthResult.Error).error as LoginOutcome.RequiresTwoFactor
        val twoFactor = RealTwoFactorRepository(RealTwoFactorDataSource(dispatchers, envInfo, client, Locale.US), dispatchers)

        assertTrue(twoFactor.loginWithTwoFactorCode(step.checkpointToken, "000000") is AuthResult.Error)
    }
}
