/*
 * Builds RestrictionCounter objects from three injected dependencies (a Context, a Flowable stream
 * of User and a RemoteConfigUseCase) plus two values the caller supplies when creating: an action
 * string and a list of game types. get reads each Provider and hands all five values to
 * newInstance, which calls the RestrictionCounter constructor. create only wraps the three
 * providers in a new factory.
 */
package com.alnetor.commonui.games.restrictions;

import android.content.Context;

import com.alnetor.ewa_core.domain.User;
import com.alnetor.ewa_core.games.GameType;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Provider;

public final class RestrictionCounter_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<Flowable<User>> userProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  public RestrictionCounter_Factory(Provider<Context> contextProvider,
      Provider<Flowable<User>> userProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.userProvider = userProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
  }

  /**
   * Each call reads all three providers afresh, so whether RestrictionCounter instances share a
   * Context, stream or config object depends on how those Providers were built. action and
   * gameTypes are passed through exactly as given.
   */
  public RestrictionCounter get(String action, List<? extends GameType> gameTypes) {
    return newInstance(contextProvider.get(), userProvider.get(), action, gameTypes, remoteConfigUseCaseProvider.get());
  }

  public static RestrictionCounter_Factory create(Provider<Context> contextProvider,
      Provider<Flowable<User>> userProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    return new RestrictionCounter_Factory(contextProvider, userProvider, remoteConfigUseCaseProvider);
  }

  public static RestrictionCounter newInstance(Context context, Flowable<User> user, String action,
      List<? extends GameType> gameTypes, RemoteConfigUseCase remoteConfigUseCase) {
    return new RestrictionCounter(context, user, action, gameTypes, remoteConfigUseCase);
  }
}
