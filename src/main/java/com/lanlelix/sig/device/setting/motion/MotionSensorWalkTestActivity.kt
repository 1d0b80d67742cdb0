/*
 * Screen for a motion sensor walk test that polls one sensor every two seconds and reacts when the
 * count it reports goes up. initCreate reads the node and sensor element from the intent and
 * starts the poll. setListener listens on RxBus for SensorReceive replies from that sensor's
 * unicast address. When marshalledSensorData rises, the screen shows the activation icon, vibrates
 * and plays the notification sound, and a two-second timer then hides the icon. The poll and bus
 * subscriptions are bound to the lifecycle, while the hide timers sit in a CompositeDisposable
 * that onDestroy disposes.
 */
package com.lanlelix.sig.device.setting.motion

import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Vibrator
import android.view.View
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.databinding.ActivityMotionSensorWalkTestBinding
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.SensorReceive
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.galrabex.novel.rx.RxBus
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import no.nordicsemi.android.meshprovisioner.table.MotionSensorElement
import no.nordicsemi.android.meshprovisioner.table.SigNode

class MotionSensorWalkTestActivity:BaseActivity<ActivityMotionSensorWalkTestBinding>() {

    var motionSensorElement: MotionSensorElement?=null
    var selectNode: SigNode? = null
    /**
     * Last counter value seen from the sensor. A value of 0 or below means there is no baseline
     * yet, so the next reply only sets one.
     */
    var activiteCount:Long=0

   /**
    * Fetched from the system on the first activation and reused after that.
    */
   var vibrator:Vibrator?=null

    override fun getLayoutId() = R.layout.activity_motion_sensor_walk_test

    override fun onTitleText(): String {

        return getString(R.string.HY_MotionSensor)
    }

    /**
     * Holds the pending hide-icon timer. It is cleared on each new activation so that an older
     * timer cannot hide the icon early.
     */
    val disposable=CompositeDisposable()

    override fun createViewBinding(): ActivityMotionSensorWalkTestBinding {
        return ActivityMotionSensorWalkTestBinding.inflate(layoutInflater)
    }

    override fun initCreate() {
        selectNode=intent.getParcelableExtra<SigNode>("SelectNode")

        motionSensorElement = intent.getParcelableExtra<MotionSensorElement>("MotionSensor")
        // The MotionSensor extra must be present, because a missing one throws a
        // NullPointerException here.
        setTitleText(motionSensorElement!!.name)

        // Emits at once and then every 2 seconds, with a count so large that in practice it never
        // ends. bindToLifecycle stops it together with the activity.
        Observable.intervalRange(0, Long.MAX_VALUE, 0, 2, TimeUnit.SECONDS)
            .compose<Long?>(bindToLifecycle<Long?>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long?> {

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: Long) {
                    //轮询查询传感器数据
                    SendMessageUtil.getSensor(motionSensorElement!!.unicast)

                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })

    }



    override fun setListener() {
        super.setListener()

        RxBus.toObservable(
                            BaseReceiveMessage::class.java)
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { action ->
                if (action is SensorReceive) {
                    // Replies from other sensors on the same bus are ignored.
                    if (action.src != motionSensorElement!!.unicast)
                        return@subscribe

                    LogUtil.d("SensorReceive",action.src,action.marshalledSensorData,System.currentTimeMillis())
                    // Example: a first reply of 5 sets the baseline to 5. A later 5 does nothing,
                    // and a later 3 is ignored while the baseline stays at 5. A later 7 counts as
                    // an activation and moves the baseline to 7.
                    if ( activiteCount<=0){
                        activiteCount=action.marshalledSensorData
                    }else{


                        if(action.marshalledSensorData-activiteCount>0){
                            activiteCount=action.marshalledSensorData

                            // Cancels the pending hide timer, so the icon stays up for a full two
                            // seconds after the latest activation.
                            disposable.clear()
                            // Vibration and sound fire only while the icon is hidden. A repeat
                            // activation within the two seconds only restarts the hide timer.
                            if (viewBinding.ivMotionSensorActivate.visibility == View.GONE || viewBinding.ivMotionSensorActivate.visibility == View.INVISIBLE){
                                viewBinding.ivMotionSensorActivate.visibility=View.VISIBLE

                                if (vibrator==null) {
                                    vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
                                }
                                if (vibrator!!.hasVibrator()){

                                    vibrator!!.vibrate(500L)

                                }


                                var notification: Uri =
                                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                                var r: Ringtone? = RingtoneManager.getRingtone(this, notification)
                                r?.play()



                            }

                            // Its Disposable goes into disposable, so the next activation or
                            // onDestroy can cancel it before it hides the icon.
                            Observable.timer(2, TimeUnit.SECONDS)
                                .compose<Long?>(bindToLifecycle<Long?>())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : Observer<Long?> {
                                    override fun onSubscribe(d: Disposable) {
                                        disposable.add(d)
                                    }

                                    override fun onNext(t: Long) {
                                    }

                                    override fun onError(e: Throwable) {
                                    }

                                    override fun onComplete() {
                                        viewBinding.ivMotionSensorActivate.visibility=View.INVISIBLE
                                    }
                                })
                        }
                    }
                }

            }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the CompositeDisposable, unlike clearing it, also disposes at once any timer
        // added to it later.
        disposable.dispose()
    }





}
