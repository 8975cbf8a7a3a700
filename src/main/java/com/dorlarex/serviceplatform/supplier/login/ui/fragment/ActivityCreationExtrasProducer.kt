/*
 * Supplies the creation extras for activity-scoped view models: a caller-given producer is used
 * when it returns a value, and the host activity's defaults otherwise.
 */
package com.dorlarex.serviceplatform.supplier.login.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
