/*
 * Adds OutboxSyncWorker_AssistedFactory to the string-keyed map of worker factories under
 * OutboxSyncWorker's fully qualified class name, so lookups by that name find it.
 */
package com.synovex.mobile.features.sync;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface OutboxSyncWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.synovex.mobile.features.sync.OutboxSyncWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(OutboxSyncWorker_AssistedFactory factory);
}
