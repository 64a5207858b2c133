/*
 * Declares two suspend-style Reminder operations beyond those of TransactionalDao: one returns a
 * list of reminders, the other deletes rows, and each reports through its continuation.
 */
package app.data.dao;

import com.welbera.dataprovider.models.Reminder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ReminderDao extends TransactionalDao<Reminder> {
    @Nullable
    public abstract Object getUpcomingReminders(@NotNull Continuation<? super List<Reminder>> continuation);

    @Nullable
    public abstract Object deleteExpired(@NotNull Continuation<? super Unit> continuation);
}
