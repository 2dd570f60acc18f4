/*
 * Builds FactsViewModel instances for Dagger from four repository providers. The dependency graph
 * calls create once with the providers, keeps the factory it returns, and calls get whenever a
 * view model is needed. Each get call pulls one repository from every provider and passes them
 * through newInstance to the constructor, so each call produces a new view model.
 */
package com.synovex.mobile.ui.facts;

import com.synovex.mobile.data.repository.FactsRepository;
import com.synovex.mobile.data.repository.FileRepository;
import com.synovex.mobile.data.repository.FolderRepository;
import com.synovex.mobile.data.repository.LinksRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FactsViewModel_Factory implements Factory<FactsViewModel> {
  /**
   * The providers are kept unresolved, so no repository is looked up until get runs.
   */
  private final Provider<FactsRepository> factsRepositoryProvider;

  private final Provider<LinksRepository> linksRepositoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  public FactsViewModel_Factory(Provider<FactsRepository> factsRepositoryProvider,
      Provider<LinksRepository> linksRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider) {
    this.factsRepositoryProvider = factsRepositoryProvider;
    this.linksRepositoryProvider = linksRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
  }

  @Override
  public FactsViewModel get() {
    // The providers are queried in constructor-parameter order on every call. Whether the
    // repositories are shared between view models depends on how each provider is scoped, not on
    // this factory.
    return newInstance(factsRepositoryProvider.get(), linksRepositoryProvider.get(), fileRepositoryProvider.get(), folderRepositoryProvider.get());
  }

  /**
   * This is the static entry point the graph uses. It only wraps the providers and resolves none
   * of them.
   */
  public static FactsViewModel_Factory create(
      Provider<FactsRepository> factsRepositoryProvider,
      Provider<LinksRepository> linksRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider) {
    return new FactsViewModel_Factory(factsRepositoryProvider, linksRepositoryProvider, fileRepositoryProvider, folderRepositoryProvider);
  }

  /**
   * Takes dependencies that are already resolved, so callers holding the repositories directly can
   * skip the providers.
   */
  public static FactsViewModel newInstance(FactsRepository factsRepository,
      LinksRepository linksRepository, FileRepository fileRepository,
      FolderRepository folderRepository) {
    return new FactsViewModel(factsRepository, linksRepository, fileRepository, folderRepository);
  }
}
