/*
 * A repository over the reminder DAO with two suspend-style calls. Each forwards the caller's
 * continuation to one DAO method and returns its value as is, catching nothing, so a DAO exception
 * reaches the caller.
 */
package app.repository.continuations;

import app.data.dao.ReminderDao;

import com.welbera.dataprovider.models.Reminder;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class StorageRepository {
    @NotNull
    public final ReminderDao dao;

    public StorageRepository(@NotNull ReminderDao reminderDao) {
        Intrinsics.checkNotNullParameter(reminderDao, "dao");
        this.dao = reminderDao;
    }

    /** Drops the reminders whose programme has ended. */
    @Nullable
    public final Object clearReminders(@NotNull Continuation<? super Unit> continuation) {
        return this.dao.deleteExpired(continuation);
    }

    /** The reminders whose programme has not started yet. */
    public final Object loadReminders(@NotNull Continuation<? super List<Reminder>> continuation) {
        return this.dao.getUpcomingReminders(continuation);
    }
}
