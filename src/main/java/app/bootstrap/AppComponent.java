/*
 * Builds the app's Hilt dependency graph by hand: a root component holds the module objects and
 * numbered providers for the database, the API service, location and the repositories, and nested
 * components for retained, activity, fragment and view-model scopes reach back to it for shared
 * objects. Each provider resolves nothing until get() is called, and then switches on its id to
 * construct one type, pulling its dependencies through other providers of the root. Activities and
 * fragments receive fields through inject methods. View models are built per request by a second
 * id switch and published in a map keyed by fully qualified class name. That map must agree with
 * the key set built for the view-model factory.
 */
package app.bootstrap;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.analytics.Analytics;

import app.api.ApiService;
import app.api.ServerHolder;

import app.checkout.callbacks.EmbeddedPaymentFragment;

import app.checkout.payment.PaymentRepository;

import app.config.AnalyticsStore;
import app.config.RemoteConfigHolder;

import app.context.ContextModule;
import app.context.ContextProviders;

import app.database.BiodataDao;
import app.database.PaymentDataDao;
import app.database.LocalStore;
import app.database.LocationManager;
import app.database.RepositoryProvider;
import app.database.SessionProvider;

import app.favorites.view.FavoritesFragment;

import app.fragments.FragmentBase;
import app.fragments.PageFragment;
import app.fragments.ReviewFragment;

import app.items.ItemCache;

import app.listener.TrackingConsentDialog;

import app.main.MainDataSourceImpl;

import app.menu.DiscoverFragment;

import app.modules.AppModule;
import app.modules.ApplicationModule;

import app.network.AppConfig;

import app.onboarding.OnboardingFragment;

import app.prefs.AppPreferences;

import app.repository.ItemRepository;
import app.repository.ReceiptRepository;
import app.repository.UserRepository;
import app.repository.VoucherRepository;

import app.settings.SettingsProvider;

import app.storage.DatabaseModule;

import app.tabs.BrowseHostFragment;

import app.util.DeviceInfo;
import app.util.PaymentProcessor;

import com.app.tgtg.MainApplication;
import com.app.tgtg.activities.SplashActivity;
import com.app.tgtg.activities.access.SignUpOptionsActivity;
import com.app.tgtg.activities.access.landing.LandingActivity;
import com.app.tgtg.activities.access.onboarding.OnboardingActivity;
import com.app.tgtg.activities.checkout.fragments.EmbeddedCheckoutFragment;
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel;
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel;
import com.app.tgtg.activities.donations.DonationActivity;
import com.app.tgtg.activities.itemview.ItemViewActivity;
import com.app.tgtg.activities.itemview.ItemViewViewModel;
import com.app.tgtg.activities.main.MainActivity;
import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel;
import com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel;
import com.app.tgtg.activities.postpurchase.success.impact.PostPurchaseImpactActivity;
import com.app.tgtg.activities.postpurchase.success.impact.PostPurchaseImpactViewModel;
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity;
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel;
import com.app.tgtg.activities.recommendation.RecommendationActivity;
import com.app.tgtg.activities.recommendation.RecommendationViewModel;
import com.app.tgtg.activities.tabdiscover.discover_refactored.DiscoverViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.ProfileActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.ProfileViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.unlock.UnlockHiddenStoreActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.unlock.UnlockHiddenStoreViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.PrivacyActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentDetailActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentViewModel;
import com.app.tgtg.gateway.local.LocalDatabase;

import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import landing.LandingFragment;
import preferences.PreferenceWrites;

/**
 * Root of the graph. Every nested component keeps a reference to this instance and reads its
 * module fields and provider fields directly. So a provider resolved anywhere in the app goes back
 * to the same fields assigned in the constructor below.
 */
public final class AppComponent extends ViewComponentBase {

    /**
     * Read only to null-check it before a PaymentRepository is built in the two payment view-model
     * cases; no method is called on it in this class.
     */
    public final AppModule appModule;
    public final DatabaseModule databaseModule;
    /**
     * Source of both the Context, through ContextProviders.provideContext, and the Application,
     * through ApplicationModule.provideApplication, used by the database, location, analytics
     * store, notification and payment paths.
     */
    public final dagger.hilt.android.internal.modules.ApplicationContextModule applicationProvider;
    public final ContextModule contextModule;
    /**
     * Null-checked before the ApiService case resolves ServerHolder and before
     * RemoteConfigHolder.INSTANCE is read in injectMainActivity and injectLandingFragment; a null
     * module makes those paths throw NullPointerException.
     */
    public final AppConfig appConfig;
    /**
     * Passed as the same object to DiscoverFragment.discoverSettings and null-checked in the
     * tracking-consent and main-activity paths, so every fragment injected here shares one
     * settings object with this component.
     */
    public final SettingsProvider settingsProvider;

    /**
     * Feeds provideReceiptDao and provideCartDao, so every DAO handed to the payment view models
     * comes from the database this provider returns.
     */
    public javax.inject.Provider<LocalDatabase>            localDatabaseProvider;
    public javax.inject.Provider<ApiService>               apiServiceProvider;
    public javax.inject.Provider<LocationManager>          locationManagerProvider;
    public javax.inject.Provider<ReceiptRepository>        receiptRepositoryProvider;
    public javax.inject.Provider<UserRepository>           userRepositoryProvider;
    public javax.inject.Provider<VoucherRepository>        voucherRepositoryProvider;
    public javax.inject.Provider<ItemRepository>           itemRepositoryProvider;
    /**
     * Typed Object because the worker map in injectApplication takes untyped providers; it is the
     * one provider field holding a bare ProviderSwitch rather than a wrapped one.
     */
    public javax.inject.Provider<Object>                   workerFactoryProvider;

