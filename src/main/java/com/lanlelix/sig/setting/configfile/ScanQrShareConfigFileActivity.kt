/*
 * Lets the user supply a config-file key in one of three ways: a live camera QR scan, a QR image
 * picked from the gallery, or typing it into the text field. All three paths end in
 * bindConfigFileKey, which sends the key with the current user and network in one HTTP call. On
 * success the screen returns RESULT_OK and closes. On failure it stays open. isScanToHttp records
 * whether the key came from the live camera, because analysis is paused on each scan result and
 * resumed only after a failed bind from that path. Picking a gallery image first needs the storage
 * or media-image permission, and the picked image arrives through onActivityResult.
 */
package com.lanlelix.sig.setting.configfile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.google.mlkit.vision.barcode.common.Barcode
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.CameraScan
import com.king.mlkit.vision.barcode.BarcodeCameraScanActivity
import com.king.mlkit.vision.barcode.BarcodeDecoder
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.http.BindConfigFileKey
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.widget.YellowClearEditTextLL
import com.permissionx.guolindev.PermissionX
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.transformer.DialogTransformer

class ScanQrShareConfigFileActivity : BarcodeCameraScanActivity(), View.OnClickListener {

    /**
     * Set true by onScanResultCallback and false by parsePhoto, and read only in the failure
     * callback. Typing a key leaves it unchanged.
     */
    private var isScanToHttp = false
    private lateinit var topBack: ImageView
    private lateinit var topOpenpicture: ImageView
    private lateinit var tvGetShareConfigDone: TextView
    private lateinit var ycetllScanContent: YellowClearEditTextLL

    /**
     * onActivityResult matches this code to send the gallery picker's result to parsePhoto.
     */
    val REQUEST_CODE_PHOTO = 2
    override fun getLayoutId(): Int {
        return R.layout.activity_scan_qr_share_config_file
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.apply {
            // statusBarColor takes effect only while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so
            // the flag is added before the colour is assigned.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(this@ScanQrShareConfigFileActivity, android.R.color.white)
        }
        topBack =  findViewById(R.id.top_back)!!
        topOpenpicture =  findViewById(R.id.top_openpicture)!!
        tvGetShareConfigDone =  findViewById(R.id.tv_get_share_config_done)!!
        ycetllScanContent =  findViewById(R.id.ycetll_scan_content)!!
        // This activity's onClick handles taps on all three of these views.
        topOpenpicture.setOnClickListener(this)
        topBack.setOnClickListener(this)
        tvGetShareConfigDone.setOnClickListener(this)
    }

    override fun initCameraScan(cameraScan: CameraScan<List<Barcode>>) {
        super.initCameraScan(cameraScan)
        // Each detection that reaches onScanResultCallback beeps and vibrates.
        cameraScan.setPlayBeep(true).setVibrate(true)
    }

    override fun onScanResultCallback(result: AnalyzeResult<List<Barcode>>) {
        // Stops analysis first so later frames cannot start more binds while this request runs.
        // Only the failure path turns it back on. Only the first barcode found is used.
        cameraScan.setAnalyzeImage(false)
        val configFileKey = result.result[0].displayValue!!
        isScanToHttp = true
        bindConfigFileKey(configFileKey)
    }
    /**
     * 打开相册
     */
    private fun startPhotoCode() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        // setTypeAndNormalize lower-cases the MIME type before the intent is sent. Any image
        // picker may answer with a content URI.
        intent.setTypeAndNormalize("image/*")
        startActivityForResult(intent, REQUEST_CODE_PHOTO)
    }
    override fun onClick(v: View) {
        when (v.id) {
            R.id.top_back -> {
                finish()
            }
            R.id.top_openpicture -> {
                var permissionList: MutableList<String> = mutableListOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                // From Android 13 (TIRAMISU) on, the two storage permissions are replaced by
                // READ_MEDIA_IMAGES alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionList = mutableListOf(Manifest.permission.READ_MEDIA_IMAGES)
                }
                PermissionX.init(this)
                    .permissions(permissionList)
                    .request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                        if (allGranted) {
                            startPhotoCode()
                        }

                    }
            }
            R.id.tv_get_share_config_done -> {
                val content = ycetllScanContent.getEtText()
                // An empty field shows an error toast and sends no request.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort(getString(R.string.HY_ErrorCode1020))
                    return
                } else {
                    bindConfigFileKey(content)
                }
            }
        }
    }

    /**
     * 绑定配置文件
     * @param key 配置文件key
     */
    fun bindConfigFileKey(key: String) {
        // Puts the scanned or decoded key into the field, so it can be edited and resent with the
        // done button.
        ycetllScanContent.setEtText(key)
        // Sends uid, the current network's nid and configKey, signed by getBaseParamSign. Both the
        // user and the network are asserted non-null.
        HttpCall.service.bindConfigFileWithKey(
            HttpConfig.getBaseParamSign(
                mutableMapOf(
                    "uid" to AppGlobalData.getSigUser()!!.uid,
                    "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                    "configKey" to key
                )
            )
        ).compose(NetTransformer.transformer())
            .compose(DialogTransformer(this))
            .subscribe(object : HttpObserver<BindConfigFileKey>() {
                override fun success(result: BindConfigFileKey) {

                    // RESULT_OK tells the calling screen the key was bound; the empty intent is the
                    // result data it reads (no extras: reload without selecting). Failures keep
                    // this screen open.
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                }

                override fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {
                    super.failure(code, msg, baseResponse)
                    // Only a failure that came from the camera restarts analysis, after 800 ms.
                    // Failures from a gallery image or a typed key leave analysis as it is.
                    if (isScanToHttp) {
                        // 延迟一会继续扫码
                        Handler(Looper.getMainLooper()).postDelayed({
                            cameraScan.setAnalyzeImage(true)
                        },800)
                    }
                }
            })
    }

    private fun parsePhoto(data: Intent) {
        try {
            // Decodes the picked URI with rotation 0. The listeners are registered with the
            // activity, so they are removed when it stops.
            val task = BarcodeDecoder.process(BarcodeDecoder.fromFilePath(this, data.data!!), 0)
            task.addOnSuccessListener(this) { barcodes: List<Barcode> ->
                    if (barcodes.isNotEmpty()) {
                        val configFileKey = barcodes[0].displayValue!!
                        // Cleared so that a failed bind does not restart camera analysis.
                        isScanToHttp = false
                        bindConfigFileKey(configFileKey)
                    } else {
                        ToastUtils.showShort(this@ScanQrShareConfigFileActivity.getString(R.string.HY_IdentifyFail))
                    }
                }.addOnFailureListener(this) {
                    ToastUtils.showShort(this@ScanQrShareConfigFileActivity.getString(R.string.HY_IdentifyFail))
                }
        } catch (e: Exception) {
            // An exception while opening or decoding the image shows the same toast as finding no
            // barcode.
            ToastUtils.showShort(getString(R.string.HY_IdentifyFail))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker, a missing intent or any other request code is ignored.
        if (resultCode == RESULT_OK && data != null && requestCode == REQUEST_CODE_PHOTO) {
            parsePhoto(data)
        }
    }
}
