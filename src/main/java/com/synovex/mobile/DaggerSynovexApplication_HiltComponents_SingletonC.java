/*
 * Wires the application's object graph with Dagger and Hilt. It builds, on demand, the singleton
 * stores, repositories, network clients, DAOs, worker factories and view models the app uses, and
 * hands out child scopes for retained activity state, activities, fragments, views, view models
 * and services. Each scope implementation keeps references to its parents, so a lookup in a child
 * reaches the application-wide instances held by SingletonCImpl. Objects are created lazily
 * through SwitchingProvider classes that choose a constructor by integer id: singletons are
 * memoized with DoubleCheck, worker factories with SingleCheck, and view models are built fresh on
 * each request. Every Context argument comes from the required ApplicationContextModule.
 */
package com.synovex.mobile;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.synovex.mobile.auth.SecureTokenStore;
import com.synovex.mobile.auth.SessionManager;
import com.synovex.mobile.auth.TokenProvider;
import com.synovex.mobile.data.local.AppDatabase;
import com.synovex.mobile.data.local.dao.CollectionDao;
import com.synovex.mobile.data.local.dao.FactsDao;
import com.synovex.mobile.data.local.dao.FileDao;
import com.synovex.mobile.data.local.dao.FolderDao;
import com.synovex.mobile.data.local.dao.LinksDao;
import com.synovex.mobile.data.local.dao.PendingOperationDao;
import com.synovex.mobile.data.local.dao.ScanDao;
import com.synovex.mobile.data.local.dao.UserPreferenceDao;
import com.synovex.mobile.data.preferences.DefaultRootStore;
import com.synovex.mobile.data.remote.ApiClient;
import com.synovex.mobile.data.remote.ApiService;
import com.synovex.mobile.data.remote.AuthInterceptor;
import com.synovex.mobile.data.remote.ServerUrlInterceptor;
import com.synovex.mobile.data.repository.AuthRepository;
import com.synovex.mobile.data.repository.CollectionsRepository;
import com.synovex.mobile.data.repository.DevicesRepository;
import com.synovex.mobile.data.repository.FactsRepository;
import com.synovex.mobile.data.repository.FileRepository;
import com.synovex.mobile.data.repository.FolderRepository;
import com.synovex.mobile.data.repository.LinksRepository;
import com.synovex.mobile.data.repository.OcrRepository;
import com.synovex.mobile.data.repository.OutboxRepository;
import com.synovex.mobile.data.repository.RemoteContentRepository;
import com.synovex.mobile.data.repository.ScanRepository;
import com.synovex.mobile.data.repository.ShareRepository;
import com.synovex.mobile.data.repository.TrashRepository;
import com.synovex.mobile.di.DatabaseModule_ProvideCollectionDaoFactory;
import com.synovex.mobile.di.DatabaseModule_ProvideDatabaseFactory;
import com.synovex.mobile.di.DatabaseModule_ProvideFactsDaoFactory;
import com.synovex.mobile.di.DatabaseModule_ProvideFileDaoFactory;
import com.synovex.mobile.di.DatabaseModule_ProvideFolderDaoFactory;
import com.synovex.mobile.di.DatabaseModule_ProvideLinksDaoFactory;
import com.synovex.mobile.di.DatabaseModule_ProvidePendingOperationDaoFactory;
import com.synovex.mobile.di.DatabaseModule_ProvideScanDaoFactory;
import com.synovex.mobile.di.DatabaseModule_ProvideUserPreferenceDaoFactory;
import com.synovex.mobile.di.NetworkModule_ProvideApiServiceFactory;
import com.synovex.mobile.di.NetworkModule_ProvideHealthOkHttpClientFactory;
import com.synovex.mobile.di.NetworkModule_ProvideMoshiFactory;
import com.synovex.mobile.di.NetworkModule_ProvideOkHttpClientFactory;
import com.synovex.mobile.di.NetworkModule_ProvideRetrofitFactory;
import com.synovex.mobile.domain.ActiveUserStore;
import com.synovex.mobile.domain.DeviceIdentity;
import com.synovex.mobile.domain.GenerateId;
import com.synovex.mobile.domain.LocalModeStore;
import com.synovex.mobile.domain.RetentionStore;
import com.synovex.mobile.domain.ServerConfigStore;
import com.synovex.mobile.domain.SyncConflictStore;
import com.synovex.mobile.domain.ThemePreferenceStore;
import com.synovex.mobile.features.connection.ConnectionStatusViewModel;
import com.synovex.mobile.features.connection.ConnectionStatusViewModel_HiltModules;
import com.synovex.mobile.features.connection.ConnectionStatusViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.synovex.mobile.features.connection.ConnectionStatusViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.synovex.mobile.features.ocr.OcrAutoWorker;
import com.synovex.mobile.features.ocr.OcrAutoWorker_AssistedFactory;
import com.synovex.mobile.features.ocr.OcrViewModel;
import com.synovex.mobile.features.ocr.OcrViewModel_HiltModules;
import com.synovex.mobile.features.ocr.OcrViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.synovex.mobile.features.ocr.OcrViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.synovex.mobile.features.saf.FileDeleter;
import com.synovex.mobile.features.saf.FileMover;
import com.synovex.mobile.features.saf.FolderDeleter;
import com.synovex.mobile.features.saf.SafFileDeleter;
import com.synovex.mobile.features.saf.SafFolderCreator;
import com.synovex.mobile.features.scan.ScanImageProcessor;
import com.synovex.mobile.features.sync.BytesUploadWorker;
import com.synovex.mobile.features.sync.BytesUploadWorker_AssistedFactory;
import com.synovex.mobile.features.sync.DeviceSync;
import com.synovex.mobile.features.sync.DownloadWorker;
import com.synovex.mobile.features.sync.DownloadWorker_AssistedFactory;
import com.synovex.mobile.features.sync.OutboxSyncWorker;
import com.synovex.mobile.features.sync.OutboxSyncWorker_AssistedFactory;
import com.synovex.mobile.features.sync.RetentionWorker;
import com.synovex.mobile.features.sync.RetentionWorker_AssistedFactory;
import com.synovex.mobile.features.sync.SafScanner;
import com.synovex.mobile.features.sync.SyncViewModel;
import com.synovex.mobile.features.sync.SyncViewModel_HiltModules;
import com.synovex.mobile.features.sync.SyncViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.synovex.mobile.features.sync.SyncViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.synovex.mobile.features.thumbnails.RemotePreviewFetcher;
import com.synovex.mobile.features.thumbnails.ThumbnailStore;
import com.synovex.mobile.ui.auth.AuthViewModel;
import com.synovex.mobile.ui.auth.AuthViewModel_HiltModules;
import com.synovex.mobile.ui.auth.AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.synovex.mobile.ui.auth.AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.synovex.mobile.ui.dashboard.DashboardViewModel;
import com.synovex.mobile.ui.dashboard.DashboardViewModel_HiltModules;
import com.synovex.mobile.ui.dashboard.DashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.synovex.mobile.ui.dashboard.DashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.synovex.mobile.ui.devices.DevicesViewModel;
import com.synovex.mobile.ui.devices.DevicesViewModel_HiltModules;
import com.synovex.mobile.ui.devices.DevicesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.synovex.mobile.ui.devices.DevicesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.synovex.mobile.ui.document.DocumentViewerViewModel;
import com.synovex.mobile.ui.document.DocumentViewerViewModel_HiltModules;
import com.synovex.mobile.ui.document.DocumentViewerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.synovex.mobile.ui.document.DocumentViewerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.synovex.mobile.ui.document.RemoteContentViewModel;
import com.synovex.mobile.ui.document.RemoteContentViewModel_HiltModules;
import com.synovex.mobile.ui.document.RemoteContentViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.synovex.mobile.ui.document.RemoteContentViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.synovex.mobile.ui.duplicates.DuplicatesViewModel;
import com.synovex.mobile.ui.duplicates.DuplicatesViewModel_HiltModules;
import com.synovex.mobile.ui.duplicates.DuplicatesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.synovex.mobile.ui.duplicates.DuplicatesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.synovex.mobile.ui.facts.FactsViewModel;
import com.synovex.mobile.ui.facts.FactsViewModel_HiltModules;
import com.synovex.mobile.ui.facts.FactsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.synovex.mobile.ui.facts.FactsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.synovex.mobile.ui.folderdetail.FolderDetailViewModel;
import com.synovex.mobile.ui.folderdetail.FolderDetailViewModel_HiltModules;
import com.synovex.mobile.ui.folderdetail.FolderDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.synovex.mobile.ui.folderdetail.FolderDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.synovex.mobile.ui.folderlist.FolderListViewModel;
import com.synovex.mobile.ui.folderlist.FolderListViewModel_HiltModules;
import com.synovex.mobile.ui.folderlist.FolderListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.synovex.mobile.ui.folderlist.FolderListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.synovex.mobile.ui.pdfbuilder.PdfBuilderEngine;
import com.synovex.mobile.ui.pdfbuilder.PdfBuilderViewModel;
import com.synovex.mobile.ui.pdfbuilder.PdfBuilderViewModel_HiltModules;
import com.synovex.mobile.ui.pdfbuilder.PdfBuilderViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.synovex.mobile.ui.pdfbuilder.PdfBuilderViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.synovex.mobile.ui.review.SwipeReviewViewModel;
import com.synovex.mobile.ui.review.SwipeReviewViewModel_HiltModules;
import com.synovex.mobile.ui.review.SwipeReviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.synovex.mobile.ui.review.SwipeReviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.synovex.mobile.ui.scan.ScanViewModel;
import com.synovex.mobile.ui.scan.ScanViewModel_HiltModules;
import com.synovex.mobile.ui.scan.ScanViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.synovex.mobile.ui.scan.ScanViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.synovex.mobile.ui.search.SearchViewModel;
import com.synovex.mobile.ui.search.SearchViewModel_HiltModules;
import com.synovex.mobile.ui.search.SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.synovex.mobile.ui.search.SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.synovex.mobile.ui.settings.ExportViewModel;
import com.synovex.mobile.ui.settings.ExportViewModel_HiltModules;
import com.synovex.mobile.ui.settings.ExportViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.synovex.mobile.ui.settings.ExportViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.synovex.mobile.ui.settings.SettingsViewModel;
import com.synovex.mobile.ui.settings.SettingsViewModel_HiltModules;
import com.synovex.mobile.ui.settings.SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.synovex.mobile.ui.settings.SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.synovex.mobile.ui.share.ShareViewModel;
import com.synovex.mobile.ui.share.ShareViewModel_HiltModules;
import com.synovex.mobile.ui.share.ShareViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.synovex.mobile.ui.share.ShareViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.synovex.mobile.ui.trash.TrashViewModel;
import com.synovex.mobile.ui.trash.TrashViewModel_HiltModules;
import com.synovex.mobile.ui.trash.TrashViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.synovex.mobile.ui.trash.TrashViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.synovex.mobile.ui.watchedfolders.WatchedFoldersViewModel;
import com.synovex.mobile.ui.watchedfolders.WatchedFoldersViewModel_HiltModules;
import com.synovex.mobile.ui.watchedfolders.WatchedFoldersViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.synovex.mobile.ui.watchedfolders.WatchedFoldersViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.squareup.moshi.Moshi;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The outer class only hosts the builder and the nested scope classes. Its constructor is private
 * and builder() is static, so builder() is the only way to obtain a graph from this class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerSynovexApplication_HiltComponents_SingletonC {
  private DaggerSynovexApplication_HiltComponents_SingletonC() {
  }

  // Each call returns a new Builder, and each build() constructs a new SingletonCImpl with its own
  // provider fields. Two builds therefore give two independent graphs, each with its own database,
  // network client and repositories.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called, and build() refuses to run while
     * it is still null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Preconditions.checkNotNull throws NullPointerException for a null module, so a null value
      // is rejected here rather than at build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public SynovexApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException when no module was supplied. There is no fallback, because
      // every Context argument in the graph, from the database to the view models, is read from
      // this module.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Constructing the singleton scope only creates provider wrappers. No database, client or
      // repository exists until some provider's get() is first called.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Collects the View for a view scope that sits under a fragment. It carries the four ancestor
  // scopes forward so that the built component can reach fragment, activity, retained and
  // singleton instances.
  private static final class ViewWithFragmentCBuilder implements SynovexApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null view throws NullPointerException here instead of surfacing later at build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SynovexApplication_HiltComponents.ViewWithFragmentC build() {
      // Calling build() before view(...) throws IllegalStateException, so the setter must come
      // first on the same builder.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // View scope whose parent is a fragment. It has no bindings of its own, so anything resolved
  // through it comes from the ancestor scopes stored in its fields.
  private static final class ViewWithFragmentCImpl extends SynovexApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Created only by FragmentCImpl's parent, ActivityCImpl.fragmentComponentBuilder(). Every
  // fragment scope therefore hangs off one activity scope and shares that activity's retained and
  // singleton scopes.
  private static final class FragmentCBuilder implements SynovexApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public SynovexApplication_HiltComponents.FragmentC build() {
      // IllegalStateException if fragment(...) was not called with a non-null Fragment before
      // build().
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Fragment scope. It keeps no view model factory of its own: fragments receive the factory of
  // their host activity, so fragment and activity view models resolve through the same key set and
  // the same retained scope.
  private static final class FragmentCImpl extends SynovexApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self reference handed to ViewWithFragmentCBuilder, so a view scope created inside this
     * fragment can reach it as its parent.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegating still builds a new InternalFactoryFactory in ActivityCImpl on every call, each
      // with a fresh ViewModelCBuilder tied to the same retained scope.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Returns a new builder on each call. Every view component built from it receives this
      // fragment scope together with its activity, retained and singleton ancestors.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // Builder for views whose nearest scope is the activity. Unlike ViewWithFragmentCBuilder it
  // carries no fragment reference, so these views cannot reach fragment-level state.
  private static final class ViewCBuilder implements SynovexApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SynovexApplication_HiltComponents.ViewC build() {
      // The same rule as the other builders applies: a non-null View must be passed to view(...)
      // before build(), or IllegalStateException is thrown.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // View scope under an activity. Like the fragment-bound view scope it holds only ancestor
  // references, so injection through it yields activity, retained or singleton instances.
  private static final class ViewCImpl extends SynovexApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Created by ActivityRetainedCImpl.activityComponentBuilder(). Every activity scope built from
  // it shares that retained scope and, through it, the single SingletonCImpl.
  private static final class ActivityCBuilder implements SynovexApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public SynovexApplication_HiltComponents.ActivityC build() {
      // IllegalStateException if activity(...) was not called before build().
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Activity scope. It injects MainActivity, supplies the view model factory that this activity
  // and its fragments use, and builds fragment and view scopes beneath itself.
  private static final class ActivityCImpl extends SynovexApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // Delegates to the private helper that assigns the fields. The helper returns the instance,
      // but this interface method returns nothing.
      injectMainActivity2(mainActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory on every call. It pairs the view model key map with a
      // ViewModelCBuilder bound to this activity's retained scope, and the key map lists which
      // view model classes this factory is expected to handle.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Keys are class-name strings that LazyClassKeyMap matches against a Class on lookup, and
      // each value comes from that view model's KeyModule. The capacity of 21 matches the 21 put
      // calls. Adding a view model requires an entry here, an entry in getHiltViewModelMap, a
      // provider field, an initialize line and a switch case with a new id, all kept in step.
      return LazyClassKeyMap.<Boolean>of(MapBuilder.<String, Boolean>newMapBuilder(21).put(AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AuthViewModel_HiltModules.KeyModule.provide()).put(ConnectionStatusViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ConnectionStatusViewModel_HiltModules.KeyModule.provide()).put(DashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DashboardViewModel_HiltModules.KeyModule.provide()).put(DevicesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DevicesViewModel_HiltModules.KeyModule.provide()).put(DocumentViewerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DocumentViewerViewModel_HiltModules.KeyModule.provide()).put(DuplicatesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DuplicatesViewModel_HiltModules.KeyModule.provide()).put(ExportViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ExportViewModel_HiltModules.KeyModule.provide()).put(FactsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FactsViewModel_HiltModules.KeyModule.provide()).put(FolderDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FolderDetailViewModel_HiltModules.KeyModule.provide()).put(FolderListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FolderListViewModel_HiltModules.KeyModule.provide()).put(OcrViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OcrViewModel_HiltModules.KeyModule.provide()).put(PdfBuilderViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PdfBuilderViewModel_HiltModules.KeyModule.provide()).put(RemoteContentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RemoteContentViewModel_HiltModules.KeyModule.provide()).put(ScanViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ScanViewModel_HiltModules.KeyModule.provide()).put(SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SearchViewModel_HiltModules.KeyModule.provide()).put(SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingsViewModel_HiltModules.KeyModule.provide()).put(ShareViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ShareViewModel_HiltModules.KeyModule.provide()).put(SwipeReviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SwipeReviewViewModel_HiltModules.KeyModule.provide()).put(SyncViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SyncViewModel_HiltModules.KeyModule.provide()).put(TrashViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TrashViewModel_HiltModules.KeyModule.provide()).put(WatchedFoldersViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WatchedFoldersViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Each call returns a new builder, and both savedStateHandle(...) and
      // viewModelLifecycle(...) must be set on it before build().
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this activity scope down, so fragments built from the returned builder delegate
      // their view model factory back to it.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views built here take the activity as their nearest parent. Views inside fragments go
      // through FragmentCImpl.viewWithFragmentComponentBuilder() instead.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      // themePreferenceStoreProvider is wrapped in DoubleCheck. Every MainActivity instance,
      // including one recreated after a configuration change, therefore receives the same
      // ThemePreferenceStore that SettingsViewModel is given.
      MainActivity_MembersInjector.injectThemePreferenceStore(instance, singletonCImpl.themePreferenceStoreProvider.get());
      return instance;
    }
  }

  // Gathers the per-request inputs for a view model. Both setters must be called before build(),
  // and each build() yields a separate ViewModelCImpl with its own set of providers.
  private static final class ViewModelCBuilder implements SynovexApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public SynovexApplication_HiltComponents.ViewModelC build() {
      // The two checks run in this order, so when both values are absent the error names
      // SavedStateHandle first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Scope for one view model request. It holds the SavedStateHandle for the view model being built
  // and keeps one unscoped provider per view model class.
  private static final class ViewModelCImpl extends SynovexApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Read only by case 8 of the nested SwitchingProvider. The other view models are constructed
     * without saved state.
     */
    private final SavedStateHandle savedStateHandle;

    private Provider<AuthViewModel> authViewModelProvider;

    private Provider<ConnectionStatusViewModel> connectionStatusViewModelProvider;

    private Provider<DashboardViewModel> dashboardViewModelProvider;

    private Provider<DevicesViewModel> devicesViewModelProvider;

    private Provider<DocumentViewerViewModel> documentViewerViewModelProvider;

    private Provider<DuplicatesViewModel> duplicatesViewModelProvider;

    private Provider<ExportViewModel> exportViewModelProvider;

    private Provider<FactsViewModel> factsViewModelProvider;

    private Provider<FolderDetailViewModel> folderDetailViewModelProvider;

    private Provider<FolderListViewModel> folderListViewModelProvider;

    private Provider<OcrViewModel> ocrViewModelProvider;

    private Provider<PdfBuilderViewModel> pdfBuilderViewModelProvider;

    private Provider<RemoteContentViewModel> remoteContentViewModelProvider;

    private Provider<ScanViewModel> scanViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<ShareViewModel> shareViewModelProvider;

    private Provider<SwipeReviewViewModel> swipeReviewViewModelProvider;

    private Provider<SyncViewModel> syncViewModelProvider;

    private Provider<TrashViewModel> trashViewModelProvider;

    private Provider<WatchedFoldersViewModel> watchedFoldersViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // The handle field is assigned before the providers are created, although the providers read
      // it only later, when get() runs.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids 0 to 20 follow the alphabetical order of the view model classes and must equal the
      // case labels in SwitchingProvider.get(). A wrong id would build a different class behind an
      // unchecked cast. These providers are not wrapped in DoubleCheck, so each get() constructs a
      // new view model.
      this.authViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.connectionStatusViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.dashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.devicesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.documentViewerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.duplicatesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.exportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.factsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.folderDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.folderListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.ocrViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.pdfBuilderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.remoteContentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.scanViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.shareViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.swipeReviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.syncViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.trashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.watchedFoldersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Maps each view model class name to its provider. The raw Provider casts let a provider of
      // one concrete view model type be stored as a provider of ViewModel. Entries must correspond
      // one to one with those in getViewModelKeys.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(21).put(AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) authViewModelProvider)).put(ConnectionStatusViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) connectionStatusViewModelProvider)).put(DashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) dashboardViewModelProvider)).put(DevicesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) devicesViewModelProvider)).put(DocumentViewerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) documentViewerViewModelProvider)).put(DuplicatesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) duplicatesViewModelProvider)).put(ExportViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) exportViewModelProvider)).put(FactsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) factsViewModelProvider)).put(FolderDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) folderDetailViewModelProvider)).put(FolderListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) folderListViewModelProvider)).put(OcrViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) ocrViewModelProvider)).put(PdfBuilderViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) pdfBuilderViewModelProvider)).put(RemoteContentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) remoteContentViewModelProvider)).put(ScanViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) scanViewModelProvider)).put(SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) searchViewModelProvider)).put(SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) settingsViewModelProvider)).put(ShareViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) shareViewModelProvider)).put(SwipeReviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) swipeReviewViewModelProvider)).put(SyncViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) syncViewModelProvider)).put(TrashViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) trashViewModelProvider)).put(WatchedFoldersViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) watchedFoldersViewModelProvider)).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty because none of these view models is created through an assisted factory; all of
      // them are built through getHiltViewModelMap.
      return Collections.<Class<?>, Object>emptyMap();
    }

    /**
     * Builds one view model class chosen by id. Singleton dependencies are read through
     * singletonCImpl each time get() runs, so view models built at different times still receive
     * the same singleton instances.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: id 19 reaches case 19 and builds a TrashViewModel from
        // trashRepositoryProvider.get(). On the first such call this creates TrashRepository
        // together with the database, repositories and ApiClient it depends on. Later
        // TrashViewModel instances reuse all of them and differ only as objects.
        switch (id) {
          case 0: // com.synovex.mobile.ui.auth.AuthViewModel 
          // Every Context argument in these cases is the context stored in
          // ApplicationContextModule. The same object is passed to each view model and singleton
          // that takes a Context.
          return (T) new AuthViewModel(singletonCImpl.authRepositoryProvider.get(), singletonCImpl.sessionManagerProvider.get(), singletonCImpl.shareRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // com.synovex.mobile.features.connection.ConnectionStatusViewModel 
          return (T) new ConnectionStatusViewModel(singletonCImpl.serverConfigStoreProvider.get(), singletonCImpl.tokenProvider.get());

          case 2: // com.synovex.mobile.ui.dashboard.DashboardViewModel 
          return (T) new DashboardViewModel(singletonCImpl.fileRepositoryProvider.get(), singletonCImpl.apiClientProvider.get());

          case 3: // com.synovex.mobile.ui.devices.DevicesViewModel 
          return (T) new DevicesViewModel(singletonCImpl.devicesRepositoryProvider.get());

          case 4: // com.synovex.mobile.ui.document.DocumentViewerViewModel 
          // fileDeleterProvider is a singleton, so this view model and the list, search, settings,
          // sync and duplicates view models all delete through the same FileDeleter.
          return (T) new DocumentViewerViewModel(singletonCImpl.fileRepositoryProvider.get(), singletonCImpl.fileDeleterProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // com.synovex.mobile.ui.duplicates.DuplicatesViewModel 
          return (T) new DuplicatesViewModel(singletonCImpl.apiClientProvider.get(), singletonCImpl.fileRepositoryProvider.get(), singletonCImpl.fileDeleterProvider.get());

          case 6: // com.synovex.mobile.ui.settings.ExportViewModel 
          return (T) new ExportViewModel(singletonCImpl.apiClientProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 7: // com.synovex.mobile.ui.facts.FactsViewModel 
          return (T) new FactsViewModel(singletonCImpl.factsRepositoryProvider.get(), singletonCImpl.linksRepositoryProvider.get(), singletonCImpl.fileRepositoryProvider.get(), singletonCImpl.folderRepositoryProvider.get());

          case 8: // com.synovex.mobile.ui.folderdetail.FolderDetailViewModel 
          // Takes nine arguments: the handle from this view model scope, seven singleton values
          // and the context. The handle is the only per-request input, so two
          // FolderDetailViewModel instances differ only in their saved state.
          return (T) new FolderDetailViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.folderRepositoryProvider.get(), singletonCImpl.fileRepositoryProvider.get(), singletonCImpl.tokenProvider.get(), singletonCImpl.safFolderCreatorProvider.get(), singletonCImpl.fileMoverProvider.get(), singletonCImpl.fileDeleterProvider.get(), singletonCImpl.activeUserStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 9: // com.synovex.mobile.ui.folderlist.FolderListViewModel 
          return (T) new FolderListViewModel(singletonCImpl.folderRepositoryProvider.get(), singletonCImpl.fileRepositoryProvider.get(), singletonCImpl.tokenProvider.get(), singletonCImpl.defaultRootStoreProvider.get(), singletonCImpl.safFolderCreatorProvider.get(), singletonCImpl.fileMoverProvider.get(), singletonCImpl.fileDeleterProvider.get(), singletonCImpl.folderDeleterProvider.get(), singletonCImpl.activeUserStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10: // com.synovex.mobile.features.ocr.OcrViewModel 
          return (T) new OcrViewModel(singletonCImpl.ocrRepositoryProvider.get(), singletonCImpl.tokenProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 11: // com.synovex.mobile.ui.pdfbuilder.PdfBuilderViewModel 
          // PdfBuilderEngine is created with new here rather than through a provider, so each
          // PdfBuilderViewModel gets its own engine. ScanViewModel in case 13 likewise gets a
          // separate engine.
          return (T) new PdfBuilderViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.fileRepositoryProvider.get(), singletonCImpl.folderRepositoryProvider.get(), singletonCImpl.defaultRootStoreProvider.get(), singletonCImpl.generateIdProvider.get(), new PdfBuilderEngine());

          case 12: // com.synovex.mobile.ui.document.RemoteContentViewModel 
          return (T) new RemoteContentViewModel(singletonCImpl.remoteContentRepositoryProvider.get(), singletonCImpl.fileRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 13: // com.synovex.mobile.ui.scan.ScanViewModel 
          return (T) new ScanViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.scanRepositoryProvider.get(), singletonCImpl.fileRepositoryProvider.get(), singletonCImpl.folderRepositoryProvider.get(), singletonCImpl.defaultRootStoreProvider.get(), singletonCImpl.scanImageProcessorProvider.get(), new PdfBuilderEngine());

          case 14: // com.synovex.mobile.ui.search.SearchViewModel 
          return (T) new SearchViewModel(singletonCImpl.fileRepositoryProvider.get(), singletonCImpl.folderRepositoryProvider.get(), singletonCImpl.collectionsRepositoryProvider.get(), singletonCImpl.fileMoverProvider.get(), singletonCImpl.fileDeleterProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 15: // com.synovex.mobile.ui.settings.SettingsViewModel 
          // fileDao() is called directly rather than through a provider field, so the DAO is
          // requested from the cached database at the moment this view model is built.
          return (T) new SettingsViewModel(singletonCImpl.themePreferenceStoreProvider.get(), singletonCImpl.serverConfigStoreProvider.get(), singletonCImpl.retentionStoreProvider.get(), singletonCImpl.fileDao(), singletonCImpl.fileDeleterProvider.get());

          case 16: // com.synovex.mobile.ui.share.ShareViewModel 
          return (T) new ShareViewModel(singletonCImpl.apiClientProvider.get(), singletonCImpl.outboxRepositoryProvider.get(), singletonCImpl.generateIdProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 17: // com.synovex.mobile.ui.review.SwipeReviewViewModel 
          return (T) new SwipeReviewViewModel(singletonCImpl.fileRepositoryProvider.get(), singletonCImpl.safFileDeleterProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 18: // com.synovex.mobile.features.sync.SyncViewModel 
          // Takes ten arguments. pendingOperationDao() is the same accessor that OutboxRepository,
          // SessionManager and OutboxSyncWorker use, and all of them read from the one AppDatabase
          // instance.
          return (T) new SyncViewModel(singletonCImpl.deviceSyncProvider.get(), singletonCImpl.folderRepositoryProvider.get(), singletonCImpl.pendingOperationDao(), singletonCImpl.shareRepositoryProvider.get(), singletonCImpl.trashRepositoryProvider.get(), singletonCImpl.syncConflictStoreProvider.get(), singletonCImpl.fileDeleterProvider.get(), singletonCImpl.folderDeleterProvider.get(), singletonCImpl.tokenProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 19: // com.synovex.mobile.ui.trash.TrashViewModel 
          return (T) new TrashViewModel(singletonCImpl.trashRepositoryProvider.get());

          case 20: // com.synovex.mobile.ui.watchedfolders.WatchedFoldersViewModel 
          return (T) new WatchedFoldersViewModel(singletonCImpl.folderRepositoryProvider.get());

          // Reached only for an id outside 0 to 20, and the AssertionError carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Builder for the scope that survives activity recreation.
  // SingletonCImpl.retainedComponentBuilder() creates it, and it needs a non-null
  // SavedStateHandleHolder before build().
  private static final class ActivityRetainedCBuilder implements SynovexApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public SynovexApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Retained scope shared by every activity scope built from it. It owns one
  // ActivityRetainedLifecycle and is the parent passed to each ViewModelCBuilder that its
  // activities create.
  private static final class ActivityRetainedCImpl extends SynovexApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes the lifecycle both lazy and single within this retained scope. The first
      // getActivityRetainedLifecycle() call creates it, and later calls return the same object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 is defined here, and any other id throws AssertionError.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle comes from a Hilt factory method that takes no arguments, so nothing
          // from this scope is needed to create it.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Builder for service scopes. It requires the Service instance and links the result directly to
  // the singleton scope, with no activity or retained parent in between.
  private static final class ServiceCBuilder implements SynovexApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public SynovexApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Service scope. It keeps only the singleton reference, so anything resolved through it is
  // application-wide.
  private static final class ServiceCImpl extends SynovexApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // Application-wide scope. It holds one provider field per singleton binding and creates them all
  // in the constructor without building any object. DAOs, the worker map and the HiltWorkerFactory
  // are produced on demand from those providers.
  private static final class SingletonCImpl extends SynovexApplication_HiltComponents.SingletonC {
    /**
     * Source of every Context in the graph: each case that needs one calls
     * ApplicationContextModule_ProvideContextFactory.provideContext with this module.
     */
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Memoized database. Every DAO accessor below calls get() on it, so all DAOs come from this
     * one AppDatabase.
     */
    private Provider<AppDatabase> provideDatabaseProvider;

    /**
     * A second OkHttpClient, separate from provideOkHttpClientProvider. Among the cases it is
     * passed only to ServerConfigStore, in case 7.
     */
    private Provider<OkHttpClient> provideHealthOkHttpClientProvider;

    private Provider<ServerConfigStore> serverConfigStoreProvider;

    private Provider<ServerUrlInterceptor> serverUrlInterceptorProvider;

    /**
     * A single TokenProvider shared by AuthInterceptor, SessionManager, the workers and several
     * view models. They all hold the same object, so any state it keeps is seen by every one of
     * them.
     */
    private Provider<TokenProvider> tokenProvider;

    private Provider<AuthInterceptor> authInterceptorProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Moshi> provideMoshiProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<ApiService> provideApiServiceProvider;

    private Provider<ApiClient> apiClientProvider;

    private Provider<DefaultRootStore> defaultRootStoreProvider;

    private Provider<GenerateId> generateIdProvider;

    private Provider<DeviceIdentity> deviceIdentityProvider;

    private Provider<OutboxRepository> outboxRepositoryProvider;

    private Provider<RemoteContentRepository> remoteContentRepositoryProvider;

    /**
     * The worker factory providers use SingleCheck rather than DoubleCheck, which memoizes without
     * DoubleCheck's locking. Each factory keeps no state besides the captured singletonCImpl and
     * reads its dependencies only when create() runs.
     */
    private Provider<BytesUploadWorker_AssistedFactory> bytesUploadWorker_AssistedFactoryProvider;

    private Provider<DownloadWorker_AssistedFactory> downloadWorker_AssistedFactoryProvider;

    private Provider<OcrRepository> ocrRepositoryProvider;

    private Provider<OcrAutoWorker_AssistedFactory> ocrAutoWorker_AssistedFactoryProvider;

    private Provider<SyncConflictStore> syncConflictStoreProvider;

    private Provider<OutboxSyncWorker_AssistedFactory> outboxSyncWorker_AssistedFactoryProvider;

    private Provider<RetentionStore> retentionStoreProvider;

    private Provider<FileRepository> fileRepositoryProvider;

    private Provider<FileDeleter> fileDeleterProvider;

    private Provider<ActiveUserStore> activeUserStoreProvider;

    private Provider<FolderRepository> folderRepositoryProvider;

    private Provider<TrashRepository> trashRepositoryProvider;

    private Provider<RetentionWorker_AssistedFactory> retentionWorker_AssistedFactoryProvider;

    private Provider<RemotePreviewFetcher> remotePreviewFetcherProvider;

    private Provider<ThumbnailStore> thumbnailStoreProvider;

    private Provider<ThemePreferenceStore> themePreferenceStoreProvider;

    private Provider<AuthRepository> authRepositoryProvider;

    private Provider<SecureTokenStore> secureTokenStoreProvider;

    private Provider<SessionManager> sessionManagerProvider;

    private Provider<LocalModeStore> localModeStoreProvider;

    private Provider<ShareRepository> shareRepositoryProvider;

    private Provider<DevicesRepository> devicesRepositoryProvider;

    private Provider<FactsRepository> factsRepositoryProvider;

    private Provider<LinksRepository> linksRepositoryProvider;

    private Provider<SafFolderCreator> safFolderCreatorProvider;

    private Provider<FileMover> fileMoverProvider;

    private Provider<FolderDeleter> folderDeleterProvider;

    private Provider<ScanRepository> scanRepositoryProvider;

    private Provider<ScanImageProcessor> scanImageProcessorProvider;

    private Provider<CollectionsRepository> collectionsRepositoryProvider;

    private Provider<SafFileDeleter> safFileDeleterProvider;

    private Provider<DeviceSync> deviceSyncProvider;

    private Provider<SafScanner> safScannerProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // Both initialize methods must finish before any get(), because the SwitchingProvider cases
      // read provider fields that would otherwise still be null. initialize2 continues the
      // assignments begun in initialize.
      initialize(applicationContextModuleParam);
      initialize2(applicationContextModuleParam);

    }

    private UserPreferenceDao userPreferenceDao() {
      // Nothing is cached here. Each call asks the memoized database for the DAO through the
      // DatabaseModule method again, and every DAO accessor in this class works the same way.
      return DatabaseModule_ProvideUserPreferenceDaoFactory.provideUserPreferenceDao(provideDatabaseProvider.get());
    }

    private FileDao fileDao() {
      return DatabaseModule_ProvideFileDaoFactory.provideFileDao(provideDatabaseProvider.get());
    }

    private FolderDao folderDao() {
      return DatabaseModule_ProvideFolderDaoFactory.provideFolderDao(provideDatabaseProvider.get());
    }

    private PendingOperationDao pendingOperationDao() {
      return DatabaseModule_ProvidePendingOperationDaoFactory.providePendingOperationDao(provideDatabaseProvider.get());
    }

    private Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
      // Keys are fully qualified worker class names written as string literals. HiltWorkerFactory
      // matches them against the class name it is asked to create, so renaming or moving a worker
      // class requires changing the string by hand. The capacity of 5 equals the five entries.
      return MapBuilder.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>newMapBuilder(5).put("com.synovex.mobile.features.sync.BytesUploadWorker", ((Provider) bytesUploadWorker_AssistedFactoryProvider)).put("com.synovex.mobile.features.sync.DownloadWorker", ((Provider) downloadWorker_AssistedFactoryProvider)).put("com.synovex.mobile.features.ocr.OcrAutoWorker", ((Provider) ocrAutoWorker_AssistedFactoryProvider)).put("com.synovex.mobile.features.sync.OutboxSyncWorker", ((Provider) outboxSyncWorker_AssistedFactoryProvider)).put("com.synovex.mobile.features.sync.RetentionWorker", ((Provider) retentionWorker_AssistedFactoryProvider)).build();
    }

    /**
     * Every call builds a new map and a new HiltWorkerFactory. The only caller here is application
     * injection, so in practice there is one factory per injected SynovexApplication.
     */
    private HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    private FactsDao factsDao() {
      return DatabaseModule_ProvideFactsDaoFactory.provideFactsDao(provideDatabaseProvider.get());
    }

    private LinksDao linksDao() {
      return DatabaseModule_ProvideLinksDaoFactory.provideLinksDao(provideDatabaseProvider.get());
    }

    private ScanDao scanDao() {
      return DatabaseModule_ProvideScanDaoFactory.provideScanDao(provideDatabaseProvider.get());
    }

    private CollectionDao collectionDao() {
      return DatabaseModule_ProvideCollectionDaoFactory.provideCollectionDao(provideDatabaseProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Assignment order is not construction order. Wrapping a SwitchingProvider in
      // DoubleCheck.provider creates nothing, so the fields may be listed in any sequence as long
      // as all are set before the first get(). The ids are labels that must agree with the case
      // numbers in SwitchingProvider.get().
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 8));
      this.provideHealthOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 9));
      this.serverConfigStoreProvider = DoubleCheck.provider(new SwitchingProvider<ServerConfigStore>(singletonCImpl, 7));
      this.serverUrlInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<ServerUrlInterceptor>(singletonCImpl, 6));
      this.tokenProvider = DoubleCheck.provider(new SwitchingProvider<TokenProvider>(singletonCImpl, 11));
      this.authInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<AuthInterceptor>(singletonCImpl, 10));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 5));
      this.provideMoshiProvider = DoubleCheck.provider(new SwitchingProvider<Moshi>(singletonCImpl, 12));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 4));
      this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonCImpl, 3));
      // Example: the first apiClientProvider.get() reaches case 2, which needs ApiService (3).
      // That needs Retrofit (4), then OkHttpClient (5), ServerUrlInterceptor (6),
      // ServerConfigStore (7), the database (8), the health client (9), AuthInterceptor (10),
      // TokenProvider (11) and Moshi (12). Each result is cached by its DoubleCheck, so a second
      // call returns the stored ApiClient at once.
      this.apiClientProvider = DoubleCheck.provider(new SwitchingProvider<ApiClient>(singletonCImpl, 2));
      this.defaultRootStoreProvider = DoubleCheck.provider(new SwitchingProvider<DefaultRootStore>(singletonCImpl, 13));
      this.generateIdProvider = DoubleCheck.provider(new SwitchingProvider<GenerateId>(singletonCImpl, 15));
      this.deviceIdentityProvider = DoubleCheck.provider(new SwitchingProvider<DeviceIdentity>(singletonCImpl, 16));
      this.outboxRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<OutboxRepository>(singletonCImpl, 14));
      this.remoteContentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RemoteContentRepository>(singletonCImpl, 1));
      // BytesUploadWorker's factory has id 0 but is assigned late in this list. Its case reads
      // remoteContentRepositoryProvider, which is assigned on the line above, only when a worker
      // is created.
      this.bytesUploadWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<BytesUploadWorker_AssistedFactory>(singletonCImpl, 0));
      this.downloadWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<DownloadWorker_AssistedFactory>(singletonCImpl, 17));
      this.ocrRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<OcrRepository>(singletonCImpl, 19));
      this.ocrAutoWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<OcrAutoWorker_AssistedFactory>(singletonCImpl, 18));
      this.syncConflictStoreProvider = DoubleCheck.provider(new SwitchingProvider<SyncConflictStore>(singletonCImpl, 21));
      this.outboxSyncWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<OutboxSyncWorker_AssistedFactory>(singletonCImpl, 20));
      this.retentionStoreProvider = DoubleCheck.provider(new SwitchingProvider<RetentionStore>(singletonCImpl, 23));
      this.fileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FileRepository>(singletonCImpl, 25));
      this.fileDeleterProvider = DoubleCheck.provider(new SwitchingProvider<FileDeleter>(singletonCImpl, 24));
      this.activeUserStoreProvider = DoubleCheck.provider(new SwitchingProvider<ActiveUserStore>(singletonCImpl, 29));
      this.folderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FolderRepository>(singletonCImpl, 28));
      this.trashRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TrashRepository>(singletonCImpl, 27));
      this.retentionWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<RetentionWorker_AssistedFactory>(singletonCImpl, 22));
      this.thumbnailStoreProvider = DoubleCheck.provider(new SwitchingProvider<ThumbnailStore>(singletonCImpl, 26));
      this.remotePreviewFetcherProvider = DoubleCheck.provider(new SwitchingProvider<RemotePreviewFetcher>(singletonCImpl, 30));
      this.themePreferenceStoreProvider = DoubleCheck.provider(new SwitchingProvider<ThemePreferenceStore>(singletonCImpl, 31));
      this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(singletonCImpl, 32));
      this.secureTokenStoreProvider = DoubleCheck.provider(new SwitchingProvider<SecureTokenStore>(singletonCImpl, 34));
      this.localModeStoreProvider = DoubleCheck.provider(new SwitchingProvider<LocalModeStore>(singletonCImpl, 35));
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final ApplicationContextModule applicationContextModuleParam) {
      // sessionManagerProvider is assigned here, after secureTokenStoreProvider and
      // localModeStoreProvider were set in initialize. None of these is built until its get() is
      // called.
      this.sessionManagerProvider = DoubleCheck.provider(new SwitchingProvider<SessionManager>(singletonCImpl, 33));
      this.shareRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ShareRepository>(singletonCImpl, 36));
      this.devicesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DevicesRepository>(singletonCImpl, 37));
      this.factsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FactsRepository>(singletonCImpl, 38));
      this.linksRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LinksRepository>(singletonCImpl, 39));
      this.safFolderCreatorProvider = DoubleCheck.provider(new SwitchingProvider<SafFolderCreator>(singletonCImpl, 40));
      this.fileMoverProvider = DoubleCheck.provider(new SwitchingProvider<FileMover>(singletonCImpl, 41));
      this.folderDeleterProvider = DoubleCheck.provider(new SwitchingProvider<FolderDeleter>(singletonCImpl, 42));
      this.scanRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ScanRepository>(singletonCImpl, 43));
      this.scanImageProcessorProvider = DoubleCheck.provider(new SwitchingProvider<ScanImageProcessor>(singletonCImpl, 44));
      this.collectionsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CollectionsRepository>(singletonCImpl, 45));
      this.safFileDeleterProvider = DoubleCheck.provider(new SwitchingProvider<SafFileDeleter>(singletonCImpl, 46));
      this.deviceSyncProvider = DoubleCheck.provider(new SwitchingProvider<DeviceSync>(singletonCImpl, 47));
      this.safScannerProvider = DoubleCheck.provider(new SwitchingProvider<SafScanner>(singletonCImpl, 48));
    }

    @Override
    public void injectSynovexApplication(SynovexApplication synovexApplication) {
      // Application injection builds the worker map and factory, but the map stores providers
      // rather than factories. No worker factory or singleton object is created at this step.
      injectSynovexApplication2(synovexApplication);
    }

    @Override
    public ThumbnailStore thumbnailStore() {
      // Entry point for code that cannot use constructor injection. It returns the same memoized
      // ThumbnailStore that FileDeleter, FolderDeleter, SafFileDeleter and RemotePreviewFetcher
      // receive.
      return thumbnailStoreProvider.get();
    }

    @Override
    public RemotePreviewFetcher remotePreviewFetcher() {
      // Returns the single RemotePreviewFetcher. Its first call may also create ApiClient and
      // ThumbnailStore, because case 30 requests both.
      return remotePreviewFetcherProvider.get();
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set means no module contributes a value for this Hilt option, so Hilt applies its
      // default handling of fragment contexts.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call creates a new retained-scope builder, and the singleton scope keeps no reference
      // to the retained scopes built from it.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    private SynovexApplication injectSynovexApplication2(SynovexApplication instance) {
      // SynovexApplication receives the HiltWorkerFactory, which can build the five workers listed
      // in the map with their singleton dependencies.
      SynovexApplication_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      return instance;
    }

    /**
     * Builds singleton-scope objects by id. Each case pulls its dependencies through the memoized
     * provider fields or the DAO accessors at call time. As a result, the first get() for a node
     * creates it and every later request for that node returns the cached value.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.synovex.mobile.features.sync.BytesUploadWorker_AssistedFactory 
          // Returns a factory, not a worker. The caller supplies appContext and params on each
          // create(), and the singleton dependencies are fetched at that moment, so creating the
          // factory early builds none of them.
          return (T) new BytesUploadWorker_AssistedFactory() {
            @Override
            public BytesUploadWorker create(Context appContext, WorkerParameters params) {
              // A DAO is requested from fileDao() for every worker created, while
              // RemoteContentRepository and TokenProvider are the shared singletons.
              return new BytesUploadWorker(appContext, params, singletonCImpl.remoteContentRepositoryProvider.get(), singletonCImpl.fileDao(), singletonCImpl.tokenProvider.get());
            }
          };

          case 1: // com.synovex.mobile.data.repository.RemoteContentRepository 
          // BytesUploadWorker and DownloadWorker receive this same RemoteContentRepository
          // instance, and so does RemoteContentViewModel.
          return (T) new RemoteContentRepository(singletonCImpl.apiClientProvider.get(), singletonCImpl.fileDao(), singletonCImpl.folderDao(), singletonCImpl.defaultRootStoreProvider.get(), singletonCImpl.outboxRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // com.synovex.mobile.data.remote.ApiClient 
          return (T) new ApiClient(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideMoshiProvider.get());

          case 3: // com.synovex.mobile.data.remote.ApiService 
          return (T) NetworkModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideRetrofitProvider.get());

          case 4: // retrofit2.Retrofit 
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideMoshiProvider.get());

          case 5: // okhttp3.OkHttpClient 
          // The server-URL interceptor is passed first and the auth interceptor second. How
          // NetworkModule adds them to the client determines the order in which they run.
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.serverUrlInterceptorProvider.get(), singletonCImpl.authInterceptorProvider.get());

          case 6: // com.synovex.mobile.data.remote.ServerUrlInterceptor 
          return (T) new ServerUrlInterceptor(singletonCImpl.serverConfigStoreProvider.get());

          case 7: // com.synovex.mobile.domain.ServerConfigStore 
          // Uses the separate health-check client instead of the main one. The main client (case
          // 5) depends on ServerUrlInterceptor (case 6), which depends on this store, so using the
          // main client here would form a cycle.
          return (T) new ServerConfigStore(singletonCImpl.userPreferenceDao(), singletonCImpl.provideHealthOkHttpClientProvider.get());

          case 8: // com.synovex.mobile.data.local.AppDatabase 
          // Single entry point to local storage. Every DAO accessor and every repository or
          // deleter that takes AppDatabase goes through this one cached instance.
          return (T) DatabaseModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 9: // okhttp3.OkHttpClient used for health checks
          return (T) NetworkModule_ProvideHealthOkHttpClientFactory.provideHealthOkHttpClient();

          case 10: // com.synovex.mobile.data.remote.AuthInterceptor 
          return (T) new AuthInterceptor(singletonCImpl.tokenProvider.get());

          case 11: // com.synovex.mobile.auth.TokenProvider 
          return (T) new TokenProvider();

          case 12: // com.squareup.moshi.Moshi 
          return (T) NetworkModule_ProvideMoshiFactory.provideMoshi();

          case 13: // com.synovex.mobile.data.preferences.DefaultRootStore 
          return (T) new DefaultRootStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 14: // com.synovex.mobile.data.repository.OutboxRepository 
          // The repositories for files, folders, facts, trash and remote content, the three
          // deleters, DeviceSync and ShareViewModel all receive this one OutboxRepository.
          return (T) new OutboxRepository(singletonCImpl.pendingOperationDao(), singletonCImpl.generateIdProvider.get(), singletonCImpl.deviceIdentityProvider.get(), singletonCImpl.provideMoshiProvider.get());

          case 15: // com.synovex.mobile.domain.GenerateId 
          return (T) new GenerateId();

          case 16: // com.synovex.mobile.domain.DeviceIdentity 
          // Reads through userPreferenceDao() and uses the same GenerateId singleton that the
          // outbox and the repositories use.
          return (T) new DeviceIdentity(singletonCImpl.userPreferenceDao(), singletonCImpl.generateIdProvider.get());

          case 17: // com.synovex.mobile.features.sync.DownloadWorker_AssistedFactory 
          return (T) new DownloadWorker_AssistedFactory() {
            @Override
            public DownloadWorker create(Context appContext, WorkerParameters params) {
              return new DownloadWorker(appContext, params, singletonCImpl.remoteContentRepositoryProvider.get(), singletonCImpl.fileDao(), singletonCImpl.tokenProvider.get());
            }
          };

          case 18: // com.synovex.mobile.features.ocr.OcrAutoWorker_AssistedFactory 
          return (T) new OcrAutoWorker_AssistedFactory() {
            @Override
            public OcrAutoWorker create(Context appContext, WorkerParameters params) {
              // The OCR worker shares OcrRepository (case 19) with OcrViewModel, and its first
              // creation may build that repository along with ApiClient.
              return new OcrAutoWorker(appContext, params, singletonCImpl.ocrRepositoryProvider.get(), singletonCImpl.fileDao(), singletonCImpl.tokenProvider.get());
            }
          };

          case 19: // com.synovex.mobile.data.repository.OcrRepository 
          return (T) new OcrRepository(singletonCImpl.apiClientProvider.get(), singletonCImpl.fileDao(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 20: // com.synovex.mobile.features.sync.OutboxSyncWorker_AssistedFactory 
          return (T) new OutboxSyncWorker_AssistedFactory() {
            @Override
            public OutboxSyncWorker create(Context appContext, WorkerParameters params) {
              // Takes nine arguments, which is the most of any worker here. The SyncConflictStore
              // passed in is the same instance that SyncViewModel receives.
              return new OutboxSyncWorker(appContext, params, singletonCImpl.apiClientProvider.get(), singletonCImpl.pendingOperationDao(), singletonCImpl.fileDao(), singletonCImpl.folderDao(), singletonCImpl.tokenProvider.get(), singletonCImpl.syncConflictStoreProvider.get(), singletonCImpl.provideMoshiProvider.get());
            }
          };

          case 21: // com.synovex.mobile.domain.SyncConflictStore 
          return (T) new SyncConflictStore(singletonCImpl.userPreferenceDao(), singletonCImpl.provideMoshiProvider.get());

          case 22: // com.synovex.mobile.features.sync.RetentionWorker_AssistedFactory 
          return (T) new RetentionWorker_AssistedFactory() {
            @Override
            public RetentionWorker create(Context appContext, WorkerParameters params) {
              // RetentionWorker takes the shared RetentionStore, FileDeleter and TrashRepository,
              // so it works through the same objects the settings, sync and trash view models use.
              return new RetentionWorker(appContext, params, singletonCImpl.retentionStoreProvider.get(), singletonCImpl.fileDeleterProvider.get(), singletonCImpl.fileDao(), singletonCImpl.trashRepositoryProvider.get());
            }
          };

          case 23: // com.synovex.mobile.domain.RetentionStore 
          return (T) new RetentionStore(singletonCImpl.userPreferenceDao());

          case 24: // com.synovex.mobile.features.saf.FileDeleter 
          // Depends on FileRepository (case 25), which is created on first need. SafFileDeleter in
          // case 46 takes the same five inputs, and FolderDeleter in case 42 adds FolderRepository
          // to them.
          return (T) new FileDeleter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.fileRepositoryProvider.get(), singletonCImpl.outboxRepositoryProvider.get(), singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.thumbnailStoreProvider.get());

          case 25: // com.synovex.mobile.data.repository.FileRepository 
          return (T) new FileRepository(singletonCImpl.fileDao(), singletonCImpl.folderDao(), singletonCImpl.apiClientProvider.get(), singletonCImpl.generateIdProvider.get(), singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.outboxRepositoryProvider.get());

          case 26: // com.synovex.mobile.features.thumbnails.ThumbnailStore 
          return (T) new ThumbnailStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 27: // com.synovex.mobile.data.repository.TrashRepository 
          // Needs both the file and folder repositories, so its first get() may build
          // FolderRepository and, through it, ActiveUserStore.
          return (T) new TrashRepository(singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.fileDao(), singletonCImpl.folderDao(), singletonCImpl.fileRepositoryProvider.get(), singletonCImpl.folderRepositoryProvider.get(), singletonCImpl.outboxRepositoryProvider.get(), singletonCImpl.apiClientProvider.get());

          case 28: // com.synovex.mobile.data.repository.FolderRepository 
          // FolderRepository receives ActiveUserStore. ShareRepository, DeviceSync, SessionManager
          // and the folder view models receive the same instance.
          return (T) new FolderRepository(singletonCImpl.folderDao(), singletonCImpl.apiClientProvider.get(), singletonCImpl.generateIdProvider.get(), singletonCImpl.activeUserStoreProvider.get(), singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.outboxRepositoryProvider.get());

          case 29: // com.synovex.mobile.domain.ActiveUserStore 
          return (T) new ActiveUserStore(singletonCImpl.userPreferenceDao());

          case 30: // com.synovex.mobile.features.thumbnails.RemotePreviewFetcher 
          return (T) new RemotePreviewFetcher(singletonCImpl.apiClientProvider.get(), singletonCImpl.thumbnailStoreProvider.get());

          case 31: // com.synovex.mobile.domain.ThemePreferenceStore 
          return (T) new ThemePreferenceStore(singletonCImpl.userPreferenceDao());

          case 32: // com.synovex.mobile.data.repository.AuthRepository 
          return (T) new AuthRepository(singletonCImpl.apiClientProvider.get(), singletonCImpl.deviceIdentityProvider.get());

          case 33: // com.synovex.mobile.auth.SessionManager 
          // Takes seven values. Its first call may build SecureTokenStore, LocalModeStore and
          // AuthRepository, and it shares ActiveUserStore and TokenProvider with the repositories
          // and view models.
          return (T) new SessionManager(singletonCImpl.secureTokenStoreProvider.get(), singletonCImpl.activeUserStoreProvider.get(), singletonCImpl.tokenProvider.get(), singletonCImpl.localModeStoreProvider.get(), singletonCImpl.pendingOperationDao(), singletonCImpl.apiClientProvider.get(), singletonCImpl.authRepositoryProvider.get());

          case 34: // com.synovex.mobile.auth.SecureTokenStore 
          return (T) new SecureTokenStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideMoshiProvider.get());

          case 35: // com.synovex.mobile.domain.LocalModeStore 
          return (T) new LocalModeStore(singletonCImpl.userPreferenceDao());

          case 36: // com.synovex.mobile.data.repository.ShareRepository 
          // ShareRepository is shared by AuthViewModel and SyncViewModel, which both request it
          // through shareRepositoryProvider.
          return (T) new ShareRepository(singletonCImpl.apiClientProvider.get(), singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.activeUserStoreProvider.get());

          case 37: // com.synovex.mobile.data.repository.DevicesRepository 
          return (T) new DevicesRepository(singletonCImpl.apiClientProvider.get(), singletonCImpl.deviceIdentityProvider.get());

          case 38: // com.synovex.mobile.data.repository.FactsRepository 
          return (T) new FactsRepository(singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.factsDao(), singletonCImpl.outboxRepositoryProvider.get(), singletonCImpl.apiClientProvider.get());

          case 39: // com.synovex.mobile.data.repository.LinksRepository 
          return (T) new LinksRepository(singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.linksDao(), singletonCImpl.apiClientProvider.get());

          case 40: // com.synovex.mobile.features.saf.SafFolderCreator 
          return (T) new SafFolderCreator(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 41: // com.synovex.mobile.features.saf.FileMover 
          return (T) new FileMover(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.fileRepositoryProvider.get(), singletonCImpl.folderRepositoryProvider.get());

          case 42: // com.synovex.mobile.features.saf.FolderDeleter 
          return (T) new FolderDeleter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.folderRepositoryProvider.get(), singletonCImpl.fileRepositoryProvider.get(), singletonCImpl.outboxRepositoryProvider.get(), singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.thumbnailStoreProvider.get());

          case 43: // com.synovex.mobile.data.repository.ScanRepository 
          return (T) new ScanRepository(singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.scanDao(), singletonCImpl.generateIdProvider.get());

          case 44: // com.synovex.mobile.features.scan.ScanImageProcessor 
          // Constructed with no arguments yet memoized, so every ScanViewModel shares one
          // ScanImageProcessor, unlike the PdfBuilderEngine it receives alongside it.
          return (T) new ScanImageProcessor();

          case 45: // com.synovex.mobile.data.repository.CollectionsRepository 
          return (T) new CollectionsRepository(singletonCImpl.collectionDao(), singletonCImpl.provideMoshiProvider.get());

          case 46: // com.synovex.mobile.features.saf.SafFileDeleter 
          return (T) new SafFileDeleter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.fileRepositoryProvider.get(), singletonCImpl.outboxRepositoryProvider.get(), singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.thumbnailStoreProvider.get());

          case 47: // com.synovex.mobile.features.sync.DeviceSync 
          // DeviceSync receives the SafScanner singleton (case 48) together with the repositories,
          // and SyncViewModel is the only view model that takes it.
          return (T) new DeviceSync(singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.safScannerProvider.get(), singletonCImpl.folderRepositoryProvider.get(), singletonCImpl.fileRepositoryProvider.get(), singletonCImpl.outboxRepositoryProvider.get(), singletonCImpl.activeUserStoreProvider.get());

          case 48: // com.synovex.mobile.features.sync.SafScanner 
          return (T) new SafScanner(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Ids run from 0 to 48, and any other value throws AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
