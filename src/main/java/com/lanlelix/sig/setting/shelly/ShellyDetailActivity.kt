/*
 * Shows one metering device's channels and lets the user rename it, change what each channel
 * reports on, check for and start a firmware update, and remove it. The device comes in as a
 * serialized intent extra. fetchData loads its channels into shellyChannels, and refreshUi turns
 * each channel into a title section plus value rows in sectionList for the adapter. A rename or a
 * channel edit only changes local state and shows the save button, and submit then sends every
 * channel and the current name in one request. Every request is signed by
 * HttpConfig.getBaseParamSign with the current user uid, network nid and the device mac.
 */
package com.lanlelix.sig.setting.shelly

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.SectionItem
import com.lanlelix.sig.bean.ShellyChannel
import com.lanlelix.sig.bean.ShellyChannelBean
import com.lanlelix.sig.bean.ShellyCmd
import com.lanlelix.sig.bean.ShellyCmdBean
import com.lanlelix.sig.bean.ShellyDeletedBean
import com.lanlelix.sig.bean.ShellyDevice
import com.lanlelix.sig.bean.ShellySection
import com.lanlelix.sig.databinding.ActivityShellyDetailBinding
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.util.HttpConfig
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.transformer.DialogTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

class ShellyDetailActivity : BaseActivity<ActivityShellyDetailBinding>() {

    /**
     * Created on the first refreshUi call only, so the footer, layout manager and click listener
     * are set up once; later refreshes just hand it a new list.
     */
    private var adapter: ShellyDetailAdapter? = null

    var shellyDevice: ShellyDevice? = null

    /**
     * Stays null until the first successful fetch; refreshUi, the row click and onActivityResult
     * read it with !!, while submit and onRestart check it first.
     */
    var shellyChannels: MutableList<ShellyChannel>? = null

    /**
     * Holds the data part of the latest CheckForUpdate reply and is overwritten on every check.
     */
    var shellyCmd: ShellyCmd? = null

    /**
     * Flat list fed to the adapter, with a title section for each channel followed by its rows;
     * the footer comes after it, so a row's adapter position is also its index here.
     */
    var sectionList : MutableList<ShellySection> = mutableListOf()

    /**
     * Ties the control-object screen started from a row click to the branch in onActivityResult
     * that takes back the edited channel.
     */
    private val REQUEST_SHELLY_CTRL_OBJECT = 10003

