package com.dorlarex.serviceplatform.supplier.splash.ui.fragment

/**
 * 广告页
 */
class AdvertisingFragment {
}