    /**
     * Modules are stored before any provider is created because ProviderSwitch.get reads fields
     * such as databaseModule, applicationProvider and contextModule at call time. No get() runs
     * inside this constructor, so the order of provider assignments below does not matter: for
     * example, the ItemRepository switch (id 7) needs ids 4, 5 and 2, yet would work even if it
     * were assigned first. A get() reached from inside the constructor before a field is assigned
     * would throw NullPointerException.
     */
    public AppComponent(dagger.hilt.android.internal.modules.ApplicationContextModule applicationProvider, SettingsProvider sharedPrefs,
                 ContextModule contextModule, DatabaseModule databaseModule, AppConfig serverHolder,
                 AppModule appModule, PaymentStatusPollingFactory _workerFactory) {
        this.appModule = appModule;
        this.databaseModule = databaseModule;
        this.applicationProvider = applicationProvider;
        this.contextModule = contextModule;
        this.appConfig = serverHolder;
        this.settingsProvider = sharedPrefs;

        // each scoped provider is wrapped in a caching provider unless it already is one
        javax.inject.Provider localDatabaseSwitch = new ProviderSwitch<>(this, 1);
        Object sentinel = rk.a.c;
        this.localDatabaseProvider           = !(localDatabaseSwitch instanceof rk.a) ? new rk.a<>(localDatabaseSwitch) : localDatabaseSwitch;
        // Left unwrapped, so each get() runs case 0 and returns a new PaymentStatusPollingFactory
        // rather than reusing an earlier one.
        this.workerFactoryProvider           = new ProviderSwitch<>(this, 0);
        javax.inject.Provider locationManagerSwitch = new ProviderSwitch<>(this, 2);
        this.locationManagerProvider         = !(locationManagerSwitch instanceof rk.a) ? new rk.a<>(locationManagerSwitch) : locationManagerSwitch;
        // The ids do not follow field order: id 4 is ApiService and id 3 is ReceiptRepository.
        // Each id must match its case in ProviderSwitch.get. A wrong number makes a field hand out
        // another type, and the unchecked cast only fails where the value is used.
        javax.inject.Provider apiServiceSwitch = new ProviderSwitch<>(this, 4);
        this.apiServiceProvider              = !(apiServiceSwitch instanceof rk.a) ? new rk.a<>(apiServiceSwitch) : apiServiceSwitch;
        javax.inject.Provider receiptRepositorySwitch = new ProviderSwitch<>(this, 3);
        this.receiptRepositoryProvider       = !(receiptRepositorySwitch instanceof rk.a) ? new rk.a<>(receiptRepositorySwitch) : receiptRepositorySwitch;
        javax.inject.Provider userRepositorySwitch = new ProviderSwitch<>(this, 5);
        this.userRepositoryProvider          = !(userRepositorySwitch instanceof rk.a) ? new rk.a<>(userRepositorySwitch) : userRepositorySwitch;
        javax.inject.Provider voucherRepositorySwitch = new ProviderSwitch<>(this, 6);
        this.voucherRepositoryProvider       = !(voucherRepositorySwitch instanceof rk.a) ? new rk.a<>(voucherRepositorySwitch) : voucherRepositorySwitch;
        javax.inject.Provider itemRepositorySwitch = new ProviderSwitch<>(this, 7);
        this.itemRepositoryProvider          = !(itemRepositorySwitch instanceof rk.a) ? new rk.a<>(itemRepositorySwitch) : itemRepositorySwitch;
    }

    /**
     * Registers the worker-factory provider under the fully qualified worker class name and
     * installs the result as application.workerFactory. HiltWorkerFactory looks factories up by
     * the worker's class name, so the key string must match that class exactly, or that worker
     * gets no Hilt factory.
     */
    @Override
    public void injectApplication(MainApplication application) {
        javax.inject.Provider<Object> workerFactory = workerFactoryProvider;
        b.d_2.i("com.app.tgtg.activities.checkout.workers.PaymentStatusPolling", workerFactory);
        com.google.common.collect.n_2 workerFactories = com.google.common.collect.n_2.f(1,
                new Object[]{"com.app.tgtg.activities.checkout.workers.PaymentStatusPolling", workerFactory});

        // Assigned on each call; a second call replaces the factory with a new one built from the
        // same provider.
        application.workerFactory = new androidx.hilt.work.HiltWorkerFactory(workerFactories);
    }

    /**
     * Each call returns a new ViewModelBuilder bound to this root, and its build() makes a fresh
     * ActivityRetainedComponent. Despite the builder's name, the product is a retained component,
     * not a view model.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ViewModelBuilder(self, null);
    }

    /**
     * One provider class serves eight types, chosen by id 0 to 7. An id outside that range is
     * accepted by the constructor and only throws AssertionError, carrying the id, when get()
     * runs.
     */
    @SuppressWarnings("unchecked")
    public static final class ProviderSwitch<T> implements javax.inject.Provider<T> {
        public final AppComponent appComponent;
        public final int id;

        public ProviderSwitch(AppComponent component, int id) {
            this.appComponent = component;
            this.id = id;
        }

