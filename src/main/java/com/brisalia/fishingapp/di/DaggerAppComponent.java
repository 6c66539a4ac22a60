/*
 * Builds the app's object graph with Dagger. A root component keeps single shared instances of the
 * Context, two SharedPreferences, Settings, UserSession and DatabaseHelper, and hands out
 * subcomponents that assemble presenters and interactors when they are needed. Control runs from
 * the Builder through initialize into inject(App), which gives the App a
 * DispatchingAndroidInjector keyed by MainActivity. That injector later builds one
 * MainActivitySubcomponentImpl per activity, and its own injector builds one fragment subcomponent
 * per injected fragment. The nested classes are inner classes, so every level reads the root's
 * memoized providers, while presenters, interactors and executors are created fresh on each
 * injection.
 */
package com.brisalia.fishingapp.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.brisalia.fishingapp.MainActivity;
import com.brisalia.fishingapp.MainActivity_MembersInjector;
import com.brisalia.fishingapp.app.App;
import com.brisalia.fishingapp.app.App_MembersInjector;
import com.brisalia.fishingapp.data.Settings;
import com.brisalia.fishingapp.data.UserSession;
import com.brisalia.fishingapp.data.database.DatabaseHelper;
import com.brisalia.fishingapp.data.providers.sunmoon.AerisSunMoonDataProvider;
import com.brisalia.fishingapp.data.providers.tides.WorldTidesDataProvider;
import com.brisalia.fishingapp.data.providers.tides.WorldTidesDataProvider_Factory;
import com.brisalia.fishingapp.data.providers.tides.WorldTidesDataProvider_MembersInjector;
import com.brisalia.fishingapp.data.providers.weather.DarkSkyWeatherDataProvider;
import com.brisalia.fishingapp.data.providers.weather.DarkSkyWeatherDataProvider_Factory;
import com.brisalia.fishingapp.data.providers.weather.DarkSkyWeatherDataProvider_MembersInjector;
import com.brisalia.fishingapp.di.modules.ActivityInjectionModule_ContributeMainActivity;
import com.brisalia.fishingapp.di.modules.AppModule;
import com.brisalia.fishingapp.di.modules.AppModule_ProvideContextFactory;
import com.brisalia.fishingapp.di.modules.AppModule_ProvideDatabaseHelperFactory;
import com.brisalia.fishingapp.di.modules.AppModule_ProvideSettingsFactory;
import com.brisalia.fishingapp.di.modules.AppModule_ProvideSettingsSharedPreferencesFactory;
import com.brisalia.fishingapp.di.modules.AppModule_ProvideUserSessionFactory;
import com.brisalia.fishingapp.di.modules.AppModule_ProvideUserSessionSharedPreferencesFactory;
import com.brisalia.fishingapp.di.modules.FragmentsInjectionModule_ActivityFragment;
import com.brisalia.fishingapp.di.modules.FragmentsInjectionModule_AddCatchFragment;
import com.brisalia.fishingapp.di.modules.FragmentsInjectionModule_AddLocationFragment;
import com.brisalia.fishingapp.di.modules.FragmentsInjectionModule_AddNoteFragment;
import com.brisalia.fishingapp.di.modules.FragmentsInjectionModule_CatchesFragment;
import com.brisalia.fishingapp.di.modules.FragmentsInjectionModule_LocationsFragment;
import com.brisalia.fishingapp.di.modules.FragmentsInjectionModule_MoreFragment;
import com.brisalia.fishingapp.di.modules.FragmentsInjectionModule_NotesFragment;
import com.brisalia.fishingapp.di.modules.FragmentsInjectionModule_ProvideActivityFactory;
import com.brisalia.fishingapp.di.modules.FragmentsInjectionModule_RadarFragment;
import com.brisalia.fishingapp.di.modules.FragmentsInjectionModule_SunMoonFragment;
import com.brisalia.fishingapp.di.modules.FragmentsInjectionModule_TidesFragment;
import com.brisalia.fishingapp.di.modules.FragmentsInjectionModule_UnitsFragment;
import com.brisalia.fishingapp.di.modules.FragmentsInjectionModule_UpgradeDialog;
import com.brisalia.fishingapp.di.modules.FragmentsInjectionModule_WeatherFragment;
import com.brisalia.fishingapp.domain.executor.AndroidAsyncExecutor;
import com.brisalia.fishingapp.domain.interactor.AddCatch;
import com.brisalia.fishingapp.domain.interactor.AddCatch_Factory;
import com.brisalia.fishingapp.domain.interactor.AddCatch_MembersInjector;
import com.brisalia.fishingapp.domain.interactor.AddLocation;
import com.brisalia.fishingapp.domain.interactor.AddLocation_Factory;
import com.brisalia.fishingapp.domain.interactor.AddLocation_MembersInjector;
import com.brisalia.fishingapp.domain.interactor.AddNote;
import com.brisalia.fishingapp.domain.interactor.AddNote_Factory;
import com.brisalia.fishingapp.domain.interactor.AddNote_MembersInjector;
import com.brisalia.fishingapp.domain.interactor.DeleteCatch;
import com.brisalia.fishingapp.domain.interactor.DeleteCatch_Factory;
import com.brisalia.fishingapp.domain.interactor.DeleteCatch_MembersInjector;
import com.brisalia.fishingapp.domain.interactor.DeleteLocation;
import com.brisalia.fishingapp.domain.interactor.DeleteLocation_Factory;
import com.brisalia.fishingapp.domain.interactor.DeleteLocation_MembersInjector;
import com.brisalia.fishingapp.domain.interactor.DeleteNote;
import com.brisalia.fishingapp.domain.interactor.DeleteNote_Factory;
import com.brisalia.fishingapp.domain.interactor.DeleteNote_MembersInjector;
import com.brisalia.fishingapp.domain.interactor.EditCatch;
import com.brisalia.fishingapp.domain.interactor.EditCatch_Factory;
import com.brisalia.fishingapp.domain.interactor.EditCatch_MembersInjector;
import com.brisalia.fishingapp.domain.interactor.EditLocation;
import com.brisalia.fishingapp.domain.interactor.EditLocation_Factory;
import com.brisalia.fishingapp.domain.interactor.EditLocation_MembersInjector;
import com.brisalia.fishingapp.domain.interactor.EditNote;
import com.brisalia.fishingapp.domain.interactor.EditNote_Factory;
import com.brisalia.fishingapp.domain.interactor.EditNote_MembersInjector;
import com.brisalia.fishingapp.domain.interactor.GetCatch;
import com.brisalia.fishingapp.domain.interactor.GetCatch_Factory;
import com.brisalia.fishingapp.domain.interactor.GetCatch_MembersInjector;
import com.brisalia.fishingapp.domain.interactor.GetCatches;
import com.brisalia.fishingapp.domain.interactor.GetCatches_Factory;
import com.brisalia.fishingapp.domain.interactor.GetCatches_MembersInjector;
import com.brisalia.fishingapp.domain.interactor.GetLocation;
import com.brisalia.fishingapp.domain.interactor.GetLocationCatches;
import com.brisalia.fishingapp.domain.interactor.GetLocationCatches_Factory;
import com.brisalia.fishingapp.domain.interactor.GetLocationCatches_MembersInjector;
import com.brisalia.fishingapp.domain.interactor.GetLocation_Factory;
import com.brisalia.fishingapp.domain.interactor.GetLocation_MembersInjector;
import com.brisalia.fishingapp.domain.interactor.GetLocations;
import com.brisalia.fishingapp.domain.interactor.GetLocations_Factory;
import com.brisalia.fishingapp.domain.interactor.GetLocations_MembersInjector;
import com.brisalia.fishingapp.domain.interactor.GetNote;
import com.brisalia.fishingapp.domain.interactor.GetNote_Factory;
import com.brisalia.fishingapp.domain.interactor.GetNote_MembersInjector;
import com.brisalia.fishingapp.domain.interactor.GetNotes;
import com.brisalia.fishingapp.domain.interactor.GetNotes_Factory;
import com.brisalia.fishingapp.domain.interactor.GetNotes_MembersInjector;
import com.brisalia.fishingapp.ui.catches.AddCatchFragment;
import com.brisalia.fishingapp.ui.catches.AddCatchFragment_MembersInjector;
import com.brisalia.fishingapp.ui.catches.AddCatchPresenter;
import com.brisalia.fishingapp.ui.catches.CatchesFragment;
import com.brisalia.fishingapp.ui.catches.CatchesFragment_MembersInjector;
import com.brisalia.fishingapp.ui.catches.CatchesPresenter;
import com.brisalia.fishingapp.ui.locations.AddLocationFragment;
import com.brisalia.fishingapp.ui.locations.AddLocationFragment_MembersInjector;
import com.brisalia.fishingapp.ui.locations.AddLocationPresenter;
import com.brisalia.fishingapp.ui.locations.LocationsFragment;
import com.brisalia.fishingapp.ui.locations.LocationsFragment_MembersInjector;
import com.brisalia.fishingapp.ui.locations.LocationsPresenter;
import com.brisalia.fishingapp.ui.more.MoreFragment;
import com.brisalia.fishingapp.ui.more.MoreFragment_MembersInjector;
import com.brisalia.fishingapp.ui.more.UnitsFragment;
import com.brisalia.fishingapp.ui.more.UnitsFragment_MembersInjector;
import com.brisalia.fishingapp.ui.notes.AddNoteFragment;
import com.brisalia.fishingapp.ui.notes.AddNoteFragment_MembersInjector;
import com.brisalia.fishingapp.ui.notes.AddNotePresenter;
import com.brisalia.fishingapp.ui.notes.NotesFragment;
import com.brisalia.fishingapp.ui.notes.NotesFragment_MembersInjector;
import com.brisalia.fishingapp.ui.notes.NotesPresenter;
import com.brisalia.fishingapp.ui.radar.RadarFragment;
import com.brisalia.fishingapp.ui.radar.RadarFragment_MembersInjector;
import com.brisalia.fishingapp.ui.radar.RadarPresenter;
import com.brisalia.fishingapp.ui.radar.RadarPresenter_Factory;
import com.brisalia.fishingapp.ui.radar.RadarPresenter_MembersInjector;
import com.brisalia.fishingapp.ui.radar.activity.ActivityFragment;
import com.brisalia.fishingapp.ui.radar.sunmoon.SunMoonFragment;
import com.brisalia.fishingapp.ui.radar.sunmoon.SunMoonFragment_MembersInjector;
import com.brisalia.fishingapp.ui.radar.tides.TidesFragment;
import com.brisalia.fishingapp.ui.radar.tides.TidesFragment_MembersInjector;
import com.brisalia.fishingapp.ui.radar.weather.WeatherFragment;
import com.brisalia.fishingapp.ui.radar.weather.WeatherFragment_MembersInjector;
import com.brisalia.fishingapp.ui.upgrade.UpgradeDialog;
import com.brisalia.fishingapp.ui.upgrade.UpgradeDialog_MembersInjector;
import com.brisalia.fishingapp.ui.upgrade.UpgradePresenter;
import com.brisalia.fishingapp.ui.upgrade.UpgradePresenter_Factory;
import com.brisalia.fishingapp.ui.upgrade.UpgradePresenter_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent with a private constructor, so instances come only from builder(), which
 * checks that both required inputs were set.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Memoized source of the Context. Both SharedPreferences providers below read it, so it must be
   * assigned before them in initialize.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Feeds only provideSettingsProvider. It is a separate provider from the user-session one and
   * has its own DoubleCheck, so its value is computed once and independently.
   */
  private Provider<SharedPreferences> provideSettingsSharedPreferencesProvider;

  /**
   * Settings is read by App, the tide and weather data providers, RadarPresenter and many
   * fragments. DoubleCheck makes all of them share one instance for the life of this component.
   */
  private Provider<Settings> provideSettingsProvider;

  /**
   * SharedPreferences that feed only provideUserSessionProvider.
   */
  private Provider<SharedPreferences> provideUserSessionSharedPreferencesProvider;

  /**
   * The one UserSession handed to MainActivity, RadarFragment, CatchesFragment, LocationsFragment,
   * MoreFragment and both UpgradePresenter paths. Because it is memoized, any state held in it is
   * shared by all of them.
   */
  private Provider<UserSession> provideUserSessionProvider;

  /**
   * Single DatabaseHelper shared by every interactor and data provider built below. Its factory
   * takes only the module, not the Context provider.
   */
  private Provider<DatabaseHelper> provideDatabaseHelperProvider;

  /**
   * Hands out a new MainActivitySubcomponentBuilder on each get() and is not memoized, so each
   * MainActivity gets its own builder and its own seed.
   */
  private Provider<ActivityInjectionModule_ContributeMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  /**
   * Reachable only through Builder.build, which has already rejected null and missing arguments.
   */
  private DaggerAppComponent(AppModule appModuleParam, Application applicationParam) {
    initialize(appModuleParam, applicationParam);
  }

  /**
   * Entry point: callers set appModule and application on the returned Builder, then call build().
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Maps each injectable class to the provider of its injector factory. At this level only
   * MainActivity is registered, so the App's injector can inject no other activity type.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // The raw Provider cast lets the typed builder provider fit a map whose values are
    // Provider<AndroidInjector.Factory<?>>. singletonMap returns an immutable one-entry map.
    return Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(
        MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider);
  }

  /**
   * Builds a new DispatchingAndroidInjector on each call. It is called only from injectApp, so
   * there is one per App injection.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    // The second argument is the string-keyed map. It is left empty, so lookup relies on the class
    // map alone.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Wires the root providers. It runs once from the constructor before any inject call, because
   * every provider field is null until it is assigned here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final Application applicationParam) {
    // Anonymous provider that returns a fresh builder each time. It captures this component, so
    // the resulting subcomponent can reach the root providers.
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<ActivityInjectionModule_ContributeMainActivity.MainActivitySubcomponent.Builder>() {
          @Override
          public ActivityInjectionModule_ContributeMainActivity.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    // DoubleCheck wraps each factory so that its first get() computes the value and later calls,
    // even from other threads, return the same object.
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
    // Order matters here. provideContextProvider is passed in by reference, so assigning it after
    // this line would hand the factory a null provider, which would fail on the first get().
    this.provideSettingsSharedPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvideSettingsSharedPreferencesFactory.create(
                appModuleParam, provideContextProvider));
    // Settings depends on the settings preferences, which depend on the Context. The three
    // assignments follow that chain from root to leaf.
    this.provideSettingsProvider =
        DoubleCheck.provider(
            AppModule_ProvideSettingsFactory.create(
                appModuleParam, provideSettingsSharedPreferencesProvider));
    // Uses the same Context provider as the settings preferences but a separate factory and
    // DoubleCheck, so the two SharedPreferences values are computed independently.
    this.provideUserSessionSharedPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvideUserSessionSharedPreferencesFactory.create(
                appModuleParam, provideContextProvider));
    // Must follow the assignment just above, for the same reason as in the settings chain.
    this.provideUserSessionProvider =
        DoubleCheck.provider(
            AppModule_ProvideUserSessionFactory.create(
                appModuleParam, provideUserSessionSharedPreferencesProvider));
    // Depends on none of the other providers, so its place in this list does not matter.
    this.provideDatabaseHelperProvider =
        DoubleCheck.provider(AppModule_ProvideDatabaseHelperFactory.create(appModuleParam));
  }

  /**
   * Fills fields of an App that already exists. This method injects members and does not construct
   * the App.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Sets two fields, the activity injector first and then Settings, and returns the same instance
   * it was given.
   */
  private App injectApp(App instance) {
    // The injector handed over is built from the one-entry map above. When it is later asked to
    // inject a MainActivity, it runs the builder provider, seeds the activity and builds a
    // MainActivitySubcomponentImpl.
    App_MembersInjector.injectDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    // get() on the memoized provider returns the same Settings that every fragment later receives.
    App_MembersInjector.injectSettings(instance, provideSettingsProvider.get());
    return instance;
  }

  /**
   * Collects the MainActivity before building its subcomponent. seedInstance must be called before
   * build().
   */
  private final class MainActivitySubcomponentBuilder
      extends ActivityInjectionModule_ContributeMainActivity.MainActivitySubcomponent.Builder {
    /**
     * Stays null until seedInstance runs, and build() checks it.
     */
    private MainActivity seedInstance;

    /**
     * checkNotNull throws a NullPointerException on a null activity, so a null never reaches
     * build().
     */
    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityInjectionModule_ContributeMainActivity.MainActivitySubcomponent build() {
      // Throws an IllegalStateException naming MainActivity if seedInstance was never called.
      Preconditions.checkBuilderRequirement(seedInstance, MainActivity.class);
      return new MainActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * One instance exists per built MainActivity. As an inner class it reads the root's memoized
   * providers. It owns fourteen fragment builder providers plus the seed activity, which it later
   * passes on to UpgradePresenter.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityInjectionModule_ContributeMainActivity.MainActivitySubcomponent {
    /**
     * Each builder provider below is assigned in initialize and returns a new builder on every
     * get(). None of them is memoized.
     */
    private Provider<FragmentsInjectionModule_RadarFragment.RadarFragmentSubcomponent.Builder> radarFragmentSubcomponentBuilderProvider;

    private Provider<FragmentsInjectionModule_ActivityFragment.ActivityFragmentSubcomponent.Builder> activityFragmentSubcomponentBuilderProvider;

    private Provider<FragmentsInjectionModule_WeatherFragment.WeatherFragmentSubcomponent.Builder> weatherFragmentSubcomponentBuilderProvider;

    private Provider<FragmentsInjectionModule_SunMoonFragment.SunMoonFragmentSubcomponent.Builder> sunMoonFragmentSubcomponentBuilderProvider;

    private Provider<FragmentsInjectionModule_TidesFragment.TidesFragmentSubcomponent.Builder> tidesFragmentSubcomponentBuilderProvider;

    private Provider<FragmentsInjectionModule_CatchesFragment.CatchesFragmentSubcomponent.Builder> catchesFragmentSubcomponentBuilderProvider;

    private Provider<FragmentsInjectionModule_AddCatchFragment.AddCatchFragmentSubcomponent.Builder> addCatchFragmentSubcomponentBuilderProvider;

    private Provider<FragmentsInjectionModule_LocationsFragment.LocationsFragmentSubcomponent.Builder> locationsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentsInjectionModule_AddLocationFragment.AddLocationFragmentSubcomponent.Builder> addLocationFragmentSubcomponentBuilderProvider;

    private Provider<FragmentsInjectionModule_NotesFragment.NotesFragmentSubcomponent.Builder> notesFragmentSubcomponentBuilderProvider;

    private Provider<FragmentsInjectionModule_AddNoteFragment.AddNoteFragmentSubcomponent.Builder> addNoteFragmentSubcomponentBuilderProvider;

    private Provider<FragmentsInjectionModule_MoreFragment.MoreFragmentSubcomponent.Builder> moreFragmentSubcomponentBuilderProvider;

    private Provider<FragmentsInjectionModule_UnitsFragment.UnitsFragmentSubcomponent.Builder> unitsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentsInjectionModule_UpgradeDialog.UpgradeDialogSubcomponent.Builder> upgradeDialogSubcomponentBuilderProvider;

    /**
     * The activity this subcomponent was built for. getAppCompatActivity passes it on to
     * fragment-level presenters.
     */
    private final MainActivity seedInstance;

    /**
     * Stores the seed, then assigns all fourteen fragment builder providers.
     */
    private MainActivitySubcomponentImpl(MainActivity seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
      initialize(seedInstanceParam);
    }

    /**
     * Builds the fifteen-entry map for the fragment injector: the fourteen fragment and dialog
     * classes, plus MainActivity, whose entry is the root's builder provider reached through the
     * outer instance.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The size hint 15 matches the fifteen put calls below. A new map is built on every call.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(15)
          .put(MainActivity.class, ((Provider) mainActivitySubcomponentBuilderProvider))
          .put(RadarFragment.class, ((Provider) radarFragmentSubcomponentBuilderProvider))
          .put(ActivityFragment.class, ((Provider) activityFragmentSubcomponentBuilderProvider))
          .put(WeatherFragment.class, ((Provider) weatherFragmentSubcomponentBuilderProvider))
          .put(SunMoonFragment.class, ((Provider) sunMoonFragmentSubcomponentBuilderProvider))
          .put(TidesFragment.class, ((Provider) tidesFragmentSubcomponentBuilderProvider))
          .put(CatchesFragment.class, ((Provider) catchesFragmentSubcomponentBuilderProvider))
          .put(AddCatchFragment.class, ((Provider) addCatchFragmentSubcomponentBuilderProvider))
          .put(LocationsFragment.class, ((Provider) locationsFragmentSubcomponentBuilderProvider))
          .put(AddLocationFragment.class, ((Provider) addLocationFragmentSubcomponentBuilderProvider))
          .put(NotesFragment.class, ((Provider) notesFragmentSubcomponentBuilderProvider))
          .put(AddNoteFragment.class, ((Provider) addNoteFragmentSubcomponentBuilderProvider))
          .put(MoreFragment.class, ((Provider) moreFragmentSubcomponentBuilderProvider))
          .put(UnitsFragment.class, ((Provider) unitsFragmentSubcomponentBuilderProvider))
          .put(UpgradeDialog.class, ((Provider) upgradeDialogSubcomponentBuilderProvider))
          .build();
    }

    /**
     * Builds a fresh dispatcher on each call; injectMainActivity calls this once per activity
     * injection. A fragment class missing from the map cannot be injected through it.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Passes the seed MainActivity to the module's activity provision, so UpgradePresenter
     * receives this subcomponent's MainActivity as its AppCompatActivity.
     */
    private AppCompatActivity getAppCompatActivity() {
      return FragmentsInjectionModule_ProvideActivityFactory.proxyProvideActivity(seedInstance);
    }

    /**
     * Runs once from the constructor. Each anonymous provider captures this subcomponent, so a
     * fragment subcomponent built from it can reach both this level and the root.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivity seedInstanceParam) {
      this.radarFragmentSubcomponentBuilderProvider =
          new Provider<FragmentsInjectionModule_RadarFragment.RadarFragmentSubcomponent.Builder>() {
            @Override
            public FragmentsInjectionModule_RadarFragment.RadarFragmentSubcomponent.Builder get() {
              return new RadarFragmentSubcomponentBuilder();
            }
          };
      this.activityFragmentSubcomponentBuilderProvider =
          new Provider<FragmentsInjectionModule_ActivityFragment.ActivityFragmentSubcomponent.Builder>() {
            @Override
            public FragmentsInjectionModule_ActivityFragment.ActivityFragmentSubcomponent.Builder get() {
              return new ActivityFragmentSubcomponentBuilder();
            }
          };
      this.weatherFragmentSubcomponentBuilderProvider =
          new Provider<FragmentsInjectionModule_WeatherFragment.WeatherFragmentSubcomponent.Builder>() {
            @Override
            public FragmentsInjectionModule_WeatherFragment.WeatherFragmentSubcomponent.Builder get() {
              return new WeatherFragmentSubcomponentBuilder();
            }
          };
      this.sunMoonFragmentSubcomponentBuilderProvider =
          new Provider<FragmentsInjectionModule_SunMoonFragment.SunMoonFragmentSubcomponent.Builder>() {
            @Override
            public FragmentsInjectionModule_SunMoonFragment.SunMoonFragmentSubcomponent.Builder get() {
              return new SunMoonFragmentSubcomponentBuilder();
            }
          };
      this.tidesFragmentSubcomponentBuilderProvider =
          new Provider<FragmentsInjectionModule_TidesFragment.TidesFragmentSubcomponent.Builder>() {
            @Override
            public FragmentsInjectionModule_TidesFragment.TidesFragmentSubcomponent.Builder get() {
              return new TidesFragmentSubcomponentBuilder();
            }
          };
      this.catchesFragmentSubcomponentBuilderProvider =
          new Provider<FragmentsInjectionModule_CatchesFragment.CatchesFragmentSubcomponent.Builder>() {
            @Override
            public FragmentsInjectionModule_CatchesFragment.CatchesFragmentSubcomponent.Builder get() {
              return new CatchesFragmentSubcomponentBuilder();
            }
          };
      this.addCatchFragmentSubcomponentBuilderProvider =
          new Provider<FragmentsInjectionModule_AddCatchFragment.AddCatchFragmentSubcomponent.Builder>() {
            @Override
            public FragmentsInjectionModule_AddCatchFragment.AddCatchFragmentSubcomponent.Builder get() {
              return new AddCatchFragmentSubcomponentBuilder();
            }
          };
      this.locationsFragmentSubcomponentBuilderProvider =
          new Provider<FragmentsInjectionModule_LocationsFragment.LocationsFragmentSubcomponent.Builder>() {
            @Override
            public FragmentsInjectionModule_LocationsFragment.LocationsFragmentSubcomponent.Builder get() {
              return new LocationsFragmentSubcomponentBuilder();
            }
          };
      this.addLocationFragmentSubcomponentBuilderProvider =
          new Provider<FragmentsInjectionModule_AddLocationFragment.AddLocationFragmentSubcomponent.Builder>() {
            @Override
            public FragmentsInjectionModule_AddLocationFragment.AddLocationFragmentSubcomponent.Builder get() {
              return new AddLocationFragmentSubcomponentBuilder();
            }
          };
      this.notesFragmentSubcomponentBuilderProvider =
          new Provider<FragmentsInjectionModule_NotesFragment.NotesFragmentSubcomponent.Builder>() {
            @Override
            public FragmentsInjectionModule_NotesFragment.NotesFragmentSubcomponent.Builder get() {
              return new NotesFragmentSubcomponentBuilder();
            }
          };
      this.addNoteFragmentSubcomponentBuilderProvider =
          new Provider<FragmentsInjectionModule_AddNoteFragment.AddNoteFragmentSubcomponent.Builder>() {
            @Override
            public FragmentsInjectionModule_AddNoteFragment.AddNoteFragmentSubcomponent.Builder get() {
              return new AddNoteFragmentSubcomponentBuilder();
            }
          };
      this.moreFragmentSubcomponentBuilderProvider =
          new Provider<FragmentsInjectionModule_MoreFragment.MoreFragmentSubcomponent.Builder>() {
            @Override
            public FragmentsInjectionModule_MoreFragment.MoreFragmentSubcomponent.Builder get() {
              return new MoreFragmentSubcomponentBuilder();
            }
          };
      this.unitsFragmentSubcomponentBuilderProvider =
          new Provider<FragmentsInjectionModule_UnitsFragment.UnitsFragmentSubcomponent.Builder>() {
            @Override
            public FragmentsInjectionModule_UnitsFragment.UnitsFragmentSubcomponent.Builder get() {
              return new UnitsFragmentSubcomponentBuilder();
            }
          };
      this.upgradeDialogSubcomponentBuilderProvider =
          new Provider<FragmentsInjectionModule_UpgradeDialog.UpgradeDialogSubcomponent.Builder>() {
            @Override
            public FragmentsInjectionModule_UpgradeDialog.UpgradeDialogSubcomponent.Builder get() {
              return new UpgradeDialogSubcomponentBuilder();
            }
          };
    }

    /**
     * Called by the app-level dispatching injector after it has built this subcomponent for a
     * given activity.
     */
    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Sets the fragment injector first, then the UserSession, and returns the same activity.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      // Giving the activity this dispatcher is what lets its fragments request injection later.
      // Each fragment listed in the map gets a fresh subcomponent.
      MainActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // The shared root UserSession, the same instance that RadarFragment and the other holders
      // receive.
      MainActivity_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      return instance;
    }

    /**
     * Follows the same seed-then-build contract as MainActivitySubcomponentBuilder: a null seed
     * throws at seedInstance, and a missing seed throws at build.
     */
    private final class RadarFragmentSubcomponentBuilder
        extends FragmentsInjectionModule_RadarFragment.RadarFragmentSubcomponent.Builder {
      private RadarFragment seedInstance;

      @Override
      public void seedInstance(RadarFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentsInjectionModule_RadarFragment.RadarFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, RadarFragment.class);
        return new RadarFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Assembles RadarFragment's dependencies: an upgrade presenter, a radar presenter built over
     * three data providers and a locations interactor, and the shared UserSession. Nothing is
     * cached, so each inject call builds a new graph.
     */
    private final class RadarFragmentSubcomponentImpl
        implements FragmentsInjectionModule_RadarFragment.RadarFragmentSubcomponent {
      /**
       * The seed is not kept. Injection works only on the fragment passed to inject.
       */
      private RadarFragmentSubcomponentImpl(RadarFragment seedInstanceParam) {}

      @Override
      public void inject(RadarFragment fragment) {
        injectRadarFragment(fragment);
      }

      /**
       * Constructs the presenter with no arguments, then injects its activity and UserSession as
       * members.
       */
      private UpgradePresenter getUpgradePresenter() {
        return injectUpgradePresenter(UpgradePresenter_Factory.newUpgradePresenter());
      }

      /**
       * Built with its constructor directly and given no member injection, unlike the tide and
       * weather providers below. It receives a new AndroidAsyncExecutor and the shared
       * DatabaseHelper.
       */
      private AerisSunMoonDataProvider getAerisSunMoonDataProvider() {
        return new AerisSunMoonDataProvider(new AndroidAsyncExecutor(), provideDatabaseHelperProvider.get());
      }

      /**
       * Built in two steps: construct with a new executor and the shared DatabaseHelper, then set
       * Settings through member injection. Settings is therefore not yet set while its constructor
       * runs.
       */
      private WorldTidesDataProvider getWorldTidesDataProvider() {
        return injectWorldTidesDataProvider(
            WorldTidesDataProvider_Factory.newWorldTidesDataProvider(
                new AndroidAsyncExecutor(), provideDatabaseHelperProvider.get()));
      }

      /**
       * Uses the same two-step build as the tide provider, with its own executor instance.
       */
      private DarkSkyWeatherDataProvider getDarkSkyWeatherDataProvider() {
        return injectDarkSkyWeatherDataProvider(
            DarkSkyWeatherDataProvider_Factory.newDarkSkyWeatherDataProvider(
                new AndroidAsyncExecutor(), provideDatabaseHelperProvider.get()));
      }

      /**
       * Creates a new GetLocations with its own executor. Its DatabaseHelper is set afterwards
       * through injectGetLocations.
       */
      private GetLocations getGetLocations() {
        return injectGetLocations(
            GetLocations_Factory.newGetLocations(new AndroidAsyncExecutor()));
      }

      /**
       * The arguments are passed in the factory's order: sun-moon, tides, weather, then locations.
       * Each argument is built anew here, so RadarPresenters built through this path never share a
       * data provider or an executor.
       */
      private RadarPresenter getRadarPresenter() {
        return injectRadarPresenter(
            RadarPresenter_Factory.newRadarPresenter(
                getAerisSunMoonDataProvider(),
                getWorldTidesDataProvider(),
                getDarkSkyWeatherDataProvider(),
                getGetLocations()));
      }

      /**
       * The activity comes from the enclosing MainActivitySubcomponentImpl, so it is the
       * MainActivity that this subcomponent chain was seeded with.
       */
      private UpgradePresenter injectUpgradePresenter(UpgradePresenter instance) {
        UpgradePresenter_MembersInjector.injectActivity(
            instance, MainActivitySubcomponentImpl.this.getAppCompatActivity());
        UpgradePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
        return instance;
      }

      /**
       * Injects only Settings here. The executor and DatabaseHelper already arrived through the
       * constructor.
       */
      private WorldTidesDataProvider injectWorldTidesDataProvider(WorldTidesDataProvider instance) {
        WorldTidesDataProvider_MembersInjector.injectSettings(instance, provideSettingsProvider.get());
        return instance;
      }

      private DarkSkyWeatherDataProvider injectDarkSkyWeatherDataProvider(
          DarkSkyWeatherDataProvider instance) {
        DarkSkyWeatherDataProvider_MembersInjector.injectSettings(
            instance, provideSettingsProvider.get());
        return instance;
      }

      private GetLocations injectGetLocations(GetLocations instance) {
        GetLocations_MembersInjector.injectDbHelper(instance, provideDatabaseHelperProvider.get());
        return instance;
      }

      /**
       * Settings is set after the constructor has received the providers, so the constructor
       * cannot read it.
       */
      private RadarPresenter injectRadarPresenter(RadarPresenter instance) {
        RadarPresenter_MembersInjector.injectSettings(instance, provideSettingsProvider.get());
        return instance;
      }

      /**
       * Sets three fields in order: the upgrade presenter, the radar presenter, then the
       * UserSession. Each presenter is built just before it is set.
       */
      private RadarFragment injectRadarFragment(RadarFragment instance) {
        // The presenter is built here, so its activity and UserSession are already in place before
        // the fragment receives it.
        RadarFragment_MembersInjector.injectUpgradePresenter(instance, getUpgradePresenter());
        RadarFragment_MembersInjector.injectPresenter(instance, getRadarPresenter());
        RadarFragment_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
        return instance;
      }
    }

    private final class ActivityFragmentSubcomponentBuilder
        extends FragmentsInjectionModule_ActivityFragment.ActivityFragmentSubcomponent.Builder {
      private ActivityFragment seedInstance;

      @Override
      public void seedInstance(ActivityFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentsInjectionModule_ActivityFragment.ActivityFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, ActivityFragment.class);
        return new ActivityFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Its inject method is empty. The fragment is registered in the map so that a dispatcher can
     * find it, but it receives no fields.
     */
    private final class ActivityFragmentSubcomponentImpl
        implements FragmentsInjectionModule_ActivityFragment.ActivityFragmentSubcomponent {
      private ActivityFragmentSubcomponentImpl(ActivityFragment seedInstanceParam) {}

      /**
       * Takes the fragment and leaves it unchanged.
       */
      @Override
      public void inject(ActivityFragment fragment) {}
    }

    private final class WeatherFragmentSubcomponentBuilder
        extends FragmentsInjectionModule_WeatherFragment.WeatherFragmentSubcomponent.Builder {
      private WeatherFragment seedInstance;

      @Override
      public void seedInstance(WeatherFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentsInjectionModule_WeatherFragment.WeatherFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, WeatherFragment.class);
        return new WeatherFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Injects only Settings. The SunMoon, Tides and Units subcomponents follow the same one-field
     * pattern.
     */
    private final class WeatherFragmentSubcomponentImpl
        implements FragmentsInjectionModule_WeatherFragment.WeatherFragmentSubcomponent {
      private WeatherFragmentSubcomponentImpl(WeatherFragment seedInstanceParam) {}

      @Override
      public void inject(WeatherFragment fragment) {
        injectWeatherFragment(fragment);
      }

      /**
       * Returns the same fragment with Settings set from the root's single instance.
       */
      private WeatherFragment injectWeatherFragment(WeatherFragment instance) {
        WeatherFragment_MembersInjector.injectSettings(instance, provideSettingsProvider.get());
        return instance;
      }
    }

    private final class SunMoonFragmentSubcomponentBuilder
        extends FragmentsInjectionModule_SunMoonFragment.SunMoonFragmentSubcomponent.Builder {
      private SunMoonFragment seedInstance;

      @Override
      public void seedInstance(SunMoonFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentsInjectionModule_SunMoonFragment.SunMoonFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, SunMoonFragment.class);
        return new SunMoonFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Mirrors the weather subcomponent: it injects one Settings field and constructs nothing.
     */
    private final class SunMoonFragmentSubcomponentImpl
        implements FragmentsInjectionModule_SunMoonFragment.SunMoonFragmentSubcomponent {
      private SunMoonFragmentSubcomponentImpl(SunMoonFragment seedInstanceParam) {}

      @Override
      public void inject(SunMoonFragment fragment) {
        injectSunMoonFragment(fragment);
      }

      private SunMoonFragment injectSunMoonFragment(SunMoonFragment instance) {
        SunMoonFragment_MembersInjector.injectSettings(instance, provideSettingsProvider.get());
        return instance;
      }
    }

    private final class TidesFragmentSubcomponentBuilder
        extends FragmentsInjectionModule_TidesFragment.TidesFragmentSubcomponent.Builder {
      private TidesFragment seedInstance;

      @Override
      public void seedInstance(TidesFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentsInjectionModule_TidesFragment.TidesFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, TidesFragment.class);
        return new TidesFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class TidesFragmentSubcomponentImpl
        implements FragmentsInjectionModule_TidesFragment.TidesFragmentSubcomponent {
      private TidesFragmentSubcomponentImpl(TidesFragment seedInstanceParam) {}

      @Override
      public void inject(TidesFragment fragment) {
        injectTidesFragment(fragment);
      }

      private TidesFragment injectTidesFragment(TidesFragment instance) {
        TidesFragment_MembersInjector.injectSettings(instance, provideSettingsProvider.get());
        return instance;
      }
    }

    private final class CatchesFragmentSubcomponentBuilder
        extends FragmentsInjectionModule_CatchesFragment.CatchesFragmentSubcomponent.Builder {
      private CatchesFragment seedInstance;

      @Override
      public void seedInstance(CatchesFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentsInjectionModule_CatchesFragment.CatchesFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, CatchesFragment.class);
        return new CatchesFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Builds a CatchesPresenter over a fresh GetCatches and DeleteCatch on each injection,
     * alongside the shared UserSession and Settings.
     */
    private final class CatchesFragmentSubcomponentImpl
        implements FragmentsInjectionModule_CatchesFragment.CatchesFragmentSubcomponent {
      private CatchesFragmentSubcomponentImpl(CatchesFragment seedInstanceParam) {}

      @Override
      public void inject(CatchesFragment fragment) {
        injectCatchesFragment(fragment);
      }

      /**
       * Constructs with a new executor, then sets the shared DatabaseHelper. Every interactor in
       * this component is built with this same two-step pattern.
       */
      private GetCatches getGetCatches() {
        return injectGetCatches(GetCatches_Factory.newGetCatches(new AndroidAsyncExecutor()));
      }

      private DeleteCatch getDeleteCatch() {
        return injectDeleteCatch(DeleteCatch_Factory.newDeleteCatch(new AndroidAsyncExecutor()));
      }

      /**
       * Uses constructor injection: the presenter receives both interactors ready-made, each
       * already holding the DatabaseHelper.
       */
      private CatchesPresenter getCatchesPresenter() {
        return new CatchesPresenter(getGetCatches(), getDeleteCatch());
      }

      private GetCatches injectGetCatches(GetCatches instance) {
        GetCatches_MembersInjector.injectDbHelper(instance, provideDatabaseHelperProvider.get());
        return instance;
      }

      private DeleteCatch injectDeleteCatch(DeleteCatch instance) {
        DeleteCatch_MembersInjector.injectDbHelper(instance, provideDatabaseHelperProvider.get());
        return instance;
      }

      /**
       * UserSession and Settings are set before the presenter, which is built during the third
       * call.
       */
      private CatchesFragment injectCatchesFragment(CatchesFragment instance) {
        CatchesFragment_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
        CatchesFragment_MembersInjector.injectSettings(instance, provideSettingsProvider.get());
        CatchesFragment_MembersInjector.injectPresenter(instance, getCatchesPresenter());
        return instance;
      }
    }

    private final class AddCatchFragmentSubcomponentBuilder
        extends FragmentsInjectionModule_AddCatchFragment.AddCatchFragmentSubcomponent.Builder {
      private AddCatchFragment seedInstance;

      @Override
      public void seedInstance(AddCatchFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentsInjectionModule_AddCatchFragment.AddCatchFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, AddCatchFragment.class);
        return new AddCatchFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * The add-catch screen gets four interactors, three for catches and one that lists locations,
     * bundled into one AddCatchPresenter.
     */
    private final class AddCatchFragmentSubcomponentImpl
        implements FragmentsInjectionModule_AddCatchFragment.AddCatchFragmentSubcomponent {
      private AddCatchFragmentSubcomponentImpl(AddCatchFragment seedInstanceParam) {}

      @Override
      public void inject(AddCatchFragment fragment) {
        injectAddCatchFragment(fragment);
      }

      /**
       * Creates a new AddCatch per injection, with its own executor and the shared DatabaseHelper.
       */
      private AddCatch getAddCatch() {
        return injectAddCatch(AddCatch_Factory.newAddCatch(new AndroidAsyncExecutor()));
      }

      private EditCatch getEditCatch() {
        return injectEditCatch(EditCatch_Factory.newEditCatch(new AndroidAsyncExecutor()));
      }

      private GetCatch getGetCatch() {
        return injectGetCatch(GetCatch_Factory.newGetCatch(new AndroidAsyncExecutor()));
      }

      /**
       * Has the same body as the radar subcomponent's method of this name. Each fragment
       * subcomponent keeps its own copy, so any change to how GetLocations is assembled must be
       * made in every copy.
       */
      private GetLocations getGetLocations() {
        return injectGetLocations(
            GetLocations_Factory.newGetLocations(new AndroidAsyncExecutor()));
      }

      /**
       * The arguments add, edit, get catch, then get locations follow the presenter's constructor
       * order.
       */
      private AddCatchPresenter getAddCatchPresenter() {
        return new AddCatchPresenter(
            getAddCatch(), getEditCatch(), getGetCatch(), getGetLocations());
      }

      private AddCatch injectAddCatch(AddCatch instance) {
        AddCatch_MembersInjector.injectDbHelper(instance, provideDatabaseHelperProvider.get());
        return instance;
      }

      private EditCatch injectEditCatch(EditCatch instance) {
        EditCatch_MembersInjector.injectDbHelper(instance, provideDatabaseHelperProvider.get());
        return instance;
      }

      private GetCatch injectGetCatch(GetCatch instance) {
        GetCatch_MembersInjector.injectDbHelper(instance, provideDatabaseHelperProvider.get());
        return instance;
      }

      private GetLocations injectGetLocations(GetLocations instance) {
        GetLocations_MembersInjector.injectDbHelper(instance, provideDatabaseHelperProvider.get());
        return instance;
      }

      /**
       * Sets Settings first, then the presenter. The presenter is built inside this call, so it is
       * new for each injection.
       */
      private AddCatchFragment injectAddCatchFragment(AddCatchFragment instance) {
        AddCatchFragment_MembersInjector.injectSettings(instance, provideSettingsProvider.get());
        AddCatchFragment_MembersInjector.injectPresenter(instance, getAddCatchPresenter());
        return instance;
      }
    }

    private final class LocationsFragmentSubcomponentBuilder
        extends FragmentsInjectionModule_LocationsFragment.LocationsFragmentSubcomponent.Builder {
      private LocationsFragment seedInstance;

      @Override
      public void seedInstance(LocationsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentsInjectionModule_LocationsFragment.LocationsFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, LocationsFragment.class);
        return new LocationsFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Unlike the other list screens, the fragment gets GetLocationCatches as its own field, while
     * the presenter holds only GetLocations and DeleteLocation.
     */
    private final class LocationsFragmentSubcomponentImpl
        implements FragmentsInjectionModule_LocationsFragment.LocationsFragmentSubcomponent {
      private LocationsFragmentSubcomponentImpl(LocationsFragment seedInstanceParam) {}

      @Override
      public void inject(LocationsFragment fragment) {
        injectLocationsFragment(fragment);
      }

      /**
       * Built only for the fragment field that is set in injectLocationsFragment.
       */
      private GetLocationCatches getGetLocationCatches() {
        return injectGetLocationCatches(
            GetLocationCatches_Factory.newGetLocationCatches(new AndroidAsyncExecutor()));
      }

      private GetLocations getGetLocations() {
        return injectGetLocations(
            GetLocations_Factory.newGetLocations(new AndroidAsyncExecutor()));
      }

      private DeleteLocation getDeleteLocation() {
        return injectDeleteLocation(
            DeleteLocation_Factory.newDeleteLocation(new AndroidAsyncExecutor()));
      }

      /**
       * Receives the location-list and delete interactors, each with a separate executor.
       */
      private LocationsPresenter getLocationsPresenter() {
        return new LocationsPresenter(getGetLocations(), getDeleteLocation());
      }

      private GetLocationCatches injectGetLocationCatches(GetLocationCatches instance) {
        GetLocationCatches_MembersInjector.injectDbHelper(
            instance, provideDatabaseHelperProvider.get());
        return instance;
      }

      private GetLocations injectGetLocations(GetLocations instance) {
        GetLocations_MembersInjector.injectDbHelper(instance, provideDatabaseHelperProvider.get());
        return instance;
      }

      private DeleteLocation injectDeleteLocation(DeleteLocation instance) {
        DeleteLocation_MembersInjector.injectDbHelper(instance, provideDatabaseHelperProvider.get());
        return instance;
      }

      /**
       * Sets three fields in order: UserSession, the location-catches interactor, then the
       * presenter.
       */
      private LocationsFragment injectLocationsFragment(LocationsFragment instance) {
        LocationsFragment_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
        LocationsFragment_MembersInjector.injectLocationCatches(instance, getGetLocationCatches());
        LocationsFragment_MembersInjector.injectPresenter(instance, getLocationsPresenter());
        return instance;
      }
    }

    private final class AddLocationFragmentSubcomponentBuilder
        extends FragmentsInjectionModule_AddLocationFragment.AddLocationFragmentSubcomponent.Builder {
      private AddLocationFragment seedInstance;

      @Override
      public void seedInstance(AddLocationFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentsInjectionModule_AddLocationFragment.AddLocationFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, AddLocationFragment.class);
        return new AddLocationFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Has the same shape as the add-catch subcomponent without the locations list: add, edit and
     * get interactors wrapped in AddLocationPresenter, plus Settings.
     */
    private final class AddLocationFragmentSubcomponentImpl
        implements FragmentsInjectionModule_AddLocationFragment.AddLocationFragmentSubcomponent {
      private AddLocationFragmentSubcomponentImpl(AddLocationFragment seedInstanceParam) {}

      @Override
      public void inject(AddLocationFragment fragment) {
        injectAddLocationFragment(fragment);
      }

      private AddLocation getAddLocation() {
        return injectAddLocation(AddLocation_Factory.newAddLocation(new AndroidAsyncExecutor()));
      }

      private EditLocation getEditLocation() {
        return injectEditLocation(EditLocation_Factory.newEditLocation(new AndroidAsyncExecutor()));
      }

      private GetLocation getGetLocation() {
        return injectGetLocation(GetLocation_Factory.newGetLocation(new AndroidAsyncExecutor()));
      }

      /**
       * The order add, edit, get follows the presenter's constructor parameters.
       */
      private AddLocationPresenter getAddLocationPresenter() {
        return new AddLocationPresenter(getAddLocation(), getEditLocation(), getGetLocation());
      }

      private AddLocation injectAddLocation(AddLocation instance) {
        AddLocation_MembersInjector.injectDbHelper(instance, provideDatabaseHelperProvider.get());
        return instance;
      }

      private EditLocation injectEditLocation(EditLocation instance) {
        EditLocation_MembersInjector.injectDbHelper(instance, provideDatabaseHelperProvider.get());
        return instance;
      }

      private GetLocation injectGetLocation(GetLocation instance) {
        GetLocation_MembersInjector.injectDbHelper(instance, provideDatabaseHelperProvider.get());
        return instance;
      }

      /**
       * Settings is set before the presenter, and neither is cached.
       */
      private AddLocationFragment injectAddLocationFragment(AddLocationFragment instance) {
        AddLocationFragment_MembersInjector.injectSettings(instance, provideSettingsProvider.get());
        AddLocationFragment_MembersInjector.injectPresenter(instance, getAddLocationPresenter());
        return instance;
      }
    }

    private final class NotesFragmentSubcomponentBuilder
        extends FragmentsInjectionModule_NotesFragment.NotesFragmentSubcomponent.Builder {
      private NotesFragment seedInstance;

      @Override
      public void seedInstance(NotesFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentsInjectionModule_NotesFragment.NotesFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, NotesFragment.class);
        return new NotesFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * The notes screens take no Settings or UserSession. Only the presenter is injected.
     */
    private final class NotesFragmentSubcomponentImpl
        implements FragmentsInjectionModule_NotesFragment.NotesFragmentSubcomponent {
      private NotesFragmentSubcomponentImpl(NotesFragment seedInstanceParam) {}

      @Override
      public void inject(NotesFragment fragment) {
        injectNotesFragment(fragment);
      }

      private GetNotes getGetNotes() {
        return injectGetNotes(GetNotes_Factory.newGetNotes(new AndroidAsyncExecutor()));
      }

      private DeleteNote getDeleteNote() {
        return injectDeleteNote(DeleteNote_Factory.newDeleteNote(new AndroidAsyncExecutor()));
      }

      /**
       * Each interactor already has its DatabaseHelper injected by the time the presenter is
       * constructed.
       */
      private NotesPresenter getNotesPresenter() {
        return new NotesPresenter(getGetNotes(), getDeleteNote());
      }

      private GetNotes injectGetNotes(GetNotes instance) {
        GetNotes_MembersInjector.injectDbHelper(instance, provideDatabaseHelperProvider.get());
        return instance;
      }

      private DeleteNote injectDeleteNote(DeleteNote instance) {
        DeleteNote_MembersInjector.injectDbHelper(instance, provideDatabaseHelperProvider.get());
        return instance;
      }

      /**
       * Sets only one field, a new NotesPresenter for each injection.
       */
      private NotesFragment injectNotesFragment(NotesFragment instance) {
        NotesFragment_MembersInjector.injectPresenter(instance, getNotesPresenter());
        return instance;
      }
    }

    private final class AddNoteFragmentSubcomponentBuilder
        extends FragmentsInjectionModule_AddNoteFragment.AddNoteFragmentSubcomponent.Builder {
      private AddNoteFragment seedInstance;

      @Override
      public void seedInstance(AddNoteFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentsInjectionModule_AddNoteFragment.AddNoteFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, AddNoteFragment.class);
        return new AddNoteFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Parallels the add-location subcomponent: add, edit and get interactors for notes are wrapped
     * in AddNotePresenter, which is the only field set.
     */
    private final class AddNoteFragmentSubcomponentImpl
        implements FragmentsInjectionModule_AddNoteFragment.AddNoteFragmentSubcomponent {
      private AddNoteFragmentSubcomponentImpl(AddNoteFragment seedInstanceParam) {}

      @Override
      public void inject(AddNoteFragment fragment) {
        injectAddNoteFragment(fragment);
      }

      private AddNote getAddNote() {
        return injectAddNote(AddNote_Factory.newAddNote(new AndroidAsyncExecutor()));
      }

      private EditNote getEditNote() {
        return injectEditNote(EditNote_Factory.newEditNote(new AndroidAsyncExecutor()));
      }

      private GetNote getGetNote() {
        return injectGetNote(GetNote_Factory.newGetNote(new AndroidAsyncExecutor()));
      }

      /**
       * Constructor order is add, edit, get, and each interactor has its own executor.
       */
      private AddNotePresenter getAddNotePresenter() {
        return new AddNotePresenter(getAddNote(), getEditNote(), getGetNote());
      }

      private AddNote injectAddNote(AddNote instance) {
        AddNote_MembersInjector.injectDbHelper(instance, provideDatabaseHelperProvider.get());
        return instance;
      }

      private EditNote injectEditNote(EditNote instance) {
        EditNote_MembersInjector.injectDbHelper(instance, provideDatabaseHelperProvider.get());
        return instance;
      }

      private GetNote injectGetNote(GetNote instance) {
        GetNote_MembersInjector.injectDbHelper(instance, provideDatabaseHelperProvider.get());
        return instance;
      }

      /**
       * Sets only the presenter. The fragment receives neither Settings nor UserSession.
       */
      private AddNoteFragment injectAddNoteFragment(AddNoteFragment instance) {
        AddNoteFragment_MembersInjector.injectPresenter(instance, getAddNotePresenter());
        return instance;
      }
    }

    private final class MoreFragmentSubcomponentBuilder
        extends FragmentsInjectionModule_MoreFragment.MoreFragmentSubcomponent.Builder {
      private MoreFragment seedInstance;

      @Override
      public void seedInstance(MoreFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentsInjectionModule_MoreFragment.MoreFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, MoreFragment.class);
        return new MoreFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Injects only the shared UserSession.
     */
    private final class MoreFragmentSubcomponentImpl
        implements FragmentsInjectionModule_MoreFragment.MoreFragmentSubcomponent {
      private MoreFragmentSubcomponentImpl(MoreFragment seedInstanceParam) {}

      @Override
      public void inject(MoreFragment fragment) {
        injectMoreFragment(fragment);
      }

      private MoreFragment injectMoreFragment(MoreFragment instance) {
        MoreFragment_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
        return instance;
      }
    }

    private final class UnitsFragmentSubcomponentBuilder
        extends FragmentsInjectionModule_UnitsFragment.UnitsFragmentSubcomponent.Builder {
      private UnitsFragment seedInstance;

      @Override
      public void seedInstance(UnitsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentsInjectionModule_UnitsFragment.UnitsFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, UnitsFragment.class);
        return new UnitsFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Injects only the shared Settings, the same instance that the weather, tide and radar code
     * read.
     */
    private final class UnitsFragmentSubcomponentImpl
        implements FragmentsInjectionModule_UnitsFragment.UnitsFragmentSubcomponent {
      private UnitsFragmentSubcomponentImpl(UnitsFragment seedInstanceParam) {}

      @Override
      public void inject(UnitsFragment fragment) {
        injectUnitsFragment(fragment);
      }

      private UnitsFragment injectUnitsFragment(UnitsFragment instance) {
        UnitsFragment_MembersInjector.injectSettings(instance, provideSettingsProvider.get());
        return instance;
      }
    }

    private final class UpgradeDialogSubcomponentBuilder
        extends FragmentsInjectionModule_UpgradeDialog.UpgradeDialogSubcomponent.Builder {
      private UpgradeDialog seedInstance;

      @Override
      public void seedInstance(UpgradeDialog instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentsInjectionModule_UpgradeDialog.UpgradeDialogSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, UpgradeDialog.class);
        return new UpgradeDialogSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Repeats the radar subcomponent's UpgradePresenter assembly, so the dialog and RadarFragment
     * each get a separate presenter over the same MainActivity and UserSession.
     */
    private final class UpgradeDialogSubcomponentImpl
        implements FragmentsInjectionModule_UpgradeDialog.UpgradeDialogSubcomponent {
      private UpgradeDialogSubcomponentImpl(UpgradeDialog seedInstanceParam) {}

      @Override
      public void inject(UpgradeDialog dialog) {
        injectUpgradeDialog(dialog);
      }

      /**
       * Creates a new presenter on each call, built without constructor arguments.
       */
      private UpgradePresenter getUpgradePresenter() {
        return injectUpgradePresenter(UpgradePresenter_Factory.newUpgradePresenter());
      }

      /**
       * Reaches the enclosing activity subcomponent for the seed MainActivity. This works because
       * the dialog's subcomponent was built from that MainActivitySubcomponentImpl.
       */
      private UpgradePresenter injectUpgradePresenter(UpgradePresenter instance) {
        UpgradePresenter_MembersInjector.injectActivity(
            instance, MainActivitySubcomponentImpl.this.getAppCompatActivity());
        UpgradePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
        return instance;
      }

      /**
       * Sets the presenter and returns the same dialog.
       */
      private UpgradeDialog injectUpgradeDialog(UpgradeDialog instance) {
        UpgradeDialog_MembersInjector.injectPresenter(instance, getUpgradePresenter());
        return instance;
      }
    }
  }

  /**
   * Holds the two required inputs until build(). It is static, so it needs no component instance.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private Application application;

    /**
     * Rejects null at once with a NullPointerException and returns this so that calls can chain.
     */
    @Override
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Applies the same null check and chaining as appModule().
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Checks the inputs in a fixed order: a missing AppModule throws an IllegalStateException
      // before the Application is checked.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build() call yields a separate component with its own memoized instances, so two
      // components would not share Settings or the DatabaseHelper.
      return new DaggerAppComponent(appModule, application);
    }
  }
}
