/*
 * Downloads a URL with OkHttp into a path under the app's external Downloads files directory. The
 * result is reported through DownCallBack. OkHttp runs these callbacks on a background thread, so
 * the caller must switch threads before touching the UI.
 */
package com.lanlelix.sig.util

import android.os.Environment
import com.blankj.utilcode.util.FileUtils
import com.lanlelix.sig.MyApplication
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object DownManager {

    /**
     * 开始下载
     * @param url
     * @param savePathWidthName  要保存的路径和名称
     */
    fun startDown(url: String, savePathWidthName: String, downCallBack: DownCallBack) {
        // savePathWidthName is appended directly to the directory path, so it needs a leading
        // separator, as in "/ota/a.apk"; its directory part is created before the request, and the
        // !! throws if external storage is unavailable.
        val path = MyApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
        FileUtils.createOrExistsDir(path + FileUtils.getDirName(savePathWidthName))
        val savePath = path + savePathWidthName

        // A new client is built for each download.
        val okHttpClient = OkHttpClient()
        val request = Request.Builder()
            .url(url)
            .build()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                LogUtil.e("文件下载失败", savePath, "err:" + e.message)
                downCallBack.failDown("Download failure")
            }

            override fun onResponse(call: Call, response: Response) {
                // A non-success HTTP status closes the response and reports failure without
                // writing a file.
                if (response.isSuccessful) {
                    val body = response.body
                    if (null == body) {
                        downCallBack.failDown("Download failure")
                        return
                    }
                    val fileName = File(savePath)
                    // 将请求到的InputStream数据流输出到 fileName 中
                    try {
                        val fos = FileOutputStream(fileName)
                        // use closes both streams even if the copy fails; on an IOException, the
                        // partial file is deleted so completeDown only ever sees a finished file.
                        body.byteStream().use { input ->
                            fos.use { input.copyTo(it) }
                        }
                    } catch (e: IOException) {
                        response.close()
                        fileName.delete()
                        downCallBack.failDown("Download failure")
                        return
                    }
                    // Passes back the full absolute path, not the relative name the caller gave.
                    downCallBack.completeDown(savePath)
                    return
                }
                response.close()
                downCallBack.failDown("Download failure")
            }
        })
    }

    /**
     * Every failure path sends the same fixed message, so implementers cannot tell a network
     * error, an empty body, a bad status or a write error apart.
     */
    interface DownCallBack {
        fun failDown(err: String)
        fun completeDown(filePath: String)
    }
}
