/*
 * Bottom sheet popup showing a title above a LightDuvAndRgbwFragment, which receives the
 * constructor's jump type, room-or-unicast value and optional layout listener.
 */
package com.lanlelix.sig.device.setting.light.color

import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ScreenUtils
import com.lanlelix.sig.R
import com.lxj.xpopup.core.BottomPopupView

//底部popup
class GroupSceneBottomPopupView(
    val activity: FragmentActivity,
    val title: String,
    val jumpType: Int,
    val roomOrUnicast: Int,
    val globalListener: ViewTreeObserver.OnGlobalLayoutListener? = null
) :
    BottomPopupView(activity) {
    lateinit var tvPopupTitle: TextView
    override fun getImplLayoutId(): Int {
        return R.layout.view_group_scene_bottom_popup
    }

    override fun onCreate() {
        super.onCreate()
        tvPopupTitle = findViewById<TextView>(R.id.tv_popup_title)!!
        tvPopupTitle.text = title

        // Commits through the host activity's fragment manager and allows state loss, so it won't
        // throw if the activity has already saved its state.
        activity.supportFragmentManager.beginTransaction()
            .replace(
                R.id.fl_popup_body,
                LightDuvAndRgbwFragment(jumpType, roomOrUnicast, globalListener)
            ).commitAllowingStateLoss()
    }

    /**
     * Caps the height at 85% of the screen, e.g. a 2000 px screen gives 1700.
     */
    override fun getMaxHeight(): Int {
        return (ScreenUtils.getScreenHeight() * 0.85f).toInt()
    }
}
