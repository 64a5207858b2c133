package app.repository.continuations

import androidx.test.core.app.ApplicationProvider
import com.welbera.dataprovider.models.Report
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Chat messages and problem reports reach the portal encrypted and are read back. */
@RunWith(RobolectricTestRunner::class)
class MessagesAndReportsTest {
    private lateinit var app: PortalApp

    @Before
    fun setUp() {
        app = PortalApp(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() = app.close()

    @Test
    fun aSentMessageAndAReportAreStoredByThePortal() = runBlocking {
        val remote = app.remoteRepository()
        // The count is taken first because the portal may already hold messages.
        val before = remote.getMessages().size

        assertTrue(remote.sendMessage("The picture freezes") != null)
        assertEquals(before + 1, remote.getMessages().size)
        // The portal's last stored message is the text just sent, read back as plain text.
        assertEquals("The picture freezes", app.server.messages().last().get("message").asString)
        assertTrue(remote.updateReadStatus(1))
        assertTrue(app.server.isRead("1"))

        assertTrue(remote.sendReport(Report(201, "movie", "No sound")))
        val report = app.server.reports().last().asJsonObject
        assertEquals("No sound", report.get("message").asString)
        // The report's id is the movie id given to Report.
        assertEquals(201, report.get("id").asInt)
    }
}
