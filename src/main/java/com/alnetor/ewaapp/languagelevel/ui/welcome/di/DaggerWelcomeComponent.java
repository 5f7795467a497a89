/*
 * Wires the welcome screen's objects from the WelcomeDependencies handed to the factory.
 * initialize builds a chain of providers once per component. The toolbar parameters and the skip
 * callback are read from the dependencies on demand, while the toolbar and bindings providers are
 * wrapped in DoubleCheck, so each is created at most once per component and then reused. inject
 * copies the cached toolbar and the bindings provider into a fragment, so fragments injected by
 * the same component share one toolbar.
 */
package com.alnetor.ewaapp.languagelevel.ui.welcome.di;

import com.alnetor.ewaapp.languagelevel.ui.components.SkipClicksCallback;
import com.alnetor.ewaapp.languagelevel.ui.components.Toolbar;
import com.alnetor.ewaapp.languagelevel.ui.components.ToolbarImpl;
import com.alnetor.ewaapp.languagelevel.ui.welcome.WelcomeBindings;
import com.alnetor.ewaapp.languagelevel.ui.welcome.WelcomeBindings_Factory;
import com.alnetor.ewaapp.languagelevel.ui.welcome.WelcomeFragment;
import com.alnetor.ewaapp.languagelevel.ui.welcome.WelcomeFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerWelcomeComponent implements WelcomeComponent {
  private final DaggerWelcomeComponent welcomeComponent = this;

  private Provider<ToolbarImpl.Parameters> provideWelcomeFragmentToolbarParametersProvider;

  private Provider<Toolbar<?>> provideToolbarProvider;

  private Provider<SkipClicksCallback> provideSkipClicksCallbackProvider;

  private Provider<WelcomeBindings> welcomeBindingsProvider;

  // Private so that the only way in is factory().create, which null-checks the dependencies first.
  private DaggerWelcomeComponent(WelcomeDependencies welcomeDependenciesParam) {

    initialize(welcomeDependenciesParam);

  }

  public static WelcomeComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final WelcomeDependencies welcomeDependenciesParam) {
    // The parameters provider must exist before the toolbar factory is created, because that
    // factory captures it; the order of these assignments follows that dependency chain.
    this.provideWelcomeFragmentToolbarParametersProvider = new ToolbarParametersProvider(welcomeDependenciesParam);

    // DoubleCheck memoizes: the first get calls WelcomeModule.provideToolbar, and every later get
    // returns that same Toolbar.
    this.provideToolbarProvider = DoubleCheck.provider(WelcomeModule_ProvideToolbarFactory.create(provideWelcomeFragmentToolbarParametersProvider));

    this.provideSkipClicksCallbackProvider = new SkipClicksCallbackProvider(welcomeDependenciesParam);

    // Wrapped the same way, so the fragment's bindingsProvider yields one shared WelcomeBindings
    // per component however often it is called.
    this.welcomeBindingsProvider = DoubleCheck.provider(WelcomeBindings_Factory.create(provideSkipClicksCallbackProvider));
  }

  @Override
  public void inject(WelcomeFragment fragment) {
    injectWelcomeFragment(fragment);
  }

  private WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
    WelcomeFragment_MembersInjector.injectToolbar(instance, provideToolbarProvider.get());
    WelcomeFragment_MembersInjector.injectBindingsProvider(instance, welcomeBindingsProvider);
    return instance;
  }

  private static final class Factory implements WelcomeComponent.Factory {
    @Override
    public WelcomeComponent create(WelcomeDependencies welcomeDependencies) {
      Preconditions.checkNotNull(welcomeDependencies);
      return new DaggerWelcomeComponent(welcomeDependencies);
    }
  }

  private static final class ToolbarParametersProvider implements Provider<ToolbarImpl.Parameters> {
    private final WelcomeDependencies welcomeDependencies;

    ToolbarParametersProvider(WelcomeDependencies welcomeDependencies) {
      this.welcomeDependencies = welcomeDependencies;
    }

    @Override
    public ToolbarImpl.Parameters get() {
      // The dependency method runs on each get, and a null result fails right here with a
      // NullPointerException instead of surfacing later inside the toolbar.
      return Preconditions.checkNotNullFromComponent(welcomeDependencies.provideWelcomeFragmentToolbarParameters());
    }
  }

  private static final class SkipClicksCallbackProvider implements Provider<SkipClicksCallback> {
    private final WelcomeDependencies welcomeDependencies;

    SkipClicksCallbackProvider(WelcomeDependencies welcomeDependencies) {
      this.welcomeDependencies = welcomeDependencies;
    }

    @Override
    public SkipClicksCallback get() {
      return Preconditions.checkNotNullFromComponent(welcomeDependencies.provideSkipClicksCallback());
    }
  }
}
