package com.lanlelix.sig

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.stubs.cloud.CloudServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start runner (the host's part): the cloud stand-in on localhost (it serves the NCS server's
 * endpoints too), then the manifest's launcher activity under Robolectric, following the activities
 * it starts; prints what is on screen.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun run() {
        val server = CloudServer(0).start()
        try {
            pointAt(server)
            val app = RuntimeEnvironment.getApplication()
            var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val started = mutableListOf<Activity>()
            val end = System.currentTimeMillis() + SECONDS * 1000
            while (System.currentTimeMillis() < end) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<out Activity>
                println("start: ${type.name}")
                started.add(Robolectric.buildActivity(type, intent).setup().get())
                intent = nextStarted(end) ?: break
            }
            val resumed = started.last { !it.isFinishing }
            println("resumed: ${resumed.javaClass.name}")
            texts(resumed.window.decorView).forEach { println("  $it") }
        } finally {
            server.stop()
        }
    }

    /** Runs the main looper until an activity is started or the time is up. */
    private fun nextStarted(end: Long): android.content.Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            app.nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> listOf()
        view is TextView -> listOf(view.text.ifEmpty { view.hint?.let { "[$it]" } ?: "" }.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    companion object {
        private const val SECONDS = 5

        /** Points the app at the cloud stand-in: its server-address setting and the NCS server's address. */
        fun pointAt(server: CloudServer) {
            SPUtils.getInstance().put(AppGlobalData.SP_SERVER_URL, "http://localhost:${server.port}/")
            HttpConfig.NCSApiBaseUrl = "http://localhost:${server.port}/"
        }
    }
}
