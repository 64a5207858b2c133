package ssl.adapter;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;
import okhttp3.internal.platform.android.AndroidSocketAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Sets session tickets, SNI host name and ALPN protocols on sockets of one OpenSSL socket class
 * through its reflective methods: OkHttp's AndroidSocketAdapter for that class does the work.
 */
public class OpenSslSocketAdapter implements SocketAdapter {
  public final AndroidSocketAdapter delegate;

  /**
   * OkHttp's AndroidSocketAdapter finds the class's reflective TLS methods; this adapter only
   * forwards to it.
   */
  public OpenSslSocketAdapter(@NotNull Class<? super SSLSocket> sslSocketClass) {
    delegate = new AndroidSocketAdapter(sslSocketClass);
  }

  @Override public boolean isSupported() {
    return delegate.isSupported();
  }

  @Override public boolean matchesSocket(@NotNull SSLSocket sslSocket) {
    return delegate.matchesSocket(sslSocket);
  }

  /**
   * Call before the handshake: SNI and ALPN travel in the TLS ClientHello, so setting them
   * afterwards has no effect on this connection.
   */
  @Override public void configureProtocols(@NotNull SSLSocket sslSocket, @Nullable String hostname,
      @NotNull List<? extends Protocol> protocols) {
    delegate.configureTlsExtensions(sslSocket, hostname, protocols);
  }

  /**
   * Null when the handshake chose no ALPN protocol.
   */
  @Override public @Nullable String getSelectedProtocol(@NotNull SSLSocket sslSocket) {
    return delegate.getSelectedProtocol(sslSocket);
  }
}
