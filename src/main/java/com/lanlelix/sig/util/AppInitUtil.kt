/*
 * Supplies the app's built-in defaults: room and scene picture resource ids, folders under the
 * app's files directory, preset scene lists, one preset schedule, and default rhythm curves. The
 * curves exist in three forms that repeat the same numbers. ThythmPoint lists are for stored
 * rhythms, LineChartPoint lists wrapped in LineChartData are for charts, and
 * SVSimpleJsonBean.SVThythm holds parallel time and value arrays. sVThythmToSigThythm and
 * configFilePointToSigThythm turn an SV bean or a JSON point table into a SigThythm, using the
 * default chart points when no table is given. Every builder returns a new list or object on each
 * call, so callers can change the result without affecting later calls.
 */
package com.lanlelix.sig.util

import android.text.TextUtils

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.lanlelix.linechart.LineChartData
import com.lanlelix.linechart.LineChartPoint
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.base.ProjectConfig
import com.lanlelix.sig.bean.SVSimpleJsonBean
import com.lanlelix.sig.bean.SceneMainBean

import java.io.File

import no.nordicsemi.android.meshprovisioner.table.SigScene
import no.nordicsemi.android.meshprovisioner.table.SigSchedule
import no.nordicsemi.android.meshprovisioner.table.SigThythm
import no.nordicsemi.android.meshprovisioner.table.bean.ThythmPoint

object AppInitUtil {
    /**
     * Built-in room pictures, stored as resource ids. isInPictureList checks ids against this
     * array, so adding a picture here makes it count as built in.
     */
    val roomDefaultPic = arrayOf(
        R.mipmap.corridor_room,
        R.mipmap.meeting_room,
        R.mipmap.office_room_1,
        R.mipmap.office_room_2,
        R.mipmap.class_room_1,
        R.mipmap.class_room_2,
        R.mipmap.warehouse_room_1,
        R.mipmap.warehouse_room_2,
        R.mipmap.living_room,
        R.mipmap.old_home_room,
        R.mipmap.other_room,
        R.mipmap.room11,
        R.mipmap.room12,
        R.mipmap.room13,
        R.mipmap.room14
    )

    /**
     * Built-in scene pictures. isInPictureList checks this array together with roomDefaultPic.
     */
    val sceneDefaultPic = arrayOf(
        R.mipmap.scene_pic_0,
        R.mipmap.scene_pic_1,
        R.mipmap.scene_pic_2,
        R.mipmap.scene_pic_3,
        R.mipmap.scene_pic_4,
        R.mipmap.scene_pic_5,
        R.mipmap.scene_pic_6,
        R.mipmap.scene_pic_7,
        R.mipmap.scene_pic_8,
        R.mipmap.scene_pic_9,
        R.mipmap.scene_pic_10,
        R.mipmap.scene_pic_11,
        R.mipmap.scene_pic_12,
        R.mipmap.scene_pic_13,
        R.mipmap.scene_pic_14,
        R.mipmap.scene_pic_15,
        R.mipmap.scene_pic_16,
        R.mipmap.scene_pic_17,
        R.mipmap.scene_pic_18,
        R.mipmap.scene_pic_19,
        R.mipmap.scene_pic_20,
        R.mipmap.scene_pic_21
    )

    /**
     * Returns true when the id appears in either array, using value comparison of the boxed ids.
     * Ids not found here can be treated by callers as custom pictures.
     */
    @JvmStatic
    fun isInPictureList(picId: Int): Boolean {
        return roomDefaultPic.contains(picId) || sceneDefaultPic.contains(picId)
    }

    /**
     * Ends with a separator, so callers append only a file name. getTemporaryPicPath builds its
     * file name this way.
     */
    @JvmStatic
    fun getPicPath(): String {
        return MyApplication.getInstance().filesDir.path + "/pic/"
    }

    /**
     * DFU升级文件的存储路径
     */
    @JvmStatic
    fun getDfuPath(): String {
        return MyApplication.getInstance().filesDir.path + "/dfu/"
    }

