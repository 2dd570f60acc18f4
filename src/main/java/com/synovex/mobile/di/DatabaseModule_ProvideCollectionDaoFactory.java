/*
 * Lets the component obtain a CollectionDao. get() takes the AppDatabase from its provider and
 * passes it to DatabaseModule's method through the static provideCollectionDao, which throws when
 * that method returns null.
 */
package com.synovex.mobile.di;

import com.synovex.mobile.data.local.AppDatabase;
import com.synovex.mobile.data.local.dao.CollectionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the database's CollectionDao; nothing is cached, each call asks the database again.
 */
public final class DatabaseModule_ProvideCollectionDaoFactory implements Factory<CollectionDao> {
  /**
   * Resolved at each get(), not when the factory is created.
   */
  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideCollectionDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CollectionDao get() {
    return provideCollectionDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideCollectionDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideCollectionDaoFactory(dbProvider);
  }

  public static CollectionDao provideCollectionDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCollectionDao(db));
  }
}
