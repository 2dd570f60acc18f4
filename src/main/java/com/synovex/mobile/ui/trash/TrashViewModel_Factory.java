/*
 * Builds TrashViewModel instances for Dagger from one TrashRepository provider. Each get() call
 * fetches a repository from that provider and hands it to newInstance(), which calls the
 * constructor. create() only wraps a provider that is already built.
 */
package com.synovex.mobile.ui.trash;

import com.synovex.mobile.data.repository.TrashRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrashViewModel_Factory implements Factory<TrashViewModel> {
  private final Provider<TrashRepository> trashRepositoryProvider;

  public TrashViewModel_Factory(Provider<TrashRepository> trashRepositoryProvider) {
    this.trashRepositoryProvider = trashRepositoryProvider;
  }

  @Override
  public TrashViewModel get() {
    return newInstance(trashRepositoryProvider.get());
  }

  public static TrashViewModel_Factory create(
      Provider<TrashRepository> trashRepositoryProvider) {
    return new TrashViewModel_Factory(trashRepositoryProvider);
  }

  public static TrashViewModel newInstance(TrashRepository trashRepository) {
    return new TrashViewModel(trashRepository);
  }
}