    /**
     * Unlike getPicPath and getDfuPath, this path has no trailing separator, so callers must add
     * one before a file name.
     */
    @JvmStatic
    fun getEncryptionDfuPath(): String {
        return MyApplication.getInstance().filesDir.path + "/encryptiondfu"
    }

    /**
     * Returns an empty file that already exists on disk, creating the pic folder if needed.
     * createNewFile can throw an IOException, and this method does not catch it.
     */
    fun getTemporaryPicPath(): File {
        // The name comes from the current millisecond. Two calls in the same millisecond get the
        // same file, and the second call leaves the existing file as it is.
        val file = File(getPicPath() + System.currentTimeMillis() + ".jpg")
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        if (!file.exists()) {
            file.createNewFile()
        }
        return file
    }

    /**
     * Clears the list first, so the caller's list ends up holding only the five fixed presets, in
     * this order. The third SigScene argument differs for each preset.
     */
    fun initSceneList(sceneList: MutableList<SigScene>, hasSVScene: Boolean = false) {
        sceneList.clear()
        sceneList.add(
            SigScene(
                MyApplication.getInstance().getString(R.string.HY_AllOff),
                DbDataUtil.KOffLightness_SceneID,
                20
            )
        )
        sceneList.add(
            SigScene(
                MyApplication.getInstance().getString(R.string.HY_10On),
                DbDataUtil.K10Lightness_SceneID,
                11
            )
        )
        sceneList.add(
            SigScene(
                MyApplication.getInstance().getString(R.string.HY_HalfOn),
                DbDataUtil.KHalfLightness_SceneID,
                1
            )
        )
        sceneList.add(
            SigScene(
                MyApplication.getInstance().getString(R.string.HY_75On),
                DbDataUtil.K75Lightness_SceneID,
                9
            )
        )
        sceneList.add(
            SigScene(
                MyApplication.getInstance().getString(R.string.HY_AllOn),
                DbDataUtil.KAllLightness_SceneID,
                21
            )
        )
        // Appends the two SV scenes after the five presets. With the flag set, the list holds 7
        // entries.
        if (hasSVScene) {
            sceneList.add(
                SigScene(
                    MyApplication.getInstance().getString(R.string.HY_T1SceneForProfile),
                    DbDataUtil.SV_T1_SceneID,
                    20
                )
            )
            sceneList.add(
                SigScene(
                    MyApplication.getInstance().getString(R.string.HY_T2SceneForProfile),
                    DbDataUtil.SV_T2_SceneID,
                    20
                )
            )
        }
    }

    /**
     * Fills the main-screen list. The first entry is a title-only SceneMainBean, followed by scene
     * beans whose set and values depend on the running package name.
     */
    fun initSceneListMainBean(sceneList: MutableList<SceneMainBean>) {
        sceneList.clear()
        sceneList.add(SceneMainBean(MyApplication.getInstance().getString(R.string.HY_DefaultScene)))
        // One specific package name gets only the off and on scenes, with third argument 20 and
        // 21. Every other package gets off, half and on scenes.
        when (AppUtils.getAppPackageName()) {
            "com.purelighting.sig" -> {
                sceneList.add(
                    SceneMainBean(
                        SigScene(
                            MyApplication.getInstance().getString(R.string.HY_AllOff),
                            DbDataUtil.KOffLightness_SceneID,
                            20
                        )
                    )
                )
                sceneList.add(
                    SceneMainBean(
                        SigScene(
                            MyApplication.getInstance().getString(R.string.HY_AllOn),
                            DbDataUtil.KAllLightness_SceneID,
                            21
                        )
                    )
                )
            }
            else -> {
                // In this branch, the off scene uses 0 as its third argument, while initSceneList
                // and the other branch use 20 for the same scene id.
                sceneList.add(
                    SceneMainBean(
                        SigScene(
                            MyApplication.getInstance().getString(R.string.HY_AllOff),
                            DbDataUtil.KOffLightness_SceneID,
                            0
                        )
                    )
                )
                sceneList.add(
                    SceneMainBean(
                        SigScene(
                            MyApplication.getInstance().getString(R.string.HY_HalfOn),
                            DbDataUtil.KHalfLightness_SceneID,
                            1
                        )
                    )
                )
                sceneList.add(
                    SceneMainBean(
                        SigScene(
                            MyApplication.getInstance().getString(R.string.HY_AllOn),
                            DbDataUtil.KAllLightness_SceneID,
                            21
                        )
                    )
                )
            }
        }
    }

