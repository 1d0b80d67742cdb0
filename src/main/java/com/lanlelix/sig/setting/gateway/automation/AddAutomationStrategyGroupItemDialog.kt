/*
 * Bottom sheet that adds a new condition to an automation strategy group, or edits an existing one
 * when groupItem.id is positive. onCreate binds the views, prefills them from groupItem, and wires
 * up the sensor picker, the comparison picker, the value field and the save button. The chosen
 * sensor, its type code and the comparison code are held in selectedType, selectedSensor and
 * mJudge, which checkValue and both save requests read. The sensor list is fetched from the server
 * on first use and cached, and a successful save hands the resulting item to the listener.
 */
package com.lanlelix.sig.setting.gateway.automation

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.http.AutomationStrategyGroupItemBean
import com.lanlelix.sig.bean.http.AutomationStrategyGroupItemRespBean
import com.lanlelix.sig.bean.http.AutomationStrategySensorBean
import com.lanlelix.sig.bean.http.AutomationStrategySensorListBean
import com.lanlelix.sig.bean.http.AutomationStrategySensorRespBean
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.widget.TextContentTextLL
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.transformer.DialogTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import kotlin.math.max
import kotlin.math.min

/**
 * @describe 添加或编辑自动化策略的组详细信息中的条件
 */
