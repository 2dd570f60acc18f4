/*
 * Supplies ScanImageProcessor instances, which need no dependencies: create() hands back one
 * shared factory object, and both get() and newInstance() build a new processor on each call.
 */
package com.synovex.mobile.features.scan;

import dagger.internal.Factory;

public final class ScanImageProcessor_Factory implements Factory<ScanImageProcessor> {
  @Override
  public ScanImageProcessor get() {
    return newInstance();
  }

  public static ScanImageProcessor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScanImageProcessor newInstance() {
    return new ScanImageProcessor();
  }

  private static final class InstanceHolder {
    private static final ScanImageProcessor_Factory INSTANCE = new ScanImageProcessor_Factory();
  }
}
