package com.simple.stylish.quick.digit.calculator.h

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

object ImagePathResolver {

    /**
     * The file path of a file: uri, or of a content: uri through its media store DATA column; null
     * when it has none.
     */
    fun getPath(context: Context, uri: Uri): String? {
        if ("file" == uri.scheme) return uri.path
        context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use {
            if (it.moveToFirst()) return it.getString(0)
        }
        return null
    }
}
