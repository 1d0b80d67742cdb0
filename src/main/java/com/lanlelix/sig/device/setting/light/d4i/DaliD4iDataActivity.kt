/*
 * Shows the DALI drivers attached to one light element of a mesh node and the D4i bank data stored
 * for each of them, and refreshes that data by querying the gateway. Start-up and the refresh icon
 * request the driver bitmask. The RxBus handler in setListener matches that bitmask against the
 * DaliBank rows in MeshNetworkDb. For the selected driver it then asks for the content list and
 * walks the bank indexes one request at a time through sendNoSuccessDetailBank, with each reply
 * triggering the next request. Every reply is written into the selected DaliBank, saved, and
 * rendered by rebuilding the expandable list in getExpandTitleNFormDaliBank. These steps share
 * daliBankList, the two adapters, currentQueryNum and currentDaliBankIndex; each gateway request
 * is paired with startOrAnewTimeOut, and a chain that finishes calls successReceive.
 */
package com.lanlelix.sig.device.setting.light.d4i

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.reflect.TypeToken
import com.lanlelix.sig.MainActivity
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.RecycleViewDivider
import com.lanlelix.sig.bean.DaliBankIndex
import com.lanlelix.sig.bean.ExpandDaliD4iContentChildN
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.databinding.ActivityDaliD4iDataBinding
import com.lanlelix.sig.dialog.EditTextDialog
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.DaliContentListReceive
import com.lanlelix.sig.gateway.receive.DaliDetailBankReceive
import com.lanlelix.sig.gateway.receive.LightDaliListReceive
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.SortUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.galrabex.novel.rx.RxBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.DaliBank
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.SigNode

/**
 * Dali D4i 数据界面
 */