        /**
         * Each case reads the component's fields at the moment of the call, not when the switch
         * was built. So the result reflects whatever the fields and static singletons hold then.
         */
        @Override
        public T get() {
            switch (id) {
                // Checks the root is non-null and builds a new factory around it on every call,
                // since workerFactoryProvider is not wrapped.
                case 0: // PaymentStatusPolling worker factory
                {
                    AppComponent component = appComponent;
                    Objects.requireNonNull(component);
                    return (T) new PaymentStatusPollingFactory(component);
                }
                // Opens a Room database file named receiptdb in the application context and
                // registers ten migrations. When Room finds no migration path from the on-disk
                // version, versions 1 to 6 are allowed a destructive rebuild.
                case 1: // LocalDatabase
                {
                    AppComponent component = appComponent;
                    DatabaseModule databaseModule = component.databaseModule;
                    // Resolved from applicationProvider, so the database is tied to the
                    // application Context rather than to any activity.
                    Context context = ContextProviders.provideContext(component.applicationProvider);
                    Objects.requireNonNull(databaseModule);
                    androidx.room.RoomDatabase.Builder<LocalDatabase> builder = androidx.room.Room.databaseBuilder(context, LocalDatabase.class, "receiptdb");
                    builder.addMigrations(LocalDatabase.FIRST_MIGRATION, LocalDatabase.SECOND_MIGRATION,
                            LocalDatabase.THIRD_MIGRATION, LocalDatabase.FOURTH_MIGRATION,
                            LocalDatabase.FIFTH_MIGRATION, LocalDatabase.SIXTH_MIGRATION,
                            LocalDatabase.SEVENTH_MIGRATION, LocalDatabase.EIGHTH_MIGRATION,
                            LocalDatabase.NINTH_MIGRATION, LocalDatabase.TENTH_MIGRATION);
                    // Room drops and recreates the tables when the stored version is listed here
                    // and no migration path reaches the current version. For example, a device
                    // still on version 3 with no path forward loses its local rows instead of
                    // failing to open.
                    builder.fallbackToDestructiveMigrationFrom(1, 2, 3, 4, 5, 6);
                    return (T) builder.build();
                }
                // The location manager is built from the application Context, and is reached
                // through locationManagerProvider by UserRepository, ItemRepository, MainActivity
                // and the onboarding and landing screens.
                case 2: // LocationManager
                {
                    AppComponent component = appComponent;
                    Objects.requireNonNull(component);
                    return (T) new LocationManager(ContextProviders.provideContext(component.applicationProvider));
                }
                // The ApiService is taken through apiServiceProvider (id 4), so the repository
                // shares whatever instance that field returns rather than resolving ServerHolder
                // itself.
                case 3: // ReceiptRepository
                {
                    ApiService apiService = appComponent.apiServiceProvider.get();
                    return (T) new ReceiptRepository(apiService);
                }
                // The first call creates the ServerHolder singleton with both flags true. Later
                // calls, or a holder created elsewhere first, reuse ServerHolder.instance as it
                // stands, whatever arguments built it.
                case 4: // ApiService
                {
                    Objects.requireNonNull(appComponent.appConfig);
                    if (ServerHolder.instance == null) {
                        ServerHolder.instance = new ServerHolder(true, true);
                    }
                    ServerHolder serverHolder = ServerHolder.instance;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(serverHolder);
                    ApiService apiService = serverHolder.apiService;
                    // A holder whose apiService is null makes this throw NullPointerException with
                    // this message, so every repository that depends on the API fails at
                    // construction.
                    Objects.requireNonNull(apiService, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) apiService;
                }
                // Built from the shared ApiService and LocationManager providers, a new
                // AnalyticsStore on each call, the RepositoryProvider from contextModule and the
                // static LocalStore.
                case 5: // UserRepository
                {
                    AppComponent component = appComponent;
                    ApiService apiService = component.apiServiceProvider.get();
                    LocationManager locationManager = component.locationManagerProvider.get();
                    Context context = ContextProviders.provideContext(component.applicationProvider);
                    AnalyticsStore analyticsStore = new AnalyticsStore(context);
                    RepositoryProvider repositoryProvider = ContextProviders.provideRepositoryProvider(component.contextModule);
                    Objects.requireNonNull(component.contextModule);
                    // LocalStore.instance must already be set when this runs. Otherwise the check
                    // two lines down throws NullPointerException and UserRepository, and every
                    // type depending on it, cannot be built.
                    Objects.requireNonNull(LocalStore.Companion);
                    LocalStore localStore = LocalStore.instance;
                    Objects.requireNonNull(localStore, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) new UserRepository(apiService, locationManager, analyticsStore, repositoryProvider, localStore);
                }
                case 6: // VoucherRepository
                {
                    AppComponent component = appComponent;
                    ApiService apiService = component.apiServiceProvider.get();
                    RepositoryProvider repositoryProvider = ContextProviders.provideRepositoryProvider(component.contextModule);
                    return (T) new VoucherRepository(apiService, repositoryProvider);
                }
                // Trace of a first itemRepositoryProvider.get(): this case asks apiServiceProvider
                // (case 4), then userRepositoryProvider (case 5, which itself calls the id 4 and
                // id 2 providers), then locationManagerProvider (case 2). So one request can run
                // four cases.
                case 7: // ItemRepository
                {
                    AppComponent component = appComponent;
                    ApiService apiService = component.apiServiceProvider.get();
                    UserRepository userRepository = component.userRepositoryProvider.get();
                    LocationManager locationManager = component.locationManagerProvider.get();
                    RepositoryProvider repositoryProvider = ContextProviders.provideRepositoryProvider(component.contextModule);
                    Objects.requireNonNull(component.contextModule);
                    Objects.requireNonNull(ItemCache.Companion);
                    // ItemCache.instance must be set before any ItemRepository or
                    // UnlockHiddenStoreViewModel is requested, or the next line throws
                    // NullPointerException.
                    ItemCache itemCache = ItemCache.instance;
                    Objects.requireNonNull(itemCache, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) new ItemRepository(apiService, userRepository, locationManager, repositoryProvider, itemCache);
                }
                // Reached only when a switch was built with an id other than 0 to 7.
                default:
                    throw new AssertionError(id);
            }
        }
    }

    /**
     * Sits between the root and activity components. It keeps the root and a provider for the
     * retained lifecycle, and passes both to every activity component built from it.
     */
    public static final class ActivityRetainedComponent
            extends ActivityComponentBase {

        /**
         * Ignores its constructor arguments; each get() returns a new lifecycle object from the
         * Hilt factory, and the constructor below wraps it like the root's scoped providers.
         */
        public static final class RetainedProvider<T> implements javax.inject.Provider<T> {
            public RetainedProvider(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent, int i) {
            }

            @Override
            public T get() {
                return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            }
        }

        /**
         * Held so activity builders made here can pass the root on; this component has no
         * providers of its own beyond the lifecycle one.
         */
        public final AppComponent appComponent;
        public final ActivityRetainedComponent self = this;
        public javax.inject.Provider retainedProvider;

        public ActivityRetainedComponent(AppComponent appComponent, PaymentStatusPollingFactory paymentStatusPollingFactory) {
            this.appComponent = appComponent;
            javax.inject.Provider retainedSwitch = new RetainedProvider<>(appComponent, this, 0);
            Object sentinel = rk.a.c;
            this.retainedProvider = !(retainedSwitch instanceof rk.a) ? new rk.a<>(retainedSwitch) : retainedSwitch;
        }

        @Override
        public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // This is an unchecked cast. The object from retainedProvider must be an dagger.hilt.android.ActivityRetainedLifecycle, or this
            // throws a ClassCastException.
            return (dagger.hilt.android.ActivityRetainedLifecycle) retainedProvider.get();
        }