    /**
     * Builds a fixed SigSchedule from positional constants. Only nid changes between calls, and
     * every other field must stay in the order the SigSchedule constructor expects.
     */
    @JvmStatic
    fun getPURENightTimeSchedule(nid: Int): SigSchedule {
        return SigSchedule(
            "00:00",
            nid,
            1,
            2,
            1,
            ProjectConfig.PURE_SCHEDULE_OPEN_ID,
            65528,
            0,
            7,
            0,
            100,
            4095,
            0,
            0,
            0,
            0,
            0,
            1,
            0,
            0
        )
    }

    /**
     * Default rhythm tables are pairs of time and value in increasing time order. This one runs
     * from 0 to 1440 and repeats the numbers of getDefaultOfficeWorkLuxPoint, so a change to one
     * must be copied to the other.
     */
    fun getDefaultGeneralLuxWorkThythmList(): List<ThythmPoint> {
        val list = ArrayList<ThythmPoint>()
        list.add(ThythmPoint(0, 450))
        list.add(ThythmPoint(360, 450))
        list.add(ThythmPoint(540, 570))
        list.add(ThythmPoint(726, 660))
        list.add(ThythmPoint(900, 640))
        list.add(ThythmPoint(1062, 570))
        list.add(ThythmPoint(1236, 500))
        list.add(ThythmPoint(1440, 450))
        return list
    }

    /**
     * The health lists end at 1260 and have no end point at 1440, unlike the matching work lists.
     */
    fun getDefaultGeneralLuxHealthThythmList(): List<ThythmPoint> {
        val list = ArrayList<ThythmPoint>()
        list.add(ThythmPoint(0, 80))
        list.add(ThythmPoint(450, 80))
        list.add(ThythmPoint(558, 230))
        list.add(ThythmPoint(744, 350))
        list.add(ThythmPoint(1050, 340))
        list.add(ThythmPoint(1092, 240))
        list.add(ThythmPoint(1260, 80))
        return list
    }

    /**
     * Has the same numbers as getDefaultOfficeWorkCctPoint.
     */
    fun getDefaultGeneralCctWorkThythmList(): List<ThythmPoint> {
        val list = ArrayList<ThythmPoint>()
        list.add(ThythmPoint(0, 3000))
        list.add(ThythmPoint(360, 3000))
        list.add(ThythmPoint(480, 5500))
        list.add(ThythmPoint(1200, 5500))
        list.add(ThythmPoint(1320, 3000))
        list.add(ThythmPoint(1440, 3000))
        return list
    }

    fun getDefaultGeneraCctHealthThythmList(): List<ThythmPoint> {
        val list = ArrayList<ThythmPoint>()
        list.add(ThythmPoint(0, 3000))
        list.add(ThythmPoint(480, 3000))
        list.add(ThythmPoint(597, 4950))
        list.add(ThythmPoint(750, 6650))
        list.add(ThythmPoint(900, 6650))
        list.add(ThythmPoint(1080, 5300))
        list.add(ThythmPoint(1260, 3000))
        return list
    }

    /**
     * Has the same numbers as getDefaulOfficeWorktLightPoint.
     */
    fun getDefaultGeneralLightWorkThythmList(): List<ThythmPoint> {
        val list = ArrayList<ThythmPoint>()
        list.add(ThythmPoint(0, 40))
        list.add(ThythmPoint(360, 40))
        list.add(ThythmPoint(540, 75))
        list.add(ThythmPoint(726, 50))
        list.add(ThythmPoint(900, 60))
        list.add(ThythmPoint(1062, 75))
        list.add(ThythmPoint(1236, 40))
        list.add(ThythmPoint(1440, 40))
        return list
    }

