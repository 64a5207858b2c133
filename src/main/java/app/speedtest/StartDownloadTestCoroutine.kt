/*
 * Runs a download measurement on the IO dispatcher and forwards its reports to the view model. A
 * listener registered first posts each report's b value as a TestResult tagged 3 from a and 2 from
 * c, and passes b's argument straight to completionEvent. The IO block then calls f(150), sets
 * h.u, makes sure h.x holds a usable scheduled executor, arms h_2 for 15000 ms and calls D last.
 */
package app.speedtest

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import qa.f_2
import qa.g_2
import qa.h_2
import ra.b_2
import sa.a_2

class StartDownloadTestCoroutine(private val viewModel: SpeedTestViewModel) {
    suspend fun invoke() {
        val speedTest = g_2()
        speedTest.d.add(object : b_2 {
            override fun a(report: f_2) {
                // postValue can be called from any thread, unlike setValue, which needs the main
                // thread.
                viewModel.downloadResult.postValue(SpeedTestViewModel.TestResult(report.b.toFloat(), 3))
            }

            override fun b(se: a_2?) {
                viewModel.completionEvent.postValue(se)
            }

            override fun c(report: f_2) {
                viewModel.downloadResult.postValue(
                    SpeedTestViewModel.TestResult(
                        report.b.toFloat(),
                        2
                    )
                )
            }
        })
        withContext(Dispatchers.IO) {
            speedTest.f(150)
            val task = speedTest.h
            task.u = true
            val executor = task.x
            if (executor == null || executor.isShutdown) {
                // Scheduling on a shut-down executor throws RejectedExecutionException, so a new
                // single-thread pool replaces a null or shut-down one.
                task.x = Executors.newScheduledThreadPool(1)
            }
            // Runs once the 15 second test window is over
            speedTest.h.x.schedule(h_2(speedTest), 15000, TimeUnit.MILLISECONDS)
            val reportInterval = speedTest.i
            if (reportInterval != -1 && !speedTest.h.u) {
                speedTest.f(reportInterval)
                speedTest.h.u = true
            }
            // This call comes after the 15000 ms task is scheduled, so that window starts just
            // before it.
            speedTest.h.D("https://server.example/speed/garbage.php")
        }
    }
}
