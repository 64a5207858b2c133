/*
 * Maps the rows of a category query to Category objects for
 * CategoryDaoImpl.observeCategoriesByName, whose statement selects unlocked categories of one type
 * in categoryOrder. The Flow calls call again after each change to the Category table, and each
 * run queries owner.database, builds a new list and closes its cursor. The bound type argument
 * survives between runs because the statement is released only in finalize.
 */
package app.data.dao;

import android.database.Cursor;

import com.welbera.dataprovider.models.Category;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class UnlockedCategoriesByTypeQuery  implements Callable {
  public final CategoryDaoImpl owner;
  public final RoomSQLiteQuery statement;
  @Override
  public final void finalize() {
    // The statement carries the bound categoryType; releasing it in call would drop that binding
    // before the next rerun.
    statement.release();
  }

  @Override
  public final Object call() {
    final Cursor _cursor = DBUtil.query(owner.database, statement, false, null);
    try {
      // These lookups throw if any of the six Category columns is missing from the result.
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
      final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
      final int _cursorIndexOfCategoryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryOrder");
      // The list keeps the cursor order, which here is categoryOrder from the SQL.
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
        // Any nonzero locked value maps to true; with the locked=0 filter, rows read here normally
        // give false.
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

  public UnlockedCategoriesByTypeQuery(CategoryDaoImpl owner, RoomSQLiteQuery statement) {
    this.owner = owner;
    this.statement = statement;
  }
}
