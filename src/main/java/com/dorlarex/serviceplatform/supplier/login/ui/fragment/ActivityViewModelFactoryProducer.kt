/*
 * Returns the host activity's default view model factory, so view models looked up through it are
 * built as the activity would build them.
 */
package com.dorlarex.serviceplatform.supplier.login.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer constructor(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
