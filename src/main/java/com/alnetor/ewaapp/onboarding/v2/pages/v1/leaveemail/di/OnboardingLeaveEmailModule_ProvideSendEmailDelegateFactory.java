/*
 * Dagger factory that obtains a SendEmailDelegate from OnboardingLeaveEmailModule's
 * provideSendEmailDelegate, given a WorkManager. get() resolves the WorkManager on every call and
 * returns the module's result, with no caching of its own.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.leaveemail.di;

import androidx.work.WorkManager;

import com.alnetor.ewaapp.leaveemail.worker.delegates.SendEmailDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingLeaveEmailModule_ProvideSendEmailDelegateFactory implements Factory<SendEmailDelegate> {
  private final Provider<WorkManager> workManagerProvider;

  public OnboardingLeaveEmailModule_ProvideSendEmailDelegateFactory(
      Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public SendEmailDelegate get() {
    return provideSendEmailDelegate(workManagerProvider.get());
  }

  public static OnboardingLeaveEmailModule_ProvideSendEmailDelegateFactory create(
      Provider<WorkManager> workManagerProvider) {
    return new OnboardingLeaveEmailModule_ProvideSendEmailDelegateFactory(workManagerProvider);
  }

  /**
   * A null from the module method throws a NullPointerException here, so consumers never receive a
   * null delegate.
   */
  public static SendEmailDelegate provideSendEmailDelegate(WorkManager workManager) {
    return Preconditions.checkNotNullFromProvides(OnboardingLeaveEmailModule.provideSendEmailDelegate(workManager));
  }
}
