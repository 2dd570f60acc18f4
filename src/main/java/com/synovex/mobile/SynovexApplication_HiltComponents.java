/*
 * Declares the Dagger component tree for the app. SingletonC is the @Singleton root, and each
 * nested abstract class is a subcomponent whose parent is whichever component installs its builder
 * module. SingletonC installs the retained-activity and service builders, ActivityRetainedC
 * installs the activity and view-model builders, ActivityC installs the fragment and view
 * builders, and FragmentC installs the view-with-fragment builder. Each component also implements
 * interfaces that expose its injectors or its children's builders, and each child-builder
 * interface sits on the same component that installs that child's builder module.
 */
package com.synovex.mobile;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.synovex.mobile.di.AppModule;
import com.synovex.mobile.di.DatabaseModule;
import com.synovex.mobile.di.NetworkModule;
import com.synovex.mobile.features.connection.ConnectionStatusViewModel_HiltModules;
import com.synovex.mobile.features.ocr.OcrAutoWorker_HiltModule;
import com.synovex.mobile.features.ocr.OcrViewModel_HiltModules;
import com.synovex.mobile.features.sync.BytesUploadWorker_HiltModule;
import com.synovex.mobile.features.sync.DownloadWorker_HiltModule;
import com.synovex.mobile.features.sync.OutboxSyncWorker_HiltModule;
import com.synovex.mobile.features.sync.RetentionWorker_HiltModule;
import com.synovex.mobile.features.sync.SyncViewModel_HiltModules;
import com.synovex.mobile.ui.auth.AuthViewModel_HiltModules;
import com.synovex.mobile.ui.components.HiltWrapper_ThumbnailStoreEntryPoint;
import com.synovex.mobile.ui.dashboard.DashboardViewModel_HiltModules;
import com.synovex.mobile.ui.devices.DevicesViewModel_HiltModules;
import com.synovex.mobile.ui.document.DocumentViewerViewModel_HiltModules;
import com.synovex.mobile.ui.document.RemoteContentViewModel_HiltModules;
import com.synovex.mobile.ui.duplicates.DuplicatesViewModel_HiltModules;
import com.synovex.mobile.ui.facts.FactsViewModel_HiltModules;
import com.synovex.mobile.ui.folderdetail.FolderDetailViewModel_HiltModules;
import com.synovex.mobile.ui.folderlist.FolderListViewModel_HiltModules;
import com.synovex.mobile.ui.pdfbuilder.PdfBuilderViewModel_HiltModules;
import com.synovex.mobile.ui.review.SwipeReviewViewModel_HiltModules;
import com.synovex.mobile.ui.scan.ScanViewModel_HiltModules;
import com.synovex.mobile.ui.search.SearchViewModel_HiltModules;
import com.synovex.mobile.ui.settings.ExportViewModel_HiltModules;
import com.synovex.mobile.ui.settings.SettingsViewModel_HiltModules;
import com.synovex.mobile.ui.share.ShareViewModel_HiltModules;
import com.synovex.mobile.ui.trash.TrashViewModel_HiltModules;
import com.synovex.mobile.ui.watchedfolders.WatchedFoldersViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class SynovexApplication_HiltComponents {
  /**
   * No instance is needed, because every member is a static nested type that Dagger reads when it
   * builds the graph.
   */
  private SynovexApplication_HiltComponents() {
  }

  /**
   * Listing ViewModelC under subcomponents makes it a child of whichever component installs this
   * module, and here that is only ActivityRetainedC.
   */
  @dagger.Module(
      subcomponents = SynovexApplication_HiltComponents.ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Lets anything that asks for Hilt's generic ViewModelComponentBuilder receive ViewModelC's
     * own Builder. Without this binding, only the concrete nested Builder type would be bound.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed only in SingletonC, so ActivityRetainedC hangs directly under the root.
   */
  @dagger.Module(
      subcomponents = SynovexApplication_HiltComponents.ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Serves the retained-component builder interface that SingletonC implements, which is the
     * same component that installs this module.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * SingletonC is the only component that installs this module, so ServiceC sees the root bindings
   * but nothing bound at activity level.
   */
  @dagger.Module(
      subcomponents = SynovexApplication_HiltComponents.ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Backs ServiceComponentManager.ServiceComponentBuilderEntryPoint on SingletonC.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so every ActivityC is built under a retained component and can
   * see the bindings there, including the SavedStateHandle and lifecycle modules.
   */
  @dagger.Module(
      subcomponents = SynovexApplication_HiltComponents.ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Backs ActivityComponentManager.ActivityComponentBuilderEntryPoint, which ActivityRetainedC
     * implements.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed only in ActivityC, which places FragmentC below the activity component.
   */
  @dagger.Module(
      subcomponents = SynovexApplication_HiltComponents.FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * ViewC's parent is ActivityC, the only component that installs this module. ViewWithFragmentC,
   * by contrast, sits under FragmentC.
   */
  @dagger.Module(
      subcomponents = SynovexApplication_HiltComponents.ViewC.class
  )
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed only in FragmentC. That makes ViewWithFragmentC the deepest component, four levels
   * below SingletonC: retained, activity, fragment, then this one.
   */
  @dagger.Module(
      subcomponents = SynovexApplication_HiltComponents.ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Next to the view-model factory module, this list holds a BindsModule for the same 21 view
   * models whose KeyModules are installed in ActivityRetainedC. Adding or removing a view model
   * means editing both lists in step.
   */
  @Subcomponent(
      modules = {
          AuthViewModel_HiltModules.BindsModule.class,
          ConnectionStatusViewModel_HiltModules.BindsModule.class,
          DashboardViewModel_HiltModules.BindsModule.class,
          DevicesViewModel_HiltModules.BindsModule.class,
          DocumentViewerViewModel_HiltModules.BindsModule.class,
          DuplicatesViewModel_HiltModules.BindsModule.class,
          ExportViewModel_HiltModules.BindsModule.class,
          FactsViewModel_HiltModules.BindsModule.class,
          FolderDetailViewModel_HiltModules.BindsModule.class,
          FolderListViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          OcrViewModel_HiltModules.BindsModule.class,
          PdfBuilderViewModel_HiltModules.BindsModule.class,
          RemoteContentViewModel_HiltModules.BindsModule.class,
          ScanViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          ShareViewModel_HiltModules.BindsModule.class,
          SwipeReviewViewModel_HiltModules.BindsModule.class,
          SyncViewModel_HiltModules.BindsModule.class,
          TrashViewModel_HiltModules.BindsModule.class,
          WatchedFoldersViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // The interface body is empty because ViewModelComponentBuilder already declares every method
    // used to build ViewModelC.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Holds the 21 KeyModules plus the lifecycle and SavedStateHandle modules. Both child
   * components, ActivityC and ViewModelC, can therefore see these bindings.
   */
  @Subcomponent(
      modules = {
          AuthViewModel_HiltModules.KeyModule.class,
          ConnectionStatusViewModel_HiltModules.KeyModule.class,
          DashboardViewModel_HiltModules.KeyModule.class,
          DevicesViewModel_HiltModules.KeyModule.class,
          DocumentViewerViewModel_HiltModules.KeyModule.class,
          DuplicatesViewModel_HiltModules.KeyModule.class,
          ExportViewModel_HiltModules.KeyModule.class,
          FactsViewModel_HiltModules.KeyModule.class,
          FolderDetailViewModel_HiltModules.KeyModule.class,
          FolderListViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          SynovexApplication_HiltComponents.ActivityCBuilderModule.class,
          SynovexApplication_HiltComponents.ViewModelCBuilderModule.class,
          OcrViewModel_HiltModules.KeyModule.class,
          PdfBuilderViewModel_HiltModules.KeyModule.class,
          RemoteContentViewModel_HiltModules.KeyModule.class,
          ScanViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          ShareViewModel_HiltModules.KeyModule.class,
          SwipeReviewViewModel_HiltModules.KeyModule.class,
          SyncViewModel_HiltModules.KeyModule.class,
          TrashViewModel_HiltModules.KeyModule.class,
          WatchedFoldersViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Follows the same empty-builder pattern as ViewModelC, with the generic builder interface
    // carrying all the methods.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Has no modules, so ServiceC offers only what SingletonC binds.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Because this class implements MainActivity_GeneratedInjector, its injectMainActivity is what
   * fills a MainActivity. Its view-model factory interfaces, together with the fragment and view
   * builder modules, let code reach view-model factories and child builders from an activity
   * component.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          SynovexApplication_HiltComponents.FragmentCBuilderModule.class,
          SynovexApplication_HiltComponents.ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Its single module supplies the builder behind
   * ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, which this class also
   * implements.
   */
  @Subcomponent(
      modules = {
          SynovexApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Leaf component with no modules and no children.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Leaf component under FragmentC with no modules.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          BytesUploadWorker_HiltModule.class,
          DatabaseModule.class,
          DownloadWorker_HiltModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          SynovexApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          SynovexApplication_HiltComponents.ServiceCBuilderModule.class,
          NetworkModule.class,
          OcrAutoWorker_HiltModule.class,
          OutboxSyncWorker_HiltModule.class,
          RetentionWorker_HiltModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements SynovexApplication_GeneratedInjector,
      HiltWrapper_ThumbnailStoreEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }
}