    fun getDefaultGeneralLightHealthThythmList(): List<ThythmPoint> {
        val list = ArrayList<ThythmPoint>()
        list.add(ThythmPoint(0, 10))
        list.add(ThythmPoint(465, 10))
        list.add(ThythmPoint(558, 70))
        list.add(ThythmPoint(744, 40))
        list.add(ThythmPoint(930, 50))
        list.add(ThythmPoint(1092, 70))
        list.add(ThythmPoint(1260, 10))
        return list
    }

    /**
     * Sun-type tables use x values from 0 to 100 instead of 0 to 1440. This one matches
     * getDefaultSunLuxPoint.
     */
    fun getDefaultSunLuxThythmList(): List<ThythmPoint> {
        val list = ArrayList<ThythmPoint>()
        list.add(ThythmPoint(0, 50))
        list.add(ThythmPoint(20, 400))
        list.add(ThythmPoint(35, 600))
        list.add(ThythmPoint(50, 700))
        list.add(ThythmPoint(65, 600))
        list.add(ThythmPoint(80, 400))
        list.add(ThythmPoint(100, 50))
        return list
    }

    /**
     * Matches getDefaultSunLightPoint. Its value dips to 40 at the middle point and rises back to
     * 85 at both ends.
     */
    fun getDefaultSunLightThythmList(): List<ThythmPoint> {
        val list = ArrayList<ThythmPoint>()
        list.add(ThythmPoint(0, 85))
        list.add(ThythmPoint(20, 70))
        list.add(ThythmPoint(35, 55))
        list.add(ThythmPoint(50, 40))
        list.add(ThythmPoint(65, 55))
        list.add(ThythmPoint(80, 70))
        list.add(ThythmPoint(100, 85))
        return list
    }

    /**
     * Matches getDefaultSunCctPoint.
     */
    fun getDefaultSunCctThythmList(): List<ThythmPoint> {
        val list = ArrayList<ThythmPoint>()
        list.add(ThythmPoint(0, 3000))
        list.add(ThythmPoint(20, 5300))
        list.add(ThythmPoint(35, 6500))
        list.add(ThythmPoint(50, 6500))
        list.add(ThythmPoint(65, 6500))
        list.add(ThythmPoint(80, 5300))
        list.add(ThythmPoint(100, 3000))
        return list
    }

    /**
     * Chart lines for light level use a fixed 0 to 100 bound, the theme color and the light scale.
     * The points come from the matching private builder below.
     */
    fun getDefaultOfficeWorkLightLine(): LineChartData {
        return LineChartData(
            0f,
            100f,
            MyApplication.getInstance().resources.getColor(R.color.theme_color),
            LineChartData.addScaleLight,
            getDefaulOfficeWorktLightPoint()
        )
    }

    fun getDefaultLightLine(): LineChartData {
        return LineChartData(
            0f,
            100f,
            MyApplication.getInstance().resources.getColor(R.color.theme_color),
            LineChartData.addScaleLight,
            getDefaultLightPoint()
        )
    }

    /**
     * The lux upper bound can be passed in, and it defaults to 1000. getDefaultLuxLine always uses
     * 1000.
     */
    fun getDefaultOfficeWorkLuxLine(yMax: Float = 1000f): LineChartData {
        return LineChartData(
            0f,
            yMax,
            MyApplication.getInstance().resources.getColor(R.color.theme_color),
            LineChartData.addScaleLux,
            getDefaultOfficeWorkLuxPoint()
        )
    }

    /**
     * CCT lines take their bounds from the current network's min and max CCT at call time, so the
     * same points can appear at a different scale on each network.
     */
    fun getDefaultOfficeWorkCctLine(): LineChartData {
        return LineChartData(
            AppGlobalData.getNetworkMinCct().toFloat(),
            AppGlobalData.getNetworkMaxCct().toFloat(),
            MyApplication.getInstance().resources.getColor(R.color.orange),
            LineChartData.addScaleCct,
            getDefaultOfficeWorkCctPoint()
        )
    }

