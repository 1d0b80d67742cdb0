/*
 * Observer that only acts on subscription, where it hands its Disposable to the activity, and on
 * completion, where it recolours the ripple and hides the activation icon; onNext and onError do
 * nothing.
 */
package com.lanlelix.sig.device.setting.motion

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.lanlelix.sig.R
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class MotionSensorSettingObserver(private val activity: MotionSensorSettingActivity) :
    Observer<Long?> {

    override fun onSubscribe(d: Disposable) {
        // The activity keeps this handle in walkTestActivityDisposable, which lets it dispose this
        // subscription.
        activity.walkTestActivityDisposable = d
    }

    override fun onNext(t: Long) {
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
        //计时结束后将波纹恢复为蓝色，并隐藏激活图标
        val grayColor: Int = ContextCompat.getColor(activity as Context, R.color.blue)
        activity.viewBinding.rippleView.setPaintColor(grayColor)
        activity.viewBinding.ivMotionSensorActivate.visibility = View.INVISIBLE
    }


}
