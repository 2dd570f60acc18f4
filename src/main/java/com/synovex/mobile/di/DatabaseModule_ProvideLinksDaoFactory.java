/*
 * Lets the component obtain a LinksDao. get() takes the AppDatabase from its provider and passes
 * it to DatabaseModule's method through the static provideLinksDao, which throws when that method
 * returns null.
 */
package com.synovex.mobile.di;

import com.synovex.mobile.data.local.AppDatabase;
import com.synovex.mobile.data.local.dao.LinksDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the database's LinksDao; nothing is cached, each call asks the database again.
 */
public final class DatabaseModule_ProvideLinksDaoFactory implements Factory<LinksDao> {
  /**
   * Resolved at each get(), not when the factory is created.
   */
  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideLinksDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public LinksDao get() {
    return provideLinksDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideLinksDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideLinksDaoFactory(dbProvider);
  }

  public static LinksDao provideLinksDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideLinksDao(db));
  }
}