class AddAutomationStrategyGroupItemDialog(
    context: Context,
    val taskId: Int,
    val gatewayMac: String,
    val groupItem: AutomationStrategyGroupItemBean,
    val listener: AddAutomationStrategyGroupItemDialog.Companion.OnAutomationStrategyGroupItemEditDialogListener?
) : BottomPopupView(context) {

    companion object {
        /**
         * Called only after the server reports success: an edit passes the caller's groupItem
         * updated in place, and an add passes the item the server returned.
         */
        interface OnAutomationStrategyGroupItemEditDialogListener {
            fun onSuccess(item: AutomationStrategyGroupItemBean)
        }
    }

    /**
     * Bound in onCreate; because they are lateinit, reading any of them before onCreate runs
     * throws.
     */
    lateinit var tvTitle: TextView
    lateinit var ivClose: ImageView
    lateinit var tctllSensor: TextContentTextLL
    lateinit var tvJudge: TextView
    lateinit var tvSensorType: TextView
    lateinit var etParamValue: EditText
    lateinit var tvParamUnit: TextView
    lateinit var tvSave: TextView

    /**
     * Sensor groups for this gateway; null until the first successful fetch in
     * showSensorListDialog, then reused by every later picker.
     */
    var mSensorList: List<AutomationStrategySensorListBean>? = null
    /**
     * Type code that selects the range rule in checkValue; null until a sensor is picked, or
     * prefilled from groupItem when editing.
     */
    var selectedType: Int? = null
    var selectedSensor: AutomationStrategySensorBean? = null
    /**
     * A label's index is its judge code, matching convertJudgeStr: 0 "=", 1 ">", 2 "<", 3 ">=", 4
     * "<=".
     */
    val mJudgeArrayStr =
        arrayOf(
        context.getString(R.string.HY_ConditionsEq),
        context.getString(R.string.HY_ConditionsGt),
        context.getString(R.string.HY_ConditionsLt),
        context.getString(R.string.HY_ConditionsGte),
        context.getString(R.string.HY_ConditionsLte))
    /**
     * The initial 1 is replaced by groupItem.judge in onCreate before anything reads it.
     */
    var mJudge = 1

    override fun getImplLayoutId(): Int = R.layout.dialog_automation_strategy_group_item

    override fun onCreate() {
        super.onCreate()
        tvTitle = findViewById(R.id.tv_title)!!
        ivClose = findViewById(R.id.iv_close)!!
        tctllSensor = findViewById(R.id.tctll_sensor)!!
        tvJudge = findViewById(R.id.tv_judge)!!
        tvSensorType = findViewById(R.id.tv_sensor_type)!!
        etParamValue = findViewById(R.id.et_param_value)!!
        tvParamUnit = findViewById(R.id.tv_param_unit)!!
        tvSave = findViewById(R.id.tv_save)!!

        // A positive id marks an existing condition, so the fields are prefilled and Save later
        // sends the edit request; otherwise the dialog starts blank.
        if (groupItem.id > 0) {
            tvTitle.text = context.getString(R.string.HY_Edit)
            val iotTagTypeEnum =
                AutomationIotTagTypeEnum.fromType(groupItem.sensorType)
            tvSensorType.text = iotTagTypeEnum!!.typeName
            etParamValue.setText(groupItem.param)
            tvParamUnit.text = groupItem.sensorUnitStr
            tctllSensor.setContentText(groupItem.sensorName)
            selectedType = groupItem.sensorType
            // Rebuilding the sensor from groupItem lets Save pass its sensor check without the
            // picker being reopened.
            selectedSensor = AutomationStrategySensorBean(
                groupItem.sensorType,
                groupItem.sensorName, groupItem.sensorAddress)
        } else {
            tvTitle.text = context.getString(R.string.HY_Add)
            tvSensorType.text = context.getString(R.string.HY_SensorValues)
            etParamValue.setText("")
            tvParamUnit.text = ""
            tctllSensor.setContentText("")
        }

        // Runs in both modes, so a new item starts with whatever judge groupItem already carries.
        mJudge = groupItem.judge
        tvJudge.text = convertJudgeStr(mJudge)

        tctllSensor.setOnClickListener {
            showSensorListDialog()
        }
        // Only a leading minus, digits and one dot can be typed here; the type and range checks
        // happen later in checkValue.
        etParamValue.filters = arrayOf(DecimalNegativeInputFilter())

        tvJudge.setOnClickListener {
            // The current mJudge is passed as the checked position, and the tapped position is
            // stored directly as the new judge code.
            XPopup.Builder(context)
                .asBottomList(context.getString(R.string.HY_Judge),
                    mJudgeArrayStr,
                    null,
                    mJudge,
                    object : OnSelectListener {
                        override fun onSelect(position: Int, text: String?) {
                            tvJudge.text = convertJudgeStr(position)
                            mJudge = position
                        }
                    },
                    R.layout.dialog_custom_xpopup_bottom,
                    0)
                .show()
        }
        ivClose.setOnClickListener {
            dismiss()
        }
        tvSave.setOnClickListener {
            // Checks run in order: sensor, then comparison, then value. An empty tvJudge means
            // convertJudgeStr got a code outside 0..4.
            if (null == selectedSensor) {
                ToastUtils.showLong(context.getString(R.string.HY_SelectSensorTIp))
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(tvJudge.text)) {
                ToastUtils.showLong(context.getString(R.string.HY_AutomationStrategyGroupItemEmpty))
                return@setOnClickListener
            }

            // The value is normalised the same way as on Done or focus loss, so text that was
            // typed but never committed is still clamped; for example, a CO2 entry of "50000" is
            // sent as "40000".
            val paramValueStr = checkValue(etParamValue.text.toString())
            // 值为空或无法解析时，清空输入并进行提示
            if (TextUtils.isEmpty(paramValueStr)) {
                etParamValue.setText(paramValueStr)
                ToastUtils.showLong(context.getString(R.string.HY_JudgeEmptyValue))
                return@setOnClickListener
            }
            // Both branches send the same fields, but only the edit request carries itemId.
            if (groupItem.id > 0) {
                // 编辑条件
                HttpCall.service.setAutomationStrategyGroupItem(
                    HttpConfig.getBaseParamSign(
                        hashMapOf("uid" to AppGlobalData.getSigUser()!!.uid,
                            "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                            "taskId" to taskId,
                            "groupId" to groupItem.groupId,
                            "itemId" to groupItem.id,
                            "judge" to mJudge,
                            "sensorType" to selectedType!!,
                            "sensorName" to selectedSensor!!.name,
                            "sensorAddress" to selectedSensor!!.address,
                            "param" to paramValueStr
                        )
                    )
                ).compose(
                    DialogTransformer(
                        ActivityUtils.getTopActivity(),
                        context.getString(R.string.HY_Saving))
                ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : HttpObserver<BaseResponse>() {
                        override fun success(result: BaseResponse) {
                            if (result.isSuccess()) {
                                dismiss()
                                // groupItem is changed only after a successful response, so a
                                // failed save leaves the caller's object as it was. The unit and
                                // type strings are taken from the labels that the picker last set.
                                groupItem.sensorType = selectedType!!
                                groupItem.sensorName = selectedSensor!!.name
                                groupItem.sensorAddress = selectedSensor!!.address
                                groupItem.judge = mJudge
                                groupItem.param = paramValueStr
                                groupItem.sensorUnitStr = tvParamUnit.text.toString()
                                groupItem.sensorTypeStr = tvSensorType.text.toString()
                                listener?.let {
                                    it.onSuccess(groupItem)
                                }
                            } else {
                                ToastUtils.showLong(context.getString(R.string.HY_SaveFail))
                            }
                        }
                    })
            } else {
                // 添加条件
                HttpCall.service.addAutomationStrategyGroupItem(
                    HttpConfig.getBaseParamSign(
                        hashMapOf("uid" to AppGlobalData.getSigUser()!!.uid,
                            "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                            "taskId" to taskId,
                            "groupId" to groupItem.groupId,
                            "judge" to mJudge,
                            "sensorType" to selectedType!!,
                            "sensorName" to selectedSensor!!.name,
                            "sensorAddress" to selectedSensor!!.address,
                            "param" to paramValueStr
                        )
                    )
                ).compose(
                    DialogTransformer(
                        ActivityUtils.getTopActivity(),
                        context.getString(R.string.HY_Saving)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : HttpObserver<AutomationStrategyGroupItemRespBean>() {
                        override fun success(result: AutomationStrategyGroupItemRespBean) {
                            if (result.isSuccess()) {
                                dismiss()
                                listener?.let {
                                    // For an add there is no local item to update, so the server's
                                    // copy is passed on.
                                    it.onSuccess(result.data)
                                }
                            } else {
                                ToastUtils.showLong(context.getString(R.string.HY_SaveFail))
                            }
                        }
                    })
            }
        }
        // 输入完成或失去焦点时校正数值
        etParamValue.setOnEditorActionListener(mOnEditorActionListener)
        // Both listeners replace the text with checkValue's result, so as soon as editing ends an
        // unparsable entry is blanked and an out-of-range one is clamped.
        etParamValue.onFocusChangeListener = mOnFocusChangeListener
    }

    /**
     * Maps a judge code to its symbol; any unknown code yields "", which Save treats as no
     * comparison chosen.
     */
    fun convertJudgeStr(judge: Int): String {
        when (judge) {
            1 -> return ">"
            2 -> return "<"
            3 -> return ">="
            4 -> return "<="
            0 -> return "="
            else -> return ""
        }
    }

    val mOnEditorActionListener =
        TextView.OnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val newValue = checkValue(etParamValue.text.toString())
                etParamValue.setText(newValue)
                // setText moves the cursor back to the start, so it is placed after the last
                // character again.
                etParamValue.setSelection(newValue.length)
                // Returning true marks the Done action as handled.
                return@OnEditorActionListener true
            }
            false
        }

    val mOnFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        if (!hasFocus) {
            val newValue = checkValue(etParamValue.text.toString())
            etParamValue.setText(newValue)
            etParamValue.setSelection(newValue.length)
        }
    }

    /**
     * Empty input is returned as is. Otherwise returns "" when the text does not parse for the
     * selected type, or the value clamped to that type's range. Temperature and humidity parse as
     * Double; every other type, including a null selectedType, parses as Int. So "1.5" for a lux
     * sensor, or an integer beyond Int range, gives "". Types without a rule come back unchanged
     * once they parse.
     */
    fun checkValue(value: String): String {
        if (TextUtils.isEmpty(value)) {
            return value
        }
        // 尝试解析值为数字类型
        try {
            // The parse result is discarded; this block only rejects malformed text before the
            // clamping below.
            if (selectedType == AutomationIotTagTypeEnum.Hy_Tag_Type_Temperature.type ||
                selectedType == AutomationIotTagTypeEnum.Hy_Tag_Type_Humidity.type) {
                value.toDouble()
            } else {
                value.toInt()
            }
        } catch (e: NumberFormatException) {
            // 解析失败，返回空字符串
            return ""
        }
        return when {
            // 1.温度值（℃）：范围是-273.15~10000.0
            selectedType == AutomationIotTagTypeEnum.Hy_Tag_Type_Temperature.type -> {
                val doubleValue = value.toDouble()
                val constrainedValue = max(-273.15, min(10000.0, doubleValue))
                // "-300" clamps to -273.15 and prints "-273.15", and "25.50" becomes "25.5".
                // Building BigDecimal from the string form keeps the printed digits exact, and
                // stripTrailingZeros drops the ".0".
                BigDecimal(constrainedValue.toString()).stripTrailingZeros().toPlainString()
            }
            // 2.湿度值（%）：范围是0-100
            selectedType == AutomationIotTagTypeEnum.Hy_Tag_Type_Humidity.type -> {
                val doubleValue = value.toDouble()
                val constrainedValue = max(0.0, min(100.0, doubleValue))
                // "100.0" becomes BigDecimal 1E+2 after stripTrailingZeros, and toPlainString
                // prints it as "100"; "-5" becomes "0".
                BigDecimal(constrainedValue.toString()).stripTrailingZeros().toPlainString()
            }
            // 3.照度值（Lux）：范围是0~AppGlobalData.THRESHOLD_LUX_2
            selectedType == AutomationIotTagTypeEnum.Hy_Tag_Type_Lux.type -> {
                val intValue = value.toInt()
                // The upper bound is AppGlobalData.THRESHOLD_LUX_2, not a fixed number.
                val constrainedValue = max(0, min(AppGlobalData.THRESHOLD_LUX_2, intValue))
                constrainedValue.toString()
            }
            // 4.二氧化碳（ppm）：范围是0-40000
            selectedType == AutomationIotTagTypeEnum.Hy_Tag_Type_Co2.type -> {
                val intValue = value.toInt()
                val constrainedValue = max(0, min(40000, intValue))
                constrainedValue.toString()
            }
            // 5.一氧化碳（ppm）：范围是0-12000
            selectedType == AutomationIotTagTypeEnum.Hy_Tag_Type_Co.type -> {
                val intValue = value.toInt()
                val constrainedValue = max(0, min(12000, intValue))
                constrainedValue.toString()
            }
            // 6.PM2.5（μg/m³）：范围是0-1000
            selectedType == AutomationIotTagTypeEnum.Hy_Tag_Type_Pm25.type -> {
                val intValue = value.toInt()
                val constrainedValue = max(0, min(1000, intValue))
                constrainedValue.toString()
            }
            // 7.TVOC（μg/m³）：范围是0-25000
            selectedType == AutomationIotTagTypeEnum.Hy_Tag_Type_TVOC.type -> {
                val intValue = value.toInt()
                val constrainedValue = max(0, min(25000, intValue))
                constrainedValue.toString()
            }
            // 8.放电传感器强度的值为0-1000
            selectedType == AutomationIotTagTypeEnum.Hy_Tag_Type_Zone_Poc.type ||
                    selectedType == AutomationIotTagTypeEnum.Hy_Tag_Type_Sensor_Poc.type -> {
                // Both discharge sensor types share the 0 to 1000 range.
                val intValue = value.toInt()
                val constrainedValue = max(0, min(1000, intValue))
                constrainedValue.toString()
            }
            else -> value
        }
    }

    /**
     * When nothing is cached, this fetches the list for gatewayMac, stores it and calls itself
     * again so that the second pass opens the picker. A failed or empty response shows nothing,
     * and the next tap tries again.
     */
    fun showSensorListDialog() {
        if (ObjectUtils.isEmpty(mSensorList)) {
            HttpCall.service.getAutomationStrategySensorList(
                HttpConfig.getBaseParamSign(
                    hashMapOf("uid" to AppGlobalData.getSigUser()!!.uid,
                        "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                        "gatewayMac" to gatewayMac
                    )
                )
            ).compose(
                DialogTransformer(
                    ActivityUtils.getTopActivity(),
                    context.getString(R.string.HY_Loading)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<AutomationStrategySensorRespBean>() {
                    override fun success(result: AutomationStrategySensorRespBean) {
                        if (result.isSuccess() && !ObjectUtils.isEmpty(result.data)) {
                            mSensorList = result.data
                            showSensorListDialog()
                        }
                    }
                })
        } else {
            // The picker cannot be closed by an outside tap or a drag. The current type and sensor
            // are passed in so it can show the existing choice.
            XPopup.Builder(context)
                .isViewMode(true)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .isThreeDrag(false)
                .asCustom(SelectorAutomationSensorListDialog(
                    context,
                    mSensorList!!,
                    selectedType,
                    selectedSensor,
                    object : SelectorAutomationSensorListDialog.Companion.OnAutomationSensorDialogListener {
                        override fun onSelected(type: Int, sensorUnit: String, sensor: AutomationStrategySensorBean) {
                            // The new type is stored, but the value already entered is not
                            // rechecked against its range until Done, focus loss or Save.
                            selectedType = type
                            selectedSensor = sensor
                            tctllSensor.setContentText(selectedSensor!!.name)
                            val iotTagTypeEnum =
                                AutomationIotTagTypeEnum.fromType(selectedType!!)
                            tvSensorType.text = iotTagTypeEnum!!.typeName
                            tvParamUnit.text = sensorUnit
                        }
                    })
                )
                .show()
        }
    }

    /**
     * Builds the text as it would read after the edit, then accepts it by returning null or
     * rejects it by returning "". For example, "-1." plus "5" gives "-1.5" and is accepted, while
     * a "-" inserted inside "12" gives "1-2" and is rejected. A lone "-" or "." passes here but
     * fails to parse in checkValue, which blanks it.
     */
    internal class DecimalNegativeInputFilter : InputFilter {
        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            // 拼接新的字符串
            val newString = dest.toString().substring(0, dstart) + source +
                    dest.toString().substring(dend)

            // 使用正则表达式检查字符串是否以负号开头，或者是一个标准的十进制数
            val regex = "^[-]?\\d*\\.?\\d*$".toRegex()
            // Every part of the pattern is optional, so deleting everything leaves an empty
            // string, which is accepted.
            return if (regex.matches(newString) || newString.isEmpty()) {
                // 允许输入空字符串（删除字符时需要），或者格式正确的字符串
                null
            } else {
                // 否则，拒绝输入
                ""
            }
        }
    }
}
