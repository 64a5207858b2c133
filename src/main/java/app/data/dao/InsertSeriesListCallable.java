/*
 * Inserts a collection of Series in one transaction through the owner's insert adapter and returns
 * Unit. If the adapter throws partway, endTransaction rolls back the whole batch.
 */
package app.data.dao;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertSeriesListCallable  implements Callable {
  public final SeriesDaoImpl owner;
  public final Collection items;
  @Override
  public final Object call() {
    owner.database.beginTransaction();
    try {
      owner.insertAdapter.insert(items);
      owner.database.setTransactionSuccessful();
      return kotlin.Unit.INSTANCE;
    } finally {
      owner.database.endTransaction();
    }
  }

  public InsertSeriesListCallable(SeriesDaoImpl owner, List items) {
    this.owner = owner;
    this.items = items;
  }
}
