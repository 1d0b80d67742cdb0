/*
 * Lets the user edit a scene's lux on/off thresholds and on/off delay times, using switch rows and
 * text seek bars. The scene is the SceneTypeSettingActivity's mSigScene. initCreate copies that
 * scene's values into the widgets, and the listeners from setListener write each change straight
 * back into the same shared object. The min and max lux sliders are kept at least 50 apart. Each
 * release rebuilds the "(Lux ON + n)" gap label and the lux text shown on both delay bars. Every
 * access casts the host and uses !!, so the fragment needs a SceneTypeSettingActivity with a
 * non-null mSigScene.
 */
package com.lanlelix.sig.scene.create.typesetting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseFragment
import com.lanlelix.sig.databinding.FragmentOnOffSceneBinding
import com.lanlelix.sig.widget.TextSeekBarLL
import com.warkiz.widget.SeekParams
import no.nordicsemi.android.meshprovisioner.table.SigScene

class OnOffSceneFragment : BaseFragment<FragmentOnOffSceneBinding>() {
    /**
     * Set in initCreate; the listeners read the activity's mSigScene directly instead of this
     * field.
     */
    var sigScene: SigScene? = null


    override fun getLayoutId(): Int {
        return R.layout.fragment_on_off_scene
    }

    override fun createViewBinding(layoutInflater: LayoutInflater, container: ViewGroup?): FragmentOnOffSceneBinding {
        return FragmentOnOffSceneBinding.inflate(layoutInflater, container, false)
    }


    /**
     * Upper lux bound comes from the host activity, so both slider ranges follow it.
     */
    private fun maxThresholdLux() : Float {
        return  (activity as SceneTypeSettingActivity).maxThreshold()
    }

    override fun initCreate() {
        sigScene = (activity as SceneTypeSettingActivity).mSigScene
        // initCreate can run again from refreshIsShow, so every widget is set from the scene here,
        // not only on first creation.
        viewBinding.tsllOnOffLuxOn.setChecked(sigScene!!.luxOnEnable)
        viewBinding.tsllOnOffLuxOff.setChecked(sigScene!!.luxOffEnable)
        // The off switch is usable only while lux-on is enabled, the same rule the on-switch
        // listener enforces.
        viewBinding.tsllOnOffLuxOff.setSwitchEnable(sigScene!!.luxOnEnable == 1)
        // For example, a threshold of 1000 gives the min slider a range up to 900 and the max
        // slider up to 1000.
        viewBinding.tsbllOnOffSceneLuxMin.max = maxThresholdLux() - 100
        viewBinding.tsbllOnOffSceneLuxMax.max = maxThresholdLux()
        viewBinding.tsbllOnOffSceneLuxMin.setProgress(sigScene!!.luxMin.toFloat())
        viewBinding.tsbllOnOffSceneOnDelay.setLuxTitleAllString(getString(R.string.HY_ONDelay))
        // This runs after the min progress is restored, so the on-delay bar gets the current min
        // text.
        viewBinding.tsbllOnOffSceneOnDelay.setLuxString(viewBinding.tsbllOnOffSceneLuxMin.contentStr)
        viewBinding.tsbllOnOffSceneLuxMax.setProgress(sigScene!!.luxMax.toFloat())
        viewBinding.tsbllOnOffSceneOnDelay.setProgressTime(sigScene!!.onDelayTimeUnit, sigScene!!.onDelayTimeSteps)
        viewBinding.tsbllOnOffSceneOffDelay.setProgressTime(sigScene!!.offDelayTimeUnit, sigScene!!.offDelayTimeSteps)
        // For example, luxMin 200 and luxMax 350 give "(Lux ON + 150)".
        val nowXLuxStr = "(Lux ON + " + (viewBinding.tsbllOnOffSceneLuxMax.progress - viewBinding.tsbllOnOffSceneLuxMin.progress).toInt() + ")"
        viewBinding.tsbllOnOffSceneLuxMax.setContentUnitText(nowXLuxStr)
        viewBinding.tsbllOnOffSceneOffDelay.setLuxTitleAllString(getString(R.string.HY_OFFDelay))
        // Any copy of the gap label is removed from the max slider's content text before it goes
        // to the off-delay bar.
        viewBinding.tsbllOnOffSceneOffDelay.setLuxString(viewBinding.tsbllOnOffSceneLuxMax.contentStr.replace(nowXLuxStr, ""))
        viewBinding.llOnOffLuxOn.visibility = if (sigScene!!.luxOnEnable == 1) View.VISIBLE else View.GONE
        viewBinding.llOnOffLuxOff.visibility = if (sigScene!!.luxOffEnable == 1) View.VISIBLE else View.GONE
    }

