/*
 * Lets the user choose the server base URL, either the release URL from HttpConfig or a custom one
 * typed in. Custom URLs are kept as a most-recent-first history, stored as a JSON string array in
 * SPUtils under SP_SERVER_HISTORY_URLS. refreshHistoryUi reads that history to show or hide the
 * list. Tapping an entry copies it into the field, and long-pressing it offers deletion through
 * delHitoryUrl before the list is redrawn. The confirm button saves the chosen URL under
 * SP_SERVER_URL, passes any non-release URL to addHistoryUrl, and then finishes the screen.
 */
package com.lanlelix.sig.user

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.databinding.ActivityChangeServerAddressBinding
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.util.HttpConfig

class ChangeServerAddressActivity : BaseActivity<ActivityChangeServerAddressBinding>() {

    companion object {
        val CHANGE_SERVER_URL_RESULT_CODE = 1234
    }


    override fun createViewBinding(): ActivityChangeServerAddressBinding {
        return ActivityChangeServerAddressBinding.inflate(layoutInflater)
    }

    override fun onTitleText(): String = ""

    override fun getLayoutId(): Int =
        R.layout.activity_change_server_address

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
    }

    override fun initCreate() {

        viewBinding.includeBarView.tvBarTitle.text = getString(R.string.HY_CustomURL)

        val choices = arrayOf(
            getString(R.string.HY_Custom), getString(R.string.HY_GeneralSetting)
        )
        viewBinding.etCustomUrl.setEtHint("http://192.168.xx.xx:8080/SigMesh/")
        val baseUrl = HttpConfig.baseUrl
        // If the current base URL is the release URL, the field is left blank so its hint shows;
        // otherwise the field is prefilled with the custom URL in use.
        if (HttpConfig.BASE_URL_RELEASE == baseUrl) {
            viewBinding.etCustomUrl.setEtText("")
        } else {
            viewBinding.etCustomUrl.setEtText(baseUrl)
        }

        viewBinding.btsllChangeServerAddress.setArrStr(choices)
        // Choosing the custom option shows the field and rereads the history. Choosing the general
        // option hides both the field and the history section.
        viewBinding.btsllChangeServerAddress.setOnItemSelectedListener { position: Int, selectStr: String ->
            if (selectStr == getString(R.string.HY_Custom)) {
                viewBinding.etCustomUrl.visibility = View.VISIBLE
                refreshHistoryUi()
            } else if (selectStr == getString(R.string.HY_GeneralSetting)) {
                viewBinding.etCustomUrl.visibility = View.GONE
                viewBinding.llServerUrlHistory.visibility = View.GONE
            }
        }

        // This runs once on create, so the history section reflects stored data before any option
        // is picked.
        refreshHistoryUi()
    }

    var mAdapter: ChangeServerAddressAdapter? = null

    /**
     * An empty stored string counts as no history. The adapter is built only on the first
     * non-empty read, together with its click listeners; later calls just hand it the new list
     * through setList.
     */
    fun refreshHistoryUi() {
        var list: MutableList<String>?
        val json = SPUtils.getInstance().getString(AppGlobalData.SP_SERVER_HISTORY_URLS)
        if (TextUtils.isEmpty(json)) {
            list = ArrayList<String>()
        } else {
            list = GsonUtils.fromJson(
                json,
                object : TypeToken<MutableList<String?>?>() {}.type
            )
        }
        // An empty list only hides the section. The adapter is not cleared, so it keeps its
        // previous items while hidden.
        if (!ObjectUtils.isEmpty(list)) {
            viewBinding.llServerUrlHistory.visibility = View.VISIBLE
            if (mAdapter == null) {
                mAdapter = ChangeServerAddressAdapter(list!!)
                viewBinding.rvServerUrlHistory.adapter = mAdapter
                viewBinding.rvServerUrlHistory.layoutManager = LinearLayoutManager(this)
                //item点击事件
                mAdapter!!.setOnItemClickListener { adapter, view, position ->
                    val str = adapter.getItem(position).toString()
                    viewBinding.etCustomUrl.setEtText(str)
                }
                //item长按事件
                mAdapter!!.setOnItemLongClickListener { adapter, view, position ->
                    val str = adapter.getItem(position).toString()
                    val deleteDialog = OkCancelDialog(this, str,  getString(R.string.HY_Delete))
                    deleteDialog.setOkOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // The entry is deleted from storage first, and the list is then reread
                            // from there. Deleting the last entry therefore hides the section.
                            delHitoryUrl(str)
                            refreshHistoryUi()
                        }
                    }).show()
                    false
                }
            } else {
                mAdapter!!.setList(list)
            }
        }else{
            viewBinding.llServerUrlHistory.visibility = View.GONE
        }

    }

    /**
     * 删除对应url
     */
    fun delHitoryUrl(url: String) {
        // The stored JSON is parsed here without the empty-string check used by the other two
        // readers.
        val list: MutableList<String?> = GsonUtils.fromJson(
            SPUtils.getInstance().getString(AppGlobalData.SP_SERVER_HISTORY_URLS),
            object : TypeToken<MutableList<String?>?>() {}.type
        )
        if (ObjectUtils.isEmpty(list)) {
            SPUtils.getInstance().put(AppGlobalData.SP_SERVER_HISTORY_URLS, GsonUtils.toJson(list))
        } else {

            // Only the first equal entry is removed. The break right after remove also stops the
            // loop from iterating a list it has just modified.
            for (str in list) {
                if (url == str) {
                    list.remove(str)
                    break
                }
            }
            SPUtils.getInstance().put(AppGlobalData.SP_SERVER_HISTORY_URLS, GsonUtils.toJson(list))
        }
    }

    /**
     * 新增自定义Url
     */
    fun addHistoryUrl(url: String) {
        var list: MutableList<String?>?
        val json = SPUtils.getInstance().getString(AppGlobalData.SP_SERVER_HISTORY_URLS)
        if (TextUtils.isEmpty(json)) {
            list = ArrayList<String?>()
        } else {
            list = GsonUtils.fromJson<MutableList<String?>?>(
                json,
                object : TypeToken<MutableList<String?>?>() {}.type
            )
        }
        if (ObjectUtils.isEmpty(list)) {
            list!!.add(0, url)
            SPUtils.getInstance().put(AppGlobalData.SP_SERVER_HISTORY_URLS, GsonUtils.toJson(list))
        } else {
            // Any existing copy is removed before the URL is inserted at index 0, so an entry is
            // never duplicated. For example, [a, b, c] plus b gives [b, a, c], and plus d gives
            // [d, a, b, c].
            for (str in list!!) {
                if (url == str) {
                    list.remove(str)
                    break
                }
            }
            list.add(0, url)
            SPUtils.getInstance().put(
                AppGlobalData.SP_SERVER_HISTORY_URLS,
                GsonUtils.toJson(list)
            )
        }
    }

    override fun setListener() {
        super.setListener()
        viewBinding.includeBarView.ivBarBack.setOnClickListener { this.finish() }
        viewBinding.tvChangeServerAddress.setOnClickListener {
            // The result is set to OK before validation. It therefore stays OK even when an
            // invalid URL returns early and the user later leaves with the back button.
            setResult(Activity.RESULT_OK)
            var url = HttpConfig.BASE_URL_RELEASE
            if (viewBinding.btsllChangeServerAddress.getSelectStr() == getString(R.string.HY_Custom)) {
                url = viewBinding.etCustomUrl.getEtText()
                if (!TextUtils.isEmpty(url)) {
                    if (!url.endsWith("/")) url += "/"
                    if (!RegexUtils.isURL(url)) {
                        ToastUtils.showLong(getString(R.string.HY_GatewayContentTypeError))
                        return@setOnClickListener
                    }
                } else url = HttpConfig.BASE_URL_RELEASE
            }
            SPUtils.getInstance().put(AppGlobalData.SP_SERVER_URL, url)
            // The release URL is saved as the server address but is never added to the history.
            if (HttpConfig.BASE_URL_RELEASE != url) addHistoryUrl(url)
            finish()
        }
    }

}
