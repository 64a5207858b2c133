/*
 * Supplies Room with a delete statement for Category rows. Rows are matched only by categoryId, so
 * bind ignores every other field of the entity.
 */
package app.data.dao;

import com.welbera.dataprovider.models.Category;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CategoryDeleteAdapter extends EntityDeletionOrUpdateAdapter {
  public CategoryDeleteAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `Category` WHERE `categoryId` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object value) {
    statement.bindLong(1, ((Category) value).getCategoryId());
  }
}
