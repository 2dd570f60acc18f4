package com.synovex.mobile;

/**
 * SingletonC implements this, so the application component can fill a SynovexApplication's injected
 * fields.
 */
public interface SynovexApplication_GeneratedInjector {
  void injectSynovexApplication(SynovexApplication synovexApplication);
}