    override fun setListener() {
        // Turning lux-on off also unchecks, disables and hides the off row and clears
        // luxOffEnable. This way luxOffEnable is not left at 1 while luxOnEnable is 0.
        viewBinding.tsllOnOffLuxOn.setOnCheckedChangeListener { _, isChecked ->
            viewBinding.llOnOffLuxOn.visibility = if (isChecked) View.VISIBLE else View.GONE
            (activity as SceneTypeSettingActivity).mSigScene!!.luxOnEnable = if (isChecked) 1 else 0
            if (!isChecked) {
                viewBinding.tsllOnOffLuxOff.setChecked(false)
                viewBinding.tsllOnOffLuxOff.setSwitchEnable(false)
                viewBinding.llOnOffLuxOff.visibility = View.GONE
                (activity as SceneTypeSettingActivity).mSigScene!!.luxOffEnable = 0
            } else {
                viewBinding.tsllOnOffLuxOff.setSwitchEnable(true)
                // After re-enabling, the off row's visibility follows the stored luxOffEnable,
                // which is 0 if lux-on was turned off earlier.
                viewBinding.llOnOffLuxOff.visibility = if ((activity as SceneTypeSettingActivity).mSigScene!!.luxOffEnable == 1) View.VISIBLE else View.GONE
            }
        }
        // This switch only toggles its own row and flag.
        viewBinding.tsllOnOffLuxOff.setOnCheckedChangeListener { _, isChecked ->
            viewBinding.llOnOffLuxOff.visibility = if (isChecked) View.VISIBLE else View.GONE
            (activity as SceneTypeSettingActivity).mSigScene!!.luxOffEnable = if (isChecked) 1 else 0
        }
        viewBinding.tsbllOnOffSceneLuxMax.setOnTextSeekBarChangeListener(onTextSeekBarChangeListener)
        viewBinding.tsbllOnOffSceneLuxMin.setOnTextSeekBarChangeListener(onTextSeekBarChangeListener)
        // Delay changes are handled by the activity's listeners, not by this fragment.
        viewBinding.tsbllOnOffSceneOnDelay.setOnTimeTextSeekBarChangeListener((activity as SceneTypeSettingActivity).onOnTimeTextSeekBarChangeListener)
        viewBinding.tsbllOnOffSceneOffDelay.setOnTimeTextSeekBarChangeListener((activity as SceneTypeSettingActivity).onOffTimeTextSeekBarChangeListener)
    }


