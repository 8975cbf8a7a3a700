/*
 * Gives fragments the same main-thread coroutine scope and sign-based page-view and time-on-page
 * tracking as the activity base. It forwards view creation, resume, pause, hidden changes and
 * visibility hints to the Sensors Analytics fragment helper so auto-tracking sees fragments.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.dorlarex.serviceplatform.supplier.commonsdk.sensors.RenbaoSensorsManager
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

import timber.log.Timber

open class BaseFragment : Fragment() {
    /**
     * Created in onCreate and cancelled in onDestroy, so it outlives each view. Reading it before
     * onCreate throws because it is lateinit.
     */
    lateinit var mainScope: CoroutineScope


    open fun getSensors_trackSign(): String {
        return ""
    }

    /**
     * Open here, unlike in the activity, so a fragment can enable page-view and time tracking
     * separately.
     */
    open fun isTrackViewScreen(): Boolean {
        return !getSensors_trackSign().isNullOrEmpty()
    }

    open fun isTrackViewScreenTimeSpent(): Boolean {
        return !getSensors_trackSign().isNullOrEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.tag("renbao").d("$this onCreate")
        mainScope = CoroutineScope(Dispatchers.Main)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.tag("renbao").d("$this onCreateView")
        // Returns the superclass result, so subclasses supply the layout.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.tag("renbao").d("$this onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // Called after super so the helper sees the finished view.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        Timber.tag("renbao").d("$this onStart")
        // Fires on every onStart, including return from the back stack and restart of the host
        // activity.
        if (isTrackViewScreen()) {
            RenbaoSensorsManager.trackViewScreen(getSensors_trackSign())
        }

        if (isTrackViewScreenTimeSpent()) {
            //实时监测页面停留时长，及离开页面的触发时机
            RenbaoSensorsManager.trackViewScreenTimeSpentStart()
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.tag("renbao").d("$this onResume")
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onPause() {
        super.onPause()
        Timber.tag("renbao").d("$this onPause")
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onStop() {
        super.onStop()
        Timber.tag("renbao").d("$this onStop")
        // Ends the timer begun in onStart with the same sign.
        if (isTrackViewScreenTimeSpent()) {
            //结束页面停留时长监测
            RenbaoSensorsManager.trackViewScreenTimeSpentEnd(getSensors_trackSign())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.tag("renbao").d("$this onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.tag("renbao").d("$this onDestroy")
        // Cancels coroutines launched on mainScope when the fragment itself is destroyed, not when
        // only its view is.
        mainScope.cancel()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding or showing a fragment does not call onStop or onStart. This helper call is
        // therefore the only report of those switches, and the sign-based timer keeps running.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Pager-style visibility changes are passed on so the helper can count only the page the
        // user actually sees.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
