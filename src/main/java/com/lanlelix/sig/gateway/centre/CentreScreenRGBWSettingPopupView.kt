/*
 * Shows a drawer popup for setting a light's colour, with tabs for RGBW or RGB, xyY and optionally
 * DUV, each backed by a ViewPager2 page. onCreate binds the views, fills the tab labels and keeps
 * the loading overlay visible. The first onShow waits 120 ms, then calls refreshUi on the main
 * thread to build the page fragments. Later shows resume the fragment on the selected tab.
 * onDestroy cancels the pending timer and detaches the adapter.
 */
package com.lanlelix.sig.gateway.centre

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import com.lanlelix.sig.R
import com.lanlelix.sig.device.setting.light.color.LightDuvFragment
import com.lanlelix.sig.device.setting.light.color.LightRGBWFragment
import com.lanlelix.sig.device.setting.light.color.LightXYYFragment
import com.lanlelix.sig.device.setting.light.color.ViewPager2Adapter
import com.lanlelix.sig.widget.BlueTabSelectLinearLayout
import com.lxj.xpopup.core.DrawerPopupView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class CentreScreenRGBWSettingPopupView(
  context: Context,
  var activity: FragmentActivity,
  var title: String,
  var jumpType: Int,
  var roomOrUnicast: Int,
  var rgbType: Int = 0,
  var hasDuvSetting: Boolean = true
) : DrawerPopupView(context) {
  var tvTitle: TextView? = null
  var viewPager2: ViewPager2? = null
  var tabLayout: BlueTabSelectLinearLayout? = null
  var rlLoading: RelativeLayout? = null

  private val fragments = mutableListOf<Fragment>()
  var mAdapter: ViewPager2Adapter? = null

  /**
   * Makes sure the fragments are built only once; every later show resumes the selected page
   * instead.
   */
  var isFirstRun = true

  /**
   * Kept so that onDestroy can cancel the delayed refreshUi if the popup closes within the 120 ms.
   */
  private var firstShowDisposable: Disposable? = null

  override fun getImplLayoutId(): Int {
    return R.layout.dialog_rgbw_setting
  }

  override fun onCreate() {
    super.onCreate()

    tvTitle = findViewById(R.id.tv_rgbw_setting_title)
    tabLayout = findViewById(R.id.btsll_rgbw_setting)
    viewPager2 = findViewById(R.id.vp2_rgbw_setting)
    rlLoading = findViewById(R.id.rl_loading)

    tvTitle!!.text = title

    // Tab order must match the fragment order in refreshUi, because a tab's position is used as
    // the page index; with hasDuvSetting false there are two tabs, at positions 0 and 1.
    val list = arrayListOf<String>().apply {
      if (rgbType == 0) {
        add("RGBW")
      } else {
        add("RGB")
      }
      add("xyY")
      if (hasDuvSetting) {
        add("DUV")
      }
    }
    tabLayout!!.setArrStr(list)

    // The overlay stays up until the RGBW fragment calls back, and then for another 450 ms after
    // that.
    rlLoading!!.visibility = View.VISIBLE
    // Passing false switches page at once, with no scroll animation between the pages.
    tabLayout!!.setOnItemSelectedListener { pos, _ ->
      viewPager2!!.setCurrentItem(pos, false)
    }
  }

  override fun onShow() {
    super.onShow()

    if (isFirstRun) {
      isFirstRun = false
      // The delay moves fragment creation to after the popup has shown, and observeOn delivers the
      // tick on the main thread, where views may be touched.
      firstShowDisposable = Observable.timer(120, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          refreshUi()
        }
    } else {
      // The selected tab's position picks the matching fragment, and onResume is called on it
      // directly so that it can refresh.
      fragments[tabLayout!!.getSelectPosition()].onResume()
    }
  }

  fun refreshUi() {
    // Hide the loading overlay shortly after the RGBW page reports back
    fragments.add(LightRGBWFragment(jumpType, roomOrUnicast) {
      Handler(Looper.getMainLooper()).postDelayed({
        rlLoading!!.visibility = View.GONE
      }, 450)
    })
    fragments.add(LightXYYFragment(jumpType, roomOrUnicast))
    if (hasDuvSetting) {
      fragments.add(LightDuvFragment(jumpType, roomOrUnicast))
    }
    mAdapter = ViewPager2Adapter(activity, fragments)
    viewPager2!!.adapter = mAdapter
    // Swiping is off, so only the tabs change the page.
    viewPager2!!.isUserInputEnabled = false
    // The limit equals the page count, so every page stays created while the user switches tabs.
    viewPager2!!.offscreenPageLimit = if (hasDuvSetting) 3 else 2
    viewPager2!!.setCurrentItem(0, false)
  }

  override fun onDestroy() {
    super.onDestroy()
    firstShowDisposable?.dispose()
    firstShowDisposable = null
    viewPager2!!.removeAllViews()
    // Clearing the adapter detaches the fragments so they are not kept after the popup is gone.
    viewPager2!!.adapter = null
    mAdapter = null
  }
}
