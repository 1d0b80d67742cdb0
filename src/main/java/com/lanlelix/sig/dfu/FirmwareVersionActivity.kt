/*
 * Shows firmware release notes as an expandable list, with one title per version and one child
 * under each title. initCreate builds the adapter and then calls getList, and a pull-to-refresh
 * calls getList again. getList sends a signed request with no extra parameters. The request passes
 * through NetTransformer and a SmartRefreshTransformer tied to the refresh layout, and the result
 * is delivered on the main thread. Each successful response replaces the adapter's whole list.
 */
package com.lanlelix.sig.dfu

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.bean.ExpandVersionChildN
import com.lanlelix.sig.bean.http.FirmwareVersion
import com.lanlelix.sig.bean.http.VersionBean
import com.lanlelix.sig.databinding.ActivityFirmwareVersionBinding
import com.lanlelix.sig.util.HttpConfig
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.transformer.SmartRefreshTransformer

import io.reactivex.android.schedulers.AndroidSchedulers

class FirmwareVersionActivity : BaseActivity<ActivityFirmwareVersionBinding>() {
    /**
     * This must be assigned before getList runs, because getList passes it to
     * SmartRefreshTransformer when the request is built. initCreate assigns it first.
     */
    var srlVersion: SmartRefreshLayout? = null
    var mAdapter: FirmwareVersionAdapter? = null

    override fun onTitleText(): String = getString(R.string.HY_ReleaseNote)

    override fun createViewBinding(): ActivityFirmwareVersionBinding =
        ActivityFirmwareVersionBinding.inflate(layoutInflater)

    override fun getLayoutId(): Int = R.layout.activity_firmware_version

    override fun initCreate() {
        srlVersion = viewBinding.srlVersionRefresh
        mAdapter = FirmwareVersionAdapter(arrayListOf())
        viewBinding.rvVersion.layoutManager = LinearLayoutManager(this)
        viewBinding.rvVersion.adapter = mAdapter
        getList()
    }

    fun getList() {
        HttpCall.service.getFirmwareVersion(HttpConfig.getBaseParamSign(mutableMapOf<String, Any>()))
            .compose(NetTransformer.transformer())
            .compose(SmartRefreshTransformer(srlVersion))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<VersionBean<FirmwareVersion>>() {
                override fun success(result: VersionBean<FirmwareVersion>) {
                    // A null or empty result clears the list and returns. This also keeps list[0]
                    // below from being read on an empty list.
                    if (ObjectUtils.isEmpty(result.data)) {
                        mAdapter?.setList(arrayListOf())
                        return
                    }
                    val list = arrayListOf<BaseNode>()
                    result.data?.forEach {
                        val list2 = arrayListOf<BaseNode>()
                        list2.add(ExpandVersionChildN(it))
                        // Each title owns exactly one child, which is labelled "V:" followed by
                        // that entry's versionCode.
                        val title = ExpandTitleN(list2, "V:${it.versionCode}")
                        title.isExpanded = false
                        list.add(title)
                    }
                    // The server order is reversed, and then only the first entry is expanded. For
                    // example, versions 1, 2, 3 display as V:3, V:2, V:1, with V:3 open.
                    list.reverse()
                    (list[0] as ExpandTitleN).isExpanded = true
                    mAdapter?.setList(list)
                }

            })
    }

    override fun setListener() {
        super.setListener()
        // A refresh reloads the full list and replaces the current one.
        viewBinding.srlVersionRefresh.setOnRefreshListener {
            getList()
        }
    }
}
