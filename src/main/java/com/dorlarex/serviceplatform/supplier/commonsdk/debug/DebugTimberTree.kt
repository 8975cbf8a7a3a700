/*
 * Keeps logcat output and also holds the most recent log lines in memory for a debug log page. log
 * hands each message to DebugTree first, then makes sure appendLog runs on the main thread.
 * appendLog numbers and timestamps the message, gives it a type code taken from its tag, and adds
 * it to the shared companion list. It then calls logsChangeListener so the page can refresh.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.debug

import android.os.Handler
import android.os.Looper
import java.text.SimpleDateFormat
import java.util.Date

import timber.log.Timber

class DebugTimberTree : Timber.DebugTree() {

    companion object {

        const val TAG_LOCATIONSERVICE = "location_service"

        const val TAG_jiguang = "tag_renbao_jiguang"
        /**
         * Cap on the in-memory list; once it holds 10000 entries the next line clears it instead
         * of dropping the oldest.
         */
        private const val maxCount = 10000

        /**
         * Called after each append, always on the main thread, because appendLog only runs there.
         */
        var logsChangeListener: (() -> Unit)? = null
        
        const val tag_location_upload = "location_upload"
        var logs = ArrayList<DebugLogModel>(maxCount)
        var locationServiceData = ArrayList<CLLocationCoordinate2D>()
        /**
         * Lets log move appends from background threads onto the main looper.
         */
        private val mainHandler = Handler(Looper.getMainLooper())
        private fun appendLog(tag: String?, message: String) {
            // Example: with 10000 entries stored, the next message empties the list and is stored
            // as entry "1-------…", so numbering restarts.
            if (logs.size >= maxCount) {
                logs.clear()
            }
            val date = Date()
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm    ss:SSS") // 格式化时间
            // The entry number is the list size plus one. The type code comes from the tag:
            // "location_service" gives 4, and any tag not listed, null included, gives 0.
            logs.add(

                DebugLogModel(
                    "${logs.size + 1}-------${formatter.format(date)}\n$message",
                    when (tag) {
                        "Web-Monitor-JS" -> 1

                        "renbao" -> 2
                        "web1" -> 3
                        TAG_LOCATIONSERVICE -> 4
                        TAG_jiguang -> 5
                        else -> 0
                    },
                    tag

                )
            )
            logsChangeListener?.invoke()
        }

        var filterType = LogType.all
    }

    /**
     * value holds the tag string that each type filters on, except all, which holds a display
     * label.
     */
    enum class LogType(val value: String) {
        all("全部"),

        /**
         * 极光消息
         */
        jiguang("tag_renbao_jiguang"),

        /**
         * 定位服务
         */
        locationService("location_service"),

        /**
         * 地址发送接口调用
         */
        locationUpload("location_upload"),

        /**
         * js交互日志
         */
        webJs("Web-Monitor-JS")
    }

    /**
     * Logs to Logcat as DebugTree does and keeps the line for the debug log page. The list and the
     * page are main-thread state, so a line logged on another thread is appended on the main one.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        super.log(priority, tag, message, t)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            appendLog(tag, message)
        } else {
            mainHandler.post { appendLog(tag, message) }
        }
    }
}
