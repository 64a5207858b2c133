package app.data.dao;

import com.welbera.dataprovider.models.Category;

import h1.k_2;
import h1.u_2;
import m1.f_2;

/**
 * Updates every column of the row matched by the old categoryId, and a conflict aborts the
 * statement.
 */
public final class CategoryUpdateAdapter extends k_2 {
  public CategoryUpdateAdapter(u_2 __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "UPDATE OR ABORT `Category` SET `categoryId` = ?,`categoryName` = ?,`parentId` = ?,`locked` = ?,`categoryType` = ?,`categoryOrder` = ? WHERE `categoryId` = ?";
  }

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
    final int _tmp = entity.isLocked() ? 1 : 0;
    statement.t(4, _tmp);
    if (entity.getCategoryType() == null) {
      statement.S(5);
    } else {
      statement.k(5, entity.getCategoryType());
    }
    statement.t(6, entity.getCategoryOrder());
    // Parameter 7 is the WHERE key, and it takes the same id as parameter 1, so this update never
    // changes a row's id.
    statement.t(7, entity.getCategoryId());
  }
}
