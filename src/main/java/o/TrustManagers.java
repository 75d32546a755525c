/*
 * Looks up the platform's default trust manager algorithm, initializes a factory with a given or
 * default key store, and returns the first X509TrustManager it produces.
 */
package o;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Utility class to get the X509 trust manager of the default trust manager algorithm.
 */
public class TrustManagers {

  public static X509TrustManager getDefault() {
    return getDefault(null);
  }

  /**
   * A null keyStore makes TrustManagerFactory.init use the platform's default trust store.
   */
  public static X509TrustManager getDefault(KeyStore keyStore) {
    String defaultAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
    TrustManagerFactory trustManagerFactory;
    try {
      trustManagerFactory = TrustManagerFactory.getInstance(defaultAlgorithm);
      trustManagerFactory.init(keyStore);
    } catch (NoSuchAlgorithmException e) {
      // Both checked exceptions become AssertionError, an unchecked Error, so callers need no
      // throws clause.
      throw new AssertionError(e);
    } catch (KeyStoreException e) {
      throw new AssertionError(e);
    }

    TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
    // The first X509TrustManager in the factory's array is returned, and any later ones are
    // ignored.
    for (TrustManager trustManager : trustManagers) {
      if (trustManager instanceof X509TrustManager) {
        return (X509TrustManager) trustManager;
      }
    }

    throw new AssertionError("No trust manager for the default algorithm " + defaultAlgorithm
        + " found");
  }

}
