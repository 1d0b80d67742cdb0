/*
 * Adds a bold title bar and an RxBus-driven reload to the base fragment. Before initCreate first
 * runs, the fragment subscribes on the main thread to UpdateMainFragmentEvent. It runs initCreate
 * again whenever the event's bit flags name this fragment's type. The subscription is disposed in
 * onDestroyView. The title helpers look up tv_fragment_bar_title in the current view and require
 * it to be there.
 */
package com.lanlelix.sig.base

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.StringUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.event.UpdateMainFragmentEvent
import com.lanlelix.sig.device.DeviceFragment
import com.lanlelix.sig.dialog.IMsgPopupWindow
import com.lanlelix.sig.group.GroupFragment
import com.lanlelix.sig.home.HomeFragment
import com.lanlelix.sig.scene.SceneFragment
import com.lanlelix.sig.setting.SettingFragment
import com.lanlelix.sig.util.LogUtil
import com.galrabex.novel.rx.RxBus

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

abstract class BaseMainFragment<T : ViewBinding> : BaseFragment<T>() {
    /**
     * Set in onSubscribe; each view creation stores a new subscription, and the matching
     * onDestroyView disposes it.
     */
    var updateDisposable: Disposable? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ?. lets layouts without a title view skip the bold font.
        view.findViewById<TextView>(R.id.tv_fragment_bar_title)?.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    }

    /**
     * Shows plain text only, removing any icon or popup listener that setIconTitleText left on the
     * same view; a null title shows as empty.
     */
    protected fun setTitleText(title: String?) {
        val titleView = view?.findViewById<TextView>(R.id.tv_fragment_bar_title)!!
        titleView.text = title ?: ""
        titleView.setCompoundDrawables(null, null, null, null)
        titleView.setOnClickListener(null)
    }

    /**
     * The icon is drawn only when iconResId is above -1, sized 20dp square with 4dp padding. An
     * iconDrawableRL of 0 puts it on the left; any other value, null included, puts it on the
     * right. A non-empty titleInfo makes a tap open an IMsgPopupWindow, and nothing set earlier is
     * cleared.
     */
    protected fun setIconTitleText(content: Context, title: String, @DrawableRes iconResId:Int =-1, iconDrawableRL: Int? = 1, titleInfo: String?) {
        val titleView = view?.findViewById<TextView>(R.id.tv_fragment_bar_title)!!
        titleView.setText(title)
        if (iconResId>-1) {
            val icon = ContextCompat.getDrawable(content, iconResId)
            icon!!.setBounds(0, 0, ConvertUtils.dp2px(20f), ConvertUtils.dp2px(20f))
            if (iconDrawableRL != null && iconDrawableRL == 0) {
                // 设置到TextView的左侧
                titleView.setCompoundDrawables(icon, null, null, null);
            } else {
                // 设置到TextView的右侧
                titleView.setCompoundDrawables(null, null, icon, null);
            }
            titleView.compoundDrawablePadding = ConvertUtils.dp2px(4f)
        }

        if (!StringUtils.isEmpty(titleInfo)) {
            titleView.setOnClickListener(IMsgPopupWindow(content, titleInfo!!, titleView, true))
        }
    }

    override fun beforeInitCreate() {
        // 收到针对当前页面的更新事件时重新执行initCreate()
        RxBus.toObservable(UpdateMainFragmentEvent::class.java).observeOn(
            AndroidSchedulers.mainThread()
        ).toObservable().subscribe(object : Observer<UpdateMainFragmentEvent> {
            override fun onSubscribe(d: Disposable) {
                updateDisposable = d
            }

            override fun onNext(t: UpdateMainFragmentEvent) {
                // Each type matches one bit of updateFlag, so one event can refresh several
                // fragments; a flag holding both the home and device bits reloads HomeFragment and
                // DeviceFragment.
                if((this@BaseMainFragment is HomeFragment && t.updateFlag and(UpdateMainFragmentEvent.UPDATE_HOME_FRAGMENT)!=0)
                    || (this@BaseMainFragment is GroupFragment && t.updateFlag and (UpdateMainFragmentEvent.UPDATE_GROUP_FRAGMENT)!=0)
                    || (this@BaseMainFragment is SceneFragment && t.updateFlag and (UpdateMainFragmentEvent.UPDATE_SCENE_FRAGMENT)!=0)
                    || (this@BaseMainFragment is DeviceFragment && t.updateFlag and (UpdateMainFragmentEvent.UPDATE_DEVICE_FRAGMENT)!=0)
                    || (this@BaseMainFragment is SettingFragment && t.updateFlag and (UpdateMainFragmentEvent.UPDATE_SETTING_FRAGMENT)!=0)) {

                    LogUtil.d( javaClass.name + ":initCreate")
                    initCreate()
                }
            }

            override fun onComplete() {
            }

            // Errors are ignored, and after one no further update events reach this fragment.
            override fun onError(e: Throwable) {
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtil.i(" updateDisposable?.dispose()")
        updateDisposable?.dispose()
    }
}
