package app.repository.continuations

import app.util.AesCipher
import app.util.AppSettings
import com.google.gson.Gson
import com.welbera.dataprovider.local.DPDatabase
import com.welbera.dataprovider.models.Report
import data.network.ApiService
import data.network.AuthInterceptor

/**
 * checkSettings runs before every remote request, both here and in the top-level helper functions.
 */
class RemoteRepository(
    settings: AppSettings,
    authInterceptor: AuthInterceptor,
    val api: ApiService,
    db: DPDatabase,
    val aes: AesCipher,
    val gson: Gson
) : BaseRepository(settings, authInterceptor) {
    /**
     * The DAOs are fetched once at construction and exposed for those helper functions.
     */
    val favoriteDao = db.favoriteDao()
    val watchStatusDao = db.movieStatusDao()
    val seriesDao = db.seriesStatusDao()
    val channelDao = db.channelDao()
    suspend fun report(report: Report): Boolean {
        checkSettings()

        // The report goes out as encrypted JSON, and only the success flag is returned.
        val data = gson.toJson(report)
        val dataEncrypted = aes.encrypt(data)
        val response = api.sendReport(dataEncrypted)

        return response.success
    }

}
