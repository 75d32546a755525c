package o;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * An implementation of X509TrustManager that delegates to another X509TrustManager
 * provided at construction time.
 */
public class DelegatingTrustManager implements X509TrustManager {

  private final X509TrustManager delegate;

  /**
   * Exception from the last failed certificate check, recorded by
   * {@link #checkServerTrusted(java.security.cert.X509Certificate[], String)} and
   * {@link #checkClientTrusted(java.security.cert.X509Certificate[], String)}.
   * {@link #hasFailure()} and {@link #takeFailure()} provide access to the field.
   */
  private CertificateException lastFailure;

  /**
   * @param delegate An X509TrustManager to delegate to. This can be null in which case
   * trust decisions will be made against a TrustStore loaded using the default system
   * keystore.
   */
  public DelegatingTrustManager(X509TrustManager delegate) {
    this.delegate = (delegate == null) ? TrustManagers.getDefault() : delegate;
  }

  /**
   * Returns true if there was an issue with the certificates.
   */
  public boolean hasFailure() {
    return lastFailure != null;
  }

  /**
   * Returns the recorded failure and clears it from {@code lastFailure}.
   */
  public CertificateException takeFailure() {
    CertificateException failure = lastFailure;
    lastFailure = null;
    return failure;
  }

  @Override
  public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    try {
      delegate.checkClientTrusted(chain, authType);
    } catch (CertificateException e) {
      lastFailure = e;
      throw e;
    }
  }

  @Override
  public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    try {
      delegate.checkServerTrusted(chain, authType);
    } catch (CertificateException e) {
      lastFailure = e;
      throw e;
    }
  }

  @Override
  public X509Certificate[] getAcceptedIssuers() {
    return delegate.getAcceptedIssuers();
  }
}
