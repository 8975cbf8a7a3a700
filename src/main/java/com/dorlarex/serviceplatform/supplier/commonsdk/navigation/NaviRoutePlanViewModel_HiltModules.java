/*
 * Registers NaviRoutePlanViewModel with Hilt's view-model factory: one module binds the view model
 * into the map of view models keyed by its full class name, and the other adds that same name to
 * the key set.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NaviRoutePlanViewModel_HiltModules {
  private NaviRoutePlanViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dorlarex.serviceplatform.supplier.commonsdk.navigation.NaviRoutePlanViewModel")
    public abstract ViewModel binds(NaviRoutePlanViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on binds above, so renaming or moving the class means changing
      // both strings.
      return "com.dorlarex.serviceplatform.supplier.commonsdk.navigation.NaviRoutePlanViewModel";
    }
  }
}
