package com.welbera.recording.db

/**
 * One row of the `Recording` table of [RecDatabase] (see the DDL in RecDatabase_Impl): an id of 0
 * lets SQLite assign the next AUTOINCREMENT id on insert. Status is one of "scheduled", "running",
 * "completed", "canceled"; duration and startTime are in milliseconds.
 */
data class Recording(
    val id: Int,
    val title: String,
    val url: String,
    val path: String,
    val duration: Long,
    val startTime: Long,
    val status: String,
)
