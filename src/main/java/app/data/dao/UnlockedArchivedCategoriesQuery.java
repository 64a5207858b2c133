/*
 * Maps the rows of a category query to Category objects each time its Flow reruns.
 * CategoryDaoImpl.observeUnlockedCategories hands over a statement for the join of archive
 * channels that keeps only unlocked categories, and call queries owner.database with it. Because
 * the same statement serves every rerun, the cursor is closed after each run while the statement
 * is released only in finalize.
 */
package app.data.dao;

import android.database.Cursor;

import com.welbera.dataprovider.models.Category;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class UnlockedArchivedCategoriesQuery  implements Callable {
  public final CategoryDaoImpl owner;
  public final RoomSQLiteQuery statement;
  @Override
  public final void finalize() {
    // Releasing here, not in call, keeps the statement usable for every rerun the Flow triggers
    // when Category or Channel changes.
    statement.release();
  }

  @Override
  public final Object call() {
    final Cursor _cursor = DBUtil.query(owner.database, statement, false, null);
    try {
      // getColumnIndexOrThrow fails fast if the query stops returning any of the six Category
      // columns.
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
      final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
      final int _cursorIndexOfCategoryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryOrder");
      // No matching categories give an empty list rather than null.
      final ArrayList  _result = new ArrayList(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Category _item;
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final int _tmpParentId;
        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        final boolean _tmpLocked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLocked);
        // The query already filters on locked=0, but the value is still mapped, with any nonzero
        // value read as true.
        _tmpLocked = _tmp != 0;
        final String _tmpCategoryType;
        if (_cursor.isNull(_cursorIndexOfCategoryType)) {
          _tmpCategoryType = null;
        } else {
          _tmpCategoryType = _cursor.getString(_cursorIndexOfCategoryType);
        }
        final int _tmpCategoryOrder;
        _tmpCategoryOrder = _cursor.getInt(_cursorIndexOfCategoryOrder);
        // Note the argument order: id, parent, order, name, type, locked.
        _item = new Category(_tmpCategoryId,_tmpParentId,_tmpCategoryOrder,_tmpCategoryName,_tmpCategoryType,_tmpLocked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  public UnlockedArchivedCategoriesQuery(CategoryDaoImpl owner, RoomSQLiteQuery statement) {
    this.owner = owner;
    this.statement = statement;
  }
}
