/*
 * Static helpers: a ViewModelStore lookup through a Lazy owner, string concatenation, a
 * null-checked Boolean flag read, two code-to-flag tables, a hash mix and a code-to-label table.
 */
package androidx.activity;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

public final class i_2 {
  
  /**
   * Calling getValue forces the Lazy, so the owner is created here if it does not exist yet;
   * message names the expression in the null-check error.
   */
  public static ViewModelStore d(kotlin.Lazy owner, String message) {
    ViewModelStore viewModel = ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModel, message);
    return viewModel;
  }
  
  public static String e(String first, String second) {
    return first + second;
  }

  public static String f(String first, String second, String third) {
    return first + second + third;
  }
  
  public static boolean g(kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags.BooleanFlagField source, int key, String name) {
    Boolean flag = source.get(key);
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(flag, name);
    return flag;
  }
  
  /**
   * True for 2 and 4, while b is true for 3 and 4; both throw NullPointerException for any other
   * code.
   */
  public static boolean a(int flag) {
    switch (flag) {
      case 1:  return false;
      case 2:  return true;
      case 3:  return false;
      case 4:  return true;
      default: throw null;
    }
  }

  public static boolean b(int value) {
    switch (value) {
      case 1:  return false;
      case 2:  return false;
      case 3:  return true;
      case 4:  return true;
      default: throw null;
    }
  }
  
  /**
   * Example: c("a", 1, 31) = (1 + 97) * 31 = 3038; large values wrap on int overflow.
   */
  public static int c(String first, int second, int third) {
    return (second + first.hashCode()) * third;
  }

  public static String h(int mode) {
    switch (mode) {
      case 1:
        return "EXACT";
      case 2:
        return "INEXACT";
      case 3:
        return "AUTOMATIC";
    }
    return "null";
  }
}
