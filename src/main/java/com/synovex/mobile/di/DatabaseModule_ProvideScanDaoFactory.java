/*
 * Lets the component obtain a ScanDao. get() takes the AppDatabase from its provider and passes it
 * to DatabaseModule's method through the static provideScanDao, which throws when that method
 * returns null.
 */
package com.synovex.mobile.di;

import com.synovex.mobile.data.local.AppDatabase;
import com.synovex.mobile.data.local.dao.ScanDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the database's ScanDao; nothing is cached, each call asks the database again.
 */
public final class DatabaseModule_ProvideScanDaoFactory implements Factory<ScanDao> {
  /**
   * Resolved at each get(), not at construction.
   */
  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideScanDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ScanDao get() {
    return provideScanDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideScanDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideScanDaoFactory(dbProvider);
  }

  public static ScanDao provideScanDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideScanDao(db));
  }
}
