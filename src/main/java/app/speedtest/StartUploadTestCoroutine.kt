/*
 * Runs an upload measurement on the IO dispatcher and posts its reports to uploadResult. Inside
 * the IO block it resets the fields of the g_2 instance's g object and gives it a new list and
 * Timer. It then registers an a_2 on l's listener list, arms a 15000 ms end task and a 150 ms
 * repeating task on that Timer, and calls d with the upload URL last.
 */
package app.speedtest

import java.math.BigDecimal
import java.util.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import qa.a_2
import qa.b_2
import qa.c_2
import qa.f_2
import qa.g_2

class StartUploadTestCoroutine(private val viewModel: SpeedTestViewModel) {
    suspend fun invoke() {
        val speedTest = g_2().apply {
            c = 2
        }
        withContext(Dispatchers.IO) {
            // Callback a posts with tag 3 and b with tag 2; b_2 and c_2 receive this object.
            val ulEventListener = object : ra.a_2 {
                override fun a(report: f_2) {
                    viewModel.uploadResult.postValue(
                        SpeedTestViewModel.TestResult(
                            report.b.toFloat(),
                            3
                        )
                    )
                }

                override fun b(report: f_2) {
                    viewModel.uploadResult.postValue(
                        SpeedTestViewModel.TestResult(
                            report.b.toFloat(),
                            2
                        )
                    )
                }
            }

            // Reset the upload runner's state before starting
            val uploadEngine = speedTest.g
            uploadEngine.h = false
            uploadEngine.j = false
            uploadEngine.d = true
            uploadEngine.k = true
            uploadEngine.g = 0
            uploadEngine.i = BigDecimal.ZERO
            uploadEngine.c = 0L
            uploadEngine.b = false
            uploadEngine.e = 0L
            uploadEngine.a = ArrayList()
            // A cancelled java.util.Timer throws IllegalStateException on any later schedule call,
            // so a new Timer is made before scheduling.
            uploadEngine.m = Timer()
            // l must be a g_2, or the cast on the next line throws ClassCastException; the same
            // a_2 instance is also handed to b_2.
            val uploadListener = a_2(uploadEngine)
            (uploadEngine.l as g_2).d.add(uploadListener)
            uploadEngine.f = 15000
            // Runs once the 15 second test window is over
            uploadEngine.m.schedule(b_2(uploadEngine, uploadListener, ulEventListener), 15000)
            // Reports progress every 150 ms
            uploadEngine.m.scheduleAtFixedRate(c_2(uploadEngine, ulEventListener), 150, 150)
            // d runs after both timer tasks are scheduled, so their delays count from just before
            // it starts.
            uploadEngine.d(100000, "https://server.example/speed/empty.php")
        }
    }
}
