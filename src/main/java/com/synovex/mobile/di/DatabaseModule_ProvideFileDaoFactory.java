/*
 * Lets the component obtain a FileDao. get() takes the AppDatabase from its provider and passes it
 * to DatabaseModule's method through the static provideFileDao, which throws when that method
 * returns null.
 */
package com.synovex.mobile.di;

import com.synovex.mobile.data.local.AppDatabase;
import com.synovex.mobile.data.local.dao.FileDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the database's FileDao; nothing is cached, each call asks the database again.
 */
public final class DatabaseModule_ProvideFileDaoFactory implements Factory<FileDao> {
  /**
   * Resolved at each get(), not at construction.
   */
  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideFileDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public FileDao get() {
    return provideFileDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideFileDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideFileDaoFactory(dbProvider);
  }

  public static FileDao provideFileDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideFileDao(db));
  }
}
