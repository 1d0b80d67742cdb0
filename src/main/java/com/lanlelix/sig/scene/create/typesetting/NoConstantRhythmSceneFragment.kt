/*
 * Edits the time curves of a lighting scene on a single line chart: one brightness or lux curve,
 * chosen by the scene type, plus an optional colour temperature (CCT) curve. Scene types 5 and 6
 * plot x as minutes over a day (0 to 1440), while 8 and 9 plot x as a 0 to 100 percentage between
 * today's sunrise and sunset, which is computed from the device location. refreshUi turns the
 * SigScene's stored SigThythm point lists into chart lines. The user then edits them by touch,
 * with the shift control, in a point editor popup or by importing a curve, and saveData writes
 * them back to rhythmPoints1, rhythmPoints2 and rhythmPoints3. Two deep copies of the chart lines
 * are kept: initCurveList as the undo snapshot and addSubCurveList as the reference for
 * whole-curve shifts. The init block needs a non-null scene, and initCreate sets up the x axis
 * before refreshUi loads any curve.
 */
package com.lanlelix.sig.scene.create.typesetting

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.linechart.LineChartData
import com.lanlelix.linechart.LineChartPoint
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseFragment
import com.lanlelix.sig.bean.CountryLocation
import com.lanlelix.sig.databinding.FragmentNoConstantRhythmSceneBinding
import com.lanlelix.sig.dialog.LoadingDialog
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.dialog.SceneRhythmPointEditorPopupView
import com.lanlelix.sig.dialog.SimpleTipDialog
import com.lanlelix.sig.scene.create.importthythm.ImporThythmActivity
import com.lanlelix.sig.util.AppInitUtil
import com.lanlelix.sig.util.EDSunriseSet
import com.lanlelix.sig.util.LocationUtil
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.TimePickerUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.lanlelix.sig.widget.SubTextAddLinearLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.permissionx.guolindev.PermissionX
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Date
import no.nordicsemi.android.meshprovisioner.table.SigScene
import no.nordicsemi.android.meshprovisioner.table.SigThythm
import no.nordicsemi.android.meshprovisioner.table.bean.ThythmPoint

/**
 * Fragment that takes the scene to edit, flags that hide the remove row and the name row, the lux
 * ceiling (null falls back to 1000) and an optional callback. The callback receives each chart
 * selection change before this fragment updates its own selection text.
 */
