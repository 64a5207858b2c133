package app.data.dao;

import com.welbera.dataprovider.models.Category;

import h1.k_2;
import h1.u_2;
import m1.f_2;

/**
 * Deletes a category by its categoryId only, and the other fields are ignored.
 */
public final class CategoryDeleteAdapter extends k_2 {
  public CategoryDeleteAdapter(u_2 __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `Category` WHERE `categoryId` = ?";
  }

  @Override
  public final void bind(f_2 statement, Object value) {
    statement.t(1, ((Category) value).getCategoryId());
  }
}
