/*
 * Builds SafFolderCreator objects for Dagger from a single Context provider. get reads the
 * provider on each call and passes the Context to newInstance, which calls the constructor. create
 * wraps the provider in a new factory.
 */
package com.synovex.mobile.features.saf;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SafFolderCreator_Factory implements Factory<SafFolderCreator> {
  private final Provider<Context> contextProvider;

  public SafFolderCreator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SafFolderCreator get() {
    return newInstance(contextProvider.get());
  }

  public static SafFolderCreator_Factory create(Provider<Context> contextProvider) {
    return new SafFolderCreator_Factory(contextProvider);
  }

  public static SafFolderCreator newInstance(Context context) {
    return new SafFolderCreator(context);
  }
}
