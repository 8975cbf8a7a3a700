/*
 * Activity that inflates its view binding and sets the binding root as its content.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.debug

import android.os.Bundle
import com.dorlarex.serviceplatform.supplier.commonsdk.databinding.CommonActivityDebugBinding
import com.dorlarex.serviceplatform.supplier.commonsdk.ui.base.BaseActivity

class DebugActivity : BaseActivity() {

    private lateinit var binding: CommonActivityDebugBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lateinit binding must be assigned here, before any other code reads it.
        binding = CommonActivityDebugBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
