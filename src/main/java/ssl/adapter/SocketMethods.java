/*
 * Immutable holder for three reflective Method handles, for session tickets, hostname and the
 * selected ALPN protocol; any of them may be null, so callers must check before invoking.
 */
package ssl.adapter;

import java.lang.reflect.Method;

import org.jetbrains.annotations.Nullable;

public final class SocketMethods {
  public final Method setUseSessionTicketsMethod;
  public final Method setHostnameMethod;
  public final Method getAlpnSelectedProtocolMethod;

  public SocketMethods(@Nullable Method setUseSessionTicketsMethod,
      @Nullable Method setHostnameMethod, @Nullable Method getAlpnSelectedProtocolMethod) {
    this.setUseSessionTicketsMethod = setUseSessionTicketsMethod;
    this.setHostnameMethod = setHostnameMethod;
    this.getAlpnSelectedProtocolMethod = getAlpnSelectedProtocolMethod;
  }
}
