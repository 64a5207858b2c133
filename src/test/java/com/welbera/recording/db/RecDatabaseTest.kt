package com.welbera.recording.db

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The recordings database, opened as the app opens it, stores recordings and their status. */
@RunWith(RobolectricTestRunner::class)
class RecDatabaseTest {
    /**
     * Runs on Dispatchers.IO because the database is opened as the app opens it, and Room refuses
     * main-thread queries unless the builder allows them.
     */
    @Test
    fun recordingsAreStoredUpdatedAndDeleted() = runBlocking<Unit>(Dispatchers.IO) {
        // Kotlin reads RecDatabase.Companion as the nested class, so the Java companion field is fetched by name
        val companion = RecDatabase::class.java.getField("Companion").get(null) as RecDatabase.Companion
        val db = companion.getDatabase(ApplicationProvider.getApplicationContext())
        val dao = db.recordingDao()
        // Id 0 leaves the key to Room, and insert returns the new row id as a Long.
        val id = (dao.insert(Recording(0, "Match", "http://tv/1.ts", "/rec/match.ts", 5_400_000, 1_700_000_000_000, "scheduled")) as Long).toInt()
        dao.insert(Recording(0, "News", "http://tv/2.ts", "/rec/news.ts", 1_800_000, 1_700_000_100_000, "scheduled"))
        dao.updateStatus(id, "completed")
        // Equality covers every field, so this also checks that nothing but the status changed.
        assertEquals(Recording(id, "Match", "http://tv/1.ts", "/rec/match.ts", 5_400_000, 1_700_000_000_000, "completed"), dao.get(id))
        dao.delete(id)
        assertNull(dao.get(id))
        db.close()
    }
}
