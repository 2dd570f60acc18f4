/*
 * Fills a SynovexApplication's workerFactory field. injectMembers takes one HiltWorkerFactory from
 * the provider given at construction and hands it to the static injectWorkerFactory, which writes
 * it; create is a static shortcut for the constructor.
 */
package com.synovex.mobile;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns SynovexApplication.workerFactory directly, so that field must stay visible to this
 * package and not be private.
 */
public final class SynovexApplication_MembersInjector implements MembersInjector<SynovexApplication> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public SynovexApplication_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<SynovexApplication> create(
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new SynovexApplication_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(SynovexApplication instance) {
    // Asks the provider again on each call, so injecting the same instance twice fetches twice and
    // the later factory replaces the earlier one.
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  public static void injectWorkerFactory(SynovexApplication instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
