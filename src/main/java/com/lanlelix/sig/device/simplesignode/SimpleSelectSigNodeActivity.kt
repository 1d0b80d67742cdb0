/*
 * Hosts a device picker: goSimpleSelectSigNode packs node lists, mode flags, an optional title and
 * an optional room id into Intent extras, and initCreate unpacks them into a
 * SimpleSelectSigNodeFragment placed in the frame layout. The listener does not travel in the
 * Intent; it sits in a companion field, so goSimpleSelectSigNode must run before the activity is
 * created. The bar's right button expands or collapses every group in the fragment, and
 * BaseNodeExpandChangedEvent messages on RxBus keep that button's icon in step. Identify replies
 * from RxBus end in successReceive, and the list is reloaded each time the activity restarts.
 */
package com.lanlelix.sig.device.simplesignode

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.StringUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.event.BaseNodeExpandChangedEvent
import com.lanlelix.sig.databinding.LayoutFrameLayoutBinding
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.IdentifyReceive
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.rx.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import no.nordicsemi.android.meshprovisioner.table.SigNode

/**
 * Description:简单选择SigNode页面
 */
class SimpleSelectSigNodeActivity : BaseActivity<LayoutFrameLayoutBinding>() {
    var selectedNodeList: ArrayList<SigNode>? = null
    var unSelectNodeList: ArrayList<SigNode>? = null
    var selectTypeCode = -1
    var isNeedFinish = false
    var simpleSelectSigNodeFragment: SimpleSelectSigNodeFragment? = null
    /**
     * Stays -1 unless the caller passed a positive id, because goSimpleSelectSigNode only writes
     * this extra for values above 0.
     */
    var roomId = -1

    override fun onTitleText(): String {
        return getString(R.string.HY_SelectDevice)
    }

    override fun createViewBinding(): LayoutFrameLayoutBinding {
        return LayoutFrameLayoutBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_frame_layout
    }

    override fun initCreate() {
        // getParcelableArrayListExtra returns null for a missing key, so the elvis fallback turns
        // an absent extra into an empty list.
        selectedNodeList = intent.getParcelableArrayListExtra("selectedNodeList") ?: ArrayList()
        unSelectNodeList = intent.getParcelableArrayListExtra("unSelectNodeList") ?: ArrayList()
        isNeedFinish = intent.getBooleanExtra("isNeedFinish", false)
        selectTypeCode = intent.getIntExtra("selectTypeCode", -1)
        roomId = intent.getIntExtra("roomId", -1)
        // The bar title is replaced only by a non-empty extra; otherwise the text from onTitleText
        // is kept.
        val pageTitle: String? = intent.getStringExtra("PageTitle")
        if (!StringUtils.isEmpty(pageTitle)) {
            setTitleText(pageTitle)
        }
        // The fragment gets whatever listener the companion holds at this moment, which is the one
        // stored by the latest goSimpleSelectSigNode call.
        simpleSelectSigNodeFragment = SimpleSelectSigNodeFragment(selectedNodeList!!, unSelectNodeList!!, selectTypeCode, isNeedFinish, onSigNodeListListener, roomId)
        supportFragmentManager.beginTransaction().replace(R.id.fl_frame_layout, simpleSelectSigNodeFragment!!).commit()
        // The right bar button has no text and starts with the tree_show icon; the onResume
        // subscription swaps the icon as the fragment reports expand changes.
        setBarContent({ simpleSelectSigNodeFragment!!.setTreeAllExpandOrCollapse() }, "", R.mipmap.tree_show)
    }

