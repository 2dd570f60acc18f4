/*
 * Lets the component obtain a PendingOperationDao. get() takes the AppDatabase from its provider
 * and passes it to DatabaseModule's method through the static providePendingOperationDao, which
 * throws when that method returns null instead of handing null on.
 */
package com.synovex.mobile.di;

import com.synovex.mobile.data.local.AppDatabase;
import com.synovex.mobile.data.local.dao.PendingOperationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the database's PendingOperationDao; nothing is cached, each call asks the database again.
 */
public final class DatabaseModule_ProvidePendingOperationDaoFactory implements Factory<PendingOperationDao> {
  /**
   * Resolved at each get(), not when the factory is created.
   */
  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvidePendingOperationDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public PendingOperationDao get() {
    return providePendingOperationDao(dbProvider.get());
  }

  public static DatabaseModule_ProvidePendingOperationDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvidePendingOperationDaoFactory(dbProvider);
  }

  public static PendingOperationDao providePendingOperationDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providePendingOperationDao(db));
  }
}
