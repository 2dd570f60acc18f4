/*
 * Adapts BytesUploadWorker_Factory to the BytesUploadWorker_AssistedFactory interface: create()
 * passes the run-time Context and WorkerParameters to the delegate, which supplies the remaining
 * dependencies.
 */
package com.synovex.mobile.features.sync;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BytesUploadWorker_AssistedFactory_Impl implements BytesUploadWorker_AssistedFactory {
  private final BytesUploadWorker_Factory delegateFactory;

  BytesUploadWorker_AssistedFactory_Impl(BytesUploadWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BytesUploadWorker create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  /**
   * Wraps one new Impl in an InstanceFactory, so the returned provider gives out that same object
   * on every get(); createFactoryProvider does the same but declares a dagger.internal.Provider
   * return type.
   */
  public static Provider<BytesUploadWorker_AssistedFactory> create(
      BytesUploadWorker_Factory delegateFactory) {
    return InstanceFactory.create(new BytesUploadWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<BytesUploadWorker_AssistedFactory> createFactoryProvider(
      BytesUploadWorker_Factory delegateFactory) {
    return InstanceFactory.create(new BytesUploadWorker_AssistedFactory_Impl(delegateFactory));
  }
}
