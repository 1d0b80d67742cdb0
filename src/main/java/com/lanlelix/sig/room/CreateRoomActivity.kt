/*
 * Lets the user create a new room or edit an existing one by picking a room picture and a name,
 * then saves it as a SigPublisher and returns a result to the caller. goCreateRoomActivity checks
 * the room permission and launches the screen with a jumpType and an optional publisher.
 * initCreate reads those extras, wires the camera button to a TakePhotoDialog and builds the
 * picture grid through setContent and pictureRoomList. The done button may upload the last photo,
 * then goes to okUploadImg, which builds or updates the publisher, and then to okCreateRoom, which
 * writes it to the database, syncs, broadcasts refresh events and finishes. These steps share
 * jumpType, sigPublisher, tempPicPatch and the adapter's selectPosition, and the done handler
 * dereferences adapter, so setContent must have run before it is clicked.
 */
package com.lanlelix.sig.room

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.reflect.TypeToken
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.IGetDataHttpOrDbPolicy
import com.lanlelix.sig.bean.SelectPictureTitleBean
import com.lanlelix.sig.bean.event.UpdateMainFragmentEvent
import com.lanlelix.sig.bean.http.IconData
import com.lanlelix.sig.bean.http.UploadFileBean
import com.lanlelix.sig.databinding.ActivityCreateRoomBinding
import com.lanlelix.sig.dialog.TakePhotoDialog
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.util.AppInitUtil
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus
import java.io.File
import java.util.ArrayList
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigPublisher
import no.nordicsemi.android.meshprovisioner.table.bean.SigSubscriptions
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Launch extras are "jumpType" (0 create, 1 edit) and an optional parcelable "sigPublisher";
 * jumpType 1 needs a publisher, because pictureRoomList and okUploadImg dereference it with !!.
 */
class CreateRoomActivity : BaseActivity<ActivityCreateRoomBinding>() {

