/*
 * Wraps the remote API together with local DAOs, a cipher and Gson, so that the top-level
 * functions in this package reach all of them through one object. Each outbound call here first
 * runs checkSettings, and results come back as success flags or payloads.
 */
package app.repository.continuations

import core.AesCipher
import config.AppSettings
import com.google.gson.Gson
import com.welbera.dataprovider.local.DPDatabase
import com.welbera.dataprovider.models.Report
import data.network.ApiService
import data.network.AuthInterceptor

class RemoteRepository(
    settings: AppSettings,
    authInterceptor: AuthInterceptor,
    val api: ApiService,
    db: DPDatabase,
    val aes: AesCipher,
    val gson: Gson
) : BaseRepository(settings, authInterceptor) {
    /**
     * These are public so the sync functions can read and write local rows through this
     * repository.
     */
    val favoriteDao = db.favoriteDao()
    val watchStatusDao = db.movieStatusDao()
    val seriesDao = db.seriesStatusDao()
    val channelDao = db.channelDao()
    suspend fun sendReport(report: Report): Boolean {
        checkSettings()

        // The report is serialized with Gson and encrypted as a whole, and only the response's
        // success flag is returned.
        val data = gson.toJson(report)
        val dataEncrypted = aes.encrypt(data)
        val response = api.sendReport(dataEncrypted)

        return response.success
    }

    suspend fun getMessages() = loadMessages(this)

    suspend fun sendMessage(message: String) = sendMessageBody(this, message)

    /** Marks a message read on the portal; true when it answered with success. */
    suspend fun updateReadStatus(id: Int): Boolean {
        checkSettings()
        return api.markMessageRead(id).success
    }

    suspend fun getEventDates(category: Int) = eventDates(category)

    suspend fun getEventsOnDate(date: java.util.Date, category: Int) = eventsOnDate(date, category)

}
