/*
 * Fills a ShareDialogFragment's bindingProvider field. injectMembers stores the provider itself
 * rather than a binding, so the fragment decides when and how often to call get() and build a
 * ShareDialogBinding.
 */
package com.alnetor.share.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareDialogFragment_MembersInjector implements MembersInjector<ShareDialogFragment> {
  private final Provider<ShareDialogBinding> bindingProvider;

  public ShareDialogFragment_MembersInjector(Provider<ShareDialogBinding> bindingProvider) {
    this.bindingProvider = bindingProvider;
  }

  public static MembersInjector<ShareDialogFragment> create(
      Provider<ShareDialogBinding> bindingProvider) {
    return new ShareDialogFragment_MembersInjector(bindingProvider);
  }

  @Override
  public void injectMembers(ShareDialogFragment instance) {
    injectBindingProvider(instance, bindingProvider);
  }

  public static void injectBindingProvider(ShareDialogFragment instance,
      Provider<ShareDialogBinding> bindingProvider) {
    // This assigns the field directly, so it cannot be private in ShareDialogFragment.
    instance.bindingProvider = bindingProvider;
  }
}
