/*
 * Exercises the bridge's picture and file handlers with an 8×8 PNG built in memory. For camera and
 * album, the test taps a source in the dialog the handler shows. It then plays the outside side
 * itself: it builds the camera activity, serves bytes for content URIs through the shadow content
 * resolver, and hands each result back to the web activity. getImageData is checked for a cache
 * file, a missing path and a file outside the cache. Saving to the album is checked through the
 * content resolver's inserts. Downloading is checked by finishing the request in the shadow
 * DownloadManager and sending the completion broadcast.
 */
package com.dorlarex.serviceplatform.supplier.web

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorlarex.serviceplatform.supplier.TestSdk
import com.dorlarex.serviceplatform.supplier.commonsdk.storage.StorageClient
import com.dorlarex.serviceplatform.supplier.imagepicker.YCameraActivity
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Bridge jobs of pictures and files: camera or album, a file's data, saving to the album, downloading. */
@RunWith(RobolectricTestRunner::class)
class MediaBridgeTest {
    private val page = BridgePage()
    /**
     * Real PNG bytes, so decoding and Base64 steps work on a valid image.
     */
    private val picture = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
    /**
     * Both sources are allowed, so the handler has to ask which one to use. The album allows up to
     * two images, and the camera is told not to save to the album.
     */
    private val media = """{"sourceTypes":["camera","album"],"cameraConfig":{"mediaTypes":["image"],"saveCameraDataToAlbum":false},
        "albumConfig":{"mediaTypes":["image"],"maxSelectNum":2},"imageConfig":{"compression":{"mode":0},"isOriginal":true}}"""

    /** Asks for media and taps [item] in the sheet of sources; returns the callback id. */
    private fun getMediaResourcesFrom(item: String): String {
        val id = page.send("getMediaResources", media)
        TestSdk.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // A depth-first walk of the dialog's view tree that returns the first TextView whose text
        // equals item. The !! below throws if no such label exists.
        fun find(v: View): View? = if (v is TextView && v.text == item) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
        // Returns only after the chosen source has started an activity for a result, which the
        // caller then takes off the queue.
        TestSdk.waitFor { shadowOf(page.activity).peekNextStartedActivityForResult() != null }
        return id
    }

    @Test
    fun getMediaResourcesAnswersTheCameraPhotoAsBase64OrTheAlbumPicturesAsFiles() {
        shadowOf(page.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
        // Registers an activity that answers ACTION_IMAGE_CAPTURE, so the capture intent resolves
        // in the test's package manager.
        shadowOf(page.app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera.app"; name = "camera.app.Shoot" } })
        var id = getMediaResourcesFrom("拍照")
        val start = shadowOf(page.activity).nextStartedActivityForResult.intent
        // The camera flow goes back in two steps. First the capture result goes into
        // YCameraActivity, then that activity's own result goes into the web activity. The stream
        // is registered at camera.uri before the first result, because those are the bytes read as
        // the photo.
        val camera = Robolectric.buildActivity(YCameraActivity::class.java, start).setup().get()
        val shot = shadowOf(camera).nextStartedActivityForResult.intent
        shadowOf(page.app.contentResolver).registerInputStream(camera.uri!!, picture.inputStream())
        shadowOf(camera).receiveResult(shot, Activity.RESULT_OK, null)
        shadowOf(page.activity).receiveResult(start, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        val photo = page.answer(id)["data"].asJsonObject["images"].asJsonArray.single().asJsonObject
        // The camera photo comes back as base64 with an empty filePath and type jpg, even though
        // PNG bytes went in.
        assertEquals(listOf("camera", "jpg", ""), listOf("sourceType", "imageType", "filePath").map { photo[it].asString })
        assertTrue(photo["base64"].asString.isNotEmpty())

        id = getMediaResourcesFrom("从相册选取")
        val album = shadowOf(page.activity).nextStartedActivityForResult.intent
        // Any content URI works once the shadow content resolver has a stream registered for it.
        val picked = Uri.parse("content://media/external/images/media/21")
        shadowOf(page.app.contentResolver).registerInputStream(picked, picture.inputStream())
        shadowOf(page.activity).receiveResult(album, Activity.RESULT_OK, Intent().setData(picked))
        val file = page.answer(id)["data"].asJsonObject["images"].asJsonArray.single().asJsonObject
        // Album picks come back as a real file path instead, with base64 left empty.
        assertEquals(listOf("album", ""), listOf("sourceType", "base64").map { file[it].asString })
        assertTrue(File(file["filePath"].asString).isFile)
    }

    @Test
    fun getImageDataAnswersTheFileAsBase64() {
        val file = File(page.app.cacheDir, "shot.png").apply { writeBytes(picture) }
        // Base64.DEFAULT wraps lines, so the answer is expected to carry the same line breaks.
        assertEquals(Base64.encodeToString(picture, Base64.DEFAULT), page.call("getImageData", """{"path":"${file.path}"}""")["data"].asJsonObject["image"].asString)
        // A missing file is reported in msg as the literal text "base64 == null".
        assertEquals("base64 == null", page.call("getImageData", """{"path":"${file.path}.missing"}""")["msg"].asString)
        // only the cache folders that the pictures are handed out from
        val kept = File(page.app.filesDir, "shot.png").apply { writeBytes(picture) }
        // filesDir is outside the cache folders, so a readable file there gets the same answer as
        // a missing one.
        assertEquals("base64 == null", page.call("getImageData", """{"path":"${kept.path}"}""")["msg"].asString)
    }

    @Test
    fun addImageToPhotosAlbumSavesThePictureInTheMediaStore() {
        shadowOf(page.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // NO_WRAP keeps the Base64 free of line breaks, so it can sit inside the JSON string
        // literal without escaping.
        val image = Base64.encodeToString(picture, Base64.NO_WRAP)
        assertEquals(0, page.call("addImageToPhotosAlbum", """{"image":"$image"}""")["code"].asInt)
        // The last insert statement shows which collection the picture went into.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(page.app.contentResolver).insertStatements.last().uri)
    }

    @Test
    fun downloadAnswersThePathOfTheDownloadedFile() {
        // The URL names a file under the backend's base URL.
        val id = page.send("download", """{"name":"report.pdf","url":"${TestSdk.backend.baseUrl()}files/report.pdf"}""")
        TestSdk.waitFor { true }
        // the system's part: the download manager finishes the request and says so
        val manager = page.app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The download id is read from storage under LastDownloadId to find the request that was
        // queued in the shadow DownloadManager.
        val request = StorageClient.defaultStorageService.getLong("LastDownloadId")
        // The status is set before the completion broadcast, so the request is already successful
        // when the broadcast arrives.
        shadowOf(shadowOf(manager).getRequest(request)).status = DownloadManager.STATUS_SUCCESSFUL
        page.app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, request))

        val answer = page.answer(id)
        assertEquals("下载成功", answer["msg"].asString)
        // Only the file name at the end of the path is checked, not the folder it was saved into.
        assertTrue(answer["data"].asString.endsWith("report.pdf"))
    }
}
