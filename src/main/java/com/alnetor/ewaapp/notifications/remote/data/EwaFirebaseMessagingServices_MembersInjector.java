/*
 * Sets the two injectable fields of an EwaFirebaseMessagingServices instance that was created
 * elsewhere, taking one value from each Provider. injectMembers fetches the values and hands them
 * to the two static setters, which can also be called directly with ready values.
 */
package com.alnetor.ewaapp.notifications.remote.data;

import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewaapp.notifications.remote.domain.RedeemNotificationControl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EwaFirebaseMessagingServices_MembersInjector implements MembersInjector<EwaFirebaseMessagingServices> {
  private final Provider<RedeemNotificationControl> mRedeemNotificationControlProvider;

  private final Provider<SessionController> mSessionControllerProvider;

  public EwaFirebaseMessagingServices_MembersInjector(
      Provider<RedeemNotificationControl> mRedeemNotificationControlProvider,
      Provider<SessionController> mSessionControllerProvider) {
    this.mRedeemNotificationControlProvider = mRedeemNotificationControlProvider;
    this.mSessionControllerProvider = mSessionControllerProvider;
  }

  public static MembersInjector<EwaFirebaseMessagingServices> create(
      Provider<RedeemNotificationControl> mRedeemNotificationControlProvider,
      Provider<SessionController> mSessionControllerProvider) {
    return new EwaFirebaseMessagingServices_MembersInjector(mRedeemNotificationControlProvider, mSessionControllerProvider);
  }

  /**
   * Each call fetches fresh values from both providers, so the fields get whatever the providers'
   * scopes return. The redeem control is assigned before the session controller.
   */
  @Override
  public void injectMembers(EwaFirebaseMessagingServices instance) {
    injectMRedeemNotificationControl(instance, mRedeemNotificationControlProvider.get());
    injectMSessionController(instance, mSessionControllerProvider.get());
  }

  /**
   * Assigns the field directly from another class, so the field must not be private. No null check
   * is made here.
   */
  public static void injectMRedeemNotificationControl(EwaFirebaseMessagingServices instance,
      RedeemNotificationControl mRedeemNotificationControl) {
    instance.mRedeemNotificationControl = mRedeemNotificationControl;
  }

  /**
   * Same direct assignment as above. Any earlier session controller on the instance is
   * overwritten.
   */
  public static void injectMSessionController(EwaFirebaseMessagingServices instance,
      SessionController mSessionController) {
    instance.mSessionController = mSessionController;
  }
}
