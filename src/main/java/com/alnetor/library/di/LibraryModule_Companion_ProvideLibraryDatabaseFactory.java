/*
 * Builds LibraryDatabase from an Android Context and a set of Room migrations by calling the
 * module companion's provideLibraryDatabase. The factory holds one provider per argument and reads
 * both only when get runs; the static helper can also be called with ready values.
 */
package com.alnetor.library.di;

import android.content.Context;

import androidx.room.migration.Migration;

import com.alnetor.library.data.database.LibraryDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class LibraryModule_Companion_ProvideLibraryDatabaseFactory implements Factory<LibraryDatabase> {
  private final Provider<Context> contextProvider;

  private final Provider<Set<Migration>> migrationsProvider;

  public LibraryModule_Companion_ProvideLibraryDatabaseFactory(Provider<Context> contextProvider,
      Provider<Set<Migration>> migrationsProvider) {
    this.contextProvider = contextProvider;
    this.migrationsProvider = migrationsProvider;
  }

  @Override
  public LibraryDatabase get() {
    // Both the context and the migration set are read on every get, so each call asks the
    // companion for a new database unless a caching provider wraps this factory.
    return provideLibraryDatabase(contextProvider.get(), migrationsProvider.get());
  }

  public static LibraryModule_Companion_ProvideLibraryDatabaseFactory create(
      Provider<Context> contextProvider, Provider<Set<Migration>> migrationsProvider) {
    return new LibraryModule_Companion_ProvideLibraryDatabaseFactory(contextProvider, migrationsProvider);
  }

  public static LibraryDatabase provideLibraryDatabase(Context context, Set<Migration> migrations) {
    // A null database from the companion method throws NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(LibraryModule.Companion.provideLibraryDatabase(context, migrations));
  }
}
