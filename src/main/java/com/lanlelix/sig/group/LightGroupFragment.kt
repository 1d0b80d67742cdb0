/*
 * Lists the current network's type-2 groups in a RecyclerView. updateGroupList queries non-hidden
 * publishers as an Rx stream and converts them with DbDataUtil.getHomeRoomList. It filters the
 * result, then builds the adapter on the first result or swaps its list on later ones. It runs
 * from initCreate, from each RxBus UpdateSigPublisherEvent, from GroupFragment.updateGroupList and
 * after a RESULT_OK from the colour screen. All subscriptions sit in one CompositeDisposable that
 * is cleared with the view.
 */
package com.lanlelix.sig.group

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MainActivity
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseMainFragment
import com.lanlelix.sig.bean.HomeRoomBean
import com.lanlelix.sig.bean.event.UpdateSigPublisherEvent
import com.lanlelix.sig.databinding.LayoutRvBinding
import com.lanlelix.sig.device.setting.light.color.LightColorActivity
import com.lanlelix.sig.home.HomeRoomAdapter
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.LogUtil
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

class LightGroupFragment : BaseMainFragment<LayoutRvBinding>() {
    /**
     * Stays null until the first query result arrives, so the no-network branch changes nothing
     * before then.
     */
    var roomAdapter: HomeRoomAdapter? = null
    /**
     * The same instance is handed to the adapter when it is created; each result clears and
     * refills it.
     */
    private val groupList: MutableList<HomeRoomBean> = ArrayList()
    private val disposables = CompositeDisposable()

    /**
     * -1 means no scrolling; any value of 0 or more makes updateGroupList scroll to that row.
     */
    var currentPosition = -1

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutRvBinding {
        return LayoutRvBinding.inflate(inflater, container, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_rv;
    }

    override fun initCreate() {
        updateGroupList()
    }

    override fun setListener() {
        //收到更新事件时 重新刷新数据
        disposables.add(RxBus.toObservable(UpdateSigPublisherEvent::class.java).observeOn(AndroidSchedulers.mainThread())
            .subscribe { updateGroupList() })

    }

    override fun onDestroyView() {
        // clear() cancels pending queries and the event subscription but leaves the composite
        // usable, so a recreated view can add new subscriptions to it.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * update
     */
    fun updateGroupList() {
        // Calls from RxBus or the parent can arrive before the binding exists or after it is gone.
        if (_viewBinding == null) {
            LogUtil.e("可能是RxBus更新时候_viewBinding 还没初始化")
            return
        }

        if (AppGlobalData.getCurrentSigNetwork() == null) {
            LogUtil.d("读取网络为null")
            if (roomAdapter != null) {
                // Without a network an existing list is emptied rather than left showing the
                // previous network's groups.
                roomAdapter!!.setList(ArrayList())
            }

            if (null != roomAdapter) {
                roomAdapter!!.notifyDataSetChanged()
            }
        } else {
            disposables.add(MeshNetworkDb.getSigPublisherDbTransfer()
                .selectAllByTypeAndNidAndNoHide(2, AppGlobalData.getCurrentSigNetwork()!!.nid)
                .toObservable()
                .flatMap { publishers -> Observable.just(DbDataUtil.getHomeRoomList(publishers, false, true, 2)) }
                .compose(SchedulerTransformer.transformer())
                .subscribe { beans ->
                    groupList.clear()
                    for (bean in beans) {
                        // A bean is kept if its publisher has at least one subscription, or if its
                        // publish address is 0xFEFD even with none; e.g. address 0xC001 with zero
                        // subscriptions is dropped.
                        if ((bean?.sigPublisher?.subscriptions?.size ?: 0) > 0 || bean?.sigPublisher!!.publishAddress == 0xFEFD) {
                            groupList.add(bean)
                        }
                    }


                    // The layout manager, adapter and click listeners are set up once; later
                    // results only replace the data.
                    if (null == roomAdapter) {
                        //2.bind the main group
                        viewBinding.rvActivity.layoutManager = LinearLayoutManager(requireContext()).also {
                        }
                        roomAdapter = HomeRoomAdapter(R.layout.item_group, groupList)
                        // Tapping a row opens MainActivity's right drawer for that group's
                        // publisher; rows without a publisher do nothing.
                        roomAdapter!!.setOnItemClickListener { adapter, view, position ->
                            val item = adapter.getItem(position) as HomeRoomBean
                            item.sigPublisher?.let {
                                (requireActivity() as MainActivity).openRightDrawer(it)
                            }
                        }
                        viewBinding.rvActivity.adapter = roomAdapter
                        // Only this child view is registered, so it is the only id the child-click
                        // listener below can receive.
                        roomAdapter!!.addChildClickViewIds(R.id.rgbw_home_room)
                        roomAdapter!!.setOnItemChildClickListener { adapter, view, position ->

                            if(view.id==R.id.rgbw_home_room){
                                val item = adapter.getItem(position) as HomeRoomBean
                                // Passes the group's name, publish address and rgbType to the
                                // colour screen.
                                LightColorActivity.goLightRGBWActivity(
                                    requireActivity() as Activity,
                                    item.sigPublisher!!.name,
                                    1,
                                    item.sigPublisher!!.publishAddress,
                                    item.rgbType,
                                    false
                                )
                            }
                        }
                    } else {
                        roomAdapter!!.setList(groupList)
                        roomAdapter!!.notifyDataSetChanged()
                    }

                })
        }



        // The layout manager is set inside the asynchronous result, so ?. skips scrolling while
        // none has been set yet.
        if (currentPosition > -1) {
            viewBinding.rvActivity.layoutManager?.scrollToPosition(currentPosition)

        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // A RESULT_OK for this request code reloads the list, so changes made on the
                // colour screen appear here.
                LightColorActivity.LIGHT_RGBW_RESULT_CODE -> {
                    updateGroupList()
                }
            }
        }
    }
}
