package com.belritec.flashlight.tools.utils

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.IOException

/** Files the app keeps in its own storage, e.g. the custom alarm sound "custom/sound.mp3". */
object FileUtil {
    /** Absolute path of [name] (a relative path) under the app's files directory. */
    fun getFilePath(context: Context, name: String): String = File(context.filesDir, name).absolutePath

    /** Copies the content at [uri] (a picked file) into [outFile]; false when nothing was picked or it fails. */
    fun copyUriToFile(context: Context, uri: Uri?, outFile: String): Boolean {
        if (uri == null) return false
        return try {
            val file = File(outFile)
            file.parentFile?.mkdirs()
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
                true
            } ?: false
        } catch (e: IOException) {
            false
        }
    }
}
