/*
 * Implements the category DAO on a Room database. Reads come back either as Flows, which rerun a
 * query whenever the listed tables change, or as one-shot suspend calls. Writes run as suspend
 * calls inside transactions. Each observe method acquires a statement, binds its arguments and
 * hands it to a separate Callable that maps the cursor; that Callable reaches this object's
 * database through its owner reference. Insert and update statements come from adapter objects
 * built once in the constructor.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.welbera.dataprovider.models.Category;

import kotlinx.coroutines.flow.Flow;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CategoryDaoImpl extends CategoryDao {
  /**
   * The query Callables read this field through their owner reference, so it must be set before
   * any of them runs.
   */
  public final RoomDatabase database;

  public final CategoryInsertAdapter insertAdapter;

  public final CategoryUpdateAdapter updateAdapter;

  public CategoryDaoImpl(RoomDatabase _database) {
    this.database = _database;
    // The adapters are built once per DAO, so every write through this instance shares them.
    this.insertAdapter = new CategoryInsertAdapter(_database);
    new CategoryDeleteAdapter(_database);
    this.updateAdapter = new CategoryUpdateAdapter(_database);
  }

  @Override
  public final Object insert(Category entity, kotlin.coroutines.Continuation $completion) {
    final Category category = (Category) entity;
    // The true flag asks Room to run the callable inside a transaction. The returned Object is
    // either the result or the coroutine suspension marker.
    return CoroutinesRoom.execute(database, true, new InsertCategoryCallable(this, category), $completion);
  }


  @Override
  public final Flow observeCategoriesByType(String categoryType) {
    final String _sql = "SELECT * FROM Category WHERE categoryType=? ORDER BY categoryOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // categoryType fills the only placeholder; ORDER BY categoryOrder fixes the order in which
    // each emitted list arrives.
    _statement.bindString(_argIndex, categoryType);
    // Only changes to the Category table make this Flow rerun the query, and every rerun uses the
    // same bound statement.
    return CoroutinesRoom.createFlow(database, false, new String[] {"Category"}, new CategoryLoader(this, _statement));
  }

  @Override
  public final Flow observeCategoriesByName(String categoryType) {
    // This is the same as observeCategoriesByType, except that rows with a nonzero locked value
    // are left out.
    final String _sql = "SELECT * FROM Category WHERE categoryType=? And locked=0 ORDER BY categoryOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, categoryType);
    return CoroutinesRoom.createFlow(database, false, new String[] {"Category"}, new UnlockedCategoriesByTypeQuery(this, _statement));
  }

  @Override
  public final Flow observeAllCategories() {
    // The query keeps only categories that have at least one channel with a nonzero tvArchive.
    // GROUP BY collapses the join, so a category with, say, three such channels still appears
    // once. The SQL sets no row order.
    final String _sql = "SELECT Category.* FROM Category JOIN Channel ON Category.categoryId = Channel.categoryId WHERE Channel.tvArchive != 0 GROUP BY Category.categoryId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both joined tables are observed, so changing a channel's tvArchive value also reruns the
    // query.
    return CoroutinesRoom.createFlow(database, false, new String[] {"Category", "Channel"}, new ArchivedCategoriesQuery(this, _statement));
  }

  @Override
  public final Flow observeUnlockedCategories() {
    // This adds locked=0 to the same join, so locked categories are dropped from the archive list.
    final String _sql = "SELECT Category.* FROM Category JOIN Channel ON Category.categoryId = Channel.categoryId WHERE Channel.tvArchive != 0 And locked=0 GROUP BY Category.categoryId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(database, false, new String[] {"Category", "Channel"}, new UnlockedArchivedCategoriesQuery(this, _statement));
  }



  @Override
  public final Object getCategoryIdsByType(String categoryType, kotlin.coroutines.Continuation<? super List<Integer>> $completion) {
    final String _sql = "SELECT categoryId from Category WHERE categoryType=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, categoryType);
    // The cancellation signal lets Room interrupt the query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable() {
      @Override
      public final Object call() {
        // Column 0 is the only selected column, categoryId.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final ArrayList<Integer> _result = new ArrayList(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            // A NULL id becomes a null element rather than 0.
            if (_cursor.isNull(0)) {
              _item = null;

            } else {
              _item = _cursor.getInt(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released after its single run because this query is not rerun.
          _statement.release();
        }
      }


    }, $completion);
  }

  @Override
  public final Flow observeCategoryCount() {
    // The query selects categories of type live that have at least one channel, in categoryOrder.
    // The newlines and spaces around the SQL text do not change the query.
    final String _sql = "\n"
            + "        SELECT Category.* FROM Category WHERE categoryType='live' AND \n"
            + "        (SELECT COUNT(*) FROM Channel WHERE Channel.categoryId=Category.categoryId)>0 \n"
            + "        ORDER BY categoryOrder\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Category and Channel are both observed, so adding or removing a channel can add or drop a
    // category from the list.
    return CoroutinesRoom.createFlow(database, false, new String[] {"Category", "Channel"}, new CategoryReader(this, _statement));
  }

  @Override
  public final Object insertAll(List categories,
      kotlin.coroutines.Continuation $completion) {
    // All categories go through one transactional callable, so the batch is written as a unit.
    return CoroutinesRoom.execute(database, true, new InsertCategoriesCallable(this, categories), $completion);
  }

  @Override
  public final Object upsertCategory(Category category,
      kotlin.coroutines.Continuation $completion) {
    // The update adapter runs in an explicit transaction, and endTransaction in finally rolls back
    // if handle throws before setTransactionSuccessful. Rows are matched by categoryId, so a
    // category with no stored row is not written.
    return CoroutinesRoom.execute(database, true, () -> {
      database.beginTransaction();
      try {
        updateAdapter.handle(category);
        database.setTransactionSuccessful();
        return kotlin.Unit.INSTANCE;
      } finally {
        database.endTransaction();
      }
    }, $completion);
  }

  @Override
  public final Object deleteByIdsAndType(java.util.List<Integer> ids, String type,
      kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(database, true, () -> {
      // The IN list is built at run time with one placeholder per id. For ids [4, 7] the SQL
      // becomes DELETE FROM Category WHERE categoryType=? AND categoryId IN (?,?), with the type
      // at index 1, 4 at index 2 and 7 at index 3.
      final StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("DELETE FROM Category WHERE categoryType=");
      _stringBuilder.append("?");
      _stringBuilder.append(" AND categoryId IN (");
      final int _inputSize = ids.size();
      // With an empty ids list no placeholders are appended.
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
      int _argIndex = 1;
      // A null type is bound as NULL, and categoryType=NULL is never true in SQL, so no row is
      // deleted.
      if (type == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, type);
      }
      // Id arguments start at index 2 because index 1 holds the type.
      _argIndex = 2;
      for (Integer _item : ids) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item.intValue());
        }
        _argIndex ++;
      }
      database.beginTransaction();
      try {
        // The statement runs once inside its own transaction, so either all matching rows are
        // removed or, on failure, none are.
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
        return kotlin.Unit.INSTANCE;
      } finally {
        database.endTransaction();
      }
    }, $completion);
  }
}
