/*
 * Subclass of OpenSslSocketAdapter whose constructor passes the first class argument to the parent
 * and adds no methods of its own.
 */
package ssl.adapter;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.jetbrains.annotations.NotNull;

public final class PlatformSocketAdapter extends OpenSslSocketAdapter {

  public PlatformSocketAdapter(@NotNull Class<? super SSLSocket> paramCls, @NotNull Class<? super SSLSocketFactory> paramCls2, @NotNull Class<?> paramCls3) {
    super(paramCls);
  }
}
