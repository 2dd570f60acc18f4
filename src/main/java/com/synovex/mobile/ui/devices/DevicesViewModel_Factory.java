/*
 * Builds DevicesViewModel objects for Dagger from a DevicesRepository. get reads the repository
 * from the stored provider on every call and hands it to newInstance; create wraps a provider in a
 * new factory.
 */
package com.synovex.mobile.ui.devices;

import com.synovex.mobile.data.repository.DevicesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicesViewModel_Factory implements Factory<DevicesViewModel> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public DevicesViewModel_Factory(Provider<DevicesRepository> devicesRepositoryProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public DevicesViewModel get() {
    return newInstance(devicesRepositoryProvider.get());
  }

  public static DevicesViewModel_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new DevicesViewModel_Factory(devicesRepositoryProvider);
  }

  /**
   * The single place that calls the DevicesViewModel constructor, usable with a ready repository.
   */
  public static DevicesViewModel newInstance(DevicesRepository devicesRepository) {
    return new DevicesViewModel(devicesRepository);
  }
}
