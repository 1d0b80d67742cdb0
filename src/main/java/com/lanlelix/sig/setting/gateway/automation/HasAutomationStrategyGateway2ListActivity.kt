/*
 * Shows a pull-to-refresh list of gateways that can hold automation strategies, and opens a
 * gateway's strategy list when one is tapped. Each onResume and each swipe refresh calls
 * fetchData. fetchData requests the gateway list for the current user and network, keeps only the
 * qualifying gateways, stops the refresh animation and passes the result to refreshUi. refreshUi
 * sets up the adapter, divider and click handler on its first call, and after that only replaces
 * the adapter's rows.
 */
package com.lanlelix.sig.setting.gateway.automation

import android.content.Intent
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.KMinVersion
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.RecycleViewDivider
import com.lanlelix.sig.bean.http.GatewayDeviceB
import com.lanlelix.sig.bean.http.GatewayListBean
import com.lanlelix.sig.databinding.ActivityHasAutomationStrategyGateway2ListBinding
import com.lanlelix.sig.protocol.GatewayDeviceManager
import com.lanlelix.sig.util.HttpConfig
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver

import java.util.ArrayList

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

class HasAutomationStrategyGateway2ListActivity : BaseActivity<ActivityHasAutomationStrategyGateway2ListBinding>() {
    /**
     * Holds the filtered result of the latest successful fetch. It is null until the first
     * response arrives, and each success replaces it with a new list.
     */
    var gatewayDevices: MutableList<GatewayDeviceB>? = null

    /**
     * Created lazily by refreshUi. Whether it is null decides if refreshUi sets up the
     * RecyclerView or only swaps the data.
     */
    var adapter: AutomationGateway2ListAdapter? = null

