/*
 * Sets the localNotificationsDelegate field of a TimeChangedReceiver that already exists.
 * injectMembers resolves the delegate provider when it is called and assigns the result through
 * the static helper.
 */
package com.alnetor.ewaapp.notifications.local;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeChangedReceiver_MembersInjector implements MembersInjector<TimeChangedReceiver> {
  private final Provider<LocalNotificationsDelegate> localNotificationsDelegateProvider;

  public TimeChangedReceiver_MembersInjector(
      Provider<LocalNotificationsDelegate> localNotificationsDelegateProvider) {
    this.localNotificationsDelegateProvider = localNotificationsDelegateProvider;
  }

  public static MembersInjector<TimeChangedReceiver> create(
      Provider<LocalNotificationsDelegate> localNotificationsDelegateProvider) {
    return new TimeChangedReceiver_MembersInjector(localNotificationsDelegateProvider);
  }

  @Override
  public void injectMembers(TimeChangedReceiver instance) {
    // Resolved per call, so each injection may get a different delegate if the provider is not
    // scoped.
    injectLocalNotificationsDelegate(instance, localNotificationsDelegateProvider.get());
  }

  public static void injectLocalNotificationsDelegate(TimeChangedReceiver instance,
      LocalNotificationsDelegate localNotificationsDelegate) {
    // Writes straight into the field; it must stay visible within this package.
    instance.localNotificationsDelegate = localNotificationsDelegate;
  }
}
