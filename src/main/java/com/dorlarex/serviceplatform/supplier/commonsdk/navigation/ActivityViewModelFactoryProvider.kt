/*
 * Returns, on each call, the default ViewModel factory of the fragment's host activity; calling it
 * before the fragment is attached makes requireActivity throw IllegalStateException.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the hosting activity's default ViewModel factory.
 */
class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
