/*
 * A fragment that edits a six-point curve on a chart view, mapping Lux on the x axis to a
 * percentage on the y axis, and offers five preset buttons. The constructor builds the starting
 * points. initCreate hands the scale and the points to the chart and fills the labels. setListener
 * keeps three things in step with the chart's lineList: the labels, the preset check states and
 * tints, and the external listener. The preset buttons rewrite that same list in place and push it
 * back. getPoint reads the chart's current list, so callers see the edited curve.
 */
package com.lanlelix.sig.scene.create.typesetting

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlelix.linechart.LineChartPoint
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseFragment
import com.lanlelix.sig.databinding.FragmentConstantSettingBinding

/**
 * An initList whose first two points are both (0, 0) selects the built-in curve. Any other
 * initList must hold at least four points, because indexes 0 to 3 are read.
 */
class ConstantSettingFragment(
    initList: List<LineChartPoint> = listOf(LineChartPoint(0f, 0f), LineChartPoint(0f, 0f)),
    xMax: Float? = null,
    unitNum: Int? = null,
    private val lineValueChangeListener: ((point: LineChartPoint?) -> Unit)? = null,
) : BaseFragment<FragmentConstantSettingBinding>() {

    private val pointList = mutableListOf<LineChartPoint>()
    /**
     * Public and nullable, but init replaces null with 1000. After construction it is non-null
     * unless a caller sets it back to null, and the preset buttons dereference it with !!.
     */
    var xMax = xMax
    /**
     * The x position of the vertical drop to zero in the default curve.
     */
    private var luxOffValue = 700f
    private var unitNum = unitNum

    init {
        this.xMax = xMax ?: 1000f
        when {
            // Only the all-zero first pair counts as "no curve given". A single (0, 0) point goes
            // to the else branch.
            initList[0].x == 0f && initList[0].y == 0f && initList[1].x == 0f && initList[1].y == 0f -> {
                pointList.add(LineChartPoint(0f, 100f))
                pointList.add(LineChartPoint(30f, 100f))
                pointList.add(LineChartPoint(550f, 10f))
                pointList.add(LineChartPoint(luxOffValue, 10f))
                pointList.add(LineChartPoint(luxOffValue, 0f))
                // The last point always sits at the right edge of the x range, so the line spans
                // the whole axis.
                pointList.add(LineChartPoint(this.xMax!!, 0f))
            }
            else -> {
                // Rebuilds six points from four. With xMax 1000 and input (30,100), (250,10),
                // (700,0), (700,0), the result is (0,100), (30,100), (250,10), (700,10), (700,0),
                // (1000,0). Point 0 extends the first level back to x = 0, and point 3 holds point
                // 1's y out to point 2's x.
                pointList.add(LineChartPoint(0f, initList[0].y))
                pointList.add(initList[0])
                pointList.add(initList[1])
                pointList.add(LineChartPoint(initList[2].x, initList[1].y))
                pointList.add(initList[3])
                pointList.add(LineChartPoint(this.xMax!!, initList[3].y))
                // luxOffValue takes the drop-off x from the third input point.
                luxOffValue = initList[2].x
            }
        }
    }


    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentConstantSettingBinding.inflate(layoutInflater)


    override fun getLayoutId(): Int = R.layout.fragment_constant_setting

    /**
     * The scale is only pushed when unitNum was given, because xMax is already filled in by init.
     * refreshValueUi reads the chart's lineList with !!, so it runs after the points are handed to
     * the chart.
     */
    override fun initCreate() {
        if (xMax != null && unitNum != null) {
            viewBinding.run {
                ccvConstantSetting.setXMaxAndUnitNum(xMax!!.toInt(), unitNum!!)
            }
        }
        viewBinding.run {
            ccvConstantSetting.setPointList(pointList)
        }
        refreshValueUi()
    }

    override fun setListener() {
        viewBinding.run {
            // Fires when the chart selection or points change. A preset counts as checked only
            // when point 1 is exactly (30, 100) and point 2 is exactly (preset x, 10), for preset
            // x 150, 250, 350, 450 or 550. Dragging point 2 to x 260, for example, leaves every
            // preset unchecked and untinted. The callback's point, which may be null, is forwarded
            // unchanged to lineValueChangeListener.
            ccvConstantSetting.onSelectChange = {
                refreshValueUi()
                val lineList = ccvConstantSetting.lineList!!
                icbConstantSetting1.isChecked = (lineList[1].x == 30f) && (lineList[1].y == 100f) && (lineList[2].x == 150f) && (lineList[2].y == 10f)
                icbConstantSetting2.isChecked = (lineList[1].x == 30f) && (lineList[1].y == 100f) && (lineList[2].x == 250f) && (lineList[2].y == 10f)
                icbConstantSetting3.isChecked = (lineList[1].x == 30f) && (lineList[1].y == 100f) && (lineList[2].x == 350f) && (lineList[2].y == 10f)
                icbConstantSetting4.isChecked = (lineList[1].x == 30f) && (lineList[1].y == 100f) && (lineList[2].x == 450f) && (lineList[2].y == 10f)
                icbConstantSetting5.isChecked = (lineList[1].x == 30f) && (lineList[1].y == 100f) && (lineList[2].x == 550f) && (lineList[2].y == 10f)
                lineValueChangeListener?.invoke(it)
                icbConstantSetting1.imageTintList =
                    if (icbConstantSetting1.isChecked) requireContext().resources.getColorStateList(
                        R.color.theme_color
                    ) else null
                icbConstantSetting2.imageTintList =
                    if (icbConstantSetting2.isChecked) requireContext().resources.getColorStateList(
                        R.color.theme_color
                    ) else null
                icbConstantSetting3.imageTintList =
                    if (icbConstantSetting3.isChecked) requireContext().resources.getColorStateList(
                        R.color.theme_color
                    ) else null
                icbConstantSetting4.imageTintList =
                    if (icbConstantSetting4.isChecked) requireContext().resources.getColorStateList(
                        R.color.theme_color
                    ) else null
                icbConstantSetting5.imageTintList =
                    if (icbConstantSetting5.isChecked) requireContext().resources.getColorStateList(
                        R.color.theme_color
                    ) else null
            }
            // Applying a preset mutates the chart's own list in place and then hands it back
            // through setPointList. Points 3 and 4 are only pushed right, never left, so they stay
            // at least 50 past point 2 for this preset and 100 past it for the others. For preset
            // 3, a point 3 at x 400 becomes max(400, 450) = 450.
            icbConstantSetting1.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    val lineList = ccvConstantSetting.lineList!!
                    lineList[0].x = 0f
                    lineList[0].y = 100f
                    lineList[1].x = 30f
                    lineList[1].y = 100f
                    lineList[2].x = 150f
                    lineList[2].y = 10f
                    lineList[3].x =
                        lineList[3].x.coerceAtLeast(lineList[2].x + 50f)
                    lineList[3].y = 10f
                    lineList[4].x =
                        lineList[4].x.coerceAtLeast(lineList[2].x + 50f)
                    lineList[4].y = 0f
                    // The final point is pinned to xMax, which must not be null here.
                    lineList[5].x = xMax!!
                    lineList[5].y = 0f
                    ccvConstantSetting.setPointList(lineList)
                } else {
                    // A preset cannot be turned off by tapping it. The button is forced back on.
                    buttonView.isChecked = true
                }
            }
            icbConstantSetting2.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    val lineList = ccvConstantSetting.lineList!!
                    lineList[0].x = 0f
                    lineList[0].y = 100f
                    lineList[1].x = 30f
                    lineList[1].y = 100f
                    lineList[2].x = 250f
                    lineList[2].y = 10f
                    lineList[3].x =
                        lineList[3].x.coerceAtLeast(lineList[2].x + 100f)
                    lineList[3].y = 10f
                    lineList[4].x =
                        lineList[4].x.coerceAtLeast(lineList[2].x + 100f)
                    lineList[4].y = 0f
                    lineList[5].x = xMax!!
                    lineList[5].y = 0f
                    ccvConstantSetting.setPointList(lineList)
                } else {
                    buttonView.isChecked = true
                }
            }
            icbConstantSetting3.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    // Same list as in the other presets: points 0 to 2 are overwritten, points 3
                    // and 4 keep their x unless it would fall inside the 100 gap.
                    val lineList = ccvConstantSetting.lineList!!
                    lineList[0].x = 0f
                    lineList[0].y = 100f
                    lineList[1].x = 30f
                    lineList[1].y = 100f
                    lineList[2].x = 350f
                    lineList[2].y = 10f
                    lineList[3].x =
                        lineList[3].x.coerceAtLeast(lineList[2].x + 100f)
                    lineList[3].y = 10f
                    lineList[4].x =
                        lineList[4].x.coerceAtLeast(lineList[2].x + 100f)
                    lineList[4].y = 0f
                    lineList[5].x = xMax!!
                    lineList[5].y = 0f
                    ccvConstantSetting.setPointList(lineList)
                } else {
                    buttonView.isChecked = true
                }
            }
            icbConstantSetting4.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    val lineList = ccvConstantSetting.lineList!!
                    lineList[0].x = 0f
                    lineList[0].y = 100f
                    lineList[1].x = 30f
                    lineList[1].y = 100f
                    lineList[2].x = 450f
                    lineList[2].y = 10f
                    lineList[3].x =
                        lineList[3].x.coerceAtLeast(lineList[2].x + 100f)
                    lineList[3].y = 10f
                    lineList[4].x =
                        lineList[4].x.coerceAtLeast(lineList[2].x + 100f)
                    lineList[4].y = 0f
                    lineList[5].x = xMax!!
                    lineList[5].y = 0f
                    ccvConstantSetting.setPointList(lineList)
                } else {
                    buttonView.isChecked = true
                }
            }
            icbConstantSetting5.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    val lineList = ccvConstantSetting.lineList!!
                    lineList[0].x = 0f
                    lineList[0].y = 100f
                    lineList[1].x = 30f
                    lineList[1].y = 100f
                    lineList[2].x = 550f
                    lineList[2].y = 10f
                    lineList[3].x =
                        lineList[3].x.coerceAtLeast(lineList[2].x + 100f)
                    lineList[3].y = 10f
                    lineList[4].x =
                        lineList[4].x.coerceAtLeast(lineList[2].x + 100f)
                    lineList[4].y = 0f
                    lineList[5].x = xMax!!
                    lineList[5].y = 0f
                    ccvConstantSetting.setPointList(lineList)
                } else {
                    buttonView.isChecked = true
                }
            }
        }
    }


    /**
     * The labels show points 1, 2 and 3 as "(xLux -> y%)". toInt truncates, so 29.7 shows as 29.
     * The Lux-off label always shows 0%, whatever point 3's y is.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshValueUi() {
        viewBinding.ccvConstantSetting.lineList!!.let { getPointList ->
            viewBinding.tvConstantSettingMaxToLux.text =
                "(${getPointList[1].x.toInt()}Lux -> ${getPointList[1].y.toInt()}%)"
            viewBinding.tvConstantSettingLuxOn.text =
                "(${getPointList[2].x.toInt()}Lux -> ${getPointList[2].y.toInt()}%)"
            viewBinding.tvConstantSettingLuxOff.text =
                "(${getPointList[3].x.toInt()}Lux -> 0%)"
            try {
                // The description template takes ten integer arguments, in the order listed, drawn
                // from points 1 to 3. If formatting throws, for example because the template and
                // the argument list do not match, the description falls back to "--" instead of
                // crashing.
                viewBinding.nstvConstantSettingDes.setStyleText(
                    String.format(
                        getString(R.string.HY_InfoOpenLoopExample),
                        getPointList[1].x.toInt(),
                        getPointList[1].y.toInt(),
                        getPointList[1].x.toInt(),
                        getPointList[2].x.toInt(),
                        getPointList[1].y.toInt(),
                        getPointList[2].y.toInt(),
                        getPointList[2].x.toInt(),
                        getPointList[3].x.toInt(),
                        getPointList[2].y.toInt(),
                        getPointList[3].x.toInt(),

                        )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                viewBinding.nstvConstantSettingDes.setStyleText("--")
            }
        }
    }


    /**
     * Returns the chart's lineList when it can be read. If that access throws, for instance
     * because lineList is null and !! fails, the error is printed and an empty list is returned,
     * so callers must handle size 0.
     */
    fun getPoint(): List<LineChartPoint> {
        var result: List<LineChartPoint> = mutableListOf()
        try {
            if (viewBinding != null) {
                result = viewBinding.ccvConstantSetting.lineList!!
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