    override fun createViewBinding(): ActivityShellyDetailBinding {
        return ActivityShellyDetailBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_shelly_detail
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_ShellyDevice)
    }

    /**
     * The device must be read first because the title, the name row, the delete action and
     * fetchData all read its name or mac; a missing extra makes the !! throw.
     */
    override fun initCreate() {
        shellyDevice = intent.getSerializableExtra("shellyDevice") as ShellyDevice?

        setTitleText(shellyDevice!!.name)

        viewBinding.tctllShellyName.setTitleText(getString(R.string.HY_ChangeName))

        viewBinding.tctllShellyName.setContentColor(ContextCompat.getColor(this, R.color.theme_color))
        viewBinding.tctllShellyName.setContentText(shellyDevice!!.name)

        // The new name goes into shellyDevice and the title at once but reaches the server only
        // when submit sends it as shellyName. For example, renaming "A" to "B" shows the save
        // button, while confirming an unchanged name does nothing.
        viewBinding.tctllShellyName.setOkOnClickListener {
            if (viewBinding.tctllShellyName.getContentText() != shellyDevice?.name) {
                viewBinding.tvShellySave.visibility = View.VISIBLE
                shellyDevice?.name = viewBinding.tctllShellyName.getContentText()
                setTitleText(shellyDevice!!.name)
            }
        }

        // The delete button first asks for confirmation and then sends the Shelly.FactoryReset
        // command. After a successful reset the device is unbound. If the reset fails, a second
        // dialog offers to unbind it anyway. Either successful unbind returns RESULT_OK and closes
        // the screen.
        setBarContent( {
            OkCancelDialog(this, shellyDevice!!.name, getString(R.string.HY_DeleteConfirm), getString(R.string.HY_Delete), getString(R.string.HY_Cancel)).apply {
                setOkOnClickListener {
                    HttpCall.service.shellyCmd(HttpConfig.getBaseParamSign(mutableMapOf(
                        "uid" to AppGlobalData.getSigUser()!!.uid,
                        "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                        "shellyMac" to shellyDevice!!.mac,
                        "method" to "Shelly.FactoryReset"
                    ))).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(DialogTransformer(this@ShellyDetailActivity, getString(R.string.HY_Resetting)))
                        .subscribe(object : HttpObserver<JsonObject>() {
                            @SuppressLint("CheckResult")
                            override fun success(result: JsonObject) {
                                // The reset reply is parsed as ShellyDeletedBean only to read
                                // isSuccess, which decides between unbinding and the force-delete
                                // dialog.
                                val data = Gson().fromJson(result, ShellyDeletedBean::class.java)
                                if (data.isSuccess()) {
                                    HttpCall.service.shellyUnbind(HttpConfig.getBaseParamSign(mutableMapOf(
                                        "uid" to AppGlobalData.getSigUser()!!.uid,
                                        "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                                        "shellyMac" to shellyDevice!!.mac,
                                    ))).subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(object : HttpObserver<JsonObject>() {
                                            override fun success(result: JsonObject) {
                                                val data = Gson().fromJson(result, BaseResponse::class.java)
                                                if (data.isSuccess()) {
                                                    val intent = Intent()
                                                    setResult(RESULT_OK, intent)
                                                    finish()
                                                } else {
                                                    ToastUtils.showShort(getString(R.string.HY_DeleteFail))
                                                }
                                            }

                                        })
                                } else {
                                    //提示删除失败是否强制删除
                                    OkCancelDialog(this@ShellyDetailActivity, getString(R.string.HY_ShellyResetFailInfo), getString(R.string.HY_ResetFail), getString(R.string.HY_ForceDelete), getString(R.string.HY_Cancel)).apply {
                                        // Sends the same unbind request as the success path, with
                                        // no second reset attempt.
                                        setOkOnClickListener {
                                            HttpCall.service.shellyUnbind(HttpConfig.getBaseParamSign(mutableMapOf(
                                                "uid" to AppGlobalData.getSigUser()!!.uid,
                                                "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                                                "shellyMac" to shellyDevice!!.mac,
                                            ))).subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(object : HttpObserver<JsonObject>() {
                                                    override fun success(result: JsonObject) {
                                                        val data = Gson().fromJson(result, BaseResponse::class.java)
                                                        if (data.isSuccess()) {
                                                            val intent = Intent()
                                                            setResult(RESULT_OK, intent)
                                                            finish()
                                                        } else {
                                                            ToastUtils.showShort(getString(R.string.HY_DeleteFail))
                                                        }
                                                    }

                                                })
                                        }
                                    }.show()
                                }
                            }

                        })
                }
            }.show()
        }, "", R.mipmap.delete)

        // Runs last, after the device and the bar action are set up, because the request needs the
        // device mac.
        fetchData()
    }

    /**
     * Rebuilds the rows from the cached channels without a network call, and skips this when no
     * fetch has succeeded yet.
     */
    override fun onRestart() {
        super.onRestart()
        if (shellyChannels != null) refreshUi()
    }

    /**
     * Pull-to-refresh reloads the channels from the server, and the save button sends local edits
     * through submit.
     */
    override fun setListener() {
        viewBinding.srlShellyDetail.setOnRefreshListener {
            fetchData()
        }

        viewBinding.tvShellySave.setOnClickListener {
            submit()
        }
    }

    @SuppressLint("CheckResult")
    private fun fetchData() {
        // Shows the refresh indicator while the request runs; both success branches below stop it.
        viewBinding.srlShellyDetail.autoRefresh()
        HttpCall.service.shellyChannelList(HttpConfig.getBaseParamSign(mutableMapOf(
            "uid" to AppGlobalData.getSigUser()!!.uid,
            "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
            "shellyMac" to shellyDevice!!.mac,
        ))).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<ShellyChannelBean>() {
                @SuppressLint("CheckResult")
                override fun success(result: ShellyChannelBean) {
                    if (result.isSuccess()) {
                        // Copied into a mutable list so onActivityResult can replace single
                        // channels in place.
                        shellyChannels = result.data.toMutableList()
                        runOnUiThread {
                            viewBinding.srlShellyDetail.finishRefresh()
                            refreshUi()
                        }
                    } else {
                        viewBinding.srlShellyDetail.finishRefresh()
                        ToastUtils.showShort(R.string.HY_NetworkExceptions)
                    }
                }
            })

    }

    @SuppressLint("CheckResult")
    fun beginUpdate() {
        ToastUtils.showLong(getString(R.string.HY_ShellyUpdateingInfo))
        HttpCall.service.shellyCmd(HttpConfig.getBaseParamSign(mutableMapOf(
            "uid" to AppGlobalData.getSigUser()!!.uid,
            "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
            "shellyMac" to shellyDevice!!.mac,
            "method" to "Shelly.Update"
        ))).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<JsonObject>() {
                override fun success(result: JsonObject) {
                    Gson().fromJson(result, BaseResponse::class.java).isSuccess()
                }

            })
    }

    /**
     * Does nothing until channels are loaded. Each channel becomes a map of five fields, and the
     * list is serialized into one JSON array string sent as the channels parameter, in the same
     * order as shellyChannels.
     */
    private fun submit() {
        val list = mutableListOf<Any>()
        val channels = shellyChannels ?: return
        channels.forEach { channel ->
            val map = mutableMapOf<String, Any?>()
            map["name"] = channel.name
            map["channel"] = channel.channel
            map["type"] = channel.type
            map["zones"] = channel.zones
            map["nodes"] = channel.nodes
            list.add(map)
        }
        var json = Gson().toJson(list)
        HttpCall.service.shellyChannelUpdate(HttpConfig.getBaseParamSign(mutableMapOf(
            "uid" to AppGlobalData.getSigUser()!!.uid,
            "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
            "shellyMac" to shellyDevice!!.mac,
            "shellyName" to shellyDevice!!.name,
            "channels" to json
        ))).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(DialogTransformer(this, getString(R.string.HY_Saving)))
            .subscribe(object : HttpObserver<BaseResponse>() {
                override fun success(result: BaseResponse) {
                    viewBinding.srlShellyDetail.finishRefresh()
                    if (result.isSuccess()) {
                        // Hiding the save button marks the local name and channel edits as stored.
                        viewBinding.tvShellySave.visibility = View.GONE
                    } else {
                        ToastUtils.showShort(R.string.HY_NetworkExceptions)
                    }
                }

            })
    }

    /**
     * Rebuilds sectionList for every channel. Type 1 shows the all-devices label. Type 2 reads
     * zones as an int array and matches each id against the publishAddress of the type-1
     * publishers in the current network. Type 3 reads nodes the same way and matches against node
     * unicast addresses. Matched names are joined with commas in id order, ids without a match are
     * skipped, and any other type leaves the text empty.
     */
    private fun refreshUi() {
        sectionList = mutableListOf()
        shellyChannels!!.forEach {
            sectionList.add(ShellySection(it.name))
            var control = ""
            if (it.type == 1) {
                control = getString(R.string.HY_AllDevice)
            } else if (it.type == 2) {
                // fromJson returns null for a null or empty zones value, and the ?. below then
                // adds no names.
                var zones = Gson().fromJson(it.zones, IntArray::class.java)
                var dbTransfers = MeshNetworkDb.getSigPublisherDbTransfer().selectAllByTypeAndNidNotRx(1, AppGlobalData.getCurrentSigNetwork()!!.nid)
                zones?.forEach {
                    for (dbTransfer in dbTransfers) {
                        if ((it) == dbTransfer.publishAddress) {
                            // The break keeps only the first match for each id. For example, zones
                            // [5, 7] where only 7 matches a publisher named "Hall" gives "Hall".
                            control = control.plus(if (control.isNotEmpty()) "," else "").plus(dbTransfer.name)
                            break
                        }
                    }
                }
            } else if (it.type == 3) {
                var nodes = Gson().fromJson(it.nodes, IntArray::class.java)
                var dbTransfers = MeshNetworkDb.getSigNodeDbTransfer().selectAllByNidNotRx(AppGlobalData.getCurrentSigNetwork()!!.nid)
                nodes?.forEach {
                    for (dbTransfer in dbTransfers) {
                        if ((it) == dbTransfer.unicast) {
                            control = control.plus(if (control.isNotEmpty()) "," else "").plus(dbTransfer.name)
                            break
                        }
                    }
                }
            }
            // The last argument is read back as more in the click listener. Only value 1 opens the
            // control-object screen, so rows given 2 or 0 react to no click.
            sectionList.add(ShellySection(SectionItem(getString(R.string.HY_ShellyStatisticObject), control, it.channel, 1)))
            // These three device types get no output row, and the same check also leaves out the
            // temperature row further down.
            if (!"shellypmminig3".equals(shellyDevice!!.type) && !"shellypro3em".equals(shellyDevice!!.type) && !"shellyproem50".equals(shellyDevice!!.type)) {
                sectionList.add(ShellySection(SectionItem(getString(R.string.HY_ShellyOutput), if (it.output == 1) "ON" else "OFF", it.channel, 2)))
            }
            // Values from 1000 Wh upward are divided and shown in KWh, for example 1534.0 becomes
            // "1.53KWh" and 999.5 becomes "999.50Wh". String.format uses the default locale, so
            // the decimal mark can be a comma.
            sectionList.add(ShellySection(SectionItem(getString(R.string.HY_ShellyCurrnetEnergy), if (it.currentEnergy >= 1000) String.format("%.2f", it.currentEnergy / 1000) + "KWh" else String.format("%.2f", it.currentEnergy) + "Wh", it.channel, 0)))
            sectionList.add(ShellySection(SectionItem(getString(R.string.HY_ShellyOriginEnergy), if (it.originEnergy >= 1000) String.format("%.2f", it.originEnergy / 1000) + "KWh" else String.format("%.2f", it.originEnergy) + "Wh", it.channel, 0)))
            sectionList.add(ShellySection(SectionItem(getString(R.string.HY_ShellyPower), String.format("%.2f", it.activePower) + " W", it.channel, 0)))
            sectionList.add(ShellySection(SectionItem(getString(R.string.HY_ShellyPowerFactor), String.format("%.2f", it.pf), it.channel, 0)))
            sectionList.add(ShellySection(SectionItem(getString(R.string.HY_ShellyVoltage), String.format("%.2f", it.voltage) + " V", it.channel, 0)))
            sectionList.add(ShellySection(SectionItem(getString(R.string.HY_ShellyCurrent), String.format("%.2f", it.current) + " A", it.channel, 0)))
            // toFloat gives %.2f a floating value, which it needs because an integer argument
            // makes the format call throw.
            sectionList.add(ShellySection(SectionItem(getString(R.string.HY_ShellyFreq), String.format("%.2f", it.freq.toFloat()) + " Hz", it.channel, 0)))
            if (!"shellypmminig3".equals(shellyDevice!!.type) && !"shellypro3em".equals(shellyDevice!!.type) && !"shellyproem50".equals(shellyDevice!!.type)) {
                sectionList.add(ShellySection(SectionItem(getString(R.string.HY_ShellyTemperature), String.format("%.2f", it.temperature) + " °C", it.channel, 0)))
            }
        }
        // The first call creates the adapter, footer, layout manager and listener; every later
        // call only swaps in the new list.
        if (adapter == null) {
            adapter = ShellyDetailAdapter(R.layout.item_shelly_detail, R.layout.item_device_main_title, sectionList)
            addFooterView()
            viewBinding.rvShellyDetail.layoutManager = LinearLayoutManager(this)
            viewBinding.rvShellyDetail.adapter = adapter

            adapter!!.setOnItemClickListener { adapter, view, position ->
                // -99 is the footer view type
                if (adapter.getItemViewType(position) == -99) {
                    return@setOnItemClickListener
                }
                // sectionList is rebuilt on each refresh, and the lambda reads the property, not a
                // captured list, so it always indexes the current rows.
                val item = sectionList[position]
                if ((item.t as SectionItem).more == 1) {
                    // The channel number links the row back to its channel, which is passed as
                    // JSON along with the device name as the new screen's title.
                    val channel = (item.t as SectionItem).channel
                    val shellyChannel = shellyChannels!!.find { it.channel == channel }
                    val intent = Intent()
                    intent.setClass(this, ShellyCtrlObjectActivity::class.java)
                    intent.putExtra("title", shellyDevice?.name)
                    intent.putExtra("shellyChannel", GsonUtils.toJson(shellyChannel))
                    startActivityForResult(intent, REQUEST_SHELLY_CTRL_OBJECT)
                }
            }
        } else {
            adapter!!.setList(sectionList)
        }
    }

    @SuppressLint("CheckResult")
    private fun addFooterView() {
        // Removing earlier footers first means calling this again cannot leave two update buttons.
        adapter?.removeAllFooterView()
        val footerView: View = LayoutInflater.from(this).inflate(R.layout.layout_shelly_update, null)
        footerView.findViewById<TextView>(R.id.tv_shelly_update)!!.setOnClickListener {
            HttpCall.service.shellyCmd(HttpConfig.getBaseParamSign(mutableMapOf(
                "uid" to AppGlobalData.getSigUser()!!.uid,
                "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                "shellyMac" to shellyDevice!!.mac,
                "method" to "Shelly.CheckForUpdate"
            ))).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogTransformer(this, getString(R.string.HY_GatewayCheckUpdate)))
                .subscribe(object : HttpObserver<JsonObject>() {
                    override fun success(result: JsonObject) {
                        val data = Gson().fromJson(result, ShellyCmdBean::class.java)
                        // On a null data or result the check ends with the fail toast. With no
                        // stable entry it shows the HY_GatewayHasNewVersion toast. With a stable
                        // entry and a non-empty build_id it offers the update, and with an empty
                        // build_id it shows nothing.
                        shellyCmd = data.data

                        if (shellyCmd == null || shellyCmd!!.result == null) {
                            ToastUtils.showLong(getString(R.string.HY_UpdateOTAFail))
                            return
                        }

                        if (shellyCmd!!.result.stable == null) {
                            ToastUtils.showLong(getString(R.string.HY_GatewayHasNewVersion))
                        } else {
                            val stable = shellyCmd!!.result.stable
                            if (stable.build_id.isNotEmpty()) {
                                // The dialog text is the stable version and build id on two lines,
                                // and confirming it starts beginUpdate.
                                OkCancelDialog(this@ShellyDetailActivity, stable.version + "\n" + stable.build_id, getString(R.string.HY_GatewayCheckUpdateInfo), getString(R.string.HY_Update), getString(R.string.HY_Cancel)).apply {
                                    setOkOnClickListener {
                                        beginUpdate()
                                    }
                                }.show()
                            }
                        }
                    }

                })
        }
        adapter?.addFooterView(footerView)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the control-object screen's OK result is handled; a cancel leaves the channels
        // untouched.
        if (REQUEST_SHELLY_CTRL_OBJECT == requestCode && Activity.RESULT_OK == resultCode) {
            // The returned channel comes back as JSON, and the !! throws if the extra is missing
            // or parses to null.
            val shellyChannel = Gson().fromJson(data?.getStringExtra("shellyChannel"), ShellyChannel::class.java)!!

            // The edited channel replaces the stored one with the same channel number. If none
            // matches, the list is unchanged but the save button still appears.
            for (channel in shellyChannels!!) {
                if (channel.channel == shellyChannel.channel) {
                    val index = shellyChannels!!.indexOf(channel)
                    shellyChannels!![index] = shellyChannel
                    break
                }
            }

            // The edit stays local until the user taps save, which is why the save button is shown
            // and the rows are rebuilt from the changed list.
            viewBinding.tvShellySave.visibility = View.VISIBLE
            refreshUi()
        }
    }
}
