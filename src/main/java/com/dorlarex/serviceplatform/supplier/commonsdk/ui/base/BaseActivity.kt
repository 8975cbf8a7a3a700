/*
 * Keeps a static list of live activities and gives each one a main-thread coroutine scope that is
 * cancelled on destroy. When a subclass returns a non-empty track sign, it reports page views and
 * time-on-page to the analytics manager. It also adds the debug floating button on every resume.
 * When an activity is recreated from saved state, it restarts the app from its launcher entry.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.ui.base

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.dorlarex.serviceplatform.supplier.commonsdk.CommonSDK
import com.dorlarex.serviceplatform.supplier.commonsdk.debug.DebugFloatingButton
import com.dorlarex.serviceplatform.supplier.commonsdk.sensors.RenbaoSensorsManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

import timber.log.Timber

open class BaseActivity : AppCompatActivity() {

    companion object {
        /**
         * Ordered by creation, so the last element is the newest live activity. Entries are added
         * in onCreate and removed in onDestroy.
         */
        var activityStack = ArrayList<BaseActivity>()

        fun finishAllActivities() {
            // finish only schedules destruction, so each onDestroy removal runs later, after the
            // clear below, and not while this loop iterates.
            for (activity in activityStack) {
                activity.finish()
            }
            activityStack.clear()
        }

        fun topActivity(): BaseActivity? {
            // Null when no BaseActivity is alive.
            return activityStack.lastOrNull()
        }
    }


    lateinit var mainScope: CoroutineScope

    /**
     * A subclass returns a non-empty sign to turn on both page-view and time-spent tracking; the
     * empty default turns both off.
     */
    open fun getSensors_trackSign(): String {
        return ""
    }

    fun isTrackViewScreen(): Boolean {
        return !getSensors_trackSign().isNullOrEmpty()
    }

    fun isTrackViewScreenTimeSpent(): Boolean {
        return !getSensors_trackSign().isNullOrEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.tag("renbao").d("$this onCreate")

        // Registered before the restart check, so an activity finished below still enters the list
        // and leaves it in onDestroy.
        activityStack.add(this)
        mainScope = CoroutineScope(Dispatchers.Main)


        // A non-null bundle means the system recreated the activity, such as after process death
        // or a configuration change. By default it finishes and starts this package's launcher
        // activity, so the app restarts from its entry screen.
        if (savedInstanceState != null && startLauncherActivityWhenHasSavedInstance()) {
            val intent = Intent().apply {
                action = Intent.ACTION_MAIN
                addCategory(Intent.CATEGORY_LAUNCHER)
                `package` = CommonSDK.application.packageName
            }
            startActivity(intent)
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        Timber.tag("renbao").d("$this onStart")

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

        DebugFloatingButton.addFloatingButton(this@BaseActivity)
    }

    override fun onPause() {
        super.onPause()
        Timber.tag("renbao").d("$this onPause")
    }

    override fun onStop() {
        super.onStop()
        Timber.tag("renbao").d("$this onStop")

        // Ends the timer begun in onStart, labelled with the same sign.
        if (isTrackViewScreenTimeSpent()) {
            //结束页面停留时长监测
            RenbaoSensorsManager.trackViewScreenTimeSpentEnd(getSensors_trackSign())

        }

    }

    override fun onRestart() {
        super.onRestart()
        Timber.tag("renbao").d("$this onRestart")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Timber.tag("renbao").d("$this onSaveInstanceState")
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.tag("renbao").d("$this onDestroy")

        activityStack.remove(this)
        // Stops coroutines launched on mainScope so they do not outlive the activity.
        mainScope.cancel()
    }

    /**
     * Override to return false so the activity restores itself from saved state instead of
     * restarting the app.
     */
    open fun startLauncherActivityWhenHasSavedInstance(): Boolean {
        return true
    }
}
