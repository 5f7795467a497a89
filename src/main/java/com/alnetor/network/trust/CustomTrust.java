/*
 * Builds a TLS SSLSocketFactory and an X509TrustManager whose trust anchors are only the X.509
 * certificates read from a given stream, then installs both on an OkHttpClient.Builder. The
 * constructor does all the work. trustManagerForCertificates parses the certificates into a fresh
 * in-memory KeyStore and derives key and trust managers from it, and an SSLContext is then
 * initialized with those managers. makeTrustClientBuilder only copies the two resulting fields
 * onto a builder, so one instance can configure any number of builders.
 */
package com.alnetor.network.trust;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Collection;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public final class CustomTrust {
    /**
     * Set once by the constructor and paired with trustManager; OkHttp receives both together in
     * makeTrustClientBuilder.
     */
    SSLSocketFactory sslSocketFactory;
    X509TrustManager trustManager;

    /**
     * The stream is fully read by the certificate parser, and closing it is left to the caller.
     * Security failures are rethrown as RuntimeException; an empty certificate set escapes as
     * IllegalArgumentException, which this catch does not intercept.
     */
    public CustomTrust(InputStream trustedCertificateInputStream) {
        try {
            final KeyAndTrustManagers keyAndTrustManagers = trustManagerForCertificates(trustedCertificateInputStream);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A null SecureRandom makes the context use the platform's default source of
            // randomness.
            sslContext.init(keyAndTrustManagers.keyManagers,
                    keyAndTrustManagers.trustManagers, null);
            sslSocketFactory = sslContext.getSocketFactory();
            // The cast assumes the first trust manager from the default algorithm is an
            // X509TrustManager; any other type would throw ClassCastException here.
            trustManager = (X509TrustManager) keyAndTrustManagers.trustManagers[0];
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    public void makeTrustClientBuilder(OkHttpClient.Builder clientBuilder) {
        // Only affects clients built from this builder afterwards; both values come from the same
        // SSLContext, so the factory and the manager agree on which certificates are trusted.
        clientBuilder.sslSocketFactory(sslSocketFactory, trustManager);
    }

    private KeyAndTrustManagers trustManagerForCertificates(InputStream in) throws GeneralSecurityException {
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        Collection<? extends Certificate> certificates = certificateFactory.generateCertificates(in);
        if (certificates.isEmpty()) {
            throw new IllegalArgumentException("expected non-empty set of trusted certificates");
        }
        // The same password both loads the empty store and initializes the KeyManagerFactory. The
        // store holds only certificate entries, so there are no private keys for it to unlock.
        char[] password = "AnyPassword".toCharArray();
        KeyStore keyStore = newEmptyKeyStore(password);
        int index = 0;
        for (Certificate certificate : certificates) {
            // Aliases are the running index as text: three certificates become "0", "1" and "2".
            // Because every alias is distinct, no entry replaces another, even when two
            // certificates are equal.
            String certificateAlias = Integer.toString(index++);
            keyStore.setCertificateEntry(certificateAlias, certificate);
        }
        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagerFactory.init(keyStore, password);
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keyStore);
        return new KeyAndTrustManagers(keyManagerFactory.getKeyManagers(), trustManagerFactory.getTrustManagers());
    }

    private KeyStore newEmptyKeyStore(char[] password) throws GeneralSecurityException {
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            InputStream in = null;
            // Loading from a null stream creates an empty store instead of reading one.
            keyStore.load(in, password);
            return keyStore;
        } catch (IOException e) {
            // Any IOException becomes an AssertionError, which is an Error. The constructor's
            // GeneralSecurityException handler therefore does not catch it.
            throw new AssertionError(e);
        }
    }

    /**
     * Lets trustManagerForCertificates return both manager arrays from one call so the constructor
     * can pass them to SSLContext.init.
     */
    class KeyAndTrustManagers {
        final KeyManager[] keyManagers;
        final TrustManager[] trustManagers;

        KeyAndTrustManagers(KeyManager[] keyManagers, TrustManager[] trustManagers) {
            this.keyManagers = keyManagers;
            this.trustManagers = trustManagers;
        }
    }
}
