/*
 * Assisted factory type that builds OcrAutoWorker from a run-time Context and WorkerParameters.
 */
package com.synovex.mobile.features.ocr;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface OcrAutoWorker_AssistedFactory extends WorkerAssistedFactory<OcrAutoWorker> {
}
