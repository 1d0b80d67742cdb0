/*
 * Shows and edits the lux-on and lux-off delays, lux tolerance, speed and all-lighting settings of
 * the scene held by the hosting SceneTypeSettingActivity. Every change is written straight into
 * the activity's mSigScene. refreshIsShow copies that scene into the widgets. On its first call it
 * creates a child NoConstantRhythmSceneFragment in fl_constant_rhythm_curve, and on later calls it
 * refreshes that child with a new maximum lux. Saving is passed on to the child. The host must be
 * a SceneTypeSettingActivity with a non-null mSigScene, or the casts and !! in setListener and
 * refreshIsShow throw.
 */
package com.lanlelix.sig.scene.create.typesetting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lanlelix.linechart.LineChartPoint
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseFragment
import com.lanlelix.sig.databinding.FragmentConstantRhythmSceneBinding
import com.lanlelix.sig.widget.TextSeekBarLL
import com.warkiz.widget.SeekParams

import no.nordicsemi.android.meshprovisioner.table.SigScene
import no.nordicsemi.android.meshprovisioner.table.bean.ThythmPoint

class ConstantRhythmSceneFragment : BaseFragment<FragmentConstantRhythmSceneBinding>() {

    /**
     * Child curve fragment. It is built once by refreshIsShow and reused after that, and saveData
     * depends on it.
     */
    var noConstantRhythmSceneFragment: NoConstantRhythmSceneFragment? = null

