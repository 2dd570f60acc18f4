/*
 * Builds WatchedFoldersViewModel instances for Dagger from a single FolderRepository provider.
 * get() fetches a repository on every call and passes it to newInstance(), which runs the
 * constructor. create() wraps a given provider in a new factory.
 */
package com.synovex.mobile.ui.watchedfolders;

import com.synovex.mobile.data.repository.FolderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchedFoldersViewModel_Factory implements Factory<WatchedFoldersViewModel> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  public WatchedFoldersViewModel_Factory(Provider<FolderRepository> folderRepositoryProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
  }

  @Override
  public WatchedFoldersViewModel get() {
    // The provider is queried on each call, so whether view models share a repository depends on
    // how FolderRepository is bound.
    return newInstance(folderRepositoryProvider.get());
  }

  public static WatchedFoldersViewModel_Factory create(
      Provider<FolderRepository> folderRepositoryProvider) {
    return new WatchedFoldersViewModel_Factory(folderRepositoryProvider);
  }

  public static WatchedFoldersViewModel newInstance(FolderRepository folderRepository) {
    return new WatchedFoldersViewModel(folderRepository);
  }
}
