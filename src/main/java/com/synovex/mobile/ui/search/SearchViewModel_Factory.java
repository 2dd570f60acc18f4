/*
 * Builds SearchViewModel instances for Dagger. The six providers are stored at construction and
 * stay fixed for the factory's lifetime. Each get call asks every provider for a value and passes
 * the six values, in constructor order, to newInstance. newInstance then calls the view model's
 * constructor. create is a static equivalent of the constructor, and newInstance can also be
 * called directly with ready dependencies, bypassing the providers.
 */
package com.synovex.mobile.ui.search;

import android.content.Context;

import com.synovex.mobile.data.repository.CollectionsRepository;
import com.synovex.mobile.data.repository.FileRepository;
import com.synovex.mobile.data.repository.FolderRepository;
import com.synovex.mobile.features.saf.FileDeleter;
import com.synovex.mobile.features.saf.FileMover;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<CollectionsRepository> collectionsRepositoryProvider;

  private final Provider<FileMover> fileMoverProvider;

  private final Provider<FileDeleter> fileDeleterProvider;

  /**
   * Which Context this yields is decided by whoever supplies the provider; the factory only
   * forwards it.
   */
  private final Provider<Context> contextProvider;

  public SearchViewModel_Factory(Provider<FileRepository> fileRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<CollectionsRepository> collectionsRepositoryProvider,
      Provider<FileMover> fileMoverProvider, Provider<FileDeleter> fileDeleterProvider,
      Provider<Context> contextProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.collectionsRepositoryProvider = collectionsRepositoryProvider;
    this.fileMoverProvider = fileMoverProvider;
    this.fileDeleterProvider = fileDeleterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchViewModel get() {
    // Providers are queried on every call, so whether two view models share a repository, mover or
    // deleter depends on each provider's scoping, not on this factory. The call order matches the
    // parameter order of newInstance.
    return newInstance(fileRepositoryProvider.get(), folderRepositoryProvider.get(), collectionsRepositoryProvider.get(), fileMoverProvider.get(), fileDeleterProvider.get(), contextProvider.get());
  }

  public static SearchViewModel_Factory create(
      Provider<FileRepository> fileRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<CollectionsRepository> collectionsRepositoryProvider,
      Provider<FileMover> fileMoverProvider, Provider<FileDeleter> fileDeleterProvider,
      Provider<Context> contextProvider) {
    // Performs no checks or caching; each call returns a new factory holding the given providers.
    return new SearchViewModel_Factory(fileRepositoryProvider, folderRepositoryProvider, collectionsRepositoryProvider, fileMoverProvider, fileDeleterProvider, contextProvider);
  }

  public static SearchViewModel newInstance(FileRepository fileRepository,
      FolderRepository folderRepository, CollectionsRepository collectionsRepository,
      FileMover fileMover, FileDeleter fileDeleter, Context context) {
    // Arguments go to the constructor unchanged and in the same order they arrive.
    return new SearchViewModel(fileRepository, folderRepository, collectionsRepository, fileMover, fileDeleter, context);
  }
}
