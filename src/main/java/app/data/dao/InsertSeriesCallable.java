/*
 * Inserts one Series through the owner's insert adapter inside a transaction and returns the row
 * id the adapter reports. If the insert throws, endTransaction in finally rolls back.
 */
package app.data.dao;

import com.welbera.dataprovider.models.Series;

import java.util.concurrent.Callable;

public final class InsertSeriesCallable  implements Callable {
  public final SeriesDaoImpl owner;
  public final Series series;
  @Override
  public final Object call() {
    owner.database.beginTransaction();
    try {
      final long _result = owner.insertAdapter.insertAndReturnId(series);
      owner.database.setTransactionSuccessful();
      return _result;
    } finally {
      owner.database.endTransaction();
    }
  }

  public InsertSeriesCallable(SeriesDaoImpl owner, Series series) {
    this.owner = owner;
    this.series = series;
  }
}
