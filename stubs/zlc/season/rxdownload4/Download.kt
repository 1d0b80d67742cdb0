// Stand-in for the rxdownload4 library (zlc.season.rxdownload4): downloads a URL to a file with okhttp.
package zlc.season.rxdownload4

import android.os.Environment
import com.blankj.utilcode.util.Utils
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

private val client = OkHttpClient()

/**
 * Downloads this URL on the IO scheduler into its file(), through a temporary file that replaces
 * the old one only when complete. Emits the progress each time the whole percent grows, then
 * completes; a failed request or write ends in onError. Cancelling stops the transfer.
 */
fun String.download(): Flowable<Progress> {
    val url = this
    return Flowable.create<Progress>({ emitter ->
        val call = client.newCall(Request.Builder().url(url).build())
        emitter.setCancellable { call.cancel() }
        call.execute().use { response ->
            if (!response.isSuccessful) throw IOException("download failed: HTTP ${response.code}")
            val body = response.body ?: throw IOException("download failed: no body")
            val total = body.contentLength()
            val target = url.file()
            target.parentFile?.mkdirs()
            val temp = File(target.path + ".tmp")
            var done = 0L
            var lastPercent = -1
            body.byteStream().use { input ->
                temp.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val n = input.read(buffer)
                        if (n == -1) break
                        output.write(buffer, 0, n)
                        done += n
                        val progress = Progress(done, total)
                        if (progress.percent().toInt() != lastPercent) {
                            lastPercent = progress.percent().toInt()
                            emitter.onNext(progress)
                        }
                    }
                }
            }
            if (target.exists()) target.delete()
            if (!temp.renameTo(target)) throw IOException("download failed: cannot write $target")
            emitter.onComplete()
        }
    }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io())
}

/**
 * Where the download of this URL is saved: the app's download folder, named after the URL's last
 * path segment.
 */
fun String.file(): File {
    val app = Utils.getApp()
    val dir = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: app.filesDir
    val name = toHttpUrlOrNull()?.pathSegments?.lastOrNull { it.isNotEmpty() }
        ?: substringAfterLast('/').substringBefore('?')
    return File(dir, name)
}
