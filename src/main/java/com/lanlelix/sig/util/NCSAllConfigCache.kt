/*
 * Loads, saves and deletes a text configuration in the app's internal files directory. A null or
 * empty fileNameParam selects ncs_all_config.json. save writes to a ".tmp" sibling and then
 * renames it onto the target. load returns null when the file is missing or cannot be read.
 */
package com.lanlelix.sig.util

import android.content.Context
import android.text.TextUtils
import java.io.File

/**
 * NCS 全量配置本地缓存
 * 保存和读取全量配置到应用的内部存储
 */
object NCSAllConfigCache {
    private const val FILE_NAME = "ncs_all_config.json"
    fun load(context: Context,fileNameParam:String? = ""): String? {
        val fileName = if (fileNameParam.isNullOrEmpty()) FILE_NAME else fileNameParam
        val file = File(context.filesDir, fileName)
        return if (file.exists()) {
            // runCatching turns any read failure into null, the same result as a missing file.
            runCatching { file.readText() }.getOrNull()
        } else {
            null
        }
    }

    fun save(context: Context, json: String,fileNameParam:String? = "") {
        val fileName = if (TextUtils.isEmpty(fileNameParam)) FILE_NAME else fileNameParam
        // Writing the temp file first means the target is replaced by the rename rather than
        // rewritten in place.
        val tempFile = File(context.filesDir, "$fileName.tmp")
        val targetFile = File(context.filesDir, fileName)
        tempFile.writeText(json)
        tempFile.renameTo(targetFile)
    }

    fun clear(context: Context,fileNameParam:String? = "") {
        val fileName = if (fileNameParam.isNullOrEmpty()) FILE_NAME else fileNameParam
        // Deleting a file that does not exist just returns false, which is ignored here.
        File(context.filesDir, fileName).delete()
    }
}
