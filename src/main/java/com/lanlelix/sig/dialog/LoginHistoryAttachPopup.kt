/*
 * Shows a popup list of past login accounts attached to a view and reports the one tapped.
 * onCreate binds the layout once, wiring the RecyclerView, adapter and click handler, while onShow
 * refills the adapter from the stored string set each time the popup opens, so new logins appear
 * without rebuilding it. The listener may be set or replaced at any time and is read only when a
 * row is tapped.
 */
package com.lanlelix.sig.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.databinding.PopupWindowsLoginUserHistoryBinding
import com.lxj.xpopup.core.AttachPopupView

/**
 * Lists the accounts that logged in on this phone (SP_LOGIN_USERS_HISTORY). The list is read
 * again on every show; picking one closes the popup and hands the account to the listener.
 */
class LoginHistoryAttachPopup(context: Context) : AttachPopupView(context) {
    private var listener: OnLoginHistoryListener? = null
    /**
     * Holds the account names as plain strings, one text row each.
     */
    private val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_login_history) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_item_tv, item)
        }
    }

    fun setLoginHistoryListener(listener: OnLoginHistoryListener?) {
        this.listener = listener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_windows_login_user_history
    }

    override fun onCreate() {
        super.onCreate()
        val viewBinding = PopupWindowsLoginUserHistoryBinding.bind(popupImplView)
        viewBinding.rvPopupLoginUserName.layoutManager = LinearLayoutManager(context)
        viewBinding.rvPopupLoginUserName.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
            // The item is read after dismiss; the adapter keeps its list until the next onShow, so
            // the position still resolves. With no listener the tap only closes the popup.
            listener?.onSelected(adapter.getItem(position))
        }
    }

    override fun onShow() {
        super.onShow()
        // Rows follow the stored set's iteration order; the adapter holds a list copy of the set.
        adapter.setList(SPUtils.getInstance().getStringSet(AppGlobalData.SP_LOGIN_USERS_HISTORY).toList())
    }

    interface OnLoginHistoryListener {
        fun onSelected(value: String)
    }
}
