/*
 * Adapts OnboardingLeaveEmailModule's static provideSendEmailDelegate method to a Factory. get()
 * resolves a WorkManager from the held provider and passes it to the module method.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.leaveemail.di;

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
    // Each call resolves a WorkManager and builds a new delegate. The component keeps a single
    // instance only because it wraps this factory in DoubleCheck.
    return provideSendEmailDelegate(workManagerProvider.get());
  }

  public static OnboardingLeaveEmailModule_ProvideSendEmailDelegateFactory create(
      Provider<WorkManager> workManagerProvider) {
    return new OnboardingLeaveEmailModule_ProvideSendEmailDelegateFactory(workManagerProvider);
  }

  public static SendEmailDelegate provideSendEmailDelegate(WorkManager workManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null delegate.
    return Preconditions.checkNotNullFromProvides(OnboardingLeaveEmailModule.provideSendEmailDelegate(workManager));
  }
}
