/*
 * Prepares HttpURLConnections to use TLS that trusts a certificate read from an app asset.
 * configure builds a socket factory through createSslContext on first use and reuses it.
 * createSslContext obtains a certificate factory by reflection, opens the asset at
 * certificatePath, parses one certificate and puts it into a freshly initialised, empty KeyStore.
 * That store feeds a TrustManagerFactory whose trust managers initialise the SSLContext. The class
 * and method names for the reflective calls are built at run time by decode from STRING_DATA.
 * Failures are logged by type and then rethrown unchecked through sneakyThrow.
 */
package o;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.TypedValue;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class Registry$NoResultEncoderAvailableException implements ConnectionConfigurer {
    // Counters advanced while the ssl context is created
    private static int cycleIndex = 1;
    /**
     * The modulo steps keep cycleIndex and cycleValue within 0 to 127. For example, with
     * cycleValue at 0, createSslContext sets cycleIndex to 15 and cycleValue to (15 + 107) % 128 =
     * 122.
     */
    private static int cycleValue;
    public static final byte[] STRING_DATA = {};
    public static final int SEED = 141;
    public static final Logger logger = LoggerFactory.getLogger(o.Registry$NoResultEncoderAvailableException.class);;
    public final String certificatePath;
    public final Context context;

    /**
     * Stays null until the first successful configure call; afterwards it is shared by every
     * connection this instance configures.
     */
    public SSLSocketFactory socketFactory;

    public Registry$NoResultEncoderAvailableException(final Context context, final String certPath) {
        this.certificatePath = certPath;
        this.context = context;
    }

    // Decodes a string from STRING_DATA into result[0]
    private static void decode(int start, byte lengthKey, byte valueKey, Object[] result) {
        // The output length is 37 minus lengthKey, so a lengthKey of 30 gives a 7-byte result.
        int length = 37 - lengthKey;
        byte[] data = STRING_DATA;
        int position = start + 4;
        // The first output byte is 106 minus three times valueKey, so a valueKey of 10 gives 76.
        // Each later byte is the previous byte minus the next table entry minus 3, with table
        // reading starting at start + 4.
        int value = 106 - valueKey * 3;
        byte[] decoded = new byte[length];
        int current = length - 1;
        done: {
            int delta;
            int index;
            int end;
            if (data == null) {
                delta = value;
                index = 0;
                end = current;
            } else {
                index = 0;
                decoded[index] = (byte) value;
                if (index == current) {
                    break done;
                }
                index++;
                delta = data[position];
                end = current;
                current = value;
            }
            while (true) {
                position++;
                current = current + -delta - 3;
                decoded[index] = (byte) current;
                if (index == end) {
                    break;
                }
                index++;
                delta = data[position];
            }
        }
        // With a high byte of zero, this String constructor turns each byte into one char holding
        // its unsigned value, so the result has exactly length chars.
        result[0] = new String(decoded, 0);
    }

    @Override
    public void configure(HttpURLConnection connection) {

        // The factory is built only on the first call. If creation throws, the field stays null
        // and the next call tries again. The factory is built even for plain HTTP connections,
        // which never use it.
        if (socketFactory == null) {
            socketFactory = createSslContext().getSocketFactory();
        }

        if (connection instanceof HttpsURLConnection) {
            HttpsURLConnection httpsURLConnection = (HttpsURLConnection) connection;
            httpsURLConnection.setSSLSocketFactory(socketFactory);
            final String host = connection.getURL().getHost();
            // This is a substring test, so any host name containing localhost gets a
            // LocalhostVerifier constructed with that host.
            if (host.contains("localhost")) {
                httpsURLConnection.setHostnameVerifier(new LocalhostVerifier(connection.getURL().getHost()));
            }

        }

    }

    public final SSLContext createSslContext() {
        try {
            int next = cycleValue + 15;
            cycleIndex = next % 128;
            next = cycleIndex + 107;
            cycleValue = next % 128;
            try {
                Object certificateFactory;
                try {
                    byte factoryStart = (byte) -STRING_DATA[83];
                    byte factoryKey = (byte) STRING_DATA[12];
                    Object[] className = new Object[1];
                    decode(factoryStart, factoryKey, factoryKey, className);
                    Class<?> factoryClass = Class.forName((String) className[0]);
                    Object[] methodName = new Object[1];
                    decode((byte) 86, (byte) 26, (byte) -STRING_DATA[10], methodName);
                    // The factory instance comes from a static method looked up by name and
                    // invoked with a single String argument.
                    certificateFactory = factoryClass.getMethod((String) methodName[0], String.class).invoke(null, "");
                } catch (Throwable e) {
                    // Reflection wraps exceptions thrown by the invoked method in
                    // InvocationTargetException. Rethrowing the cause lets the catch blocks
                    // further down see the real CertificateException or IOException, and every
                    // reflective step below repeats this unwrapping.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // Open the certificate asset
                AssetManager assets = context.getAssets();
                String path = certificatePath;
                InputStream assetStream;
                try {
                    Object[] arguments = new Object[2];
                    arguments[1] = path;
                    arguments[0] = assets;
                    // The asset-opening Method is cached in GeofencingRequest$Builder.toString
                    // under a fixed key, so the reflective lookup below runs only while that cache
                    // has no entry.
                    Object openMethod = GeofencingRequest$Builder.toString.get(168584611);
                    if (openMethod == null) {
                        // These library calls take constant inputs, so the class index and char
                        // argument are the same on every call.
                        int classIndex = 22 - TextUtils.indexOf("", '0', 0, 0);
                        int capsMode = TextUtils.getCapsMode("", 0, 0);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        openMethod = ((Class) GeofencingRequest$Builder.IPackageStatsObserver$Stub(classIndex, capsMode,
                                (char) (12959 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))))
                                .getMethod("IPackageStatsObserver$Stub", AssetManager.class, String.class);
                        GeofencingRequest$Builder.toString.put(168584611, openMethod);
                    }
                    // The cached method is static, hence the null receiver. arguments holds the
                    // AssetManager and then the path, matching the parameter types looked up
                    // above. A missing asset surfaces here as FileNotFoundException once the cause
                    // is unwrapped.
                    assetStream = (InputStream) ((Method) openMethod).invoke(null, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                InputStream inputStream = new BufferedInputStream(assetStream);

                Object cert;
                try {
                    try {
                        byte factoryStart = (byte) -STRING_DATA[83];
                        byte factoryKey = (byte) STRING_DATA[12];
                        Object[] className = new Object[1];
                        decode(factoryStart, factoryKey, factoryKey, className);
                        cert = Class.forName((String) className[0])
                                .getMethod("generateCertificate", InputStream.class).invoke(certificateFactory, inputStream);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } catch (Throwable e) {
                    // The stream is closed on this failure path and again on the success path
                    // below, so a certificate that fails to parse does not leave the asset stream
                    // open.
                    inputStream.close();
                    throw e;
                }
                inputStream.close();

                // Create a KeyStore containing the trusted certificate
                Object keyStoreType;
                try {
                    Object[] className = new Object[1];
                    decode((byte) STRING_DATA[0], (byte) (STRING_DATA[96] - 1), (byte) STRING_DATA[12], className);
                    // getDefaultType is invoked with no receiver and no arguments, and its result
                    // becomes the type passed to the instance lookup that follows.
                    keyStoreType = Class.forName((String) className[0]).getMethod("getDefaultType").invoke(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                KeyStore keyStore;
                try {
                    Object[] className = new Object[1];
                    decode((byte) STRING_DATA[0], (byte) (STRING_DATA[96] - 1), (byte) STRING_DATA[12], className);
                    Class<?> keyStoreClass = Class.forName((String) className[0]);
                    Object[] methodName = new Object[1];
                    decode((byte) 86, (byte) 26, (byte) -STRING_DATA[10], methodName);
                    keyStore = (KeyStore) keyStoreClass.getMethod((String) methodName[0], String.class).invoke(null, keyStoreType);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] className = new Object[1];
                    decode((byte) STRING_DATA[0], (byte) (STRING_DATA[96] - 1), (byte) STRING_DATA[12], className);
                    // Loading with a null stream and null password initialises an empty store.
                    // Without this step, setCertificateEntry would fail with KeyStoreException
                    // because the store is not initialised.
                    Class.forName((String) className[0])
                            .getMethod("load", InputStream.class, char[].class).invoke(keyStore, null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                next = cycleIndex + 63;
                cycleValue = next % 128;

                try {
                    Object[] className = new Object[1];
                    decode((byte) STRING_DATA[0], (byte) (STRING_DATA[96] - 1), (byte) STRING_DATA[12], className);
                    Class<?> keyStoreClass = Class.forName((String) className[0]);
                    byte certificateKey = (byte) STRING_DATA[12];
                    Object[] certificateClassName = new Object[1];
                    decode(certificateKey, (byte) (certificateKey | 7), certificateKey, certificateClassName);
                    // Only one trusted certificate entry is added: the certificate parsed from the
                    // asset.
                    keyStoreClass.getMethod("setCertificateEntry", String.class, Class.forName((String) certificateClassName[0]))
                            .invoke(keyStore, "", cert);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // Create an SSLContext that uses our TrustManager
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // The trust managers from this factory accept only certificate chains anchored in
                // the entries of this keystore, which holds just the bundled certificate.
                tmf.init(keyStore);
                SSLContext sslContext = SSLContext.getInstance("");
                // Null key managers mean no client certificate is offered, and a null SecureRandom
                // selects the default source.
                sslContext.init(null, tmf.getTrustManagers(), null);
                return sslContext;
            } catch (CertificateException e) {
                // Raised when the asset content cannot be parsed as a certificate.
                logger.logException('e',"Failed validating certificate", e);
            } catch (FileNotFoundException e) {
                // This catch must come before the IOException catch, because FileNotFoundException
                // is a subclass of IOException.
                logger.log('e',"Can't locate certificate %s", certificatePath);
            } catch (IOException e) {
                logger.logException('e',"Exception when trying to create ssl context", e);
            } catch (NoSuchAlgorithmException | KeyManagementException | KeyStoreException e) {
                logger.log('e',"could not generate ssl context for certificate %s due to exception", certificatePath, e);
                next = cycleIndex + 121;
                cycleValue = next % 128;
            }
            // Reached only after one of the logged failures, so configure never receives a partly
            // built context.
            throw new RuntimeException("");
        } catch (Throwable t) {
            // Every Throwable, checked or not, leaves through sneakyThrow unchanged. Callers of
            // configure can therefore receive checked exceptions that its signature does not
            // declare.
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
