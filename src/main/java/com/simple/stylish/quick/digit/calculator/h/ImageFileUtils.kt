package com.simple.stylish.quick.digit.calculator.h

import android.content.Context
import android.provider.MediaStore
import com.cootek.business.bbase
import java.io.File
import java.io.IOException

/**
 * The private album's files: a folder inside the app's own files.
 */
object ImageFileUtils {

    fun getAlbumDir(): String {
        val dir = File(bbase.app().filesDir, "album")
        dir.mkdirs()
        return dir.path
    }

    fun getFileName(path: String?) = File(path ?: "").name

    /**
     * Copies the image at src into dir under name.
     */
    fun saveImage(src: String?, dir: String, name: String) {
        try {
            File(src ?: "").copyTo(File(dir, name), true)
        } catch (e: IOException) {
            AppLogger.debug("ImageFileUtils", "saveImage: $e")
        }
    }

    /**
     * Deletes the image file and its media store entry, where the app may delete it.
     */
    fun deleteImage(context: Context, path: String) {
        File(path).delete()
        try {
            context.contentResolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media.DATA + "=?", arrayOf(path))
        } catch (e: SecurityException) {
            AppLogger.debug("ImageFileUtils", "deleteImage: $e")
        }
    }
}
