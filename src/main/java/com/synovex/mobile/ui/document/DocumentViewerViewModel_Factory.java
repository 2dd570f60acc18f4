/*
 * Creates DocumentViewerViewModel instances for Dagger from three providers held in fields.
 * create() only wraps the providers. Each get() call asks every provider for a value and passes
 * the three results to newInstance, which calls the view model constructor, so every get() yields
 * a new view model. newInstance can also be called directly when the file repository, file deleter
 * and context are already at hand.
 */
package com.synovex.mobile.ui.document;

import android.content.Context;

import com.synovex.mobile.data.repository.FileRepository;
import com.synovex.mobile.features.saf.FileDeleter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentViewerViewModel_Factory implements Factory<DocumentViewerViewModel> {
  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<FileDeleter> fileDeleterProvider;

  private final Provider<Context> contextProvider;

  public DocumentViewerViewModel_Factory(Provider<FileRepository> fileRepositoryProvider,
      Provider<FileDeleter> fileDeleterProvider, Provider<Context> contextProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.fileDeleterProvider = fileDeleterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DocumentViewerViewModel get() {
    // Java evaluates arguments left to right, so the repository provider is asked first and the
    // context provider last.
    return newInstance(fileRepositoryProvider.get(), fileDeleterProvider.get(), contextProvider.get());
  }

  public static DocumentViewerViewModel_Factory create(
      Provider<FileRepository> fileRepositoryProvider, Provider<FileDeleter> fileDeleterProvider,
      Provider<Context> contextProvider) {
    return new DocumentViewerViewModel_Factory(fileRepositoryProvider, fileDeleterProvider, contextProvider);
  }

  public static DocumentViewerViewModel newInstance(FileRepository fileRepository,
      FileDeleter fileDeleter, Context context) {
    return new DocumentViewerViewModel(fileRepository, fileDeleter, context);
  }
}
