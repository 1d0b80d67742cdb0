/*
 * Lets the user delete the SigNetwork passed in the "sigNetwork" intent extra. The user types the
 * account password and confirms a dialog; the password is checked locally and deleteNet is passed
 * as the callback to AppGlobalData.uploadHttpFromDb. When the server accepts, or the user forces
 * deletion after error 1022 or 1023, the network's rows are removed from three local tables by
 * nid. If it was the current network, the current network is cleared and an UpdateProjectListEvent
 * with needDisconnect true is sent; otherwise needDisconnect is false. Either way the activity
 * finishes with RESULT_OK.
 */
package com.lanlelix.sig.home.net

import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod

import com.blankj.utilcode.util.ToastUtils
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.event.UpdateProjectListEvent
import com.lanlelix.sig.bean.http.ResponseCodeMsg
import com.lanlelix.sig.databinding.ActivityDeleteNetBinding
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.util.AES256Cipher
import com.lanlelix.sig.util.getBaseParamSign
import com.lanlelix.sig.util.mqtt.MqttAndroidManager
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigNetwork

class DeleteNetActivity : BaseActivity<ActivityDeleteNetBinding>() {

    /**
     * Filled in initCreate from the intent; later code dereferences it with !!, so the extra must
     * be present.
     */
    var sigNetwork: SigNetwork? = null
    override fun createViewBinding() = ActivityDeleteNetBinding.inflate(layoutInflater)

    override fun getLayoutId() = R.layout.activity_delete_net

    override fun onTitleText() = getString(R.string.HY_DeleteNetwork)

    override fun initCreate() {
        sigNetwork = intent.getParcelableExtra("sigNetwork")
        viewBinding.tvDeleteNetTitle.text = getString(R.string.HY_DeleteNetwork) + "：" + sigNetwork?.name
        // Any other userType, or a null network, leaves the tip text from the layout. That tip
        // text is also the message of the confirmation dialog.
        when(sigNetwork?.userType) {
            1 -> {
                viewBinding.tvDeleteNetTip2.text = getString(R.string.HY_DeleteNetAlertForInstaller)
            }
            2 -> {
                viewBinding.tvDeleteNetTip2.text = getString(R.string.HY_DeleteNetAlertForAdmin)
            }
            3 -> {
                viewBinding.tvDeleteNetTip2.text = getString(R.string.HY_DeleteNetAlertForSubUser)
            }
        }
    }

    override fun setListener() {
        viewBinding.icbDeleteNetPsd.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                //显示密码
                viewBinding.etDeleteNetPsd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                // 隐藏密码
                viewBinding.etDeleteNetPsd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Keeps the cursor at the end of the typed text after the transformation method
            // changes.
            viewBinding.etDeleteNetPsd.setSelection(viewBinding.etDeleteNetPsd.getText().length)
        }
        viewBinding.tvDeleteNet.setOnClickListener {
            val psd = viewBinding.etDeleteNetPsd.text.toString()
            // An empty password stops here, before any dialog is shown.
            if (TextUtils.isEmpty(psd)) {
                ToastUtils.showShort(getString(R.string.HY_ErrorCode1007))
                return@setOnClickListener
            }
            OkCancelDialog(this@DeleteNetActivity, viewBinding.tvDeleteNetTip2.text.toString(), titleStr = sigNetwork!!.name, okStr = getString(R.string.HY_Delete), cancelStr = getString(R.string.HY_Cancel))
                .setOkOnClickListener {
                    // Compared in plain text with the signed-in user's stored password. On a
                    // mismatch only a toast is shown and no request is made; the !! throws if no
                    // user is stored.
                    if (psd == AppGlobalData.getSigUser()!!.password) {
                        initSendDialog(getString(R.string.HY_Deleting))
                        sendDialog?.show()
                        AppGlobalData.uploadHttpFromDb { deleteNet(psd) }
                    } else {
                        ToastUtils.showShort(getString(R.string.HY_ErrorCode1018))
                    }
                }.show()
        }
    }

    private fun deleteNet(psd: String) {
        // The password is AES-encoded before sending, and the whole parameter map is passed
        // through getBaseParamSign.
        HttpCall.service.deleteNet(
            mutableMapOf(
                "uid" to AppGlobalData.getSigUser()!!.uid,
                "nid" to sigNetwork!!.nid,
                "password" to AES256Cipher.AES_Encode(psd)
            ).getBaseParamSign()
        ).compose(NetTransformer.transformer())
            .bindToLifecycle(this)
            .subscribe(object : HttpObserver<ResponseCodeMsg>() {
                override fun success(result: ResponseCodeMsg) {
                    // Local rows are removed only after the server reports success, keyed by the
                    // same nid.
                    MeshNetworkDb.getSigNetworkDbTransfer().deleteNetByNid(sigNetwork!!.nid)
                    MeshNetworkDb.getLightElementExtDbTransfer().deleteByNid(sigNetwork!!.nid)
                    MeshNetworkDb.getDatabase().sigThythmDao().deleteAllByNid(sigNetwork!!.nid)
                    // The !! on the current network throws if none is set.
                    if (sigNetwork!!.nid == AppGlobalData.getCurrentSigNetwork()!!.nid) {
                        // With an active MQTT subscription, the connection is closed first.
                        // runOnUiThread keeps the dialog dismissal and finish on the main thread,
                        // whatever thread the disconnect callback uses.
                        if(MqttAndroidManager.isSubscribed()) {
                            MqttAndroidManager.disconnect {
                                runOnUiThread {
                                    deleteCurrentGoMain()
                                }
                            }
                        }else{
                            deleteCurrentGoMain()
                        }
                    } else {
                        sendDialog?.dismiss()
                        // needDisconnect is false here because the current network is left as
                        // it was.
                        RxBus.send(UpdateProjectListEvent(true, needDisconnect = false))
                        setResult(RESULT_OK)
                        finish()
                    }
                }

                override fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {
                    super.failure(code, msg, baseResponse)
                    sendDialog?.dismiss()
                    // Only these two codes offer a forced local deletion. Any other code just
                    // dismisses the progress dialog after the base handling.
                    if (code == 1022 || code == 1023) {
                        OkCancelDialog(this@DeleteNetActivity, getString(R.string.HY_DeleteFail) + "," + getString(R.string.HY_DeleteForce))
                            .setOkOnClickListener {
                                MeshNetworkDb.getSigNetworkDbTransfer().deleteNetByNid(sigNetwork!!.nid)
                                MeshNetworkDb.getLightElementExtDbTransfer().deleteByNid(sigNetwork!!.nid)
                                MeshNetworkDb.getDatabase().sigThythmDao().deleteAllByNid(sigNetwork!!.nid)

                                if (sigNetwork!!.nid == AppGlobalData.getCurrentSigNetwork()!!.nid) {
                                    // Unlike the success path, this branch does not check or close
                                    // the MQTT subscription before leaving.
                                    deleteCurrentGoMain()
                                } else {
                                    RxBus.send(UpdateProjectListEvent(true, needDisconnect = false))
                                    setResult(RESULT_OK)
                                    finish()
                                }
                            }.show()
                    }
                }
            })
    }

    /**
     * Clears the current network before signalling needDisconnect true, so listeners of the event
     * see no current network.
     */
    private fun deleteCurrentGoMain() {
        AppGlobalData.setCurrentSigNetwork(null)
        sendDialog?.dismiss()
        RxBus.send(UpdateProjectListEvent(true, needDisconnect = true))
        setResult(RESULT_OK)
        finish()
    }

}
