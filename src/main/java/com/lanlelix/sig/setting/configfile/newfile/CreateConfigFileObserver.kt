/*
 * Handles the reply to a config-file create-or-update request for NewConfigFileActivity. On
 * success it shows a toast and closes the activity with RESULT_OK. On failure it only runs
 * HttpObserver's own handling, and the activity stays open.
 */
package com.lanlelix.sig.setting.configfile.newfile

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.http.CreateOrUpdateConfigFile
import com.lanlelix.sig.http.BaseResponse
import com.galrabex.novel.rx.HttpObserver

class CreateConfigFileObserver(private val activity: NewConfigFileActivity) : HttpObserver<CreateOrUpdateConfigFile>() {

    override fun success(result: CreateOrUpdateConfigFile) {
        ToastUtils.showShort(activity.getString(R.string.HY_Success))
        val intent = Intent().apply {
            putExtra("configId", result.configId)
            // The caller receives the new configId together with the activity's editType.
            putExtra("editType", activity.editType)
        }
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    override fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {
        super.failure(code, msg, baseResponse)
    }

}
