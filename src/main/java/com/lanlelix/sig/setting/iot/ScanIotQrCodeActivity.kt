package com.lanlelix.sig.setting.iot

import android.Manifest
import android.content.Context
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.mlkit.vision.barcode.common.Barcode
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.CameraScan
import com.king.mlkit.vision.barcode.BarcodeCameraScanActivity
import com.king.mlkit.vision.barcode.BarcodeDecoder
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.event.UpdateTearbeePocByZoneEvent
import com.lanlelix.sig.bean.http.GetIotInfoBean
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.TimeStringUtil
import com.lanlelix.sig.util.ToolUtils
import com.lanlelix.sig.widget.YellowClearEditTextLL
import com.permissionx.guolindev.PermissionX
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.transformer.DialogTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

class ScanIotQrCodeActivity : BarcodeCameraScanActivity(), View.OnClickListener {
    /**
     * Request code for the image picker; onActivityResult only decodes results that carry it.
     */
    val REQUEST_CODE_PHOTO = 2
    private lateinit var topBack: ImageView
    private lateinit var topTitle: TextView
    private lateinit var topOpenpicture: ImageView

    private lateinit var tvGetShareNetDone: TextView
    private lateinit var ycetllScanContent: YellowClearEditTextLL
    /**
     * Remembers whether the latest bind came from the live camera, because the HTTP callbacks run
     * after bindIotDevice has returned and must know whether to resume analysis.
     */
    private var isScanToHttp = false

    private lateinit var tvScanTitle: TextView

    // 7: Terabee, 10: 多环境传感器
    private var iotType = 7

    override fun getLayoutId(): Int {
        return R.layout.activity_scan_iot_qr_code
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to 7 when the extra is absent, and any value other than 10 takes the Terabee
        // path everywhere below.
        iotType = intent.getIntExtra("IotType", 7)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.white)
        topBack = findViewById(R.id.top_back)!!
        topTitle = findViewById(R.id.top_title)!!
        topOpenpicture = findViewById(R.id.top_openpicture)!!
        tvGetShareNetDone = findViewById(R.id.tv_get_share_net_done)!!
        ycetllScanContent = findViewById(R.id.ycetll_scan_content)!!
        tvScanTitle = findViewById(R.id.tv_scan_title)!!
        if (iotType == 10) {
            //MAC
            topTitle.text = (getString(R.string.HY_Add) + "(" + getString(R.string.HY_MultiEnvironmentSensor) + ")")
            tvScanTitle.text = ("format：MAC")
            ycetllScanContent.setEtHint("MAC")
        } else {
            //Terabee
            topTitle.text = (getString(R.string.HY_Add) + "(Terabee)")
            tvScanTitle.text = ("format：https://<device_id>.local\nModel：Terabee POC/People Counting L-XL")
            ycetllScanContent.setEtHint("device_id")

        }

