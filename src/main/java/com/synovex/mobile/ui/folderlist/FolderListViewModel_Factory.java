/*
 * Builds FolderListViewModel instances for Dagger from ten providers. These cover the folder and
 * file repositories, tokens, the default-root store, storage-access helpers for creating folders,
 * moving and deleting files, and deleting folders, the active user store and a Context. create
 * stores the providers in a factory, and each get call resolves all ten and forwards them through
 * newInstance to the constructor in matching order. No instance is kept between calls, so each get
 * returns a new view model.
 */
package com.synovex.mobile.ui.folderlist;

import android.content.Context;

import com.synovex.mobile.auth.TokenProvider;
import com.synovex.mobile.data.preferences.DefaultRootStore;
import com.synovex.mobile.data.repository.FileRepository;
import com.synovex.mobile.data.repository.FolderRepository;
import com.synovex.mobile.domain.ActiveUserStore;
import com.synovex.mobile.features.saf.FileDeleter;
import com.synovex.mobile.features.saf.FileMover;
import com.synovex.mobile.features.saf.FolderDeleter;
import com.synovex.mobile.features.saf.SafFolderCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderListViewModel_Factory implements Factory<FolderListViewModel> {
  /**
   * All ten providers are stored unresolved; nothing is looked up before get runs.
   */
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  /**
   * Unlike its neighbours, this field lacks the Provider suffix, but it is still a Provider of
   * TokenProvider and is resolved in get.
   */
  private final Provider<TokenProvider> tokenProvider;

  /**
   * Unlike FolderDetailViewModel_Factory, this factory takes the default-root store and a folder
   * deleter but no SavedStateHandle.
   */
  private final Provider<DefaultRootStore> defaultRootStoreProvider;

  private final Provider<SafFolderCreator> safFolderCreatorProvider;

  private final Provider<FileMover> fileMoverProvider;

  private final Provider<FileDeleter> fileDeleterProvider;

  private final Provider<FolderDeleter> folderDeleterProvider;

  private final Provider<ActiveUserStore> activeUserStoreProvider;

  /**
   * Context is injected like any other dependency. Which Context arrives depends on the graph's
   * binding, not on this factory.
   */
  private final Provider<Context> contextProvider;

  public FolderListViewModel_Factory(Provider<FolderRepository> folderRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider, Provider<TokenProvider> tokenProvider,
      Provider<DefaultRootStore> defaultRootStoreProvider,
      Provider<SafFolderCreator> safFolderCreatorProvider, Provider<FileMover> fileMoverProvider,
      Provider<FileDeleter> fileDeleterProvider, Provider<FolderDeleter> folderDeleterProvider,
      Provider<ActiveUserStore> activeUserStoreProvider, Provider<Context> contextProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.tokenProvider = tokenProvider;
    this.defaultRootStoreProvider = defaultRootStoreProvider;
    this.safFolderCreatorProvider = safFolderCreatorProvider;
    this.fileMoverProvider = fileMoverProvider;
    this.fileDeleterProvider = fileDeleterProvider;
    this.folderDeleterProvider = folderDeleterProvider;
    this.activeUserStoreProvider = activeUserStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FolderListViewModel get() {
    // The providers are called in constructor-parameter order. A provider that throws aborts
    // construction, and any provider after it is never queried. Whether two view models share a
    // repository depends on each provider's scope.
    return newInstance(folderRepositoryProvider.get(), fileRepositoryProvider.get(), tokenProvider.get(), defaultRootStoreProvider.get(), safFolderCreatorProvider.get(), fileMoverProvider.get(), fileDeleterProvider.get(), folderDeleterProvider.get(), activeUserStoreProvider.get(), contextProvider.get());
  }

  /**
   * This is the static entry point the graph uses. It resolves none of the ten providers.
   */
  public static FolderListViewModel_Factory create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider, Provider<TokenProvider> tokenProvider,
      Provider<DefaultRootStore> defaultRootStoreProvider,
      Provider<SafFolderCreator> safFolderCreatorProvider, Provider<FileMover> fileMoverProvider,
      Provider<FileDeleter> fileDeleterProvider, Provider<FolderDeleter> folderDeleterProvider,
      Provider<ActiveUserStore> activeUserStoreProvider, Provider<Context> contextProvider) {
    return new FolderListViewModel_Factory(folderRepositoryProvider, fileRepositoryProvider, tokenProvider, defaultRootStoreProvider, safFolderCreatorProvider, fileMoverProvider, fileDeleterProvider, folderDeleterProvider, activeUserStoreProvider, contextProvider);
  }

  /**
   * Accepts already-resolved dependencies, so callers holding them directly can build the view
   * model without providers. The argument order mirrors the constructor.
   */
  public static FolderListViewModel newInstance(FolderRepository folderRepository,
      FileRepository fileRepository, TokenProvider tokenProvider,
      DefaultRootStore defaultRootStore, SafFolderCreator safFolderCreator, FileMover fileMover,
      FileDeleter fileDeleter, FolderDeleter folderDeleter, ActiveUserStore activeUserStore,
      Context context) {
    return new FolderListViewModel(folderRepository, fileRepository, tokenProvider, defaultRootStore, safFolderCreator, fileMover, fileDeleter, folderDeleter, activeUserStore, context);
  }
}
