/*
 * Binds a sectioned list of scenes. Header rows show a title, and item rows show an edit marker, a
 * badge, a visibility icon, an image, the scene name, a light count and, for Lux Study scenes, a
 * live countdown. The image comes from the scene's own image if set; otherwise from a cached icon
 * list matching its image type, then a bundled default for that type, and finally a generic
 * picture. Each countdown is an RxJava interval whose Disposable lives in the time TextView's tag.
 * This lets a recycled row cancel the old timer before it starts a new one or hides the study
 * area.
 */
package com.lanlelix.sig.scene

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.SceneMainBean
import com.lanlelix.sig.bean.http.IconData
import com.lanlelix.sig.util.AppInitUtil
import com.lanlelix.sig.util.GlideUtils
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import no.nordicsemi.android.meshprovisioner.table.SigScene

class SceneAdapter(layoutId: Int, headResId: Int, listData: MutableList<SceneMainBean>, isEdit: Boolean ) : BaseSectionQuickAdapter<SceneMainBean, BaseViewHolder>(headResId, listData) {

    /**
     * Mutable, so the edit marker follows this value only for rows bound after it changes.
     */
    var isEdit: Boolean = isEdit

    init {
        setNormalLayout(layoutId)
        addChildClickViewIds(R.id.ll_item_create_room)
        addChildLongClickViewIds(R.id.ll_item_create_room)
    }

    override fun convertHeader(helper: BaseViewHolder, item: SceneMainBean) {
        helper.setText(R.id.tv_device_main_title, item.header)
    }

