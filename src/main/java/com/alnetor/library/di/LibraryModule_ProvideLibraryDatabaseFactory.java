/*
 * Supplies the Room database to the dependency graph. The constructor only stores a Context
 * provider and a migration-set provider. Each get() call reads both and passes them to the
 * module's provideLibraryDatabase, which must not return null.
 */
package com.alnetor.library.di;

import android.content.Context;

import androidx.room.migration.Migration;

import com.alnetor.library.data.database.LibraryDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class LibraryModule_ProvideLibraryDatabaseFactory implements Factory<LibraryDatabase> {
  private final Provider<Context> contextProvider;

  private final Provider<Set<Migration>> migrationsProvider;

  public LibraryModule_ProvideLibraryDatabaseFactory(Provider<Context> contextProvider,
      Provider<Set<Migration>> migrationsProvider) {
    this.contextProvider = contextProvider;
    this.migrationsProvider = migrationsProvider;
  }

  // Both providers are read again on every call and this class keeps no result, so whether callers
  // share one database depends on what the module method and the graph's scoping return.
  @Override
  public LibraryDatabase get() {
    return provideLibraryDatabase(contextProvider.get(), migrationsProvider.get());
  }

  public static LibraryModule_ProvideLibraryDatabaseFactory create(
      Provider<Context> contextProvider, Provider<Set<Migration>> migrationsProvider) {
    return new LibraryModule_ProvideLibraryDatabaseFactory(contextProvider, migrationsProvider);
  }

  // Dagger's checkNotNullFromProvides throws NullPointerException when the module method yields
  // null, so a null database fails here instead of reaching a consumer.
  public static LibraryDatabase provideLibraryDatabase(Context context,
      Set<Migration> migrations) {
    return Preconditions.checkNotNullFromProvides(LibraryModule.provideLibraryDatabase(context, migrations));
  }
}
