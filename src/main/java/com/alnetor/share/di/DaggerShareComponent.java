/*
 * Wires the share feature's object graph for one component instance. It takes a ShareDependencies,
 * an Activity, a map from ShareTypes to ShareableContent and a ShareAnalyticParams, builds a
 * Provider for each binding in initialize, and then serves ShareContentService and injects
 * ShareDialogFragment from those providers. The four inputs enter only through Factory.create,
 * which rejects nulls before construction. Most providers are wrapped in DoubleCheck, so each
 * builds its object once per component and reuses it afterwards. ShareContentTransformer is not
 * wrapped, so each lookup creates a new one.
 */
package com.alnetor.share.di;

import android.app.Activity;
import android.content.Context;

import com.alnetor.share.PackageCheckerExist;
import com.alnetor.share.ShareContentService;
import com.alnetor.share.ShareableContent;
import com.alnetor.share.analytic.ShareAnalyticParams;
import com.alnetor.share.domain.feature.ShareContentFeature;
import com.alnetor.share.domain.feature.ShareContentFeature_Factory;
import com.alnetor.share.services.FacebookShareService;
import com.alnetor.share.services.InstagramImageLoader;
import com.alnetor.share.services.InstagramShareService;
import com.alnetor.share.services.LinkShareService;
import com.alnetor.share.services.WhatsAppShareService;
import com.alnetor.share.socialnetworks.ShareTypes;
import com.alnetor.share.ui.InstagramCoverTransformer;
import com.alnetor.share.ui.ShareDialogBinding;
import com.alnetor.share.ui.ShareDialogBinding_Factory;
import com.alnetor.share.ui.ShareDialogFragment;
import com.alnetor.share.ui.ShareDialogFragment_MembersInjector;
import com.alnetor.share.ui.transformer.ShareContentTransformer;
import com.alnetor.share.ui.transformer.ShareContentTransformer_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerShareComponent implements ShareComponent {
  /**
   * Every provider field is written only by initialize, during construction, and is read by the
   * public methods afterwards.
   */
  private Provider<Activity> activityProvider;

  private Provider<Context> provideContextProvider;

  private Provider<FacebookShareService> provideFacebookShareServiceProvider;

  private Provider<WhatsAppShareService> provideWhatsAppShareServiceProvider;

  private Provider<LinkShareService> provideLinkShareServiceProvider;

  private Provider<InstagramShareService> provideInstagramShareServiceProvider;

  private Provider<ShareContentService> provideShareServiceProvider;

  private Provider<PackageCheckerExist> providePackageManagerProvider;

  private Provider<ShareContentTransformer> shareContentTransformerProvider;

  private Provider<ShareAnalyticParams> shareAnalyticParamsProvider;

  private Provider<InstagramCoverTransformer> provideImageTransformerProvider;

  private Provider<InstagramImageLoader> provideImageLoaderProvider;

  private Provider<Map<ShareTypes, ? extends ShareableContent>> shareContentProvider;

  private Provider<ShareContentFeature> shareContentFeatureProvider;

  private Provider<ShareDialogBinding> shareDialogBindingProvider;

  private final DaggerShareComponent shareComponent = this;

  /**
   * Only Factory.create calls this constructor, after all four arguments have passed its null
   * checks.
   */
  private DaggerShareComponent(ShareDependencies shareDependencies, Activity activityParam,
      Map<ShareTypes, ? extends ShareableContent> shareContentParam,
      ShareAnalyticParams shareAnalyticParamsParam) {

    initialize(shareDependencies, activityParam, shareContentParam, shareAnalyticParamsParam);

  }

  /**
   * Each component created through this factory gets its own graph, so DoubleCheck instances are
   * never shared between two components.
   */
  public static ShareComponent.Factory factory() {
    return new DaggerShareComponent.Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ShareDependencies shareDependencies, final Activity activityParam,
      final Map<ShareTypes, ? extends ShareableContent> shareContentParam,
      final ShareAnalyticParams shareAnalyticParamsParam) {
    // Each provider is built after every provider it is passed to, because create() captures the
    // field's current value. Moving a line above one of its dependencies would hand a null
    // Provider to a factory, and the failure would surface only when get() is called.
    this.activityProvider = InstanceFactory.create(activityParam);
    // Asks shareDependencies for the Context on every get(). Its five consumers (WhatsApp, link,
    // package checker, image transformer, image loader) are each DoubleCheck-wrapped and build
    // once, so provideContext runs at most five times per component.
    this.provideContextProvider = new com_alnetor_share_di_ShareDependencies_provideContext(shareDependencies);
    this.provideFacebookShareServiceProvider = DoubleCheck.provider(ShareModule_ProvideFacebookShareServiceFactory.create(activityProvider));
    this.provideWhatsAppShareServiceProvider = DoubleCheck.provider(ShareModule_ProvideWhatsAppShareServiceFactory.create(provideContextProvider));
    this.provideLinkShareServiceProvider = DoubleCheck.provider(ShareModule_ProvideLinkShareServiceFactory.create(provideContextProvider));
    this.provideInstagramShareServiceProvider = DoubleCheck.provider(ShareModule_ProvideInstagramShareServiceFactory.create(activityProvider));
    // The combined service depends on four scoped services. Its first get() builds all four, and
    // later gets return the same combined object.
    this.provideShareServiceProvider = DoubleCheck.provider(ShareModule_ProvideShareServiceFactory.create(provideFacebookShareServiceProvider, provideWhatsAppShareServiceProvider, provideLinkShareServiceProvider, provideInstagramShareServiceProvider));
    this.providePackageManagerProvider = DoubleCheck.provider(ShareModule_ProvidePackageManagerFactory.create(provideContextProvider));
    // Left unscoped: every get() on this provider builds a new ShareContentTransformer around the
    // single scoped package checker.
    this.shareContentTransformerProvider = ShareContentTransformer_Factory.create(providePackageManagerProvider);
    this.shareAnalyticParamsProvider = InstanceFactory.create(shareAnalyticParamsParam);
    this.provideImageTransformerProvider = DoubleCheck.provider(ShareModule_ProvideImageTransformerFactory.create(provideContextProvider));
    this.provideImageLoaderProvider = DoubleCheck.provider(ShareModule_ProvideImageLoaderFactory.create(provideContextProvider, provideImageTransformerProvider));
    this.shareContentProvider = InstanceFactory.create(shareContentParam);
    // The raw Provider cast drops the wildcard map type so it can be passed along; the unchecked
    // warning this causes is suppressed on initialize.
    this.shareContentFeatureProvider = DoubleCheck.provider(ShareContentFeature_Factory.create(provideShareServiceProvider, shareAnalyticParamsProvider, provideImageLoaderProvider, (Provider) shareContentProvider));
    // The binding is scoped, so the unscoped transformer it depends on is built only when the
    // binding is first built.
    this.shareDialogBindingProvider = DoubleCheck.provider(ShareDialogBinding_Factory.create(shareContentTransformerProvider, shareContentFeatureProvider));
  }

  @Override
  public ShareContentService provideShareContentService() {
    // The first call builds the combined service and its four parts; later calls return the same
    // instance.
    return provideShareServiceProvider.get();
  }

  @Override
  public void inject(ShareDialogFragment fragment) {
    injectShareDialogFragment(fragment);
  }

  private ShareDialogFragment injectShareDialogFragment(ShareDialogFragment instance) {
    // The fragment receives the provider rather than a binding, so it decides when the binding is
    // first built. Every fragment injected by this component shares the same scoped binding.
    ShareDialogFragment_MembersInjector.injectBindingProvider(instance, shareDialogBindingProvider);
    return instance;
  }

  private static final class Factory implements ShareComponent.Factory {
    @Override
    public ShareComponent create(ShareDependencies shareDependencies, Activity activityParam,
        Map<ShareTypes, ? extends ShareableContent> shareContentParam,
        ShareAnalyticParams shareAnalyticParamsParam) {
      // Each input is checked for null here, before any provider is built, so a missing argument
      // fails at creation time rather than on a later get().
      Preconditions.checkNotNull(shareDependencies);
      Preconditions.checkNotNull(activityParam);
      Preconditions.checkNotNull(shareContentParam);
      Preconditions.checkNotNull(shareAnalyticParamsParam);
      return new DaggerShareComponent(shareDependencies, activityParam, shareContentParam, shareAnalyticParamsParam);
    }
  }

  private static final class com_alnetor_share_di_ShareDependencies_provideContext implements Provider<Context> {
    private final ShareDependencies shareDependencies;

    com_alnetor_share_di_ShareDependencies_provideContext(ShareDependencies shareDependencies) {
      this.shareDependencies = shareDependencies;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public Context get() {
      // A null Context from shareDependencies throws a NullPointerException instead of reaching a
      // service.
      return Preconditions.checkNotNullFromComponent(shareDependencies.provideContext());
    }
  }
}
