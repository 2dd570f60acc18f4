/*
 * Builds the application's singleton component through ApplicationComponentManager and injects
 * SynovexApplication's fields once, in onCreate. The supplier gives this application to the
 * context module, so bindings that need the application context receive this object.
 * generatedComponent and hiltInternalInject both reach the component through the one manager.
 */
package com.synovex.mobile;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base class of SynovexApplication: it builds the singleton component and fills the
 * application's injected fields before onCreate.
 */
public abstract class Hilt_SynovexApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The supplier only says how to build the component. The manager calls it when the component is
   * first asked for.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerSynovexApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_SynovexApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so a subclass whose onCreate calls super first has
    // its fields filled by the time super returns.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag makes repeated calls inject only once.
    if (!injected) {
      injected = true;
      ((SynovexApplication_GeneratedInjector) generatedComponent()).injectSynovexApplication(UnsafeCasts.<SynovexApplication>unsafeCast(this));
    }
  }
}
