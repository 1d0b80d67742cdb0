/*
 * A bottom sheet where the user picks two durations, an animation time and a fade time, each on
 * hour, minute and second wheels. The starting values in seconds are split into wheel indices by
 * getWheelViewValue. The animation hour wheel has an extra "∞" entry at index 18. On Done,
 * getTimeToSecond turns each wheel triple back into seconds, both totals go to the listener, and
 * the sheet closes. The wheel selection listeners hold the animation minute and second wheels at 0
 * while "∞" is selected.
 */
package com.lanlelix.sig.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanlelix.sig.R
import com.lanlelix.sig.databinding.DialogAnimationTimeWheelViewBinding

class AnimationTimeWheelViewDialog(
    var activity: Activity,
    var mTime: Int,
    var mFadeTime: Int,
    var listener: AnimationTimeSelectorListener
) : BottomSheetDialog(activity, R.style.BottomSheetDialogTheme) {
    /**
     * Set in onCreate. init and the wheel listeners read it, so neither may run before onCreate.
     */
    private lateinit var viewBinding: DialogAnimationTimeWheelViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = DialogAnimationTimeWheelViewBinding.inflate(LayoutInflater.from(context))
        setContentView(viewBinding.root)
        val v = viewBinding.root

        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        v.layoutParams = params
        setContentView(v)
        // The sheet's behavior is looked up from the content's parent only once the dialog is
        // shown. Turning off dragging stops vertical swipes on the wheels from moving the sheet.
        setOnShowListener {
            val behavior = BottomSheetBehavior.from<View>(
                v.parent as View
            )
            behavior.setDraggable(false)
        }

        init()
    }

    interface AnimationTimeSelectorListener {
        fun onSelectedTimeWheelView(time: Int, fadeTime: Int)
    }

    /**
     * Unit 0 gives whole hours, 1 the minutes left within the hour, 2 the seconds left within the
     * minute; any other unit gives 0. For example, 3725 gives 1, 2 and 5.
     */
    fun getWheelViewValue(timeSecond: Int, unit: Int): Int {
        return when (unit) {
            0 -> {
                timeSecond / 3600
            }
            1 -> {
                (timeSecond % 3600) / 60
            }
            2 -> {
                timeSecond % 60
            }
            else -> 0
        }
    }

    fun init() {
        val hours = arrayListOf<String>()
        // Labels start at 0, so each wheel index equals the value it shows; this holds for the
        // minute and second lists too.
        for (hour in 0 until 18) {
            hours.add("$hour h")
        }

        val mins = arrayListOf<String>()
        val seconds = arrayListOf<String>()

        for (i in 0 until 60) {
            mins.add("$i min")
            seconds.add("$i s")
        }

        initWheelView(viewBinding.wheelAnimationFadeTimeHour, hours, getWheelViewValue(mFadeTime, 0))
        initWheelView(viewBinding.wheelAnimationFadeTimeMin, mins, getWheelViewValue(mFadeTime, 1))
        initWheelView(viewBinding.wheelAnimationFadeTimeSecond, seconds, getWheelViewValue(mFadeTime, 2))

        val secondHours = arrayListOf<String>()
        // A copy, so the fade hour wheel gets no "∞" entry. Here "∞" sits at index 18, right after
        // "17 h".
        secondHours.addAll(hours)
        secondHours.add("∞")
        // An mTime of 65535 preselects the "∞" entry, with minutes and seconds at 0.
        initWheelView(viewBinding.wheelAnimationTimeHour, secondHours, if (mTime != 65535) getWheelViewValue(mTime, 0) else 18)
        initWheelView(viewBinding.wheelAnimationTimeMin, mins, if (mTime != 65535) getWheelViewValue(mTime, 1) else 0)
        initWheelView(viewBinding.wheelAnimationTimeSecond, seconds, if (mTime != 65535) getWheelViewValue(mTime, 2) else 0)

        // The wheels' current indices are read only at this point, so nothing is reported until
        // Done is pressed.
        viewBinding.tvAnimationTimeSelectorDone.setOnClickListener {
            listener?.onSelectedTimeWheelView(
                getTimeToSecond(
                    viewBinding.wheelAnimationTimeHour.currentItem,
                    viewBinding.wheelAnimationTimeMin.currentItem,
                    viewBinding.wheelAnimationTimeSecond.currentItem),
                getTimeToSecond(
                    viewBinding.wheelAnimationFadeTimeHour.currentItem,
                    viewBinding.wheelAnimationFadeTimeMin.currentItem,
                    viewBinding.wheelAnimationFadeTimeSecond.currentItem)
            )
            dismiss()
        }
    }

    // An hour index of 18 or more is the "∞" entry, reported as 65535
    fun getTimeToSecond(h: Int, m: Int, s: Int): Int {
        if (h >= 18) {
            return 65535
        }

        // For example, h=1, m=2, s=5 gives 3600 + 120 + 5 = 3725.
        var rtn = 0
        rtn += (3600 * h)
        rtn += (60 * m)
        rtn += s

        return rtn
    }

    /**
     * defaultItem is a list index, which matches the shown value for the lists built in init.
     */
    fun initWheelView(wheelView: WheelView, data: List<String>, defaultItem: Int = 0) {
        wheelView.isCyclic = false
        wheelView.adapter = ArrayWheelAdapter(data)
        wheelView.setLineSpacingMultiplier(1.2f)
        wheelView.currentItem = defaultItem

        // One listener is attached to each of the six wheels. Only the animation hour wheel holds
        // "∞", so this branch fires only when that wheel lands on it.
        wheelView.setOnItemSelectedListener { index ->
            if (data[index] == "∞") {
                viewBinding.wheelAnimationTimeMin.currentItem = 0
                viewBinding.wheelAnimationTimeSecond.currentItem = 0
            }
            else {
                // Moving the animation minute or second wheel while the hour shows "∞" snaps both
                // back to 0. The fade wheels have other ids and are never reset.
                if (wheelView.id == R.id.wheel_animation_time_min ||
                    wheelView.id == R.id.wheel_animation_time_second
                ) {
                    if (viewBinding.wheelAnimationTimeHour.currentItem == 18) {
                        viewBinding.wheelAnimationTimeMin.currentItem = 0
                        viewBinding.wheelAnimationTimeSecond.currentItem = 0
                    }
                }
            }
        }
    }
}
