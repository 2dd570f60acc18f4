/*
 * Factory type that builds an OutboxSyncWorker from a run-time Context and WorkerParameters.
 */
package com.synovex.mobile.features.sync;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface OutboxSyncWorker_AssistedFactory extends WorkerAssistedFactory<OutboxSyncWorker> {
}
