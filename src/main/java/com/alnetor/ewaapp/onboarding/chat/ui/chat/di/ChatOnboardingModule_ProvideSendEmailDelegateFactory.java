/*
 * Supplies a SendEmailDelegate through ChatOnboardingModule.provideSendEmailDelegate, given the
 * WorkManager from its provider.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.di;

import androidx.work.WorkManager;

import com.alnetor.ewaapp.leaveemail.worker.delegates.SendEmailDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatOnboardingModule_ProvideSendEmailDelegateFactory implements Factory<SendEmailDelegate> {
  private final Provider<WorkManager> workManagerProvider;

  public ChatOnboardingModule_ProvideSendEmailDelegateFactory(
      Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  /**
   * Resolves the WorkManager and calls the module on each get. The factory keeps no instance of
   * its own.
   */
  @Override
  public SendEmailDelegate get() {
    return provideSendEmailDelegate(workManagerProvider.get());
  }

  public static ChatOnboardingModule_ProvideSendEmailDelegateFactory create(
      Provider<WorkManager> workManagerProvider) {
    return new ChatOnboardingModule_ProvideSendEmailDelegateFactory(workManagerProvider);
  }

  /**
   * checkNotNullFromProvides turns a null result from the module into a NullPointerException
   * instead of passing it on.
   */
  public static SendEmailDelegate provideSendEmailDelegate(WorkManager workManager) {
    return Preconditions.checkNotNullFromProvides(ChatOnboardingModule.provideSendEmailDelegate(workManager));
  }
}
