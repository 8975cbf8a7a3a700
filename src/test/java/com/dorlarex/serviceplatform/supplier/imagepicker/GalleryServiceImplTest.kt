/*
 * Opens the gallery through GalleryClient and answers the picker intent with a fake result. The
 * test registers each picked URI with the shadow content resolver. It then checks that the
 * callback receives each picture as a readable file, and that a cancel reaches onCancel.
 */
package com.dorlarex.serviceplatform.supplier.imagepicker

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.dorlarex.serviceplatform.supplier.TestSdk
import com.dorlarex.serviceplatform.supplier.commonsdk.gallery.GalleryClient
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ImageItem
import unnamed.OnImagePickerResultCallback

@RunWith(RobolectricTestRunner::class)
class GalleryServiceImplTest {
    private val app = TestSdk.init()
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Each delivery adds one entry: the file contents for a pick, null for a cancel.
     */
    private var results = mutableListOf<List<String>?>()
    private val callback = object : OnImagePickerResultCallback {
        override fun onResult(result: List<ImageItem>) {
            // Reading each path back shows the picked content was written to a file.
            results += result.map { File(it.path!!).readText() }
        }

        override fun onCancel() {
            results += null
        }
    }

    /** What the album holds at [uri]. */
    private fun picture(uri: Uri, text: String) = shadowOf(app.contentResolver).registerInputStream(uri, text.byteInputStream())

    @Test
    fun theAlbumHandsBackEachPickedPictureAsAFileAndCancelIsReported() {
        GalleryClient.galleryService().openGallery(host, 2, callback)
        val pick = shadowOf(host).nextStartedActivityForResult.intent
        val first = Uri.parse("content://media/external/images/media/11")
        val second = Uri.parse("content://media/external/images/media/12")
        picture(first, "first")
        picture(second, "second")
        // Two picks travel in ClipData, the form a multi-select result takes.
        val data = Intent().apply { clipData = ClipData.newRawUri(null, first).apply { addItem(ClipData.Item(second)) } }
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, data)

        GalleryClient.galleryService().openGallery(host, 2, callback)
        // A cancel comes with no data at all.
        shadowOf(host).receiveResult(shadowOf(host).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)

        assertEquals(listOf(listOf("first", "second"), null), results)
    }
}