class NoConstantRhythmSceneFragment(
    sc: SigScene,
    private var isShowRemoveCctBtn:Boolean =  true,
    private var isShowName:Boolean =  true,
    xMaxLux: Int? = 1000,
    private var lineValueChangeListener: ((LineChartData, LineChartPoint?)-> Unit)? = null): BaseFragment<FragmentNoConstantRhythmSceneBinding>() {

    /**
     * Scene being edited. saveData, removeLineData and onActivityResult overwrite its curve slots
     * and rhythm ids in place, so the object the caller passed in sees the changes.
     */
    var sigScene: SigScene? = sc

    /**
     * Popup for entering a point's time and value. showPointEditorDialog creates it on first use,
     * and it is set back to null when the popup is dismissed, so each opening builds a fresh one.
     */
    var mPointEditorView: SceneRhythmPointEditorPopupView? = null
    /**
     * Today's sunrise at index 0 and sunset at index 1, as "HH:mm" strings. It stays empty until
     * the location lookup succeeds, and while it is empty the selection text of the sun scenes
     * shows "--".
     */
    var mSunList: ArrayList<String> = ArrayList()
    /**
     * Upper limit for lux values. refreshUi clamps stored lux points above it, the default lux
     * curves are built for it, and it is handed to the point editor.
     */
    var xMaxLux:Int = 1000

    /**
     * Deep copy of the chart lines, taken at the end of refreshUi. The undo button restores the
     * chart from it, and it is only ever read through fresh copies.
     */
    private   var initCurveList:List<LineChartData> = mutableListOf()
    /**
     * Deep copy used as the reference curve for the shift control. It is rebuilt after a touch
     * ends, after the toggle buttons and on undo, so its point lists line up index by index with
     * the chart's lines.
     */
    private  var addSubCurveList:List<LineChartData> = mutableListOf()

    /**
     * Stored brightness or lux curve of the scene, or null when the scene has none. saveData
     * writes it back to the slot that matches the scene type.
     */
    private var lightOrLuxSigThythm: SigThythm? = null

    // Scene types: 5 and 9 use the light curve (rhythmPoints2), 6 and 8 the lux curve (rhythmPoints1); 8 and 9 are sun-time based
    init {
        // A null ceiling from the caller is replaced by 1000, the same value as the parameter
        // default.
        this.xMaxLux = xMaxLux?:1000
        // Scene types other than 5, 6, 8 and 9 leave the field null, which refreshUi treats as a
        // scene with no stored main curve. The !! throws if the scene is null.
        when(sigScene!!.sceneType){
            5, 9 ->{
                lightOrLuxSigThythm = sigScene!!.rhythmPoints2
            }
            6, 8->{
                lightOrLuxSigThythm = sigScene!!.rhythmPoints1
            }
        }

    }

    /**
     * Loading dialog shown while the location and sun times are fetched. It is created once and
     * reused on later lookups.
     */
    var requestLocationDialog: LoadingDialog? = null


    override fun getLayoutId(): Int = R.layout.fragment_no_constant_rhythm_scene

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentNoConstantRhythmSceneBinding {
        // attachToParent is false because the fragment machinery adds the returned root view
        // itself.
        return FragmentNoConstantRhythmSceneBinding.inflate(inflater,container,false)
    }

     /**
      * initLineCharView runs first so the chart has its minute or percent x axis, and for sun
      * scenes the sunrise lookup has started, before refreshUi loads the curves.
      */
     override fun initCreate() {
        initLineCharView()
         refreshUi()
    }

    /**
     * Rebuilds the chart from the scene in three steps: the stored light or lux curve (or a
     * default one for a new scene), then the stored CCT curve (or a default one when the scene has
     * no curves at all), then the toggle labels and both copies. onActivityResult also calls it
     * after an import.
     */
    fun refreshUi(){
        if (lightOrLuxSigThythm == null){
            // A default main curve is drawn only when the scene has no stored curve of that kind,
            // no rhythm id and no stored CCT curve. Otherwise the chart starts without one.
            if(sigScene!!.rhythmId<=0){
                if(sigScene!!.rhythmPoints3 == null){
                    initLightChart()
                }
            }
        }else{
            // Clearing the line list first lets refreshUi run again after an import without
            // stacking a second copy of the same curve.
            viewBinding.lcvNoConstantRhythmLight.setPointList(mutableListOf<LineChartData>())
            viewBinding.tctllNoConstantRhythmLightName.setContentText(lightOrLuxSigThythm!!.name)
            // Maps the scene type to the template index of thythmPointToLinePoint: 5 to 1 (light),
            // 6 to 2 (lux), 9 to 4 (sun light) and 8 to 5 (sun lux). Any other type falls back to
            // 1.
            var type = when(sigScene!!.sceneType){
                5 ->{
                    1
                }
                6 ->{
                    2
                }
                9->{
                    4
                }
                8 ->{
                    5
                }
                else->{
                    1
                }
            }

            // Only lux curves are clamped. With xMaxLux 1000, stored points of 600 and 1200 become
            // 600 and 1000. When any point was lowered, the clamped curve is assigned to the
            // scene's rhythmPoints1.
            if (type == 2 || type == 5){
                var isSetLuxMax = false
                lightOrLuxSigThythm!!.values.forEach {
                    if (it.value>xMaxLux){
                        it.value = xMaxLux
                        isSetLuxMax = true
                    }
                }
                if (isSetLuxMax){
                    sigScene!!.rhythmPoints1 = lightOrLuxSigThythm ?: null
                }
            }



            // Appended right after the clear above, so a stored light or lux curve becomes the
            // chart's first line.
            viewBinding.lcvNoConstantRhythmLight.addPointList(thythmPointToLinePoint(type,lightOrLuxSigThythm!!.values))

        }

        // A default CCT curve is added only when the scene has no stored CCT curve, no CCT rhythm
        // id and no stored main curve. A scene that already has only a light curve therefore does
        // not gain a CCT curve here.
        if(sigScene!!.rhythmPoints3 == null){
            if(sigScene!!.rhythmId2<=0 && lightOrLuxSigThythm ==null){
                initCctChart()
            }
        }else{
            // Index 3 selects the CCT template; thythmPointToLinePoint picks the day or sun
            // variant from the scene type.
            viewBinding.lcvNoConstantRhythmLight.addPointList(thythmPointToLinePoint(3,sigScene!!.rhythmPoints3.values))
        }

        refreshAddOrRemoveCctLLUi()
        // Two separate deep copies are taken, so the undo snapshot and the shift reference never
        // share point objects with the chart or with each other.
        initCurveList   =  createNewLineList(viewBinding.lcvNoConstantRhythmLight.getLineList())
        addSubCurveList =  createNewLineList(viewBinding.lcvNoConstantRhythmLight.getLineList())

       // Only visibility changes here; the click listeners of the hidden views stay attached.
       if  (!isShowRemoveCctBtn){
           viewBinding.llNoConstantRhythmRemoveParent.visibility = View.GONE
       }

       if  (!isShowName){
           viewBinding.tctllNoConstantRhythmLightName.visibility = View.GONE
       }
    }

    /**
     * Wires the screen's controls to the chart view. The chart's operated line, from
     * getOperatePointList, decides which curve the import, shift and editor actions act on.
     */
    override fun setListener() {

        // The extras carry pointType, which is 1 for the sun scenes 8 and 9 and 0 otherwise, and
        // type, taken from the operated line in the codes saveData stores (1 lux, 2 light, 3 CCT).
        // With no operated line, type is 2 for scene 9 and 1 for the rest.
        viewBinding.tctllNoConstantImportThythm.setOnClickListener { view ->

            val pointType = when(sigScene!!.sceneType){
                9,
                8
                ->{ 1 }
                else->{ 0 }
            }
            val type = when(viewBinding.lcvNoConstantRhythmLight.getOperatePointList()){
                null -> { if (sigScene!!.sceneType == 9) 2 else 1 }
                else->{
                    when(viewBinding.lcvNoConstantRhythmLight.getOperatePointList()!!.addScale){
                        LineChartData.addScaleLux->{
                            1
                        }
                        LineChartData.addScaleLight->{
                            2
                        }
                        LineChartData.addScaleCct->{
                            3
                        }
                        else->{ 1 }
                    }
                }
            }

            var intent = Intent(activity, ImporThythmActivity::class.java)
            intent.putExtra("pointType", pointType)
            intent.putExtra("type", type)
            // The result comes back to onActivityResult under this request code.
            startActivityForResult(intent,ImporThythmActivity.IMPORT_THYTHM_REQUEST_CODE)
        }

        // Makes the scene's main curve the operated line (light for 5 and 9, lux for 6 and 8) if
        // it is on the chart, and shows a toast otherwise. The selection icons are refreshed in
        // every branch.
        viewBinding.llNoConstantRhythmOperateLight.setOnClickListener { view ->
             when(sigScene!!.sceneType){
                5, 9->{
                    if (hasLine(LineChartData.addScaleLight)){
                        setOperateIndex(LineChartData.addScaleLight)
                    }else{
                        ToastUtils.showShort("Please add the Light tuning curve first")
                    }
                    refreshAddOrRemoveCctLLUi()
                }
                6, 8->{
                    if (hasLine(LineChartData.addScaleLux)){
                        setOperateIndex(LineChartData.addScaleLux)
                        refreshAddOrRemoveCctLLUi()
                    }else{
                        ToastUtils.showShort("Please add the Lux tuning curve first")
                        refreshAddOrRemoveCctLLUi()
                    }
                }
                else->{
                    refreshAddOrRemoveCctLLUi()
                }
            }
        }

        // Same for the CCT curve, except that the icons are refreshed only when the curve exists.
        viewBinding.llNoConstantRhythmOperateCct.setOnClickListener { view ->
            if (hasLine(LineChartData.addScaleCct)){
                setOperateIndex(LineChartData.addScaleCct)
                refreshAddOrRemoveCctLLUi()
            }else{
                ToastUtils.showShort(getString(R.string.HY_NotCCTCurveInfo))
            }
        }

        // Only valueChangeScale is handled; the other two callbacks do nothing.
        viewBinding.stallNoConstantRhythmLight.setOnValueChange(object : SubTextAddLinearLayout.OnValueChange{
            override fun valueChange(stall: SubTextAddLinearLayout?, value: Float) {}
            override fun valueChangeStop(stall: SubTextAddLinearLayout?, value: Float) {}
            // A positive scale shifts the operated curve up by one step and a negative scale
            // shifts it down; the step is the line's addScale value. The reference copy from
            // addSubCurveList moves together with the live line. Both branches of the inner if
            // assign the reference value, so each live point ends equal to its reference point.
            // Example: with a step of 10 and live points at 20 and 50, one press up gives 30 and
            // 60.
            override fun valueChangeScale(scale: Float) {
                val lineChartData = viewBinding.lcvNoConstantRhythmLight.getOperatePointList()?:return
                // lastOrNull takes the last reference line of the same kind. With no match, the
                // shift is skipped.
                val selectLine = addSubCurveList.lastOrNull {  it:LineChartData -> it.addScale == lineChartData.addScale  }
                selectLine?:return
                // Shift the whole curve once, as long as at least one point can still move in that direction
                for (point in selectLine.pointList) {
                   if ( ((scale>0) && (point!!.y <selectLine.yMax)) || ((scale<0) && (point!!.y >selectLine.yMin))     ){
                        // Points are paired by index, so the reference line and the operated line
                        // must hold the same number of points. This is why addSubCurveList is
                        // rebuilt whenever a touch ends.
                        viewBinding.lcvNoConstantRhythmLight.getOperatePointList()!!.pointList.forEachIndexed { index , light ->
                            selectLine.pointList[index]!!.y += if (scale>0) lineChartData.addScale else -lineChartData.addScale
                            light!!.y += if (scale>0) lineChartData.addScale else -lineChartData.addScale
                            if(light.y != selectLine.pointList[index]!!.y){
                                light.y = if (selectLine.pointList[index]!!.y>light.y){ selectLine.pointList[index]!!.y } else { selectLine.pointList[index]!!.y }
                            }
                         }
                        viewBinding.lcvNoConstantRhythmLight.invalidate()
                        break
                    }
                }
            }
        })

        // Builds the text "time, value" for the selected point, or "--" when nothing is selected.
        // Light values read in percent, lux in Lux and CCT in K. Scenes 5 and 6 show clock times.
        // For 8 and 9, x = 0 shows the sunrise time, x = 100 the sunset time, and any other x its
        // percentage with the matching clock time.
        viewBinding.lcvNoConstantRhythmLight.onSelectChange = { lineChartData, point ->
            lineValueChangeListener?.invoke(lineChartData,point)
            val pin = if (point!=null) {
                   val  selectContent = when(lineChartData.addScale) {
                       LineChartData.addScaleLight -> {
                           getString(R.string.HY_PointLight) +":"+ point.y.toInt()+"%"
                       }
                       LineChartData.addScaleLux -> {
                         "${point.y.toInt()}Lux"
                       }
                       LineChartData.addScaleCct -> {
                           getString(R.string.HY_CustomCCT) +":"+ point.y.toInt() + "K"
                       }
                       else ->{""}
                   }
                  val selectPointStringTime = when(sigScene!!.sceneType){
                        5,
                        6-> { TimeStringUtil.minuteToTimeStr(point.x.toInt()) }

                        9,
                        8        ->
                        {
                            when (mSunList.isNotEmpty()) {
                                true  -> {  when(point.x.toInt()){
                                        0 -> { "${getString(R.string.HY_Sunrise)} ${mSunList[0]} (${getString(R.string.HY_Today)})"}
                                        100 ->  { "${getString(R.string.HY_Sunset)} ${mSunList[1]} (${getString(R.string.HY_Today)})"}
                                        else  -> {
                                            // TimeStringUtil derives the clock time from the
                                            // sunrise and sunset converted to minutes and from the
                                            // point's percentage.
                                            getString(R.string.HY_Time)+":"+ point.x.toInt()+"%"+" ("+ TimeStringUtil.minuteToTimeStr(TimeStringUtil.getMinutesValueByPercent(
                                                TimeStringUtil.timeStrToMinutes(mSunList[0]),TimeStringUtil.timeStrToMinutes(mSunList[1]) , point.x.toInt()
                                            ))+" ${getString(R.string.HY_Today)})"
                                        }
                                    }
                                }
                                false -> { "--"}
                            }
                        }
                        else->{"--"}
                    }
                 "$selectPointStringTime, $selectContent"
            }else{   "--"   }
            if(point!=null){
                // The first point (x = 0) and the last point (x equal to the chart's xAllValue)
                // cannot be deleted, so the delete action is hidden for them. Editing stays
                // available, and the text is underlined to show that it can be tapped.
                viewBinding.tvNoConstantRhythmLightDelete.visibility = if (point.x.toInt()==0 || point.x.toInt()==viewBinding.lcvNoConstantRhythmLight.xAllValue) View.INVISIBLE else View .VISIBLE
                viewBinding.tvNoConstantRhythmLightEdit.visibility = View.VISIBLE
                viewBinding.tvNoConstantRhythmLightContent.paint.flags =   viewBinding.tvNoConstantRhythmLightContent.paint.flags or Paint.UNDERLINE_TEXT_FLAG
            }else{
                viewBinding.tvNoConstantRhythmLightDelete.visibility = View.INVISIBLE
                viewBinding.tvNoConstantRhythmLightEdit.visibility = View.INVISIBLE
                // Clearing the underline uses the inverted flag mask, so the other paint flags
                // keep their state.
                viewBinding.tvNoConstantRhythmLightContent.paint.flags = viewBinding.tvNoConstantRhythmLightContent.paint.flags and Paint.UNDERLINE_TEXT_FLAG.inv()
            }
            viewBinding.tvNoConstantRhythmLightContent.text = pin
        }

        // After a drag, the reference copy is rebuilt from the lines the chart reports, which
        // keeps it aligned with the live points for the shift control.
        viewBinding.lcvNoConstantRhythmLight.onStopTouchList = { list ->  addSubCurveList = createNewLineList(list)  }

        // Deletion acts on whichever point the chart currently has selected.
        viewBinding.tvNoConstantRhythmLightDelete.setOnClickListener { viewBinding.lcvNoConstantRhythmLight.deleteSelect() }

        viewBinding.tvNoConstantRhythmLightContent.setOnClickListener { showPointEditorDialog() }

        viewBinding.tvNoConstantRhythmLightEdit.setOnClickListener { showPointEditorDialog() }

        // Toggles the CCT curve: adds a default curve when it is absent, or asks for confirmation
        // before removing it, then rebuilds the shift reference.
        viewBinding.llNoConstantRhythmCctRemove.setOnClickListener {
            clickAddOrRemoveLightCctLL(LineChartData.addScaleCct)
            addSubCurveList  =  createNewLineList(viewBinding.lcvNoConstantRhythmLight.getLineList())
        }

        // The main curve toggle works on the light curve for scenes 9 and 5 and on the lux curve
        // for 6 and 8.
        viewBinding.llNoConstantRhythmLightRemove.setOnClickListener {
            when(sigScene!!.sceneType){
                9, 5 ->{
                    clickAddOrRemoveLightCctLL(LineChartData.addScaleLight)
                }
                6, 8 ->{
                    clickAddOrRemoveLightCctLL(LineChartData.addScaleLux)
                }
            }
            addSubCurveList  =  createNewLineList(viewBinding.lcvNoConstantRhythmLight.getLineList())
        }

        // The reference and the chart each receive new copies of the snapshot. Later edits
        // therefore cannot change initCurveList, and every undo restores the same curves.
        viewBinding.tvNoConstantRhythmUndo.setOnClickListener {
            addSubCurveList  =  createNewLineList(initCurveList)
            viewBinding.lcvNoConstantRhythmLight.setPointList( createNewLineList(initCurveList))
            refreshAddOrRemoveCctLLUi()
        }

        viewBinding.tctllNoConstantRhythmLightName.setOkOnClickListener {

        }

    }

    /**
     * Scenes 5 and 6 get a 1440-minute axis with the unit "h" and no sun labels. Scenes 8 and 9
     * get a 0 to 100 axis with the unit "%", show the sunrise and sunset labels and start the sun
     * time lookup.
     */
    private fun initLineCharView() {
        when(sigScene!!.sceneType){
            5 ,6 ->{
                viewBinding.flNoConstantCharSunText.visibility =  View.GONE
                viewBinding.lcvNoConstantRhythmLight.setXInfo(24*60,24, 60, "h")
            }
            9, 8->{
                viewBinding.flNoConstantCharSunText.visibility =  View.VISIBLE
                setSunriseAndSunSetTextToLineChar()
                viewBinding.lcvNoConstantRhythmLight.setXInfo(100,10, 1, "%")
            }
        }

    }

    /**
     * Shows the loading dialog and asks for coarse and fine location. Once both are granted, it
     * fetches the location and computes today's sunrise and sunset into mSunList and the two chart
     * labels. A denied request closes the dialog with a toast. A result without permission, or
     * with latitude and longitude both 0.0, shows a failure dialog instead.
     */
    private fun setSunriseAndSunSetTextToLineChar() {
        if (requestLocationDialog==null){   requestLocationDialog =  LoadingDialog(requireActivity(),getString(R.string.HY_InitSunriseAndSunset)) }
        requestLocationDialog?.show()
        PermissionX.init(this).permissions(Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION)
            .request{ allGranted, grantedList, deniedList ->
                if(allGranted){
                    LocationUtil.getSyncLocation(requireActivity(),false,false){
                        // runOnUiThread posts the dismiss to the main thread, where dialog calls
                        // belong, whichever thread runs this callback.
                        requireActivity().runOnUiThread { requestLocationDialog?.dismiss() }
                        if (it.resultCode != CountryLocation.NO_PERMISSION && (it.latitude != 0.0 || it.longitude != 0.0 )){
                            mSunList.clear()
                            val sunriseSunset = EDSunriseSet()
                            // Coordinates are rounded half up to two decimals through their string
                            // form, so 121.475 becomes 121.48 and 31.2344 becomes 31.23.
                            val latitude = BigDecimal(it.latitude.toString()).setScale(2, RoundingMode.HALF_UP).toDouble()
                            val longitude = BigDecimal(it.longitude.toString()).setScale(2, RoundingMode.HALF_UP).toDouble()
                            val today: Date = Calendar.getInstance().time
                            // When the calculation fails, mSunList stays empty: the labels keep
                            // their previous text and the selection text shows "--".
                            val success: Boolean = sunriseSunset.calculateSunriseSunset(today, latitude, longitude)
                            if(success) {
                                mSunList.add(TimeUtils.date2String(sunriseSunset.sunrise,"HH:mm"))
                                mSunList.add(TimeUtils.date2String(sunriseSunset.sunset,"HH:mm"))
                            }

                            // The labels are set only when both sunrise and sunset are present.
                            if (mSunList.size ==2){
                                viewBinding.tvNoConstantCharSunrise.text = "${getString(R.string.HY_Sunrise)}\n${mSunList[0]}(${getString(R.string.HY_Today)})"
                                viewBinding.tvNoConstantCharSunset.text = "${getString(R.string.HY_Sunset)}\n${mSunList[1]}(${getString(R.string.HY_Today)})"
                            }
                        }else{
                            requireActivity().runOnUiThread {
                                SimpleTipDialog(requireActivity(),getString(R.string.HY_InitSunriseAndSunsetFail)).show()
                            }
                            LogUtil.e("日出日落场景无权限")
                        }
                    }
                }else{
                   requestLocationDialog?.dismiss()
                   ToastUtils.showShort(getString(R.string.HY_NotPermission))
                }
        }
    }

    /**
     * Deep-copies every line. Each point is copied twice by x, y and isSelect, and the two lists
     * fill the fifth and sixth constructor arguments, so no point object is shared with the
     * source. A null list throws through !!, and an empty one gives an empty result.
     */
    private  fun createNewLineList(oldLineList: List<LineChartData>?): MutableList<LineChartData>{
        var newLineList: MutableList<LineChartData> = mutableListOf()
        oldLineList!!.forEach {it->
            val oldPointList = mutableListOf<LineChartPoint>()
            it.pointList.forEach { point: LineChartPoint? -> oldPointList.add(LineChartPoint(point!!.x,point.y,point.isSelect))}
            val newPointList = mutableListOf<LineChartPoint>()
            it.pointList.forEach { point: LineChartPoint? -> newPointList.add(LineChartPoint(point!!.x,point.y,point.isSelect))}
            newLineList.add(  LineChartData(it.yMin,it.yMax,it.lineColor,it.addScale,newPointList,oldPointList))
        }
        return newLineList
    }

    /**
     * Sets the add or remove icon and label of the CCT toggle and of the main curve toggle from
     * the curves the chart holds. It then marks the icon of the operated curve as selected; with
     * no operated line, both icons are unselected.
     */
    private fun refreshAddOrRemoveCctLLUi(){
        if (!hasLine(LineChartData.addScaleCct)) {
            viewBinding.ivNoConstantRhythmCctRemove.setImageResource(R.mipmap.add)
            viewBinding.tvNoConstantRhythmCctRemove.text = getString(R.string.HY_AddCCTCurve)
        } else {
            viewBinding.ivNoConstantRhythmCctRemove.setImageResource(R.mipmap.delete_red)
            viewBinding.tvNoConstantRhythmCctRemove.text = getString(R.string.HY_RemoveCCTCurve)
        }
        when(sigScene!!.sceneType){
            5, 9->{
                if(!hasLine(LineChartData.addScaleLight)){
                    viewBinding.ivNoConstantRhythmLightRemove.setImageResource(R.mipmap.add)
                    viewBinding.tvNoConstantRhythmLightRemove.text = getString(R.string.HY_Add)+getString(R.string.HY_DimCurve)
                } else{
                    viewBinding.ivNoConstantRhythmLightRemove.setImageResource(R.mipmap.delete_red)
                    viewBinding.tvNoConstantRhythmLightRemove.text = getString(R.string.HY_Remove)+getString(R.string.HY_DimCurve)
                }
            }
            6, 8 ->{
                if(!hasLine(LineChartData.addScaleLux)){
                    viewBinding.ivNoConstantRhythmLightRemove.setImageResource(R.mipmap.add)
                    viewBinding.tvNoConstantRhythmLightRemove.text = getString(R.string.HY_Add)+getString(R.string.HY_LuxCurve)
                } else{
                    viewBinding.ivNoConstantRhythmLightRemove.setImageResource(R.mipmap.delete_red)
                    viewBinding.tvNoConstantRhythmLightRemove.text = getString(R.string.HY_Remove)+getString(R.string.HY_LuxCurve)
                }
            }
        }
        when(viewBinding.lcvNoConstantRhythmLight.getOperatePointList()){
            null ->{
                viewBinding.ivNoConstantRhythmOperateCct.setImageResource(R.mipmap.select_f)
                viewBinding.ivNoConstantRhythmOperateLight.setImageResource(R.mipmap.select_f)
            }
            else->{
                when(viewBinding.lcvNoConstantRhythmLight.getOperatePointList()!!.addScale){
                    // Light and lux curves share the main curve's icon.
                    LineChartData.addScaleLight , LineChartData.addScaleLux->{
                        viewBinding.ivNoConstantRhythmOperateLight.setImageResource(R.mipmap.select_t)
                        viewBinding.ivNoConstantRhythmOperateCct.setImageResource(R.mipmap.select_f)
                    }
                    LineChartData.addScaleCct->{
                        viewBinding.ivNoConstantRhythmOperateCct.setImageResource(R.mipmap.select_t)
                        viewBinding.ivNoConstantRhythmOperateLight.setImageResource(R.mipmap.select_f)
                    }
                }
            }
        }
    }

    /**
     * Scans the chart's lines for one with the given addScale. return@forEach ends only the
     * current lambda call, so the scan runs to the end, but the result is the same.
     */
    private  fun hasLine(addScale:Int): Boolean {
        var hasLine = false
        if(viewBinding.lcvNoConstantRhythmLight.getLineList().isNotEmpty()) { viewBinding.lcvNoConstantRhythmLight.getLineList().forEach { if( it.addScale == addScale ){ hasLine=true;return@forEach } }  }
        return hasLine
    }

    /**
     * Makes the first line with the given addScale the chart's operated line; nothing changes when
     * there is no such line.
     */
    private fun setOperateIndex(operateAddScale: Int) {
        for ((index, lineChartData) in viewBinding.lcvNoConstantRhythmLight.getLineList().withIndex()) {
            if(lineChartData.addScale == operateAddScale){ viewBinding.lcvNoConstantRhythmLight.setOperateIndex(index); break }
        }
    }


    /**
     * When the chart lacks a curve of the given kind, adds the default one (the day variant for 5
     * and 6, the sun variant for 8 and 9) and makes it the operated line. When the curve is
     * present, it only opens a confirmation dialog, and removeLineData runs later from the OK
     * button.
     */
    private fun clickAddOrRemoveLightCctLL(addScale:Int){
        if (!hasLine( addScale)){
            when(addScale) {
                LineChartData.addScaleLight->{
                    when(sigScene!!.sceneType){
                        5, 6->{
                            viewBinding.lcvNoConstantRhythmLight.getLineList().add(AppInitUtil.getDefaultLightLine())
                        }
                        9, 8->{
                            viewBinding.lcvNoConstantRhythmLight.getLineList().add(AppInitUtil.getDefaultSunLightLine())
                        }
                    }
                }
                LineChartData.addScaleLux->{
                    when(sigScene!!.sceneType){
                        5, 6->{ viewBinding.lcvNoConstantRhythmLight.getLineList().add(AppInitUtil.getDefaultLuxLine()) }
                        9, 8->{ viewBinding.lcvNoConstantRhythmLight.getLineList().add(AppInitUtil.getDefaultSunLuxLine()) }
                    }
                }
                LineChartData.addScaleCct->{
                    when(sigScene!!.sceneType){
                        5, 6->{ viewBinding.lcvNoConstantRhythmLight.getLineList().add(AppInitUtil.getDefaultCctLine()) }
                        9, 8->{  viewBinding.lcvNoConstantRhythmLight.getLineList().add(AppInitUtil.getDefaultSunCctLine())  }
                    }
                }
            }
            // Passing the chart's own list back makes the chart take the appended line and redraw.
            viewBinding.lcvNoConstantRhythmLight.setPointList(viewBinding.lcvNoConstantRhythmLight.getLineList())
            setOperateIndex(addScale)
            refreshAddOrRemoveCctLLUi()
        }else{
            OkCancelDialog(requireActivity(),getString(R.string.HY_DeleteConfirm)).setOkOnClickListener { removeLineData(addScale) }.show()
        }
    }

    /**
     * First clears the scene's stored curve and rhythm id for that kind: CCT uses rhythmPoints3
     * and rhythmId2, and the main curve uses rhythmPoints1 or rhythmPoints2 by scene type, plus
     * rhythmId. Then it removes the first matching chart line. The operated line becomes the last
     * remaining one, or index 0 when no line remains.
     */
    private fun removeLineData(addScale:Int) {
        when(addScale){
            LineChartData.addScaleCct->{
                sigScene!!.rhythmPoints3 = null
                sigScene!!.rhythmId2 =0
            }
            else->{
                when(sigScene!!.sceneType){
                    9, 5 ->{ sigScene!!.rhythmPoints2 = null }
                    6, 8 ->{ sigScene!!.rhythmPoints1 = null }
                }
                sigScene!!.rhythmId = 0
            }
        }

        for ((index, lineChartData) in viewBinding.lcvNoConstantRhythmLight.getLineList().withIndex()) {
            if(lineChartData.addScale == addScale){
                viewBinding.lcvNoConstantRhythmLight.getLineList().removeAt(index)
                viewBinding.lcvNoConstantRhythmLight.setPointList(viewBinding.lcvNoConstantRhythmLight.getLineList())
                if(viewBinding.lcvNoConstantRhythmLight.getLineList().size==0){
                    viewBinding.lcvNoConstantRhythmLight.setOperateIndex(0)
                }else{
                    viewBinding.lcvNoConstantRhythmLight.setOperateIndex(viewBinding.lcvNoConstantRhythmLight.getLineList().size-1)
                }
                refreshAddOrRemoveCctLLUi()
                // break ends the loop right after removeAt, so the iteration does not continue
                // over the list it has just changed.
                break
            }
        }
    }

    /**
     * Replaces the chart's lines with the default main curve and its default name for the scene
     * type; the lux defaults are built for xMaxLux. Other scene types get an empty chart and keep
     * the current name.
     */
    private fun initLightChart(){
        val lineList = mutableListOf<LineChartData>()
        when(sigScene!!.sceneType){
            5 ->{
                lineList.add(AppInitUtil.getDefaultOfficeWorkLightLine())
                viewBinding.tctllNoConstantRhythmLightName.setContentText(getString(R.string.HY_DefaultLightOfficeProfile))
            }
            6 ->{
                lineList.add(AppInitUtil.getDefaultOfficeWorkLuxLine(xMaxLux.toFloat()))
                viewBinding.tctllNoConstantRhythmLightName.setContentText(getString(R.string.HY_DefaultLuxOfficeProfile))
            }
            8->{
                lineList.add(AppInitUtil.getDefaultSunLuxLine(xMaxLux.toFloat()))
                viewBinding.tctllNoConstantRhythmLightName.setContentText(getString(R.string.HY_DefaultSunTimeLuxProfile))
            }
            9->{
                lineList.add(AppInitUtil.getDefaultSunLightLine())
                viewBinding.tctllNoConstantRhythmLightName.setContentText(getString(R.string.HY_DefaultSunTimeLightProfile))
            }
        }
        viewBinding.lcvNoConstantRhythmLight.setPointList(lineList)
    }

    /**
     * Appends the default CCT curve after any main curve already on the chart: the minute-axis
     * variant for 5 and 6 and the sun variant for 8 and 9.
     */
    private fun initCctChart(){
        when(sigScene!!.sceneType){
            5, 6->{
                viewBinding.lcvNoConstantRhythmLight.addPointList(AppInitUtil.getDefaultOfficeWorkCctLine())
            }

            9 , 8->{
                viewBinding.lcvNoConstantRhythmLight.addPointList(AppInitUtil.getDefaultSunCctLine())
            }
        }
    }

    /**
     * Writes the chart back into the scene and returns true, or shows a toast and returns false
     * when the chart has no line. Lines come from getSavePointList, which is told whether the
     * scene's point type is 0. The main curve and the CCT curve are each created, updated in
     * place, or cleared to null when they are absent from the chart.
     */
    override fun saveData():Boolean {
        if (viewBinding.lcvNoConstantRhythmLight.getLineList().isNotEmpty()){

            val lightPoint:LineChartData? = getLine(viewBinding.lcvNoConstantRhythmLight.getSavePointList(SigThythm.getPointTypeByScene(sigScene)==0),
            when(sigScene!!.sceneType){
                5, 9->  LineChartData.addScaleLight
                6 , 8 ->  LineChartData.addScaleLux
                else->  LineChartData.addScaleLux
            } )


            // A new curve takes the current network id, the name field, the scene id, rhythmId and
            // the scene's point type. Its type code is 2 for the light scenes (5, 9) and 1 for
            // lux, the same codes the import flow uses. The network lookup throws through !! when
            // no network is current.
            lightOrLuxSigThythm = if (lightOrLuxSigThythm == null){
                if (lightPoint != null){
                     SigThythm(AppGlobalData.getCurrentSigNetwork()!!.nid, viewBinding.tctllNoConstantRhythmLightName.getContentText(), sigScene!!.sceneId, sigScene!!.rhythmId, 1, SigThythm.getPointTypeByScene(sigScene), if (sigScene!!.sceneType == 5 || sigScene!!.sceneType == 9) 2 else 1, linePointTothythmPoint(lightPoint.pointList))
                } else {null}
            } else {
                if (lightPoint != null){
                    lightOrLuxSigThythm!!.apply {
                        // The id, nid, sceneId and rhythmId lines assign each field to itself, so
                        // on an existing curve only the points and the name change.
                        id = lightOrLuxSigThythm!!.id
                        nid = lightOrLuxSigThythm!!.nid
                        sceneId = lightOrLuxSigThythm!!.sceneId
                        rhythmId = lightOrLuxSigThythm!!.rhythmId
                        values = linePointTothythmPoint(lightPoint.pointList)
                        name = viewBinding.tctllNoConstantRhythmLightName.getContentText()
                    }

                } else null
            }
            // When the chart has no main curve, this stores null and clears the scene's slot.
            when(sigScene!!.sceneType){
                5 , 9-> sigScene!!.rhythmPoints2 = lightOrLuxSigThythm
                6 , 8->sigScene!!.rhythmPoints1 = lightOrLuxSigThythm
            }

            val cctPoint:LineChartData? = getLine(viewBinding.lcvNoConstantRhythmLight.getSavePointList(SigThythm.getPointTypeByScene(sigScene)==0),LineChartData.addScaleCct)
            if (cctPoint != null){
                if (sigScene!!.rhythmPoints3 == null){
                    // The CCT curve takes type code 3, the CCT rhythm id rhythmId2 and the same
                    // name field as the main curve.
                    sigScene!!.rhythmPoints3 = SigThythm(AppGlobalData.getCurrentSigNetwork()!!.nid, viewBinding.tctllNoConstantRhythmLightName.getContentText(), sigScene!!.sceneId, sigScene!!.rhythmId2, 1, SigThythm.getPointTypeByScene(sigScene), 3, linePointTothythmPoint(cctPoint.pointList))
                }else{
                    sigScene!!.rhythmPoints3.apply {
                        id = sigScene!!.rhythmPoints3.id
                        nid = sigScene!!.rhythmPoints3.nid
                        sceneId = sigScene!!.rhythmPoints3.sceneId
                        rhythmId = sigScene!!.rhythmPoints3.rhythmId
                        values = linePointTothythmPoint(cctPoint.pointList)
                        name = viewBinding.tctllNoConstantRhythmLightName.getContentText()
                    }
                }
            }else{
                // With no CCT line on the chart, the stored CCT curve is removed from the scene.
                sigScene!!.rhythmPoints3 = null
            }

            return true
        }else{
            ToastUtils.showShort("Add at least one curve")
            return false
        }
    }

    /**
     * Turns stored (time, value) points into a chart line. index picks a template: 1 light, 2 lux,
     * 3 CCT (day or sun variant), 4 sun light, 5 sun lux. The template's point list is replaced
     * and its other fields are kept. Example for scene 5: the stored points (0,30), (480,80),
     * (1440,30) gain a closing (1440,30), which the duplicate pass then drops.
     */
    private fun thythmPointToLinePoint( index:Int,thythmList:List<ThythmPoint>?):LineChartData{
        val maxX: Float = when(sigScene!!.sceneType){
            5,
            6->{
                24 * 60f
            }
            9 ,
            8->{
                100f
            }
            else->{
                24 * 60f
            }
        }
        val pointList = mutableListOf<LineChartPoint>()
        // A null list throws through !!. For scenes 5 and 6 the list must also hold at least one
        // point, since pointList[0] is read next.
        thythmList!!.forEach { pointList.add(LineChartPoint(it.time.toFloat(),it.value.toFloat())) }
        // Time-based curves are closed at the end of the day with the first value
        if(sigScene!!.sceneType == 5||sigScene!!.sceneType == 6){
            pointList.add(LineChartPoint(maxX,pointList[0].y))
        }

        // Drop consecutive duplicate points
        var previousPoint:LineChartPoint? = null
        val iterator = pointList.iterator()
        while (iterator.hasNext()){
            val item = iterator.next()
            // A point is removed only when it equals the point kept before it in both x and y;
            // points that share only an x are kept.
            if (previousPoint != null && (previousPoint!!.y == item.y && previousPoint!!.x == item.x)){ iterator.remove(); continue }
            previousPoint = item
        }

        val  line  =   when(index){
            1        ->AppInitUtil.getDefaultLightLine()
            2          ->AppInitUtil.getDefaultLuxLine()
            3          ->{
                when(sigScene!!.sceneType){
                    8, 9 -> AppInitUtil.getDefaultSunCctLine()
                    5, 6 -> AppInitUtil.getDefaultCctLine()
                    else-> null
                }
            }
            4 ->AppInitUtil.getDefaultSunLightLine()
            5   ->AppInitUtil.getDefaultSunLuxLine()
            else->{null}
        }
        // An index outside 1 to 5, or index 3 with a scene type other than 5, 6, 8 or 9, leaves
        // line null and throws here.
        line!!.pointList = pointList
        return line
    }

    /**
     * Converts chart points back to integer (time, value) pairs by truncation, so 479.8 minutes is
     * stored as 479. A null or empty input gives null, which saveData then stores as the curve's
     * values.
     */
    private fun linePointTothythmPoint(lineList:List<LineChartPoint>?):List<ThythmPoint>?{
         var pointList: MutableList<ThythmPoint> = mutableListOf()
         if (lineList != null){ lineList.forEach { pointList.add(ThythmPoint(it!!.x.toInt(),it!!.y.toInt())) }  }
         if (pointList.isEmpty()) return null
         return pointList
    }

    /**
     * Returns the first line with the given addScale, or null for a null or empty list or when
     * nothing matches.
     */
    private fun getLine(lineList:List<LineChartData>?,addScale:Int): LineChartData? {
        if (lineList!=null&&lineList.isNotEmpty()){
            lineList.forEach {
                if (it.addScale == addScale){
                    return it
                }
            }
        }
        return null
    }

    /**
     * Opens the point editor for the chart's selected point. The listener writes the chosen values
     * into that point. If the first point (downIndex 0) was edited, it copies the new y to the
     * last point; if the last point was edited, it copies the y to the first, so both ends of the
     * curve keep the same value.
     */
    fun showPointEditorDialog(){
        if (mPointEditorView == null) {
            mPointEditorView = SceneRhythmPointEditorPopupView(requireContext())
            mPointEditorView!!.mListener = object :
                SceneRhythmPointEditorPopupView.OnSceneRhythmPointSelected {
                override fun onSelected(x: Int, y: Int) {
                    // Nothing is written when no line is being operated.
                    if(viewBinding.lcvNoConstantRhythmLight.getOperatePointList()==null){return}
                    viewBinding.lcvNoConstantRhythmLight.getSelectLineChartPoint()?.x = x.toFloat()
                    viewBinding.lcvNoConstantRhythmLight.getSelectLineChartPoint()?.y = y.toFloat()

                    val operateIndex = viewBinding.lcvNoConstantRhythmLight.operateIndex
                    if (viewBinding.lcvNoConstantRhythmLight.downIndex==0){
                        viewBinding.lcvNoConstantRhythmLight.getLineList()[operateIndex].pointList[viewBinding.lcvNoConstantRhythmLight.getLineList()[operateIndex].pointList.size-1]!!.y = y.toFloat()
                    }else if (viewBinding.lcvNoConstantRhythmLight.downIndex==viewBinding.lcvNoConstantRhythmLight.getLineList()[operateIndex].pointList.size-1){
                        viewBinding.lcvNoConstantRhythmLight.getLineList()[operateIndex].pointList[0]!!.y = y.toFloat()
                    }
                    viewBinding.lcvNoConstantRhythmLight.invalidate()
                }

                // Value-only variant: x stays unchanged, and the end points are mirrored in the
                // same way.
                override fun onSingleValueSelected(y: Int) {
                    viewBinding.lcvNoConstantRhythmLight.getSelectLineChartPoint()?.y = y.toFloat()
                    val operateIndex = viewBinding.lcvNoConstantRhythmLight.operateIndex
                    if (viewBinding.lcvNoConstantRhythmLight.downIndex==0){
                        viewBinding.lcvNoConstantRhythmLight.getLineList()[operateIndex].pointList[viewBinding.lcvNoConstantRhythmLight.getLineList()[operateIndex].pointList.size-1]!!.y = y.toFloat()
                    }else if (viewBinding.lcvNoConstantRhythmLight.downIndex==viewBinding.lcvNoConstantRhythmLight.getLineList()[operateIndex].pointList.size-1){
                        viewBinding.lcvNoConstantRhythmLight.getLineList()[operateIndex].pointList[0]!!.y = y.toFloat()
                    }
                    viewBinding.lcvNoConstantRhythmLight.invalidate()
                }

            }
        }

        // The popup is destroyed on dismiss and onDismiss clears mPointEditorView, so the listener
        // above is attached to a new instance on every opening.
        XPopup.Builder(requireContext()).isDestroyOnDismiss(true).setPopupCallback(object :
            XPopupCallback {
            // Before the popup shows, the x range allowed for the selected point is worked out.
            // The first point is pinned to 0, the last to 1440, and a middle point lies strictly
            // between its neighbours: neighbours at 480 and 720 give 481 to 719.
            override fun onCreated(popupView: BasePopupView?) {
                val x = viewBinding.lcvNoConstantRhythmLight.getSelectLineChartPoint()?.x?.toInt() ?: 0
                var leftX  = 0
                var rightX = 0
                val index =  viewBinding.lcvNoConstantRhythmLight.getOperateSelectIndex()
                if (viewBinding.lcvNoConstantRhythmLight.getOperateSelectIndex()==0){
                    leftX  = 0
                    rightX = 0
                }else if(viewBinding.lcvNoConstantRhythmLight.getOperateSelectIndex()==viewBinding.lcvNoConstantRhythmLight.getOperatePointList()!!.pointList.size-1){
                    leftX  = 1440
                    rightX = 1440
                }else{
                    leftX  = (viewBinding.lcvNoConstantRhythmLight.getOperatePointList()!!.pointList[index-1]?.x?.toInt() ?: 0) + 1
                    rightX = (viewBinding.lcvNoConstantRhythmLight.getOperatePointList()!!.pointList[index+1]?.x?.toInt() ?: 0) - 1
                }
                val y = viewBinding.lcvNoConstantRhythmLight.getSelectLineChartPoint()?.y?.toInt() ?: 0
                // CCT curves pass mode 3. Other curves pass 2 for scenes 5 and 9 and 1 for the
                // rest. Scenes 8 and 9 use the value-only initData without an x range, and every
                // call passes xMaxLux.
                when(viewBinding.lcvNoConstantRhythmLight.getOperatePointList()?.addScale){
                    LineChartData.addScaleCct->
                        when(sigScene!!.sceneType){
                            9,
                            8->mPointEditorView!!.initData(
                                3,y,xMaxLux)
                            else ->
                                mPointEditorView!!.initData(leftX, rightX, 3, xMaxLux,x,y)
                        }
                    else->  when(sigScene!!.sceneType){
                        5 ->mPointEditorView!!.initData(leftX, rightX, 2, xMaxLux,x,y)
                        9->mPointEditorView!!.initData(2,y,xMaxLux )
                        8  ->mPointEditorView!!.initData(1  ,y,xMaxLux )
                        else ->mPointEditorView!!.initData(leftX, rightX, 1, xMaxLux,x,y)
                    }

                }
            }
            override fun onShow(popupView: BasePopupView?) {  }
            override fun onDismiss(popupView: BasePopupView?) {
                mPointEditorView= null
            }
            override fun beforeShow(popupView: BasePopupView?) {}
            override fun beforeDismiss(popupView: BasePopupView?) {}
            override fun onBackPressed(popupView: BasePopupView?): Boolean { return false }
            override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {}
            override fun onDrag(
                popupView: BasePopupView?,
                value: Int,
                percent: Float,
                upOrLeft: Boolean
            ) {
            }
            override fun onClickOutside(popupView: BasePopupView?) {}
        }).asCustom(mPointEditorView).show()
    }

    private fun showPointChange() {
        var selectValue = viewBinding.lcvNoConstantRhythmLight.getSelectLineChartPoint()?.y?.toInt() ?: 0
        val pointList = when(viewBinding.lcvNoConstantRhythmLight.getOperatePointList()?.addScale){
            LineChartData.addScaleCct->{
                // CCT values are picked as steps above 2000K
                selectValue = (selectValue - 2000) / viewBinding.lcvNoConstantRhythmLight.getOperatePointList()!!.addScale
                TimeStringUtil.getCctList()
            }
            else-> {
                when(sigScene!!.sceneType){
                    5   -> TimeStringUtil.getLightList()
                    6 -> TimeStringUtil.getLUXtList()
                    9-> TimeStringUtil.getLightList()
                    8  -> TimeStringUtil.getLUXtList()
                    else-> null
                }
            }
        }
        pointList?:return
        when(sigScene!!.sceneType){
            5,6->{
                if (viewBinding.lcvNoConstantRhythmLight.getOperateSelectIndex()==0 || viewBinding.lcvNoConstantRhythmLight.getOperateSelectIndex()==viewBinding.lcvNoConstantRhythmLight.getOperatePointList()!!.pointList.size-1 ) {
                    TimePickerUtil.getSceneLineSelectLightOrLuxPicker(
                        requireActivity(),
                        pointList,
                        getString(R.string.HY_Edit),
                        selectValue
                    ) { option1, option2, option3, v ->
                        if(viewBinding.lcvNoConstantRhythmLight.getOperatePointList()==null)return@getSceneLineSelectLightOrLuxPicker
                        val y = if (viewBinding.lcvNoConstantRhythmLight.getOperatePointList()!!.addScale==LineChartData.addScaleCct) { 2000+ option1 *viewBinding.lcvNoConstantRhythmLight.getOperatePointList()!!.addScale } else { option1 }
                        viewBinding.lcvNoConstantRhythmLight.getOperatePointList()!!.pointList[0]!!.y = y.toFloat()
                        viewBinding.lcvNoConstantRhythmLight.getOperatePointList()!!.pointList[viewBinding.lcvNoConstantRhythmLight.getOperatePointList()!!.pointList.size - 1]!!.y = y.toFloat()
                        viewBinding.lcvNoConstantRhythmLight.invalidate()
                    }.show()
                }else{
                    TimePickerUtil.getSceneLineSelectPicker(
                        requireActivity(),
                        TimeStringUtil.getHourListOriginal(),
                        TimeStringUtil.getMinuteListOriginal(), pointList,
                        getString(R.string.HY_Edit),
                        (viewBinding.lcvNoConstantRhythmLight.getSelectLineChartPoint()?.x?.toInt() ?: 0)/60,
                        (viewBinding.lcvNoConstantRhythmLight.getSelectLineChartPoint()?.x?.toInt() ?: 0)%60,
                        selectValue,
                    ) { option1, option2, option3,v ->
                        if(viewBinding.lcvNoConstantRhythmLight.getOperatePointList()==null)return@getSceneLineSelectPicker
                        viewBinding.lcvNoConstantRhythmLight.getSelectLineChartPoint()!!.x = (option1 * 60 + option2).toFloat()
                        val y = if (viewBinding.lcvNoConstantRhythmLight.getOperatePointList()!!.addScale==LineChartData.addScaleCct) { 2000+ option3 *viewBinding.lcvNoConstantRhythmLight.getOperatePointList()!!.addScale } else { option3 }
                        viewBinding.lcvNoConstantRhythmLight.getSelectLineChartPoint()!!.y = y.toFloat()
                        viewBinding.lcvNoConstantRhythmLight.invalidate()
                    }.show()
                }
            }

            9,
            8->{
                if (viewBinding.lcvNoConstantRhythmLight.getOperateSelectIndex()==0 || viewBinding.lcvNoConstantRhythmLight.getOperateSelectIndex()==viewBinding.lcvNoConstantRhythmLight.getOperatePointList()!!.pointList.size-1 ) {
                    TimePickerUtil.getSceneLineSelectLightOrLuxPicker(
                        requireActivity(),
                        pointList,
                        getString(R.string.HY_Edit),
                        selectValue
                    ) { option1, option2, option3, v ->
                        if(viewBinding.lcvNoConstantRhythmLight.getOperatePointList()==null)return@getSceneLineSelectLightOrLuxPicker
                        val y = if (viewBinding.lcvNoConstantRhythmLight.getOperatePointList()!!.addScale==LineChartData.addScaleCct) { 2000+ option1 *viewBinding.lcvNoConstantRhythmLight.getOperatePointList()!!.addScale } else { option1 }
                        viewBinding.lcvNoConstantRhythmLight.getOperatePointList()!!.pointList[0]!!.y = y.toFloat()
                        viewBinding.lcvNoConstantRhythmLight.getOperatePointList()!!.pointList[viewBinding.lcvNoConstantRhythmLight.getOperatePointList()!!.pointList.size - 1]!!.y = y.toFloat()
                        viewBinding.lcvNoConstantRhythmLight.invalidate()
                    }.show()
                }else{
                    TimePickerUtil.getSceneLineSunSelectPicker(requireActivity(), TimeStringUtil.getSunTimeListOriginal(), pointList,
                        getString(R.string.HY_Edit),
                        viewBinding.lcvNoConstantRhythmLight.getSelectLineChartPoint()?.x?.toInt() ?: 0,
                        selectValue
                    ) { option1, option2, option3,v ->
                        if(viewBinding.lcvNoConstantRhythmLight.getOperatePointList()==null)return@getSceneLineSunSelectPicker
                        viewBinding.lcvNoConstantRhythmLight.getSelectLineChartPoint()!!.x = option1.toFloat()
                        val y = if (viewBinding.lcvNoConstantRhythmLight.getOperatePointList()!!.addScale==LineChartData.addScaleCct) { 2000+ option2 *viewBinding.lcvNoConstantRhythmLight.getOperatePointList()!!.addScale } else { option2 }
                        viewBinding.lcvNoConstantRhythmLight.getSelectLineChartPoint()!!.y = y.toFloat()
                        viewBinding.lcvNoConstantRhythmLight.invalidate()
                    }.show()
                }
            }
        }

    }

    /**
     * Handles the curve chosen in the import screen. A light or lux curve (type 1 or 2) replaces
     * lightOrLuxSigThythm, and a CCT curve (type 3) replaces rhythmPoints3. In both cases, an
     * existing curve's id, nid, sceneId and rhythmId are copied onto the imported one, so it keeps
     * the identity of the curve it replaces.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == ImporThythmActivity.IMPORT_THYTHM_REQUEST_CODE) {
                val thythm:SigThythm? = data.getParcelableExtra("sigThythm")
                if (thythm == null ){ LogUtil.e("选择曲线有误");return }
                when(thythm.type){
                    1,2->{
                        // apply runs only when a main curve already exists; on a first import the
                        // imported ids are kept.
                        lightOrLuxSigThythm?.apply {
                            thythm.id = lightOrLuxSigThythm!!.id
                            thythm.nid = lightOrLuxSigThythm!!.nid
                            thythm.sceneId = lightOrLuxSigThythm!!.sceneId
                            thythm.rhythmId = lightOrLuxSigThythm!!.rhythmId
                        }
                        // Unlike the CCT branch, this does not set the scene's slot; saveData
                        // writes the main curve there.
                        lightOrLuxSigThythm = thythm
                    }
                    3->{
                        if (sigScene!!.rhythmPoints3!=null) {
                            thythm.id =sigScene!!.rhythmPoints3.id
                            thythm.nid  =sigScene!!.rhythmPoints3.nid
                            thythm.sceneId =sigScene!!.rhythmPoints3.sceneId
                            thythm.rhythmId =sigScene!!.rhythmPoints3.rhythmId
                        }
                        sigScene!!.rhythmPoints3 = thythm
                    }
                }
                // Rebuilding also retakes the undo snapshot, so an undo afterwards returns to the
                // imported curves.
                refreshUi()
            }
        }
    }

    /**
     * Stops the location lookup started for the sun times when the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LocationUtil.stopLocation()
    }
}
