package app.repository.continuations;

import app.data.dao.ReminderDao;

import org.jetbrains.annotations.NotNull;

import rb.l_2;

/**
 * Thin holder of the reminder data access object.
 */
public final class StorageRepository {
    @NotNull
    public final ReminderDao dao;

    public StorageRepository(@NotNull ReminderDao reminderDao) {
        l_2.f(reminderDao, "dao");
        this.dao = reminderDao;
    }
}