    /**
     * Reassigned on every refreshIsShow to the activity's mSigScene object, so an edit made
     * through either reference is seen by both.
     */
    var sigScene: SigScene? = null


    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentConstantRhythmSceneBinding {
        return FragmentConstantRhythmSceneBinding.inflate(inflater, container, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_constant_rhythm_scene
    }

    override fun initCreate() {
        refreshIsShow()
    }

    override fun setListener() {

        // Writes the all-lighting choice into the activity's scene and updates the label next to
        // the switch.
        viewBinding.sbConstantRhythmIsAllLight.setOnCheckedChangeListener(
            SceneTypeSettingActivity.AllLightChangeListener(
                viewBinding.tvConstantRhythmIsAllLight,
                (activity as SceneTypeSettingActivity).mSigScene!!
            )
        )
        // Lux-off depends on lux-on. Turning lux-on off forces luxOffEnable to 0, unchecks and
        // disables the lux-off switch and hides its seek bar. Turning it back on re-enables the
        // switch and restores the seek bar from the stored luxOffEnable.
        viewBinding.tsllConstantRhythmLuxOn.setOnCheckedChangeListener { _, isChecked ->
            viewBinding.tsbllConstantRhythmSeekLuxOn.visibility =
                if (isChecked) View.VISIBLE else View.GONE
            (activity as SceneTypeSettingActivity).mSigScene!!.setLuxOnEnable(if (isChecked) 1 else 0)
            if (isChecked) {
                viewBinding.tsllConstantRhythmLuxOff.setSwitchEnable(true)
                viewBinding.tsbllConstantRhythmSeekLuxOff.visibility =
                    if ((activity as SceneTypeSettingActivity).mSigScene!!.luxOffEnable == 1) View.VISIBLE else View.GONE
            } else {
                (activity as SceneTypeSettingActivity).mSigScene!!.setLuxOffEnable(0)
                viewBinding.tsbllConstantRhythmSeekLuxOff.visibility = View.GONE
                viewBinding.tsllConstantRhythmLuxOff.setChecked(false)
                viewBinding.tsllConstantRhythmLuxOff.setSwitchEnable(false)
            }
        }
        // Only shows or hides the lux-off seek bar and stores 1 or 0. It is reachable only while
        // lux-on has enabled this switch.
        viewBinding.tsllConstantRhythmLuxOff.setOnCheckedChangeListener { _, isChecked ->
            viewBinding.tsbllConstantRhythmSeekLuxOff.visibility =
                if (isChecked) View.VISIBLE else View.GONE
            (activity as SceneTypeSettingActivity).mSigScene!!.setLuxOffEnable(if (isChecked) 1 else 0)
        }

        // Both delay seek bars report to listeners owned by the activity, so this fragment does
        // not store delay values itself.
        viewBinding.tsbllConstantRhythmSeekLuxOn.setOnTimeTextSeekBarChangeListener((activity as SceneTypeSettingActivity).onOnTimeTextSeekBarChangeListener)

        viewBinding.tsbllConstantRhythmSeekLuxOff.setOnTimeTextSeekBarChangeListener((activity as SceneTypeSettingActivity).onOffTimeTextSeekBarChangeListener)
        viewBinding.tsbllConstantRhythmLuxTolerance.setOnTextSeekBarChangeListener(object :
            TextSeekBarLL.OnTextSeekBarChangeListener {
            // Tolerance is stored only when the touch ends, and the progress is truncated: 12.7
            // becomes 12. The seeking callbacks do nothing.
            override fun onStopTrackingTouch(textSeekBarLL: TextSeekBarLL) {
                (activity as SceneTypeSettingActivity).mSigScene!!.deltaLux =
                    textSeekBarLL.progress.toInt()
            }

            override fun onSeeking(seekParams: SeekParams) {

            }

            override fun onSeekingInterval(seekParams: SeekParams) {

            }

        })
        viewBinding.tsbllConstantRhythmSpeed.onSeekBarListener = (activity as SceneTypeSettingActivity).onSpeedTextSeekBarChangeListener
    }

    /**
     * Returns false when the child fragment has not been created yet.
     */
    override fun saveData(): Boolean {
        return noConstantRhythmSceneFragment?.saveData() ?: false
    }


    /**
     * Truncates each chart coordinate, so (3.9, 120.4) becomes (3, 120). Null or empty input gives
     * null, not an empty list.
     */
    private fun linePointTothythmPoint(lineList: List<LineChartPoint>?): List<ThythmPoint>? {
        val lineThythmList = mutableListOf<ThythmPoint>()
        lineList?.forEach {
            val thythmPoint =
                ThythmPoint(it.x.toInt(), it.y.toInt())
            lineThythmList.add(thythmPoint)
        }
        return lineThythmList.ifEmpty { null }
    }

    /**
     * Refreshes the widgets from the scene only while the fragment is visible.
     */
    override fun onResume() {
        if (!isHidden) {
            refreshIsShow()
        }
        super.onResume()

    }

    /**
     * Public, so that the host can resync the widgets after mSigScene changes.
     */
    fun refreshIsShow() {
        this.sigScene = (activity as SceneTypeSettingActivity).mSigScene
        val sigScene = this.sigScene!!

        // Scene type 9 hides llConstantContent. Nothing in this method sets it back to visible.
        if (sigScene.sceneType == 9) {
            viewBinding.llConstantContent.visibility = View.GONE

        }

        viewBinding.tsllConstantRhythmLuxOn.setChecked(sigScene.luxOnEnable)

        viewBinding.tsllConstantRhythmLuxOff.setChecked(sigScene.luxOffEnable)
        // The lux-off switch is enabled only when lux-on is 1, the same rule the lux-on listener
        // applies.
        viewBinding.tsllConstantRhythmLuxOff.setSwitchEnable(sigScene.luxOnEnable == 1)
        viewBinding.tsbllConstantRhythmSeekLuxOn.visibility =
            if (sigScene.luxOnEnable == 1) View.VISIBLE else View.GONE
        viewBinding.tsbllConstantRhythmSeekLuxOff.visibility =
            if (sigScene.luxOffEnable == 1) View.VISIBLE else View.GONE
        viewBinding.tsbllConstantRhythmSeekLuxOn.setProgressTime(
            sigScene.onDelayTimeUnit, sigScene.onDelayTimeSteps)
        viewBinding.tsbllConstantRhythmSeekLuxOn.setLuxTitleAllString(getString(R.string.HY_ONDelay))
        viewBinding.tsbllConstantRhythmSeekLuxOn.setLuxString(getString(R.string.HY_TargetLuxLevel))
        viewBinding.tsbllConstantRhythmSeekLuxOff.setProgressTime(
            sigScene.offDelayTimeUnit,
            sigScene.offDelayTimeSteps
        )
        viewBinding.tsbllConstantRhythmSeekLuxOff.setLuxTitleAllString(getString(R.string.HY_OFFDelay))
        viewBinding.tsbllConstantRhythmSeekLuxOff.setLuxString(getString(R.string.HY_TargetLuxLevel))
        viewBinding.sbConstantRhythmIsAllLight.isChecked = sigScene.allLighting == 1
        // The label is chosen from the switch state set on the line above.
        viewBinding.tvConstantRhythmIsAllLight.text =
            getString(if (viewBinding.sbConstantRhythmIsAllLight.isChecked) R.string.HY_MaxDimOfDevice else R.string.HY_MaxdimOfSceneSet)
        viewBinding.tsbllConstantRhythmLuxTolerance.setProgress(sigScene.deltaLux)
        viewBinding.tsbllConstantRhythmSpeed.setProgress(
            sigScene.speedTimeUnit, sigScene.speedTimeSteps
        )
        //1在场景里面，所以不用判断sensor id
        if (sigScene.sensorPriority == 0) {
            // With sensor priority 0, the content is shown only when a light sensor is selected
            // and its elementUnicast is non-zero. Any other priority always shows it.
            if (sigScene.selectLightSensorItemBean == null) {
                viewBinding.llConstantRhythmSceneContent.visibility = View.GONE
            } else {
                if (sigScene.selectLightSensorItemBean!!.elementUnicast != 0) {
                    viewBinding.llConstantRhythmSceneContent.visibility = View.VISIBLE
                } else {
                    viewBinding.llConstantRhythmSceneContent.visibility = View.GONE
                }
            }

        } else {
            viewBinding.llConstantRhythmSceneContent.visibility = View.VISIBLE
        }

        // On the first call the child gets the scene and xMaxLux, which is maxThreshold truncated
        // to Int. replace swaps out whatever is in the container. commit runs asynchronously.
        if (noConstantRhythmSceneFragment == null) {
            noConstantRhythmSceneFragment =
                NoConstantRhythmSceneFragment(
                    sigScene,
                    xMaxLux = (requireActivity() as SceneTypeSettingActivity).maxThreshold().toInt()

                )
            val beginTransaction = childFragmentManager.beginTransaction()
            beginTransaction.replace(R.id.fl_constant_rhythm_curve, noConstantRhythmSceneFragment!!)
            beginTransaction.commit()

        } else {
            // xMaxLux is updated before refreshUi so that the child redraws with the current
            // threshold.
            noConstantRhythmSceneFragment!!.xMaxLux = (activity as SceneTypeSettingActivity).maxThreshold().toInt()
            noConstantRhythmSceneFragment!!.refreshUi()
        }

    }

    /**
     * Only calls super. Showing the fragment again does not trigger refreshIsShow here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

    }
}
