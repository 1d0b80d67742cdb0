/*
 * Shows the group screen: a child fragment in R.id.fl_main_group lists either light groups or
 * emergency groups, and an optional tab bar above it switches between them. initCreate runs
 * freshUITab. freshUITab shows the emergency tab only when a type-3 publisher of the current
 * network has subscriptions. It sets the manager button from the network's groupEnable and
 * isLbsPermission, then either refreshes the current child or puts in a new LightGroupFragment.
 * Tab selection maps to currentType and swaps the child, reusing instances found by tag.
 * currentFragment and currentType are the state shared by the tab listener, freshUITab and
 * updateGroupList.
 */
package com.lanlelix.sig.group

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MainActivity
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseMainFragment
import com.lanlelix.sig.databinding.FragmentGroupBinding
import com.lanlelix.sig.group.manager.GroupManagerActivity
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

class GroupFragment : BaseMainFragment<FragmentGroupBinding>() {
    /**
     * Set both by the tab listener and by freshUITab's default branch, and read by updateGroupList
     * and freshUITab to decide what to refresh.
     */
    private var currentFragment: BaseMainFragment<*>? = null


    /**
     * 当前可选分类 2.light 3.紧急灯
     */
    private var currentType = 2


    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGroupBinding {
        return FragmentGroupBinding.inflate(inflater, container, false)
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_group
    }

    override fun initCreate() {
        freshUITab()

        //如果使用了smartRefreshLayout 在每个界面创建完成后结束一次刷新
        viewBinding.srlGroupRefresh.finishRefresh()
    }

    override fun setListener() {

        viewBinding.srlGroupRefresh.setOnRefreshListener {
            (activity as MainActivity).updateLeftProjectListFromHttp(AppGlobalData.getCurrentNidOrSp(), false)
            it.finishRefresh()
        }

        viewBinding.ivMainGroupManager.setOnClickListener {
            //跳转到组管理界面
            startActivity(Intent(requireActivity(), GroupManagerActivity::class.java))
        }

        // Position 0 gives type 2 and position 1 gives type 3; any other position leaves
        // currentType unchanged, so the previous type's fragment is applied again.
        viewBinding.btsllMainGroupTitle.setOnItemSelectedListener { selection, view -> //1.2切换tab的时候 重新加载
            when (selection) {
                0 -> {
                    currentType = 2
                }
                1 -> {
                    currentType = 3
                }
            }
            val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
            when (currentType) {
                2 -> {
                    // Looking up the tag first reuses a child created earlier; the tag must equal
                    // the one passed to replace below, or a new instance is made on every switch.
                    currentFragment = (childFragmentManager.findFragmentByTag("LightGroupFragment")
                        ?: LightGroupFragment()) as BaseMainFragment<*>
                    transaction.replace(R.id.fl_main_group, currentFragment!!, "LightGroupFragment")
                }
                3 -> {
                    currentFragment = (childFragmentManager.findFragmentByTag("EmergencyGroupFragment")
                        ?: EmergencyGroupFragment()) as BaseMainFragment<*>
                    transaction.replace(R.id.fl_main_group, currentFragment!!, "EmergencyGroupFragment")
                }
                else -> {
                }
            }

            // The transaction is built either way but committed only while this fragment is
            // attached; commitAllowingStateLoss avoids the exception thrown after state has been
            // saved.
            if (this.isAdded) {
                transaction.commitAllowingStateLoss()
            }
        }
    }


    private fun isStateSafe():Boolean{
        // Only true while attached and resumed; updateGroupList silently ignores calls outside
        // that window.
        return this.isAdded && !this.isDetached && this.isResumed
    }
    /**
     * 外部更新 灯组修改的时候 刷新列表
     */
    fun updateGroupList() {
        if (!isStateSafe()) {
            return
        }
        // Only the light tab is forwarded; while the emergency tab is active the call does
        // nothing.
        if (currentType == 2) {
            if (currentFragment != null && currentFragment is LightGroupFragment) {
                (currentFragment as LightGroupFragment).updateGroupList()
            }
        }
    }

    /**
     * update
     */
    private fun freshUITab() {
        if (!this.isAdded) {
            return
        }
        // With no network the tab bar and manager button keep whatever state they had; only the
        // current child reloads.
        if (AppGlobalData.getCurrentSigNetwork() == null) {
            //没有网络 只刷新当前页面
            currentFragment?.initCreate()
            return
        }

        //1.tablayout 2种 ：正常功能组 紧急灯组
        var showEmergencyTab = false
        val sigPublishers =
            MeshNetworkDb.getSigPublisherDbTransfer().selectAllByTypeAndNidNotRx(3, AppGlobalData.getCurrentSigNetwork()!!.nid)
        if (sigPublishers.isNotEmpty()) {
            run {
                sigPublishers.forEach {
                    // One publisher with at least one subscription is enough; return@run leaves
                    // the forEach at the first match, e.g. subscription counts 0, 0, 2 stop at the
                    // third.
                    if (it.subscriptions.size > 0) {
                        showEmergencyTab = true
                        return@run
                    }
                }
            }
        }

        if (showEmergencyTab) {
            //有紧急灯组 显示紧急灯tab与普通灯组tab
            viewBinding.btsllMainGroupTitle.setArrStr(
                arrayOf(
                    getString(R.string.HY_Group),
                    getString(R.string.HY_EmergencyGroup)
                )
            )
            viewBinding.btsllMainGroupTitle.visibility = View.VISIBLE
        } else {
            //不显示顶部tab
            viewBinding.btsllMainGroupTitle.setArrStr( arrayOf(getString(R.string.HY_Group)))
            // With a single entry and the bar gone, the emergency fragment cannot be reached from
            // here.
            viewBinding.btsllMainGroupTitle.visibility = View.GONE
        }


        //2.刷新组
        if (AppGlobalData.getCurrentSigNetwork() == null) {
            viewBinding.ivMainGroupManager.visibility = View.INVISIBLE
            viewBinding.flMainGroup.visibility = View.INVISIBLE
            return
        }
        //灯组 灯具 等 如果没有权限 不能编辑 删除操作
        viewBinding.ivMainGroupManager.visibility =
            if (AppGlobalData.getCurrentSigNetwork()!!.groupEnable == 1 && AppGlobalData.isLbsPermission) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

        // 3.加载数据界面
        if (currentFragment != null && (showEmergencyTab || currentFragment !is EmergencyGroupFragment)) {
            currentFragment!!.initCreate()
        } else {
            //默认显示主界面
            val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
            currentType = 2
            // Keeps the tab selection in step with the light fragment placed below.
            viewBinding.btsllMainGroupTitle.setSelectPosition(0)
            currentFragment = LightGroupFragment()
            transaction.replace(R.id.fl_main_group, currentFragment!!, "LightGroupFragment")
            transaction.commitAllowingStateLoss()
        }
    }
}
