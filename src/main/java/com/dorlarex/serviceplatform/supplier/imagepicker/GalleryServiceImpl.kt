/*
 * Implements GalleryService by starting the album, the camera screen or a chooser for a result.
 * All three entry points go through launch, which registers a one-shot callback, caps the returned
 * Uris and copies each one to a file. It then calls onResult, or calls onCancel on a cancel, an
 * empty result or a failed copy. The context passed in must be a ComponentActivity, since launch
 * casts it to one.
 */
package com.dorlarex.serviceplatform.supplier.imagepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

import com.dorlarex.serviceplatform.supplier.gallery.GalleryService

import java.io.File

import timber.log.Timber

import unnamed.ImageItem
import unnamed.OnImagePickerResultCallback

/**
 * Pictures from the camera (YCameraActivity) and the system album. Whatever comes back as a content
 * Uri is copied into the camera cache folder, so each ImageItem holds a file path.
 */
class GalleryServiceImpl : GalleryService {

    override fun openGallery(context: Context, maxSelectNum: Int, callback: OnImagePickerResultCallback) {
        launch(context as ComponentActivity, albumIntent(maxSelectNum > 1), maxSelectNum, callback)
    }

    override fun openCamera(context: Context, callback: OnImagePickerResultCallback) {
        launch(context as ComponentActivity, Intent(context, YCameraActivity::class.java), 1, callback)
    }

    override fun openGalleryWithCamera(fragment: Fragment, multipleEnabled: Boolean, callback: OnImagePickerResultCallback) {
        val activity = fragment.requireActivity()
        // the album, with the camera offered beside it in the chooser
        val chooser = Intent.createChooser(albumIntent(multipleEnabled), null)
            .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(Intent(activity, YCameraActivity::class.java)))
        // A single pick is capped at 1 Uri; a multiple pick has no cap.
        launch(activity, chooser, if (multipleEnabled) Int.MAX_VALUE else 1, callback)
    }

    override fun getCameraCachePath(context: Context): String = DirUtils.getCameraOutputDirPath(context)

    override fun openCamera(fragment: Fragment, callback: OnImagePickerResultCallback) {
        openCamera(fragment.requireActivity(), callback)
    }

    private fun albumIntent(multiple: Boolean) = Intent(Intent.ACTION_GET_CONTENT)
        .setType("image/*")
        .addCategory(Intent.CATEGORY_OPENABLE)
        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)

    /**
     * Starts [intent] for a result through the activity's result registry; the camera answers with
     * MediaStore.EXTRA_OUTPUT, the album with data or clipData.
     */
    private fun launch(activity: ComponentActivity, intent: Intent, maxCount: Int, callback: OnImagePickerResultCallback) {
        var launcher: ActivityResultLauncher<Intent>? = null
        // nanoTime gives each launch its own registry key; this register overload has no lifecycle
        // owner, so the callback unregisters first to free the key once a result arrives.
        launcher = activity.activityResultRegistry.register(
            "gallery_" + System.nanoTime(), ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            launcher?.unregister()
            // Extra picks are dropped: choosing 5 pictures with maxSelectNum 3 keeps the first 3.
            val uris = resultUris(result).take(maxCount)
            if (result.resultCode != Activity.RESULT_OK || uris.isEmpty()) {
                callback.onCancel()
                return@register
            }
            // If any one copy fails, the whole pick is cancelled rather than returning only part
            // of it.
            val items = try {
                uris.mapIndexed { i, uri -> ImageItem(copyToCache(activity, uri, i).absolutePath) }
            } catch (e: Exception) {
                Timber.tag("imgpicker").d("copy failed: $e")
                callback.onCancel()
                return@register
            }
            callback.onResult(items)
        }
        launcher.launch(intent)
    }

    /**
     * The order of the checks picks the source: the camera's EXTRA_OUTPUT Uri first, then clipData
     * for a multiple pick, then the single data Uri.
     */
    private fun resultUris(result: ActivityResult): List<Uri> {
        val data = result.data ?: return emptyList()
        @Suppress("DEPRECATION")
        val output = data.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
        if (output != null) return listOf(output)
        val clip = data.clipData
        if (clip != null) return (0 until clip.itemCount).mapNotNull { clip.getItemAt(it).uri }
        return listOfNotNull(data.data)
    }

    private fun copyToCache(context: Context, uri: Uri, index: Int): File {
        val dir = File(getCameraCachePath(context)).apply { mkdirs() }
        // The timestamp plus the index keeps names apart within one pick, for example
        // IMG_<millis>_0.jpg and IMG_<millis>_1.jpg.
        val file = File(dir, "IMG_" + System.currentTimeMillis() + "_" + index + ".jpg")
        // A null stream fails the !! check, and launch's catch turns that into onCancel.
        context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file
    }
}
