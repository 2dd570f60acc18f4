/*
 * Factory type that builds a RetentionWorker from a run-time Context and WorkerParameters.
 */
package com.synovex.mobile.features.sync;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface RetentionWorker_AssistedFactory extends WorkerAssistedFactory<RetentionWorker> {
}
