/*
 * Hosts the login navigation graph in a screenshot-protected window with its own toolbar. A "data"
 * extra in the launch intent clears the ViewModel's start flag. On the first start only, the
 * graph's start destination then becomes the password screen for the current account. When that
 * screen is the only entry left, back closes the activity.
 */
package com.dorlarex.serviceplatform.supplier.login.ui

import android.os.Bundle
import android.view.WindowManager

import androidx.activity.viewModels
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController

import com.dorlarex.serviceplatform.supplier.commonsdk.user.UserCenter
import com.dorlarex.serviceplatform.supplier.login.R
import com.dorlarex.serviceplatform.supplier.login.databinding.LoginActivityMainBinding
import com.dorlarex.serviceplatform.supplier.login.viewmodel.LoginViewModel

import dagger.hilt.android.AndroidEntryPoint

/**
 * 路由 login_nav_graph 对应页面：登陆页
 */
@AndroidEntryPoint
class LoginMainActivity : Hilt_LoginMainActivity() {
    /**
     * Activity-scoped, so the start-destination flag outlives configuration-change recreation.
     */
    private val viewModel: LoginViewModel by viewModels()

    private var isFirstStart: Boolean = true

    private lateinit var binding: LoginActivityMainBinding

    companion object {
        /**
         * intent.putExtra key：重置密码
         */
        const val NEED_RESET_PWD = "needResetPwd"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate and the content view, so the login screen never shows in
        // screenshots or on non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        super.onCreate(savedInstanceState)
        // Null saved state means a fresh launch, so the graph swap in onStart runs once and not
        // again after recreation.
        isFirstStart = savedInstanceState == null
        // 带有 data 时起始页不是登录页
        if (intent.hasExtra("data")) {
            viewModel.startDestinationIsLoginFragment = false
        }
        binding = LoginActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.customToolbar)
    }

    override fun onStart() {
        super.onStart()
        // Cleared straight after, so a later return from the background keeps whatever screen is
        // showing.
        if (isFirstStart && !viewModel.startDestinationIsLoginFragment) navigateToResetPwdFragment()
        isFirstStart = false
    }

    /**修改密码跳转*/
    private fun navigateToResetPwdFragment() {
        val bundle = Bundle().apply {
            putString("account", UserCenter.userAccount)
            putBoolean("isReset", false)
        }
        val navController = Navigation.findNavController(this, R.id.nav_host)
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.login_nav_graph)
        graph.setStartDestination(R.id.resetPwdFragment)
        // The bundle becomes the start destination's arguments: the stored account and
        // isReset=false.
        navController.setGraph(graph, bundle)
        // 更新 AppBarConfiguration，将新的起始目的地设为顶级目的地
        val appBarConfig =
            AppBarConfiguration.Builder(navController.graph).build()
        // Rebuilt from the new graph so resetPwdFragment counts as top level and shows no Up
        // arrow.
        setupActionBarWithNavController(navController, appBarConfig)
    }

    override fun onBackPressed() {
        if (viewModel.startDestinationIsLoginFragment) {
            super.onBackPressed()
        } else if (Navigation.findNavController(this, R.id.nav_host).previousBackStackEntry == null
        ) { // 回退栈只剩导航图和修改密码页时直接关闭
            // No previous entry means nothing is left to pop beneath the password screen.
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
