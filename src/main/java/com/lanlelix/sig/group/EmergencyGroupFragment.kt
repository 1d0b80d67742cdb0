/*
 * Lists the emergency groups of the current mesh network. It loads type-3 publishers for the
 * network's nid from MeshNetworkDb and parses each one's corridorSetting JSON into an
 * EmergencyCheckDetailBean. Only publishers with subscriptions are kept, and they are shown
 * through EmergencyGroupAdapter. The adapter is built on the first result; later results replace
 * its list. Query subscriptions are collected in disposables and cleared in onDestroyView. Tapping
 * a row opens EmergencyListActivity for that publisher.
 */
package com.lanlelix.sig.group

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.GsonUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseMainFragment
import com.lanlelix.sig.bean.EmergencyCheckBean
import com.lanlelix.sig.bean.EmergencyCheckDetailBean
import com.lanlelix.sig.databinding.LayoutRvBinding
import com.lanlelix.sig.setting.emergency.EmergencyListActivity
import com.lanlelix.sig.util.LogUtil
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.disposables.CompositeDisposable

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

class EmergencyGroupFragment : BaseMainFragment<LayoutRvBinding>() {

    /**
     * Stays null until the first query result arrives. After that it tells updateGroupList whether
     * to set up the RecyclerView or only refresh it.
     */
    var emergencyGroupAdapter: EmergencyGroupAdapter? = null

    /**
     * This same list instance is given to the adapter and rebuilt in place on every emission.
     */
    private val emergencyGroupList: MutableList<EmergencyCheckBean> =
        mutableListOf()
    private val disposables = CompositeDisposable()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutRvBinding {
        return LayoutRvBinding.inflate(inflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_rv
    }

    /**
     * 视图初始化
     */
    override fun initCreate() {
        updateGroupList()
    }

    /**
     * Public, so it can be called again to reload. When there is no current network, it empties
     * any existing adapter instead of querying.
     */
    fun updateGroupList() {
        val _sigNetwork = AppGlobalData.getCurrentSigNetwork()
        if (_sigNetwork != null) {
            disposables.add(MeshNetworkDb.getSigPublisherDbTransfer()
                .selectAllByTypeAndNid(3, _sigNetwork.nid)
                .toObservable()
                .compose(SchedulerTransformer.transformer())
                .subscribe {
                    // Clearing first keeps a repeated emission from duplicating rows.
                    emergencyGroupList.clear()
                    for (publishTmp in it) {
                        // A parse exception is printed and yields null. The finally block's value
                        // does not change the result. A null result falls back to a default
                        // EmergencyCheckDetailBean, so each row always has a detail bean.
                        val detailBean: EmergencyCheckDetailBean = try {
                            GsonUtils.fromJson(
                                publishTmp.corridorSetting,
                                EmergencyCheckDetailBean::class.java
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()

                            null

                        } finally {
                            null
                        } ?: EmergencyCheckDetailBean()
                        // Publishers with no subscriptions are only logged and never shown.
                        if (publishTmp.subscriptions.size > 0) {
                            emergencyGroupList.add(
                                EmergencyCheckBean(
                                    detailBean,
                                    publishTmp
                                )
                            )
                        } else {
                            LogUtil.i("这是没有应急的群组：" + publishTmp.publishAddress)
                        }
                    }
                    // The layout manager, adapter and click listener are set only once. Later
                    // emissions go through the else branch.
                    if (emergencyGroupAdapter == null) {
                        viewBinding.rvActivity.layoutManager =
                            LinearLayoutManager(requireActivity())
                        emergencyGroupAdapter = EmergencyGroupAdapter(emergencyGroupList)
                        emergencyGroupAdapter?.setOnItemClickListener { adapter, view, position ->

                            val item = adapter.getItem(position) as EmergencyCheckBean
                            val sigPublisher = item.sigPublisher
                            val intent =
                                Intent(requireActivity(), EmergencyListActivity::class.java)

                            // jumpType 0 and the publisher are the extras passed to
                            // EmergencyListActivity.
                            intent.putExtra(
                                "jumpType",
                                0
                            )
                            intent.putExtra(
                                "sigPublisher",
                                sigPublisher
                            )
                            startActivity(intent)
                        }
                        viewBinding.rvActivity.adapter = emergencyGroupAdapter
                    } else {
                        // Passes the rebuilt list to the existing adapter so the rows refresh.
                        emergencyGroupAdapter?.setList(emergencyGroupList)
                    }
                })
        } else {
            LogUtil.d("读取网络为null")
            // With no adapter yet, the safe call does nothing.
            emergencyGroupAdapter?.setList(mutableListOf())
        }

    }

    /**
     * 视图监听
     */
    override fun setListener() {

    }

    override fun onDestroyView() {
        // Disposing pending queries before the view is destroyed stops a late result from touching
        // viewBinding after the view is gone.
        disposables.clear()
        super.onDestroyView()
    }


}