        /**
         * Each call gives a new builder carrying this retained component. So activities built from
         * it share its retainedProvider and, through the root, every root provider.
         */
        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityBuilder(appComponent, self, null);
        }
    }

    /**
     * Builder handed to the view-model factory. savedStateHandle() stores the handle and returns
     * this builder, and build() passes the stored handle into a new ViewModelComponent. The field
     * is not cleared after build, so a later build without a new savedStateHandle() call reuses
     * the previous handle, and a build before any call passes null.
     */
    public static final class ViewComponent implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        public SavedStateHandle savedStateHandle;
        public final AppComponent appComponent;
        public final ActivityRetainedComponent activityRetainedComponent;

        public ViewComponent(AppComponent appComponent, ActivityRetainedComponent retainedComponent, PaymentStatusPollingFactory paymentStatusPollingFactory) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = retainedComponent;
        }

        @Override
        public ViewComponent savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = handle;
            return this;
        }

        @Override
        public ViewModelComponent build() {
            return new ViewModelComponent(appComponent, activityRetainedComponent, savedStateHandle, null);
        }
    }

    /**
     * One instance per build() of ViewComponent. Its seventeen providers are bound to this
     * instance's savedStateHandle, so view models created through it receive that handle.
     */
    public static final class ViewModelComponent extends ServiceComponentBase {

        /**
         * Uses a separate id space, 0 to 16, for view models. These providers are not wrapped, so
         * every get() constructs a new view model, while the repositories inside come from the
         * root's shared providers.
         */
        @SuppressWarnings("unchecked")
        public static final class ViewModelProvider<T> implements javax.inject.Provider<T> {
            public final ViewModelComponent viewModelComponent;
            public final int id;

            /**
             * Keeps only the view-model component and the id; the root is reached later through
             * viewModelComponent.appComponent, so the first two arguments are not stored.
             */
            public ViewModelProvider(AppComponent appComponent, ActivityRetainedComponent retainedComponent, ViewModelComponent vmComponent, int id) {
                this.viewModelComponent = vmComponent;
                this.id = id;
            }

            @Override
            public T get() {
                switch (id) {
                    case 0: // BrowseViewModel
                        return (T) new BrowseViewModel(viewModelComponent.appComponent.itemRepositoryProvider.get());

                    case 1: // DiscoverViewModel
                    {
                        AppComponent appComponent = viewModelComponent.appComponent;
                        ItemRepository itemRepository = appComponent.itemRepositoryProvider.get();
                        UserRepository userRepository = appComponent.userRepositoryProvider.get();
                        RepositoryProvider repositoryProvider = ContextProviders.provideRepositoryProvider(appComponent.contextModule);
                        Objects.requireNonNull(appComponent.contextModule);
                        Analytics analytics = Analytics.INSTANCE;
                        return (T) new DiscoverViewModel(itemRepository, userRepository, repositoryProvider, analytics);
                    }

                    case 2: // EditDataViewModel
                    {
                        AppComponent appComponent = viewModelComponent.appComponent;
                        // The handle may be null when the builder's savedStateHandle() was never
                        // called before build().
                        SavedStateHandle savedStateHandle = viewModelComponent.savedStateHandle;
                        UserRepository userRepository = appComponent.userRepositoryProvider.get();
                        Objects.requireNonNull(appComponent.contextModule);
                        Analytics analytics = Analytics.INSTANCE;
                        RepositoryProvider repositoryProvider = ContextProviders.provideRepositoryProvider(appComponent.contextModule);
                        Objects.requireNonNull(appComponent.contextModule);
                        Objects.requireNonNull(LocalStore.Companion);
                        LocalStore localStore = LocalStore.instance;
                        Objects.requireNonNull(localStore, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) new EditDataViewModel(savedStateHandle, userRepository, analytics, repositoryProvider, localStore);
                    }

                    // A new PaymentRepository is built per view model from the BiodataDao and
                    // PaymentDataDao of the same database instance, which provideReceiptDao and
                    // provideCartDao both take from localDatabaseProvider.
                    case 3: // EmbeddedCheckoutViewModel
                    {
                        SavedStateHandle savedStateHandle = viewModelComponent.savedStateHandle;
                        AppComponent appComponent = viewModelComponent.appComponent;
                        AppModule appModule = appComponent.appModule;
                        BiodataDao biodataAccess = appComponent.provideReceiptDao();
                        PaymentDataDao cartDao = appComponent.provideCartDao();
                        Objects.requireNonNull(appModule);
                        PaymentRepository paymentRepository = new PaymentRepository(biodataAccess, cartDao);
                        return (T) new EmbeddedCheckoutViewModel(savedStateHandle, paymentRepository);
                    }

                    case 4: // FragmentFavoritesViewModel
                        return (T) new FragmentFavoritesViewModel(viewModelComponent.appComponent.itemRepositoryProvider.get());

                    case 5: // HiddenStoresViewModel
                        return (T) new HiddenStoresViewModel(viewModelComponent.appComponent.itemRepositoryProvider.get(),
                                ContextProviders.provideRepositoryProvider(viewModelComponent.appComponent.contextModule));

                    case 6: // ItemViewViewModel
                    {
                        AppComponent appComponent = viewModelComponent.appComponent;
                        ItemRepository itemRepository = appComponent.itemRepositoryProvider.get();
                        RepositoryProvider repositoryProvider = ContextProviders.provideRepositoryProvider(appComponent.contextModule);
                        Objects.requireNonNull(appComponent.contextModule);
                        Analytics analytics = Analytics.INSTANCE;
                        SavedStateHandle savedStateHandle = viewModelComponent.savedStateHandle;
                        return (T) new ItemViewViewModel(itemRepository, repositoryProvider, analytics, savedStateHandle);
                    }

                    case 7: // NotificationSettingsViewModel
                    {
                        AppComponent appComponent = viewModelComponent.appComponent;
                        RepositoryProvider repositoryProvider = ContextProviders.provideRepositoryProvider(appComponent.contextModule);
                        UserRepository userRepository = appComponent.userRepositoryProvider.get();
                        Objects.requireNonNull(appComponent.contextModule);
                        Analytics analytics = Analytics.INSTANCE;
                        return (T) new NotificationSettingsViewModel(repositoryProvider, userRepository, analytics);
                    }

                    // biodataAccess is assigned after the constructor returns, so the view model's
                    // own constructor sees that field unset; only code that runs later can rely on
                    // it.
                    case 8: // PaymentDetailViewModel
                    {
                        Application application = ApplicationModule.provideApplication(viewModelComponent.appComponent.applicationProvider);
                        PaymentDetailViewModel model = new PaymentDetailViewModel(application);
                        model.biodataAccess = viewModelComponent.appComponent.provideReceiptDao();
                        return (T) model;
                    }

                    // Same repository construction as case 3, plus the Application, a
                    // UserRepository from the root and a new PaymentProcessor on each call, so two
                    // payment view models never share a processor.
                    case 9: // PaymentViewModel
                    {
                        Application application = ApplicationModule.provideApplication(viewModelComponent.appComponent.applicationProvider);
                        SavedStateHandle savedStateHandle = viewModelComponent.savedStateHandle;
                        AppComponent appComponent = viewModelComponent.appComponent;
                        AppModule appModule = appComponent.appModule;
                        BiodataDao biodataAccess = appComponent.provideReceiptDao();
                        PaymentDataDao cartDao = appComponent.provideCartDao();
                        Objects.requireNonNull(appModule);
                        PaymentRepository paymentRepository = new PaymentRepository(biodataAccess, cartDao);
                        UserRepository userRepository = viewModelComponent.appComponent.userRepositoryProvider.get();
                        PaymentProcessor paymentProcessor = new PaymentProcessor();
                        return (T) new PaymentViewModel(application, savedStateHandle, paymentRepository, userRepository, paymentProcessor);
                    }

                    case 10: // PostPurchaseImpactViewModel
                    {
                        SavedStateHandle savedStateHandle = viewModelComponent.savedStateHandle;
                        Objects.requireNonNull(viewModelComponent.appComponent.contextModule);
                        return (T) new PostPurchaseImpactViewModel(savedStateHandle, Analytics.INSTANCE);
                    }

                    case 11: // PrivacyActionViewModel
                    {
                        AppComponent appComponent = viewModelComponent.appComponent;
                        SavedStateHandle savedStateHandle = viewModelComponent.savedStateHandle;
                        UserRepository userRepository = appComponent.userRepositoryProvider.get();
                        RepositoryProvider repositoryProvider = ContextProviders.provideRepositoryProvider(appComponent.contextModule);
                        Objects.requireNonNull(appComponent.contextModule);
                        SessionProvider sessionProvider = SessionProvider.INSTANCE;
                        return (T) new PrivacyActionViewModel(savedStateHandle, userRepository, repositoryProvider, sessionProvider);
                    }

                    // Needs only the RepositoryProvider built from contextModule; no root provider
                    // is resolved for this view model.
                    case 12: // ProfileViewModel
                        return (T) new ProfileViewModel(ContextProviders.provideRepositoryProvider(
                                viewModelComponent.appComponent.contextModule));

                    case 13: // PurchaseSuccessViewModel
                    {
                        SavedStateHandle savedStateHandle = viewModelComponent.savedStateHandle;
                        Objects.requireNonNull(viewModelComponent.appComponent.contextModule);
                        return (T) new PurchaseSuccessViewModel(savedStateHandle, Analytics.INSTANCE);
                    }

                    case 14: // RecommendationViewModel
                        return (T) new RecommendationViewModel(viewModelComponent.appComponent.userRepositoryProvider.get());

                    // The consent-screen id outlives the view model. On the first creation the
                    // preference key consentScreenUUID is absent, so a random UUID string is
                    // generated and written. Every later creation, even after a restart, reads
                    // back that same string until the preference is cleared. The device id is read
                    // fresh on each creation.
                    case 15: // TrackingConsentViewModel
                    {
                        SavedStateHandle savedStateHandle = viewModelComponent.savedStateHandle;
                        UserRepository userRepository = viewModelComponent.appComponent.userRepositoryProvider.get();
                        Objects.requireNonNull(viewModelComponent.appComponent.settingsProvider);
                        // reuse the stored consent screen id, or create and store a new one
                        SharedPreferences preferences = AppPreferences.appPrefs;
                        // AppPreferences.appPrefs must be initialised before this view model is
                        // created. Otherwise this path ends in throw null, which raises a
                        // NullPointerException.
                        if (preferences == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appPrefs");
                            throw null;
                        }
                        String consentScreenUuid = preferences.getString("consentScreenUUID", null);
                        if (consentScreenUuid == null) {
                            consentScreenUuid = UUID.randomUUID().toString();
                            SharedPreferences storedPreferences = AppPreferences.appPrefs;
                            // appPrefs is read again before writing, so the same initialisation
                            // requirement applies to the store step.
                            if (storedPreferences == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appPrefs");
                                throw null;
                            }
                            // Stores the new id so the next creation takes the read branch and
                            // gets the same value.
                            PreferenceWrites.writeString(storedPreferences, "consentScreenUUID", consentScreenUuid);
                        }
                        Objects.requireNonNull(consentScreenUuid, "Cannot return null from a non-@Nullable @Provides method");
                        AppComponent appComponent = viewModelComponent.appComponent;
                        SettingsProvider settingsProvider = appComponent.settingsProvider;
                        Context context = ContextProviders.provideContext(appComponent.applicationProvider);
                        Objects.requireNonNull(settingsProvider);
                        // Read from the application Context on every creation; only the
                        // consent-screen id is persisted by this case.
                        String deviceId = DeviceInfo.getDeviceId(context);
                        return (T) new TrackingConsentViewModel(savedStateHandle, userRepository, consentScreenUuid, deviceId);
                    }

                    // Takes ItemCache.instance directly besides the ItemRepository, which holds
                    // its own ItemCache from case 7, so both refer to whatever the static field
                    // held when each was built.
                    case 16: // UnlockHiddenStoreViewModel
                    {
                        AppComponent appComponent = viewModelComponent.appComponent;
                        ItemRepository itemRepository = appComponent.itemRepositoryProvider.get();
                        RepositoryProvider repositoryProvider = ContextProviders.provideRepositoryProvider(appComponent.contextModule);
                        Objects.requireNonNull(appComponent.contextModule);
                        Objects.requireNonNull(ItemCache.Companion);
                        ItemCache itemCache = ItemCache.instance;
                        Objects.requireNonNull(itemCache, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) new UnlockHiddenStoreViewModel(itemRepository, repositoryProvider, itemCache);
                    }

                    // Reached only for an id outside 0 to 16.
                    default:
                        throw new AssertionError(id);
                }
            }
        }

        public final SavedStateHandle savedStateHandle;
        public final ViewModelComponent self = this;
        public final AppComponent appComponent;
        public final ActivityRetainedComponent activityRetainedComponent;
        public javax.inject.Provider<BrowseViewModel>                   browseViewModelProvider;
        public javax.inject.Provider<DiscoverViewModel>                 discoverViewModelProvider;
        public javax.inject.Provider<EditDataViewModel>                 editDataViewModelProvider;
        public javax.inject.Provider<EmbeddedCheckoutViewModel>         embeddedCheckoutViewModelProvider;
        public javax.inject.Provider<FragmentFavoritesViewModel>        fragmentFavoritesViewModelProvider;
        /**
         * Holds the HiddenStoresViewModel provider (id 5) under the name
         * solbeNiaViewModelProvider; the map below pairs it with the HiddenStoresViewModel class
         * name.
         */
        public javax.inject.Provider<HiddenStoresViewModel>             solbeNiaViewModelProvider;
        public javax.inject.Provider<ItemViewViewModel>                 itemViewViewModelProvider;
        public javax.inject.Provider<NotificationSettingsViewModel>     notificationSettingsViewModelProvider;
        public javax.inject.Provider<PaymentDetailViewModel>            paymentDetailViewModelProvider;
        public javax.inject.Provider<PaymentViewModel>                  paymentViewModelProvider;
        public javax.inject.Provider<PostPurchaseImpactViewModel>       postPurchaseImpactViewModelProvider;
        public javax.inject.Provider<PrivacyActionViewModel>            privacyActionViewModelProvider;
        public javax.inject.Provider<ProfileViewModel>                  profileViewModelProvider;
        public javax.inject.Provider<PurchaseSuccessViewModel>          purchaseSuccessViewModelProvider;
        public javax.inject.Provider<RecommendationViewModel>           recommendationViewModelProvider;
        public javax.inject.Provider<TrackingConsentViewModel>          trackingConsentViewModelProvider;
        public javax.inject.Provider<UnlockHiddenStoreViewModel>        unlockHiddenStoreViewModelProvider;

        /**
         * Creates seventeen providers with ids 0 to 16, one per case of ViewModelProvider.get.
         * Adding a view model means a new case, a new field assigned here, an entry in
         * getHiltViewModelMap and a key in ActivityComponent's key set. Missing any of these
         * leaves that class unresolvable.
         */
        @SuppressWarnings("unchecked")
        public ViewModelComponent(AppComponent appComponent, final ActivityRetainedComponent activityRetainedComponent, SavedStateHandle savedStateHandle, PaymentStatusPollingFactory paymentStatusPollingFactory) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.savedStateHandle = savedStateHandle;

            this.browseViewModelProvider  = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 0);
            this.discoverViewModelProvider  = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 1);
            this.editDataViewModelProvider  = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 2);
            this.embeddedCheckoutViewModelProvider  = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 3);
            this.fragmentFavoritesViewModelProvider  = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 4);
            this.solbeNiaViewModelProvider  = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 5);
            this.itemViewViewModelProvider  = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 6);
            this.notificationSettingsViewModelProvider  = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 7);
            this.paymentDetailViewModelProvider  = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 8);
            this.paymentViewModelProvider  = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 9);
            this.postPurchaseImpactViewModelProvider  = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 10);
            this.privacyActionViewModelProvider  = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 11);
            this.profileViewModelProvider  = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 12);
            this.purchaseSuccessViewModelProvider  = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 13);
            this.recommendationViewModelProvider  = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 14);
            this.trackingConsentViewModelProvider  = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 15);
            this.unlockHiddenStoreViewModelProvider  = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 16);
        }

        /**
         * Maps each fully qualified view-model class name to its provider. Hilt's view-model
         * factory looks providers up by class name, so each key must be the class's exact name and
         * must also appear in the key set built in ActivityComponent. The expected size, 17,
         * matches the seventeen entries added.
         */
        @Override
        public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            b.d_2.j(17, "expectedSize");
            com.google.common.collect.h_2.a builder = new com.google.common.collect.h_2.a<>(17);
            builder.a("com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel",
                    browseViewModelProvider);
            builder.a("com.app.tgtg.activities.tabdiscover.discover_refactored.DiscoverViewModel",
                    discoverViewModelProvider);
            builder.a("com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataViewModel",
                    editDataViewModelProvider);
            builder.a("com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel",
                    embeddedCheckoutViewModelProvider);
            builder.a("com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel",
                    fragmentFavoritesViewModelProvider);
            builder.a("com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresViewModel",
                    solbeNiaViewModelProvider);
            builder.a("com.app.tgtg.activities.itemview.ItemViewViewModel",
                    itemViewViewModelProvider);
            builder.a("com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsViewModel",
                    notificationSettingsViewModelProvider);
            builder.a("com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailViewModel",
                    paymentDetailViewModelProvider);
            builder.a("com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel",
                    paymentViewModelProvider);
            builder.a("com.app.tgtg.activities.postpurchase.success.impact.PostPurchaseImpactViewModel",
                    postPurchaseImpactViewModelProvider);
            builder.a("com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionViewModel",
                    privacyActionViewModelProvider);
            builder.a("com.app.tgtg.activities.tabmorestuff.accountdetails.profile.ProfileViewModel",
                    profileViewModelProvider);
            builder.a("com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel",
                    purchaseSuccessViewModelProvider);
            builder.a("com.app.tgtg.activities.recommendation.RecommendationViewModel",
                    recommendationViewModelProvider);
            builder.a("com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentViewModel",
                    trackingConsentViewModelProvider);
            builder.a("com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.unlock.UnlockHiddenStoreViewModel",
                    unlockHiddenStoreViewModelProvider);
            // Built on every call, so each request for the map gets a new map over the same
            // provider objects.
            return com.google.common.collect.n_2.f(builder.b_4, builder.a);
        }
    }

    /**
     * One per activity. The Activity argument is not kept, so nothing injected here depends on
     * which activity is being built; all injected values come from the root.
     */
    public static final class ActivityComponent
            extends ApplicationComponentBase {
        public final ActivityRetainedComponent activityRetainedComponent;
        public final ActivityComponent self = this;
        public final AppComponent appComponent;

        public ActivityComponent(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent, Activity activity) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        /**
         * Builds the key set of Hilt view-model class names and pairs it with a new ViewComponent
         * for every call. Keys 0 to 5 are written directly and the eleven names in remainingKeys
         * are copied to positions 6 to 16, giving 6 + 11 = 17, the same count and names as
         * getHiltViewModelMap.
         */
        @Override
        public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            Application application = ApplicationModule.provideApplication(appComponent.applicationProvider);
            String[] remainingKeys = {"com.app.tgtg.activities.itemview.ItemViewViewModel",
                    "com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsViewModel",
                    "com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailViewModel",
                    "com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel",
                    "com.app.tgtg.activities.postpurchase.success.impact.PostPurchaseImpactViewModel",
                    "com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionViewModel",
                    "com.app.tgtg.activities.tabmorestuff.accountdetails.profile.ProfileViewModel",
                    "com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel",
                    "com.app.tgtg.activities.recommendation.RecommendationViewModel",
                    "com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentViewModel",
                    "com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.unlock.UnlockHiddenStoreViewModel"};
            int setConstant = com.google.common.collect.i_2.c;
            Object[] keys = new Object[17];
            keys[0] = "com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel";
            keys[1] = "com.app.tgtg.activities.tabdiscover.discover_refactored.DiscoverViewModel";
            keys[2] = "com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataViewModel";
            keys[3] = "com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel";
            keys[4] = "com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel";
            keys[5] = "com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresViewModel";
            // Copies remainingKeys[0..10] into keys[6..16]; changing either array's length without
            // updating the counts 11 and 17 leaves the array short or throws
            // ArrayIndexOutOfBoundsException.
            System.arraycopy(remainingKeys, 0, keys, 6, 11);
            com.google.common.collect.i_2<String> keySet = com.google.common.collect.i_2.h(17, keys);
            // A new builder per factory, so its stored savedStateHandle is not shared with
            // factories of other activities or fragments.
            ViewComponent viewComponent = new ViewComponent(appComponent, activityRetainedComponent, null);
            return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keySet, viewComponent);
        }

        /**
         * Only the location manager is injected, from the root's shared provider.
         */
        @Override
        public void injectLandingActivity(LandingActivity localLandingActivity) {
            localLandingActivity.locationManager = appComponent.locationManagerProvider.get();
        }

        /**
         * Checks contextModule before assigning the Analytics singleton, so a null module throws
         * here rather than later in the activity.
         */
        @Override
        public void injectSignUpOptionsActivity(SignUpOptionsActivity localSignUpOptionsActivity) {
            localSignUpOptionsActivity.locationManager = appComponent.locationManagerProvider.get();
            Objects.requireNonNull(appComponent.contextModule);
            localSignUpOptionsActivity.analytics = Analytics.INSTANCE;
        }

        /**
         * Assigns nothing; this and the other empty inject methods below leave their activity
         * untouched.
         */
        @Override
        public void injectEditDataActivity(EditDataActivity activity) {
        }

        @Override
        public void injectSolbeNiaActivity(HiddenStoresActivity activity) {
        }

        @Override
        public void injectSplashActivity(SplashActivity activity) {
        }

        @Override
        public void injectNotificationSettingsActivity(NotificationSettingsActivity activity) {
        }

        @Override
        public void injectTrackingConsentDetailActivity(TrackingConsentDetailActivity activity) {
        }

        /**
         * Assembles MainDataSourceImpl from four root providers (receipts, user, vouchers,
         * location), a new AnalyticsStore, the RemoteConfigHolder and SessionProvider singletons,
         * and a NotificationManagerCompat. The appConfig, contextModule and settingsProvider
         * checks throw NullPointerException before the data source is built if any module is null.
         */
        @Override
        public void injectMainActivity(MainActivity mainActivity) {
            ReceiptRepository receiptRepository = appComponent.receiptRepositoryProvider.get();
            UserRepository userRepository = appComponent.userRepositoryProvider.get();
            VoucherRepository voucherRepository = appComponent.voucherRepositoryProvider.get();
            LocationManager locationManager = appComponent.locationManagerProvider.get();
            Context context = ContextProviders.provideContext(appComponent.applicationProvider);
            AnalyticsStore analyticsStore = new AnalyticsStore(context);
            Objects.requireNonNull(appComponent.appConfig);
            RemoteConfigHolder remoteConfigHolder = RemoteConfigHolder.INSTANCE;
            Objects.requireNonNull(appComponent.contextModule);
            SessionProvider sessionProvider = SessionProvider.INSTANCE;
            SettingsProvider settingsProvider = appComponent.settingsProvider;
            Context notificationContext = ContextProviders.provideContext(appComponent.applicationProvider);
            Objects.requireNonNull(settingsProvider);
            // NotificationManagerCompat.from wraps the application Context; the following check
            // throws with the message from(context) if it ever returns null.
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(notificationContext);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(notificationManager, "from(context)");
            mainActivity.mainDataSource = new MainDataSourceImpl(
                    receiptRepository,
                    userRepository,
                    voucherRepository,
                    locationManager,
                    analyticsStore,
                    remoteConfigHolder,
                    sessionProvider,
                    notificationManager);
        }

        @Override
        public void injectRecommendationActivity(RecommendationActivity activity) {
        }

        @Override
        public void injectTrackingConsentActivity(TrackingConsentActivity activity) {
        }

        @Override
        public void injectUnlockHiddenStoreActivity(UnlockHiddenStoreActivity activity) {
        }

        @Override
        public void injectPrivacyActionActivity(PrivacyActionActivity activity) {
        }

        @Override
        public void injectPostPurchaseImpactActivity(PostPurchaseImpactActivity activity) {
        }

        @Override
        public void injectOnboardingActivity(OnboardingActivity activity) {
        }

        @Override
        public void inject(PaymentDetailActivity activity) {
        }

        @Override
        public void injectItemViewActivity(ItemViewActivity activity) {
        }

        @Override
        public void injectPurchaseSuccessActivity(PurchaseSuccessActivity activity) {
        }

        @Override
        public void injectDonationActivity(DonationActivity activity) {
        }

        @Override
        public void injectPrivacyActivity(PrivacyActivity activity) {
        }

        @Override
        public void injectProfileActivity(ProfileActivity activity) {
        }

        /**
         * Passes this activity component on, so fragment components reuse its
         * getHiltInternalFactoryFactory and its retained component.
         */
        @Override
        public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentBuilder(appComponent, activityRetainedComponent, self, null);
        }
    }

    /**
     * One per fragment. The Fragment argument is not stored; injected values come from the root
     * through appComponent, and the view-model factory from the activity component.
     */
    public static final class FragmentComponent extends FragmentComponentBase {
        public final AppComponent appComponent;
        public final ActivityComponent activityComponent;

        public FragmentComponent(AppComponent appComponent, ActivityRetainedComponent retainedComponent, ActivityComponent activityComponent, Fragment fragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        /**
         * Delegates to the activity component, so fragment view models use the same key set and
         * each call builds a new ViewComponent there.
         */
        @Override
        public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityComponent.getHiltInternalFactoryFactory();
        }

        @Override
        public void injectFragmentBase(FragmentBase fragment) {
        }

        @Override
        public void injectFragment(EmbeddedCheckoutFragment fragment) {
        }

        @Override
        public void injectReviewFragment(ReviewFragment fragment) {
        }

        @Override
        public void inject(FavoritesFragment fragment) {
        }

        /**
         * Throws NullPointerException if appConfig or contextModule is null; otherwise only
         * eventTrackingManager is assigned, with the Analytics singleton.
         */
        @Override
        public void injectLandingFragment(LandingFragment landingFragment) {
            Objects.requireNonNull(appComponent.appConfig);
            RemoteConfigHolder remoteConfigHolder = RemoteConfigHolder.INSTANCE;
            Objects.requireNonNull(appComponent.contextModule);
            landingFragment.eventTrackingManager = Analytics.INSTANCE;
        }

        /**
         * Gets the same location manager as the activities, through the root's provider, plus the
         * Analytics singleton after the contextModule check.
         */
        @Override
        public void injectOnboardingFragment(OnboardingFragment onboardingFragment) {
            onboardingFragment.locationManager = appComponent.locationManagerProvider.get();
            Objects.requireNonNull(appComponent.contextModule);
            onboardingFragment.eventTrackingManager = Analytics.INSTANCE;
        }

        @Override
        public void injectPageFragment(PageFragment fragment) {
        }

        /**
         * Assigns the root's SettingsProvider object itself, so changes made through the fragment
         * are visible to every other holder of that object.
         */
        @Override
        public void injectDiscoverFragment(DiscoverFragment fragment) {
            fragment.discoverSettings = appComponent.settingsProvider;
        }

        @Override
        public void injectBrowseHostFragment(BrowseHostFragment fragment) {
        }

        @Override
        public void injectEmbeddedPaymentFragment(EmbeddedPaymentFragment callbacks) {
        }

        /**
         * Gets only the Analytics singleton, after checking contextModule.
         */
        @Override
        public void injectTrackingConsentDialog(TrackingConsentDialog trackingConsentDialog) {
            Objects.requireNonNull(appComponent.contextModule);
            trackingConsentDialog.analytics = Analytics.INSTANCE;
        }
    }

    /**
     * build() passes whichever activity was last set, or null if activity() was never called;
     * ActivityComponent ignores that argument either way.
     */
    public static final class ActivityBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        public Activity activity;
        public final AppComponent appComponent;
        public final ActivityRetainedComponent activityRetainedComponent;

        public ActivityBuilder(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent, PaymentStatusPollingFactory paymentStatusPollingFactory) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityBuilder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public ActivityComponent build() {
            return new ActivityComponent(appComponent, activityRetainedComponent, activity);
        }
    }

    /**
     * Carries the three enclosing components into each FragmentComponent; the fragment set by
     * fragment() is passed on but not kept by the component.
     */
    public static final class FragmentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        public Fragment fragment;
        public final AppComponent appComponent;
        public final ActivityRetainedComponent activityRetainedComponent;
        public final ActivityComponent activityComponent;

        public FragmentBuilder(AppComponent appComponent, ActivityRetainedComponent retainedComponent, ActivityComponent activityComponent, PaymentStatusPollingFactory paymentStatusPollingFactory) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = retainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentBuilder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        @Override
        public FragmentComponent build() {
            return new FragmentComponent(appComponent, activityRetainedComponent, activityComponent, fragment);
        }
    }

    /**
     * Each build() makes a new ActivityRetainedComponent over this root, each with its own
     * lifecycle provider; the second constructor argument is not stored.
     */
    public static final class ViewModelBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        public final AppComponent appComponent;

        public ViewModelBuilder(AppComponent appComponent, PaymentStatusPollingFactory paymentStatusPollingFactory) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedComponent build() {
            return new ActivityRetainedComponent(appComponent, null);
        }
    }

    /**
     * Field initializers run before the constructor body, so self is already set when
     * retainedComponentBuilder passes it on, although it is declared last.
     */
    public final AppComponent self = this;

    /**
     * Returns the BiodataDao of the database held by localDatabaseProvider. A null DAO fails
     * here with a NullPointerException.
     */
    public final BiodataDao provideReceiptDao() {
        // Each call goes through localDatabaseProvider.get(), so the DAO belongs to whatever
        // database that provider returns at the time of the call.
        DatabaseModule databaseModule = this.databaseModule;
        LocalDatabase database = localDatabaseProvider.get();
        Objects.requireNonNull(databaseModule);
        // Throws with the parameter name localDatabase if the database provider returned null,
        // before any DAO is read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "localDatabase");
        BiodataDao biodataAccess = database.biodataAccess();
        Objects.requireNonNull(biodataAccess, "Cannot return null from a non-@Nullable @Provides method");
        return biodataAccess;
    }

    /**
     * Reads PaymentDataDao from the same localDatabaseProvider as provideReceiptDao, so both DAOs
     * belong to one database instance.
     */
    public final PaymentDataDao provideCartDao() {
        // Follows the same steps as provideReceiptDao but reads cartDao(); both methods are called
        // together in the two payment view-model cases.
        DatabaseModule databaseModule = this.databaseModule;
        LocalDatabase database = localDatabaseProvider.get();
        Objects.requireNonNull(databaseModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "localDatabase");
        PaymentDataDao cartDao = database.cartDao();
        // A null cartDao() result throws NullPointerException with this message, so neither
        // payment view model can be built without it.
        Objects.requireNonNull(cartDao, "Cannot return null from a non-@Nullable @Provides method");
        return cartDao;
    }
}
