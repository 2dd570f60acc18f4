/*
 * Declares the injection method that ActivityC implements for MainActivity.
 */
package com.synovex.mobile;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