    fun getDefaultLuxLine(): LineChartData {
        return LineChartData(
            0f,
            1000f,
            MyApplication.getInstance().resources.getColor(R.color.theme_color),
            LineChartData.addScaleLux,
            getDefaultLuxPoint()
        )
    }

    /**
     * The default CCT points run from 4500 to 7000. A network whose max CCT is below 7000 gets
     * points above its upper bound.
     */
    fun getDefaultCctLine(): LineChartData {
        return LineChartData(
            AppGlobalData.getNetworkMinCct().toFloat(),
            AppGlobalData.getNetworkMaxCct().toFloat(),
            MyApplication.getInstance().resources.getColor(R.color.orange),
            LineChartData.addScaleCct,
            getDefaultCctPoint()
        )
    }

    fun getDefaultSunCctLine(): LineChartData {
        return LineChartData(
            AppGlobalData.getNetworkMinCct().toFloat(),
            AppGlobalData.getNetworkMaxCct().toFloat(),
            MyApplication.getInstance().resources.getColor(R.color.orange),
            LineChartData.addScaleCct,
            getDefaultSunCctPoint()
        )
    }

    fun getDefaultSunLightLine(): LineChartData {
        return LineChartData(
            0f,
            100f,
            MyApplication.getInstance().resources.getColor(R.color.theme_color),
            LineChartData.addScaleLight,
            getDefaultSunLightPoint()
        )
    }

    fun getDefaultSunLuxLine(yMax: Float = 1000f): LineChartData {
        return LineChartData(
            0f,
            yMax,
            MyApplication.getInstance().resources.getColor(R.color.theme_color),
            LineChartData.addScaleLux,
            getDefaultSunLuxPoint()
        )
    }

    /**
     * Private point builders feed the chart lines above and the empty-input branch of
     * configFilePointToSigThythm. All x values are floats.
     */
    private fun getDefaulOfficeWorktLightPoint(): MutableList<LineChartPoint> {
        return mutableListOf<LineChartPoint>().apply {
            add(LineChartPoint(0f, 40f))
            add(LineChartPoint(360f, 40f))
            add(LineChartPoint(540f, 75f))
            add(LineChartPoint(726f, 50f))
            add(LineChartPoint(900f, 60f))
            add(LineChartPoint(1062f, 75f))
            add(LineChartPoint(1236f, 40f))
            add(LineChartPoint(1440f, 40f))
        }
    }

    private fun getDefaultOfficeWorkLuxPoint(): MutableList<LineChartPoint> {
        return mutableListOf<LineChartPoint>().apply {
            add(LineChartPoint(0f, 450f))
            add(LineChartPoint(360f, 450f))
            add(LineChartPoint(540f, 570f))
            add(LineChartPoint(726f, 660f))
            add(LineChartPoint(900f, 640f))
            add(LineChartPoint(1062f, 570f))
            add(LineChartPoint(1236f, 500f))
            add(LineChartPoint(1440f, 450f))
        }
    }

    private fun getDefaultOfficeWorkCctPoint(): MutableList<LineChartPoint> {
        return mutableListOf<LineChartPoint>().apply {
            add(LineChartPoint(0f, 3000f))
            add(LineChartPoint(360f, 3000f))
            add(LineChartPoint(480f, 5500f))
            add(LineChartPoint(1200f, 5500f))
            add(LineChartPoint(1320f, 3000f))
            add(LineChartPoint(1440f, 3000f))
        }
    }

    /**
     * Square-shaped default: 0 until 480, up to 80 between 540 and 1080, back to 0 from 1140.
     * getDefaultLuxPoint and getDefaultCctPoint have the same shape at other levels.
     */
    private fun getDefaultLightPoint(): MutableList<LineChartPoint> {
        return mutableListOf<LineChartPoint>().apply {
            add(LineChartPoint(0f, 0f))
            add(LineChartPoint(480f, 0f))
            add(LineChartPoint(540f, 80f))
            add(LineChartPoint(1080f, 80f))
            add(LineChartPoint(1140f, 0f))
            add(LineChartPoint(1440f, 0f))
        }
    }

