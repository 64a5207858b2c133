package app.repository.continuations;

import app.data.dao.ReminderDao;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Thin holder of the reminder data access object.
 */
public final class StorageRepository {
    @NotNull
    public final ReminderDao dao;

    public StorageRepository(@NotNull ReminderDao reminderDao) {
        Intrinsics.checkNotNullParameter(reminderDao, "dao");
        this.dao = reminderDao;
    }
}