    /**
     * One listener serves both lux sliders and tells them apart by view id. Only
     * onStopTrackingTouch acts, so the scene changes when a slider is released, not while it is
     * dragged.
     */
    private val onTextSeekBarChangeListener: TextSeekBarLL.OnTextSeekBarChangeListener = object : TextSeekBarLL.OnTextSeekBarChangeListener {
        override fun onSeeking(seekParams: SeekParams) {}

        override fun onSeekingInterval(seekParams: SeekParams) {
            //区间滑杆
        }

        override fun onStopTrackingTouch(textSeekBarLL: TextSeekBarLL) {
            when (textSeekBarLL.id) {
                R.id.tsbll_on_off_scene_lux_min -> {
                    // For example, releasing min at 300 with max at 320 pushes max to 350. luxMax
                    // is saved only when max is pushed like this.
                    val rightProgress: Float = textSeekBarLL.progress + 50
                    if (viewBinding.tsbllOnOffSceneLuxMax.progress < rightProgress) {
                        viewBinding.tsbllOnOffSceneLuxMax.setProgress(rightProgress)
                        (activity as SceneTypeSettingActivity).mSigScene!!.luxMax = viewBinding.tsbllOnOffSceneLuxMax.progress.toInt()
                    }
                    (activity as SceneTypeSettingActivity).mSigScene!!.luxMin = textSeekBarLL.progress.toInt()
                    // The gap is recomputed after any push, so the label matches both sliders.
                    val nowXLuxStrMax: String = "(Lux ON + " + (viewBinding.tsbllOnOffSceneLuxMax.progress - viewBinding.tsbllOnOffSceneLuxMin.progress).toInt() + ")"
                    viewBinding.tsbllOnOffSceneLuxMax.setContentUnitText(nowXLuxStrMax)
                    viewBinding.tsbllOnOffSceneOnDelay.setLuxString(viewBinding.tsbllOnOffSceneLuxMin.contentStr)
                    viewBinding.tsbllOnOffSceneOffDelay.setLuxString(viewBinding.tsbllOnOffSceneLuxMax.contentStr.replace(nowXLuxStrMax, ""))
                }
                R.id.tsbll_on_off_scene_lux_max -> {
                    // For example, releasing max at 300 with min at 280 pulls min down to 250.
                    val leftProgress: Float = textSeekBarLL.progress - 50
                    if (viewBinding.tsbllOnOffSceneLuxMin.progress > leftProgress) {
                        viewBinding.tsbllOnOffSceneLuxMin.setProgress(leftProgress)
                        (activity as SceneTypeSettingActivity).mSigScene!!.luxMin = viewBinding.tsbllOnOffSceneLuxMin.progress.toInt()
                    }
                    (activity as SceneTypeSettingActivity).mSigScene!!.luxMax = textSeekBarLL.progress.toInt()
                    val nowXLuxStr: String = "(Lux ON + " + (viewBinding.tsbllOnOffSceneLuxMax.progress - viewBinding.tsbllOnOffSceneLuxMin.progress).toInt() + ")"
                    viewBinding.tsbllOnOffSceneLuxMax.setContentUnitText(nowXLuxStr)
                    viewBinding.tsbllOnOffSceneOnDelay.setLuxString(viewBinding.tsbllOnOffSceneLuxMin.contentStr)
                    viewBinding.tsbllOnOffSceneOffDelay.setLuxString(viewBinding.tsbllOnOffSceneLuxMax.contentStr.replace(nowXLuxStr, ""))
                }
            }
        }
    }

    /**
     * The refresh runs only while the fragment is shown.
     */
    override fun onResume() {
        if (!isHidden){
            refreshIsShow()
        }
        super.onResume()
    }

    /**
     * The content is shown when sensorPriority is not 0. When it is 0, the content is shown only
     * if a light sensor item is selected and its elementUnicast is not 0. initCreate then reloads
     * every widget from the scene.
     */
    fun refreshIsShow(){
        if ((activity as SceneTypeSettingActivity).mSigScene!!.sensorPriority == 0){
            if ((activity as SceneTypeSettingActivity).mSigScene!!.selectLightSensorItemBean != null){
                if ((activity as SceneTypeSettingActivity).mSigScene!!.selectLightSensorItemBean!!.elementUnicast != 0){
                    viewBinding.llOnOffSceneContent.visibility = View.VISIBLE
                }else{
                    viewBinding.llOnOffSceneContent.visibility = View.GONE
                }
            }else{
                viewBinding.llOnOffSceneContent.visibility = View.GONE
            }
        }else{
            viewBinding.llOnOffSceneContent.visibility = View.VISIBLE
        }

        initCreate()
    }

    /**
     * This only defers to the superclass, so showing the fragment again does not refresh it here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

}
