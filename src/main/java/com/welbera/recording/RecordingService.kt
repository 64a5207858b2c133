package com.welbera.recording

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.welbera.recording.db.RecDatabase
import com.welbera.recording.db.Recording
import com.welbera.recording.db.RecordingDao
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Records a channel's stream into a file for the guide and the recordings screen.
 *
 * [ACTION_SCHEDULE] with the extras `id` (Int), `title`, `url`, `path` (String), `duration` (Long,
 * seconds) and `start` (Long, ms) stores a "scheduled" [Recording] and, at `start` (at once when it
 * is past), copies the bytes of the stream at `url` into `path` until `duration` has elapsed or the
 * stream ends; the row is then "completed", or "failed" on an error. [ACTION_SCHEDULE] with only
 * `id` cancels that recording and removes it. [ACTION_STOP] with `id` and `delete` (Boolean) stops
 * it: with delete the row and its file are removed, otherwise a running recording keeps what was
 * written ("completed") and a scheduled one becomes "canceled". The work runs on the service's
 * coroutine scope, and the service stops itself once no work is left.
 */
class RecordingService : Service() {

    /**
     * Main dispatcher, so recordings and work are only touched on the main thread and need no
     * locking. SupervisorJob keeps one failed job from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * A stream that sends nothing for 30 s makes the read throw, and the recording ends as
     * "failed".
     */
    private val client = OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS).build()
    private lateinit var dao: RecordingDao
    private lateinit var repository: RecordingRepository

    /** The recording job of each recording id, from its scheduling until it ends. */
    private val recordings = HashMap<Int, Job>()

    /** Every unfinished job started by a command; all of them run and complete on the main thread. */
    private val work = HashSet<Job>()
    /**
     * stopSelf(lastStartId) stops the service only when no later start command has arrived since.
     */
    private var lastStartId = 0

    override fun onCreate() {
        super.onCreate()
        // Kotlin reads RecDatabase.Companion as the nested class rather than the Java static field,
        // so a Companion is built directly; it holds no state.
        dao = RecDatabase.Companion(null).getDatabase(this).recordingDao()
        repository = RecordingRepository(dao)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        lastStartId = startId
        val extras = intent?.extras
        // The callers put the id as an Int and the times as Longs; any number is accepted.
        val id = (extras?.get("id") as? Number)?.toInt()
        if (id != null) {
            when {
                intent.action == ACTION_STOP -> launchWork { stop(id, intent.getBooleanExtra("delete", false)) }
                // A schedule command without a url cancels the recording and deletes its row and
                // file.
                intent.action == ACTION_SCHEDULE && !intent.hasExtra("url") -> launchWork { stop(id, true) }
                intent.action == ACTION_SCHEDULE -> {
                    val title = intent.getStringExtra("title")
                    val url = intent.getStringExtra("url")
                    val path = intent.getStringExtra("path")
                    val duration = (extras.get("duration") as? Number)?.toLong()
                    val start = (extras.get("start") as? Number)?.toLong()
                    // When any extra is missing or has the wrong type, the command is ignored.
                    if (title != null && url != null && path != null && duration != null && start != null) {
                        // The table keeps the duration in milliseconds (see Recording).
                        schedule(Recording(id, title, url, path, duration * 1000, start, "scheduled"))
                    }
                }
            }
        }
        // Stops at once when the command started no work.
        if (work.isEmpty()) stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    private fun schedule(recording: Recording) {
        val previous = recordings.remove(recording.id)
        val job = launchWork {
            // The earlier job is cancelled and awaited first, so it cannot write a status over the
            // new row.
            previous?.cancelAndJoin()
            // The insert aborts on an existing id, so a recording scheduled again replaces its row.
            dao.delete(recording.id)
            dao.insert(recording)
            // A start time already past gives a delay of zero or less, which returns at once.
            delay(recording.startTime - System.currentTimeMillis())
            dao.updateStatus(recording.id, "running")
            val status = try {
                record(recording)
                "completed"
            } catch (e: Exception) {
                // A stop or cancel ends the job here without a status; the stop writes its own.
                ensureActive()
                "failed"
            }
            dao.updateStatus(recording.id, status)
        }
        recordings[recording.id] = job
        // Removes the entry only if it still holds this job; a later schedule may have replaced
        // it.
        job.invokeOnCompletion { if (recordings[recording.id] === job) recordings.remove(recording.id) }
    }

    private suspend fun stop(id: Int, delete: Boolean) {
        // Waits for the job to end, so the status read next is the final one.
        recordings.remove(id)?.cancelAndJoin()
        val recording = dao.get(id) ?: return
        when {
            delete -> repository.delete(recording)
            recording.status == "running" -> dao.updateStatus(id, "completed")
            recording.status == "scheduled" -> dao.updateStatus(id, "canceled")
        }
    }

    /** Copies the stream into the recording's file until its duration has elapsed or the stream ends. */
    private suspend fun record(recording: Recording) = withContext(Dispatchers.IO) {
        val file = File(recording.path)
        file.parentFile?.mkdirs()
        // The deadline counts from when recording begins: a duration of 3,600,000 ms stops one
        // hour later.
        val deadline = System.currentTimeMillis() + recording.duration
        val call = client.newCall(Request.Builder().url(recording.url).build())
        // A blocking read does not see the coroutine's cancellation, so the call is cancelled too.
        val handle = coroutineContext.job.invokeOnCompletion { call.cancel() }
        try {
            call.execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code} for ${recording.url}")
                val input = response.body!!.byteStream()
                FileOutputStream(file).use { output ->
                    val buffer = ByteArray(64 * 1024)
                    while (System.currentTimeMillis() < deadline) {
                        // Checked between reads so a stop takes effect even while data keeps
                        // arriving.
                        ensureActive()
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                    }
                }
            }
        } finally {
            handle.dispose()
        }
    }

    private fun launchWork(block: suspend CoroutineScope.() -> Unit): Job {
        // Started lazily so the job is in work, with its completion handler set, before its body
        // can run or finish.
        val job = scope.launch(start = CoroutineStart.LAZY, block = block)
        work += job
        job.invokeOnCompletion {
            work -= job
            // The last finished job stops the service.
            if (work.isEmpty()) stopSelf(lastStartId)
        }
        job.start()
        return job
    }

    companion object {
        const val ACTION_SCHEDULE = "com.welbera.recording.ACTION_SCHEDULE"
        const val ACTION_STOP = "com.welbera.recording.ACTION_STOP"
    }
}
