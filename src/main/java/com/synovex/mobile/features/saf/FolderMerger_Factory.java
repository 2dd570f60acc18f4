/*
 * Builds FolderMerger objects for Dagger from providers of Context, FolderRepository and
 * FileRepository, plus three helpers in this package: FileMover, FolderDeleter and
 * SafFolderCreator. get reads every provider on each call and passes the values to newInstance,
 * which calls the constructor in the same order. FolderMerger receives whatever helper instances
 * the component's providers supply.
 */
package com.synovex.mobile.features.saf;

import android.content.Context;

import com.synovex.mobile.data.repository.FileRepository;
import com.synovex.mobile.data.repository.FolderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderMerger_Factory implements Factory<FolderMerger> {
  private final Provider<Context> contextProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  /**
   * The helpers are also taken as providers, so this factory never constructs them itself.
   */
  private final Provider<FileMover> fileMoverProvider;

  private final Provider<FolderDeleter> folderDeleterProvider;

  private final Provider<SafFolderCreator> safFolderCreatorProvider;

  public FolderMerger_Factory(Provider<Context> contextProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider, Provider<FileMover> fileMoverProvider,
      Provider<FolderDeleter> folderDeleterProvider,
      Provider<SafFolderCreator> safFolderCreatorProvider) {
    this.contextProvider = contextProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.fileMoverProvider = fileMoverProvider;
    this.folderDeleterProvider = folderDeleterProvider;
    this.safFolderCreatorProvider = safFolderCreatorProvider;
  }

  @Override
  public FolderMerger get() {
    // Getting a FolderMerger also triggers the helper providers. If those build new objects, one
    // call here can create a FileMover, a FolderDeleter and a SafFolderCreator together.
    return newInstance(contextProvider.get(), folderRepositoryProvider.get(), fileRepositoryProvider.get(), fileMoverProvider.get(), folderDeleterProvider.get(), safFolderCreatorProvider.get());
  }

  public static FolderMerger_Factory create(Provider<Context> contextProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider, Provider<FileMover> fileMoverProvider,
      Provider<FolderDeleter> folderDeleterProvider,
      Provider<SafFolderCreator> safFolderCreatorProvider) {
    return new FolderMerger_Factory(contextProvider, folderRepositoryProvider, fileRepositoryProvider, fileMoverProvider, folderDeleterProvider, safFolderCreatorProvider);
  }

  public static FolderMerger newInstance(Context context, FolderRepository folderRepository,
      FileRepository fileRepository, FileMover fileMover, FolderDeleter folderDeleter,
      SafFolderCreator safFolderCreator) {
    return new FolderMerger(context, folderRepository, fileRepository, fileMover, folderDeleter, safFolderCreator);
  }
}
