package ssl.adapter;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import okhttp3.Protocol;

/**
 * A SocketAdapter that matches the socket type with an internal delegate, allowing usage in context where a socket's concrete type is initially
 * not known.
 */
public final class LazySocketAdapter implements SocketAdapter {

  /**
   * Delegate is created at most once, on the first socket the factory matches, and then reused for
   * every later socket.
   */
  public final AdapterFactory factory;

  public SocketAdapter delegate;

  public LazySocketAdapter(@NotNull AdapterFactory factory) {
    this.factory = factory;
  }

  @Override public boolean isSupported() {
    return true;
  }

  @Override public boolean matchesSocket(@NotNull SSLSocket sslSocket) {
    return factory.matchesSocket(sslSocket);
  }

  @Override public @Nullable String getSelectedProtocol(@NotNull SSLSocket sslSocket) {
    SocketAdapter current;
    // Creation and read happen under the same lock so two threads cannot both build a delegate.
    synchronized(LazySocketAdapter.this) {
      //noinspection ConstantConditions
      if (delegate == null && factory.matchesSocket(sslSocket)) {
        delegate = factory.createAdapter(sslSocket);
      }
      current = delegate;
    }
    // Returns null when no socket has matched yet, instead of failing.
    return current != null ? current.getSelectedProtocol(sslSocket) : null;
  }

  @Override public void configureProtocols(@NotNull SSLSocket sslSocket,
      @Nullable String hostname,
      @NotNull List<? extends Protocol> protocols) {
    //noinspection ConstantConditions
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(protocols, "protocols");
    SocketAdapter current;
    synchronized(LazySocketAdapter.this) {
      //noinspection ConstantConditions
      if (delegate == null && factory.matchesSocket(sslSocket)) {
        delegate = factory.createAdapter(sslSocket);
      }
      current = delegate;
    }
    // Configuration is silently skipped until a matching socket has produced a delegate.
    if (current != null) {
      current.configureProtocols(sslSocket, hostname, protocols);
    }
  }

  /**
   * A factory for creating SocketAdapters that is aware of the socket type
   */
  public interface AdapterFactory {
    boolean matchesSocket(@NotNull SSLSocket sslSocket);

    @NotNull SocketAdapter createAdapter(@NotNull SSLSocket sslSocket);
  }
}
