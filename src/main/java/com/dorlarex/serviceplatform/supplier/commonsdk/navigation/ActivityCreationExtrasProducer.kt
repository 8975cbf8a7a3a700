/*
 * Supplies a fragment's view-model creation extras: the given producer's result when one exists,
 * otherwise the hosting activity's defaults.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras

}
