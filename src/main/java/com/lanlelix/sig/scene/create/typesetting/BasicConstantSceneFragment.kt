/*
 * Edits the constant-lux settings of the scene held in SceneTypeSettingActivity.mSigScene, which
 * this fragment reads and writes directly rather than keeping its own copy. refreshIsShow copies
 * the scene into the widgets and caches it in sigScene. The switch and seek-bar listeners push
 * each user change straight back into the activity's scene. The lux target and its tolerance
 * percentage are coupled: when lux-off is enabled, moving either bar clamps the other so that lux
 * plus tolerance stays below the activity's maxThreshold() minus one. Delay and speed bars are
 * wired to listeners owned by the activity.
 */
package com.lanlelix.sig.scene.create.typesetting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseFragment
import com.lanlelix.sig.databinding.FragmentBasicConstantSceneBinding
import com.lanlelix.sig.widget.TextSeekBarLL
import com.warkiz.widget.SeekParams
import no.nordicsemi.android.meshprovisioner.table.SigScene

/**
 * 功能:  基本型 - 常数型
 */
class BasicConstantSceneFragment : BaseFragment<FragmentBasicConstantSceneBinding>() {
    /**
     * Assigned only by refreshIsShow; maxThresholdLux reads it, so calling that before the first
     * refresh throws the lateinit access exception.
     */
    private lateinit var sigScene: SigScene

    override fun getLayoutId(): Int {
        return R.layout.fragment_basic_constant_scene
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?)
            : FragmentBasicConstantSceneBinding {
        return FragmentBasicConstantSceneBinding.inflate(inflater, container, false)
    }

    override fun initCreate() {
        refreshIsShow()
    }

    /**
     * Returns the upper limit for the constant lux bar. With lux-off disabled it is one of two
     * fixed global thresholds, chosen by sensorPriority: zero picks THRESHOLD_LUX_2 and anything
     * else picks THRESHOLD_LUX_1. With lux-off enabled it is derived from the activity's
     * maxThreshold().
     */
    private fun maxThresholdLux(): Int {
        val maxThreshold = (activity as SceneTypeSettingActivity).maxThreshold()
        if (sigScene.sensorPriority == 0) {
            if ((activity as SceneTypeSettingActivity).mSigScene!!.luxOffEnable != 1) {
                return AppGlobalData.THRESHOLD_LUX_2
            }
        } else {
            if ((activity as SceneTypeSettingActivity).mSigScene!!.luxOffEnable != 1) {
                return AppGlobalData.THRESHOLD_LUX_1
            }
        }
        // Reached only when luxOffEnable is 1. Example: a maxThreshold of 1000 gives 1000 / 1.01 =
        // 990.09, truncated to 990, minus one is 989. At 1% tolerance the band's top is then 989 +
        // 9 = 998, under 999.
        return (maxThreshold / 1.01).toInt() - 1 // 在上近阈值之下
    }

    /**
     * Applies the limit first, then re-applies the stored scene lux to the bar.
     */
    private fun setConstantLux() {
        val max = maxThresholdLux() * 1.0f
        viewBinding.tsbllBasicConstantLux.max = max
        viewBinding.tsbllBasicConstantLux.setProgress(sigScene.lux.toFloat())
    }

    /**
     * 计算滑动百分比顶部文字显示
     */
    private fun setTolerance() {
        // The band is lux minus and plus lux × tolerance%, with the offset truncated to whole lux;
        // for example, 500 lux at 10% gives 450~550.
        val progress = viewBinding.tsbllBasicConstantLux.progress
        var min =
            progress - (progress * viewBinding.tsbllBasicConstantLuxTolerance.progress * 0.01).toInt()
        var max =
            progress + (progress * viewBinding.tsbllBasicConstantLuxTolerance.progress * 0.01).toInt()
        // The ceiling check applies only when lux-off is enabled.
        if ((activity as SceneTypeSettingActivity).mSigScene!!.luxOffEnable == 1) {
            val maxThreshold = (activity as SceneTypeSettingActivity).maxThreshold()
            if (max > maxThreshold - 1) { // 超出最大阈值
                // Lowers the tolerance so that lux × (1 + t/100) meets maxThreshold - 1. Example:
                // with maxThreshold 600, lux 500 and tolerance 20, the top of 600 exceeds 599, so
                // the tolerance becomes 100 × (599 / 500 - 1), about 19.8.
                viewBinding.tsbllBasicConstantLuxTolerance.setProgress(
                    100 * ((maxThreshold - 1) / progress - 1))
                val progressNew = viewBinding.tsbllBasicConstantLux.progress
                // The bounds are rebuilt from the tolerance the bar reports after setProgress, so
                // the label follows whatever value the bar actually kept.
                min =
                    progressNew - (progress * viewBinding.tsbllBasicConstantLuxTolerance.progress * 0.01).toInt()
                max =
                    progressNew + (progress * viewBinding.tsbllBasicConstantLuxTolerance.progress * 0.01).toInt()
            }
        }
        // Only the widgets change on this path; the scene's deltaLux is left as it is.
        viewBinding.tsbllBasicConstantLuxTolerance.setContentUnitText("% ($min~$max lux)")
    }

