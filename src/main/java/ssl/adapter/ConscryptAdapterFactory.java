/*
 * Recognises sockets whose class comes from the com.google.android.gms.org.conscrypt package, and
 * builds an OpenSslSocketAdapter from the socket's OpenSSLSocketImpl ancestor class.
 */
package ssl.adapter;

import javax.net.ssl.SSLSocket;

import org.jetbrains.annotations.NotNull;

public final class ConscryptAdapterFactory implements LazySocketAdapter.AdapterFactory {

  public final String packagePrefix;

  public ConscryptAdapterFactory() {
    packagePrefix = "com.google.android.gms.org.conscrypt";
  }

  @Override public boolean matchesSocket(@NotNull SSLSocket sslSocket) {
    // The added dot stops a package that merely begins with the same text from matching.
    return kotlin.text.StringsKt.startsWith(sslSocket.getClass().getName(), packagePrefix + ".", false);
  }

  @Override public @NotNull SocketAdapter createAdapter(@NotNull SSLSocket sslSocket) {
    Class socketClass = sslSocket.getClass();
    Class clazz = socketClass;

    // Matches on the simple class name only; reaching the top of the hierarchy without a match
    // throws AssertionError.
    while (!kotlin.jvm.internal.Intrinsics.areEqual(clazz.getSimpleName(), "OpenSSLSocketImpl")) {
      // walk up the hierarchy to the OpenSSLSocketImpl class
      clazz = clazz.getSuperclass();
      if (clazz == null) {
        throw new AssertionError(
            "No OpenSSLSocketImpl superclass of socket of type " + socketClass);
      }
    }

    return new OpenSslSocketAdapter(clazz);
  }
}
