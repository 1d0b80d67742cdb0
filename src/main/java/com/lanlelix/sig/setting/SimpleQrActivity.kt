/*
 * Full-screen barcode scanner that hands a decoded value back to the launching activity in the
 * "QRCODE" extra with RESULT_OK. The companion helper first asks for the camera permission through
 * PermissionX and only then starts this screen for a result, passing a tip text shown at the top.
 * Analysis stops at the first result. The centers of the found barcodes are then marked on the
 * viewfinder, and tapping a marker returns that barcode's value.
 */
package com.lanlelix.sig.setting

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.google.mlkit.vision.barcode.common.Barcode
import com.gyf.immersionbar.ImmersionBar
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.CameraScan
import com.king.camera.scan.util.PointUtils
import com.king.mlkit.vision.barcode.BarcodeCameraScanActivity
import com.lanlelix.sig.R
import com.permissionx.guolindev.PermissionX

class SimpleQrActivity : BarcodeCameraScanActivity(), View.OnClickListener {

    lateinit var tvSimpleQrTip: TextView
    lateinit var ivBarBack: ImageView
    lateinit var ivResult:ImageView

    override fun getLayoutId(): Int {
        return R.layout.activity_simple_qr
    }

    /**
     * The base scanner activity uses this id to find the flashlight toggle in the layout.
     */
    override fun getFlashlightId(): Int {
        return R.id.ivFlashlight
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()

        // When the "Tip" extra is absent this is null, and the text view then shows nothing.
        val tip = intent.getStringExtra("Tip")
        tvSimpleQrTip = findViewById(R.id.tv_simple_qr_tip)!!
        ivBarBack = findViewById(R.id.iv_bar_back)!!
        ivResult = findViewById(R.id.ivResult)!!

        tvSimpleQrTip.text = tip
        ivBarBack.setOnClickListener(this)
    }

    override fun initCameraScan(cameraScan: CameraScan<List<Barcode>>) {
        // The base setup runs first, so the beep and vibrate settings below take effect on top of
        // it.
        super.initCameraScan(cameraScan)
        // 根据需要设置CameraScan相关配置
        cameraScan.setPlayBeep(true) // 是否需要播放“滴滴”声
            .setVibrate(true) // 识别成功时是否需要震动以示提醒
    }

    override fun onScanResultCallback(result: AnalyzeResult<List<Barcode>>) {
        // 停止分析
        cameraScan.setAnalyzeImage(false)
        // With a single barcode its value goes into this result. finish() only requests closing, so
        // the code below still runs.
        val data = result.result[0].displayValue

        if (result.result.size == 1) {
            val intent = Intent()
            intent.putExtra("QRCODE", data)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        val results = result.result
        // Shows the current preview frame as a still image behind the result markers.
        ivResult.setImageBitmap(previewView.bitmap)
        val points = ArrayList<Point>()

        for (barcode in results) {

            val bounds = barcode.boundingBox
            if (bounds != null) {
                // Moves each box center from analyzed-image pixels to viewfinder pixels, so the
                // marker sits over its barcode on screen.
                points.add(
                    PointUtils.transform(
                        bounds.centerX(), bounds.centerY(),
                        result.imageWidth,
                        result.imageHeight,
                        viewfinderView.width,
                        viewfinderView.height
                    )
                )
            }

        }
        // Here position is the index of the tapped marker, and it selects which barcode's
        // displayValue is returned.
        viewfinderView.setOnItemClickListener { position ->
            val intent = Intent()
            intent.putExtra("QRCODE", results[position].displayValue)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        viewfinderView.showResultPoints(points)

        if (results.size == 1) {
            val intent = Intent()
            intent.putExtra("QRCODE", results[0].displayValue)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

    }

    /**
     * Closing by the back icon sets no result, so the caller gets the default RESULT_CANCELED.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_bar_back -> {
                finish()
            }
            else -> {}
        }
    }

    companion object {

        /**
         * 获取二维码返回下发码
         */
        fun goSimpleQrActivityForResult(
            context: FragmentActivity,
            tip: String,
            requestCode: Int
        ) {

            // If the permission is refused, nothing is launched and a short toast is shown
            // instead.
            PermissionX.init(context).permissions(Manifest.permission.CAMERA)
                .request { allGranted, _, _ ->

                    if (allGranted) {
                        val intent = Intent(context, SimpleQrActivity::class.java)
                        intent.putExtra("Tip", tip)
                        // The caller receives the scanned value in onActivityResult under this
                        // requestCode.
                        context.startActivityForResult(intent, requestCode)
                    } else {
                        ToastUtils.showShort(context.getString(R.string.HY_NotPermission))
                    }
                }
        }

        /**
         * A request code that callers can pass as requestCode and match in onActivityResult.
         */
        val REQUEST_SCAN_QRCODE_CODE = 2032

    }

}