    /**
     * The lux-on title shows lux × (100 - tolerance) / 100; for example, 500 lux at 10% shows
     * 450lux. It reads both bars, so they must already hold their values.
     */
    private fun setLuxOnTextTitle() {
        val on =
            (viewBinding.tsbllBasicConstantLux.progress * ((100 - viewBinding.tsbllBasicConstantLuxTolerance.progress) / 100f)).toInt()
        viewBinding.tsbllBasicConstantSeekLuxOn.setLuxTitleAllString(getString(R.string.HY_ONDelay))
        viewBinding.tsbllBasicConstantSeekLuxOn.setLuxString("${on}lux")
    }


    /**
     * Lux-off counterpart, using lux × (100 + tolerance) / 100; for example, 500 lux at 10% shows
     * 550lux.
     */
    private fun setLuxOffTextTitle() {
        val off =
            (viewBinding.tsbllBasicConstantLux.progress * ((100 + viewBinding.tsbllBasicConstantLuxTolerance.progress) / 100f)).toInt()
        viewBinding.tsbllBasicConstantSeekLuxOff.setLuxTitleAllString(getString(R.string.HY_OFFDelay))
        viewBinding.tsbllBasicConstantSeekLuxOff.setLuxString("${off}lux")
    }

    override fun setListener() {
        // Each switch stores 1 or 0 into the activity's scene at once; this fragment has no
        // separate save step.
        viewBinding.tsbllBasicConstantSwitchFullDimRange.setOnCheckedChangeListener { switchButton, isChecked ->
            (activity as SceneTypeSettingActivity).mSigScene!!.allLighting = if (isChecked) 1 else 0
        }

        // Lux-off depends on lux-on. Turning lux-on off also unchecks and disables the lux-off
        // switch, hides its delay bar and clears luxOffEnable.
        viewBinding.tsllBasicConstantLuxOn.setOnCheckedChangeListener { view, isChecked ->
            (activity as SceneTypeSettingActivity).mSigScene!!.luxOnEnable = if (isChecked) 1 else 0
            viewBinding.llBasicConstantLuxOn.visibility = if (isChecked) View.VISIBLE else View.GONE
            if (!isChecked){
                viewBinding.tsllBasicConstantLuxOff.setChecked(false)
                viewBinding.tsllBasicConstantLuxOff.setSwitchEnable(false)
                viewBinding.tsbllBasicConstantSeekLuxOff.visibility=View.GONE
                (activity as SceneTypeSettingActivity).mSigScene!!.luxOffEnable=0
            }else{
                // Turning lux-on back on re-enables the lux-off switch. The off bar returns only
                // if the scene still has luxOffEnable set, which is not the case after lux-on was
                // switched off here, because that cleared it.
                viewBinding.tsllBasicConstantLuxOff.setSwitchEnable(true)
                viewBinding.tsbllBasicConstantSeekLuxOff.visibility=if ((activity as SceneTypeSettingActivity).mSigScene!!.luxOffEnable==1) View.VISIBLE else View.GONE
            }
        }

        viewBinding.tsllBasicConstantLuxOff.setOnCheckedChangeListener { view, isChecked ->
            viewBinding.tsbllBasicConstantSeekLuxOff.visibility =
                if (isChecked) View.VISIBLE else View.GONE
            (activity as SceneTypeSettingActivity).mSigScene!!.luxOffEnable = if (isChecked) 1 else 0
        }
        // While the lux bar is dragged, the tolerance may be cut to keep the band under the
        // ceiling. That cut is written to deltaLux immediately, while lux itself is stored only
        // when the touch ends.
        viewBinding.tsbllBasicConstantLux.setOnTextSeekBarChangeListener(object :
            TextSeekBarLL.OnTextSeekBarChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                val progress = viewBinding.tsbllBasicConstantLux.progress
                var min =
                    progress - (progress * viewBinding.tsbllBasicConstantLuxTolerance.progress * 0.01).toInt()
                var max =
                    progress + (progress * viewBinding.tsbllBasicConstantLuxTolerance.progress * 0.01).toInt()
                if ((activity as SceneTypeSettingActivity).mSigScene!!.luxOffEnable == 1) {
                    val maxThreshold = (activity as SceneTypeSettingActivity).maxThreshold()
                    if (max > maxThreshold - 1) { // 超出最大阈值
                        viewBinding.tsbllBasicConstantLuxTolerance.setProgress(
                            100 * ((maxThreshold - 1) / progress - 1))
                        (activity as SceneTypeSettingActivity).mSigScene!!.deltaLux =
                            viewBinding.tsbllBasicConstantLuxTolerance.progress.toInt()
                        // These bounds reuse the progress read before the clamp; the clamp moves
                        // only the tolerance bar, not the lux bar.
                        min =
                            progress - (progress * viewBinding.tsbllBasicConstantLuxTolerance.progress * 0.01).toInt()
                        max =
                            progress + (progress * viewBinding.tsbllBasicConstantLuxTolerance.progress * 0.01).toInt()
                    }
                }
                viewBinding.tsbllBasicConstantLuxTolerance.setContentUnitText("% ($min~$max lux)")
                setLuxOnTextTitle()
                setLuxOffTextTitle()
            }

            override fun onStopTrackingTouch(textSeekBarLL: TextSeekBarLL) {
                (activity as SceneTypeSettingActivity).mSigScene!!.lux =
                    textSeekBarLL.progress.toInt()
            }

            override fun onSeekingInterval(progress: SeekParams) {}
        })

        // Dragging the tolerance bar works the other way round from the lux bar: when the band
        // would pass the ceiling, the lux bar is moved down and the percentage is kept.
        viewBinding.tsbllBasicConstantLuxTolerance.setOnTextSeekBarChangeListener(object :
                TextSeekBarLL.OnTextSeekBarChangeListener {
                override fun onSeeking(progress: SeekParams) {
                    val percent = progress.progress
                    val constantValue = viewBinding.tsbllBasicConstantLux.progress
                    val lux = (constantValue * percent * 0.01).toInt()
                    var min = constantValue - lux
                    var max = constantValue + lux
                    if ((activity as SceneTypeSettingActivity).mSigScene!!.luxOffEnable == 1) {
                        val maxThreshold = (activity as SceneTypeSettingActivity).maxThreshold()
                        if (max > maxThreshold - 1) { // 超出最大阈值
                            // Solves lux × (1 + percent/100) = maxThreshold - 1 for lux and
                            // truncates. Example: maxThreshold 600 at 20% gives 599 / 1.2 =
                            // 499.17, so lux becomes 499 and is stored in the scene at once. If
                            // the bar keeps 499, the band is 499 ± 99, which is 400~598.
                            viewBinding.tsbllBasicConstantLux.setProgress(
                                ((maxThreshold - 1) / (1 + percent * 0.01)).toInt().toFloat())
                            val constantValueNew = viewBinding.tsbllBasicConstantLux.progress
                            (activity as SceneTypeSettingActivity).mSigScene!!.lux =
                                constantValueNew.toInt()
                            val luxNew = (constantValueNew * percent * 0.01).toInt()
                            min = constantValueNew - luxNew
                            max = constantValueNew + luxNew
                        }
                    }
                    viewBinding.tsbllBasicConstantLuxTolerance.setContentUnitText("% ($min~$max lux)")
                    setLuxOnTextTitle()
                    setLuxOffTextTitle()
                }

                override fun onSeekingInterval(progress: SeekParams) {}
                // The tolerance is committed to deltaLux only on release, whereas the clamp above
                // can store lux earlier, during the drag.
                override fun onStopTrackingTouch(textSeekBarLL: TextSeekBarLL) {
                    (activity as SceneTypeSettingActivity).mSigScene!!.deltaLux =
                        textSeekBarLL.progress.toInt()
                }
            })

        // Delay and speed changes are handled by listeners the activity owns; this fragment only
        // attaches them.
        viewBinding.tsbllBasicConstantSeekLuxOn.setOnTimeTextSeekBarChangeListener((activity as SceneTypeSettingActivity).onOnTimeTextSeekBarChangeListener)
        viewBinding.tsbllBasicConstantSeekLuxOff.setOnTimeTextSeekBarChangeListener((activity as SceneTypeSettingActivity).onOffTimeTextSeekBarChangeListener)
        viewBinding.tsbllBasicConstantSpeed.onSeekBarListener = (activity as SceneTypeSettingActivity).onSpeedTextSeekBarChangeListener
    }


    /**
     * Reloads from the activity's scene on every resume, unless the fragment is hidden.
     */
    override fun onResume() {
        if (!isHidden) {
            refreshIsShow()
        }
        super.onResume()
    }

    /**
     * Loads every widget from the activity's scene and assigns sigScene, which maxThresholdLux
     * needs. The !! throws if the activity has no scene yet.
     */
    fun refreshIsShow() {
        sigScene = (activity as SceneTypeSettingActivity).mSigScene!!
        // With sensor priority 0, the settings are shown only when a light sensor is selected and
        // has a nonzero element unicast. Any other priority always shows them.
        if (sigScene.sensorPriority == 0) {
            if (sigScene.selectLightSensorItemBean != null) {
                if (sigScene.selectLightSensorItemBean!!.elementUnicast != 0) {//有地址
                    viewBinding.llOnBasicConstantContent.visibility = View.VISIBLE
                } else {//无设置地址
                    viewBinding.llOnBasicConstantContent.visibility = View.GONE
                }
            } else {//无设置传感器
                viewBinding.llOnBasicConstantContent.visibility = View.GONE
            }
        } else {
            viewBinding.llOnBasicConstantContent.visibility = View.VISIBLE
        }

        viewBinding.tsllBasicConstantLuxOn.setChecked(sigScene.luxOnEnable)
        viewBinding.tsllBasicConstantLuxOff.setChecked(sigScene.luxOffEnable)
        viewBinding.tsllBasicConstantLuxOff.setSwitchEnable(sigScene.luxOnEnable == 1)
        viewBinding.llBasicConstantLuxOn.visibility =
            if (sigScene.luxOnEnable == 1) View.VISIBLE else View.GONE
        viewBinding.tsbllBasicConstantSeekLuxOff.visibility =
            if (sigScene.luxOffEnable == 1) View.VISIBLE else View.GONE
        viewBinding.tsbllBasicConstantSeekLuxOn.setProgressTime(
            sigScene.onDelayTimeUnit,
            sigScene.onDelayTimeSteps
        )
        viewBinding.tsbllBasicConstantSeekLuxOff.setProgressTime(
            sigScene.offDelayTimeUnit,
            sigScene.offDelayTimeSteps
        )
        viewBinding.tsbllBasicConstantSwitchFullDimRange.setChecked(sigScene.allLighting == 1)
        val lux = sigScene.lux
        viewBinding.tsbllBasicConstantLux.setProgress(lux.toFloat())
        viewBinding.tsbllBasicConstantLuxTolerance.setProgress(sigScene.deltaLux.toFloat())
        val luxTolerance = (sigScene.deltaLux * sigScene.lux * 0.01).toInt()
        // First tolerance label, built from the stored values; for example, lux 500 and deltaLux
        // 10 give 450~550. setTolerance rewrites it at the end, once the bar limit is known.
        viewBinding.tsbllBasicConstantLuxTolerance.setContentUnitText("% (${(viewBinding.tsbllBasicConstantLux.progress - luxTolerance).toInt()}~${(viewBinding.tsbllBasicConstantLux.progress + luxTolerance).toInt()}" + " lux)")
        viewBinding.tsbllBasicConstantSpeed.setProgress(
            sigScene.speedTimeUnit,
            sigScene.speedTimeSteps
        )
        setLuxOnTextTitle()
        setLuxOffTextTitle()
        // setConstantLux runs after the titles, so the titles are computed before the new bar
        // limit is applied. setTolerance then applies the ceiling clamp to the final bar values.
        setConstantLux()
        setTolerance()
    }

    /**
     * Adds nothing beyond the base behaviour; a change in visibility does not trigger a refresh
     * here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }
}
