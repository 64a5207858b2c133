/*
 * Supplies Room with the update statement for Category. It binds the six columns to the SET list
 * and then binds the id again as the WHERE key.
 */
package app.data.dao;

import com.welbera.dataprovider.models.Category;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CategoryUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  public CategoryUpdateAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    // UPDATE OR ABORT cancels the statement when it hits a constraint conflict.
    return "UPDATE OR ABORT `Category` SET `categoryId` = ?,`categoryName` = ?,`parentId` = ?,`locked` = ?,`categoryType` = ?,`categoryOrder` = ? WHERE `categoryId` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object value) {
    final Category entity = (Category) value;
    statement.bindLong(1, entity.getCategoryId());
    if (entity.getCategoryName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getCategoryName());
    }
    statement.bindLong(3, entity.getParentId());
    // As in the insert adapter, locked is written as 1 or 0.
    final int _tmp = entity.isLocked() ? 1 : 0;
    statement.bindLong(4, _tmp);
    if (entity.getCategoryType() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getCategoryType());
    }
    statement.bindLong(6, entity.getCategoryOrder());
    // Parameter 7 is the WHERE key and holds the same id as parameter 1, so the matching row is
    // found by the entity's id and its categoryId stays unchanged.
    statement.bindLong(7, entity.getCategoryId());
  }
}
