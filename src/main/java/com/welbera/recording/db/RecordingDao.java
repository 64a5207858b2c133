/*
 * Data-access contract for Recording rows. Each method that takes a Continuation is a Kotlin
 * suspend function seen from Java. It returns either the result or a suspension marker, and the
 * real result arrives through the continuation. The two list queries instead return paging
 * factories.
 */
package com.welbera.recording.db;

import androidx.paging.DataSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RecordingDao {

    @Nullable
    Object insert(@NotNull Recording item, @NotNull Continuation<? super Long> continuation);

    @Nullable
    Object update(@NotNull Recording item, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object delete(@NotNull Recording item, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object delete(int id, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object updateStatus(int id, @NotNull String status, @NotNull Continuation<? super Unit> continuation);

    /**
     * Sets one status on every id in the array with a single statement.
     */
    @Nullable
    Object updateStatus(@NotNull long[] id, @NotNull String status, @NotNull Continuation<? super Unit> continuation);

    /**
     * The factory creates data sources that page through the rows and reload when the table
     * changes.
     */
    @NotNull
    DataSource.Factory<Integer, Recording> all();

    @NotNull
    DataSource.Factory<Integer, Recording> getCompleted();

    @Nullable
    Object get(int id, @NotNull Continuation<? super Recording> continuation);
}
