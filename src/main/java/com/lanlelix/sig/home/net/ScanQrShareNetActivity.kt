/*
 * Reads a share code from a live camera scan, from a picked gallery image, or from manual input,
 * and sends it to the server as either a project binding or a network binding. Every entry point
 * ends in binProject or bindNetWork, chosen by whether the code ends with the "_p" suffix. A
 * camera result pauses image analysis. Analysis resumes 800 ms after a failed request, but only
 * when the code came from the camera, which isScanToHttp records. A gallery pick runs through a
 * permission request, ACTION_GET_CONTENT, onActivityResult and parsePhoto, where the image is
 * decoded and routed the same way.
 */
package com.lanlelix.sig.home.net

import android.Manifest
import android.annotation.SuppressLint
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
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.barcode.common.Barcode
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.CameraScan
import com.king.mlkit.vision.barcode.BarcodeCameraScanActivity
import com.king.mlkit.vision.barcode.BarcodeDecoder
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.event.UpdateProjectListEvent
import com.lanlelix.sig.bean.http.BindNetwork
import com.lanlelix.sig.bean.http.BindProject
import com.lanlelix.sig.home.net.manager.SetNetProjectOwnerActivity
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.widget.YellowClearEditTextLL
import com.permissionx.guolindev.PermissionX
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.transformer.DialogTransformer

/**
 * 扫描共享网络二维码
 */
class ScanQrShareNetActivity : BarcodeCameraScanActivity(), View.OnClickListener {

    /**
     * Request code for the gallery picker; onActivityResult matches against it so that only picker
     * results reach parsePhoto.
     */
    val REQUEST_CODE_PHOTO = 0x02
    /**
     * Shared by both bind paths and overwritten on each call, so the failure callbacks act on
     * whichever request started last.
     */
    private var isScanToHttp = false


    override fun getLayoutId(): Int {
        return R.layout.activity_get_share_net
    }

    private lateinit var topBack: ImageView


    private lateinit var topOpenpicture: ImageView

    private lateinit var tvGetShareNetDone: TextView


    /**
     * Case-sensitive routing suffix: "abc_p" goes to binProject, while "abc" or "abc_P" goes to
     * bindNetWork.
     */
    val isProjectQrCodeSuffix="_p"


    private lateinit var ycetllScanContent: YellowClearEditTextLL
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window: Window = window
        // The window only applies statusBarColor when it draws the system bar backgrounds, so this
        // flag has to be added before the white colour is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this@ScanQrShareNetActivity, android.R.color.white)


        // The layout must contain all four ids; a missing view makes !! throw during onCreate.
        topBack = findViewById(R.id.top_back)!!
        topOpenpicture = findViewById(R.id.top_openpicture)!!
        tvGetShareNetDone = findViewById(R.id.tv_get_share_net_done)!!
        ycetllScanContent = findViewById(R.id.ycetll_scan_content)!!

