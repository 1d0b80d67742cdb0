/*
 * Shows the push elements of the current mesh network as a sectioned list, grouped under the
 * publishers that own them. Each onResume reloads from the database: publishers of type 1 are
 * fetched for the current network's nid, and each publisher's push elements are looked up by its
 * publishAddress. The flattened header and item list is then delivered through
 * SchedulerTransformer. The first load builds the RecyclerView and a PushListAdapter, and later
 * loads only replace the list, so coming back from PushSettingActivity shows fresh data.
 */
package com.lanlelix.sig.setting.push

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.PushListBean
import com.lanlelix.sig.databinding.LayoutRvBinding
import com.lanlelix.sig.device.setting.push.PushSettingActivity
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.Observable
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

class PushListActivity : BaseActivity<LayoutRvBinding>() {
    /**
     * Stays null until the first load arrives; this null check decides whether to build the list
     * or only swap its data.
     */
    var adapter: PushListAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_rv
    }

    override fun createViewBinding(): LayoutRvBinding {
        return LayoutRvBinding.inflate(layoutInflater)
    }

    override fun initCreate() {
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_PushLists)
    }

    override fun onResume() {
        super.onResume()
        // Reloading here rather than in initCreate picks up changes made in other screens while
        // this one was paused.
        setRoomList()
    }

    @SuppressLint("CheckResult")
    private fun setRoomList() {
        // Requires a current network, because the !! throws if getCurrentSigNetwork() returns
        // null.
        MeshNetworkDb.getSigPublisherDbTransfer().selectAllByTypeAndNid(
            1, AppGlobalData.getCurrentSigNetwork()!!.nid)
            .toObservable()
            .flatMap { roomList ->
                // Each publisher that has push elements becomes a header followed by its elements
                val data = ArrayList<PushListBean>()
                for (room in roomList) {
                    // The publisher's publishAddress is passed as the room id, and the safe-call
                    // check treats a null result the same as an empty one.
                    var sigSceneDbList =  MeshNetworkDb.getPushElementDbTransfer().selectAllByNidAndRoomId(AppGlobalData.getCurrentSigNetwork()!!.nid,room.publishAddress)
                    if (sigSceneDbList?.isNotEmpty() == true) {
                        data.add(PushListBean(room.name))
                        for (group in sigSceneDbList) {
                            data.add(PushListBean(group))
                        }

                    }
                }
                // Example: publisher A with two elements and publisher B with none give [header A,
                // element, element].
                Observable.just(data)
            }
            .compose(SchedulerTransformer.transformer())
            .subscribe {
                if (adapter == null) {
                    viewBinding.rvActivity.layoutManager = LinearLayoutManager(this)
                    adapter = PushListAdapter(
                        R.layout.layout_icon_text_ll,
                        R.layout.item_device_main_title, it
                    )
                    adapter?.setOnItemChildClickListener { adapter, view, position ->
                        val bean: PushListBean =
                            adapter.getItem(position) as PushListBean
                        // Rows whose bean has no t open nothing; otherwise that element is passed
                        // to PushSettingActivity.
                        bean.t?.let {
                            PushSettingActivity.goPushSettingActivity(
                                this,
                                it
                            )
                        }
                    }
                    viewBinding.rvActivity.adapter = adapter
                } else {
                    // setList replaces the whole list, so rows removed elsewhere disappear as
                    // well.
                    adapter?.setList(it)
                }
            }
    }
}
