/*
 * Builds ScanViewModel objects for Dagger from seven stored providers, one of which supplies the
 * PdfBuilderEngine type also used by the PDF builder screen. The constructor and create() only
 * store the providers. Each get() resolves all seven and passes them to newInstance, which calls
 * ScanViewModel's constructor with the values in the same order. Because providers rather than
 * values are held, a provider bound without a scope can yield a fresh dependency for each view
 * model, while a scoped one is shared.
 */
package com.synovex.mobile.ui.scan;

import android.content.Context;

import com.synovex.mobile.data.preferences.DefaultRootStore;
import com.synovex.mobile.data.repository.FileRepository;
import com.synovex.mobile.data.repository.FolderRepository;
import com.synovex.mobile.data.repository.ScanRepository;
import com.synovex.mobile.features.scan.ScanImageProcessor;
import com.synovex.mobile.ui.pdfbuilder.PdfBuilderEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanViewModel_Factory implements Factory<ScanViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ScanRepository> scanRepositoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<DefaultRootStore> defaultRootStoreProvider;

  private final Provider<ScanImageProcessor> imageProcessorProvider;

  /**
   * If this provider is PdfBuilderEngine_Factory itself, each ScanViewModel gets its own engine,
   * because that factory's get() always constructs a new one.
   */
  private final Provider<PdfBuilderEngine> pdfEngineProvider;

  public ScanViewModel_Factory(Provider<Context> contextProvider,
      Provider<ScanRepository> scanRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<DefaultRootStore> defaultRootStoreProvider,
      Provider<ScanImageProcessor> imageProcessorProvider,
      Provider<PdfBuilderEngine> pdfEngineProvider) {
    this.contextProvider = contextProvider;
    this.scanRepositoryProvider = scanRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.defaultRootStoreProvider = defaultRootStoreProvider;
    this.imageProcessorProvider = imageProcessorProvider;
    this.pdfEngineProvider = pdfEngineProvider;
  }

  @Override
  public ScanViewModel get() {
    // All seven dependencies are fetched on every call, and the factory keeps nothing but
    // providers. Successive calls therefore return distinct ScanViewModel instances.
    return newInstance(contextProvider.get(), scanRepositoryProvider.get(), fileRepositoryProvider.get(), folderRepositoryProvider.get(), defaultRootStoreProvider.get(), imageProcessorProvider.get(), pdfEngineProvider.get());
  }

  public static ScanViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ScanRepository> scanRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<DefaultRootStore> defaultRootStoreProvider,
      Provider<ScanImageProcessor> imageProcessorProvider,
      Provider<PdfBuilderEngine> pdfEngineProvider) {
    return new ScanViewModel_Factory(contextProvider, scanRepositoryProvider, fileRepositoryProvider, folderRepositoryProvider, defaultRootStoreProvider, imageProcessorProvider, pdfEngineProvider);
  }

  /**
   * Static, so code holding plain dependency values can build the view model without providers.
   * The argument order matches ScanViewModel's constructor: Context first, then the scan, file and
   * folder repositories, the default-root store, the image processor and the PDF engine.
   */
  public static ScanViewModel newInstance(Context context, ScanRepository scanRepository,
      FileRepository fileRepository, FolderRepository folderRepository,
      DefaultRootStore defaultRootStore, ScanImageProcessor imageProcessor,
      PdfBuilderEngine pdfEngine) {
    return new ScanViewModel(context, scanRepository, fileRepository, folderRepository, defaultRootStore, imageProcessor, pdfEngine);
  }
}
