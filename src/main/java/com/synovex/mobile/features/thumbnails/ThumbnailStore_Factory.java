/*
 * Creates ThumbnailStore objects for Dagger from a Context. get fetches the context from its
 * provider on each call and passes it to newInstance, which other code may also call directly with
 * a ready Context.
 */
package com.synovex.mobile.features.thumbnails;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThumbnailStore_Factory implements Factory<ThumbnailStore> {
  private final Provider<Context> contextProvider;

  public ThumbnailStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ThumbnailStore get() {
    return newInstance(contextProvider.get());
  }

  public static ThumbnailStore_Factory create(Provider<Context> contextProvider) {
    return new ThumbnailStore_Factory(contextProvider);
  }

  public static ThumbnailStore newInstance(Context context) {
    return new ThumbnailStore(context);
  }
}
