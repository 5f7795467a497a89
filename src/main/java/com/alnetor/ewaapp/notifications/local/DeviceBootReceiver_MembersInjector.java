/*
 * Sets the localNotificationsDelegate field of an existing DeviceBootReceiver. The delegate is
 * resolved only when injectMembers runs, not when the injector is built.
 */
package com.alnetor.ewaapp.notifications.local;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceBootReceiver_MembersInjector implements MembersInjector<DeviceBootReceiver> {
  private final Provider<LocalNotificationsDelegate> localNotificationsDelegateProvider;

  public DeviceBootReceiver_MembersInjector(
      Provider<LocalNotificationsDelegate> localNotificationsDelegateProvider) {
    this.localNotificationsDelegateProvider = localNotificationsDelegateProvider;
  }

  public static MembersInjector<DeviceBootReceiver> create(
      Provider<LocalNotificationsDelegate> localNotificationsDelegateProvider) {
    return new DeviceBootReceiver_MembersInjector(localNotificationsDelegateProvider);
  }

  @Override
  public void injectMembers(DeviceBootReceiver instance) {
    // A fresh provider lookup per call, so injecting the same receiver twice may replace its
    // delegate.
    injectLocalNotificationsDelegate(instance, localNotificationsDelegateProvider.get());
  }

  public static void injectLocalNotificationsDelegate(DeviceBootReceiver instance,
      LocalNotificationsDelegate localNotificationsDelegate) {
    // Direct field write; the field cannot be private, since it is assigned from this class.
    instance.localNotificationsDelegate = localNotificationsDelegate;
  }
}
