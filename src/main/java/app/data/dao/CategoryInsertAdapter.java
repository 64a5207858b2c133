/*
 * Supplies Room with the insert statement for Category and binds an entity's six fields to it in
 * column order.
 */
package app.data.dao;

import com.welbera.dataprovider.models.Category;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CategoryInsertAdapter extends EntityInsertionAdapter {
  public CategoryInsertAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    // OR REPLACE means that a row conflicting on a unique key is replaced by the new one instead
    // of making the insert fail.
    return "INSERT OR REPLACE INTO `Category` (`categoryId`,`categoryName`,`parentId`,`locked`,`categoryType`,`categoryOrder`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object value) {
    final Category entity = (Category) value;
    statement.bindLong(1, entity.getCategoryId());
    // Null name and null type are bound as SQL NULL, while the numeric fields are always bound as
    // numbers.
    if (entity.getCategoryName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getCategoryName());
    }
    statement.bindLong(3, entity.getParentId());
    // The boolean locked field is stored as 1 or 0, matching the nonzero check the query classes
    // use when reading it back.
    final int _tmp = entity.isLocked() ? 1 : 0;
    statement.bindLong(4, _tmp);
    if (entity.getCategoryType() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getCategoryType());
    }
    statement.bindLong(6, entity.getCategoryOrder());
  }
}
