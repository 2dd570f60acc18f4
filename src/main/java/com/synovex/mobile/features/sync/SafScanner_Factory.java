/*
 * Supplies SafScanner instances built from a Context; the Context provider is stored and resolved
 * on each get(), which returns a new SafScanner every time. DeviceSync_Factory takes a SafScanner
 * as one of its dependencies.
 */
package com.synovex.mobile.features.sync;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SafScanner_Factory implements Factory<SafScanner> {
  private final Provider<Context> contextProvider;

  public SafScanner_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SafScanner get() {
    return newInstance(contextProvider.get());
  }

  public static SafScanner_Factory create(Provider<Context> contextProvider) {
    return new SafScanner_Factory(contextProvider);
  }

  public static SafScanner newInstance(Context context) {
    return new SafScanner(context);
  }
}
