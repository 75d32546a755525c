package o;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.junit.Test;

/**
 * The trust manager over the system's own: a chain that the system doesn't trust is rejected, as a trust manager
 * rejects, by throwing; the failure is still recorded.
 */
public class DelegatingTrustManagerTest {

    /** A self-signed certificate for "localhost", as a test server or an interceptor presents it. */
    private static final String SELF_SIGNED = "-----BEGIN CERTIFICATE-----\n"
            + "MIIBgDCCASWgAwIBAgIUF3XsJGmeFpvZgLZicLWt2Q2PzOIwCgYIKoZIzj0EAwIw\n"
            + "FDESMBAGA1UEAwwJbG9jYWxob3N0MCAXDTI2MTIxNzA1MDUyMFoYDzIxMjYxMTIz\n"
            + "MDUwNTIwWjAUMRIwEAYDVQQDDAlsb2NhbGhvc3QwWTATBgcqhkjOPQIBBggqhkjO\n"
            + "PQMBBwNCAAQNlshDr4HECRhA3tMCcmYljVE6OUvtTXY3ibcKeLe1WQWVdvF8bpoC\n"
            + "YF8V/cEK1XT0ITbycJAxXYzqy7bRVVTGo1MwUTAdBgNVHQ4EFgQUv89CIwtih+L1\n"
            + "HFqgelUhlHcxojswHwYDVR0jBBgwFoAUv89CIwtih+L1HFqgelUhlHcxojswDwYD\n"
            + "VR0TAQH/BAUwAwEB/zAKBggqhkjOPQQDAgNJADBGAiEAwU9J1XI4V/fqzLtg1YEN\n"
            + "qbVQAOBR2DJ2GhUgP7vaW+MCIQDyE3Ka7tH8skRA3M002kxT90AlwSAH0LgQEpuN\n"
            + "R7W/fA==\n"
            + "-----END CERTIFICATE-----\n";

    @Test
    public void anUntrustedChainIsRejectedOnBothSides() throws Exception {
        X509Certificate[] chain = {(X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(SELF_SIGNED.getBytes(StandardCharsets.US_ASCII)))};
        DelegatingTrustManager trustManager = new DelegatingTrustManager(TrustManagers.getDefault());

        assertThrows(CertificateException.class, () -> trustManager.checkServerTrusted(chain, "ECDHE_ECDSA"));
        assertTrue(trustManager.takeFailure() != null);
        assertThrows(CertificateException.class, () -> trustManager.checkClientTrusted(chain, "EC"));
        assertTrue(trustManager.hasFailure());
    }
}