        topOpenpicture.setOnClickListener(this)
        topBack.setOnClickListener(this)
        tvGetShareNetDone.setOnClickListener(this)

    }

    /**
     * Records where the code came from and echoes it into the input field so the user sees what
     * was sent, then posts a signed request with uid and shareCode. Requires a logged-in user,
     * because getSigUser()!! throws otherwise.
     */
    fun binProject(key: String,isScan:Boolean) {
        this.isScanToHttp=isScan
        ycetllScanContent.setEtText(key);
        //绑定工程
        HttpCall.service.bindProject(
            HttpConfig.getBaseParamSign(
                mutableMapOf(
                    "uid" to AppGlobalData.getSigUser()!!.uid,
                    "shareCode" to key
                )
            )
        ).compose(NetTransformer.transformer()).compose(DialogTransformer(this))
            .subscribe(object : HttpObserver<BindProject>() {
                override fun success(result: BindProject) {
                    // On success, project-list subscribers are notified through RxBus before the
                    // screen closes.
                    RxBus.send(UpdateProjectListEvent(true, 0, true))
                    finish()
                }

                override fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {
                    super.failure(code, msg, baseResponse)

                    // Only camera-originated requests resume analysis, because only
                    // onScanResultCallback paused it; manual and photo paths leave the camera
                    // state unchanged.
                    if(isScanToHttp) {
                        // Without this delayed re-enable, the camera would stay frozen after a
                        // failed bind and no further codes would be read.
                        Handler(Looper.getMainLooper()).postDelayed({ cameraScan.setAnalyzeImage(true) }, 800)
                    }
                }
            })

    }

    override fun initCameraScan(cameraScan: CameraScan<List<Barcode>>) {
        // Each recognized result triggers a beep and a vibration.
        super.initCameraScan(cameraScan)
        //设置分析结果播放音效
        cameraScan.setPlayBeep(true)
            //设置分析结果时震动
            .setVibrate(true)

    }

    /**
     * 处理二维码解析结果回调
     *
     * @param result
     */
    override fun onScanResultCallback(result: AnalyzeResult<List<Barcode>>) {
        //停止分析
        cameraScan.setAnalyzeImage(false)

        // Only the first detected barcode is used; a null displayValue makes !! throw.
        val key = result.result[0].displayValue!!
        if (key.endsWith(isProjectQrCodeSuffix)) {
            binProject(key,true);
        } else {
            bindNetWork(key,true)
        }
    }

    /**
     * 关联网络
     */
    private fun bindNetWork(key: String,isScan:Boolean) {
        // Same setup as binProject: records the origin flag and echoes the key into the input
        // field.
        this.isScanToHttp=isScan
        ycetllScanContent.setEtText(key);
        // Builds the same kind of signed parameter map as binProject, but with netCode as the key
        // name.
        val map = HashMap<String, Any>()
        map["uid"] = AppGlobalData.getSigUser()!!.uid
        map["netCode"] = key
        HttpCall.service.bindNetwork(HttpConfig.getBaseParamSign(map))
            .compose(NetTransformer.transformer()).compose(DialogTransformer(this))
            .subscribe(object : HttpObserver<BindNetwork>() {
                override fun success(result: BindNetwork) {
                    // The response counts as valid only when data is present and nid is positive;
                    // for example, a nid of 0 falls through to the error toast and closes the
                    // screen.
                    if (result.data != null && result.data.nid > 0) {
                        // The returned nid is stored as the current network before the local
                        // database insert starts.
                        SPUtils.getInstance().put(AppGlobalData.SP_CURRENT_NEWWORK_KEY, result.data.nid)

                        LogUtil.i("put nid :${result.data.nid}")
                        LogUtil.i("put name${result.data.name}")
                        // The single network is wrapped in a list because insertSigNetwork takes a
                        // list.
                        val netList = mutableListOf(result.data)
                        // The owner screen opens and this activity finishes only inside the insert
                        // callback, so the activity stays open until the insert reports back; the
                        // callback value is passed through as it.
                        DbDataUtil.insertSigNetwork(
                            this@ScanQrShareNetActivity,
                            netList,
                            result.data.nid
                        ) {
                            //设置共享网络拥有者
                            SetNetProjectOwnerActivity.goSetNetProjectOwenerActivity(
                                this@ScanQrShareNetActivity,
                                result.data.pid,
                                result.data.nid,
                                result.data.name,
                                it,
                                true
                            )
                            finish()
                        }
                    } else {
                        ToastUtils.showLong(getString(R.string.HY_ErrorCode1022))
                        finish()
                    }
                }

                override fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {
                    super.failure(code, msg, baseResponse)
                    if(isScanToHttp) {
                        Handler(Looper.getMainLooper()).postDelayed({ cameraScan.setAnalyzeImage(true) }, 800)
                    }
                }
            })
    }

    /**
     * 打开相册
     */
    private fun startPhotoCode() {
        // setTypeAndNormalize lower-cases the MIME type, so any provider offering images can
        // answer the picker.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.setTypeAndNormalize("image/*")
        startActivityForResult(intent, REQUEST_CODE_PHOTO)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.top_back -> {
                finish()
            }

            R.id.top_openpicture -> {

                // Below Android 13 the legacy storage read and write permissions are requested.
                var permissionList = mutableListOf<String>(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // On Android 13 and above the list is replaced entirely with
                    // READ_MEDIA_IMAGES.
                    permissionList = mutableListOf(
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                }
                PermissionX.init(this)
                    .permissions(permissionList)
                    .request { allGranted, grantedList, deniedList ->
                        if (allGranted) {
                            startPhotoCode()
                        }
                    }
            }

            R.id.tv_get_share_net_done -> {
                // Manual entry uses the same suffix routing as a scan but passes false, so a
                // failed request never touches camera analysis.
                val key = ycetllScanContent.getEtText()
                if (TextUtils.isEmpty(key)) {
                    ToastUtils.showShort(getString(R.string.HY_ErrorCode1020))
                    return
                }
                if (key.endsWith(isProjectQrCodeSuffix)) {
                    binProject(key,false);
                } else {
                    bindNetWork(key,false)
                }
            }
        }
    }

    /**
     * Decodes the picked image in all barcode formats and routes the first result. An empty result
     * or a decoder failure shows the identify-failed toast. Exceptions thrown synchronously, such
     * as a null data.data or a fromFilePath error, are caught and show the same toast. The
     * listeners are scoped to this activity, so they are removed when it stops.
     */
    private fun parsePhoto(data: Intent) {
        try {
            val uri: Uri = data.data!!
            BarcodeDecoder.process(
                BarcodeDecoder.fromFilePath(
                    this@ScanQrShareNetActivity,
                    uri
                ),
                Barcode.FORMAT_ALL_FORMATS
            ).addOnSuccessListener(
                this@ScanQrShareNetActivity, OnSuccessListener<List<Barcode>> { barcodes: List<Barcode> ->
                    if (barcodes.isNotEmpty()) {
                        val key = barcodes[0].displayValue!!
                        if (key.endsWith(isProjectQrCodeSuffix)) {
                            binProject(key,false);
                        } else {
                            bindNetWork(key,false)
                        }
                    } else {
                        // The image decoded without error but contained no barcode.
                        ToastUtils.showShort(getString(R.string.HY_IdentifyFail))
                    }
                }).addOnFailureListener(this@ScanQrShareNetActivity) { e: Exception ->
                ToastUtils.showShort(
                    getString(
                        R.string.HY_IdentifyFail
                    )
                )
            }
        } catch (e: Exception) {
            ToastUtils.showShort(getString(R.string.HY_IdentifyFail))
        }
    }

    /**
     * 根据Intent中的uri获取图片路径
     */
    fun getImagePath(context: Context, data: Intent): String? {
        var imagePath: String? = null
        var uri = data.data
        Log.d("uri=intent.getData :", "" + uri)
        if (DocumentsContract.isDocumentUri(context, uri)) {
            //如果是document类型的 uri, 则通过document ID 处理
            val docId = DocumentsContract.getDocumentId(uri)
            Log.d("getDocumentId(uri) :", "" + docId)
            Log.d("uri.getAuthority() :", "" + uri!!.authority)
            if ("com.android.providers.media.documents" == uri.authority) {
                //解析出数字格式的id
                val id = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                val selection = MediaStore.Images.Media._ID + "=" + id
                imagePath = getImagePath(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection)
            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                // The downloads docId is parsed as a long, so a non-numeric id throws
                // NumberFormatException here.
                uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), java.lang.Long.valueOf(docId))
                imagePath = getImagePath(context, uri, null)
            }
        } else if ("content".equals(uri!!.scheme, ignoreCase = true)) {
            //如果是content类型的 uri
            imagePath = getImagePath(context, uri, null)
        }
        return imagePath
    }

    /**
     * The lint check is suppressed because getColumnIndex can return -1 when the DATA column is
     * absent.
     */
    @SuppressLint("Range")
    private fun getImagePath(context: Context, uri: Uri, selection: String?): String? {
        var path: String? = null
        val cursor = context.contentResolver.query(uri, null, selection, null, null)
        if (null != cursor) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
            }
            cursor.close()
        }
        return path
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks, and results that carry no data, are ignored.
        if (resultCode == RESULT_OK && data != null) {

            if (requestCode == REQUEST_CODE_PHOTO) {
                parsePhoto(data)
            }
        }
    }

}
