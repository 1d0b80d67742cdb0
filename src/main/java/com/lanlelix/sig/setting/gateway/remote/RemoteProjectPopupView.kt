/*
 * Shows a drop-down shadow popup where the user picks a remote project and then one of that
 * project's networks, and reports each choice through RemoteProjectPopupViewListener. The project
 * list comes in through the constructor. The network list starts empty and is refilled from the
 * picked project's networks. Both click handlers and the done button read and write the same four
 * selection fields, so picking a project resets the network part to -1 and an empty name until a
 * network is tapped.
 */
package com.lanlelix.sig.setting.gateway.remote

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.http.RemoteNetwork
import com.lanlelix.sig.bean.http.RemoteProject
import com.lanlelix.sig.databinding.DialogRemoteProjectListBinding
import com.lxj.xpopup.impl.PartShadowPopupView

class RemoteProjectPopupView(
    context: Context,
    private var remoteProjectList: List<RemoteProject>,
    var listener: RemoteProjectPopupViewListener?,

) : PartShadowPopupView(context) {
    private lateinit var viewBinding: DialogRemoteProjectListBinding

    /**
     * Selection state passed to the listener; pid and nid stay -1 until a project or network has
     * been tapped.
     */
    private var mPid = -1
    private var mProjectName = ""
    private var mNid = -1
    private var mNetworkName = ""
    /**
     * The network adapter holds this same list instance, so it is changed in place with clear then
     * addAll rather than reassigned; a new list would leave the adapter showing the old rows.
     */
    private var remoteNetworkList: MutableList<RemoteNetwork> = mutableListOf()
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_remote_project_list
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding = DialogRemoteProjectListBinding.bind(popupImplView)
        // The adapter gets a copy of the list, but the copy holds the same RemoteProject objects,
        // so the isChecked flags set through remoteProjectList below show up in it.
        val remoteProjectAdapter = RemoteProjectAdapter(remoteProjectList.toMutableList())

        viewBinding.rvRemoteProject.layoutManager = LinearLayoutManager(context)
        viewBinding.rvRemoteProject.adapter = remoteProjectAdapter
        val remoteProjectNetworkAdapter = RemoteProjectNetworkAdapter(remoteNetworkList)
        viewBinding.rvRemoteNetwork.layoutManager = LinearLayoutManager(context)
        viewBinding.rvRemoteNetwork.adapter = remoteProjectNetworkAdapter


        // Single choice: every project flag is cleared, then the tapped one is set. For example,
        // tapping position 2 leaves only project 2 checked and loads its networks with none
        // checked.
        remoteProjectAdapter.setOnItemClickListener { adapter, view, position ->
            remoteProjectList.forEach {
                it.isChecked = false
            }
            remoteProjectList[position].isChecked = true
            remoteProjectList[position].networks.forEach {
                it.isChecked = false
            }
            remoteNetworkList.clear()
            remoteNetworkList.addAll(remoteProjectList[position].networks)
            remoteProjectNetworkAdapter.notifyDataSetChanged()
            mPid = remoteProjectList[position].pid
            mProjectName = remoteProjectList[position].projectName
            mNid = -1
            mNetworkName = ""
            listener?.onSelected(mPid, mProjectName, mNid, mNetworkName)
            adapter.notifyDataSetChanged()
        }
        remoteProjectNetworkAdapter.setOnItemClickListener { adapter, view, position ->
            remoteNetworkList.forEach {
                it.isChecked = false
            }
            remoteNetworkList[position].isChecked = true
            mNetworkName = remoteNetworkList[position].networkName
            mNid = remoteNetworkList[position].nid
            listener?.onSelected(mPid, mProjectName, mNid, mNetworkName)
            adapter.notifyDataSetChanged()
        }

        // Reports the current selection once more before closing, so the listener also hears the
        // final state when nothing was tapped (pid -1).
        viewBinding.tvRemoteSelectorDone.setOnClickListener {
            listener?.onSelected(mPid, mProjectName, mNid, mNetworkName)
            dismiss()
        }
    }

    interface RemoteProjectPopupViewListener {
        fun onSelected(pid: Int, projectName: String, nid: Int, networkName: String)
    }
}
