package app.data.dao;

import com.welbera.dataprovider.models.Category;

import h1.l_2;
import h1.u_2;
import m1.f_2;

/**
 * Binds a Category into a replace-on-conflict insert, so an existing categoryId gets overwritten.
 */
public final class CategoryInsertAdapter extends l_2 {
  public CategoryInsertAdapter(u_2 __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `Category` (`categoryId`,`categoryName`,`parentId`,`locked`,`categoryType`,`categoryOrder`) VALUES (?,?,?,?,?,?)";
  }

  /**
   * The bind indices follow the column order in the query string, and changing either one means
   * changing both.
   */
  @Override
  public final void bind(f_2 statement, Object value) {
    final Category entity = (Category) value;
    statement.t(1, entity.getCategoryId());
    if (entity.getCategoryName() == null) {
      statement.S(2);
    } else {
      statement.k(2, entity.getCategoryName());
    }
    statement.t(3, entity.getParentId());
    // The locked flag is stored as 1 or 0 to match the reader, which treats any nonzero value as
    // locked.
    final int _tmp = entity.isLocked() ? 1 : 0;
    statement.t(4, _tmp);
    if (entity.getCategoryType() == null) {
      statement.S(5);
    } else {
      statement.k(5, entity.getCategoryType());
    }
    statement.t(6, entity.getCategoryOrder());
  }
}
