package com.dorlarex.serviceplatform.supplier.imagepicker

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.MediaStore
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
    private var results = mutableListOf<List<String>?>()
    private val callback = object : OnImagePickerResultCallback {
        override fun onResult(result: List<ImageItem>) {
            results += result.map { File(it.path!!).readText() }
        }

        override fun onCancel() {
            results += null
        }
    }

    /** What a camera app or the album wrote at [uri]. */
    private fun picture(uri: Uri, text: String) = shadowOf(app.contentResolver).registerInputStream(uri, text.byteInputStream())

    @Test
    fun theCameraHandsBackThePhotoAsAFile() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera.app"; name = "camera.app.Shoot" } })
        GalleryClient.galleryService().openCamera(host, callback)

        val start = shadowOf(host).nextStartedActivityForResult.intent
        val camera = Robolectric.buildActivity(YCameraActivity::class.java, start).setup().get()
        val shot = shadowOf(camera).nextStartedActivityForResult.intent
        assertEquals(camera.uri, shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT))
        picture(camera.uri!!, "photo")
        shadowOf(camera).receiveResult(shot, Activity.RESULT_OK, null)
        shadowOf(host).receiveResult(start, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)

        assertEquals(listOf(listOf("photo")), results)
    }

    @Test
    fun theAlbumHandsBackEachPickedPictureAsAFileAndCancelIsReported() {
        GalleryClient.galleryService().openGallery(host, 2, callback)
        val pick = shadowOf(host).nextStartedActivityForResult.intent
        val first = Uri.parse("content://media/external/images/media/11")
        val second = Uri.parse("content://media/external/images/media/12")
        picture(first, "first")
        picture(second, "second")
        val data = Intent().apply { clipData = ClipData.newRawUri(null, first).apply { addItem(ClipData.Item(second)) } }
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, data)

        GalleryClient.galleryService().openGallery(host, 2, callback)
        shadowOf(host).receiveResult(shadowOf(host).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)

        assertEquals(listOf(listOf("first", "second"), null), results)
    }
}