    companion object {
        /**
         * Request code passed to startActivityForResult; callers match it in their own
         * onActivityResult to pick up the saved room.
         */
        val REQUEST_CREATE_ROOM_KEY = 2301

        fun goCreateRoomActivity(
            activity: Activity,
            jumpType: Int,
            sigPublisher: SigPublisher? = null
        ) {
            // Launches only when a current network exists and its room flag is exactly 1; a null
            // network or any other flag value falls through to the no-permission toast.
            val currentSigNetwork = AppGlobalData.getCurrentSigNetwork()
            if (currentSigNetwork != null) {
                if (currentSigNetwork.getRoomEnable() == 1) {
                    val intent = Intent(activity, CreateRoomActivity::class.java)
                    intent.putExtra("jumpType", jumpType)
                    if (sigPublisher != null) {
                        // Attached only when given, so create-mode launches carry no publisher and
                        // initCreate reads null.
                        intent.putExtra("sigPublisher", sigPublisher)
                    }
                    activity.startActivityForResult(intent, REQUEST_CREATE_ROOM_KEY)
                    return
                }
            }
            ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_NotPermission))
        }
    }


    /**
     * Room being edited, taken from the launch extra; in create mode it stays null until
     * okUploadImg builds a new one.
     */
    var sigPublisher: SigPublisher? = null

    /**
     * 0 新增
     * 1 编辑
     */
    var jumpType = 0;
    /**
     * Created in setContent; the code treats a selectPosition of -1 as no item chosen.
     */
    var adapter: CreateRoomAdapter? = null
    var mTakePhotoDialog: TakePhotoDialog? = null
    /**
     * Path of the last photo returned by the dialog; it stays empty until a photo is taken and is
     * compared with the selected item's image on done to decide whether to upload.
     */
    private var tempPicPatch = ""

    override fun createViewBinding(): ActivityCreateRoomBinding {
        return ActivityCreateRoomBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_create_room;
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_AddNewRoom)
    }

    override fun initCreate() {
        // A missing extra defaults to 0, create mode.
        jumpType = intent.getIntExtra("jumpType", 0)
        sigPublisher = intent.getParcelableExtra("sigPublisher")
        if (sigPublisher != null) {
            // Prefills the name field with the existing room name.
            viewBinding.tctllCreateRoomSelectName.setContentText(sigPublisher!!.name)
        }
        if (jumpType == 1) {
            setBarRightText(getString(R.string.HY_EditRoom))
            setTitleText(getString(R.string.HY_EditRoom))
        }
        // The camera button opens a dialog built once on the first tap and reused afterwards; the
        // adapter check ignores taps before setContent has run.
        setBarContent({
            if (adapter != null) {
                if (mTakePhotoDialog == null) {
                    mTakePhotoDialog = TakePhotoDialog(this, 1f, 1f, 500, 500, object :
                        TakePhotoDialog.TackFileListener {
                        override fun tackFile(file: File) {
                            tempPicPatch = file.getPath()
                            // With nothing selected, a new photo goes to the last grid item. With
                            // the 11 default items that is index 10, and its title fills the name
                            // only if the field is empty.
                            if (adapter!!.selectPosition == -1) {
                                adapter!!.selectPosition = adapter!!.data.size - 1
                                if (TextUtils.isEmpty(viewBinding.tctllCreateRoomSelectName.getContentText())) {
                                    viewBinding.tctllCreateRoomSelectName.setContentText(
                                        adapter!!.getItem(adapter!!.data.size - 1).title
                                    )
                                }
                            }
                            adapter!!.changePic(tempPicPatch)
                        }
                    })
                }
                if (mTakePhotoDialog != null) {
                    mTakePhotoDialog!!.show()
                }
            }
        }, "", R.mipmap.photo)

        setContent()
    }

    override fun setListener() {
        viewBinding.tvCreateRoomDone.setOnClickListener { view: View? ->
            if (adapter!!.selectPosition == -1) {
                ToastUtils.showShort(getString(R.string.HY_NotSelectRoomInfo))
                return@setOnClickListener
            }
            initSendDialog(getString(R.string.HY_Initing))
            if (sendDialog != null) {
                sendDialog!!.show()
            }
            // An upload happens only when a photo was taken and the selected item still shows that
            // exact path. If the user took a photo on item 3 and then tapped item 5, item 5's
            // image differs from tempPicPatch, so nothing is uploaded and an empty url is passed
            // on.
            if (TextUtils.isEmpty(tempPicPatch) || adapter!!.getItem(adapter!!.selectPosition).image != tempPicPatch) {
                okUploadImg("")
            } else {
                val file: File = File(tempPicPatch)
                val requestFile: RequestBody =
                    file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                val body: MultipartBody.Part =
                    MultipartBody.Part.createFormData("file", file.getName(), requestFile)
                HttpCall.service.upload(body).compose(NetTransformer.transformer<UploadFileBean>())
                    .subscribe(object : HttpObserver<UploadFileBean>() {
                        override fun success(uploadFileBean: UploadFileBean) {
                            // The server's fileUrl becomes the room image.
                            okUploadImg(uploadFileBean.fileUrl)
                        }

                        override fun failure(
                            code: Int,
                            msg: String,
                            baseResponse: BaseResponse?
                        ) {
                            // A failed upload still saves the room with an empty url instead of
                            // abandoning the save, so the progress dialog is still dismissed later
                            // in okCreateRoom.
                            okUploadImg("")
                        }
                    })
            }
        }
    }

    private fun okUploadImg(fileUrl: String) {
        // Create branch: builds a fresh publisher; the else branch mutates the one passed in for
        // editing.
        if (jumpType == 0) {
            // The new publisher gets the selected grid position, the current network's nid and an
            // empty subscription list; its publish address is not set yet.
            sigPublisher = SigPublisher(
                AppGlobalData.MIN_PUBLISHER,
                1,
                fileUrl,
                adapter!!.selectPosition,
                viewBinding.tctllCreateRoomSelectName.getContentText(),
                AppGlobalData.getCurrentSigNetwork()!!.nid,
                ArrayList<SigSubscriptions>()
            )
            // The publish address arrives asynchronously, so in create mode the row is inserted
            // only after setPublishAddress has run inside this callback.
            MyApplication.getInstance().getHttpOrDbPolicy()
                .getApplicationId(this, 1, IGetDataHttpOrDbPolicy.APPLICATION_ID_PUBLISH, false, { publishAddress ->
                    sigPublisher!!.setPublishAddress(publishAddress)
                    okCreateRoom(sigPublisher!!)
                })
        } else {
            // An empty url (no upload, or a failed upload) keeps the selected grid item's own
            // image.
            if (TextUtils.isEmpty(fileUrl)) {
                sigPublisher!!.setImage(adapter!!.data.get(adapter!!.selectPosition).image)
            } else {
                sigPublisher!!.setImage(fileUrl)
            }
            sigPublisher!!.setName(viewBinding.tctllCreateRoomSelectName.getContentText())
            // The grid position is stored as the image type; setContent preselects that position
            // when the room is edited again.
            sigPublisher!!.setImageType(adapter!!.selectPosition)
            okCreateRoom(sigPublisher!!)
        }
    }

    private fun okCreateRoom(sigPublisher: SigPublisher) {
        // The same insert call serves both create and edit.
        MeshNetworkDb
            .getSigPublisherDbTransfer().insert(sigPublisher)
            .subscribe { aLong: Long? ->
                AppGlobalData.uploadHttpFromDb { success: Boolean ->
                    RxBus.send(
                        UpdateMainFragmentEvent(
                            UpdateMainFragmentEvent.UPDATE_HOME_FRAGMENT
                        )
                    )
                    RxBus.send(
                        UpdateMainFragmentEvent(
                            UpdateMainFragmentEvent.UPDATE_DEVICE_FRAGMENT
                        )
                    )
                    // Edit mode returns the updated publisher under the key "SigPublisher"; note
                    // the capital S, unlike the "sigPublisher" key read at launch.
                    if (jumpType == 1) {
                        val intent = Intent()
                        intent.putExtra("SigPublisher", sigPublisher)
                        setResult(RESULT_OK, intent)
                    } else {
                        setResult(RESULT_OK)
                    }
                    // The dialog was shown by the done handler and is dismissed only here, after
                    // the sync callback.
                    if (sendDialog != null) {
                        sendDialog!!.dismiss()
                    }
                    finish()
                }
            }
    }

    private fun setContent() {
        // Two-column grid of room pictures.
        viewBinding.rvCreateRoom.setLayoutManager(GridLayoutManager(this, 2))
        //init recycle view
        adapter = CreateRoomAdapter(
            R.layout.item_create_room, pictureRoomList, AppInitUtil.roomDefaultPic
        )
        viewBinding.rvCreateRoom.setAdapter(adapter)
        adapter!!.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, i: Int ->
            adapter!!.setSelect(i)
            // Only create mode rewrites the name; when editing, the stored name stays whichever
            // item is tapped.
            if (jumpType == 0) {
                if (!TextUtils.isEmpty(viewBinding.tctllCreateRoomSelectName.getContentText())) {
                    //忽略手动输入名称的情况
                    val matched = adapter!!.data.firstOrNull {
                        it.title == viewBinding.tctllCreateRoomSelectName.getContentText()
                    }
                    // A name matching no item title was typed by hand and is kept. A name equal to
                    // some item's title counts as auto-filled, so if the field holds item 2's
                    // title and item 5 is tapped, it becomes item 5's title.
                    if (matched == null) {
                        return@setOnItemClickListener
                    }
                }
                viewBinding.tctllCreateRoomSelectName.setContentText(
                    adapter!!.getItem(i).title
                )
            }
        }
        // The image type is used directly as a grid position to preselect.
        if (sigPublisher != null) {
            adapter!!.setSelect(sigPublisher!!.getImageType())
        }
    }

    /**
     * Built fresh on every read; setContent reads it once to feed the adapter.
     */
    private val pictureRoomList: MutableList<SelectPictureTitleBean>
        get() {
            // Eleven default entries with indices 0 to 10. In edit mode only the entry whose index
            // equals the publisher's imageType carries its image, with null turned into an empty
            // string; all the others start empty.
            val list: MutableList<SelectPictureTitleBean> = ArrayList(
                mutableListOf<SelectPictureTitleBean>(
                    SelectPictureTitleBean(
                        getString(R.string.HY_hallwayRoom),
                        if (jumpType == 1) if (sigPublisher!!.imageType == 0) sigPublisher!!.image ?: "" else "" else "",
                        0,
                        1
                    ), SelectPictureTitleBean(
                        getString(R.string.HY_ConferenceHall),
                        if (jumpType == 1) if (sigPublisher!!.imageType == 1) sigPublisher!!.image ?: "" else "" else "",
                        1,
                        1
                    ), SelectPictureTitleBean(
                        getString(R.string.HY_officeRoom),
                        if (jumpType == 1) if (sigPublisher!!.imageType == 2) sigPublisher!!.image ?: "" else "" else "",
                        2,
                        1
                    ), SelectPictureTitleBean(
                        getString(R.string.HY_officeRoom2),
                        if (jumpType == 1) if (sigPublisher!!.imageType == 3) sigPublisher!!.image ?: "" else "" else "",
                        3,
                        1
                    ), SelectPictureTitleBean(
                        getString(R.string.HY_classroom),
                        if (jumpType == 1) if (sigPublisher!!.imageType == 4) sigPublisher!!.image ?: "" else "" else "",
                        4,
                        1
                    ), SelectPictureTitleBean(
                        getString(R.string.HY_classroom2),
                        if (jumpType == 1) if (sigPublisher!!.imageType == 5) sigPublisher!!.image ?: "" else "" else "",
                        5,
                        1
                    ), SelectPictureTitleBean(
                        getString(R.string.HY_storage),
                        if (jumpType == 1) if (sigPublisher!!.imageType == 6) sigPublisher!!.image ?: "" else "" else "",
                        6,
                        1
                    ), SelectPictureTitleBean(
                        getString(R.string.HY_storage2),
                        if (jumpType == 1) if (sigPublisher!!.imageType == 7) sigPublisher!!.image ?: "" else "" else "",
                        7,
                        1
                    ), SelectPictureTitleBean(
                        getString(R.string.HY_ParkingLot),
                        if (jumpType == 1) if (sigPublisher!!.imageType == 8) sigPublisher!!.image ?: "" else "" else "",
                        8,
                        1
                    ), SelectPictureTitleBean(
                        getString(R.string.HY_nursingHome),
                        if (jumpType == 1) if (sigPublisher!!.imageType == 9) sigPublisher!!.image ?: "" else "" else "",
                        9,
                        1
                    ), SelectPictureTitleBean(
                        getString(R.string.HY_other),
                        if (jumpType == 1) if (sigPublisher!!.imageType == 10) sigPublisher!!.image ?: "" else "" else "",
                        10,
                        1
                    )
                )
            )
            // a stored icon configuration replaces the default list
            val iconData = SPUtils.getInstance().getString(AppGlobalData.SP_SYSTEM_ICON_ZONE);
            // A missing or empty preference keeps the defaults, and so does JSON that parses to an
            // empty or null list.
            if (!StringUtils.isEmpty(iconData)) {
                val iconDatas: List<IconData> =
                    GsonUtils.fromJson<List<IconData>>(iconData, object :
                        TypeToken<List<IconData>>() {}.type)
                if (ObjectUtils.isNotEmpty(iconDatas)) {
                    val picList: MutableList<SelectPictureTitleBean> =
                        ArrayList<SelectPictureTitleBean>()
                    for (data in iconDatas) {
                        // This is break, not continue, so the first index above 10 drops that
                        // entry and every later one. For example, stored indices 0, 3, 12, 4 give
                        // a two-item list holding 0 and 3.
                        if (data.iconIndex > 10) {
                            break
                        }
                        // Indices above 10 have already stopped the loop and the default list has
                        // 11 entries, so the title comes from the default entry with the same
                        // index.
                        val title = if (data.iconIndex > list.size) {
                            getString(R.string.HY_other)
                        } else {
                            list.get(data.iconIndex).title
                        }
                        // In edit mode the publisher's own image overrides the stored url only on
                        // the matching index and only if it is non-empty. For example, with
                        // imageType 3, a stored url X at index 3 and a publisher image Y, the
                        // entry shows Y; every other entry shows its stored url.
                        val url = if (jumpType == 1) {
                            if (sigPublisher!!.imageType == data.iconIndex) {
                                if (!TextUtils.isEmpty(sigPublisher!!.image)) {
                                    sigPublisher!!.image
                                } else {
                                    data.url
                                }
                            } else {
                                data.url
                            }
                        } else {
                            data.url
                        }
                        // Entries keep the stored order, so a grid position equals its iconIndex
                        // only when the stored list runs 0, 1, 2…; okUploadImg saves
                        // selectPosition, not iconIndex, as the image type.
                        val picBean = SelectPictureTitleBean(title!!, url!!, data.iconIndex, 1)
                        picList.add(picBean)
                    }
                    return picList
                } else {
                    return list
                }
            } else {
                return list
            }
        }

    // forward picture picker results to the photo dialog
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The dialog is created on the first camera tap, so results arriving before that are not
        // forwarded.
        if (mTakePhotoDialog != null) {
            mTakePhotoDialog!!.setResult(requestCode, resultCode, data)
        }
    }
}
