/*
 * Lets the component obtain a FactsDao. get() takes the AppDatabase from its provider and passes
 * it to DatabaseModule's method through the static provideFactsDao, which throws when that method
 * returns null.
 */
package com.synovex.mobile.di;

import com.synovex.mobile.data.local.AppDatabase;
import com.synovex.mobile.data.local.dao.FactsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the database's FactsDao; nothing is cached, each call asks the database again.
 */
public final class DatabaseModule_ProvideFactsDaoFactory implements Factory<FactsDao> {
  /**
   * Resolved at each get(), not when the factory is created.
   */
  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideFactsDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public FactsDao get() {
    return provideFactsDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideFactsDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideFactsDaoFactory(dbProvider);
  }

  public static FactsDao provideFactsDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideFactsDao(db));
  }
}
