package com.dorlarex.serviceplatform.supplier.web

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorlarex.serviceplatform.supplier.web.datasource.WebRepository_Factory
import com.dorlarex.serviceplatform.supplier.web.di.WebApiModule
import com.dorlarex.serviceplatform.supplier.web.di.WebApiModule_ProvideWebApiServiceFactory
import com.dorlarex.serviceplatform.supplier.web.ui.activity.ProtocolActivity
import com.dorlarex.serviceplatform.supplier.web.ui.activity.ProtocolActivity_GeneratedInjector
import com.dorlarex.serviceplatform.supplier.web.ui.activity.X5WebActivity
import com.dorlarex.serviceplatform.supplier.web.ui.activity.X5WebActivity_GeneratedInjector
import com.dorlarex.serviceplatform.supplier.web.ui.activity.X5WebActivity_MembersInjector
import com.dorlarex.serviceplatform.supplier.web.ui.fragment.X5WebFragment
import com.dorlarex.serviceplatform.supplier.web.ui.fragment.X5WebFragment_Factory
import com.dorlarex.serviceplatform.supplier.web.ui.fragment.X5WebFragment_GeneratedInjector
import com.dorlarex.serviceplatform.supplier.web.viewmodel.WebViewModel
import com.dorlarex.serviceplatform.supplier.web.viewmodel.WebViewModel_Factory
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider

/**
 * The application of the web tests: it stands for the Hilt component of #10 with the web part's committed
 * factories and injectors wired by hand as Dagger wires them, so X5WebActivity, X5WebFragment and
 * ProtocolActivity run as the app starts them. One object plays every component and builder.
 */
class WebTestApp : Application(), GeneratedComponentManager<Any> {
    private val graph = Graph()
    override fun generatedComponent(): Any = graph

    private inner class Graph : GeneratedComponent, ActivityRetainedComponent, ActivityComponent, FragmentComponent,
        ViewModelComponent, ActivityRetainedComponentBuilder, ActivityComponentBuilder, FragmentComponentBuilder,
        ViewModelComponentBuilder, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint, DefaultViewModelFactories.FragmentEntryPoint,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint, X5WebActivity_GeneratedInjector, X5WebFragment_GeneratedInjector,
        ProtocolActivity_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
        private val lifecycle = ActivityRetainedComponentManager_Lifecycle_Factory.create().get()
        override fun build() = this
        override fun activity(activity: Activity) = this
        override fun fragment(fragment: Fragment) = this
        override fun savedStateHandle(handle: SavedStateHandle) = this
        override fun retainedComponentBuilder() = this
        override fun activityComponentBuilder() = this
        override fun fragmentComponentBuilder() = this
        override fun getActivityRetainedLifecycle() = lifecycle
        override fun getDisableFragmentGetContextFix() = emptySet<Boolean>()
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(this@WebTestApp, setOf(WebViewModel::class.java.name), this)
        override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> = mapOf(WebViewModel::class.java.name to Provider {
            WebViewModel_Factory.newInstance(WebRepository_Factory.newInstance(WebApiModule_ProvideWebApiServiceFactory.provideWebApiService(WebApiModule())))
        })
        override fun injectX5WebActivity(x5WebActivity: X5WebActivity) =
            X5WebActivity_MembersInjector.injectWebFragment(x5WebActivity, X5WebFragment_Factory.newInstance())
        override fun injectX5WebFragment(x5WebFragment: X5WebFragment) {}
        override fun injectProtocolActivity(protocolActivity: ProtocolActivity) {}
    }
}
