/*
 * Contract for per-socket TLS helpers: callers check support and socket match, set the protocol
 * list with configureProtocols, and read back the selected protocol, which may be null.
 */
package ssl.adapter;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import okhttp3.Protocol;

public interface SocketAdapter {
  boolean isSupported();

  /**
   * true if the SSLSocket matches the adapter
   */
  boolean matchesSocket(@NotNull SSLSocket sslSocket);

  void configureProtocols(@NotNull SSLSocket sslSocket, @Nullable String hostname, @NotNull List<? extends Protocol> protocols);

  @Nullable String getSelectedProtocol(@NotNull SSLSocket sslSocket);
}
