/*
 * Lets the component obtain a UserPreferenceDao. get() takes the AppDatabase from its provider and
 * passes it to DatabaseModule's method through the static provideUserPreferenceDao, which throws
 * when that method returns null instead of handing null on.
 */
package com.synovex.mobile.di;

import com.synovex.mobile.data.local.AppDatabase;
import com.synovex.mobile.data.local.dao.UserPreferenceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the database's UserPreferenceDao; nothing is cached, each call asks the database again.
 */
public final class DatabaseModule_ProvideUserPreferenceDaoFactory implements Factory<UserPreferenceDao> {
  /**
   * Resolved at each get(), not when the factory is created.
   */
  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideUserPreferenceDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public UserPreferenceDao get() {
    return provideUserPreferenceDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideUserPreferenceDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideUserPreferenceDaoFactory(dbProvider);
  }

  public static UserPreferenceDao provideUserPreferenceDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserPreferenceDao(db));
  }
}
