/*
 * Builds FolderDetailViewModel instances for Dagger from nine providers. These cover saved state,
 * the folder and file repositories, tokens, storage-access folder creation, moving and deletion,
 * the active user store and a Context. create wraps the providers in a factory, and get resolves
 * each provider once per call and hands the values to newInstance, which calls the constructor in
 * the same parameter order. Nothing is cached between get calls, so each call yields a new view
 * model.
 */
package com.synovex.mobile.ui.folderdetail;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.synovex.mobile.auth.TokenProvider;
import com.synovex.mobile.data.repository.FileRepository;
import com.synovex.mobile.data.repository.FolderRepository;
import com.synovex.mobile.domain.ActiveUserStore;
import com.synovex.mobile.features.saf.FileDeleter;
import com.synovex.mobile.features.saf.FileMover;
import com.synovex.mobile.features.saf.SafFolderCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderDetailViewModel_Factory implements Factory<FolderDetailViewModel> {
  /**
   * The SavedStateHandle is fetched only inside get, so each view model receives whatever handle
   * the provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  /**
   * Unlike the other fields, this one lacks the Provider suffix, but it still holds a Provider of
   * TokenProvider and is resolved in get like the rest.
   */
  private final Provider<TokenProvider> tokenProvider;

  private final Provider<SafFolderCreator> safFolderCreatorProvider;

  private final Provider<FileMover> fileMoverProvider;

  private final Provider<FileDeleter> fileDeleterProvider;

  private final Provider<ActiveUserStore> activeUserStoreProvider;

  /**
   * Context is injected like any other dependency. Which Context arrives depends on the binding
   * declared in the graph, not on this factory.
   */
  private final Provider<Context> contextProvider;

  public FolderDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider, Provider<TokenProvider> tokenProvider,
      Provider<SafFolderCreator> safFolderCreatorProvider, Provider<FileMover> fileMoverProvider,
      Provider<FileDeleter> fileDeleterProvider, Provider<ActiveUserStore> activeUserStoreProvider,
      Provider<Context> contextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.tokenProvider = tokenProvider;
    this.safFolderCreatorProvider = safFolderCreatorProvider;
    this.fileMoverProvider = fileMoverProvider;
    this.fileDeleterProvider = fileDeleterProvider;
    this.activeUserStoreProvider = activeUserStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FolderDetailViewModel get() {
    // The providers are called one after another in parameter order. If any provider throws,
    // construction stops before the view model exists and no later provider is queried.
    return newInstance(savedStateHandleProvider.get(), folderRepositoryProvider.get(), fileRepositoryProvider.get(), tokenProvider.get(), safFolderCreatorProvider.get(), fileMoverProvider.get(), fileDeleterProvider.get(), activeUserStoreProvider.get(), contextProvider.get());
  }

  /**
   * Only wraps the nine providers; none is resolved until get is called on the returned factory.
   */
  public static FolderDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider, Provider<TokenProvider> tokenProvider,
      Provider<SafFolderCreator> safFolderCreatorProvider, Provider<FileMover> fileMoverProvider,
      Provider<FileDeleter> fileDeleterProvider,
      Provider<ActiveUserStore> activeUserStoreProvider, Provider<Context> contextProvider) {
    return new FolderDetailViewModel_Factory(savedStateHandleProvider, folderRepositoryProvider, fileRepositoryProvider, tokenProvider, safFolderCreatorProvider, fileMoverProvider, fileDeleterProvider, activeUserStoreProvider, contextProvider);
  }

  /**
   * Accepts already-resolved dependencies, so a caller holding them directly can build the view
   * model without providers. The argument order must match the constructor.
   */
  public static FolderDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      FolderRepository folderRepository, FileRepository fileRepository, TokenProvider tokenProvider,
      SafFolderCreator safFolderCreator, FileMover fileMover, FileDeleter fileDeleter,
      ActiveUserStore activeUserStore, Context context) {
    return new FolderDetailViewModel(savedStateHandle, folderRepository, fileRepository, tokenProvider, safFolderCreator, fileMover, fileDeleter, activeUserStore, context);
  }
}
