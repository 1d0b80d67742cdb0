/*
 * Hosts a settings page for a scene's constant lux interaction, reading and writing the SigScene
 * owned by the host SceneTypeSettingActivity. refreshIsShow copies the scene's flags, delays,
 * speed and curve values into the switches and seek bars, clamps curve x values to the activity's
 * maximum threshold, and embeds a ConstantSettingFragment chart the first time. Switch listeners
 * write 1 or 0 straight back into the scene, while seek bar changes go to listeners owned by the
 * activity. saveData later copies chart points back into the scene, so refreshIsShow must have run
 * first.
 */
package com.lanlelix.sig.scene.create.typesetting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanlelix.linechart.LineChartPoint
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseFragment
import com.lanlelix.sig.databinding.FragmentConstantInteractionSceneBinding
import no.nordicsemi.android.meshprovisioner.table.SigScene

class ConstantInteractionSceneFragment :
    BaseFragment<FragmentConstantInteractionSceneBinding>() {
    /**
     * Null until the first refreshIsShow creates it; saveData dereferences it with !!, so it needs
     * that call to have happened.
     */
    var mConstantSettingFragment: ConstantSettingFragment? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_constant_interaction_scene
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentConstantInteractionSceneBinding {
        return FragmentConstantInteractionSceneBinding.inflate(inflater, container, false)
    }

    /**
     * Cached from the activity in refreshIsShow; saveData writes the chart values into this same
     * object.
     */
    var sigScene: SigScene? = null

    override fun initCreate() {

        refreshIsShow()
    }

    override fun setListener() {
        // Stores 1 when checked and 0 when unchecked into the activity's scene.
        viewBinding.tsbllConstantInteractionSwitchFullDimRange.setOnCheckedChangeListener { buttonView, isChecked ->
            val allLighting = if (isChecked) 1 else 0
            (activity!! as SceneTypeSettingActivity).mSigScene!!.allLighting = allLighting
        }
        // The lux-on switch gates lux-off: turning it on re-enables the lux-off switch and
        // restores that seek bar's visibility from the stored luxOffEnable, and turning it off
        // forces luxOffEnable to 0, hides the seek bar, unchecks and disables the switch.
        viewBinding.tsllConstantInteractionLuxOn.setOnCheckedChangeListener { buttonView, isChecked ->
            val mLuxOnEnable = if (isChecked) 1 else 0
            (activity!! as SceneTypeSettingActivity).mSigScene!!.luxOnEnable = mLuxOnEnable
            viewBinding.tsbllConstantInteractionSeekLuxOn.visibility =
                if (isChecked) View.VISIBLE else View.GONE
            if (isChecked) {
                viewBinding.tsllConstantInteractionLuxOff.setSwitchEnable(true)
                val isLuxOff =
                    (activity!! as SceneTypeSettingActivity).mSigScene!!.luxOffEnable == 1
                viewBinding.tsbllConstantInteractionSeekLuxOff.visibility =
                    if (isLuxOff) View.VISIBLE else View.GONE
            } else {
                (activity!! as SceneTypeSettingActivity).mSigScene!!.luxOffEnable = 0
                viewBinding.tsbllConstantInteractionSeekLuxOff.visibility = View.GONE
                viewBinding.tsllConstantInteractionLuxOff.setChecked(false)
                viewBinding.tsllConstantInteractionLuxOff.setSwitchEnable(false)
            }
        }
        viewBinding.tsllConstantInteractionLuxOff.setOnCheckedChangeListener { buttonView, isChecked ->
            val mLuxOffEnable = if (isChecked) 1 else 0
            (activity!! as SceneTypeSettingActivity).mSigScene!!.luxOffEnable = mLuxOffEnable
            viewBinding.tsbllConstantInteractionSeekLuxOff.visibility =
                if (isChecked) View.VISIBLE else View.GONE

        }
        // These listeners belong to the activity, so delay and speed values are applied there
        // rather than in this fragment.
        viewBinding.tsbllConstantInteractionSeekLuxOn.setOnTimeTextSeekBarChangeListener((activity!! as SceneTypeSettingActivity).onOnTimeTextSeekBarChangeListener)
        viewBinding.tsbllConstantInteractionSeekLuxOff.setOnTimeTextSeekBarChangeListener((activity!! as SceneTypeSettingActivity).onOffTimeTextSeekBarChangeListener)
        viewBinding.tsbllConstantInteractionSpeed.onSeekBarListener = (activity!! as SceneTypeSettingActivity).onSpeedTextSeekBarChangeListener
    }

    /**
     * Reloads the UI from the scene only while visible.
     */
    override fun onResume() {
        if (!isHidden) {
            refreshIsShow()
        }
        super.onResume()
    }

    /**
     * The lux suffix uses the x of chart point index 2, truncated; for example 350.7 shows as "350
     * lux". It is skipped when the chart has three or fewer points.
     */
    private fun setLuxOnTextTitle() {
        viewBinding.tsbllConstantInteractionSeekLuxOn.setLuxTitleAllString(getString(R.string.HY_ONDelay))
        if (mConstantSettingFragment != null) {
            val mData: List<LineChartPoint> = mConstantSettingFragment!!.getPoint()
            if (mData.size > 2) {
                viewBinding.tsbllConstantInteractionSeekLuxOn.setLuxString(
                    mData[2].x.toInt().toString() + " lux"
                )
            }
        }

    }

    /**
     * Same as the lux-on title but uses chart point index 4, so it needs at least five points.
     */
    private fun setLuxOffTextTitle() {
        viewBinding.tsbllConstantInteractionSeekLuxOff.setLuxTitleAllString(getString(R.string.HY_OFFDelay))
        if (mConstantSettingFragment != null) {
            val mData: List<LineChartPoint> = mConstantSettingFragment!!.getPoint()
            if (mData.size > 4) {
                viewBinding.tsbllConstantInteractionSeekLuxOff.setLuxString(
                    mData[4].x.toInt().toString() + " lux"
                )
            }
        }

    }

    /**
     * Pushes the scene's current state into every control; sigScene is re-read from the activity
     * on each call.
     */
    fun refreshIsShow() {
        sigScene = (activity!! as SceneTypeSettingActivity).mSigScene
        viewBinding.tsllConstantInteractionLuxOn.setChecked(sigScene!!.getLuxOnEnable())
        viewBinding.tsllConstantInteractionLuxOff.setChecked(sigScene!!.getLuxOffEnable())

        viewBinding.tsllConstantInteractionLuxOff.setSwitchEnable(sigScene!!.luxOnEnable == 1)
        viewBinding.tsbllConstantInteractionSeekLuxOn.visibility =
            if ((sigScene!!.getLuxOnEnable() == 1)) View.VISIBLE else View.GONE
        viewBinding.tsbllConstantInteractionSeekLuxOff.visibility =
            if ((sigScene!!.getLuxOffEnable() == 1)) View.VISIBLE else View.GONE
        viewBinding.tsbllConstantInteractionSeekLuxOn.setProgressTime(
            sigScene!!.getOnDelayTimeUnit(),
            sigScene!!.getOnDelayTimeSteps()
        )
        viewBinding.tsbllConstantInteractionSeekLuxOff.setProgressTime(
            sigScene!!.getOffDelayTimeUnit(),
            sigScene!!.getOffDelayTimeSteps()
        )
        viewBinding.tsbllConstantInteractionSwitchFullDimRange.setChecked(sigScene!!.allLighting == 1)
        viewBinding.tsbllConstantInteractionSpeed.setProgress(
            sigScene!!.getSpeedTimeUnit(),
            sigScene!!.getSpeedTimeSteps()
        )
        // toInt truncates, so with a threshold of 1000.5 a curve x of 1200 becomes 1000.
        val maxThreshold: Float = (activity!! as SceneTypeSettingActivity).maxThreshold()
        //将超过最大阈值的值限制为最大阈值
        if (sigScene!!.getCurveX1() > maxThreshold) {
            sigScene!!.setCurveX1(maxThreshold.toInt())
        }
        if (sigScene!!.getCurveX2() > maxThreshold) {
            sigScene!!.setCurveX2(maxThreshold.toInt())
        }
        if (sigScene!!.getLuxOffValue() > maxThreshold) {
            sigScene!!.setLuxOffValue(maxThreshold.toInt())
        }
        if (sigScene!!.getLuxOffValue() > maxThreshold) {
            sigScene!!.setLuxOffValue(maxThreshold.toInt())
        }
        // Builds four points: the two curve points, then the lux-off value at curveY2 height and
        // again at zero.
        val mData: MutableList<LineChartPoint> = mutableListOf(
            LineChartPoint(sigScene!!.getCurveX1().toFloat(), sigScene!!.getCurveY1().toFloat()),
            LineChartPoint(sigScene!!.getCurveX2().toFloat(), sigScene!!.getCurveY2().toFloat()),
            LineChartPoint(
                sigScene!!.getLuxOffValue().toFloat(),
                sigScene!!.getCurveY2().toFloat()
            ),
            LineChartPoint(sigScene!!.getLuxOffValue().toFloat(), 0F)
        )
        // The chart is created once, with a callback that refreshes both lux titles whenever a
        // point changes; later calls only update its xMax and do not pass the rebuilt point list.
        if (mConstantSettingFragment == null) {
            val manager = childFragmentManager
            val transaction = manager.beginTransaction()
            mConstantSettingFragment = ConstantSettingFragment(mData, maxThreshold, 10,
                { point ->
                    setLuxOnTextTitle()
                    setLuxOffTextTitle()
                })
            transaction.replace(R.id.fl_constant_interaction, mConstantSettingFragment!!)
            transaction.commit()
        } else {
            mConstantSettingFragment!!.xMax = maxThreshold
        }
        // With sensorPriority 0 the content shows only when a selected light-sensor item exists
        // with a nonzero elementUnicast; any other priority always shows it.
        if (sigScene!!.sensorPriority == 0) {
            //存在关联灯和传感器
            if (sigScene!!.getSelectLightSensorItemBean() != null) {
                val elementUnicast: Int =
                    sigScene!!.getSelectLightSensorItemBean()!!.elementUnicast
                if (elementUnicast != 0) {
                    viewBinding.llOnConstantInteractionContent.visibility = View.VISIBLE
                    return
                }
            }
            viewBinding.llOnConstantInteractionContent.visibility = View.GONE
        } else {
            viewBinding.llOnConstantInteractionContent.visibility = View.VISIBLE
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    /**
     * Reads chart points 1, 2 and 4, so getPoint must return at least five points; point 1 and 2
     * become the curve and point 4's x becomes the lux-off value, each truncated to Int.
     */
    override fun saveData(): Boolean {
        val mData: List<LineChartPoint> = mConstantSettingFragment!!.getPoint()
        sigScene!!.setCurveX1(mData[1].x.toInt())
        sigScene!!.setCurveY1(mData[1].y.toInt())
        sigScene!!.setCurveX2(mData[2].x.toInt())
        sigScene!!.setCurveY2(mData[2].y.toInt())
        sigScene!!.setLuxOffValue(mData[4].x.toInt())
        return true
    }
}
