/*
 * Implements RetentionWorker_AssistedFactory by delegation: create() hands the run-time Context
 * and WorkerParameters to RetentionWorker_Factory.get(), which adds the injected dependencies.
 */
package com.synovex.mobile.features.sync;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class RetentionWorker_AssistedFactory_Impl implements RetentionWorker_AssistedFactory {
  private final RetentionWorker_Factory delegateFactory;

  RetentionWorker_AssistedFactory_Impl(RetentionWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RetentionWorker create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  /**
   * Both static methods wrap a single new Impl in an InstanceFactory, so the provider always
   * returns that one object; they differ only in the Provider type they declare.
   */
  public static Provider<RetentionWorker_AssistedFactory> create(
      RetentionWorker_Factory delegateFactory) {
    return InstanceFactory.create(new RetentionWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<RetentionWorker_AssistedFactory> createFactoryProvider(
      RetentionWorker_Factory delegateFactory) {
    return InstanceFactory.create(new RetentionWorker_AssistedFactory_Impl(delegateFactory));
  }
}
