package com.dorlarex.serviceplatform.supplier.splash.ui.fragment

/**
 * 引导页
 */
class GuideFragment {
}