    override fun onResume() {
        super.onResume()
        // A new subscription is made on each resume; bindToLifecycle called from onResume ends it
        // at onPause, so repeated resumes do not stack listeners.
        RxBus.toObservable(BaseNodeExpandChangedEvent::class.java).bindToLifecycle(this).observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (it.isAllExpand) {
                setBarRightImageResource(R.mipmap.tree_show)
            } else {
                setBarRightImageResource(R.mipmap.tree_shrink)
            }
        }
    }

    /**
     * Of all BaseReceiveMessage types only IdentifyReceive is handled; the identify button in
     * SimpleSelectSigNodeChildProvider calls startSendTimeOut on this activity before it sends the
     * request.
     */
    override fun setListener() {
        // 收到识别回复
        RxBus.toObservable(BaseReceiveMessage::class.java).bindToLifecycle(this).observeOn(AndroidSchedulers.mainThread()).subscribe { message ->
            if (message is IdentifyReceive) {
                successReceive()
            }
        }
    }

    /**
     * 重新加载设备列表
     */
    override fun onRestart() {
        super.onRestart()
        // Runs when the user comes back from another activity; the safe call skips the reload if
        // initCreate never built the fragment.
        simpleSelectSigNodeFragment?.updateDeviceList()
    }

    companion object {
        /**
         * Static, so it outlives any one activity instance and is overwritten by every launch; the
         * last caller's listener is the one used.
         */
        var onSigNodeListListener: SimpleSelectSigNodeFragment.OnSigNodeListListener? = null

        /**
         * 跳转 SimpleSelectSigNode 限值选择类型和是否需要完成时关闭页面
         * @param context 上下文
         * @param selectedNodeList 已选中的SigNode列表
         * @param unSelectNodeList 未选中的SigNode列表
         * @param selectTypeCode 选择的类型 -1:不可点击可选择（没有复选框） 0:Radio选择类型 1:Checkbox选择类型
         * @param isNeedFinish 是否需要完成操作后关闭选择页面
         * @param onSigNodeListListener OnSigNodeListListener 对象
         */
        fun goSimpleSelectSigNode(
            context: Activity,
            selectedNodeList: ArrayList<SigNode>?,
            unSelectNodeList: ArrayList<SigNode>?,
            selectTypeCode: Int,
            isNeedFinish: Boolean,
            onSigNodeListListener: SimpleSelectSigNodeFragment.OnSigNodeListListener,
        ) {
            // Passes a null title so the default title stays, and leaves roomId at its default of
            // -1 so no room extra is written.
            goSimpleSelectSigNode(context, null, selectedNodeList, unSelectNodeList, selectTypeCode, isNeedFinish, onSigNodeListListener)
        }

        /**
         * 跳转 SimpleSelectSigNode 限值选择类型和是否需要完成时关闭页面
         * @param context 上下文
         * @param pageTitle 设置页面的Title 为 null 不会修改
         * @param selectedNodeList 已选中的SigNode列表
         * @param unSelectNodeList 未选中的SigNode列表
         * @param selectTypeCode 选择的类型 -1:不可点击可选择（没有复选框） 0:Radio选择类型 1:Checkbox选择类型
         * @param isNeedFinish 是否需要完成操作后关闭选择页面
         * @param onSigNodeListListener OnSigNodeListListener 对象
         * @param roomId 传入已存在的 RoomId -1 为新的页面选择
         */
        fun goSimpleSelectSigNode(
            context: Activity,
            pageTitle: String?,
            selectedNodeList: ArrayList<SigNode>?,
            unSelectNodeList: ArrayList<SigNode>?,
            selectTypeCode: Int,
            isNeedFinish: Boolean,
            onSigNodeListListener: SimpleSelectSigNodeFragment.OnSigNodeListListener,
            roomId: Int = -1,
        ) {
            // Stored before startActivity so that it is already in place when initCreate builds
            // the fragment.
            SimpleSelectSigNodeActivity.onSigNodeListListener = onSigNodeListListener
            val intent = Intent(context, SimpleSelectSigNodeActivity::class.java)
            intent.putParcelableArrayListExtra("selectedNodeList", selectedNodeList ?: ArrayList())
            intent.putParcelableArrayListExtra("unSelectNodeList", unSelectNodeList ?: ArrayList())
            intent.putExtra("selectTypeCode", selectTypeCode)
            intent.putExtra("isNeedFinish", isNeedFinish)
            if (!StringUtils.isEmpty(pageTitle)) {
                intent.putExtra("PageTitle", pageTitle)
            }
            // Example: roomId 5 is written; 0 or -1 is left out, and the activity then reads the
            // default -1.
            if (roomId > 0) {
                intent.putExtra("roomId", roomId)
            }
            context.startActivity(intent)
        }
    }
}
