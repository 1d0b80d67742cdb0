/*
 * Lists the Shelly devices of the current user's network in a pull-to-refresh list and opens a
 * detail screen for the tapped device. fetchData sends the signed uid and nid to shellyAmmeterList
 * on the io scheduler. On the main thread it stores the result, puts the device count in the title
 * and calls refreshUi, which builds the adapter once and afterwards only replaces its list. A
 * fetch runs on creation, on pull, in onRestart and when the detail screen returns RESULT_OK.
 * Success and failure both end the refresh animation.
 */
package com.lanlelix.sig.setting.shelly

import android.content.Intent
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.RecycleViewDivider
import com.lanlelix.sig.bean.ShellyDevice
import com.lanlelix.sig.bean.ShellyDeviceBean
import com.lanlelix.sig.databinding.ActivityShellyListBinding
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.util.getBaseParamSign
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.Serializable

class ShellyListActivity : BaseActivity<ActivityShellyListBinding>() {
    /**
     * Request code that onActivityResult matches to recognise the detail screen's result.
     */
    private val REQUEST_SHELLY_DETAIL = 10002
    /**
     * Holds the latest server list and stays null until the first successful fetch; item clicks
     * index into it by adapter position.
     */
    var shellyDevices : List<ShellyDevice>? = null
    /**
     * Position of the last tapped device; each fetch resets it to -1, meaning no selection.
     */
    var selectedIndex = 0
    private var adapter: ShellyListAdapter? = null

    override fun createViewBinding(): ActivityShellyListBinding {
        return ActivityShellyListBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_shelly_list
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_ShellyDevice)
    }

    override fun initCreate() {
        viewBinding.srlShellyList.autoRefresh()
        fetchData()
    }

    override fun onRestart() {
        super.onRestart()
        fetchData()
    }

    override fun setListener() {
        viewBinding.srlShellyList.setOnRefreshListener {
            viewBinding.srlShellyList.autoRefresh()
            fetchData()
        }
        viewBinding.tvShellyListAdd.setOnClickListener {
            startActivity(Intent(this,ShellyAddActivity::class.java))
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Both the user and the current network are dereferenced with !!, so either one being null
     * throws before the request is built.
     */
    private fun fetchData() {
        selectedIndex = -1
        HttpCall.service.shellyAmmeterList(
            getBaseParamSign(
                mutableMapOf(
            "uid" to AppGlobalData.getSigUser()!!.uid,
            "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid
        ))).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<ShellyDeviceBean>() {
                override fun success(result: ShellyDeviceBean) {
                    if (result.isSuccess()) {
                        shellyDevices = result.data
                        viewBinding.srlShellyList.finishRefresh()
                        runOnUiThread {
                            // The device count is appended to the title, e.g. three devices give
                            // the title text followed by "(3)".
                            setTitleText(getString(R.string.HY_ShellyDevice) +"(" + shellyDevices!!.size + ")")
                            refreshUi()
                        }
                    } else {
                        viewBinding.srlShellyList.finishRefresh()
                        ToastUtils.showShort(R.string.HY_NetworkExceptions)
                    }
                }

                override fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {
                    super.failure(code, msg, baseResponse)
                    viewBinding.srlShellyList.finishRefresh()
                }
            })
    }

    private fun refreshUi() {
        // The layout manager, divider, adapter and click listener are set up only while adapter is
        // null; later calls only hand the new list to setList.
        if (null == adapter) {
            adapter = shellyDevices?.let { ShellyListAdapter(it) }
            viewBinding.rvShellyList.layoutManager = LinearLayoutManager(this)
            viewBinding.rvShellyList.addItemDecoration(RecycleViewDivider(this, 0))
            viewBinding.rvShellyList.adapter = adapter
            // position indexes shellyDevices, and the adapter received that same list, so each row
            // maps to its device.
            adapter?.setOnItemClickListener { adapter, view, position ->
                selectedIndex = position
                val device: ShellyDevice = shellyDevices!![position]
                val intent = Intent()
                intent.setClass(this, ShellyDetailActivity::class.java)
                // The device is passed as a Serializable extra under the key "shellyDevice".
                intent.putExtra("shellyDevice", device as Serializable)
                startActivityForResult(intent, REQUEST_SHELLY_DETAIL)
            }
        } else {
            adapter!!.setList(shellyDevices)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK return from the detail screen triggers a reload here; onRestart also
        // fetches whenever the activity comes back from being stopped.
        if (requestCode == REQUEST_SHELLY_DETAIL && resultCode == RESULT_OK) {
            viewBinding.srlShellyList.autoRefresh()
            fetchData()
        }
    }
}