    private fun getDefaultSunLightPoint(): MutableList<LineChartPoint> {
        return mutableListOf<LineChartPoint>().apply {
            add(LineChartPoint(0f, 85f))
            add(LineChartPoint(20f, 70f))
            add(LineChartPoint(35f, 55f))
            add(LineChartPoint(50f, 40f))
            add(LineChartPoint(65f, 55f))
            add(LineChartPoint(80f, 70f))
            add(LineChartPoint(100f, 85f))
        }
    }

    private fun getDefaultLuxPoint(): MutableList<LineChartPoint> {
        return mutableListOf<LineChartPoint>().apply {
            add(LineChartPoint(0f, 0f))
            add(LineChartPoint(480f, 0f))
            add(LineChartPoint(540f, 500f))
            add(LineChartPoint(1080f, 500f))
            add(LineChartPoint(1140f, 0f))
            add(LineChartPoint(1440f, 0f))
        }
    }

    private fun getDefaultSunLuxPoint(): MutableList<LineChartPoint> {
        return mutableListOf<LineChartPoint>().apply {
            add(LineChartPoint(0f, 50f))
            add(LineChartPoint(20f, 400f))
            add(LineChartPoint(35f, 600f))
            add(LineChartPoint(50f, 700f))
            add(LineChartPoint(65f, 600f))
            add(LineChartPoint(80f, 400f))
            add(LineChartPoint(100f, 50f))
        }
    }

    private fun getDefaultCctPoint(): MutableList<LineChartPoint> {
        return mutableListOf<LineChartPoint>().apply {
            add(LineChartPoint(0f, 4500f))
            add(LineChartPoint(480f, 4500f))
            add(LineChartPoint(540f, 7000f))
            add(LineChartPoint(1080f, 7000f))
            add(LineChartPoint(1140f, 4500f))
            add(LineChartPoint(1440f, 4500f))
        }
    }

    private fun getDefaultSunCctPoint(): MutableList<LineChartPoint> {
        return mutableListOf<LineChartPoint>().apply {
            add(LineChartPoint(0f, 3000f))
            add(LineChartPoint(20f, 5300f))
            add(LineChartPoint(35f, 6500f))
            add(LineChartPoint(50f, 6500f))
            add(LineChartPoint(65f, 6500f))
            add(LineChartPoint(80f, 5300f))
            add(LineChartPoint(100f, 3000f))
        }
    }

    /**
     * The times and values lists are parallel and must stay the same length, because
     * sVThythmToSigThythm pairs them by index. Here both lists hold 7 entries and stop at 1236.
     */
    @JvmStatic
    fun getOfficeLuxSVThythm(): SVSimpleJsonBean.SVThythm {
        return SVSimpleJsonBean.SVThythm(
            MyApplication.getInstance().getString(R.string.HY_DefaultLightOfficeProfile),
            DbDataUtil.SV_CURVE_1,
            DbDataUtil.SV_T1_SceneID,
            1,
            0,
            1,
            arrayListOf<Int>(0, 360, 540, 726, 900, 1062, 1236),
            arrayListOf<Int>(450, 450, 570, 660, 640, 570, 500)
        )
    }

    /**
     * Uses SV_CURVE_2 with 3 in the fifth field, while the lux version uses SV_CURVE_1 with 1.
     * Both lists hold 5 entries.
     */
    @JvmStatic
    fun getOfficeCctSVThythm(): SVSimpleJsonBean.SVThythm {
        return SVSimpleJsonBean.SVThythm(
            MyApplication.getInstance().getString(R.string.HY_DefaultLightOfficeProfile),
            DbDataUtil.SV_CURVE_2,
            DbDataUtil.SV_T1_SceneID,
            1,
            0,
            3,
            arrayListOf(0,360,480,1200,1320),
            arrayListOf(3000,3000,5500,5500,3000)
        )
    }

