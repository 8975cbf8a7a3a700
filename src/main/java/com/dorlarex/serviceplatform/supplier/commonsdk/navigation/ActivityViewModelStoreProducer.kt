/*
 * Returns the view-model store of the activity hosting the given fragment, looked up on each call;
 * requireActivity throws if the fragment is detached.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
