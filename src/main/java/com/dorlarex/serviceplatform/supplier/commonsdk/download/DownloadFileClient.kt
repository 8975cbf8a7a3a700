/*
 * Downloads files through the system DownloadManager and reports their state to an
 * OnDownloadListener. startDownload works out the file name, registers a completion receiver once,
 * and enqueues the request. The download id is saved both in persistent storage and in
 * downloadIdSet. When a listener is set, a pool thread polls the download and posts callbacks to
 * the main thread. The completion broadcast and the poller's success case both go through
 * handleDownloaded, which reads the local URI, stops tracking the id and unregisters the receiver
 * once no ids remain.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper

import com.dorlarex.serviceplatform.supplier.commonsdk.R
import com.dorlarex.serviceplatform.supplier.commonsdk.storage.StorageClient
import com.dorlarex.serviceplatform.supplier.commonsdk.thread.ThreadPool
import com.dorlarex.serviceplatform.supplier.commonsdk.util.FileUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.showShortToast

import java.io.File
import java.util.HashSet

import timber.log.Timber

/**
 * Calling startDownload again replaces the file name, context and listener, and reuses the
 * registered receiver.
 */
class DownloadFileClient {

    companion object {
        //APK 文件的后缀名
        private const val APK_SUFFIX = ".apk"
        private const val TAG = "DownloadFileClient"
    }

    /**
     * Key under which the id of the newest enqueued download is kept in storage, so
     * removeLastDownload can find it from another instance; 0 means there is none.
     */
    private val STORAGE_KEY_LastDownloadId = "LastDownloadId"
    private var lastDownloadId: Long
        get() {
            return StorageClient.defaultStorageService.getLong(STORAGE_KEY_LastDownloadId)
        }
        set(value) {
            StorageClient.defaultStorageService.putLong(STORAGE_KEY_LastDownloadId, value)
        }

    private var downloadManager: DownloadManager? = null
    /**
     * Ids enqueued by this client that have not finished yet. Broadcasts and polls for any other
     * id are ignored, and the receiver stays registered while this set is not empty.
     */
    private val downloadIdSet = HashSet<Long>()
    private var receiver: DownloadCompleteReceiver? = null
    private var mOnDownloadListener: OnDownloadListener? = null

    /**
     * Both come from the latest startDownload. handleDownloadResult reads the name and
     * releaseReceiver unregisters with the context.
     */
    private var mFileName: String? = null
    private var mContext: Context? = null

    //需要在主线程中执行的任务
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * 开始下载
     */
    fun startDownload(
        context: Context,
        fileName: String? = null,
        downloadUrl: String?,
        onDownloadListener: OnDownloadListener?
    ) {
        // A null or blank URL fails at once through the listener, before any receiver is
        // registered or any request is enqueued.
        if (downloadUrl.isNullOrBlank()) {
            onDownloadListener?.onFailed("下载地址为空")
            return
        }
        if (fileName.isNullOrBlank()) {
            // Takes the text after the last slash, so "a/b/report.pdf" gives "report.pdf". With no
            // slash, lastIndexOf returns -1 and the whole URL becomes the name.
            mFileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1)
        } else {
            mFileName = fileName
        }
        if (!mFileName!!.endsWith(APK_SUFFIX)) {
            showShortToast("$mFileName 正在下载中...")
        }
        // Saved so releaseReceiver can later unregister with the same context it registered with.
        this.mContext = context
        mOnDownloadListener = onDownloadListener

        // Must run before downloadFile, which uses downloadManager with !!.
        initDownloadManager(context)

