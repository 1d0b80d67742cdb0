/*
 * Lists the IoT devices of the current network and lets the user open one or start adding a new
 * one. refreshUi fetches the list from the server using the user's uid and the network's nid. It
 * runs on every onResume and on pull-to-refresh, and it refills dataList, which the adapter
 * displays. doFinally ends the refresh animation whether the request succeeds or fails. The add
 * buttons open the QR scanner with "IotType" 7 or 10, the same type codes the adapter uses to pick
 * icons.
 */
package com.lanlelix.sig.setting.iot

import android.annotation.SuppressLint
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.http.GetIotListBean
import com.lanlelix.sig.bean.http.IoTInfoBean
import com.lanlelix.sig.databinding.ActivityIotManagerBinding
import com.lanlelix.sig.util.HttpConfig
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Suppressed because the Disposable returned by subscribe is not kept.
 */
@SuppressLint("CheckResult")
class IoTManagerActivity : BaseActivity<ActivityIotManagerBinding>() {
    var iotAdapter: IotDeviceListAdapter? = null
    /**
     * The list backing the adapter. It is cleared and refilled in place on each successful load.
     */
    val dataList = mutableListOf<IoTInfoBean>()

    override fun createViewBinding(): ActivityIotManagerBinding {
        return ActivityIotManagerBinding.inflate(layoutInflater)
    }

    override fun onTitleText(): String {
        return "IoT"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_iot_manager
    }

    override fun initCreate() {
        viewBinding.tvAddIotTerabee.text = getString(R.string.HY_Add)+" Terabee"
        viewBinding.tvAddIotEnvironmental.text =  getString(R.string.HY_Add)+" "+getString(R.string.HY_MultiEnvironmentSensor)
        iotAdapter = IotDeviceListAdapter(dataList)
        viewBinding.rvIotList.layoutManager = LinearLayoutManager(this)
        viewBinding.rvIotList.adapter = iotAdapter
        // Passes the tapped bean to the detail screen under the "IoTInfoBean" key.
        iotAdapter!!.setOnItemClickListener { adapter, _, position ->
            val iotInfoBean = adapter.getItem(position) as IoTInfoBean
            Intent(this@IoTManagerActivity, IoTDeviceDetailActivity::class.java).apply {
                putExtra("IoTInfoBean", iotInfoBean)

            }.let {
                startActivity(it)
            }
        }

    }

    /**
     * Reloads every time the screen returns to the foreground, so devices added on the QR or
     * detail screens show up.
     */
    override fun onResume() {
        super.onResume()
        refreshUi()
    }

    fun refreshUi() {
        // Requires a logged-in user and a selected network, because either being null throws here.
        // The parameters are signed before the request.
        val map = mutableMapOf("uid" to AppGlobalData.getSigUser()!!.uid,"nid" to AppGlobalData.getCurrentSigNetwork()!!.nid)
        HttpCall.service.getIoTDeviceList(HttpConfig.getBaseParamSign(map))
            .compose(NetTransformer.transformer())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { viewBinding.srlIot.finishRefresh() }
            .subscribe(object : HttpObserver<GetIotListBean>() {
                override fun success(result: GetIotListBean) {
                    // Clearing first means a null or empty response shows an empty list and the
                    // title "IoT(0)".
                    dataList.clear()
                    if (!ObjectUtils.isEmpty(result.data)) {
                        dataList.addAll(result.data!!)
                    }
                    setTitleText("IoT(${dataList.size})")

                    iotAdapter?.setList(dataList)
                }
            })

    }

    override fun setListener() {
        super.setListener()
        viewBinding.tvAddIotTerabee.setOnClickListener {
            val intent = Intent(this, ScanIotQrCodeActivity::class.java).apply {
                // Type 7 is the Terabee device, the same code the adapter maps to the terabee
                // icon.
                putExtra("IotType", 7)
            }
            startActivity(intent)
        }
        viewBinding.tvAddIotEnvironmental.setOnClickListener {

            val intent = Intent(this, ScanIotQrCodeActivity::class.java).apply {
                // Type 10 is the multi-environment sensor, the same code the adapter maps to
                // iot_environmental.
                putExtra("IotType", 10)
            }
            startActivity(intent)
        }
        viewBinding.srlIot.setOnRefreshListener {
            refreshUi()
        }
    }
}
