/*
 * Creates RemoteContentViewModel instances for Dagger from three providers held in fields.
 * create() only wraps the providers. Each get() call pulls one value from every provider and
 * passes them to newInstance, which calls the view model constructor, so every get() yields a new
 * view model. newInstance can also be called directly when the remote content repository, file
 * repository and application context are already available.
 */
package com.synovex.mobile.ui.document;

import android.content.Context;

import com.synovex.mobile.data.repository.FileRepository;
import com.synovex.mobile.data.repository.RemoteContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteContentViewModel_Factory implements Factory<RemoteContentViewModel> {
  private final Provider<RemoteContentRepository> repositoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<Context> appContextProvider;

  public RemoteContentViewModel_Factory(Provider<RemoteContentRepository> repositoryProvider,
      Provider<FileRepository> fileRepositoryProvider, Provider<Context> appContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public RemoteContentViewModel get() {
    // Java evaluates arguments left to right, so the remote content repository provider is asked
    // first and the context provider last.
    return newInstance(repositoryProvider.get(), fileRepositoryProvider.get(), appContextProvider.get());
  }

  public static RemoteContentViewModel_Factory create(
      Provider<RemoteContentRepository> repositoryProvider,
      Provider<FileRepository> fileRepositoryProvider, Provider<Context> appContextProvider) {
    return new RemoteContentViewModel_Factory(repositoryProvider, fileRepositoryProvider, appContextProvider);
  }

  public static RemoteContentViewModel newInstance(RemoteContentRepository repository,
      FileRepository fileRepository, Context appContext) {
    return new RemoteContentViewModel(repository, fileRepository, appContext);
  }
}
