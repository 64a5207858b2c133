package com.welbera.recording

import androidx.paging.DataSource
import com.welbera.recording.db.Recording
import com.welbera.recording.db.RecordingDao
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The recordings of [com.welbera.recording.db.RecDatabase] as the guide and the recordings screen
 * read them, over the database's `recordingDao()` (from Java:
 * `new RecordingRepository(RecDatabase.Companion.getDatabase(context).recordingDao())`).
 * Scheduling, stopping and status changes go through [RecordingService], which writes the same table.
 */
class RecordingRepository(private val dao: RecordingDao) {

    /**
     * Every recording, whatever its status, for the paged list of the recordings screen.
     */
    fun all(): DataSource.Factory<Int, Recording> = dao.all()

    /**
     * The recording stored under a program's id, or null when that program was never scheduled.
     */
    suspend fun get(id: Int): Recording? = dao.get(id)

    /**
     * Removes the row and the recorded file, if one was written.
     */
    suspend fun delete(recording: Recording) {
        // The row is removed first. File.delete just returns false when no file was written, and
        // it runs on the IO dispatcher because it touches the disk.
        dao.delete(recording.id)
        withContext(Dispatchers.IO) { File(recording.path).delete() }
    }
}
