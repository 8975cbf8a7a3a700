/*
 * Registers LoginViewModel with Hilt's ViewModel lookup. BindsModule puts it into the ViewModel
 * map under its fully qualified class name, and KeyModule adds that same string to the key set.
 * The two strings must stay identical, or the ViewModel cannot be found.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dorlarex.serviceplatform.supplier.login.viewmodel.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dorlarex.serviceplatform.supplier.login.viewmodel.LoginViewModel";
    }
  }
}
