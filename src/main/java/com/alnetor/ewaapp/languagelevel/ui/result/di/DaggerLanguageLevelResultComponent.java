/*
 * Wires the language level result screen's object graph from an external
 * LanguageLevelResultDependencies and a correct-answers sum supplied at creation through
 * factory().create. initialize builds providers in dependency order: the sum and three adapters
 * that forward to the dependencies object, then a cached transformer fed by the sum and user
 * interactor, then cached bindings fed by all of them. inject gives a fragment the bindings
 * provider, so the transformer and bindings are built on the first get and then reused for the
 * life of this component.
 */
package com.alnetor.ewaapp.languagelevel.ui.result.di;

import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.languagelevel.domain.feature.LanguageLevelFeature;
import com.alnetor.ewaapp.languagelevel.ui.result.LanguageLevelResultBindings;
import com.alnetor.ewaapp.languagelevel.ui.result.LanguageLevelResultBindings_Factory;
import com.alnetor.ewaapp.languagelevel.ui.result.LanguageLevelResultFragment;
import com.alnetor.ewaapp.languagelevel.ui.result.LanguageLevelResultFragment_MembersInjector;
import com.alnetor.ewaapp.languagelevel.ui.result.StartLearningClicksCallback;
import com.alnetor.ewaapp.languagelevel.ui.result.transformer.LanguageLevelResultTransformer;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerLanguageLevelResultComponent implements LanguageLevelResultComponent {
  private final DaggerLanguageLevelResultComponent languageLevelResultComponent = this;

  // Wrapped in DoubleCheck, so every fragment injected by this component shares one bindings
  // instance.
  private Provider<LanguageLevelResultBindings> languageLevelResultBindingsProvider;

  private Provider<LanguageLevelResultTransformer> provideLanguageLevelResultTransformerProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<Integer> correctAnswersSumProvider;

  private Provider<LanguageLevelFeature> provideLanguageLevelFeatureProvider;

  private Provider<StartLearningClicksCallback> provideStartLearningClicksCallbackProvider;

  private DaggerLanguageLevelResultComponent(
      LanguageLevelResultDependencies languageLevelResultDependencies, Integer correctAnswersSum) {

    // Providers are set up eagerly here, but nothing is requested from the dependencies and no
    // transformer or bindings is built until some get call.
    initialize(languageLevelResultDependencies, correctAnswersSum);

  }

  public static LanguageLevelResultComponent.Factory factory() {
    return new Factory();
  }

  private void initialize(final LanguageLevelResultDependencies languageLevelResultDependencies,
      final Integer correctAnswersSum) {
    // InstanceFactory returns the same boxed sum on every get and rejects a null value.
    this.correctAnswersSumProvider = InstanceFactory.create(correctAnswersSum);
    this.provideUserInteractorProvider = new UserInteractorProvider(languageLevelResultDependencies);
    // The fields feeding this factory must already be assigned, because create stores whatever
    // provider references it receives; moving this line above the two before it would store null
    // providers.
    this.provideLanguageLevelResultTransformerProvider = DoubleCheck.provider(LanguageLevelResultModule_ProvideLanguageLevelResultTransformerFactory.create(correctAnswersSumProvider, provideUserInteractorProvider));
    // This adapter and the next are not cached, so each get asks the dependencies object again.
    this.provideLanguageLevelFeatureProvider = new LanguageLevelFeatureProvider(languageLevelResultDependencies);
    this.provideStartLearningClicksCallbackProvider = new StartLearningClicksCallbackProvider(languageLevelResultDependencies);
    // Built last since it needs all four providers above; the same sum provider feeds both the
    // transformer and the bindings.
    this.languageLevelResultBindingsProvider = DoubleCheck.provider(LanguageLevelResultBindings_Factory.create(provideLanguageLevelResultTransformerProvider, provideLanguageLevelFeatureProvider, correctAnswersSumProvider, provideStartLearningClicksCallbackProvider));
  }

  @Override
  public void inject(LanguageLevelResultFragment languageLevelResultFragment) {
    injectLanguageLevelResultFragment(languageLevelResultFragment);
  }

  private LanguageLevelResultFragment injectLanguageLevelResultFragment(
      LanguageLevelResultFragment instance) {
    // Uses the static injector method directly rather than creating an injector instance.
    LanguageLevelResultFragment_MembersInjector.injectBindingsProvider(instance, languageLevelResultBindingsProvider);
    return instance;
  }

  private static final class UserInteractorProvider implements Provider<UserInteractor> {
    private final LanguageLevelResultDependencies languageLevelResultDependencies;

    UserInteractorProvider(LanguageLevelResultDependencies languageLevelResultDependencies) {
      this.languageLevelResultDependencies = languageLevelResultDependencies;
    }

    @Override
    public UserInteractor get() {
      // Throws NullPointerException if the dependencies object returns null, so a null interactor
      // never reaches the transformer factory.
      return Preconditions.checkNotNullFromComponent(languageLevelResultDependencies.provideUserInteractor());
    }
  }

  private static final class LanguageLevelFeatureProvider implements Provider<LanguageLevelFeature> {
    private final LanguageLevelResultDependencies languageLevelResultDependencies;

    LanguageLevelFeatureProvider(LanguageLevelResultDependencies languageLevelResultDependencies) {
      this.languageLevelResultDependencies = languageLevelResultDependencies;
    }

    @Override
    public LanguageLevelFeature get() {
      return Preconditions.checkNotNullFromComponent(languageLevelResultDependencies.provideLanguageLevelFeature());
    }
  }

  private static final class StartLearningClicksCallbackProvider implements Provider<StartLearningClicksCallback> {
    private final LanguageLevelResultDependencies languageLevelResultDependencies;

    StartLearningClicksCallbackProvider(
        LanguageLevelResultDependencies languageLevelResultDependencies) {
      this.languageLevelResultDependencies = languageLevelResultDependencies;
    }

    @Override
    public StartLearningClicksCallback get() {
      return Preconditions.checkNotNullFromComponent(languageLevelResultDependencies.provideStartLearningClicksCallback());
    }
  }

  private static final class Factory implements LanguageLevelResultComponent.Factory {
    @Override
    public LanguageLevelResultComponent create(
        LanguageLevelResultDependencies languageLevelResultDependencies, int correctAnswersSum) {
      // The dependencies object must be non-null; the sum arrives as a primitive int and is boxed
      // for the constructor.
      Preconditions.checkNotNull(languageLevelResultDependencies);
      Preconditions.checkNotNull(correctAnswersSum);
      return new DaggerLanguageLevelResultComponent(languageLevelResultDependencies, correctAnswersSum);
    }
  }
}
