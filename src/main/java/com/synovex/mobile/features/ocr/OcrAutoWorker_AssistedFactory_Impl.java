/*
 * Implements the OcrAutoWorker assisted factory by forwarding each create call to an
 * OcrAutoWorker_Factory. That factory adds the injected dependencies to the Context and
 * WorkerParameters passed in. Each static method wraps one new Impl in an InstanceFactory, so the
 * provider it returns always hands back that same Impl.
 */
package com.synovex.mobile.features.ocr;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class OcrAutoWorker_AssistedFactory_Impl implements OcrAutoWorker_AssistedFactory {
  private final OcrAutoWorker_Factory delegateFactory;

  OcrAutoWorker_AssistedFactory_Impl(OcrAutoWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OcrAutoWorker create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<OcrAutoWorker_AssistedFactory> create(
      OcrAutoWorker_Factory delegateFactory) {
    return InstanceFactory.create(new OcrAutoWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Does the same as the method above, but the result is typed as Dagger's own Provider interface.
   */
  public static dagger.internal.Provider<OcrAutoWorker_AssistedFactory> createFactoryProvider(
      OcrAutoWorker_Factory delegateFactory) {
    return InstanceFactory.create(new OcrAutoWorker_AssistedFactory_Impl(delegateFactory));
  }
}
