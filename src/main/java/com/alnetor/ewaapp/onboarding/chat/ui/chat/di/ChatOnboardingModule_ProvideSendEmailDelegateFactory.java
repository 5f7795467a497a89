package com.alnetor.ewaapp.onboarding.chat.ui.chat.di;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;

public final class ChatOnboardingModule_ProvideSendEmailDelegateFactory implements Factory<Unit> {
  private final Provider<WorkManager> workManagerProvider;

  public ChatOnboardingModule_ProvideSendEmailDelegateFactory(
      Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public Unit get() {
    return provideSendEmailDelegate(workManagerProvider.get());
  }

  public static ChatOnboardingModule_ProvideSendEmailDelegateFactory create(
      Provider<WorkManager> workManagerProvider) {
    return new ChatOnboardingModule_ProvideSendEmailDelegateFactory(workManagerProvider);
  }

  public static Unit provideSendEmailDelegate(WorkManager workManager) {
    return Preconditions.checkNotNullFromProvides(ChatOnboardingModule.provideSendEmailDelegate(workManager));
  }
}
