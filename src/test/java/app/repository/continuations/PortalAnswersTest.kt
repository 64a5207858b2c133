package app.repository.continuations

import androidx.test.core.app.ApplicationProvider
import app.common.AuthStatus
import app.data.dao.AuthResult
import com.welbera.dataprovider.models.AccessToken
import com.welbera.dataprovider.models.User
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The encrypted envelope, its fallback, and the account status of a login. */
@RunWith(RobolectricTestRunner::class)
class PortalAnswersTest {
    private lateinit var app: PortalApp

    @Before
    fun setUp() {
        app = PortalApp(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() = app.close()

    @Test
    fun anAnswerThatIsNotTheEnvelopeIsPassedOnAsItIsWithoutAskingAgain() {
        // The interceptor is added on a copy of the client, so app.client stays as it was.
        val client = app.client.newBuilder().addInterceptor(app.encryptedResponseInterceptor).build()
        val before = app.server.requestCount()
        // The stream path returns raw media bytes, not the encrypted envelope.
        val url = app.server.baseUrl().replace("/service/", "/live/demo/demo1234/101.ts")

        val body = client.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }

        // The body's first four bytes are still "RIFF", so the answer was passed on unchanged.
        assertEquals("RIFF", String(body, 0, 4))
        // Exactly one request was made: the interceptor did not ask again.
        assertEquals(before + 1, app.server.requestCount())
    }

    @Test
    fun loginAnswersExpiredUntilTheAccountIsMadeActive() = runBlocking {
        val aes = app.aes
        // The app id and the credentials are sent encrypted with the same AES.
        val auth = app.apiConfig(aes.encrypt("app-1"))

        val expired = LoginCoroutine(auth, aes.encrypt("demo"), aes.encrypt("demo1234"))
        assertTrue(expired is AuthResult.Expired)
        // An expired login stores no user.
        assertEquals(null, app.settings.getUser())

        // Making the account active is what changes the answer.
        app.server.setActive("subscriber")
        val active = LoginCoroutine(auth, aes.encrypt("subscriber"), aes.encrypt("subscriber1234"))
        assertTrue(active is AuthResult.Active)
        assertEquals("subscriber", app.settings.store.entry(app.settings.userKey).read(User::class)!!.username)
        // A wrong password gives Unauthorized, not Expired.
        assertTrue(LoginCoroutine(auth, aes.encrypt("demo"), aes.encrypt("wrong")) is AuthResult.Unauthorized)
    }

    @Test
    fun theSessionCheckGivesTheAccountStatusAndLogsInAgainWithAStaleToken() = runBlocking {
        val aes = app.aes
        val auth = app.apiConfig(aes.encrypt("app-1"))
        // Before any login there is no token to check.
        assertTrue(auth.authorize() is AuthStatus.NoToken)

        LoginCoroutine(auth, aes.encrypt("demo"), aes.encrypt("demo1234"))
        // After an expired account's login, authorize answers Expired.
        assertTrue(auth.authorize() is AuthStatus.Expired)

        app.server.setActive("subscriber")
        LoginCoroutine(auth, aes.encrypt("subscriber"), aes.encrypt("subscriber1234"))
        // The stored token is overwritten with one the portal does not know.
        app.settings.store.entry(app.settings.tokenKey).put(AccessToken().apply { accessToken = "stale"; tokenType = "Bearer" })
        // The stale token makes authorize log in again, and it returns Active with the stored
        // user.
        val status = auth.authorize()
        assertTrue(status is AuthStatus.Active)
        assertEquals("subscriber", (status as AuthStatus.Active).user.username)
    }
}