        topOpenpicture.setOnClickListener(this)
        topBack.setOnClickListener(this)
        tvGetShareNetDone.setOnClickListener(this)
    }

    /**
     * Checks the text for the current iotType, puts the result in the input field, then sends that
     * field's text as the device identifier. isScan is true only for live camera results; it
     * controls whether paused analysis is resumed after a rejection or a failed request.
     */
    fun bindIotDevice(qrCode: String, isScan: Boolean) {
        isScanToHttp = isScan
        if (iotType == 7) {
            //从 https://<device_id>.local 中提取 device_id
            val patternList = RegexUtils.getMatches("(?<=https?://)(.*?)(?=\\.local)", qrCode)
            // Only scanned text is rejected when no URL matches; typed or photo text with no match
            // falls through and its trimmed raw form is used as the device_id.
            if (ObjectUtils.isEmpty(patternList) && isScan) {
                if (isScan) {
                    Handler(Looper.getMainLooper()).postDelayed(
                        { cameraScan.setAnalyzeImage(true) },
                        1000
                    )
                }
                ToastUtils.showLong(getString(R.string.HY_GatewayContentTypeError))
                return
            }
            // Writing here matters because the request below reads its parameters back from this
            // field, not from qrCode.
            ycetllScanContent.setEtText(if (ObjectUtils.isEmpty(patternList)) qrCode.trim() else patternList[0])
        } else {
            // The MAC branch rejects invalid text from every source, but only camera scans get
            // analysis resumed.
            if (!ToolUtils.isValidMacAddress(qrCode)) {
                ToastUtils.showLong(getString(R.string.HY_GatewayContentTypeError))
                if (isScan) {
                    Handler(Looper.getMainLooper()).postDelayed(
                        { cameraScan.setAnalyzeImage(true) },
                        1000
                    )
                }
                return
            }
            ycetllScanContent.setEtText(qrCode)
        }
        // deviceMac and deviceName both carry the same field text, so for Terabee the extracted
        // device_id is sent in both.
        HttpCall.service.getIoTDeviceInfo(
            HttpConfig.getBaseParamSign(
                mutableMapOf<String, Any>(
                    "uid" to AppGlobalData.getSigUser()!!.uid,
                    "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                    "timeZone" to TimeStringUtil.getTimeZoneHour(),
                    "deviceMac" to ycetllScanContent.getEtText().toString().trim(),
                    "deviceName" to ycetllScanContent.getEtText().toString().trim(),
                    "iotType" to iotType
                )
            )
        )
            .compose(NetTransformer.transformer())
            .compose(DialogTransformer(this, getString(R.string.HY_Saving)))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<GetIotInfoBean>() {

                override fun success(result: GetIotInfoBean) {
                    // Success needs both a success flag and non-null data; code 1065 gets its own
                    // message and every other outcome a generic add-failure toast.
                    if (result.isSuccess() && result.data != null) {
                        ToastUtils.showLong(getString(R.string.HY_Success))
                        RxBus.send(UpdateTearbeePocByZoneEvent())
                        // Returning here skips the resume below, so the camera stays paused while
                        // the activity closes.
                        finish()
                        return
                    } else if (result.code == 1065) {
                        ToastUtils.showShort(getString(R.string.HY_ErrorCode1065))
                    } else ToastUtils.showLong(getString(R.string.HY_AddFail))
                    // Reads the field rather than a captured parameter; the value is whatever the
                    // latest bindIotDevice call set.
                    if (isScanToHttp) {
                        Handler(Looper.getMainLooper()).postDelayed(
                            { cameraScan.setAnalyzeImage(true) },
                            1000
                        )
                    }
                }

                // The base observer's failure handling runs first, then a scan-started request
                // resumes analysis after the same one-second delay.
                override fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {
                    super.failure(code, msg, baseResponse)
                    if (isScanToHttp) { //请求失败后重新开启扫描分析
                        Handler(Looper.getMainLooper()).postDelayed(
                            { cameraScan.setAnalyzeImage(true) },
                            1000
                        )
                    }
                }
            })
    }

    override fun initCameraScan(cameraScan: CameraScan<List<Barcode>>) {
        super.initCameraScan(cameraScan)
        // Beep and vibration fire on each detected barcode.
        cameraScan.setPlayBeep(true).setVibrate(true)
    }

    override fun onScanResultCallback(result: AnalyzeResult<List<Barcode>>) {
        // Analysis is paused before binding so later frames cannot start another request; only the
        // first barcode in the result is used.
        cameraScan.setAnalyzeImage(false)
        val text = result.result[0].displayValue
        bindIotDevice(text!!, true)
    }


    /**
     * Opens a picker limited to images; the chosen Uri returns through onActivityResult under
     * REQUEST_CODE_PHOTO.
     */
    private fun startPhotoCode() {
        val intent = Intent(
            Intent.ACTION_GET_CONTENT
        )
        intent.setTypeAndNormalize("image/*")
        startActivityForResult(intent, REQUEST_CODE_PHOTO)
    }


    override fun onClick(v: View) {
        if (v.id == R.id.top_back) {
            finish()
        } else if (v.id == R.id.top_openpicture) {
            // From API 33 (TIRAMISU) the image permission READ_MEDIA_IMAGES is requested; older
            // versions ask for the two legacy storage permissions.
            val permissionList: MutableList<String> =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) mutableListOf(Manifest.permission.READ_MEDIA_IMAGES) else mutableListOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            PermissionX.init(this)
                .permissions(permissionList)
                .request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                    if (allGranted) {
                        startPhotoCode()
                    }
                }
        } else if (v.id == R.id.tv_get_share_net_done) {
            // Typed text is bound with isScan false, so a failure shows a toast without touching
            // the camera analysis state.
            val content: String = ycetllScanContent.getEtText()
            if (!TextUtils.isEmpty(content)) {
                bindIotDevice(content, false)
            } else {
                ToastUtils.showLong(getString(R.string.HY_GatewayContentTypeError))
            }
        }
    }

    /**
     * Decodes the picked image and binds its first barcode with isScan false. An empty result, a
     * decoder failure, or an exception while loading the Uri all show the same
     * identification-failure toast.
     */
    private fun parsePhoto(data: Intent) {
        try {

            BarcodeDecoder.process(
                BarcodeDecoder.fromFilePath(
                    this,
                    data.getData()!!
                ), 0
            )
                .addOnSuccessListener(
                    this
                ) { barcodes: List<Barcode>? ->
                    if (barcodes!!.isNotEmpty()) {
                        val text = barcodes[0].displayValue
                        bindIotDevice(text!!, false)
                    } else {
                        ToastUtils.showShort(getString(R.string.HY_IdentifyFail))
                    }
                }
                .addOnFailureListener(
                    this
                ) { e: Exception ->
                    ToastUtils.showShort(getString(R.string.HY_IdentifyFail))
                }
        } catch (e: Exception) {
            ToastUtils.showShort(getString(R.string.HY_IdentifyFail))
        }
    }

    /**
     * Resolves a picked image Uri to a file path through the MediaStore DATA column. Document Uris
     * are mapped by authority; plain content Uris are queried directly; other schemes, or document
     * Uris from other authorities, return null.
     */
    fun getImagePath(context: Context, data: Intent): String? {
        var imagePath: String? = null
        val uri = data.getData()
        Log.d("uri=intent.getData :", "" + uri)
        if (DocumentsContract.isDocumentUri(context, uri)) {
            //如果是document类型的uri，则通过document id处理
            val docId = DocumentsContract.getDocumentId(uri)
            Log.d("getDocumentId(uri) :", "" + docId)
            Log.d("uri.getAuthority() :", "" + uri!!.authority)
            if ("com.android.providers.media.documents" == uri.authority) { //MediaProvider
                //使用':'分割
                val id: String = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                val selection = MediaStore.Images.Media._ID + "=" + id
                imagePath =
                    getImagePath(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection)
            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                val contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"),
                    java.lang.Long.valueOf(docId)
                )
                imagePath = getImagePath(context, contentUri, null)
            }
        } else if ("content".equals(uri!!.scheme, ignoreCase = true)) {
            //如果是普通的Uri路径，则通过Uri和selection来获取实际的图片路径
            imagePath = getImagePath(context, uri, null)
        }
        return imagePath
    }

    /**
     * Reads the DATA column of the first row of the query. It returns null when the cursor is null
     * or empty, and closes the cursor in both found and not-found cases.
     */
    private fun getImagePath(context: Context, uri: Uri?, selection: String?): String? {
        var path: String? = null
        val cursor = context.contentResolver.query(
            uri!!,
            null, selection, null, null
        )
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                path = cursor.getString(columnIndex)
            }
            cursor.close()
        }
        return path
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with data is handled; a cancelled picker or another request
        // code is ignored.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_PHOTO) {
                parsePhoto(data)
            }
        }
    }
}
