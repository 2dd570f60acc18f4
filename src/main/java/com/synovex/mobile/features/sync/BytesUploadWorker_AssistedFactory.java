/*
 * Factory type that builds a BytesUploadWorker from a Context and WorkerParameters given at run
 * time.
 */
package com.synovex.mobile.features.sync;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface BytesUploadWorker_AssistedFactory extends WorkerAssistedFactory<BytesUploadWorker> {
}
