/*
 * Builds CollectionFeature instances from three injected inputs. The constructor only stores the
 * providers. Each get() reads all three at that moment and forwards them to newInstance, which
 * calls the feature's constructor directly, so every call returns a new feature.
 */
package com.alnetor.library.domain.feature.collection;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.library.domain.repository.LibraryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class CollectionFeature_Factory implements Factory<CollectionFeature> {
  private final Provider<AndroidTimeCapsule> timeCapsuleProvider;

  // The String this provider yields is passed unchanged as the collectionId argument, so whichever
  // String binding the graph supplies here decides the value the feature receives.
  private final Provider<String> collectionIdProvider;

  private final Provider<LibraryRepository> libraryRepositoryProvider;

  public CollectionFeature_Factory(Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<String> collectionIdProvider, Provider<LibraryRepository> libraryRepositoryProvider) {
    this.timeCapsuleProvider = timeCapsuleProvider;
    this.collectionIdProvider = collectionIdProvider;
    this.libraryRepositoryProvider = libraryRepositoryProvider;
  }

  // Providers are read in the order time capsule, collection id, repository, which matches the
  // parameter order of newInstance.
  @Override
  public CollectionFeature get() {
    return newInstance(timeCapsuleProvider.get(), collectionIdProvider.get(), libraryRepositoryProvider.get());
  }

  public static CollectionFeature_Factory create(Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<String> collectionIdProvider, Provider<LibraryRepository> libraryRepositoryProvider) {
    return new CollectionFeature_Factory(timeCapsuleProvider, collectionIdProvider, libraryRepositoryProvider);
  }

  // Static so a caller holding ready values can build the feature without providers; the argument
  // order must keep matching CollectionFeature's constructor.
  public static CollectionFeature newInstance(AndroidTimeCapsule timeCapsule, String collectionId,
      LibraryRepository libraryRepository) {
    return new CollectionFeature(timeCapsule, collectionId, libraryRepository);
  }
}
