/*
 * Inserts one Program through the DAO's program insertion adapter inside a transaction and returns
 * the row id that adapter reports.
 */
package app.data.dao;

import com.welbera.dataprovider.models.Program;

import java.util.concurrent.Callable;

public final class ProgramInsert implements Callable<Long> {
    public final Program program;

    public final ProgramDaoImpl dao;

    public ProgramInsert(final ProgramDaoImpl dao, final Program program) {
        this.dao = dao;
        this.program = program;
    }

    @Override
    public final Long call() {
        this.dao.database.beginTransaction();
        try {
            final long insertAndReturnId = this.dao.__insertionAdapterOfProgram.insertAndReturnId(this.program);
            // Reached only when the insert did not throw; the finally block then commits, and
            // otherwise it rolls the insert back.
            this.dao.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