class DaliD4iDataActivity : BaseActivity<ActivityDaliD4iDataBinding>() {
    override fun createViewBinding(): ActivityDaliD4iDataBinding {
        return ActivityDaliD4iDataBinding.inflate(layoutInflater)
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_D4i_Title)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_dali_d4i_data
    }

    /**
     * Both are read from the launching intent in initCreate and then dereferenced with !!
     * throughout, so the activity needs the "lightElement" and "selectNode" extras. lightElement
     * supplies the nid, unicast, mainUnicast and name used by every query and database lookup.
     */
    var lightElement: LightElement? = null
    var selectNode: SigNode? = null
    /**
     * Both adapters stay null until refreshTitleUi or refreshContentUi first has data to show.
     * While the title adapter is null, getSelectDaliBank() called through ?. yields null, which
     * every handler treats as no selected driver and finishes early.
     */
    var lightDaliTitleAdapter: LightDaliTitleAdapter? = null
    var daliD4iDataContentAdapter: DaliD4iDataContentAdapter? = null
    override fun initCreate() {
        lightElement = intent.getParcelableExtra("lightElement")!!
        selectNode = intent.getParcelableExtra("selectNode")!!
        setTitleText(getString(R.string.HY_D4i_Title) + "(${lightElement!!.name})")
        // Passes a lambda rather than the adapter itself, so each time it is invoked it reads the
        // current daliD4iDataContentAdapter instead of the null the field holds at this point.
        setBarContentExpandCollapse { daliD4iDataContentAdapter }
        // Asks for the driver bitmask of this element. The second argument is the element's offset
        // from the node's main address: mainUnicast 0x10 and unicast 0x12 give 2. The reply
        // arrives as LightDaliListReceive in setListener.
        SendMessageUtil.getLightDaliList(lightElement!!.mainUnicast, lightElement!!.unicast - lightElement!!.mainUnicast)
        // If no reply comes in time, the callback reloads daliBankList from the database, so the
        // titles and content still show what was stored earlier, and then shows the timeout
        // message.
        startOrAnewTimeOut(timeOutCallBack = {
            // 超时需要查询数据库 为了刷新UI显示
            refreshUi(true)
            ToastUtils.showShort(getString(R.string.HY_ErrorCode1040))
        })
    }

    /**
     * 主要接收的消息:
     * 1.驱动列表 (LightDaliListReceive)
     * 2.驱动内容 (DaliContentListReceive)
     * 3.0x17 驱动具体 bank 信息 (DaliDetailBankReceive)
     */
    @SuppressLint("CheckResult")
    override fun setListener() {
        // Kept in receiveDisposable so onDestroy can stop it. observeOn(mainThread) is needed
        // because every branch updates views and adapters. Each branch either sends the next
        // request of the chain or ends the wait with successReceive.
        receiveDisposable = RxBus.toObservable(BaseReceiveMessage::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (it is LightDaliListReceive) {
                // addr is a 64-bit mask with one bit per driver address; 0 means no driver is
                // present on this element.
                if (it.addr == 0L) {
                    // 0 是这个灯元素没有 接驱动
                    LogUtil.i("这个灯元素没有 接驱动")
                    ToastUtils.showLong(R.string.HY_D4i_NotDriver)
                    daliBankList = MeshNetworkDb.getDaliBankDbTransfer().selectByNidAndUnicast(lightElement!!.nid, lightElement!!.unicast)
                    // The stored banks are still shown but marked absent. The flag is changed only
                    // on the loaded objects, and the refresh below renders them greyed out;
                    // tapping an absent driver's title while it is selected deletes it.
                    daliBankList?.let { list ->
                        // 这个没有驱动 需要把 之前存在DB 但是不存在的设备改成不存在
                        list.forEach { daliBank ->
                            daliBank.isExistDevice = false
                        }
                    }
                    refreshTitleUi()
                    refreshContentUi()
                    successReceive()
                    return@subscribe
                }

                // A reply from a different source address is not applied; the screen is redrawn
                // from the current list and the wait is ended.
                if (it.src != lightElement!!.mainUnicast) {
                    LogUtil.e("代码有误 it.src != lightElement!!.mainUnicast")
                    successReceive()
                    refreshUi()
                    return@subscribe
                }
                // Reloaded from the database on every bitmask reply; ?: arrayListOf() lets the
                // loop below work when nothing is stored yet.
                daliBankList = MeshNetworkDb.getDaliBankDbTransfer().selectByNidAndUnicast(lightElement!!.nid, lightElement!!.unicast) ?: arrayListOf()
                LogUtil.i("这个灯元素数据库驱动个数：${daliBankList!!.size}")
                // Checks bits 0 to 63 in order. For example, addr = 5 (binary 101) marks driver
                // addresses 0 and 2 as present.
                for (i in 0 until 64) {
                    // 第i位的值是1
                    if ((it.addr shr i) and 1L == 1L) {
                        LogUtil.i("下标有驱动:$i")
                        // 先检查数据库有没有
                        var hasD4iAddress = false
                        // Matches the set bit against stored d4iAddress values. A match only sets
                        // isExistDevice in memory and does not rewrite the row here. Banks whose
                        // bit is clear keep the isExistDevice value they were loaded with.
                        for (element in daliBankList!!) {
                            if (element.d4iAddress == i) {
                                hasD4iAddress = true
                                // 数据库有 改成存在
                                element.isExistDevice = true
                                break
                            }
                        }
                        // 没有这个下标驱动信息 需要新建插入数据库
                        if (!hasD4iAddress) {
                            LogUtil.i("数据库没有这条下标驱动信息 新建插入数据库 i:$i")
                            // A bit with no stored row becomes a new DaliBank carrying this
                            // element's name, nid and unicast, with d4iAddress i, and flagged as
                            // present.
                            val newDaliBank = DaliBank(lightElement!!.name, lightElement!!.nid, lightElement!!.unicast, i, true)
                            newDaliBank.isExistDevice = true
                            // The new bank joins daliBankList only inside the insert callback, and
                            // only when a non-zero row id comes back, which becomes its id.
                            // Whether that happens before refreshTitleUi below depends on how
                            // insert delivers its result.
                            MeshNetworkDb.getDaliBankDbTransfer().insert(newDaliBank)
                                .subscribe {
                                    if (it != null && it != 0L) {
                                        newDaliBank.id = it.toInt()
                                        if (daliBankList == null)
                                            daliBankList = arrayListOf()
                                        daliBankList?.add(newDaliBank)
                                    }
                                }
                        }
                    }
                }
                // Titles are redrawn first so that getSelectDaliBank() reflects the updated list.
                // With no selected driver there is nothing further to query.
                refreshTitleUi()
                var curSelect = lightDaliTitleAdapter?.getSelectDaliBank()
                if (curSelect == null) {
                    successReceive()
                    return@subscribe
                }
                // A driver with no daliTypeList has never had its content list read, so a full
                // query starts, with currentQueryNum 0 letting the replies chain through every
                // bank index. Otherwise the stored data is shown and the refresh ends.
                if (curSelect.daliTypeList.isNullOrEmpty()) {
                    LogUtil.i("数据库没有typeArray信息需要发送指令查询 可能是第一次进来这个页面或者第一次点击驱动标题")
                    currentQueryNum = 0
                    sendNoContentTypeDali()
                } else {
                    ToastUtils.showShort(getString(R.string.HY_Done))
                    refreshContentUi()
                    successReceive()
                }
            } else if (it is DaliContentListReceive) {
                // Retry case: addr 3 with four or fewer parameters, or addr 255 with any
                // parameters, schedules a new attempt after 2 seconds. addr 3 with more parameters
                // goes on to be applied, and addr 254 falls through to the error branch below.
                if ((it.addr != 255 && it.addr != 254 && it.parameters.size <= 4) || it.addr == 255) {
                    // 2 秒后重新查询
                    startOrAnewTimeOut()
                    // Any pending timer held in MainActivity.dali1BDisposable is disposed before a
                    // new 2-second timer starts. The tick is handed to DaliD4iDataBankObserver,
                    // and the timeout is restarted to cover the wait.
                    MainActivity.dali1BDisposable?.dispose()
                    Observable.timer(2 * 1000, TimeUnit.MILLISECONDS).subscribe(DaliD4iDataBankObserver(this))
                } else {
                    var curSelect = lightDaliTitleAdapter?.getSelectDaliBank()
                    // A content reply is applied only when its addr equals the selected driver's
                    // d4iAddress. refreshDaliBank writes it into that bank, updateTime is stored
                    // in seconds, and the row is saved with a fire-and-forget update.
                    if (curSelect != null && it.addr == curSelect.d4iAddress) {
                        MainActivity.dali1BDisposable?.dispose()
                        LogUtil.i("查询到结果了 refresh 地址：${it.addr}")
                        it.refreshDaliBank(lightDaliTitleAdapter!!.getSelectDaliBank()!!)
                        lightDaliTitleAdapter!!.getSelectDaliBank()!!.updateTime = System.currentTimeMillis() / 1000
                        MeshNetworkDb.getDaliBankDbTransfer().update(lightDaliTitleAdapter!!.getSelectDaliBank()!!).subscribe()
                        refreshContentUi()
                        // hasOtherBank() decides whether bank indexes remain to be read.
                        // currentQueryNum -1 marks a single refresh started from a section's
                        // refresh icon, which stops after the content list.
                        if (lightDaliTitleAdapter!!.getSelectDaliBank()!!.hasOtherBank() && currentQueryNum != -1) {
                            // 还有 OEM信息或者其他信息 继续查询
                            LogUtil.i("有其他驱动信息发送查询指令")
                            startOrAnewTimeOut()
                            sendNoSuccessDetailBank()
                        } else {
                            // 没有其他信息
                            successReceive()
                            LogUtil.i("没有其他驱动 不需要发送0x17")
                        }
                    } else {
                        LogUtil.e("返回数据有问题 当前的直接失败掉 it.addr:${it.addr}")
                        // 失败掉
                        if (it.addr == 254) {
                            ToastUtils.showLong(getString(R.string.HY_D4i_DaliAddressError))
                        }
                        successReceive()
                        refreshContentUi()
                    }
                }
            } else if (it is DaliDetailBankReceive) {
                // 255 retries after 2 seconds; the reply itself is passed to
                // DaliD4iDataDetailObserver together with the activity.
                if (it.addr == 255) {
                    // 2 秒后重新查询
                    startOrAnewTimeOut()
                    MainActivity.dali17Disposable?.dispose()
                    Observable.timer(2 * 1000, TimeUnit.MILLISECONDS).subscribe(DaliD4iDataDetailObserver(this, it))
                } else if (it.addr == 254) {
                    // 254 and 253 each end the chain with their own error message, without
                    // changing currentDaliBankIndex, which keeps the status 1 it was given when
                    // sent.
                    MainActivity.dali17Disposable?.dispose()
                    LogUtil.e("查询到了0xFE 目前处理是直接失败掉 it.addr：${it.addr}")
                    ToastUtils.showLong(getString(R.string.HY_D4i_DaliAddressError))
                    successReceive()
                } else if (it.addr == 253) {
                    MainActivity.dali17Disposable?.dispose()
                    LogUtil.e("查询到了0xFD 目前处理是直接失败掉 it.addr：${it.addr}")
                    ToastUtils.showLong(getString(R.string.HY_D4i_BankAddressError))
                    successReceive()
                } else if (it.addr == 252) {
                    // 252 means the bank came back empty. The current index is marked 3 and the
                    // chain moves straight on to the next unread index instead of stopping.
                    MainActivity.dali17Disposable?.dispose()
                    LogUtil.e("查询到了0xFC 驱动信息为null")
                    currentDaliBankIndex?.bankIndexStatus = 3
                    ToastUtils.showLong(R.string.HY_D4i_EmptyBankData)
                    // 这个地方失败掉应该跳过这条发送查询 查询下一条 那速度就快非常多了
                    startOrAnewTimeOut()
                    sendNoSuccessDetailBank()
                } else {
                    var curSelect = lightDaliTitleAdapter?.getSelectDaliBank()
                    // Only a reply for the selected driver is applied. Marking
                    // currentDaliBankIndex as 3 keeps sendNoSuccessDetailBank from asking for it
                    // again.
                    if (curSelect != null && it.addr == curSelect.d4iAddress) {
                        MainActivity.dali17Disposable?.dispose()
                        LogUtil.i("解析0x17结果到 bankIndex:${it.bankIndex}    bankData:${it.bankDataBuffer}")
                        it.refreshDaliBank(lightDaliTitleAdapter!!.getSelectDaliBank())
                        // 这个查到了 支持这个消息是可以 去也跳过不查询
                        currentDaliBankIndex?.bankIndexStatus = 3
                        lightDaliTitleAdapter!!.getSelectDaliBank()!!.updateTime = System.currentTimeMillis() / 1000
                        MeshNetworkDb.getDaliBankDbTransfer().update(lightDaliTitleAdapter!!.getSelectDaliBank()!!).subscribe()
                        refreshContentUi()
                        if (daliD4iDataContentAdapter != null) {
                            // Maps the replied bank number to its section title, using the same
                            // strings as getExpandTitleNFormDaliBank, so the list can be scrolled
                            // to that section. Unknown bank numbers give an empty title and no
                            // scroll.
                            val bankTitle = when (it.bankIndex) {
                                1 -> getString(R.string.HY_D4iBank_1)
                                201 -> getString(R.string.HY_D4iBank_201)
                                202 -> getString(R.string.HY_D4iBank_202)
                                203 -> getString(R.string.HY_D4iBank_203)
                                204 -> getString(R.string.HY_D4iBank_204)
                                205 -> getString(R.string.HY_D4iBank_205)
                                206 -> getString(R.string.HY_D4iBank_206)
                                207 -> getString(R.string.HY_D4iBank_207)
                                else -> {
                                    ""
                                }
                            }
                            if (!TextUtils.isEmpty(bankTitle)) {
                                // 滑动到对应的位置
                                val position = daliD4iDataContentAdapter!!.data.indexOfFirst { da ->
                                    // 是不是展开的Title 并且标题是返回的 bank 对应的标题
                                    da is ExpandTitleN && da.title == bankTitle
                                }
                                // scrollToPositionWithOffset with offset 0 puts the section header
                                // at the top of the list. The cast relies on the
                                // LinearLayoutManager set in refreshContentUi.
                                if (position != -1) {
                                    (viewBinding.rvDaliD4iContent.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
                                } else {
                                    LogUtil.e("返回的数据可能有问题 滑动不到指定标题：")
                                }
                            }

                        }
                        // A reply with isQueryOemThree set ends the chain. Otherwise,
                        // currentQueryNum 0 means a full query is running, so the next unread
                        // index is requested; any other value, such as the -1 from a section
                        // refresh, finishes after this one bank.
                        if (it.isQueryOemThree) {
                            successReceive()
                            ToastUtils.showShort(getString(R.string.HY_Done))
                        } else {
                            if (currentQueryNum == 0) {
                                sendNoSuccessDetailBank()
                            } else {
                                // 只查询这一条 所以现在完成
                                ToastUtils.showShort(getString(R.string.HY_Done))
                                successReceive()
                            }
                        }
                    } else {
                        // Reply for a different driver: the wait ends and the UI is redrawn from
                        // the current list without applying the data.
                        LogUtil.e("返回数据有问题 当前的直接失败掉 it.addr:${it.addr}  lightDaliTitleAdapter?.getSelectDaliBank()!!.d4iAddress:${lightDaliTitleAdapter?.getSelectDaliBank()?.d4iAddress}")
                        successReceive()
                        refreshUi()
                    }
                }
            }
        }

        // Same request and timeout as initCreate. The reply re-runs the matching in the
        // LightDaliListReceive branch and, for a selected driver without type data, the full
        // query.
        viewBinding.ivDaliDataViewRefresh.setOnClickListener {
            startOrAnewTimeOut(timeOutCallBack = {
                // 超时需要查询数据库 为了刷新UI显示
                refreshUi(true)
                ToastUtils.showShort(getString(R.string.HY_ErrorCode1040))
            })
            SendMessageUtil.getLightDaliList(lightElement!!.mainUnicast, lightElement!!.unicast - lightElement!!.mainUnicast)
        }

    }

    /**
     * The bank index awaiting its detail reply. It is set by sendNoSuccessDetailBank and marked 3
     * when its reply is applied or comes back empty (addr 252).
     */
    var currentDaliBankIndex: DaliBankIndex? = null

    /**
     * 0 while a full query walks every bank index of the selected driver, and -1 after a single
     * section refresh; the reply handlers read it to decide whether to send the next request.
     */
    private var currentQueryNum = 0

    /**
     * Starts a full query for the selected driver by requesting its content list. With no loaded
     * banks or no selection it reloads from the database, redraws and ends the wait instead, since
     * no driver address is available.
     */
    private fun sendNoContentTypeDali() {
        if (daliBankList.isNullOrEmpty() || lightDaliTitleAdapter?.getSelectDaliBank() == null) {
            LogUtil.e("sendNoContentTypeDali 收集 == null 返回 执行这句时候要检查代码")
            refreshUi(true)
            successReceive()
            return
        }
        // The reply is handled in the DaliContentListReceive branch, which may continue into
        // sendNoSuccessDetailBank.
        startOrAnewTimeOut()
        SendMessageUtil.getDaliContentList(lightElement!!.mainUnicast, lightElement!!.unicast - lightElement!!.mainUnicast, lightDaliTitleAdapter!!.getSelectDaliBank()!!.d4iAddress, true)
    }

    /**
     * Sends at most one detail request per call. The first bank index with status 0 across
     * daliTypeList, in list order, is set to 1, remembered in currentDaliBankIndex and requested,
     * and its reply calls back here for the next one. With no index left at 0, the chain ends with
     * successReceive.
     */
    private fun sendNoSuccessDetailBank() {
        if (lightDaliTitleAdapter?.getSelectDaliBank() == null) {
            LogUtil.e("sendNoSuccessDetailBank 代码运行有误 ")
            successReceive()
            return
        }
        lightDaliTitleAdapter?.getSelectDaliBank()!!.daliTypeList.forEach { daliType ->
            if (lightDaliTitleAdapter?.getSelectDaliBank()!!.isNeedOem.not()) {
                // When isNeedOem is false and the type list holds bank type 50, another stored row
                // with the same nid and objectId may already carry the data. If that row has a
                // non-zero gtin, it is copied in with refreshOem and bank index 1 is marked 3 so
                // it is not requested. This check runs again on every call.
                if (daliType.bankType == 50) {
                    // 有OEM判断是否查过 没有查询过的还得把0x01处理一下
                    val daliBank = MeshNetworkDb.getDaliBankDbTransfer().selectByNidAndObjectId(lightDaliTitleAdapter?.getSelectDaliBank()!!.nid, lightDaliTitleAdapter?.getSelectDaliBank()!!.objectId)
                    if (daliBank == null || daliBank.gtin == 0L) {
                        LogUtil.i("数据库有这个Bank 但是没有Oem 任然要查询")
                    } else {
                        LogUtil.i("不需要查询OEM 把里面的 1 改成成功 并且读取数据库填上去")
                        lightDaliTitleAdapter?.getSelectDaliBank()!!.refreshOem(daliBank)
                        daliType.daliBankIndexList.forEach { daliBankIndex ->
                            if (daliBankIndex.bankIndex == 1) {
                                daliBankIndex.bankIndexStatus = 3
                            }
                        }
                    }
                }
            }
            // Status values used here: 0 not requested yet, 1 sent and awaiting a reply, 3 needing
            // no further request; only 0 is picked.
            for (daliBankIndex in daliType.daliBankIndexList) {
                if (daliBankIndex.bankIndexStatus == 0) {
                    daliBankIndex.bankIndexStatus = 1
                    currentDaliBankIndex = daliBankIndex
                    LogUtil.i("发送0x17 currentLightDali!!.bankIndex:${daliBankIndex}")
                    startOrAnewTimeOut()
                    // The element offset and the selected driver's d4iAddress address the driver,
                    // and bankIndex picks the bank; the remaining arguments are the same for every
                    // request in the chain.
                    SendMessageUtil.getLightDaliDetailBank(lightElement!!.mainUnicast, lightElement!!.unicast - lightElement!!.mainUnicast, lightDaliTitleAdapter?.getSelectDaliBank()!!.d4iAddress, daliBankIndex.bankIndex, 0X03, true)
                    return
                }
            }
        }
        LogUtil.i("查询完成 currentLightDali")
        successReceive()
    }

    /**
     * Rows for this element loaded from MeshNetworkDb, plus banks created for new bitmask bits.
     * The title adapter is constructed with this list and later receives it again through setList.
     */
    private var daliBankList: MutableList<DaliBank>? = null
    /**
     * Reads from the database only when asked or when nothing is loaded, so after an in-memory
     * change a plain refreshUi() redraws that change rather than the stored values.
     */
    private fun refreshUi(isReadDb: Boolean = false) {
        if (isReadDb || daliBankList.isNullOrEmpty()) {
            daliBankList = MeshNetworkDb.getDaliBankDbTransfer().selectByNidAndUnicast(lightElement!!.nid, lightElement!!.unicast)
        }
        refreshTitleUi()
        refreshContentUi()
    }

    /**
     * Builds the horizontal driver title list on the first call and afterwards only swaps in the
     * current list. With an empty list the titles are cleared, and refreshUpdateTime is called in
     * every case.
     */
    private fun refreshTitleUi() {
        if (daliBankList.isNullOrEmpty()) {
            lightDaliTitleAdapter?.setList(arrayListOf())
        } else {
            if (lightDaliTitleAdapter == null) {
                viewBinding.rvDaliD4iLightDaliList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                // Sorting happens only when the adapter is first built; lists passed to setList
                // later are not sorted here.
                SortUtil.sortDaliBankList(daliBankList!!)
                lightDaliTitleAdapter = LightDaliTitleAdapter(R.layout.item_dali_d4i_data_title, daliBankList!!)
                // A tap on the already selected title edits or removes that driver; a tap on
                // another title selects it and shows or queries its data.
                lightDaliTitleAdapter!!.setOnItemClickListener { adapter, view, position ->
                    if (lightDaliTitleAdapter!!.getPosition() == position) {
                        // 当前选中 编辑名字
                        val selectDaliBank = lightDaliTitleAdapter!!.getItem(position)
                        val name = selectDaliBank?.name ?: ""
                        val hintStr = "${getString(R.string.HY_SetName)}\n${view.findViewById<TextView>(R.id.tvDaliD4iTitleName)!!.text}"
                        // 传入的地址取决于这个驱动是否存在
                        val mainUnicast = if (selectDaliBank?.isExistDevice == true) {
                            selectNode!!.unicast
                        } else {
                            -1
                        }
                        // Same element offset as in the gateway requests. The dialog receives it
                        // together with the node's unicast and the driver address, both of which
                        // are set to -1 for an absent driver.
                        val lightIndex = lightElement!!.unicast - lightElement!!.mainUnicast
                        val d4iAddress = if (selectDaliBank?.isExistDevice == true) {
                            selectDaliBank!!.d4iAddress
                        } else {
                            -1
                        }
                        // 不存在的设备 直接删除
                        if (selectDaliBank!!.isExistDevice.not()) {
                            // An absent driver's row is deleted and the list is reloaded from the
                            // database.
                            MeshNetworkDb.getDaliBankDbTransfer().delete(selectDaliBank).subscribe()
                            refreshUi(true)
                        } else {
                            // 存在设备 需要设置名字
                            EditTextDialog(this, name, hintStr, mainUnicast, lightIndex, d4iAddress).setOkOnClickListener { newName, _ ->

                                daliBankList?.let { daliList ->
                                    daliList.forEach { daliBank ->
                                        if (daliBank == selectDaliBank) {
                                            // The tapped bank is found in daliBankList by
                                            // equality. A bank created from a new bitmask bit may
                                            // still have an id of 0 or less, in which case it is
                                            // inserted instead of updated. Only that title item is
                                            // redrawn.
                                            selectDaliBank.name = newName
                                            if (selectDaliBank.id <= 0) {
                                                // 新的不存在这个条目 插入
                                                MeshNetworkDb.getDaliBankDbTransfer().insert(selectDaliBank).subscribe()
                                            } else {
                                                MeshNetworkDb.getDaliBankDbTransfer().update(selectDaliBank).subscribe()
                                            }
                                            lightDaliTitleAdapter!!.notifyItemChanged(position)
                                            return@setOkOnClickListener
                                        }
                                    }
                                }
                            }.show()
                        }

                    } else {
                        // Selecting a driver with no type list starts the full query with
                        // currentQueryNum 0; otherwise its stored data is just rendered.
                        lightDaliTitleAdapter!!.setPosition(position)
                        // 选中其他驱动
                        if (lightDaliTitleAdapter!!.getSelectDaliBank()!!.daliTypeList.isNullOrEmpty()) {
                            LogUtil.i("数据库没有typeArray信息需要发送指令查询 可能是第一次进来这个页面或者第一次点击驱动标题")
                            currentQueryNum = 0
                            sendNoContentTypeDali()
                        } else {
                            refreshContentUi()
                        }
                    }
                }
                viewBinding.rvDaliD4iLightDaliList.adapter = lightDaliTitleAdapter
            } else {
                lightDaliTitleAdapter!!.setList(daliBankList)
            }
        }
        refreshUpdateTime()
    }

    /**
     * updateTime holds seconds, so it is multiplied by 1000 before formatting. With no selection
     * the text keeps its previous value.
     */
    private fun refreshUpdateTime() {
        if (lightDaliTitleAdapter?.getSelectDaliBank() != null) {
            viewBinding.tvDaliD4iUpdateTime.text = getString(R.string.HY_EnOceanLuxLatestUpdateTime) + ":" + TimeUtils.millis2String(lightDaliTitleAdapter!!.getSelectDaliBank()!!.updateTime * 1000, "yyyy-MM-dd HH:mm:ss")
        }
    }

    /**
     * Rebuilds all sections for the selected driver from scratch on every call. The adapter, its
     * click handlers, the layout manager and the divider are set up only on the first call, since
     * adding the decoration again would draw dividers twice.
     */
    private fun refreshContentUi() {
        if (lightDaliTitleAdapter?.getSelectDaliBank() == null) {
            daliD4iDataContentAdapter?.setList(arrayListOf())
            return
        }
        refreshUpdateTime()
        val expandTitleNList = getExpandTitleNFormDaliBank(lightDaliTitleAdapter?.getSelectDaliBank()!!)
        if (daliD4iDataContentAdapter == null) {
            daliD4iDataContentAdapter = DaliD4iDataContentAdapter(expandTitleNList)
            daliD4iDataContentAdapter?.setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.getItem(position)
                when (view.id) {
                    R.id.llExpandTextAll -> {
                        // Header taps flip the remembered state for that title, starting from
                        // expanded when none is stored, so the choice survives the rebuilds that
                        // every reply causes.
                        val mutableBoolean = mExpandTitleStatus[(adapter.getItem(position) as ExpandTitleN).title] ?: true
                        mExpandTitleStatus[(adapter.getItem(position) as ExpandTitleN).title] = !mutableBoolean
                        daliD4iDataContentAdapter!!.expandOrCollapse(position)
                    }
                    R.id.llDaliD4iContentAllClick -> {
                        val isExpandDaliD4i = item as ExpandDaliD4iContentChildN
                        // 点击拓展项 Title
                        val timeOut: Long
                        val queryNum: Int
                        // Only the luminaire colour, identify and manufacture-specific rows send a
                        // request: bank 1 with a query value and timeout of their own, the longest
                        // being for manufacture-specific. Other rows map to -1 and send nothing.
                        if (isExpandDaliD4i.title == getString(R.string.HY_D4i_luminaireColor)) {
                            timeOut = SEND_OUT_TIME
                            queryNum = 0X24
                        } else if (isExpandDaliD4i.title == getString(R.string.HY_D4i_luminaireIdentify)) {
                            timeOut = 10000L
                            queryNum = 0X3C
                        } else if (isExpandDaliD4i.title == getString(R.string.HY_D4i_manufactureSpecific)) {
                            timeOut = 20000L
                            queryNum = 0X78
                        } else {
                            timeOut = SEND_OUT_TIME
                            queryNum = -1
                        }
                        if (queryNum != -1) {
                            if (lightDaliTitleAdapter?.getSelectDaliBank() != null) {
                                startOrAnewTimeOut(timeOut, true)
                                SendMessageUtil.getLightDaliDetailBank(lightElement!!.mainUnicast, lightElement!!.unicast - lightElement!!.mainUnicast, lightDaliTitleAdapter?.getSelectDaliBank()!!.d4iAddress, 0X01, queryNum, false)
                            }
                        }
                    }

                    R.id.iv_expand_refresh -> {
                        if (lightDaliTitleAdapter?.getSelectDaliBank() == null) return@setOnItemChildClickListener
                        val isExpandDaliD4i = adapter.getItem(position) as ExpandTitleN
                        // 刷新对应标题的 bank
                        currentQueryNum = -1
                        // currentQueryNum is set to -1 first so the reply handlers stop after this
                        // one section. The status section sends a fresh content-list request
                        // directly and yields -1; each bank section yields its bank number; any
                        // other title yields -1, and nothing more is sent from here.
                        val bankIndexType = if (isExpandDaliD4i.title == getString(R.string.HY_DaliStatus)) {
                            startOrAnewTimeOut()
                            SendMessageUtil.getDaliContentList(lightElement!!.mainUnicast, lightElement!!.unicast - lightElement!!.mainUnicast, lightDaliTitleAdapter?.getSelectDaliBank()!!.d4iAddress, true)
                            -1
                        } else if (isExpandDaliD4i.title == getString(R.string.HY_D4iBank_201)) {
                            201
                        } else if (isExpandDaliD4i.title == getString(R.string.HY_D4iBank_202)) {
                            202
                        } else if (isExpandDaliD4i.title == getString(R.string.HY_D4iBank_203)) {
                            203
                        } else if (isExpandDaliD4i.title == getString(R.string.HY_D4iBank_204)) {
                            204
                        } else if (isExpandDaliD4i.title == getString(R.string.HY_D4iBank_205)) {
                            205
                        } else if (isExpandDaliD4i.title == getString(R.string.HY_D4iBank_206)) {
                            206
                        } else if (isExpandDaliD4i.title == getString(R.string.HY_D4iBank_207)) {
                            207
                        } else if (isExpandDaliD4i.title == getString(R.string.HY_D4iBank_1)) {
                            1
                        } else {
                            -1
                        }
                        // Bank sections are re-read with the same arguments a full query uses, but
                        // with currentQueryNum -1 the reply ends the chain.
                        if (bankIndexType != -1) {
                            startOrAnewTimeOut()
                            SendMessageUtil.getLightDaliDetailBank(lightElement!!.mainUnicast, lightElement!!.unicast - lightElement!!.mainUnicast, lightDaliTitleAdapter?.getSelectDaliBank()!!.d4iAddress, bankIndexType, 0X03, true)
                        }
                    }
                }
            }
            viewBinding.rvDaliD4iContent.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            viewBinding.rvDaliD4iContent.addItemDecoration(RecycleViewDivider(this, 0))
            viewBinding.rvDaliD4iContent.adapter = daliD4iDataContentAdapter
        } else {
            daliD4iDataContentAdapter!!.setList(expandTitleNList)
        }
    }

    /**
     * Expanded state per section title, shared by the header click handler and
     * getExpandTitleNFormDaliBank; a title with no entry is treated as expanded.
     */
    private val mExpandTitleStatus = mutableMapOf<String, Boolean>()

    /**
     * Turns one DaliBank into nine sections, always in the same order: status, banks 201 to 207,
     * then bank 1. A section is filled only when typeArray contains its type number, and an empty
     * section stays grey. An absent driver turns every title grey unless a faulty row turns the
     * status, 205 or 206 title red.
     */
    private fun getExpandTitleNFormDaliBank(daliBank: DaliBank): List<ExpandTitleN> {
        // typeArray is a JSON list such as [6,51]; a null result becomes an empty list, so every
        // section stays empty and grey.
        val typeStrArr = GsonUtils.fromJson<ArrayList<Int>?>(daliBank.typeArray, object : TypeToken<ArrayList<Int>>() {}.type) ?: arrayListOf()
        if (typeStrArr.isEmpty()) {
            LogUtil.e("没有daliBank.typeArray ")
        }
        val arrayList = arrayListOf<ExpandTitleN>()
        // ----------------------------Title----Status----------------------------
        val statusList = arrayListOf<BaseNode>()
        var daliTitleStatusColor = Color.GRAY
        // Status rows appear when type 6 or 8 is present. Fault rows show the raw value plus a
        // failure text and are marked when the value is non-zero.
        if (typeStrArr.contains(6) || typeStrArr.contains(8)) {
            daliTitleStatusColor = Color.BLACK
            val daliTypeStrList = daliBank.getBankTypeStrList()
            // ---------------0---------------
            var daliTypeStr = ""
            // Joins the DT labels with commas and no trailing separator: DT6 and DT8 become
            // DT6,DT8.
            daliTypeStrList?.forEachIndexed { index, str ->
                daliTypeStr += "$str${if (index == daliTypeStrList.size - 1) "" else ","}"
            }
            statusList.add(ExpandDaliD4iContentChildN(getString(R.string.HY_DaliStatus_Type), daliTypeStr))
            // ---------------1---------------
            statusList.add(ExpandDaliD4iContentChildN(getString(R.string.HY_DaliStatus_controlGearFailure), daliBank.controlGearFailure.toString() + "(${if (daliBank.controlGearFailure == 0L) getString(R.string.HY_D4i_NotFali) else getString(R.string.HY_D4i_HasFail)})", daliBank.controlGearFailure != 0L))
            // ---------------2---------------
            statusList.add(ExpandDaliD4iContentChildN(getString(R.string.HY_DaliStatus_lampFailure), daliBank.lampFailure.toString() + "(${if (daliBank.lampFailure == 0L) getString(R.string.HY_D4i_NotFali) else getString(R.string.HY_D4i_HasFail)})", daliBank.lampFailure != 0L))
            // ---------------3---------------
            statusList.add(ExpandDaliD4iContentChildN(getString(R.string.HY_DaliStatus_lampOn), if (daliBank.lampOn == 0L) "OFF" else "ON"))
            // ---------------4---------------
            statusList.add(ExpandDaliD4iContentChildN(getString(R.string.HY_DaliStatus_limitError), daliBank.limitError.toString() + "(${if (daliBank.limitError == 0L) getString(R.string.HY_D4i_NotFali) else getString(R.string.HY_D4i_HasFail)})", daliBank.limitError != 0L))
            // ---------------5---------------
            statusList.add(ExpandDaliD4iContentChildN(getString(R.string.HY_DaliStatus_fadeRunning), daliBank.fadeRunning.toString()))
            // ---------------6---------------
            statusList.add(ExpandDaliD4iContentChildN(getString(R.string.HY_DaliStatus_resetState), daliBank.resetState.toString()))
            // ---------------7---------------
            statusList.add(ExpandDaliD4iContentChildN(getString(R.string.HY_DaliStatus_missingShortAddress), daliBank.missingShortAddress.toString()))
            // ---------------8---------------
            statusList.add(ExpandDaliD4iContentChildN(getString(R.string.HY_DaliStatus_externalPowerInterruption), daliBank.externalPowerInterruption.toString()))
        }
        // Colour is decided in this order: black when filled, grey for an absent driver, then red
        // if any status row has hasFail, so a fault shows even on an absent driver.
        if (!daliBank.isExistDevice) {
            daliTitleStatusColor = Color.GRAY
        }
        statusList.forEach {
            if ((it as ExpandDaliD4iContentChildN).hasFail) {
                daliTitleStatusColor = Color.RED
            }
        }
        // setExpand(true) is followed by the stored choice for this title, default true, which is
        // applied last.
        val daliStatusTitle = ExpandTitleN(statusList, getString(R.string.HY_DaliStatus), textColor = daliTitleStatusColor).setExpand(true)
                .setExpand(mExpandTitleStatus[getString(R.string.HY_DaliStatus)] ?: true)
        arrayList.add(daliStatusTitle)

        // ----------------------------Title----Bank 201----------------------------
        val bank201List = arrayListOf<BaseNode>()
        var daliTitleBank201Color = Color.GRAY
        var daliTitleBank201IsExpand = false
        // Bank 201 needs type 49. The integrated bus current is flagged when above its maximum or
        // below 50 mA, and the maximum when below the current or above 250 mA.
        if (typeStrArr.contains(49)) {
            daliTitleBank201IsExpand = true
            daliTitleBank201Color = Color.BLACK
            bank201List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_Version), daliBank.version201.toString()))
            // 接口供电单元提供的
            bank201List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_currentBusIntegrated), daliBank.currentBusIntegrated.toString() + " mA", false, daliBank.currentBusIntegrated > daliBank.currentBusIntegratedMax || daliBank.currentBusIntegrated < 50))
            bank201List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_currentBusIntegratedMax), daliBank.currentBusIntegratedMax.toString() + " mA", false, daliBank.currentBusIntegratedMax < daliBank.currentBusIntegrated || daliBank.currentBusIntegratedMax > 250))
            // 0-OFF 其他-ON
            bank201List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_powerBusStatus), "${daliBank.powerBusStatus} (${if (daliBank.powerBusStatus == 0) "OFF" else "ON"})"))
        }
        if (!daliBank.isExistDevice) {
            daliTitleBank201IsExpand = false
            daliTitleBank201Color = Color.GRAY
        }
        val daliBank201Title = ExpandTitleN(bank201List, getString(R.string.HY_D4iBank_201), textColor = daliTitleBank201Color).setExpand(daliTitleBank201IsExpand)
                .setExpand(mExpandTitleStatus[getString(R.string.HY_D4iBank_201)] ?: true)
        arrayList.add(daliBank201Title)

        // ----------------------------Title----Bank 202----------------------------
        val bank202List = arrayListOf<BaseNode>()
        val bank203List = arrayListOf<BaseNode>()
        val bank204List = arrayListOf<BaseNode>()
        var daliTitleBank2X2Color = Color.GRAY
        var daliTitleBank2X2IsExpand = false
        // Type 51 fills banks 202, 203 and 204 together; the three titles share one colour and
        // expand value, with no red scan.
        if (typeStrArr.contains(51)) {
            daliTitleBank2X2IsExpand = true
            daliTitleBank2X2Color = Color.BLACK

            bank202List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_Version), daliBank.version202.toString()))
            //  kWh(千瓦时): 电能的单位。1 kWh代表1千瓦功率的电器工作1小时所消耗的电量。
            LogUtil.i("daliBank.activeEnergy:${daliBank.activeEnergy}")
            LogUtil.i("daliBank.scaleFactorForActiveEnergy:${daliBank.scaleFactorForActiveEnergy}")
            // 大于 127 按有符号数处理
            val scaleFactorForActiveEnergy = if (daliBank.scaleFactorForActiveEnergy > 127) {
                // Scale factors are single bytes read as signed, as in signedScaleFactor: 253
                // becomes -3, while 100 stays 100.
                daliBank.scaleFactorForActiveEnergy - 256
            } else {
                daliBank.scaleFactorForActiveEnergy
            }
            // Energy is shown in kWh by using the scale exponent minus 3: activeEnergy 1500 with
            // scale 255 (-1) gives 1500 × 10^-4 = 0.15 kWh. The range check here uses the signed
            // scale, which is at most 127, so it flags scales 7 to 127 and values above the fixed
            // ceiling.
            bank202List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_activeEnergy), "%.2f kWh".format(daliBank.activeEnergy * (10.0.pow(scaleFactorForActiveEnergy - 3))), false, (daliBank.activeEnergy > 281474976710653L) || (scaleFactorForActiveEnergy < 250 && scaleFactorForActiveEnergy > 6)))
            // Power uses the exponent without the -3: activePower 1234 with scale 255 gives 123.40
            // W. Here the raw scale byte is tested, and because && binds tighter than ||, scales 7
            // to 249 are flagged.
            bank202List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_activePower), "%.2f W".format(daliBank.activePower * 10.0.pow(signedScaleFactor(daliBank.scaleFactorForActivePower))), false, (daliBank.activePower > 4294967293L) || (daliBank.scaleFactorForActivePower < 250 && daliBank.scaleFactorForActivePower > 6)))

            // ----------------------------Title----Bank 203----------------------------
            bank203List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_Version), daliBank.version203.toString()))
            // kVAh(千伏安时): 视在电能（apparent energy）的单位。视在功率（apparent power）是交流电路中的一个物理量，它代表电路中的复功率的大小，则视在电能就是视在功率在一段时间内的累积量。
            bank203List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_apparentEnergy), "%.2f kVAh".format(daliBank.apparentEnergy * (10.0.pow(signedScaleFactor(daliBank.scaleFactorForApparentEnergy) - 3))), false, daliBank.apparentEnergy > 281474976710653L || daliBank.scaleFactorForApparentEnergy < 250 && daliBank.scaleFactorForApparentEnergy > 6))
            // VA（伏安）则代表电路中的视在功率的大小。
            bank203List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_apparentPower), "%.2f VA".format(daliBank.apparentPower * 10.0.pow(signedScaleFactor(daliBank.scaleFactorForApparentPower))), false, daliBank.apparentPower > 4294967293L || daliBank.scaleFactorForApparentPower < 250 && daliBank.scaleFactorForApparentPower > 6))

            // ----------------------------Title----Bank 204----------------------------
            bank204List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_Version), daliBank.version204.toString()))
            // Banks 203 and 204 follow the same pattern: energy with the exponent minus 3, power
            // with the plain exponent, and the raw scale tested against 7 to 249.
            bank204List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_loadSideEnergy), "%.2f kWh".format(daliBank.loadSideEnergy * (10.0.pow(signedScaleFactor(daliBank.scaleFactorForLoadSideEnergy) - 3))), false, daliBank.loadSideEnergy > 281474976710653L || daliBank.scaleFactorForLoadSideEnergy < 250 && daliBank.scaleFactorForLoadSideEnergy > 6))
            // 单位转化 乘以 10 的 n次幂
            bank204List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_loadSidePower), "%.2f W".format(daliBank.loadSidePower * 10.0.pow(signedScaleFactor(daliBank.scaleFactorForLoadSidePower))), false, daliBank.loadSidePower > 4294967293L || daliBank.scaleFactorForLoadSidePower < 250 && daliBank.scaleFactorForLoadSidePower > 6))
        }
        if (!daliBank.isExistDevice) {
            daliTitleBank2X2IsExpand = false
            daliTitleBank2X2Color = Color.GRAY
        }
        val daliBank202Title = ExpandTitleN(bank202List, getString(R.string.HY_D4iBank_202), textColor = daliTitleBank2X2Color).setExpand(daliTitleBank2X2IsExpand)
                .setExpand(mExpandTitleStatus[getString(R.string.HY_D4iBank_202)] ?: true)
        arrayList.add(daliBank202Title)
        val daliBank203Title = ExpandTitleN(bank203List, getString(R.string.HY_D4iBank_203), textColor = daliTitleBank2X2Color).setExpand(daliTitleBank2X2IsExpand)
                .setExpand(mExpandTitleStatus[getString(R.string.HY_D4iBank_203)] ?: true)
        arrayList.add(daliBank203Title)
        val daliBank204Title = ExpandTitleN(bank204List, getString(R.string.HY_D4iBank_204), textColor = daliTitleBank2X2Color).setExpand(daliTitleBank2X2IsExpand)
                .setExpand(mExpandTitleStatus[getString(R.string.HY_D4iBank_204)] ?: true)
        arrayList.add(daliBank204Title)

        // ----------------------------Title----Bank 205----------------------------
        val bank205List = arrayListOf<BaseNode>()
        // ----------------------------Title----Bank 206----------------------------
        val bank206List = arrayListOf<BaseNode>()
        // ----------------------------Title----Bank 207----------------------------
        val bank207List = arrayListOf<BaseNode>()
        var daliTitleBank2X5Color = Color.GRAY
        var daliTitleBank2X5IsExpand = false
        // Banks 205 to 207 are enabled by the type 52 check.
        if (typeStrArr.contains(52)) {
            // Type 52 fills banks 205, 206 and 207. Counters above 253 and other fields above
            // their fixed ceilings are flagged by the range check; failure-condition rows, and the
            // overall failure counter, are also marked on any non-zero value.
            daliTitleBank2X5IsExpand = true
            daliTitleBank2X5Color = Color.BLACK

            bank205List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_Version), daliBank.version205.toString()))
            // An operating time above 4294967293 is shown as hex of its Int value and flagged;
            // otherwise the seconds are formatted by TimeStringUtil.
            bank205List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_gearOperatingTime), if (daliBank.gearOperatingTime > 4294967293) ConvertUtils.int2HexString(daliBank.gearOperatingTime.toInt()) else TimeStringUtil.second2ddHHmmssStr(daliBank.gearOperatingTime.toInt()), false, daliBank.gearOperatingTime > 4294967293))
            bank205List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_gearStartCounter), daliBank.gearStartCounter.toString(), false, daliBank.gearStartCounter > 16777213))
            // scale Vrms
            bank205List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_gearExternalVoltage), "%.1f Vrms".format(daliBank.gearExternalVoltage / 10.0), false, daliBank.gearExternalVoltage > 65533))
            // The voltage row before this one divides by 10, so 2305 shows as 230.5 Vrms;
            // frequency is shown unscaled.
            bank205List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_gearExternalVoltageFrequency), "${daliBank.gearExternalVoltageFrequency} Hz", false, daliBank.gearExternalVoltageFrequency > 253))
            // Power factor is in hundredths: 95 shows as 0.95, and values over 100 are flagged.
            bank205List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_gearPowerFactor), "%.2f".format(daliBank.gearPowerFactor / 100.0), false, daliBank.gearPowerFactor > 100))
            bank205List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_gearOverallFailureCondition), daliBank.gearOverallFailureCondition.toString() + "(${if (daliBank.gearOverallFailureCondition == 0) getString(R.string.HY_D4i_NotFali) else getString(R.string.HY_D4i_HasFail)})", daliBank.gearOverallFailureCondition != 0))
            bank205List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_gearOverallFailureConditionCounter), daliBank.gearOverallFailureConditionCounter.toString(), daliBank.gearOverallFailureConditionCounter != 0, daliBank.gearOverallFailureConditionCounter > 253))
            bank205List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_gearExternalUnderVoltage), daliBank.gearExternalUnderVoltage.toString() + "(${if (daliBank.gearExternalUnderVoltage == 0) getString(R.string.HY_D4i_NotFali) else getString(R.string.HY_D4i_HasFail)})", daliBank.gearExternalUnderVoltage != 0))
            bank205List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_gearExternalUnderVoltageCounter), daliBank.gearExternalUnderVoltageCounter.toString(), false, daliBank.gearExternalUnderVoltageCounter > 253))
            bank205List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_gearExternalOverVoltage), daliBank.gearExternalOverVoltage.toString() + "(${if (daliBank.gearExternalOverVoltage == 0) getString(R.string.HY_D4i_NotFali) else getString(R.string.HY_D4i_HasFail)})", daliBank.gearExternalOverVoltage != 0, daliBank.gearExternalOverVoltage > 253))
            bank205List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_gearExternalOverVoltageCounter), daliBank.gearExternalOverVoltageCounter.toString(), false, daliBank.gearExternalOverVoltageCounter > 253))
            bank205List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_gearOutputPowerLimitation), daliBank.gearOutputPowerLimitation.toString() + "(${if (daliBank.gearOutputPowerLimitation == 0) getString(R.string.HY_D4i_NotFali) else getString(R.string.HY_D4i_HasFail)})", daliBank.gearOutputPowerLimitation != 0, daliBank.gearOutputPowerLimitation > 253))
            bank205List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_gearOutputPowerLimitationCounter), daliBank.gearOutputPowerLimitationCounter.toString(), false, daliBank.gearOutputPowerLimitationCounter > 253))
            bank205List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_gearThermalDerating), daliBank.gearThermalDerating.toString() + "(${if (daliBank.gearThermalDerating == 0) getString(R.string.HY_D4i_NotFali) else getString(R.string.HY_D4i_HasFail)})", daliBank.gearThermalDerating != 0, daliBank.gearThermalDerating > 253))
            bank205List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_gearThermalDeratingCounter), daliBank.gearThermalDeratingCounter.toString(), false, daliBank.gearThermalDeratingCounter > 253))
            bank205List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_gearThermalShutdown), daliBank.gearThermalShutdown.toString() + "(${if (daliBank.gearThermalShutdown == 0) getString(R.string.HY_D4i_NotFali) else getString(R.string.HY_D4i_HasFail)})", daliBank.gearThermalShutdown != 0, daliBank.gearThermalShutdown > 253))
            bank205List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_gearThermalShutdownCounter), daliBank.gearThermalShutdownCounter.toString(), false, daliBank.gearThermalShutdownCounter > 253))
            // offset -60
            bank205List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_gearTemperature), "${daliBank.gearTemperature - 60} ℃", false, daliBank.gearTemperature > 253))
            // percentage
            bank205List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_gearOutputCurrentPercent), "${daliBank.gearOutputCurrentPercent} %", false, daliBank.gearOutputCurrentPercent > 100))

            // ----------------------------Title----Bank 206----------------------------
            bank206List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_Version), daliBank.version206.toString()))
            // Start counters are flagged above 16777213; on-time values are seconds converted by
            // TimeStringUtil after toInt().
            bank206List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_lightSourceStartCounterResettable), daliBank.lightSourceStartCounterResettable.toString(), false, daliBank.lightSourceStartCounterResettable > 16777213))
            bank206List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_lightSourceStartCounter), daliBank.lightSourceStartCounter.toString(), false, daliBank.lightSourceStartCounter > 16777213))
            bank206List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_lightSourceOnTimeResettable), TimeStringUtil.second2ddHHmmssStr(daliBank.lightSourceOnTimeResettable.toInt()), false, daliBank.lightSourceOnTimeResettable > 4294967293))
            bank206List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_lightSourceOnTime), TimeStringUtil.second2ddHHmmssStr(daliBank.lightSourceOnTime.toInt()), false, daliBank.lightSourceOnTime > 4294967293))
            // 单位是 0.1 V 需要除以 10
            bank206List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_lightSourceVoltage), "%.1f V".format((daliBank.lightSourceVoltage / 10.0)), false, daliBank.lightSourceVoltage > 65533))
            // 单位是 mA 需要除以 1000
            bank206List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_lightSourceCurrent), "%.3f A".format(daliBank.lightSourceCurrent.toDouble() / 1000), false, daliBank.lightSourceCurrent > 65533))
            // The light source current before this row is in mA, so 350 shows as 0.350 A.
            bank206List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_lightSourceOverallFailureCondition), daliBank.lightSourceOverallFailureCondition.toString() + "(${if (daliBank.lightSourceOverallFailureCondition == 0) getString(R.string.HY_D4i_NotFali) else getString(R.string.HY_D4i_HasFail)})", daliBank.lightSourceOverallFailureCondition != 0, daliBank.lightSourceOverallFailureCondition > 253))
            bank206List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_lightSourceOverallFailureConditionCounter), daliBank.lightSourceOverallFailureConditionCounter.toString(), false, daliBank.lightSourceOverallFailureConditionCounter > 253))

            // The short-circuit row carries only the non-zero mark, with no failure text and no
            // range check.
            bank206List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_lightSourceShortCircuit), daliBank.lightSourceShortCircuit.toString(), daliBank.lightSourceShortCircuit != 0))
            bank206List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_lightSourceShortCircuitCounter), daliBank.lightSourceShortCircuitCounter.toString(), false, daliBank.lightSourceShortCircuitCounter > 253))

            bank206List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_lightSourceOpenCircuit), daliBank.lightSourceOpenCircuit.toString() + "(${if (daliBank.lightSourceOpenCircuit == 0) getString(R.string.HY_D4i_NotFali) else getString(R.string.HY_D4i_HasFail)})", daliBank.lightSourceOpenCircuit != 0, daliBank.lightSourceOpenCircuit > 253))
            bank206List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_lightSourceOpenCircuitCounter), daliBank.lightSourceOpenCircuitCounter.toString(), false, daliBank.lightSourceOpenCircuitCounter > 253))

            bank206List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_lightSourceThermalDerating), daliBank.lightSourceThermalDerating.toString() + "(${if (daliBank.lightSourceThermalDerating == 0) getString(R.string.HY_D4i_NotFali) else getString(R.string.HY_D4i_HasFail)})", daliBank.lightSourceThermalDerating != 0, daliBank.lightSourceThermalDerating > 253))
            bank206List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_lightSourceThermalDeratingCounter), daliBank.lightSourceThermalDeratingCounter.toString(), false, daliBank.lightSourceThermalDeratingCounter > 253))

            bank206List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_lightSourceThermalShutdown), daliBank.lightSourceThermalShutdown.toString() + "(${if (daliBank.lightSourceThermalShutdown == 0) getString(R.string.HY_D4i_NotFali) else getString(R.string.HY_D4i_HasFail)})", daliBank.lightSourceThermalShutdown != 0, daliBank.lightSourceThermalShutdown > 253))
            bank206List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_lightSourceThermalShutdownCounter), daliBank.lightSourceThermalShutdownCounter.toString(), false, daliBank.lightSourceThermalShutdownCounter > 253))

            // Temperatures are stored with an offset of 60, so 85 shows as 25 ℃; the gear
            // temperature row uses the same offset.
            bank206List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_lightSourceTemperature), "${daliBank.lightSourceTemperature - 60} ℃", false, daliBank.lightSourceTemperature > 253))

            // ----------------------------Title----Bank 207----------------------------
            bank207List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_Version), daliBank.version207.toString()))
            // unit is 1000 hours
            bank207List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_ratedLifeOfLuminaire), "${daliBank.ratedLifeOfLuminaire * 1000} h", false, daliBank.ratedLifeOfLuminaire > 253))
            // Rated life before this row is in units of 1000 h, so 50 shows as 50000 h; the
            // reference temperature uses the same -60 offset.
            bank207List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_gearReferenceTemperature), "${daliBank.gearReferenceTemperature - 60} ℃", false, daliBank.gearReferenceTemperature > 253))
            // unit is 100
            bank207List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_ratedLightSourceStarts), "${daliBank.ratedLightSourceStarts * 100}", false, daliBank.ratedLightSourceStarts > 65533))
        }
        if (!daliBank.isExistDevice) {
            daliTitleBank2X5IsExpand = false
            daliTitleBank2X5Color = Color.GRAY
        }

        // Banks 205 and 206 turn red when any of their rows has hasFail; bank 207 keeps the shared
        // colour.
        var daliColor205 = daliTitleBank2X5Color
        bank205List.forEach {
            if ((it as ExpandDaliD4iContentChildN).hasFail) {
                daliColor205 = Color.RED
            }
        }
        var daliColor206 = daliTitleBank2X5Color
        bank206List.forEach {
            if ((it as ExpandDaliD4iContentChildN).hasFail) {
                daliColor206 = Color.RED
            }
        }
        val daliBank205Title = ExpandTitleN(bank205List, getString(R.string.HY_D4iBank_205), textColor = daliColor205).setExpand(daliTitleBank2X5IsExpand)
                .setExpand(mExpandTitleStatus[getString(R.string.HY_D4iBank_205)] ?: true)
        arrayList.add(daliBank205Title)
        val daliBank206Title = ExpandTitleN(bank206List, getString(R.string.HY_D4iBank_206), textColor = daliColor206).setExpand(daliTitleBank2X5IsExpand)
                .setExpand(mExpandTitleStatus[getString(R.string.HY_D4iBank_206)] ?: true)
        arrayList.add(daliBank206Title)
        val daliBank207Title = ExpandTitleN(bank207List, getString(R.string.HY_D4iBank_207), textColor = daliTitleBank2X5Color).setExpand(daliTitleBank2X5IsExpand)
                .setExpand(mExpandTitleStatus[getString(R.string.HY_D4iBank_207)] ?: true)
        arrayList.add(daliBank207Title)

        // ----------------------------Title----Bank 1----------------------------
        val bank1List = arrayListOf<BaseNode>()
        var daliTitleBank1Color = Color.GRAY
        var daliTitleBank1IsExpand = false
        // Bank 1 needs type 50. Most fields are flagged when equal to the fixed value given in
        // their row, for example inputPower 65535 or year 255.
        if (typeStrArr.contains(50)) {
            daliTitleBank1IsExpand = true
            daliTitleBank1Color = Color.BLACK
            // The GTIN is shown in decimal with its hex form below. It is flagged when bits 40 to
            // 47 are all set, for example 0xFF0000000000.
            bank1List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_gtin), daliBank.gtin.toString() + "\n(${daliBank.gtin.toString(16)})", false, (daliBank.gtin shr 40 and 0xFF) == 0xFFL))
            // identifyNumber may be null, in which case it is shown as "-" and flagged; otherwise
            // it is shown in decimal plus hex and flagged when bits 56 to 63 are all set.
            bank1List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_identifyNumber), if (daliBank.identifyNumber == null) "-" else daliBank.identifyNumber.toString() + "\n(${daliBank.identifyNumber.toString(16)})", false, daliBank.identifyNumber == null || (daliBank.identifyNumber.shiftRight(56).toLong() and 0XFF) == 0XFFL))
            bank1List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_contentFormatID), daliBank.contentFormatID.toString(), false, daliBank.contentFormatID == 65535))
            bank1List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_yearManufacture), daliBank.yearManufacture.toString(), false, daliBank.yearManufacture == 255))
            bank1List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_weekManufacture), daliBank.weekManufacture.toString(), false, daliBank.weekManufacture == 255))
            bank1List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_inputPower), daliBank.inputPower.toString() + " W", false, daliBank.inputPower == 65535))
            bank1List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_minDimPower), daliBank.minDimPower.toString() + " W", false, daliBank.minDimPower == 65535))
            // Mains voltages outside 90 to 480 V are flagged.
            bank1List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_minMainsVoltage), daliBank.minMainsVoltage.toString() + " V", false, daliBank.minMainsVoltage < 90 || daliBank.minMainsVoltage > 480))
            bank1List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_maxMainsVoltage), daliBank.maxMainsVoltage.toString() + " V", false, daliBank.maxMainsVoltage < 90 || daliBank.maxMainsVoltage > 480))
            bank1List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_outputLumen), daliBank.outputLumen.toString() + " Lm", false, daliBank.outputLumen == 16777215))
            bank1List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_CRI), daliBank.cri.toString(), false, daliBank.cri > 100))
            bank1List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_CCT), daliBank.cct.toString() + " K", false, daliBank.cct > 17000))
            bank1List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_lightDistributionType), daliBank.lightDistributionType.toString(), false, daliBank.lightDistributionType == 255))

            val luminaireColor = utf8StrToStr(daliBank.luminaireColor)
            // These three text rows get isShowGo, and their titles are the ones the content click
            // handler matches to send its bank 1 requests. The flag tests the raw stored text, not
            // the converted one.
            bank1List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_luminaireColor), luminaireColor, false, TextUtils.isEmpty(daliBank.luminaireColor) || daliBank.luminaireColor == "N/A", isShowGo = true))
            val luminaireIdentify = utf8StrToStr(daliBank.luminaireIdentify)
            bank1List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_luminaireIdentify), luminaireIdentify, false, TextUtils.isEmpty(daliBank.luminaireIdentify) || daliBank.luminaireIdentify == "N/A", isShowGo = true))
            val manufactureSpecific = utf8StrToStr(daliBank.manufactureSpecific)
            bank1List.add(ExpandDaliD4iContentChildN(getString(R.string.HY_D4i_manufactureSpecific), manufactureSpecific, false, TextUtils.isEmpty(daliBank.manufactureSpecific) || daliBank.manufactureSpecific == "N/A", isShowGo = true))
        }
        if (!daliBank.isExistDevice) {
            daliTitleBank1IsExpand = false
            daliTitleBank1Color = Color.GRAY
        }
        val daliBank1Title = ExpandTitleN(bank1List, getString(R.string.HY_D4iBank_1), textColor = daliTitleBank1Color).setExpand(daliTitleBank1IsExpand)
                .setExpand(mExpandTitleStatus[getString(R.string.HY_D4iBank_1)] ?: true)
        arrayList.add(daliBank1Title)
        return arrayList
    }

    /**
     * Maps null, empty and "N/A" to "N/A". Any other text is encoded to UTF-8 and decoded back,
     * which returns the same characters for ordinary text, and any exception during this also
     * yields "N/A".
     */
    private fun utf8StrToStr(utfStr: String?): String {
        return if (TextUtils.isEmpty(utfStr)) {
            "N/A"
        } else {
            if (utfStr == "N/A")
                "N/A"
            else {
                try {
                    val byStr = utfStr!!.toByteArray(Charsets.UTF_8)
                    val strUtf8 = String(byStr, Charsets.UTF_8)
                    if (TextUtils.isEmpty(strUtf8)) "N/A" else strUtf8
                } catch (e: Exception) {
                    e.printStackTrace()
                    "N/A"
                }

            }
        }
    }


    /**
     * Reads typeArray as numbers and prefixes each with DT, so [6, 51] gives DT6 and DT51; null or
     * empty JSON gives an empty list.
     */
    private fun DaliBank.getBankTypeStrList(): MutableList<String> {
        val typeStrArr = GsonUtils.fromJson<ArrayList<Number>?>(typeArray, object : TypeToken<ArrayList<Number>>() {}.type)
        if (typeStrArr.isNullOrEmpty()) {
            return arrayListOf()
        }
        val strArr = arrayListOf<String>()
        typeStrArr.forEach {
            strArr.add("DT${it.toInt()}")
        }
        return strArr
    }

    override fun sendTimeOut() {
        super.sendTimeOut()
    }

    /**
     * Reads a scale byte from 0 to 255 as signed: values above 127 have 256 subtracted, so 255
     * becomes -1 and 250 becomes -6.
     */
    private fun signedScaleFactor(scale: Int): Int {
        return if (scale > 127) scale - 256 else scale
    }

    /**
     * Holds the RxBus subscription created in setListener.
     */
    private var receiveDisposable: Disposable? = null

    /**
     * Disposing before super.onDestroy stops the RxBus handler from running against this
     * activity's views once it is destroyed.
     */
    override fun onDestroy() {
        receiveDisposable?.dispose()
        super.onDestroy()
    }

}
