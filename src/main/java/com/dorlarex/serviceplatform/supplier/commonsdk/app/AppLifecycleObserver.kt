/*
 * Declares a lifecycle observer type with no members or callbacks.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.app

import androidx.lifecycle.LifecycleObserver

class AppLifecycleObserver:LifecycleObserver {

}
