package com.dorlarex.serviceplatform.supplier.commonsdk.download

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import com.dorlarex.serviceplatform.supplier.TestSdk
import com.dorlarex.serviceplatform.supplier.commonsdk.storage.StorageClient
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DownloadFileClientTest {

    @Test
    fun aCompletedDownloadHandsBackItsFile() {
        val app = TestSdk.init()
        val results = mutableListOf<String?>()
        DownloadFileClient().startDownload(app, null, TestSdk.backend.baseUrl() + "files/report.pdf",
            object : DownloadFileClient.OnDownloadListener {
                override fun onFailed(errorMessage: String) {
                    results += "failed: $errorMessage"
                }

                override fun onSuccessful(fileUri: Uri?, filePath: String?) {
                    results += filePath
                }
            })

        // the system's part: the download manager finishes the request and says so
        val manager = app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val id = StorageClient.defaultStorageService.getLong("LastDownloadId")
        shadowOf(shadowOf(manager).getRequest(id)).status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))

        TestSdk.waitFor { results.isNotEmpty() }
        TestSdk.waitFor { true }
        val expected = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "report.pdf")
        assertEquals(listOf(expected.path), results)
    }
}
