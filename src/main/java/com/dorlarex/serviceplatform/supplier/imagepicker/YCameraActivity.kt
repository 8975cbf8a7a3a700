/*
 * Runs a one-shot photo capture for a caller that started it for a result: it asks for
 * write-storage permission, creates a MediaStore image entry, hands its Uri to an external camera
 * app, and on success returns that same Uri in the MediaStore.EXTRA_OUTPUT extra. Denial,
 * cancellation or a failed step finishes it with no result set.
 */
package com.dorlarex.serviceplatform.supplier.imagepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore

import androidx.fragment.app.FragmentActivity

import com.dorlarex.serviceplatform.supplier.permission.Permission
import com.dorlarex.serviceplatform.supplier.permission.facade.OnRequestPermissionListener
import com.dorlarex.serviceplatform.supplier.xxpermission.XXPermissionServiceImpl

class YCameraActivity : FragmentActivity() {
    /**
     * Set in openCamera and read back in onActivityResult; it is the only state linking the camera
     * launch to the returned result.
     */
    var uri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        XXPermissionServiceImpl.INSTANCE.grantWriteExternalStoragePermission(this,"用于把照片数据保存到相册", object : OnRequestPermissionListener {
            override fun onGranted() {
                openCamera()
            }

            override fun onDenied(permissions: MutableList<Permission>) {
                finish()
            }

            override fun onCanceled() {
                finish()
            }
        })
    }

    private fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(this.packageManager) != null) {// 判断是否有相机应用
            uri = DirUtils.cameraOutputAbsolutePath(this)
            // With no camera app or a failed MediaStore insert, nothing is launched and the
            // activity finishes with no result set.
            if (uri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                // 203 must match the branch in onActivityResult; other request codes are ignored
                // there.
                startActivityForResult(intent, 203)
                return
            }

        }
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            203 -> {
                // The camera's own result data is not read, since the photo goes to the Uri passed
                // as EXTRA_OUTPUT.
                if (resultCode == Activity.RESULT_OK) {
                    val intent = Intent()
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    setResult(Activity.RESULT_OK, intent)
                }
                finish()
            }
        }
    }
}
