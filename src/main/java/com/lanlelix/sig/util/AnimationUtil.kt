/*
 * Starts endlessly repeating attention animations on views through the YoYo library, and does
 * nothing for a null view. tipBounce keeps its own loop handle and ties it to the view's attach
 * state, so it stops on detach and restarts on reattach. tipSwing and centreScreenMain return the
 * handle, so the caller must stop those loops.
 */
package com.lanlelix.sig.util

import android.view.View
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

object AnimationUtil {

    fun tipBounce(view: View?) {
        view ?: return
        val handle = YoYo.with(Techniques.Bounce)
            .duration(1500)
            .repeat(YoYo.INFINITE)
            .playOn(view)
        // On reattach, the old loop is stopped, this listener is removed and tipBounce runs again,
        // which starts a fresh loop and adds a new listener, so listeners never pile up; on
        // detach, only the loop stops and the listener stays for the next attach.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                handle.stop()
                v.removeOnAttachStateChangeListener(this)
                tipBounce(v)
            }

            override fun onViewDetachedFromWindow(v: View) {
                handle.stop()
            }
        })
    }

    /**
     * Returns null for a null view; otherwise the loop runs until the caller stops the returned
     * handle.
     */
    fun tipSwing(view: View?) : YoYo.YoYoString? {
        view ?: return null
        return YoYo.with(Techniques.Swing)
            .duration(1500)
            .repeat(YoYo.INFINITE)
            .playOn(view)
    }

    fun centreScreenMain(view: View?) : YoYo.YoYoString? {
        view ?: return null
        return YoYo.with(Techniques.Pulse)
            .duration(2000)
            .repeat(YoYo.INFINITE)
            .playOn(view)
    }

}
