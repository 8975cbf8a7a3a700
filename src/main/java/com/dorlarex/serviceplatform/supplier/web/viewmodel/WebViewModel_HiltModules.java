/*
 * Registers WebViewModel with Hilt's view-model lookup under a single string key. BindsModule puts
 * the instance into the view-model map keyed by the fully qualified class name, and KeyModule adds
 * that same name to the key set.
 */
package com.dorlarex.serviceplatform.supplier.web.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WebViewModel_HiltModules {
  private WebViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dorlarex.serviceplatform.supplier.web.viewmodel.WebViewModel")
    public abstract ViewModel binds(WebViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey in BindsModule exactly, so the key set and the map entry refer to
      // the same view model.
      return "com.dorlarex.serviceplatform.supplier.web.viewmodel.WebViewModel";
    }
  }
}
