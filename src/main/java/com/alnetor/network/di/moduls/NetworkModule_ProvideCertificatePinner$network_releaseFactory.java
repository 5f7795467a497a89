/*
 * Supplies the CertificatePinner that NetworkModule builds, through one shared factory object.
 * get() asks the module for a pinner on every call and keeps nothing between calls.
 */
package com.alnetor.network.di.moduls;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.CertificatePinner;

public final class NetworkModule_ProvideCertificatePinner$network_releaseFactory implements Factory<CertificatePinner> {
  @Override
  public CertificatePinner get() {
    return provideCertificatePinner$network_release();
  }

  public static NetworkModule_ProvideCertificatePinner$network_releaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CertificatePinner provideCertificatePinner$network_release() {
    // If NetworkModule returns null, checkNotNullFromProvides throws a NullPointerException, so
    // callers never receive a null pinner.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideCertificatePinner$network_release());
  }

  /**
   * INSTANCE is created when create() first touches this holder class. JVM class initialization
   * runs only once, so every create() call returns the same factory.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideCertificatePinner$network_releaseFactory INSTANCE = new NetworkModule_ProvideCertificatePinner$network_releaseFactory();
  }
}
