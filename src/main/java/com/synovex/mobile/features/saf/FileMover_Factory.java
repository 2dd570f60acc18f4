/*
 * Builds FileMover objects for Dagger from providers of Context, FileRepository and
 * FolderRepository. get takes a value from each provider on every call and passes them to
 * newInstance in that same order. newInstance then calls the FileMover constructor.
 */
package com.synovex.mobile.features.saf;

import android.content.Context;

import com.synovex.mobile.data.repository.FileRepository;
import com.synovex.mobile.data.repository.FolderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileMover_Factory implements Factory<FileMover> {
  private final Provider<Context> contextProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  public FileMover_Factory(Provider<Context> contextProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
  }

  @Override
  public FileMover get() {
    // Each call yields a new FileMover. Nothing here caches it, so any reuse comes from the scope
    // the component puts around this factory.
    return newInstance(contextProvider.get(), fileRepositoryProvider.get(), folderRepositoryProvider.get());
  }

  public static FileMover_Factory create(Provider<Context> contextProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider) {
    return new FileMover_Factory(contextProvider, fileRepositoryProvider, folderRepositoryProvider);
  }

  public static FileMover newInstance(Context context, FileRepository fileRepository,
      FolderRepository folderRepository) {
    return new FileMover(context, fileRepository, folderRepository);
  }
}