    override fun createViewBinding(): ActivityHasAutomationStrategyGateway2ListBinding {
        return ActivityHasAutomationStrategyGateway2ListBinding.inflate(layoutInflater)
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_AutomationStrategy)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_has_automation_strategy_gateway2_list
    }

    override fun setListener() {
        super.setListener()
        // A swipe reloads the list. The refresh indicator is stopped in fetchData's success
        // callback.
        viewBinding.srlGateway2.setOnRefreshListener {
            fetchData()
        }
    }

    /**
     * Nothing is loaded here, because onResume already fetches on first display.
     */
    override fun initCreate() {

    }

    override fun onResume() {
        super.onResume()
        // Reloads the list every time this screen becomes visible again, including the first
        // start.
        fetchData()
    }

    fun fetchData() {
        // The `!!` on the user and on the current network throws before any request is sent if
        // either is not set. The uid and nid map is signed by HttpConfig.getBaseParamSign.
        HttpCall.service
            .gatewayList(
                HttpConfig.getBaseParamSign(
                    mutableMapOf(
                        Pair("uid", AppGlobalData.getSigUser()!!.uid),
                        Pair("nid", AppGlobalData.getCurrentSigNetwork()!!.nid)
                    )
                )
            )
            .compose(NetTransformer.transformer()).subscribe(object :
                HttpObserver<GatewayListBean>() {
                public override fun success(result: GatewayListBean) {
                    // A new list is built for each response, so rows from an earlier fetch never
                    // linger.
                    gatewayDevices = ArrayList()
                    // Keep only type-3 gateways whose firmware supports automation strategies
                    for (g in result.data.gatewayDevices) {
                        // For example, a gateway with type 3 and a version equal to the minimum is
                        // kept. A type 3 gateway below the minimum is dropped, and so is a gateway
                        // of any other type whatever its version.
                        if (g.gatewayType == 3 && g.version >= KMinVersion.KMinVersionGateway2AutomationStrategy) {
                            gatewayDevices!!.add(g)
                        }
                    }
                    viewBinding.srlGateway2.finishRefresh()
                    refreshUi()
                }
            })
    }

    fun refreshUi() {
        if (adapter == null) {
            // Falls back to an empty list when no fetch has filled gatewayDevices yet. Both
            // branches are non-null, so the `!!` cannot throw.
            adapter = AutomationGateway2ListAdapter((if (null != gatewayDevices) gatewayDevices else ArrayList())!!)
            viewBinding.rvGateway2.layoutManager = LinearLayoutManager(this)
            viewBinding.rvGateway2.addItemDecoration(RecycleViewDivider(this, 0))
            viewBinding.rvGateway2.adapter = adapter
            // A tap looks up the stored mesh nodes for the current network and the gateway's MAC.
            // If none is found, the tap does nothing. Otherwise the first match is passed as the
            // "SigNode" extra.
            adapter!!.setOnItemClickListener { quickAdapter, _, position ->
                val bean = quickAdapter.getItem(position) as GatewayDeviceB
                val sigNodeList =
                    MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndMacAddress(AppGlobalData.getCurrentSigNetwork()!!.nid, bean.mac)
                if (ObjectUtils.isEmpty(sigNodeList)) {
                    return@setOnItemClickListener
                }
                val intent = Intent(this, Gateway2AutomationListActivity::class.java)
                intent.putExtra("SigNode", sigNodeList[0])
                startActivity(intent)
            }
        } else {
            // Later calls only replace the rows. The decoration and listener are not added again,
            // so dividers do not stack.
            adapter!!.setList(gatewayDevices)
        }
    }

    class AutomationGateway2ListAdapter(data: MutableList<GatewayDeviceB>) :
        BaseQuickAdapter<GatewayDeviceB, BaseViewHolder>(R.layout.item_gateway_list, data) {

        override fun convert(holder: BaseViewHolder, item: GatewayDeviceB) {
            val deviceDescriptionTv = holder.getView<TextView>(R.id.tv_gateway_list_description)
            val sStatus: String = StringUtils.getString(R.string.HY_GatwayStatus)
            holder.setImageResource(R.id.iv_gateway_list, R.mipmap.gateway_hbgw02)
            holder.setText(
                R.id.iv_gateway_list_name,
                item.name + "(" + item.gatewayType + "." + item.companyId + "." + item.hardwareVersion + "." + item.version + ")"
            )
            // Only a positive time zone gets an explicit plus sign. For example, 8 shows as "+8",
            // -5 as "-5" and 0 as "0".
            val macString =
                "Mac: " + item.mac + " (" + item.zoneId + " " + (if (item.timeZone > 0) "+" + item.timeZone else item.timeZone) + ")"
            holder.setText(
                R.id.iv_gateway_list_mac ,
                macString
            )
            // Hides the online-count block of the shared row layout.
            holder.setGone(R.id.ll_gateway_list_on_line_num, true)
            holder.setBackgroundResource(R.id.ll_gateway_list, R.color.white)
            val arrow = holder.getView<ImageView>(R.id.iv_gateway_list_status)
            // Turns the status icon slot into a 15dp square black arrow. Layout params and padding
            // are reset each time because the views are recycled.
            val arrowLayoutParams = LinearLayout.LayoutParams(
                ConvertUtils.dp2px(15f),
                ConvertUtils.dp2px(15f)
            )
            arrowLayoutParams.gravity = Gravity.CENTER_VERTICAL
            arrow.setPadding(0, 0, 0, 0)
            arrow.layoutParams = arrowLayoutParams
            arrow.setImageResource(R.mipmap.next)
            arrow.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.black
                )
            )
            // The status line starts with the status label. Each colored span covers only the text
            // appended after that point.
            val builder = SpannableStringBuilder(sStatus)
            var start = builder.length
            var end: Int
            var s: String
            // A subscribed gateway shows online in the theme color. The mesh state follows it, in
            // the theme color when connected and in red otherwise.
            if (item.status == GatewayDeviceManager.GatewayState.Gateway_Subscribed) {
                s = " " + StringUtils.getString(R.string.HY_GatwayOnline)
                end = start + s.length
                builder.append(s)
                builder.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.theme_color
                        )
                    ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                if (item.meshStatus == GatewayDeviceManager.GatewayMeshState.MESH_CONNECTED) {
                    s = "  " + StringUtils.getString(R.string.HY_GatewayConnectMesh)
                    // Start moves to the current end so that this span does not overlap the online
                    // span.
                    start = builder.length
                    end = start + s.length
                    builder.append(s)
                    builder.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.theme_color
                            )
                        ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    s = "  " + StringUtils.getString(R.string.HY_GatewayDisconnectMesh)
                    start = builder.length
                    end = start + s.length
                    builder.append(s)
                    builder.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.red
                            )
                        ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                // Any other status shows offline and mesh-disconnected together in one red span.
                // Start still holds the label length, so the span covers everything after the
                // label.
                s = "  " + context.getString(R.string.HY_GatwayOffline) + "  " + StringUtils.getString(R.string.HY_GatewayDisconnectMesh)
                builder.append(s)
                end = start + s.length
                builder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // The TextView receives the builder itself, so the spans are shown.
            deviceDescriptionTv.text = builder
        }
    }
}