    /**
     * Every item's t is cast to SigScene, so items of any other type fail here with a
     * ClassCastException.
     */
    override fun convert(helper: BaseViewHolder, item: SceneMainBean) {
        helper.setVisible(R.id.iv_scene_edit, isEdit)

        // Hidden first, then shown only when needBindGroup is 1 and groupAddress is positive, so a
        // recycled row never keeps a stale badge.
        helper.setGone(R.id.iv_item_double_click, true)

        if ((item.t as SigScene).needBindGroup == 1) {
            if ((item.t as SigScene).groupAddress > 0) {
                helper.setGone(R.id.iv_item_double_click, false)
            }
        }
        if ((item.t as SigScene).sceneHide == 1) {
            helper.setImageResource(R.id.iv_scene_light, R.mipmap.icon_eye_hide)
        } else {
            helper.setImageResource(R.id.iv_scene_light, R.mipmap.light1)
        }

        if (!TextUtils.isEmpty((item.t as SigScene).getImage())) {
            GlideUtils.load((item.t as SigScene).getImage(), helper.getView(R.id.iv_item_create_room));
        } else if ((item.t as SigScene).getImageType() >= 0 && (item.t as SigScene).getImageType() <= AppInitUtil.sceneDefaultPic.size - 1) {
            // Prefer a server-provided icon for this image type, fall back to the bundled default
            var isFind = false
            // The image type must be a valid index into sceneDefaultPic. With five defaults, types
            // 0 to 4 reach this branch and type 5 falls through to other_room. The cached JSON
            // list is parsed again on every bind.
            val imgString: String = SPUtils.getInstance().getString(AppGlobalData.SP_SYSTEM_ICON_SCENE)
            var url = ""
            if (!TextUtils.isEmpty(imgString)) {
                val iconLists: List<IconData> =
                    GsonUtils.fromJson(imgString, object : TypeToken<List<IconData>>() {}.type)
                if (!ObjectUtils.isEmpty(iconLists)) {
                    // The first icon whose iconIndex equals the image type wins, and its url
                    // replaces the bundled default.
                    for (data in iconLists) {
                        if (data.iconIndex == (item.t as SigScene).getImageType()) {
                            isFind = true
                            url = data.url
                            break
                        }
                    }
                }
            }
            if (!isFind) {
                GlideUtils.load(
                    AppInitUtil.sceneDefaultPic[(item.t as SigScene).getImageType()],
                    helper.getView(R.id.iv_item_create_room)
                );
            } else {
                GlideUtils.load(url, helper.getView(R.id.iv_item_create_room))
            }

        } else {
            GlideUtils.load(R.mipmap.other_room, helper.getView(R.id.iv_item_create_room));
        }


        helper.setText(R.id.tv_item_create_room, (item.t as SigScene).getName());


        // Scene type 0 shows no light count
        if ((item.t as SigScene).sceneType==0){
            helper.setVisible(R.id.ll_scene_adapter_light_count, false)
        }
        else{
            helper.setVisible(R.id.ll_scene_adapter_light_count, true)
            helper.setText(R.id.tv_scene_adapter_light_count, (item.t as SigScene).lights.size.toString() + "")
        }


        val llStudy = helper.getView<LinearLayout>(R.id.ll_scene_adapter_study)
        // Scene type 4 is Lux Study, which shows its remaining learning time
        if ((item.t as SigScene).sceneType == 4) {
            val luxConfigEndTime: Long = (item.t as SigScene).luxConfigEndTime
            // The end time is compared against the current epoch time in seconds, which is why now
            // divides milliseconds by 1000.
            if (luxConfigEndTime > 0) {
                llStudy.visibility = View.VISIBLE
                val now = System.currentTimeMillis() / 1000
                if (now > luxConfigEndTime) {
                    stopRefreshTime(helper.getView<TextView>(R.id.tv_scene_adapter_study_time))
                    helper.setText(R.id.tv_scene_adapter_study_time, context.getString(R.string.HY_Done))
                } else {
                    LogUtil.i("开启定时器更新Lux Study")
                    val tvTime = helper.getView<TextView>(R.id.tv_scene_adapter_study_time)
                    // For example, an end time 90 seconds ahead gives allTime 90, and the
                    // countdown starts at 90.
                    val allTime = (item.t as SigScene).luxConfigEndTime - now
                    val tag = tvTime.tag
                    // Any timer left in the tag by a previous bind is disposed first, so each
                    // TextView runs at most one countdown.
                    if (tag == null) {
                        startRefreshTime(tvTime, llStudy, allTime)
                    } else {
                        (tag as Disposable).dispose()
                        tvTime.tag = null
                        startRefreshTime(tvTime, llStudy, allTime)
                    }
                }
                // Returning skips the cleanup below, which would cancel the timer and hide the
                // study area.
                return
            }
        }
        // Every scene that is not an active Lux Study, meaning another type or no positive end
        // time, reaches this point. Its timer is cancelled and the study area is hidden.
        stopRefreshTime(helper.getView<TextView>(R.id.tv_scene_adapter_study_time))
        llStudy.visibility = View.GONE
    }

    private fun stopRefreshTime(tvTime: TextView) {
        (tvTime.tag as? Disposable)?.dispose()
        tvTime.tag = null
    }

    private fun startRefreshTime(tvTime: TextView, llStudy: LinearLayout, allTime: Long) {
        // The interval emits 0 to allTime-1 once per second, starting immediately. With allTime 3
        // the text reads 3, then 2, then Done on value 2.
        Observable.intervalRange(0, allTime, 0, 1, TimeUnit.SECONDS)
            .compose<Any>(SchedulerTransformer.transformer<Any>())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    // Keeping the Disposable in the tag is what lets convert and stopRefreshTime
                    // cancel the timer.
                    tvTime.tag = d
                }

                override fun onNext(o: Any) {
                    val time = (o as Number).toLong()
                    if (time == allTime - 1) {
                        // The tag is cleared on the last value, since the sequence ends after it
                        // and there is nothing left to dispose.
                        tvTime.tag = null
                        tvTime.text = context.getString(R.string.HY_Done)
                    } else {
                        tvTime.text = TimeStringUtil.getTimeStringFormSecond((allTime - time).toInt())
                    }
                }

                // Errors and completion need no handling, because the final onNext has already
                // written Done.
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }
}
