/*
 * Returns the host activity's view model store, so view models kept there are shared with the
 * activity.
 */
package com.dorlarex.serviceplatform.supplier.login.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer constructor(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
