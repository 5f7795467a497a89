/*
 * Turns a CommonDatabase into a LanguageDao: get() takes the database from databaseProvider and
 * passes it to the module's provideLanguageDao, and the static helper throws NullPointerException
 * if the module returns null.
 */
package com.alnetor.commondb.di;

import com.alnetor.commondb.CommonDatabase;
import com.alnetor.commondb.language.LanguageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonDbModule_ProvideLanguageDaoFactory implements Factory<LanguageDao> {
  private final CommonDbModule module;

  private final Provider<CommonDatabase> databaseProvider;

  public CommonDbModule_ProvideLanguageDaoFactory(CommonDbModule module,
      Provider<CommonDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LanguageDao get() {
    // Each call resolves the database provider first, so asking for the DAO may also build the
    // database; repeated calls ask the module anew unless a DoubleCheck wrapper caches the result.
    return provideLanguageDao(module, databaseProvider.get());
  }

  public static CommonDbModule_ProvideLanguageDaoFactory create(CommonDbModule module,
      Provider<CommonDatabase> databaseProvider) {
    return new CommonDbModule_ProvideLanguageDaoFactory(module, databaseProvider);
  }

  public static LanguageDao provideLanguageDao(CommonDbModule instance, CommonDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideLanguageDao(database));
  }
}