        downloadFile(context, downloadUrl)
    }

    //删除上次下载文件
    fun removeLastDownload(context: Context) {
        // 0 marks no pending download. The id is also reset to 0 after a completion, so this does
        // nothing once a download has finished.
        if (lastDownloadId.toInt() == 0) return
        val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        dm.remove(lastDownloadId)
        lastDownloadId = 0
    }

    /**
     * 初始化 DownloadManager
     */
    private fun initDownloadManager(context: Context) {
        // The manager is looked up again on each call, but the early return below keeps the
        // receiver from being registered twice.
        downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        //注册广播，接收下载完成通知
        if (receiver != null) return
        receiver = DownloadCompleteReceiver()
        val intentFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // 需要监听，否则收不到通知
        intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED)
        // The registerReceiver overload that takes flags is only used from API 26; older versions
        // use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Android 8.0 或更高版本
            context.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(receiver, intentFilter)
        }
    }

    /**
     * 下载文件
     *
     * @param context
     * @param downloadUrl 下载链接
     */
    private fun downloadFile(context: Context, downloadUrl: String) {
        // If parsing, building the request or enqueueing throws, the message is toasted, the
        // receiver is released when nothing else is tracked, and the listener gets onFailed.
        try {
            //解析下载地址，并赋值为request
            val uri = Uri.parse(downloadUrl)
            val request = DownloadManager.Request(uri)
            request.setTitle(mFileName)
            request.setDescription(context.resources.getString(R.string.common_download_notice))

            // The destination depends on the URL suffix. .apk URLs go to the app-specific
            // Downloads directory, through the URI from FileUtils, with the package-archive MIME
            // type. Everything else goes to the public Downloads directory under mFileName.
            if (downloadUrl.endsWith(APK_SUFFIX)) {
                //保存到私有目录，卸载 应用 会被清除
                val fileDir =
                    context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                val filePath = File(fileDir, mFileName!!)
                request.setDestinationUri(FileUtils.getUriForFile(filePath))
                request.setMimeType("application/vnd.android.package-archive")
            } else {
                request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    mFileName
                )
            }

            //下载进行中和下载完成后都在通知栏显示
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // These two request settings are only applied below Android 10.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                //允许媒体扫描，根据下载的文件类型被加入相册、音乐等媒体库
                request.allowScanningByMediaScanner()
                //表示下载完成后会在系统显示下载日志
                request.setVisibleInDownloadsUi(true)
            }
            //将条目加入到下载队列，并获得分配给它的 downloadId
            val downloadId = downloadManager!!.enqueue(request)
            // Stored so removeLastDownload can cancel or delete this download later; it overwrites
            // any earlier id.
            lastDownloadId = downloadId
            downloadIdSet.add(downloadId)

            // Progress is only polled when a listener is set. Without one, the completion
            // broadcast is the only path to handleDownloaded.
            if (null != mOnDownloadListener) {
                //查询下载的进度和状态
                ThreadPool.INSTANCE.execute {
                    queryDownloadProgress(downloadId)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showShortToast(e.message)
            releaseReceiver()
            mOnDownloadListener?.onFailed("下载失败")
        }
    }

    /**
     * 广播监听下载的各个状态
     */
    inner class DownloadCompleteReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                // A missing extra gives -1, which is never in downloadIdSet, so handleDownloaded
                // ignores it.
                DownloadManager.ACTION_DOWNLOAD_COMPLETE -> {
                    val downloadId =
                        intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                    //处理下载完成后的操作
                    handleDownloaded(downloadId)
                }
                DownloadManager.ACTION_NOTIFICATION_CLICKED -> {
                    //点击通知栏，查看下载历史
                    context.startActivity(Intent(DownloadManager.ACTION_VIEW_DOWNLOADS).apply {
                        // Needed because the receiver's context is not an activity context.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    })
                }
                else -> {
                    Timber.tag(TAG).d("DownloadCompleteReceiver onReceive action = ${intent.action}")
                }
            }
        }
    }


    /**
     * 下载完成
     * 分两步，先证明是正常执行完毕，然后取出下载的 Uri
     *
     * @param downloadId
     */
    private fun handleDownloaded(downloadId: Long) {
        // Also stops a second run for the same download. The broadcast and the poller can both
        // call this on the main thread, and the first call removes the id.
        if (!downloadIdSet.contains(downloadId)) {
            return
        }
        val query = DownloadManager.Query()
        query.setFilterById(downloadId)
        val cursor = downloadManager!!.query(query)
        if (cursor.moveToFirst()) {
            //下载状态
            val status =
                cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            // Other statuses call no listener method here, but the id is still dropped and the
            // receiver released below.
            if (DownloadManager.STATUS_SUCCESSFUL == status) {
                //处理下载完成的事件以及下载完成之后的一些路径操作
                handleDownloadResult(
                    Uri.parse(
                        cursor.getString(
                            cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                        )
                    )
                )
            }
        }
        cursor.close()
        downloadIdSet.remove(downloadId)
        lastDownloadId = 0
        releaseReceiver()
    }

    private fun releaseReceiver() {
        // With two overlapping downloads, the receiver stays registered until both ids have been
        // removed.
        if (downloadIdSet.isEmpty() && receiver != null) {
            mContext?.unregisterReceiver(receiver)
            receiver = null
        }
    }

    /**
     * 下载结果，对应路径进行处理
     *
     * @param fileUri
     */
    private fun handleDownloadResult(fileUri: Uri?) {
        if (null == fileUri) {
            mOnDownloadListener?.onFailed("获取文件 URI 失败")
            return
        }

        //下载的是 APK 时返回文件 Uri，否则返回文件路径
        if (mFileName!!.endsWith(APK_SUFFIX)) {
            mOnDownloadListener?.onSuccessful(fileUri,null)
        } else {
            if (fileUri.path.isNullOrBlank()) {
                mOnDownloadListener?.onFailed("获取文件路径失败")
            } else {
                Timber.tag("DownloadFileClient").d("下载完成 filePath=%s", fileUri.path)
                mOnDownloadListener?.onSuccessful(null,fileUri.path)
            }
        }
    }

    /**
     * 查询下载的进度和状态
     *
     * @param downloadId
     */
    private fun queryDownloadProgress(downloadId: Long) {
        // Runs on a pool thread; returns at once if the id was already handled.
        if (!downloadIdSet.contains(downloadId)) {
            return
        }
        var isLoop = true
        val query = DownloadManager.Query()
        query.setFilterById(downloadId)
        while (isLoop) {
            try {
                run {
                    val cursor = downloadManager!!.query(query)
                    if (cursor.moveToFirst()) {

                        //下载状态
                        val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                        val reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))
                        Timber.tag(TAG).d("state =%s  reason=%s", status,reason)
                        when (status) {

                            //下载在队列中等待执行
                            DownloadManager.STATUS_PENDING -> runOnUiThread { mOnDownloadListener?.onPending() }

                            //下载暂停
                            DownloadManager.STATUS_PAUSED ->
                                runOnUiThread { mOnDownloadListener?.onPaused() }

                            //正在执行下载
                            DownloadManager.STATUS_RUNNING -> {
                                //下载的文件总大小
                                val totalSize =
                                    cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                                //已经下载的文件大小
                                val currentSize =
                                    cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                                // Example: 512 of 2048 bytes downloaded gives 25.0, reported as
                                // 25.
                                val progress = currentSize.toFloat() / totalSize * 100
                                // Reaching 100% ends polling without a success callback from here;
                                // the broadcast then completes the download.
                                if (progress.toInt() == 100) {
                                    isLoop = false
                                }
                                runOnUiThread { mOnDownloadListener?.onProgress(progress.toInt()) }
                            }
                            //成功执行下载任务
                            DownloadManager.STATUS_SUCCESSFUL -> {
                                // Posted to the main thread, so it runs in order with the
                                // receiver's call.
                                runOnUiThread { handleDownloaded(downloadId) }
                                isLoop = false
                            }

                            //下载失败
                            DownloadManager.STATUS_FAILED -> {
                                // Stops tracking the id, releases the receiver if nothing else is
                                // pending, then reports the failure, all on the main thread.
                                runOnUiThread {
                                    downloadIdSet.remove(downloadId)
                                    releaseReceiver()
                                    mOnDownloadListener?.onFailed("下载失败")
                                }
                                isLoop = false
                            }
                        }
                    } else {
                        // A missing row, for example after removeLastDownload, ends polling with
                        // no callback.
                        isLoop = false
                    }
                    cursor.close()
                    // Polls every 500 ms. The loop ends on 100%, success, failure, a missing row
                    // or an exception.
                    Thread.sleep(500)
                }
            } catch (e: Exception) {
                // An error from the query or an interrupted sleep ends polling with no callback.
                e.printStackTrace()
                break
            }
        }
    }

    //切换到主线程执行
    private fun runOnUiThread(runnable: Runnable) {
        // Runs inline when already on the main thread, otherwise posts to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            handler.post(runnable)
        }
    }


    /**
     * Only onFailed and onSuccessful must be implemented; the other three default to doing
     * nothing. onSuccessful gets the URI for APKs and the path for other files, with the other
     * argument null.
     */
    interface OnDownloadListener {
        fun onFailed(errorMessage: String)
        fun onSuccessful(fileUri: Uri?=null,filePath: String?=null)

        //等待在队列中执行
        fun onPending() {}

        //下载暂停
        fun onPaused() {}

        //下载进度
        fun onProgress(progress: Int) {}
    }

}
