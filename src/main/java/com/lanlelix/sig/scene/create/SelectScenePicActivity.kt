/*
 * Lets the user pick one scene image from a two-column grid, optionally swap in a photo taken
 * through TakePhotoDialog, and return the choice to the calling activity. Callers start it through
 * the companion helper with a current image and index, which are read back in initCreate and used
 * to preselect a grid item. The grid comes from icon JSON stored in SPUtils, or else from
 * AppInitUtil.sceneDefaultPic. On Done, if the selected item still holds the local photo path, the
 * file is uploaded first and its returned URL replaces that path. Results are returned under the
 * extras "picPatch" and "imageType".
 */
package com.lanlelix.sig.scene.create

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.SelectPictureTitleBean
import com.lanlelix.sig.bean.http.IconData
import com.lanlelix.sig.bean.http.UploadFileBean
import com.lanlelix.sig.databinding.ActivitySelectScenePicBinding
import com.lanlelix.sig.dialog.TakePhotoDialog
import com.lanlelix.sig.room.CreateRoomAdapter
import com.lanlelix.sig.util.AppInitUtil
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.transformer.DialogTransformer
import io.reactivex.Observable
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class SelectScenePicActivity : BaseActivity<ActivitySelectScenePicBinding>() {

    companion object {
        /**
         * The image and imageType extras are read back in initCreate; the defaults "" and -1 are
         * passed through unchanged.
         */
        fun goSelectScenePicActivity(
            activity: Activity,
            requestCode: Int,
            image: String = "",
            imageType: Int = -1
        ) {
            val intent = Intent(activity, SelectScenePicActivity::class.java)
            intent.putExtra("image", image)
            intent.putExtra("imageType", imageType)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun createViewBinding(): ActivitySelectScenePicBinding {
        return ActivitySelectScenePicBinding.inflate(
            layoutInflater
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_scene_pic
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_SelectSceneImage)
    }

    var adapter: CreateRoomAdapter? = null
    var mTakePhotoDialog: TakePhotoDialog? = null
    var image = ""
    var imageType = -1
    private var tempPicPath: String = ""

    override fun initCreate() {
        image = intent.getStringExtra("image") ?: ""
        imageType = intent.getIntExtra("imageType", -1)
        // The bar button works only once an item is selected, because the taken photo's path is
        // handed to adapter.changePic and later compared with the selected item's image.
        setBarContent({
            if (adapter!!.selectPosition == -1) {
                ToastUtils.showShort(getString(R.string.HY_SelectSceneImage))
                return@setBarContent
            }
            // The dialog is created on first use and then reused, so tempPicPath is overwritten by
            // each new photo.
            if (mTakePhotoDialog == null) {
                mTakePhotoDialog = TakePhotoDialog(this, 1f, 1f, 500, 500, object : TakePhotoDialog.TackFileListener {
                    override fun tackFile(file: File) {
                        tempPicPath = file.path
                        adapter!!.changePic(tempPicPath)
                    }
                })
            }
            mTakePhotoDialog?.show()
        }, srcId = R.mipmap.photo)
        setContent()
    }

    override fun setListener() {
        viewBinding.tvSelectScenePicDone.setOnClickListener {
            if (adapter == null) return@setOnClickListener
            if (adapter!!.selectPosition == -1) {
                ToastUtils.showShort(getString(R.string.HY_SelectSceneImage))
                return@setOnClickListener
            }
            // Upload only when the selected item holds the locally taken photo
            val isUpdate: Boolean =
                if (!TextUtils.isEmpty(tempPicPath)) adapter!!.getItem(adapter!!.selectPosition).image == tempPicPath
                else false
            // Both branches produce an UploadFileBean, so the loading dialog and the observer
            // handle the upload path and the no-upload path the same way.
            Observable.just(isUpdate)
                .flatMap { it ->
                    if (it) {
                        val file =
                            File(tempPicPath)
                        val body =
                            RequestBody.create(
                                "multipart/form-data".toMediaTypeOrNull(),
                                file
                            )
                        val part =
                            MultipartBody.Part.createFormData("file", file.name, body)
                        HttpCall.service.upload(part)
                    } else Observable.just(UploadFileBean("", ""))
                }.compose(NetTransformer.transformer())
                .compose(DialogTransformer(this))
                .subscribe(object : HttpObserver<UploadFileBean>() {
                    override fun success(result: UploadFileBean) {
                        // An empty fileUrl comes from the no-upload branch, so the selected item
                        // keeps its existing image.
                        if (!TextUtils.isEmpty(result.fileUrl)) {
                            adapter!!.getItem(adapter!!.selectPosition)?.image = result.fileUrl
                        }
                        successSelect()
                    }

                })
        }
    }

    private fun successSelect() {
        val intent =
            Intent()
        adapter?.let {
            // With no selection setResult is never called, so the caller receives Android's
            // default canceled result.
            if (adapter!!.selectPosition != -1) {
                intent.putExtra(
                    "picPatch",
                    adapter!!.getItem(adapter!!.selectPosition).image
                )
                // The returned imageType is the grid position, which matches the list index when
                // the default picture list is used.
                intent.putExtra("imageType", adapter!!.selectPosition)
                setResult(RESULT_OK, intent)
            }
        }
        finish()
    }

    private fun setContent() {
        viewBinding.rvSelectScenePic.layoutManager = GridLayoutManager(this, 2)
        // The list is built after initCreate has read image and imageType, because
        // getPictureRoomList uses both values.
        adapter =
            CreateRoomAdapter(
                R.layout.item_create_room,
                getPictureRoomList(),
                AppInitUtil.sceneDefaultPic
            )
        viewBinding.rvSelectScenePic.adapter = adapter
        adapter!!.setOnItemClickListener { _, _, position ->
            adapter!!.setSelect(position)
        }
        // Preselects the caller's index. The bar button and Done both check selectPosition against
        // -1 to decide whether an item is chosen.
        adapter!!.setSelect(imageType)
    }

    private fun getPictureRoomList(): MutableList<SelectPictureTitleBean> {
        val urlArr: MutableList<SelectPictureTitleBean> = mutableListOf()
        // The stored value is read as a JSON array of IconData. If it is empty, or it parses to an
        // empty list, the default pictures are used instead.
        val sysIcon = SPUtils.getInstance().getString(AppGlobalData.SP_SYSTEM_ICON_SCENE)
        if (!StringUtils.isEmpty(sysIcon)) {
            val iconList: MutableList<IconData> = GsonUtils.fromJson(
                sysIcon,
                object : TypeToken<MutableList<IconData>>() {}.type
            )
            if (!ObjectUtils.isEmpty(iconList)) {
                for (data in iconList) {
                    // Stops at the first icon whose iconIndex is above 17, so any icons that
                    // follow it are dropped, even those with lower indexes.
                    if (data.iconIndex > 17) break
                    urlArr.add(SelectPictureTitleBean(data.iconIndex.toString(), data.url, data.iconIndex, 2))
                }
                return urlArr
            }
        }
        // Builds at most 18 entries, for indexes 0 through 17.
        for ((index, _) in AppInitUtil.sceneDefaultPic.withIndex()) {
            if (index > 17) break
            // Only the entry at the caller's imageType carries the caller's image. For example,
            // imageType 3 puts image on item 3 and an empty string on every other item.
            urlArr.add(SelectPictureTitleBean(index.toString(), if (imageType == index) image else "", index, 2))
        }
        return urlArr
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every activity result to the photo dialog when one exists; before the first
        // photo request there is no dialog, and the call is skipped.
        mTakePhotoDialog?.setResult(requestCode, resultCode, data)
    }


}
