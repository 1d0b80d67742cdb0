/*
 * Bottom drawer popup that shows the given title and hosts a LightDuvAndRgbwFragment, passing
 * jumpType, roomOrUnicast and the optional layout listener straight through to it.
 */
package com.lanlelix.sig.gateway.centre

import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ScreenUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.device.setting.light.color.LightDuvAndRgbwFragment
import com.lxj.xpopup.core.DrawerPopupView

/**
 * center screen - bottom popup
 */
class CentreScreenGroupScenePopupView(
  val activity: FragmentActivity,
  val title: String,
  val jumpType: Int,
  val roomOrUnicast: Int,
  val globalListener: ViewTreeObserver.OnGlobalLayoutListener? = null,
) : DrawerPopupView(activity) {

  lateinit var tvPopupTitle: TextView

  override fun getImplLayoutId(): Int {
    return R.layout.view_group_scene_bottom_popup
  }

  override fun onCreate() {
    super.onCreate()

    tvPopupTitle = findViewById(R.id.tv_popup_title)!!
    tvPopupTitle.text = title

    // The fragment replaces whatever sits in fl_popup_body. Committing with state loss allowed
    // avoids an exception if the activity has already saved its state.
    activity.supportFragmentManager.beginTransaction()
      .replace(R.id.fl_popup_body,
        LightDuvAndRgbwFragment(jumpType, roomOrUnicast, globalListener)
      )
      .commitAllowingStateLoss()
  }

  /**
   * Caps the drawer at 85% of screen height, e.g. 1700 px on a 2000 px screen.
   */
  override fun getMaxHeight(): Int {
    return (ScreenUtils.getScreenHeight() * 0.85F).toInt()
  }
}