    /**
     * A null input gives null. Otherwise each time is paired with the value at the same index, and
     * the bean's remaining fields are copied into a SigThythm.
     */
    fun sVThythmToSigThythm(sVThythm: SVSimpleJsonBean.SVThythm?): SigThythm? {
        if (sVThythm == null) return null
        val list = ArrayList<ThythmPoint>()
        try {
            // If valuesArray is shorter than timesArray, the index lookup throws. The catch below
            // then leaves the list with only the pairs built before that point. Extra values
            // beyond the times are ignored.
            sVThythm.timesArray.forEachIndexed { index, i ->
                list.add(ThythmPoint(i, sVThythm.valuesArray[index]))
            }
        } catch (e: Exception) {
            // The error is only printed, and a SigThythm is still returned, possibly with fewer
            // points or none.
            e.printStackTrace()
        }
        // Uses the current network's nid, or -1 when there is no current network.
        return SigThythm(
            AppGlobalData.getCurrentSigNetwork()?.nid ?: -1,
            sVThythm.name,
            sVThythm.sceneId,
            sVThythm.rhythmId,
            sVThythm.transitionEffect,
            sVThythm.pointType,
            sVThythm.type,
            list
        )
    }

    /**
     * Builds a SigThythm from a JSON point table. When the table is empty, it uses a default point
     * list chosen by sceneType and isCctType. Example: sceneType 8 with isCctType true gives
     * pointType 1 and type 3, and with no JSON this picks getDefaultSunCctPoint.
     */
    @JvmStatic
    fun configFilePointToSigThythm(pointJsonStr: String?, sceneId: Int, rhythmId: Int, sceneType: Int, isCctType: Boolean): SigThythm {
        // pointType：场景类型为8或9时为1，其余为0
        val pointType = if (sceneType == 8 || sceneType == 9) 1 else 0
        // type：色温为3，非恒定节律为2，其余为1
        val type =  if (!isCctType) {
            // For a non-CCT scene, type is 2 only when SigScene.isNoConstantRhythm returns true
            // for sceneType. That also selects the light defaults instead of the lux defaults
            // below.
            if (SigScene.isNoConstantRhythm(sceneType)) 2 else 1
        } else {
            3
        }
        // TextUtils.isEmpty treats both null and "" as empty, so either one selects the default
        // table.
        var configFilePoints = if (TextUtils.isEmpty(pointJsonStr)) {
            // pointJsonStr为空时使用默认点表
            val defaultPoints = if (isCctType) {
                if (pointType == 1) {
                    getDefaultSunCctPoint()
                } else {
                    getDefaultCctPoint()
                }
            } else {
                if (type == 2) {
                    if (pointType == 1) {
                        getDefaultSunLightPoint()
                    } else {
                        getDefaultLightPoint()
                    }
                } else {
                    if (pointType == 1) {
                        getDefaultSunLuxPoint()
                    } else {
                        getDefaultLuxPoint()
                    }
                }
            }
            // The defaults are kept as chart points, so they are converted to ThythmPoint here
            // before being stored.
            DbDataUtil.LineChartPointListToThythmPointList(defaultPoints)
        } else {
            // 解析点表
            val mutableListType = object : TypeToken<MutableList<ThythmPoint>>(){}.type
            // Any exception while parsing or casting gives an empty point list instead of failing.
            // The resulting SigThythm then has no points.
            try {
                GsonUtils.fromJson(pointJsonStr, mutableListType) as MutableList<ThythmPoint>
            } catch (e: Exception) {
                e.printStackTrace()
                mutableListOf()
            }
        }
        // The name is always "default" and the fifth argument is always 1. The nid falls back to
        // -1 when there is no current network, the same as in sVThythmToSigThythm.
        return  SigThythm(AppGlobalData.getCurrentSigNetwork()?.nid ?: -1, "default", sceneId, rhythmId, 1, pointType, type, configFilePoints)
    }
}
