/*
 * Supplies a Speaker built by VoiceModule from an Android Context, which is fetched from its
 * provider each time get runs.
 */
package com.alnetor.ewaapp.di.modules;

import android.content.Context;

import com.alnetor.ewaapp.utils.speaking.Speaker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoiceModule_ProvideSpeakerFactory implements Factory<Speaker> {
  private final Provider<Context> contextProvider;

  public VoiceModule_ProvideSpeakerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Speaker get() {
    // The Context that arrives depends on the binding for Context in the graph; this class does
    // not choose it.
    return provideSpeaker(contextProvider.get());
  }

  public static VoiceModule_ProvideSpeakerFactory create(Provider<Context> contextProvider) {
    return new VoiceModule_ProvideSpeakerFactory(contextProvider);
  }

  public static Speaker provideSpeaker(Context context) {
    // A null Speaker throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(VoiceModule.provideSpeaker(context));
  }
}
