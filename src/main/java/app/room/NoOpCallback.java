/*
 * Declares an abstract SupportSQLiteStatement type with no members of its own.
 */
package app.room;

public abstract class NoOpCallback implements androidx.sqlite.db.SupportSQLiteStatement {
}
