/*
 * Builds PdfBuilderViewModel objects for Dagger from six injected providers. The constructor or
 * create() only stores the providers. Each get() asks every provider for its value and passes the
 * six values to newInstance, which calls the view model's constructor. Because the providers are
 * kept rather than their values, each provider's binding decides whether get() reuses a dependency
 * or makes a new one.
 */
package com.synovex.mobile.ui.pdfbuilder;

import android.content.Context;

import com.synovex.mobile.data.preferences.DefaultRootStore;
import com.synovex.mobile.data.repository.FileRepository;
import com.synovex.mobile.data.repository.FolderRepository;
import com.synovex.mobile.domain.GenerateId;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PdfBuilderViewModel_Factory implements Factory<PdfBuilderViewModel> {
  /**
   * Resolution is deferred until get(), so each view model receives whatever instance the
   * provider's binding yields at that moment.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<DefaultRootStore> defaultRootStoreProvider;

  private final Provider<GenerateId> generateIdProvider;

  private final Provider<PdfBuilderEngine> engineProvider;

  public PdfBuilderViewModel_Factory(Provider<Context> contextProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<DefaultRootStore> defaultRootStoreProvider,
      Provider<GenerateId> generateIdProvider, Provider<PdfBuilderEngine> engineProvider) {
    this.contextProvider = contextProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.defaultRootStoreProvider = defaultRootStoreProvider;
    this.generateIdProvider = generateIdProvider;
    this.engineProvider = engineProvider;
  }

  @Override
  public PdfBuilderViewModel get() {
    // Nothing is cached here. Every call fetches all six dependencies again and returns a distinct
    // view model.
    return newInstance(contextProvider.get(), fileRepositoryProvider.get(), folderRepositoryProvider.get(), defaultRootStoreProvider.get(), generateIdProvider.get(), engineProvider.get());
  }

  public static PdfBuilderViewModel_Factory create(Provider<Context> contextProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<DefaultRootStore> defaultRootStoreProvider,
      Provider<GenerateId> generateIdProvider, Provider<PdfBuilderEngine> engineProvider) {
    return new PdfBuilderViewModel_Factory(contextProvider, fileRepositoryProvider, folderRepositoryProvider, defaultRootStoreProvider, generateIdProvider, engineProvider);
  }

  /**
   * Static, so code holding plain dependency values can build the view model without providers.
   * The argument order follows the view model constructor's parameter order.
   */
  public static PdfBuilderViewModel newInstance(Context context, FileRepository fileRepository,
      FolderRepository folderRepository, DefaultRootStore defaultRootStore, GenerateId generateId,
      PdfBuilderEngine engine) {
    return new PdfBuilderViewModel(context, fileRepository, folderRepository, defaultRootStore, generateId, engine);
  }
}
