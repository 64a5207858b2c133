package app.speedtest

import app.util.PingJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartPingCoroutine(private val viewModel: SpeedTestViewModel){
    suspend fun invoke()  {
        val res = withContext(Dispatchers.IO) {
            PingJob("www.google.com")
        } as Double
        // A result of -1.0 is treated as a failed ping and is not posted.
        if (res != -1.0) viewModel.pingResult.postValue(res)
    }
}
