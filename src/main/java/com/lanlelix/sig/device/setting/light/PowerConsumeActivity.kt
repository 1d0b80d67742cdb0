/*
 * Shows and edits the power figures of one light element and derives its energy, cost and savings
 * from them. initCreate fills the fields with local defaults, then asks the cloud for saved values
 * and the light for its lit time; each answer arrives later, refills data and reruns
 * refreshResult. Edits of the five inputs also rerun refreshResult through one shared TextWatcher,
 * and the Sync action sends the rounded inputs to the cloud and stores power and daily use
 * locally. lightElement and selectNode must come in the intent, since the code dereferences them
 * with !!.
 */
package com.lanlelix.sig.device.setting.light

import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.http.PowerConsumeRespData
import com.lanlelix.sig.databinding.ActivityPowerConsumeBinding
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.PowerConsumptionReceive
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.SendMessageUtil
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import io.reactivex.android.schedulers.AndroidSchedulers
import java.math.RoundingMode
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.SigNode

/**
 * Power consumption of one light element. The lit time comes from the light (powerConsume, in
 * seconds); the powers, daily use, light count and price are kept in the cloud (powerConsume/select
 * and insertOrUpdate). Energy is power (W) x lit hours x light count / 1000, in kWh.
 */
class PowerConsumeActivity : BaseActivity<ActivityPowerConsumeBinding>() {

    /**
     * Read from the intent in initCreate; changed in place when the light reports its lit time or
     * a save succeeds.
     */
    private var lightElement: LightElement? = null
    private var selectNode: SigNode? = null
    /**
     * Empty until loadFromCloud succeeds, so result labels show no unit before then, and save
     * sends back whatever is held here.
     */
    private var moneyUnit = ""

    override fun onTitleText(): String {
        return getString(R.string.HY_PowerConsume)
    }

    override fun createViewBinding(): ActivityPowerConsumeBinding {
        return ActivityPowerConsumeBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_power_consume
    }

    override fun initCreate() {
        lightElement = intent.getParcelableExtra("LightElement")
        selectNode = intent.getParcelableExtra("SigNode")
        viewBinding.tvPowerConsumeDeviceTitleOld.text = "${getString(R.string.HY_OldPowerTitle)}(W)"
        viewBinding.tvPowerConsumeDeviceTitle.text = "${getString(R.string.HY_PowerOfLight)}(W)"
        viewBinding.tvPowerConsumeFcstTimeValue.text = "${getString(R.string.HY_PowerEstimateAverageUseTime)}(h)"
        // Old power starts at 0 and the light count at 1 until the cloud answers, so the first
        // savings are zero or negative: power 10 W, 16 h and one light give (0 - 10) x 16 x 1 /
        // 1000 = -0.16 kWh per day.
        viewBinding.etPowerConsumeDeviceValueOld.setText("0")
        viewBinding.etPowerConsumeDeviceValue.setText(lightElement!!.power.toString())
        // deviceDailyUsing is in seconds; 0 (never set) shows the 16 h default of the batch screen.
        val daily = if (lightElement!!.deviceDailyUsing > 0) lightElement!!.deviceDailyUsing else 57600
        // Shown in hours as a double: 57600 s gives 16.0, 5400 s gives 1.5.
        viewBinding.etPowerConsumeFcstTimeValue.setText((daily / 3600.0).toString())
        viewBinding.etPowerConsumeLightNumValue.setText("1")
        viewBinding.etPowerConsumePriceValue.setText("0")
        // addTime is in seconds, hence the times 1000 for a millisecond timestamp; 0 or less shows
        // N/A.
        viewBinding.tvPowerConsumeDeviceAddTime.text =
            if (selectNode!!.addTime > 0) TimeUtils.millis2String(selectNode!!.addTime * 1000, "yyyy-MM-dd") else "N/A"
        // Results are drawn at once from local data; the cloud reply and the light's reply each
        // redraw them when they arrive, in either order.
        refreshResult()
        loadFromCloud()
        queryUseTime()
        // Sync sends the fields' current contents after rounding, not the values last loaded.
        setBarContent({ save() }, getString(R.string.HY_Sync))
    }

