/*
 * Converts and shrinks image files into JPEG bytes, or into JPEG files in the app cache.
 * scaleImage decodes a file at RGB_565 and, when both sides reach 1080 pixels, shrinks it so the
 * shorter side is 1080. The compressImage variants encode that bitmap either at one given quality
 * or at falling qualities until a byte limit is met. The ReturnFile variants write those bytes
 * under cacheDir/compressor with a .jpg name. MySizeConstraint feeds a similar quality step-down
 * into the Compressor library's constraint loop.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import id.zelory.compressor.constraint.Constraint
import id.zelory.compressor.loadBitmap
import id.zelory.compressor.overWrite
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

object YCompressImageUtil {

    /**
     * The trailing separator lets callers append a file name directly.
     */
    private fun cachePath(context: Context) =
        context.cacheDir.path + File.separator + "compressor" + File.separator


    suspend fun toJpegReturnFile(context: Context, imageFile: File): File =
        withContext(Dispatchers.IO) {
            // Files whose extension FileUtils reports as exactly "jpg" are returned as they are,
            // and nothing is written.
            if (FileUtils.getFileExtension(imageFile) == "jpg") return@withContext imageFile
            val destinationPath = cachePath(context) + imageFile.name
            // Example: "photo.png" becomes <cache>/compressor/photo.jpg; the name depends only on
            // the source base name, so every source with that base name maps to the same output.
            val destinationFile = File(File(destinationPath).absolutePath.substringBeforeLast(".") + ".jpg")
            destinationFile.let {
                it.parentFile?.mkdirs()
            }
            // The bitmap is decoded at full resolution here, unlike the compressImage paths, which
            // go through scaleImage.
            val bm = BitmapFactory.decodeFile(imageFile.absolutePath)
            FileOutputStream(destinationFile).use { outputStream ->
                bm.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
            }
            // Recycling happens only after the stream is closed, because the bitmap is not needed
            // once it is encoded.
            if (!bm.isRecycled) bm.recycle()
            destinationFile
        }

    /**
     * 转换jpg格式
     */
    suspend fun toJpeg(
        imageFile: File
    ): ByteArray = withContext(Dispatchers.IO) {
        if (FileUtils.getFileExtension(imageFile) == "jpg") return@withContext imageFile.readBytes()
        var bm = BitmapFactory.decodeFile(imageFile.absolutePath)
        val outputStream = ByteArrayOutputStream()
        bm.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
        if (!bm.isRecycled) bm.recycle()
        return@withContext outputStream.toByteArray()
    }

    suspend fun compressImage(
        imageFile: File,
        quality: Int
    ): ByteArray = withContext(Dispatchers.IO) {
        // Scaling comes before encoding, so the quality setting applies to an image whose shorter
        // side is at most 1080.
        var bm = scaleImage(imageFile)
        val outputStream = ByteArrayOutputStream()
        bm.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        if (!bm.isRecycled) bm.recycle()

        return@withContext outputStream.toByteArray()
    }

    suspend fun compressImageReturnFile(
        context: Context,
        imageFile: File,
        quality: Int
    ): File = withContext(Dispatchers.IO) {

        val compressImage = compressImage(imageFile, quality)
        val destinationPath = cachePath(context) + imageFile.name
        val destinationFile = File(File(destinationPath).absolutePath.substringBeforeLast(".") + ".jpg")
        destinationFile.let {
            it.parentFile?.mkdirs()
        }
        FileOutputStream(destinationFile.absolutePath).use { outputStream ->
            outputStream.write(compressImage)
        }
        return@withContext destinationFile
    }

    suspend fun compressImageReturnFile(
        context: Context,
        imageFile: File,
        maxMemorySize: Long
    ): File = withContext(Dispatchers.IO) {

        val compressImage = compressImage(imageFile, maxMemorySize)
        val destinationPath = cachePath(context) + imageFile.name
        val destinationFile = File(File(destinationPath).absolutePath.substringBeforeLast(".") + ".jpg")
        destinationFile.let {
            it.parentFile?.mkdirs()
        }
        FileOutputStream(destinationFile.absolutePath).use { outputStream ->
            outputStream.write(compressImage)
        }
        return@withContext destinationFile
    }


    suspend fun compressImage(
        imageFile: File,
        maxMemorySize: Long
    ): ByteArray = withContext(Dispatchers.IO) {
        // A JPEG already within the limit is returned byte for byte without decoding.
        if (FileUtils.getFileExtension(imageFile) == "jpg" && imageFile.length() <= maxMemorySize) return@withContext imageFile.readBytes()

        var bm = scaleImage(imageFile)
        val outputStream = ByteArrayOutputStream()

        var returnByteArray: ByteArray? = null

        // Qualities are tried from highest to lowest, and the first encoding at or under the limit
        // is kept.
        val quality = arrayOf(90, 70, 50, 40, 30, 10)

        for (qualityVal in quality) {
            // The buffer is reset so that size() measures only the current attempt.
            outputStream.reset()
            bm.compress(Bitmap.CompressFormat.JPEG, qualityVal, outputStream)
            Timber.tag("renbao123").d(
                "outputStream.size:" + outputStream.size()
                        + " bitmap.width" + bm.width + " bitmap.height:" + bm.height
            )
            // Example: with a limit of 200000, quality 90 gives 350000 bytes and quality 70 gives
            // 180000, so the quality 70 bytes are returned.
            if (outputStream.size() <= maxMemorySize) {
                returnByteArray = outputStream.toByteArray()
                break
            }
            //所有质量都不满足时，保留质量 90 的结果
            if (qualityVal == 90) {
                returnByteArray = outputStream.toByteArray()
            }
        }

        if (!bm.isRecycled) bm.recycle()

        // This cannot be null, because the quality 90 pass either breaks with its result or stores
        // it as the fallback.
        return@withContext returnByteArray!!
    }

    /**
     *  按最短边缩放图片
     */
    fun scaleImage(
        imageFile: File,
        minWH: Int = 1080        //图片尺寸最短边的压缩标准
    ): Bitmap {
        // The file is read once, and its bytes are decoded twice: first for bounds only, then for
        // pixels.
        val scaleByteArray = imageFile.readBytes()
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(scaleByteArray, 0, scaleByteArray.size, options)
        options.inJustDecodeBounds = false
        options.inPreferredConfig = Bitmap.Config.RGB_565

        Timber.tag("123").d("options.outWidth:" + options.outWidth + ",options.outHeight:" + options.outHeight)
        val bitmap: Bitmap

        val w = options.outWidth
        val h = options.outHeight
        // Example: 4000x3000 gives a scale of 1080/3000 = 0.36 and an output of 1440x1080, while
        // 800x2000 is decoded unscaled.
        if (w < minWH || h < minWH) {
            bitmap = BitmapFactory.decodeByteArray(scaleByteArray, 0, scaleByteArray.size, options)
        } else {
            val matrix = Matrix()
            val scale = minWH.toFloat() / min(w, h)

            matrix.setScale(scale, scale)
            val bitmap1 = BitmapFactory.decodeByteArray(scaleByteArray, 0, scaleByteArray.size, options)
            bitmap = Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.width, bitmap1.height, matrix, true)
            // createBitmap can hand back its source, so the check keeps the returned bitmap from
            // being recycled.
            if (bitmap1 != bitmap && !bitmap1.isRecycled) {
                bitmap1.recycle()
            }
        }
        return bitmap
    }


    class MySizeConstraint(
        private val maxFileSize: Long,
        private val stepSize: Int = 10,
        private val maxIteration: Int = 10,
        private val minQuality: Int = 10
    ) : Constraint {

        /**
         * The count covers every satisfy call over this instance's lifetime.
         */
        private var iteration = 0

        override fun isSatisfied(imageFile: File): Boolean {
            Timber.tag("renbao1").d("imageFile.length():" + imageFile.length())
            // Once maxIteration attempts are spent, the check passes whatever the file size.
            return imageFile.length() <= maxFileSize || iteration >= maxIteration
        }

        /**
         * Example: with stepSize 10, the calls give qualities 90, 80, 70 and so on. Iteration 10
         * gives 0, which is raised to minQuality 10. Each pass re-encodes the file that the
         * previous pass wrote.
         */
        override fun satisfy(imageFile: File): File {
            iteration++

            val quality = 100 - (iteration * stepSize)

            return overWrite(
                imageFile,
                loadBitmap(imageFile),
                quality = if (quality < minQuality) minQuality else quality
            )
        }
    }

}
