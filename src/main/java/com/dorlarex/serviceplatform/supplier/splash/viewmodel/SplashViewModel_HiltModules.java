/*
 * Registers SplashViewModel with Hilt's view model map in two parts. BindsModule maps the view
 * model under its fully qualified class name, and KeyModule adds that same name to the key set.
 */
package com.dorlarex.serviceplatform.supplier.splash.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dorlarex.serviceplatform.supplier.splash.viewmodel.SplashViewModel")
    public abstract ViewModel binds(SplashViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Matches the StringKey on BindsModule.binds, so the key-set entry and the map entry refer
      // to the same view model.
      return "com.dorlarex.serviceplatform.supplier.splash.viewmodel.SplashViewModel";
    }
  }
}
