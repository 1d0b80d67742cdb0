/*
 * Scans a code with the camera, or takes one typed by hand, and sends it with the user's uid and
 * the current network nid in a signed bind request. A scan pauses image analysis, fills the edit
 * field with the decoded text and sends the request. On success the screen shows a toast, opens
 * SelectRGSLItemActivity with the returned gateway MAC, posts a SuccessConfigGatewayEvent on RxBus
 * and closes. Analysis resumes after 800 ms only when the attempt came from a scan.
 */
package com.lanlelix.sig.setting.centre

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.Window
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
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.event.SuccessConfigGatewayEvent
import com.lanlelix.sig.bean.http.BindCentreScreenSuccessBean
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.widget.YellowClearEditTextLL
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus

class ScanQrAddCentreScreenActivity : BarcodeCameraScanActivity(),View.OnClickListener {
    private lateinit var topBack: ImageView
    private lateinit var topOpenpicture: ImageView
    private lateinit var tvScanCentreScreenDone:TextView
    private lateinit var ycetllScanAddCentreScreenContent: YellowClearEditTextLL
    override fun getLayoutId(): Int {
        return R.layout.activity_scan_add_centre_screen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window: Window = window
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for the statusBarColor set on the next
        // line to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.white)
        topBack = findViewById<ImageView>(R.id.top_back)!!
        topOpenpicture = findViewById<ImageView>(R.id.top_openpicture)!!
        tvScanCentreScreenDone=findViewById<TextView>(R.id.tv_scan_centre_screen_done)!!
        ycetllScanAddCentreScreenContent=findViewById<YellowClearEditTextLL>(R.id.ycetll_scan_add_centre_screen_content)!!
        topOpenpicture.setOnClickListener(this)
        topBack.setOnClickListener(this)

        tvScanCentreScreenDone.setOnClickListener(this)
    }

    override fun initCameraScan(cameraScan: CameraScan<List<Barcode>>) {
        super.initCameraScan(cameraScan)
        cameraScan.setPlayBeep(true)
            .setVibrate(true);
    }

    override fun onScanResultCallback(result: AnalyzeResult<List<Barcode>>) {
        // Analysis stops here so later frames can't send more bind requests while this one is in
        // flight. Only the delayed callbacks inside addCentreScreen turn it back on.
        cameraScan.setAnalyzeImage(false)
        // Only the first barcode found in the frame is used.
        var dataStr =result.result[0].displayValue!!
        addCentreScreen(dataStr,true)
    }

    private var isScanToHttp = false
    /**
     * reScanFlag is true for camera results and false for the Done button. It decides whether
     * analysis is resumed after a failure; typed codes never resume it.
     */
    private fun addCentreScreen(dataStr: String,reScanFlag: Boolean) {
      this.isScanToHttp=reScanFlag
      // The sent code is written back into the edit field, so a scanned value stays visible and
      // editable for a manual retry.
      ycetllScanAddCentreScreenContent.setEtText(dataStr)
      // The parameters are signed by HttpConfig.getBaseParamSign and the call goes through
      // NetTransformer. Both current user and current network are force-unwrapped and must be set
      // before this screen is used.
      HttpCall.service
      .appBindCentreScreen(HttpConfig.getBaseParamSign(
                         mutableMapOf("uid" to (AppGlobalData.getSigUser()!!.uid),
                             "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                             "code" to dataStr
                         )
                     )).compose(NetTransformer.transformer())
           .subscribe(object : HttpObserver<BindCentreScreenSuccessBean>() {
               override fun success(result: BindCentreScreenSuccessBean) {
                     // When isSuccess is false, no message is shown; analysis resumes for a
                     // scanned request.
                     if(result.isSuccess()){
                         ToastUtils.showShort(R.string.HY_SyncSuccess);
                         val intent = Intent(this@ScanQrAddCentreScreenActivity, SelectRGSLItemActivity::class.java)
                         intent.putExtra("gatewayMac", result.data.mac);
                         startActivity(intent);

                         // The event is posted before finish so listeners can react to the new
                         // gateway, with -1 as its argument.
                         RxBus.send(SuccessConfigGatewayEvent(-1));
                         finish();
                    } else if(reScanFlag){
                         Handler(Looper.getMainLooper()).postDelayed({ cameraScan.setAnalyzeImage(true) }, 800)
                    }
               }
               override fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {
                   super.failure(code, msg, baseResponse)
                   // resume scanning only when the request came from a scan
                   if(reScanFlag){
                       Handler(Looper.getMainLooper()).postDelayed({ cameraScan.setAnalyzeImage(true) }, 800)
                   }
               }
           })
    }


    override fun onClick(v: View) {
        when(v.id){
            R.id.top_back->{
                finish()
            }
            R.id.tv_scan_centre_screen_done->{
                val strCode=ycetllScanAddCentreScreenContent.getEtText()
                // An empty field only shows an error toast, and no request is made.
                if(TextUtils.isEmpty(strCode)){
                    ToastUtils.showShort(getString(R.string.HY_ErrorCode1020))
                    return
                }
                addCentreScreen(strCode,false)
            }
        }
    }

    companion object {
        val SCAN_QR_ADD_CENTRE_SCREEN = 0x0697
    }
}
