/*
 * Lets the user take a photo or pick one from the gallery, then crops it and returns the result
 * file. Each path first requests its permissions, then starts an activity for a result. The host
 * activity must forward its onActivityResult calls to setResult. That method sends the camera and
 * album results into a UCrop crop session, and the crop result into background compression. The
 * finished file reaches the listener on the main thread. mTempPhotoFile is the state these steps
 * share.
 */
package com.lanlelix.sig.dialog

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SnackbarUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.util.AppInitUtil
import com.lanlelix.sig.util.FileProvider7
import com.lanlelix.sig.util.LogUtil
import com.permissionx.guolindev.PermissionX
import com.yalantis.ucrop.UCrop
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 说明：拍照或从相册选择图片并裁剪
 *
 */
class TakePhotoDialog(
    val mActivity: AppCompatActivity,
    val withAspectRatioX: Float,
    val withAspectRatioY: Float,
    val withMaxResultSizeW: Int,
    val withMaxResultSizeH: Int,
    val mTackFileListener: TackFileListener,
) {

    // 拍摄照片临时文件
    private var mTempPhotoFile: File? = null

    // 照片路径 Uri
    private var imageUri: Uri? = null

    /**
     * These codes route camera and album results in setResult. They must not clash with
     * UCrop.REQUEST_CROP or with other codes the host activity handles.
     */
    private val miCameraRequestCode = 101//照相机请求码
    private val miAlbumRequestCode = 102//相册请求码

    interface TackFileListener {

        fun tackFile(file: File)
    }

    fun show() {
        val imageList = mutableListOf<String>()
        imageList.add(mActivity.getString(R.string.HY_TakePhoto))
        imageList.add(mActivity.getString(R.string.HY_ChooseFromAlbum))
        // The positions match the order items were added to imageList: 0 is the camera and 1 is
        // the album.
        ItemsIosStyleDialog(mActivity)
            .setItems(imageList)
            .setOnItemClickListener { position, value ->
                when (position) {
                    0 -> {
                        openCamera()
                    }

                    1 -> {
                        openAlbum()
                    }

                }
            }
    }



    /**
     * 初始化拍照临时文件
     */
    private fun initTempPhotoPath() {
        mTempPhotoFile = AppInitUtil.getTemporaryPicPath()
    }

    /**
     * 打开相册
     *
     */
    private fun openAlbum() {
        var permissionGroup: MutableList<String> = mutableListOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )

        // On Android 13 and later the list is replaced, not extended, so only READ_MEDIA_IMAGES is
        // requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionGroup = mutableListOf(Manifest.permission.READ_MEDIA_IMAGES)
        }

        PermissionX.init(mActivity)
            .permissions(permissionGroup)
            .request { allGranted, _, _ ->
                if (allGranted) {
                    // 关闭弹窗
                    SnackbarUtils.dismiss()
                    // The picker opens only when every requested permission is granted. Otherwise
                    // the user gets a toast and nothing is launched.
                    openAlbumIntent()
                } else {
                    ToastUtils.showShort(mActivity.getString(R.string.HY_NotPermission))
                }
            }
    }

    /**
     * 打开相册
     *
     */
    private fun openAlbumIntent() {

        // The chosen image comes back as a content Uri in data.data, which the miAlbumRequestCode
        // branch of setResult reads.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.setTypeAndNormalize("image/*") //相册
        mActivity.startActivityForResult(intent, miAlbumRequestCode)
    }

    /**
     * 打开照相机
     **
     */
    fun openCamera() {
        var permissionGroup: MutableList<String> = mutableListOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )

        // On Android 13 and later only CAMERA is requested, because the photo is written through
        // the FileProvider Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionGroup = mutableListOf(Manifest.permission.CAMERA)
        }

        PermissionX.init(mActivity)
            .permissions(permissionGroup)
            .request { allGranted, _, _ ->
                if (allGranted) {
                    openCameraIntent()
                } else {
                    ToastUtils.showShort(mActivity.getString(R.string.HY_NotPermission))
                }
            }
    }

    private fun openCameraIntent() {
        // The camera branch of setResult reads mTempPhotoFile again. So this field must keep the
        // same value until the capture result arrives.
        initTempPhotoPath()
        LogUtil.i("照片保存路径 mTempPhotoFile:$mTempPhotoFile")
        imageUri = FileProvider7.getUriForFile(mActivity, mTempPhotoFile)
        LogUtil.i("照片保存路径 imageUri:${imageUri.toString()}")
        val photoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        photoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // With EXTRA_OUTPUT set, the camera app writes the full image into mTempPhotoFile. That is
        // why setResult ignores the returned Intent for this request.
        photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        mActivity.startActivityForResult(photoIntent, miCameraRequestCode)

    }

    private fun startPhotoZoom(data: Uri, isAlbum: Boolean) {
        // mTempPhotoFile is reassigned here to become the crop destination. For the camera path,
        // the caller has already built the source Uri from the earlier value, so the source is not
        // affected.
        initTempPhotoPath()

        // UCrop delivers its result to the activity under UCrop.REQUEST_CROP, which setResult then
        // handles.
        UCrop.of(
            data,  // 原始图片 Uri
            Uri.fromFile(mTempPhotoFile)//裁剪图片保存的 Uri
        )
            .withAspectRatio(
                withAspectRatioX,
                withAspectRatioY
            ) // 裁剪比例，如 1:1
            .withMaxResultSize(
                withMaxResultSizeW,
                withMaxResultSizeH
            ) // 裁剪后图片的最大宽度和高度
            .start(mActivity)

    }

    fun setResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Results other than RESULT_OK, such as a cancel, are dropped. The listener is not called.
        if (resultCode == AppCompatActivity.RESULT_OK) {
            when (requestCode) {
                //拍照后保存
                miCameraRequestCode -> {
                    val uri = Uri.fromFile(mTempPhotoFile)
                    startPhotoZoom(uri, false)
                    return
                }

                miAlbumRequestCode -> {//相册获取图片之后的处理
                    // If the picker returns no Uri, nothing happens.
                    data?.data?.let {
                        val selectedImage = it
                        startPhotoZoom(selectedImage, true)
                    }
                    return
                }

                UCrop.REQUEST_CROP -> {
                    data?.let {
                        UCrop.getOutput(it)?.let { output ->
                            val imageFile = File(output.path!!)
                            // The cropped file is passed on only when UCrop returns an output Uri.
                            compressIfNeededAsync(imageFile)
                        }
                    }
                }

            }

        }
    }

    /**
     * 如果需要，异步压缩图片并通过回调返回压缩后的 File。
     * @param imageFile 待压缩的图片文件
     */
    private fun compressIfNeededAsync(imageFile: File) {
        // This is the compression threshold. A 600 KB crop gets recompressed; a 200 KB crop is
        // passed on unchanged.
        val targetSize = 256 * 1024L
        mActivity.lifecycleScope.launch(Dispatchers.IO) {
            // 先异步压缩
            if (imageFile.length() > targetSize) {
                LogUtil.i("开始压缩，原始大小: ${imageFile.length() / 1024} KB")
                val bitmap = ImageUtils.getBitmap(imageFile)
                // This recompresses the decoded bitmap aiming for at most targetSize bytes. The
                // next line then overwrites the cropped file in place with those bytes.
                val compressedBytes = ImageUtils.compressByQuality(bitmap, targetSize, true)
                imageFile.writeBytes(compressedBytes!!)
                LogUtil.i("压缩完成: ${imageFile.length() / 1024} KB")
            }
            // 切回主线程执行回调
            withContext(Dispatchers.Main) {
                // The listener always receives the same File object, on the main thread, whether
                // or not it was compressed.
                mTackFileListener.tackFile(imageFile)
            }
        }
    }

}
