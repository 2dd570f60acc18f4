/*
 * Lets the component obtain a FolderDao. get() takes the AppDatabase from its provider and passes
 * it to DatabaseModule's method through the static provideFolderDao, which throws when that method
 * returns null.
 */
package com.synovex.mobile.di;

import com.synovex.mobile.data.local.AppDatabase;
import com.synovex.mobile.data.local.dao.FolderDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the database's FolderDao; nothing is cached, each call asks the database again.
 */
public final class DatabaseModule_ProvideFolderDaoFactory implements Factory<FolderDao> {
  /**
   * Resolved at each get(), not when the factory is created.
   */
  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideFolderDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public FolderDao get() {
    return provideFolderDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideFolderDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideFolderDaoFactory(dbProvider);
  }

  public static FolderDao provideFolderDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideFolderDao(db));
  }
}
