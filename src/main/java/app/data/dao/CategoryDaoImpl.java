package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.welbera.dataprovider.models.Category;

import ce.h0_2;
import h1.a0_2;
import h1.g_2;
import h1.u_2;
import k1.b_2;
import k1.c_2;
import m1.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Category DAO: observed queries re-run when the tables they list change, and one-shot calls run
 * through the database helper.
 */
public final class CategoryDaoImpl extends CategoryDao {
  public final u_2 database;

  public final CategoryInsertAdapter insertAdapter;

  public final CategoryUpdateAdapter updateAdapter;

  public CategoryDaoImpl(u_2 _database) {
    this.database = _database;
    this.insertAdapter = new CategoryInsertAdapter(_database);
    // The delete adapter is created but not kept in a field.
    new CategoryDeleteAdapter(_database);
    this.updateAdapter = new CategoryUpdateAdapter(_database);
  }

  @Override
  public final Object insert(Object entity, ib.d_2 $completion) {
    final Category category = (Category) entity;
    return g_2.c(database, new InsertCategoryCallable(this, category), $completion);
  }


  @Override
  public final h0_2 observeCategoriesByType(String categoryType) {
    final String _sql = "SELECT * FROM Category WHERE categoryType=? ORDER BY categoryOrder";
    final a0_2 _statement = a0_2.a_2.a(1, _sql);
    int _argIndex = 1;
    _statement.k(_argIndex, categoryType);
    // The observed tables must include every table the SQL reads, or changes to that table will
    // not trigger a re-query.
    return g_2.a(database, new String[] {"Category"}, new CategoriesByTypeQuery(this, _statement));
  }

  @Override
  public final h0_2 observeCategoriesByName(String categoryType) {
    final String _sql = "SELECT * FROM Category WHERE categoryType=? And locked=0 ORDER BY categoryOrder";
    final a0_2 _statement = a0_2.a_2.a(1, _sql);
    _statement.k(1, categoryType);
    return g_2.a(database, new String[] {"Category"}, new UnlockedCategoriesByTypeQuery(this, _statement));
  }

  @Override
  public final h0_2 observeAllCategories() {
    // GROUP BY removes the duplicates that the join produces when a category has several archived
    // channels.
    final String _sql = "SELECT Category.* FROM Category JOIN Channel ON Category.categoryId = Channel.categoryId WHERE Channel.tvArchive != 0 GROUP BY Category.categoryId";
    final a0_2 _statement = a0_2.a_2.a(0, _sql);
    return g_2.a(database, new String[] {"Category", "Channel"}, new ArchivedCategoriesQuery(this, _statement));
  }

  @Override
  public final h0_2 observeUnlockedCategories() {
    final String _sql = "SELECT Category.* FROM Category JOIN Channel ON Category.categoryId = Channel.categoryId WHERE Channel.tvArchive != 0 And locked=0 GROUP BY Category.categoryId";
    final a0_2 _statement = a0_2.a_2.a(0, _sql);
    return g_2.a(database, new String[] {"Category", "Channel"}, new UnlockedArchivedCategoriesQuery(this, _statement));
  }



  @Override
  public final Object getCategoryIdsByType(String categoryType, ib.d_2<? super List<Integer>> $completion) {
    final String _sql = "SELECT categoryId from Category WHERE categoryType=?";
    final a0_2 _statement = a0_2.a_2.a(1, _sql);
    int _argIndex = 1;
    _statement.k(_argIndex, categoryType);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The cancellation signal lets the query stop if the caller's coroutine is cancelled.
    return g_2.b(database, _cancellationSignal, new Callable() {
      @Override
      public final Object call() {
        final Cursor _cursor = b_2.b(database, _statement);
        try {
          final ArrayList<Integer> _result = new ArrayList(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            // Reads column 0 because only categoryId is selected, and a NULL id stays null in the
            // list.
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
          // This one-shot statement is released right after use, unlike the observed queries,
          // which wait for collection.
          _statement.r();
        }
      }


    }, $completion);
  }

  @Override
  public final h0_2 observeCategoryCount() {
    // Counts only channels whose categoryId matches, so live categories with no channels are left
    // out.
    final String _sql = "\n"
            + "        SELECT Category.* FROM Category WHERE categoryType='live' AND \n"
            + "        (SELECT COUNT(*) FROM Channel WHERE Channel.categoryId=Category.categoryId)>0 \n"
            + "        ORDER BY categoryOrder\n"
            + "    ";
    final a0_2 _statement = a0_2.a_2.a(0, _sql);
    return g_2.a(database, new String[] {"Category", "Channel"}, new LiveCategoriesQuery(this, _statement));
  }

  @Override
  public final Object insertAll(List categories,
      ib.d_2 $completion) {
    return g_2.c(database, new InsertCategoriesCallable(this, categories), $completion);
  }

  @Override
  public final Object upsertCategory(Category category,
      ib.d_2 $completion) {
    return g_2.c(database, () -> {
      database.beginTransaction();
      try {
        // The update adapter only updates an existing row and never inserts one, whatever the
        // method name says.
        updateAdapter.handle(category);
        database.setTransactionSuccessful();
        return eb.p_2.a;
      } finally {
        database.endTransaction();
      }
    }, $completion);
  }

  @Override
  public final Object deleteByIdsAndType(java.util.List<Integer> ids, String type,
      ib.d_2<? super eb.p_2> $completion) {
    return g_2.c(database, () -> {
      final StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("DELETE FROM Category WHERE categoryType=");
      _stringBuilder.append("?");
      _stringBuilder.append(" AND categoryId IN (");
      // One placeholder is written per id, so an empty list produces IN (), which matches no rows.
      final int _inputSize = ids.size();
      c_2.a(_inputSize, _stringBuilder);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final f_2 _stmt = database.compileStatement(_sql);
      int _argIndex = 1;
      // A null type is bound as SQL NULL, and categoryType=NULL never matches, so no rows are
      // deleted.
      if (type == null) {
        _stmt.S(_argIndex);
      } else {
        _stmt.k(_argIndex, type);
      }
      // Parameter 1 is the type, so the ids are bound starting at index 2 in list order.
      _argIndex = 2;
      for (Integer _item : ids) {
        if (_item == null) {
          _stmt.S(_argIndex);
        } else {
          _stmt.t(_argIndex, _item.intValue());
        }
        _argIndex ++;
      }
      // The statement is compiled and bound before the transaction starts, and only the execute
      // step runs inside it.
      database.beginTransaction();
      try {
        _stmt.l();
        database.setTransactionSuccessful();
        return eb.p_2.a;
      } finally {
        database.endTransaction();
      }
    }, $completion);
  }
}