    override fun setListener() {
        // Replies of every kind share one RxBus stream; the subscription ends with the activity's
        // lifecycle and runs on the main thread because it touches views.
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The reply names the element by its index under the node.
                if (it is PowerConsumptionReceive && it.src == lightElement!!.mainUnicast
                    && it.lightIndex == lightElement!!.unicast - lightElement!!.mainUnicast
                ) {
                    successReceive()
                    // useTime is kept both in memory, where refreshResult reads it as
                    // powerConsume, and through paramsUpdate in the mesh database.
                    lightElement!!.powerConsume = it.useTime
                    MeshNetworkDb.getLightElementDbTransfer()
                        .paramsUpdate(lightElement, hashMapOf<String, Any>("powerConsume" to it.useTime))
                    refreshResult()
                }
            }
        // Pull to refresh repeats both loads of initCreate without resetting the fields first.
        viewBinding.srlRefresh.setOnRefreshListener {
            loadFromCloud()
            queryUseTime()
        }
        // One watcher serves all five inputs, so a setText from code, as in loadFromCloud, also
        // reruns refreshResult, once per changed field.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                refreshResult()
            }
        }
        viewBinding.etPowerConsumeDeviceValueOld.addTextChangedListener(watcher)
        viewBinding.etPowerConsumeDeviceValue.addTextChangedListener(watcher)
        viewBinding.etPowerConsumeFcstTimeValue.addTextChangedListener(watcher)
        viewBinding.etPowerConsumeLightNumValue.addTextChangedListener(watcher)
        viewBinding.etPowerConsumePriceValue.addTextChangedListener(watcher)
    }

    private fun queryUseTime() {
        startSendTimeOut(viewBinding.srlRefresh, false)
        // The light is addressed by its main unicast and the element's offset under it: main
        // 0x0010 and unicast 0x0012 give index 2, the same pair the reply is matched on in
        // setListener.
        SendMessageUtil.getDevicePowerConsumption(
            lightElement!!.mainUnicast,
            lightElement!!.unicast - lightElement!!.mainUnicast
        )
    }

    private fun loadFromCloud() {
        // The element is keyed in the cloud by user uid, network nid and unicast, the same three
        // keys save writes with.
        HttpCall.service.getPowerConsume(
            HttpConfig.getBaseParamSign(
                mutableMapOf(
                    "uid" to AppGlobalData.getSigUser()!!.uid,
                    "nid" to lightElement!!.nid,
                    "unicast" to lightElement!!.unicast
                )
            )
        )
            .compose(NetTransformer.transformer())
            .subscribe(object : HttpObserver<PowerConsumeRespData>() {
                override fun success(result: PowerConsumeRespData) {
                    // A reply without data leaves the fields as they are.
                    val bean = result.data ?: return
                    moneyUnit = bean.moneyUnit ?: ""
                    viewBinding.etPowerConsumeDeviceValueOld.setText(bean.oldPower.toString())
                    viewBinding.etPowerConsumeDeviceValue.setText(bean.devicePower.toString())
                    // A stored daily use of 0 keeps the field's current value, such as the 16 h
                    // default, instead of showing 0.
                    if (bean.deviceDailyUsing > 0) {
                        viewBinding.etPowerConsumeFcstTimeValue.setText((bean.deviceDailyUsing / 3600.0).toString())
                    }
                    // A light count of 0 or less from the cloud is shown as 1.
                    viewBinding.etPowerConsumeLightNumValue.setText(bean.lightNum.coerceAtLeast(1).toString())
                    // The price is kept in hundredths of the money unit.
                    viewBinding.etPowerConsumePriceValue.setText((bean.electricityPrice / 100.0).toString())
                    refreshResult()
                }
            })
    }

    /**
     * Empty or unparsable text, such as a lone "." or "-", counts as 0.0, so half-typed input does
     * not throw.
     */
    private fun number(text: CharSequence): Double = text.toString().toDoubleOrNull() ?: 0.0

    private fun refreshResult() {
        val oldPower = number(viewBinding.etPowerConsumeDeviceValueOld.text)
        val power = number(viewBinding.etPowerConsumeDeviceValue.text)
        val dailyHours = number(viewBinding.etPowerConsumeFcstTimeValue.text)
        val lightNum = number(viewBinding.etPowerConsumeLightNumValue.text)
        val price = number(viewBinding.etPowerConsumePriceValue.text)
        // powerConsume is the light's reported lit time in seconds; 7200 s gives 2 h.
        val totalHours = lightElement!!.powerConsume / 3600.0
        // Days since the node was added, at least one.
        val days = if (selectNode!!.addTime > 0)
            ((System.currentTimeMillis() / 1000 - selectNode!!.addTime) / 86400.0).coerceAtLeast(1.0) else 1.0
        // Worked case: 10 W, 36000 s lit (10 h) and 2 lights give 10 x 10 x 2 / 1000 = 0.2 kWh; at
        // a price of 1.5 the cost shows 0.30, and over 4 days the average is 0.05 kWh.
        val totalKwh = power * totalHours * lightNum / 1000
        // Savings are old minus new power, so a new power above the old one gives negative
        // savings; the daily figure uses the typed daily hours, the total the light's lit time.
        val savedDayKwh = (oldPower - power) * dailyHours * lightNum / 1000
        val savedTotalKwh = (oldPower - power) * totalHours * lightNum / 1000
        viewBinding.tvPowerConsumePriceUnit.text = moneyUnit
        viewBinding.tvPowerConsumeTotalTime.text = "${format(totalHours)}h"
        viewBinding.tvPowerConsumeTotalPower.text = "${format(totalKwh)}kWh"
        viewBinding.tvPowerConsumeTotalPrice.text = "${format(totalKwh * price)}$moneyUnit"
        viewBinding.tvPowerConsumeAvgTime.text = "${format(totalHours / days)}h"
        viewBinding.tvPowerConsumeAvgPower.text = "${format(totalKwh / days)}kWh"
        viewBinding.tvPowerConsumeAvgPrice.text = "${format(totalKwh * price / days)}$moneyUnit"
        viewBinding.tvPowerConsumeEconomizeDayPower.text = "${format(savedDayKwh)}kWh"
        viewBinding.tvPowerConsumeEconomizeDayPrice.text = "${format(savedDayKwh * price)}$moneyUnit"
        viewBinding.tvPowerConsumeEconomizeTotalPower.text = "${format(savedTotalKwh)}kWh"
        viewBinding.tvPowerConsumeEconomizeTotalPrice.text = "${format(savedTotalKwh * price)}$moneyUnit"
    }

    /**
     * toBigDecimal goes through the double's text form, so 0.125 rounds HALF_UP to 0.13 and 2.0
     * shows as 2.00; toPlainString keeps very small or large values out of exponent notation.
     */
    private fun format(value: Double): String =
        value.toBigDecimal().setScale(2, RoundingMode.HALF_UP).toPlainString()

    private fun save() {
        // Powers are sent as whole watts, rounded half up: 9.5 becomes 10.
        val oldPower = number(viewBinding.etPowerConsumeDeviceValueOld.text).toBigDecimal()
            .setScale(0, RoundingMode.HALF_UP).toInt()
        val power = number(viewBinding.etPowerConsumeDeviceValue.text).toBigDecimal()
            .setScale(0, RoundingMode.HALF_UP).toInt()
        // Daily hours are capped at 24 and sent as whole seconds: 16.5 h gives 59400, 30 h gives
        // 86400.
        val dailyUsing = (number(viewBinding.etPowerConsumeFcstTimeValue.text).coerceAtMost(24.0) * 3600).toInt()
        // The light count is truncated, so 2.9 is sent as 2.
        val lightNum = number(viewBinding.etPowerConsumeLightNumValue.text).toInt()
        // The price goes out in hundredths, the reverse of loadFromCloud's division by 100: 0.68
        // is sent as 68.
        val price = (number(viewBinding.etPowerConsumePriceValue.text) * 100).toBigDecimal()
            .setScale(0, RoundingMode.HALF_UP).toInt()
        HttpCall.service.updatePowerConsume(
            HttpConfig.getBaseParamSign(
                mutableMapOf(
                    "uid" to AppGlobalData.getSigUser()!!.uid,
                    "nid" to lightElement!!.nid,
                    "unicast" to lightElement!!.unicast,
                    "oldPower" to oldPower,
                    "devicePower" to power,
                    "deviceDailyUsing" to dailyUsing,
                    "electricityPrice" to price,
                    "moneyUnit" to moneyUnit,
                    "lightNum" to lightNum
                )
            )
        )
            .compose(NetTransformer.transformer())
            .subscribe(object : HttpObserver<BaseResponse>() {
                // Only power and daily use are copied to the local element; old power, light count
                // and price live in the cloud alone.
                override fun success(result: BaseResponse) {
                    lightElement!!.power = power
                    lightElement!!.deviceDailyUsing = dailyUsing
                    MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(
                        lightElement,
                        hashMapOf<String, Any>("power" to power, "deviceDailyUsing" to dailyUsing)
                    )
                    ToastUtils.showShort(getString(R.string.HY_SyncSuccess))
                }
            })
    }
}
