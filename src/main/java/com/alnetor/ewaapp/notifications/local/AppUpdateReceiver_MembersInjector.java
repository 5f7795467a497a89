/*
 * Sets the localNotificationsDelegate field on an AppUpdateReceiver that already exists.
 * injectMembers takes a delegate from the provider when it is called and writes it through the
 * static helper.
 */
package com.alnetor.ewaapp.notifications.local;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppUpdateReceiver_MembersInjector implements MembersInjector<AppUpdateReceiver> {
  private final Provider<LocalNotificationsDelegate> localNotificationsDelegateProvider;

  public AppUpdateReceiver_MembersInjector(
      Provider<LocalNotificationsDelegate> localNotificationsDelegateProvider) {
    this.localNotificationsDelegateProvider = localNotificationsDelegateProvider;
  }

  public static MembersInjector<AppUpdateReceiver> create(
      Provider<LocalNotificationsDelegate> localNotificationsDelegateProvider) {
    return new AppUpdateReceiver_MembersInjector(localNotificationsDelegateProvider);
  }

  @Override
  public void injectMembers(AppUpdateReceiver instance) {
    injectLocalNotificationsDelegate(instance, localNotificationsDelegateProvider.get());
  }

  public static void injectLocalNotificationsDelegate(AppUpdateReceiver instance,
      LocalNotificationsDelegate localNotificationsDelegate) {
    // Assigns the field directly, so the field must stay visible to this package; a later call
    // replaces any earlier value.
    instance.localNotificationsDelegate = localNotificationsDelegate;
  }
}
