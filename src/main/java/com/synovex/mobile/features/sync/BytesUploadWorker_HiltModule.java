/*
 * Adds BytesUploadWorker_AssistedFactory to a string-keyed map of worker factories under the
 * worker's fully qualified class name, so lookups by that name find it.
 */
package com.synovex.mobile.features.sync;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface BytesUploadWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.synovex.mobile.features.sync.BytesUploadWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      BytesUploadWorker_AssistedFactory factory);
}
