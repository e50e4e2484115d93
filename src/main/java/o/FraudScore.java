/*
 * Turns encoded certificate bytes into an X.509 certificate with the platform CertificateFactory.
 * It returns null, rather than throwing, for null, empty or unparseable input.
 */
package o;

import java.io.ByteArrayInputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

public class FraudScore {
    public static java.security.cert.X509Certificate toCertificate(byte[] encoded) {
        try {
            if (encoded == null || encoded.length == 0)
                return null;
            Certificate cert = CertificateFactory.getInstance("X.509").generateCertificate(new
                    ByteArrayInputStream(encoded));
            // The "X.509" factory normally yields an X509Certificate. Any other type throws here,
            // is caught just below, and so also reaches the caller as null.
            if (!(cert instanceof java.security.cert.X509Certificate))
                throw new CertificateException("Not a X.509 certificate: " + cert.getType());
            return (java.security.cert.X509Certificate) cert;
        } catch (CertificateException e) {
            return null;
        }
    }
}
