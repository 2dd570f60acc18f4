/*
 * Adds the OcrAutoWorker assisted factory to a string-keyed map of worker factories, keyed by the
 * worker's fully qualified class name.
 */
package com.synovex.mobile.features.ocr;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface OcrAutoWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.synovex.mobile.features.ocr.OcrAutoWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(OcrAutoWorker_AssistedFactory factory);
}
