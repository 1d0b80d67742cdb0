/*
 * Process-wide holder for the app's shared state: the current mesh network and user, read from the
 * mesh database on first use and then cached, plus preference keys, device-variant checks and
 * range constants. It also runs server sync. Queued upload rows are sent in batches, and a
 * 4-second timer can repeat that until the queue for the network is empty. Fetch methods pull NCS
 * levels and products, the device list, icons, OTA files and config files, and store the results
 * in preferences or the database. The product sync ends by loading the device list into
 * DeviceManager: it either re-fetches the list or builds it from stored or built-in JSON. Several
 * request builders assert that a user and a network are already cached, so those must be set or
 * loadable before the calls are made.
 */
package com.lanlelix.sig

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.reflect.TypeToken
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.bean.EditTime
import com.lanlelix.sig.bean.event.MainStartBleScanEvent
import com.lanlelix.sig.bean.http.BootloaderFile
import com.lanlelix.sig.bean.http.ConfigFileHttpBean
import com.lanlelix.sig.bean.http.GatewayStartBean
import com.lanlelix.sig.bean.http.HttpDeviceInfoBean
import com.lanlelix.sig.bean.http.NCSBean
import com.lanlelix.sig.bean.http.NCSBootloaderFile
import com.lanlelix.sig.bean.http.NCSOtaFile
import com.lanlelix.sig.bean.http.OtaFile
import com.lanlelix.sig.bean.http.OtaListBean
import com.lanlelix.sig.bean.http.ResponseCodeMsg
import com.lanlelix.sig.bean.http.SystemIconBean
import com.lanlelix.sig.bean.http.ncs.NCSLevelRespBean
import com.lanlelix.sig.bean.http.ncs.NCSProductInfoRespBean
import com.lanlelix.sig.bean.http.upload.PatchUpload
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.http.NCSHttpClient
import com.lanlelix.sig.protocol.DeviceJsonStrInfo
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.protocol.GatewayDeviceManager
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.lanlelix.sig.util.ble.BleGattManager
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.dao.transfer.SigNetworkDbTransfer
import no.nordicsemi.android.meshprovisioner.table.CentreScreenSettings
import no.nordicsemi.android.meshprovisioner.table.NCSProductNodeParams
import no.nordicsemi.android.meshprovisioner.table.SigNetwork
import no.nordicsemi.android.meshprovisioner.table.SigOceanLux
import no.nordicsemi.android.meshprovisioner.table.SigUser
import no.nordicsemi.android.meshprovisioner.table.bean.NCSProductElementParams

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * As a Kotlin object this has one instance, created on first access; members marked JvmStatic can
 * also be called from Java as static methods.
 */
object AppGlobalData {
    /**
     * Starts false in each process; only setSimpleVersion changes it, and getSimpleVersion reads
     * it from memory rather than from preferences.
     */
    @JvmStatic
    private var isSimpleVersion = false
    /**
     * When this is set, fetchNCSProducts compares its productTime with the stored device-list
     * timestamp; any difference triggers fetchProducts.
     */
    @JvmStatic
    var editTime: EditTime? = null
    /**
     * Compile-time constant, so any branch that tests it is fixed when the code is built.
     */
    const val isInnerTest = false

    @JvmStatic
    fun getSimpleVersion(): Boolean {
        return isSimpleVersion
    }

    /**
     * Null means "not loaded", not "no network": getCurrentSigNetwork repeats the database lookup
     * on each call while this stays null.
     */
    private var currentSigNetwork: SigNetwork? = null

    /**
     * Same load-on-demand cache as the network: getSigUser queries the user table whenever this is
     * null.
     */
    private var sigUser: SigUser? = null

    /**
     * Three states: null until isGatewayApp first runs, then the package-name result is kept for
     * the rest of the process.
     */
    private var gatewayApp: Boolean? = null

    /**
     * CCT bounds picked by getNetworkMinCct and getNetworkMaxCct: 2000 to 8000 normally, and 800
     * to 31000 once the network holds an NCS device.
     */
    @JvmStatic
    val DEFAULT_MAX_CCT = 8000
    @JvmStatic
    val DEFAULT_MIN_CCT = 2000
    @JvmStatic
    val NCS_MAX_CCT = 31000
    @JvmStatic
    val NCS_MIN_CCT = 800

    /**
     * Shared TTL value kept as a compile-time constant so Java and Kotlin callers inline the same
     * number.
     */
    const val DEFAULT_TTL = 25

    /**
     * Provisioner addresses count down from here: getProvisionerAddress subtracts the user index,
     * so user index 3 gives 0x7FFC (32764).
     */
    const val PHONE_ADDRESS = 0x7FFF

    const val SEND_RETRY_MAX_NUMBER = 2

    const val MIN_PUBLISHER = 0xc001

    /**
     * Mutable at runtime and exposed as a plain Java field, so any caller can change which room id
     * new devices use.
     */
    @JvmField
    var ADD_DEVICE_ROOM_ID = 1

    //太阳光的光强
    @JvmField
    var THRESHOLD_LUX_1 = 1000

    //人体传感器最大识别人体光强值
    @JvmField
    var THRESHOLD_LUX_2 = 1000

    /**
     * Preference keys used with SPUtils; changing a key string makes existing installs lose the
     * value stored under the old key.
     */
    const val SP_CURRENT_NEWWORK_KEY = "currentNetworkId"
    const val SP_SERVER_DATETIME = "sp_server_datetime"
    const val SP_LATITUDE_KEY = "latitude"
    const val SP_LONGITUDE_KEY = "longitude"
    const val SP_LONGITUDE_COUNTRY = "country"
    val SP_LOGIN_ACCOUNT = "login_account"
    val SP_SERVER_URL = "sp_server_url" //选择的服务地址
    val SP_SERVER_HISTORY_URLS = "sp_server_urls" //服务器地址列表
    val SP_GATEWAY_TIME_ZONE = "sp_gateway_time_zone"
    val SP_GATEWAY_TIME_ZONE_STR = "sp_gateway_time_zone_str"
    val SP_DEVICE_INFO_TIMESTAMP = "sp_device_info_list_timestamp" //获取设备列表的时间戳
    val SP_DEVICE_INFO_LIST_STR =
        "sp_device_info_list_str" //设备列表json串 为空时使用内置的 DeviceJsonStrInfo
    val SP_NCS_PRODUCT_INFO_TIMESTAMP = "sp_ncs_product_info_list_timestamp"
    val SP_NCS_LEVEL_TIMESTAMP = "sp_ncs_level_list_timestamp"

    val SP_SAM_TIP = "sp_sam_tip"
    val SP_USE_IOS_TIP = "sp_use_ios_tip"

    const val SP_GATEWAY_RESTART_TIME = "sp_gateway_restart_time" //记录网关重启时间
    const val SP_GATEWAY_RESTART_NUM = "sp_gateway_restart_num" //记录网关重启次数

    val SP_ROOM_IMAGE_TYPE = "roomImageType" // 区域图片

    val SP_ALL_GROUP_OPEN = "all_group_open" //全屋开关
    val SP_ALL_GROUP_LIGHT = "all_group_light" //全屋亮度
    val SP_ALL_GROUP_CCT = "all_group_cct" //全屋色温
    val SP_SIMPLE_VERSION_NUM = "simple_version_num"    //1：简化版；2：全功能版
    val SP_IS_SHOW_FINGER = "is_show_finger"    //app端是否显示指纹  true 显示

    val SP_FINGER_LEFT_MARGIN = "finger_left_margin"    //指纹距离左边距离
    val SP_FINGER_TOP_MARGIN = "finger_top_margin"    //指纹距离顶部距离

    val SP_IS_DEFAULT_USE_GATEWAY = "is_default_use_gateway"    //是否默认使用网关检测

    const val SP_PREINSTALL_MOTION = "preinstall_motion" //当前区域是否有分配预装运动
    const val SP_PREINSTALL_PUSH = "preinstall_push" //当前区域是否有分配预装开关

    const val SP_GATEWAY_MAC = "gateway_mac" //网关mac地址 或者 手机唯一标示 android id
    const val SP_BLE_MTU = "ble_mtu" //当前连接手机蓝牙MTU

    const val SP_CENTRE_SCREEN_SAVER = "centre_screen_saver" //中控是否开启了屏保
    const val SP_CENTRE_SCREEN_SAVER_TIME = "centre_screen_saver_time" //中控屏保时间

    val SP_CENTRE_SCREEN_GATEWAY_FUN_INT = "sp_centre_scene_gateway_fun_int" //中控网关权限 1 网关 0 没有网关

    /**
     * The timestamp and the two icon lists are written by fetchIcons; each list is stored as a
     * Gson JSON array.
     */
    val SP_SYSTEM_ICON_TIMESTAMP = "sp_system_icon_timestamp"
    val SP_SYSTEM_ICON_ZONE = "sp_system_icon_zone"
    val SP_SYSTEM_ICON_SCENE = "sp_system_icon_scene"

    val SP_SYSTEM_CONFIG_FILE_TIMESTAMP = "sp_system_config_file_timestamp"

    /**
     * 虚拟设备时间戳
     */
    val SP_VIRTUAL_DEVICE_TIMESTAMP = "sp_virtual_device_timestamp"

    /**
     * 蓝牙网络时间戳
     */
    val SP_NETWORK_TIMESTAMP = "sp_network_timestamp"

    /**
     * The four file-list keys are written by fetchOtaFiles and read back by getStoreOtaFile; the
     * key strings must match exactly in both places.
     */
    val SP_OTA_HAS_TIP = "sp_ota_has_tip"
    val SP_OTA_FILE_IS_TEST = "sp_ota_file_is_test"
    val SP_OTA_FILE_TIMESTAMP = "sp_ota_file_timestamp"
    val SP_OTA_FILE_JSON = "sp_ota_file_json"
    val SP_BOOTLOADER_FILE_JSON = "sp_bootlater_file_json"
    val SP_NCS_OTA_FILE_JSON = "sp_ncs_ota_file_json"
    val SP_NCS_BOOTLOADER_FILE_JSON = "sp_ncs_bootlater_file_json"

    val SP_NETWORK_SEARCH_HISTORY = "network_search_history"

    val SP_LOGIN_USERS_HISTORY = "sp_login_users_history"

    /**
     * Plain Int flag with no persistence; it resets to 1 on each process start.
     */
    var isShowNetworkHiddenItem = 1

    val SP_IS_SHOW_ALL_LIGHTNESS = "sp_is_show_all_lightness"

    val SP_CENTRE_SCREEN_PAGE_LIST = "sp_centre_screen_page_list"

    val SP_CENTRE_SCREEN_TOP_PROGRESS = "sp_centre_screen_top_progress"
    val SP_CENTRE_SCREEN_BOTTOM_PROGRESS = "sp_centre_screen_bottom_progress"

    @JvmStatic
    val SP_CENTRE_SCREEN_SAVE_APK_PATH = "sp_centre_screen_save_apk_path"
    val SP_CENTRE_SCREEN_SAVE_OTA_VERSION_CODE = "sp_centre_screen_save_ota_version_code"

    val SP_REQUEST_PRODUCT_HOUR = "sp_request_product_hour"

    /**
     * Fixed to true and not read from the system, so checks against it always take the granted
     * branch.
     */
    @JvmStatic
    val isLbsPermission = true

    /**
     * Screen type codes; isCentreScreenRK3566 accepts any of the three, and
     * getScreenTypeFromBundleId returns only the first.
     */
    val RK3566_GATEWAY_TYPE = 2
    val RK3566_GATEWAY_SOUTHGATE_TYPE = 3
    val RK3566_GATEWAY_DUCTH_TYPE = 4

    /**
     * The package name is compared against three gateway package names on the first call only;
     * later calls return the cached answer.
     */
    @JvmStatic
    fun isGatewayApp():Boolean{
        if (gatewayApp == null) {
            gatewayApp = AppUtils.getAppPackageName() == "com.lanlelix.gateway" ||
                    AppUtils.getAppPackageName() == "com.southgateCentreScreen.gateway" ||
                    AppUtils.getAppPackageName() == "com.ducthCentreScreen.gateway"
        }
        // The assertion holds because the branch above assigns a non-null Boolean whenever the
        // cache was empty.
        return gatewayApp!!
    }

    @JvmStatic
    fun getScreenTypeFromBundleId():Int{
       // Returns RK3566_GATEWAY_TYPE (2) for every build, whatever the package.
       return RK3566_GATEWAY_TYPE
    }

    @JvmStatic
    fun isLanleLixApp(): Boolean {
        // Not cached: the package name is read and compared on every call.
        return AppUtils.getAppPackageName() == DeviceManager.KOOL_MESH_PACKAGE_NAME
    }

    /**
     * True only for a gateway-package build running on a model that is not in the centre-screen
     * list, for example a gateway build on an unlisted tablet model.
     */
    @JvmStatic
    fun isFirstGatewayApp(): Boolean {
        if (!isGatewayApp()) {
            return false
        }
        return !isCentreScreenApp()
    }

    /**
     * Both checks must pass: a gateway package plus an exact, case-sensitive match of the device
     * model against six model strings.
     */
    @JvmStatic
    fun isCentreScreenApp(): Boolean {
        if (!isGatewayApp()) {
            return false
        }
        return DeviceUtils.getModel() == MODE_ID_QUAD_COREA133c3 ||
                DeviceUtils.getModel() == MODE_ID_QUAD_A133_P1008 ||
                DeviceUtils.getModel() == MODE_ID_QUAD_SM_T510 ||
                DeviceUtils.getModel() == MODE_ID_QUAD_SM_X200 ||
                DeviceUtils.getModel() == "PX30_Android11" ||
                DeviceUtils.getModel() == MODE_ID_RK3566_R
    }

    /**
     * Narrower form of isCentreScreenApp that matches only the rk3566_r model.
     */
    @JvmStatic
    fun isRk3566r(): Boolean {
        if (!isGatewayApp()) {
            return false
        }
        return DeviceUtils.getModel() == MODE_ID_RK3566_R
    }

    // 是否可以 接收命令
    var isGatewayCanReceiveCmd = true
    var isGatewayCanEmergency = true // 应急测试是否在进行

    /**
     * Model strings compared with DeviceUtils.getModel(); any difference in case or spelling makes
     * a device count as not being a centre screen.
     */
    val MODE_ID_QUAD_COREA133c3 = "QUAD-COREA133c3"
    val MODE_ID_QUAD_A133_P1008 = "A133_P1008"
    val MODE_ID_QUAD_SM_T510 = "SM-T510"
    val MODE_ID_QUAD_SM_X200 = "SM-X200"

    val MODE_ID_RK3566_R = "rk3566_r"

    /**
     * An empty string means not resolved yet; getDeviceMacOrAndroidId fills it from preferences or
     * the hardware and then keeps it for the process.
     */
    private var spMacOrAndroidId: String = ""

    // 输入框最大长度
    @JvmStatic
    var INPUT_MAX_LENGTH = 49

    /**
     * 自动查询分组灯光状态的间隔 默认 15
     */
    @JvmStatic
    var AUTO_UPDATE_LIGHT_STATUS = 15

    /**
     * Created without an initial value, so observers read null until something posts a state.
     */
    var bluetoothState = MutableLiveData<Boolean>()

    /**
     * Picks false only for one specific package name and true for every other build.
     */
    fun isUseSimpleVersion(): Boolean {
        return when (AppUtils.getAppPackageName()) {
            "com.purelighting.sig" -> false
            else -> true
        }
    }

    /**
     * Same package test as isUseSimpleVersion, applied to OTA availability.
     */
    fun isUseOta(): Boolean {
        return when (AppUtils.getAppPackageName()) {
            "com.purelighting.sig" -> false
            else -> true
        }
    }

    /**
     * Hard-coded false; no build or device input changes it.
     */
    fun hasZhApk(): Boolean {
        return false
    }

    /**
     * Time in milliseconds of the last updateMeshStatus request; 0 means none sent yet, which
     * skips the one-second debounce.
     */
    var updateMeshStatusTimestamp: Long = 0
    /**
     * A non-null value alone makes isPhoneHasGatewayFun return true, before centreScreenSettings
     * is checked.
     */
    var simulationGatewayStartBean: GatewayStartBean? = null
    /**
     * When this is null, isPhoneHasGatewayFun returns false unless a simulation bean is present.
     */
    var centreScreenSettings: CentreScreenSettings? = null
    /**
     * Lets a non-gateway build send updateMeshStatus; without it, only gateway packages send.
     */
    @JvmStatic
    var isSimulationGatewaySuccess = false
    /**
     * Set just before the batch request and cleared on success, on failure and in doFinally; while
     * it is set, uploadHttpFromDb returns at once with false.
     */
    var isUpoladIng = false         //标识是否有数据正在执行上传 有数据在上传不允许上传

    /**
     * Passing null empties the cache, so the next getSigUser call reads the user from the database
     * again.
     */
    @JvmStatic
    fun setSigUser(sigUser: SigUser?) {
        this.sigUser = sigUser
    }

    /**
     * The first call after the cache empties runs a database query on the calling thread.
     */
    @JvmStatic
    fun getSigUser(): SigUser? {
        if (sigUser == null) {
            sigUser = MeshNetworkDb.getDatabase().sigUserDao().select()
        }
        return sigUser
    }

    @JvmStatic
    fun getIdentifyCount(): Int {
        val sigUser = getSigUser()
        // Any count of 0 or less, or a missing user, gives 10; a user with identifyCount 3 gives
        // 3.
        return if (null != sigUser && sigUser.identifyCount > 0) sigUser.identifyCount else 10 //如果是0的话给默认10
    }

    /**
     * Persists the choice so getCurrentSigNetwork can reload it after a restart; null removes the
     * key, which makes the next reload look up nid -1.
     */
    @JvmStatic
    fun setCurrentSigNetwork(network: SigNetwork?) {
        if (network == null) {
            SPUtils.getInstance().remove(SP_CURRENT_NEWWORK_KEY)
        } else {
            SPUtils.getInstance().put(SP_CURRENT_NEWWORK_KEY, network.nid)
        }
        // The send sequence number is reset on every call, including a repeat call with the same
        // network.
        SigNetworkDbTransfer.sendSeqNum = 0
        currentSigNetwork = network
    }

    /**
     * The stored id, or -1 when no key exists, is resolved through the network transfer; while
     * that finds nothing, the result stays null and the lookup runs again next time.
     */
    @JvmStatic
    fun getCurrentSigNetwork(): SigNetwork? {
        if (currentSigNetwork == null) {
            currentSigNetwork = MeshNetworkDb.getSigNetworkDbTransfer()
                .selectByNid(SPUtils.getInstance().getInt(SP_CURRENT_NEWWORK_KEY, -1))
        }
        return currentSigNetwork
    }

    /**
     * Differs from getCurrentSigNetwork()?.nid in one case: a stored id with no matching database
     * row is still returned, and -1 is returned only when no id was stored.
     */
    @JvmStatic
    fun getCurrentNidOrSp():Int{
        return if(getCurrentSigNetwork() == null){
            SPUtils.getInstance().getInt(SP_CURRENT_NEWWORK_KEY,-1)
        }else{
            getCurrentSigNetwork()!!.nid
        }
    }

    /**
     * Product of the factors is 43,200; that is 12 hours if counted in seconds, as
     * IOT_INFO_REFRESH_TIME's one-minute value is.
     */
    @JvmStatic
    val TERABEE_PEOPLE_VALID_TIME = 12 * 60 * 60L
    @JvmStatic
    val IOT_INFO_REFRESH_TIME = 1 * 60L //1分钟


    /**
     * Holds the single subscription of the upload timer; clearing it stops the timer and leaves
     * the container usable for the next start.
     */
    @JvmStatic
    val mUpladHttpFromDbDisposable = CompositeDisposable()

    /**
     * 停止 内存缓存定时上传
     */
    @JvmStatic
    fun stopUploadHttpFromDb4Timer() {
        // The size check makes this a no-op when no timer is running; clear() disposes the held
        // subscription without disposing the container itself.
        if (mUpladHttpFromDbDisposable.size() > 0) {
            mUpladHttpFromDbDisposable.clear()
        }
    }

    /**
     * 开始 内存缓存定时上传 每4秒一次
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun startUploadHttpFromDb4Timer() {
        // Stopping first keeps at most one timer in the container, so calling start twice does not
        // double the uploads.
        stopUploadHttpFromDb4Timer()
        // Zero initial delay makes the first upload attempt run immediately, then every 4 seconds;
        // interval emits on RxJava's computation scheduler by default, so each tick runs there.
        Observable.interval(0L, 4L, TimeUnit.SECONDS)
            .doOnSubscribe { mUpladHttpFromDbDisposable.add(it) }
            .subscribeOn(Schedulers.io())
            .subscribe({
                LogUtil.i("startUploadHttpFromDb4Timer uploadHttpFromDb","自动执行时间:"+TimeUtils.getNowString())
                // With no current network the tick is skipped, but the timer keeps running and
                // retries 4 seconds later.
                if (getCurrentSigNetwork() == null) {
                    return@subscribe
                }
                // The callback runs whatever the success flag says and stops the timer only once
                // no rows remain for that nid. For example, 3 queued rows uploaded and deleted
                // leave a count of 0 and the timer stops; a failed upload keeps the rows, so the
                // next tick retries.
                uploadHttpFromDb({
                    if (MeshNetworkDb.getDatabase().httpUploadDao()
                            .selectCountByNid(getCurrentSigNetwork()!!.nid) <= 0
                    ) {
                        stopUploadHttpFromDb4Timer()
                    }
                },getCurrentSigNetwork()!!.nid )
            }, {
                // Any error in a tick ends the timer; it does not restart by itself and needs
                // another startUploadHttpFromDb4Timer call.
                LogUtil.i("uploadHttpFromDb", "err", it.message ?: "")
                stopUploadHttpFromDb4Timer()
            })
    }

    /**
     * 批量上传接口
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun uploadHttpFromDb(l: ((success: Boolean) -> Unit)?) {
       // Targets the current network and passes hasSigOceanLux as false, so OceanLux rows are left
       // out of the batch.
       uploadHttpFromDb(l,-1,false)
    }

    /**
     * 批量上传接口
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun uploadHttpFromDb(l: ((success: Boolean) -> Unit)?, nid: Int = -1,hasSigOceanLux:Boolean? = false) {
        // Re-entrancy guard: a second call while a batch is in flight reports false and sends
        // nothing, and its rows wait for a later call.
        if (isUpoladIng) {
            LogUtil.d("有数据正在上传 取消这次上传")
            l?.invoke(false)
            return
        }
        // Without a token, every queued row for every network is deleted, not only this network's,
        // and the callback gets false.
        if (getSigUser()?.token.isNullOrEmpty()) {
            LogUtil.e("批量上传接口 用户token null 删除所有缓存的数据")
            MeshNetworkDb.getDatabase().httpUploadDao().deleteAll()
            l?.invoke(false)
            return
        }
        // Shadows the parameter so the -1 sentinel can be replaced by the resolved network id
        // below.
        var nid = nid
        // -1 means "current network": the id comes from getCurrentNidOrSp, and the database must
        // still hold that network or the call fails with false.
        if (nid == -1) {
            val sigNetwork = MeshNetworkDb.getSigNetworkDbTransfer().selectByNid(getCurrentNidOrSp())
            if (sigNetwork == null) {
                LogUtil.e("上传记录接口：网络ID为null")
                l?.invoke(false)
                return
            }
            nid = sigNetwork.nid
        }

        // An empty queue counts as success, so the timer's callback can see a zero count and stop.
        val uploadList = MeshNetworkDb.getDatabase().httpUploadDao().selectAllByNid(nid)
        if (uploadList == null || uploadList.size == 0) {
            l?.invoke(true)
            return
        }
        // An explicit iterator allows rows to be removed from the list while it is being walked.
        val iterator = uploadList.iterator()

        while (iterator.hasNext()) {
            val upload = iterator.next()
            //时区设置记录 如果时区值为0 那么重新获取时区数据
            if(upload.objectType == 17){
                // Reads the timeZone property. A missing or JSON-null value gives null and the row
                // is left as it is. A number gives its int value. A string is parsed, or becomes 0
                // if it is not numeric. An object or array gives 0. For example, "8" gives 8 and
                // "abc" gives 0.
                var oldTimeZone = if(upload.operationData.get("timeZone") == null || upload.operationData.get("timeZone").isJsonNull ){
                    null
                }else{
                    try {
                        // 尝试安全地转换为 Int
                        val element = upload.operationData.get("timeZone")
                        if (element.isJsonNull) {
                            null
                        } else {
                            // 尝试多种方式转换
                            when {
                                element.isJsonPrimitive -> {
                                    val primitive = element.asJsonPrimitive
                                    when {
                                        primitive.isNumber -> primitive.asInt
                                        else -> primitive.asString.toIntOrNull() ?: 0
                                    }
                                }
                                else -> 0
                            }
                        }
                    } catch (e: Exception) {
                        // Any parse exception yields null, so the row is sent without changes
                        // instead of being given a new time zone.
                        LogUtil.e("解析timeZone时出错: ${e.message}")
                        null // 转换失败 不处理
                    }
                }

                // Only a result of exactly 0 is replaced, with the current time-zone hour; the
                // change is made to the in-memory row that goes into this batch.
                oldTimeZone?.let {
                    if(oldTimeZone == 0){
                        val timeZoneHour = TimeStringUtil.getTimeZoneHour()
                        LogUtil.i("找到bank里面的时区是0 重新获取下: $timeZoneHour")
                        upload.operationData.addProperty("timeZone",timeZoneHour)
                    }
                }

                // Rows of type 17 stay in the batch and skip the OceanLux check below.
                continue
            }

            //不需要上传 OceanLux 数据时 移除
            if(upload.objectType == HttpConfig.UPLOAD_EN_OCEAN_LUX){
                // Only an explicit false drops these rows; null keeps them. Dropped rows are
                // removed only from this list, so they are neither sent nor deleted and stay
                // queued in the database.
                if(hasSigOceanLux == false){
                    iterator.remove()
                    continue
                }
            }
        }

        // If filtering removed every row, the call reports success without making a request.
        if(uploadList.size == 0){
            l?.invoke(true)
            return
        }

        // One request carries the network id and all remaining rows; the same list object is what
        // gets deleted after success.
        val patchUpload = PatchUpload(nid, uploadList)
        isUpoladIng = true
        // doFinally clears the flag on every termination path, including errors that do not reach
        // failure; the success and failure handlers clear it too.
        HttpCall.service.httpUpload(HttpConfig.getBaseHttpUpload(patchUpload)).compose(NetTransformer.transformer()).doFinally {
            isUpoladIng = false
        }.subscribe(object : HttpObserver<ResponseCodeMsg>() {
            override fun success(result: ResponseCodeMsg) {
                isUpoladIng = false
                LogUtil.d("上传记录接口：${result.msg}")
                // Deletes exactly the rows that were sent; rows queued after the select above stay
                // in the database for the next run.
                MeshNetworkDb.getDatabase().httpUploadDao().deleteList(uploadList)
                l?.invoke(true)
            }

            override fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {
                isUpoladIng = false
                // Server code 1045 is handled like success: the sent rows are deleted and the
                // callback gets true. Any other code keeps the rows and reports false.
                if (code == 1045) { //清理掉库
                    MeshNetworkDb.getDatabase().httpUploadDao().deleteList(uploadList)
                    l?.invoke(true)
                } else {
                    l?.invoke(false)
                }
            }
        })
    }

    /**
     * Without a current network the base 0x7FFF is returned; with one, each user index moves the
     * address one lower.
     */
    @JvmStatic
    fun getProvisionerAddress(): Int {
        if (getCurrentSigNetwork() == null) {
            return PHONE_ADDRESS
        }
        return PHONE_ADDRESS - getCurrentSigNetwork()!!.getUserIndex()
    }

    /**
     * The connected device's address has its colons removed before an exact, case-sensitive
     * comparison, so "AA:BB:CC:DD:EE:FF" matches only "AABBCCDDEEFF". The result is false whenever
     * the BLE live data is not true.
     */
    fun isConnectMacAddress(mac: String): Boolean {
        if (BleGattManager.bleConnectedLiveData.value == true) {
            val meshConnectDevice =
                MyApplication.getInstance().nrfMeshRepository.meshConnectDevice
            val meshConnectDeviceMac = meshConnectDevice?.address?.replace(":", "")
            if (mac == meshConnectDeviceMac) {
                return true
            }
        }
        return false
    }

    /**
     * Memory is always updated. Preferences change only when needSaveSp is true: simple is stored
     * as 1 and full as 2. The fingerprint flag is stored as the same Boolean unless
     * isShowFingerSaveSp is false; null counts as true.
     */
    fun setSimpleVersion(isSimpleVersion: Boolean,needSaveSp:Boolean,isShowFingerSaveSp:Boolean? = true){
        this.isSimpleVersion = isSimpleVersion
        if(needSaveSp){
            SPUtils.getInstance().put(SP_SIMPLE_VERSION_NUM,if (isSimpleVersion) 1 else 2)
        }
        if(needSaveSp && (isShowFingerSaveSp?:true)){
            SPUtils.getInstance().put(SP_IS_SHOW_FINGER,isSimpleVersion)
        }
    }

    /**
     * 是否有网关功能
     */
    @JvmStatic
    fun isPhoneHasGatewayFun(): Boolean {
        // Checks run in a fixed order: a simulation bean wins, missing settings lose, and only
        // centre-screen builds check gatewayFunction. For example, a non-centre-screen build with
        // settings present gets true even when gatewayFunction is 0.
        if(simulationGatewayStartBean != null){
            return true
        }

        if(centreScreenSettings == null){
            return false
        }

        if(isCentreScreenApp()){
            if(centreScreenSettings!!.gatewayFunction == 0){
                LogUtil.i("没有网关功能")
                return false
            }
        }

        return true
    }

    /**
     * Null or any code other than 2, 3 or 4 gives false.
     */
    fun isCentreScreenRK3566(screenType: Int?): Boolean {
        return screenType == RK3566_GATEWAY_TYPE ||
                screenType == RK3566_GATEWAY_SOUTHGATE_TYPE ||
                screenType == RK3566_GATEWAY_DUCTH_TYPE
    }

    /**
     * guid -1 means "use the cached user's uid", and any other value is sent as given; guid must
     * not be null because the map below asserts uid. The default mac is the cached device id, and
     * it is sent as both mac and name.
     */
    fun updateMeshStatus(mac:String = AppGlobalData.getDeviceMacOrAndroidId(),guid:Int? = -1) {
        //只有网关 或者 模拟网关成功时 才需要执行
        var uid = guid
        // User and network must both resolve, since the request reads the nid and may read the uid
        // from them.
        if (getSigUser() == null || getCurrentSigNetwork() == null) {
            LogUtil.i("更新mesh状态时候 AppGlobalData.getSigUser() == null || AppGlobalData.getCurrentSigNetwork() == null")
            return
        }
        if(!isGatewayApp() && !isSimulationGatewaySuccess){
            return
        }
        // Debounce: a call within 1000 ms of the last one is dropped. For example, a send at
        // t=5000 blocks t=5800, while t=6001 goes through.
        if (updateMeshStatusTimestamp != 0L && System.currentTimeMillis() - updateMeshStatusTimestamp <= 1000) {
            LogUtil.i("updateMeshStatus 重复提交")
            return
        }
        // The timestamp is set before the request, so even a request that fails still blocks calls
        // for the next second.
        updateMeshStatusTimestamp = System.currentTimeMillis()
        if (guid != null && guid == -1) {
            uid = getSigUser()!!.uid
        }
        HttpCall.service.updateMeshStatus(
            HttpConfig.getBaseParamSign(
                mutableMapOf(
                    "uid" to uid!!,
                    "nid" to getCurrentSigNetwork()!!.nid,
                    "mac" to mac,
                    "name" to mac,
                    "meshStatus" to if (BleGattManager.isConnectedDevice()) GatewayDeviceManager.GatewayMeshState.MESH_CONNECTED else GatewayDeviceManager.GatewayMeshState.MESH_DISCONNECTED
                )
            )
        ).compose(NetTransformer.transformer()).subscribe(object : HttpObserver<Any>() {
            override fun success(result: Any) {
            }
        })
    }

    /**
     * 获取模拟网关的mac
     */
    fun getSimulationMac(): String {
        // Without a user, a fixed placeholder is returned; otherwise the user's email is appended
        // to the prefix.
        if (getSigUser() == null) {
            return "android_unknow"
        }
        return "android_" + getSigUser()!!.email
    }

    /**
     * 获取NCS等级列表
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun fetchNCSLevels() {
        // An empty or missing data list changes nothing, so the old levels and timestamp remain;
        // otherwise the table is fully replaced and the response editTime becomes the stored
        // timestamp.
        HttpCall.service.getNCSLevelList(HttpConfig.getBaseParamSign(hashMapOf())).compose(NetTransformer.transformer())
            .subscribe(object : HttpObserver<NCSLevelRespBean>() {
                override fun success(result: NCSLevelRespBean) {
                    if (!ObjectUtils.isEmpty(result.data)) {
                        MeshNetworkDb.getNcsLevelDbTransfer().deleteAll()
                        MeshNetworkDb.getNcsLevelDbTransfer().insertList(result.data).subscribe()
                        SPUtils.getInstance().put(SP_NCS_LEVEL_TIMESTAMP,result.editTime)
                    }
                }
            })
    }

    /**
     * 获取NCS配置设备的信息
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun fetchNCSProducts() {
        // Incremental sync: the stored updateTime is sent only when the local product table
        // already has rows. An empty table asks for the full list even if a timestamp is stored.
        NCSHttpClient.apiService.getNCSMngProductList(HttpConfig.getBaseParamSign( if(MeshNetworkDb.getNcsProductNodeParamsDbTransfer().selectCount() > 0) hashMapOf<String, Any>(
            "updateTime"  to  SPUtils.getInstance().getInt(SP_NCS_PRODUCT_INFO_TIMESTAMP, 0)
        ) else hashMapOf<String, Any>())).compose(NetTransformer.transformer()).subscribe(object : HttpObserver<NCSProductInfoRespBean>() {
            override fun success(result: NCSProductInfoRespBean) {
                // Tracks the largest updateTime seen. Items skipped later for their config type
                // still raise it, but the value is saved only if at least one product was kept.
                var newUpdateTime = SPUtils.getInstance().getInt(SP_NCS_PRODUCT_INFO_TIMESTAMP, 0)
                if (null != result.data && result.data.size > 0) {
                    val list: MutableList<NCSProductNodeParams?> = ArrayList()
                    for (bean in result.data) {
                        if (bean.updateTime > newUpdateTime) {
                            newUpdateTime = bean.updateTime
                        }
                        val nodeParams = NCSProductNodeParams()
                        val en: Int = bean.en
                        val configType: Int = bean.configType
                        val elementParams = NCSProductElementParams()
                        // The main element's type comes from configType. BLE or DALI emergency
                        // types map directly. Normal and RJ11 start as NormalMain and are then
                        // overridden by en. Every other config type is not stored.
                        if (configType == DeviceManager.HYNCSConfigType_BleEmergency) {
                            elementParams.setElementType(DeviceManager.HYElementType_Emergency)
                        } else if (configType == DeviceManager.HYNCSConfigType_DaliEmergency) {
                            elementParams.setElementType(DeviceManager.HYElementType_DaliEmergency)
                        } else {
                            if (configType != DeviceManager.HYNCSConfigType_Normal && configType != DeviceManager.HYNCSConfigType_RJ11) {
                                //NCS 非普通非紧急的设备 不录入
                                continue
                            }
                            elementParams.setElementType(DeviceManager.HYElementType_NormalMain)
                            if (en == DeviceManager.HYNCSEmergencyType_Self) {
                                elementParams.setElementType(DeviceManager.HYElementType_Emergency)
                            } else if (en == DeviceManager.HYNCSEmergencyType_Out) {
                                elementParams.setElementType(DeviceManager.HYElementType_DaliEmergency)
                            }
                        }
                        nodeParams.setCompanyId(bean.organizeId)
                        nodeParams.setCompanyName(bean.organizeName)
                        nodeParams.setOem(bean.oem)
                        nodeParams.setHardwareVersion(bean.hardwareVersion)
                        nodeParams.setCurrentConfigVersion(bean.currentConfigVersion)
                        nodeParams.setDeviceType(bean.myId)
                        nodeParams.setDeviceName(bean.name)
                        nodeParams.setIsNCS(1) // 1 网络NCS类型
                        nodeParams.setIcon(bean.picture)
                        nodeParams.setLargeIcon(bean.picture)
                        nodeParams.setClockType(bean.enRtc) // 时钟使能
                        nodeParams.setDaliBusType(0)
                        nodeParams.setIdentifyType(bean.cfgLedIndicator.enLamp)
                        nodeParams.setIdentifyTypeNoAdd(bean.cfgLedIndicator.lampOutNetEn) //针对未入网的需要独立处理
                        nodeParams.setIdentifyTypeHasAdd(bean.cfgLedIndicator.lampOnNetEn) //针对已入网的需要独立处理
                        nodeParams.setLockStatus(-1) //默认无效
                        // Deleted products get group 0, whatever productGroupId the server sent.
                        nodeParams.setCfgGroupId(if (bean.isDeleted == 1) 0 else bean.productGroupId) //已删除的产品 虚拟分组为 0
                        nodeParams.setConfigId(bean.configId) //服务器返回配置id
                        nodeParams.setConfigType(bean.configType) //服务器返回配置类型
                        nodeParams.setConfigLevel(bean.level) //服务器返回配置权限等级
                        nodeParams.setIsDeleted(bean.isDeleted) //服务器返回是否逻辑删除
                        // hasVirPush gates the count: any value other than 1 gives 0 virtual
                        // pushes, whatever virPushCount says.
                        nodeParams.setVirPushCount(if (bean.hasVirPush == 1) bean.virPushCount else 0)
                        nodeParams.setProductMaxVersion(255) // 配置版本固定为255
                        val elementParamsList: MutableList<NCSProductElementParams?> = ArrayList<NCSProductElementParams?>()
                        elementParamsList.add(elementParams)
                        //有光敏电阻 并且pdType = 2时，就使用高级模式
                        val isHasPDSensor = bean.enLux == 1 && bean.cfgSensor.pdType == 2
                        // Counts the enabled outputs among the three light flags. Suffix numbering
                        // is added only when more than one is enabled: lights 0 and 2 enabled give
                        // a count of 2 and suffixes beginning "1 " and "3 ".
                        var mNumberOfColor = if(bean.enLight0 == 1) 1 else 0
                        mNumberOfColor += if(bean.enLight1 == 1) 1 else 0
                        mNumberOfColor += if(bean.enLight2 == 1) 1 else 0
                        // Each light needs both its enable flag and a matching entry in
                        // cfgOutputs; an enabled light with no entry is skipped but still counted
                        // above. Lights use unicast indexes 2, 4 and 6.
                        if (bean.enLight0 == 1 && bean.cfgOutputs.size > 0) {
                            val light = NCSProductElementParams.encodeLight(bean.cfgOutputs[0])
                            light.setElementType(DeviceManager.HYElementType_Light)
                            light.setElementUnicastIndex(2)
                            if(mNumberOfColor > 1){
                                light.setSuffixName("1 ${light.getSuffixName()}")
                            }else{
                                light.setSuffixName("")
                            }
                            // The sensor scene type is 3 when lux is enabled with the advanced PD
                            // sensor, 4 with lux but no such sensor, and 1 without lux; the same
                            // rule holds for all three lights.
                            if (bean.enLux == 1) {
                                if (isHasPDSensor) {
                                    light.setSensorSceneType(3)
                                } else {
                                    light.setSensorSceneType(4)
                                }
                            } else {
                                light.setSensorSceneType(1)
                            }
                            elementParamsList.add(light)
                        }
                        if (bean.enLight1 == 1 && bean.cfgOutputs.size > 1) {
                            val light = NCSProductElementParams.encodeLight(bean.cfgOutputs[1])
                            light.setElementType(DeviceManager.HYElementType_Light)
                            light.setElementUnicastIndex(4)
                            if(mNumberOfColor > 1){
                                light.setSuffixName("2 ${light.getSuffixName()}")
                            }else{
                                light.setSuffixName("")
                            }
                            if (bean.enLux == 1) {
                                if (isHasPDSensor) {
                                    light.setSensorSceneType(3)
                                } else {
                                    light.setSensorSceneType(4)
                                }
                            } else {
                                light.setSensorSceneType(1)
                            }
                            elementParamsList.add(light)
                        }
                        if (bean.enLight2 == 1 && bean.cfgOutputs.size > 2) {
                            val light = NCSProductElementParams.encodeLight(bean.cfgOutputs[2])
                            light.setElementType(DeviceManager.HYElementType_Light)
                            light.setElementUnicastIndex(6)
                            if(mNumberOfColor > 1){
                                light.setSuffixName("3 ${light.getSuffixName()}")
                            }else{
                                light.setSuffixName("")
                            }
                            if (bean.enLux == 1) {
                                if (isHasPDSensor) {
                                    light.setSensorSceneType(3)
                                } else {
                                    light.setSensorSceneType(4)
                                }
                            } else {
                                light.setSensorSceneType(1)
                            }
                            elementParamsList.add(light)
                        }
                        // Motion uses unicast index 8; only RJ11 configs mark the sensor head as
                        // changeable.
                        if (bean.enMotion == 1) {
                            val motion = NCSProductElementParams.encodeMotion(bean.cfgMotion)
                            motion.setElementUnicastIndex(8)
                            if (bean.configType == DeviceManager.HYNCSConfigType_RJ11) {
                                motion.setSensorHeadType(DeviceManager.HYSensorHeadType_CanChange)
                            }
                            elementParamsList.add(motion)
                        }
                        // The lux element always uses index 9. RJ11 sets both the head and lux
                        // type fields to the change constant; other configs keep NotChange and
                        // Normal, upgraded to Advance when the PD sensor is present.
                        if (bean.enLux == 1) {
                            val lux = NCSProductElementParams()
                            lux.setElementUnicastIndex(9)
                            lux.setElementType(DeviceManager.HYElementType_LuxSensor)
                            lux.setSensorHeadType(DeviceManager.HYSensorHeadType_NotChange)
                            lux.setLuxSensorType(DeviceManager.HYLuxSensorType_Normal)
                            if (bean.configType == DeviceManager.HYNCSConfigType_RJ11) {
                                lux.setSensorHeadType(DeviceManager.HYLuxSensorType_Change)
                                lux.setLuxSensorType(DeviceManager.HYLuxSensorType_Change)
                            } else {
                                if (isHasPDSensor) {
                                    lux.setLuxSensorType(DeviceManager.HYLuxSensorType_Advance)
                                }
                            }
                            elementParamsList.add(lux)
                        }
                        //是否有物理按键
                        if (bean.enPush == 1) {
                            //已添加的虚拟按键数量
                            var pushNumber = 0
                            //引脚有值表示有物理按键 否则按虚拟按键数量添加
                            if (!bean.cfgPush.ipin0Pin.equals(-1)) {
                                // Each of the four pins gives a physical push when its value is
                                // not -1; otherwise a virtual push fills that slot while fewer
                                // than virPushCount virtual pushes have been added. Slots use
                                // unicast indexes 10 to 13.
                                val push = NCSProductElementParams()
                                push.setElementType(DeviceManager.HYElementType_Push)
                                push.setPushIndex(0)
                                push.setElementUnicastIndex(10)
                                push.setIsVirtualPush(DeviceManager.HYPushVirtualType_None)
                                elementParamsList.add(push)
                            } else {
                                // pushNumber counts only virtual pushes. For example, pins 5, -1,
                                // -1, 7 with virPushCount 1 give physical 10, virtual 11, nothing
                                // at 12 and physical 13.
                                if ((nodeParams.getVirPushCount() ?: 0) > pushNumber) {
                                    val push = NCSProductElementParams()
                                    push.setElementType(DeviceManager.HYElementType_Push)
                                    push.setPushIndex(0)
                                    push.setElementUnicastIndex(10)
                                    push.setIsVirtualPush(DeviceManager.HYPushVirtualType_Has)
                                    elementParamsList.add(push)

                                    pushNumber++
                                }
                            }
                            //第二个按键
                            if (!bean.cfgPush.ipin1Pin.equals(-1)) {
                                val push = NCSProductElementParams()
                                push.setElementType(DeviceManager.HYElementType_Push)
                                push.setPushIndex(1)
                                push.setElementUnicastIndex(11)
                                push.setIsVirtualPush(DeviceManager.HYPushVirtualType_None)
                                elementParamsList.add(push)
                            } else {
                                // A null count fails the assertion on this slot, while the other
                                // slots treat null as 0.
                                if (nodeParams.getVirPushCount()!! > pushNumber) {
                                    val push = NCSProductElementParams()
                                    push.setElementType(DeviceManager.HYElementType_Push)
                                    push.setPushIndex(1)
                                    push.setElementUnicastIndex(11)
                                    push.setIsVirtualPush(DeviceManager.HYPushVirtualType_Has)
                                    elementParamsList.add(push)

                                    pushNumber++
                                }
                            }
                            //第三个按键
                            if (!bean.cfgPush.ipin2Pin.equals(-1)) {
                                val push = NCSProductElementParams()
                                push.setElementType(DeviceManager.HYElementType_Push)
                                push.setPushIndex(2)
                                push.setElementUnicastIndex(12)
                                push.setIsVirtualPush(DeviceManager.HYPushVirtualType_None)
                                elementParamsList.add(push)
                            } else {
                                if ((nodeParams.getVirPushCount() ?: 0) > pushNumber) {
                                    val push = NCSProductElementParams()
                                    push.setElementType(DeviceManager.HYElementType_Push)
                                    push.setPushIndex(2)
                                    push.setElementUnicastIndex(12)
                                    push.setIsVirtualPush(DeviceManager.HYPushVirtualType_Has)
                                    elementParamsList.add(push)

                                    pushNumber++
                                }
                            }

                            if (!bean.cfgPush.ipin3Pin.equals(-1)) {
                                val push = NCSProductElementParams()
                                push.setElementType(DeviceManager.HYElementType_Push)
                                push.setPushIndex(3)
                                push.setElementUnicastIndex(13)
                                push.setIsVirtualPush(DeviceManager.HYPushVirtualType_None)
                                elementParamsList.add(push)
                            } else {
                                // As the last slot, this does not need to advance pushNumber.
                                if ((nodeParams.getVirPushCount() ?: 0) > pushNumber) {
                                    val push = NCSProductElementParams()
                                    push.setElementType(DeviceManager.HYElementType_Push)
                                    push.setPushIndex(3)
                                    push.setElementUnicastIndex(13)
                                    push.setIsVirtualPush(DeviceManager.HYPushVirtualType_Has)
                                    elementParamsList.add(push)
                                }
                            }
                        } else {
                            //没有物理按键 按虚拟按键数量添加
                            var startIndex = 9
                            // With no physical push, virtual pushes take indexes 10 upward, capped
                            // at five. For example, virPushCount 3 gives indexes 10, 11 and 12.
                            for (index in 0..4) {
                                if ((nodeParams.getVirPushCount() ?: 0) > index) {
                                    val push = NCSProductElementParams()
                                    push.setElementType(DeviceManager.HYElementType_Push)
                                    push.setPushIndex(index)
                                    push.setElementUnicastIndex(++startIndex)
                                    push.setIsVirtualPush(DeviceManager.HYPushVirtualType_Has)
                                    elementParamsList.add(push)
                                }
                            }
                        }
                        // Deleting by company id and device type before inserting means a product
                        // sent again replaces its old row instead of being duplicated; both ids
                        // are asserted non-null.
                        nodeParams.setElements(elementParamsList)
                        //移除相同产品型号
                        MeshNetworkDb.getNcsProductNodeParamsDbTransfer().deleteByCompanyIdAndDeviceType(nodeParams.getCompanyId()!!,
                            nodeParams.getDeviceType()!!
                        )
                        // Rows are deleted one item at a time inside the loop, but all inserts run
                        // once, as a batch, after it.
                        list.add(nodeParams)
                    }
                    // The timestamp advances only when something is inserted; the insert is
                    // started without waiting for it to finish.
                    if (list.size > 0) {
                        SPUtils.getInstance().put(SP_NCS_PRODUCT_INFO_TIMESTAMP,newUpdateTime)
                        MeshNetworkDb.getNcsProductNodeParamsDbTransfer().insertList(list).subscribe()
                        LogUtils.i("NCS Product Infos 保存成功 " + list.size)
                    }
                }

                // Runs after any success, including an empty one. SPUtils reads a missing key as
                // -1. If the known productTime differs from the stored one, fetchProducts reloads
                // and itself initializes the device list, so this path returns.
                val deviceListUpdateTime: Int = SPUtils.getInstance().getInt(SP_DEVICE_INFO_TIMESTAMP)
                if (AppGlobalData.editTime != null && AppGlobalData.editTime!!.productTime != deviceListUpdateTime) {
                    AppGlobalData.fetchProducts()
                    return
                }

                // The cached JSON is used first, and the built-in string only when none is stored,
                // so the device list is always initialized on this path.
                var deviceJsonStr: String? = SPUtils.getInstance().getString(SP_DEVICE_INFO_LIST_STR)
                if (deviceJsonStr.isNullOrEmpty()) {
                    LogUtil.i("deviceJsonStr == null 使用默认的")
                    deviceJsonStr = DeviceJsonStrInfo.DEVICE_JSON_STR_INFO
                }
                DeviceManager.initDeviceList(deviceJsonStr)
            }

            // On a transport error the device list is re-fetched only when it is stale; otherwise
            // initDeviceList is not called here.
            override fun onError(e: Throwable) {
                super.onError(e)
                val deviceListUpdateTime: Int = SPUtils.getInstance().getInt(SP_DEVICE_INFO_TIMESTAMP)
                if (AppGlobalData.editTime != null && AppGlobalData.editTime!!.productTime != deviceListUpdateTime) {
                    AppGlobalData.fetchProducts()
                }
            }
        })
    }

    /**
     * 获取设备列表数据
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun fetchProducts() {
        // The signed parameters are passed through getBaseParamSignAseStr with HttpConfig's key
        // before sending. Unlike most calls here, the response string is handled without
        // NetTransformer.
        HttpCall.service.getProducts(HttpConfig.getBaseParamSignAseStr(HttpConfig.getBaseParamSign(
            mutableMapOf(
                "test" to 0,
                ),HttpConfig.getKey()))
        ).subscribeOn(Schedulers.io()).subscribe(object:HttpObserver<String>(){
            override fun success(result: String) {
                // Turns JSON embedded as strings into nested JSON. Backslashes are stripped first,
                // then the quotes around embedded braces and brackets. For example,
                // "data":"[{\"a\":1}]" becomes "data":[{"a":1}].
                var unescapedJson = result.replace("\\","")
                unescapedJson = unescapedJson.replace("\"{","{")
                unescapedJson = unescapedJson.replace("}\"","}")
                unescapedJson = unescapedJson.replace("\"[","[")
                unescapedJson = unescapedJson.replace("]\"","]")

                // A non-success code leaves the stored list and timestamp as they were.
                val httpDeviceInfoBean = GsonUtils.fromJson(unescapedJson, HttpDeviceInfoBean::class.java)
                if(httpDeviceInfoBean.code != HttpConfig.SUCCESS_CODE){
                    LogUtil.e("获取设备列表失败")
                    return
                }

                // The parsed bean is serialized again, so preferences and DeviceManager get the
                // normalized JSON rather than the raw response.
                val deviceJsonStr = GsonUtils.toJson(httpDeviceInfoBean)
                SPUtils.getInstance().put(SP_DEVICE_INFO_LIST_STR,deviceJsonStr)
                SPUtils.getInstance().put(SP_DEVICE_INFO_TIMESTAMP,httpDeviceInfoBean.editTime)
                DeviceManager.initDeviceList(deviceJsonStr)
            }
        })
    }

    /**
     * 获取系统图标数据
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun fetchIcons() {
        // The timestamp is saved even when data is null. Each icon list is overwritten only when
        // the response holds a non-empty one, so an empty list keeps the older cached icons.
        HttpCall.service.getSystemIconList( HttpConfig.getBaseParamSign(linkedMapOf())).subscribeOn(Schedulers.io()).subscribe(object:HttpObserver<SystemIconBean>(){
            override fun success(result: SystemIconBean) {
                SPUtils.getInstance().put(SP_SYSTEM_ICON_TIMESTAMP,result.editTime)
                if(result.data != null){
                    if(!ObjectUtils.isEmpty(result.data!!.zoneIcons)){
                        SPUtils.getInstance().put(SP_SYSTEM_ICON_ZONE,GsonUtils.toJson(result.data!!.zoneIcons))
                    }
                    if(!ObjectUtils.isEmpty(result.data!!.sceneIcons)){
                        SPUtils.getInstance().put(SP_SYSTEM_ICON_SCENE,GsonUtils.toJson(result.data!!.sceneIcons))
                    }
                }
            }
        })
    }

    /**
     * 请求OTA升级文件并缓存
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun fetchOtaFiles() {
        // Both the user and the network must already be cached; the request map asserts them when
        // it is built, before anything is sent.
        HttpCall.service.getOtaCheck(HttpConfig.getBaseParamSign(mutableMapOf(
            "uid" to getSigUser()!!.uid,
            "nid" to getCurrentSigNetwork()!!.nid,
            "test" to 0)))
            .subscribeOn(Schedulers.io()).subscribe(object:HttpObserver<OtaListBean>(){
                override fun success(result: OtaListBean) {
                    // Same overwrite rule as the icons: empty lists in the response leave the
                    // previously cached JSON in place, and only the timestamp always updates.
                    SPUtils.getInstance().put(SP_OTA_FILE_TIMESTAMP,result.editTime)
                    if(!ObjectUtils.isEmpty(result.otaFiles)){
                        SPUtils.getInstance().put(SP_OTA_FILE_JSON,GsonUtils.toJson(result.otaFiles))
                    }
                    if(!ObjectUtils.isEmpty(result.bootloaderFiles)){
                        SPUtils.getInstance().put(SP_BOOTLOADER_FILE_JSON,GsonUtils.toJson(result.bootloaderFiles))
                    }
                    if(result.ncs != null){
                        if(!ObjectUtils.isEmpty(result.ncs.app)){
                            SPUtils.getInstance().put(SP_NCS_OTA_FILE_JSON,GsonUtils.toJson(result.ncs.app))
                        }
                        if(!ObjectUtils.isEmpty(result.ncs.boot)){
                            SPUtils.getInstance().put(SP_NCS_BOOTLOADER_FILE_JSON,GsonUtils.toJson(result.ncs.boot))
                        }
                    }
                }
            })
    }

    /**
     * 获取配置文件
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun fetchConfigFiles(){
        // Requires a cached user and network; on success the config file table is fully replaced
        // by the server's list.
        HttpCall.service.getConfigs(HttpConfig.getBaseParamSign(mutableMapOf(
            "uid" to getSigUser()!!.uid,
            "nid" to getCurrentSigNetwork()!!.nid,
        )))
            .compose(NetTransformer.transformer()).subscribe(object:HttpObserver<ConfigFileHttpBean>(){
                override fun success(result: ConfigFileHttpBean) {
                    MeshNetworkDb.getDatabase().configFileDao().deleteAll()
                    MeshNetworkDb.getDatabase().configFileDao().insertList(result.configResults).subscribe()
                }

                override fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {
                    super.failure(code, msg, baseResponse)
                }
            })
    }

    /**
     * Rebuilds the OTA lists from the four preference entries, using an empty list where nothing
     * is stored. The other constructor arguments are fixed to empty strings and 0, so the stored
     * timestamp is not carried over.
     */
    @JvmStatic
    fun getStoreOtaFile():OtaListBean{
        val otaFiles = mutableListOf<OtaFile>()
        val bootloaderFiles = mutableListOf<BootloaderFile>()
        val ncsApps = mutableListOf<NCSOtaFile>()
        val ncsBoots = mutableListOf<NCSBootloaderFile>()
        val otaJson = SPUtils.getInstance().getString(SP_OTA_FILE_JSON)
        val otaList: MutableList<OtaFile> = if(!StringUtils.isEmpty(otaJson)) GsonUtils.fromJson(
            otaJson, object : TypeToken<MutableList<OtaFile>>() {}.type) else otaFiles
        val bootloaderJson = SPUtils.getInstance().getString(SP_BOOTLOADER_FILE_JSON)
        val bootloaderList: MutableList<BootloaderFile> = if(!StringUtils.isEmpty(bootloaderJson)) GsonUtils.fromJson(
            bootloaderJson, object : TypeToken<MutableList<BootloaderFile>>() {}.type) else bootloaderFiles
        val ncsOtaJson = SPUtils.getInstance().getString(SP_NCS_OTA_FILE_JSON)
        val ncsAppList: MutableList<NCSOtaFile> = if(!StringUtils.isEmpty(ncsOtaJson)) GsonUtils.fromJson(
            ncsOtaJson, object : TypeToken<MutableList<NCSOtaFile>>() {}.type) else ncsApps
        val ncsBootJson = SPUtils.getInstance().getString(SP_NCS_BOOTLOADER_FILE_JSON)
        val ncsBootList: MutableList<NCSBootloaderFile> = if(!StringUtils.isEmpty(ncsBootJson)) GsonUtils.fromJson(
            ncsBootJson, object : TypeToken<MutableList<NCSBootloaderFile>>() {}.type) else ncsBoots
        return OtaListBean(bootloaderList, "", otaList, NCSBean(ncsAppList, ncsBootList), "", 0)
    }

    /**
     * OceanLux 相关
     */
    @JvmStatic
    fun addSigOceanLux4SigNetwork(sigOceanLux: SigOceanLux){
        // Changes only the cached network's in-memory list. A sensor whose bleMac is already
        // present is ignored even if its other fields differ.
        if(getCurrentSigNetwork() == null){
            return
        }
        val isEmpty = ObjectUtils.isEmpty(getCurrentSigNetwork()!!.sigOceanLuxList)
        val sigOceanLux4List = getCurrentSigNetwork()!!.sigOceanLuxList.find {
            it.bleMac!!.equals(sigOceanLux.bleMac)
        }
        if(sigOceanLux4List == null){
            getCurrentSigNetwork()!!.sigOceanLuxList.add(sigOceanLux)
            // The scan event is sent only when the first sensor is added to an empty list; later
            // additions rely on the scan that is already running.
            if(isEmpty){
                RxBus.send(MainStartBleScanEvent())
            }
        }
    }

    /**
     * Removes every entry with this bleMac, not just the first; exact string comparison, in memory
     * only.
     */
    @JvmStatic
    fun removeSigOceanLux4SigNetwork(bleMac:String){
        if(getCurrentSigNetwork() == null){
            return
        }
        val iterator = getCurrentSigNetwork()!!.sigOceanLuxList.iterator()
        while (iterator.hasNext()){
            if(iterator.next().bleMac!!.equals(bleMac)){
                LogUtil.i("移除当前网络下的桌面传感器设备:"+bleMac)
                iterator.remove()
            }
        }
    }

    /**
     * Matches nodes by exact, case-sensitive macAddress and removes every match from the cached
     * network's node list; nothing is written to the database here.
     */
    @JvmStatic
    fun removeSigNodeSigNetwork(removeMacStr:String){
        if(getCurrentSigNetwork() == null){
            return
        }
        val iterator = getCurrentSigNetwork()!!.sigNodeList.iterator()
        while (iterator.hasNext()){
            val next = iterator.next()
            if(removeMacStr == next.macAddress){
                LogUtil.i("移除全部网络变量节点:"+next.unicast)
                iterator.remove()
            }
        }
    }

    /**
     * Sends the current log file under the form field name "file"; the path comes from LogUtils at
     * call time.
     */
    fun uploadLogFile(){
        val file = File(LogUtils.getCurrentLogFilePath())
        LogUtil.i("上传文件地址：" + file)
        val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(),file)
        HttpCall.service.uploadLog(MultipartBody.Part.createFormData("file",file.name,requestBody))
            .compose(NetTransformer.transformer())
            .subscribe(object : HttpObserver<Any>() {
                override fun success(result: Any) {
                }
            })
    }

    /**
     * Starts three independent uploads, each only if its rows exist. Light consumption and d4i
     * rows are selected by nid and the current UTC second, and trigger counts by nid only. This
     * method does not delete any of those rows after a successful upload.
     */
    fun updateDateCollection(){
        LogUtil.i("调用 updateDateCollection 上传缓存的数据")
        if(getCurrentSigNetwork() == null){
            LogUtil.i("上传缓存数据收集时候 AppGlobalData.getCurrentSigNetwork() == null")
            return
        }
        //光消耗
        val list = MeshNetworkDb.getDatabase().updateLightConsumeDao().selectAllByNidAndUtc(getCurrentSigNetwork()!!.nid,System.currentTimeMillis() / 1000)
        if(!list.isNullOrEmpty()){
            HttpCall.service.updateLightConsumeList(HttpConfig.getBaseParamSign(mutableMapOf(
                "nid" to getCurrentSigNetwork()!!.nid,
                "data" to GsonUtils.toJson(list)
            )))
                .compose(NetTransformer.transformer()).subscribe(object : HttpObserver<Any>() {
                    override fun success(result: Any) {
                    }
                })
        }else{
            LogUtil.i("没有缓存的数据收集 灯亮灭时长")
        }

        //d4i 的数据
        val listD4i = MeshNetworkDb.getDatabase().updateD4iEnergyDao().selectAllByNidAndUtc(getCurrentSigNetwork()!!.nid,System.currentTimeMillis() / 1000)
        if(!listD4i.isNullOrEmpty()){
            listD4i.forEach {
                // Each d4i row is stamped with the current time-zone hour, the same value sent at
                // the top level of the request.
                it.setTimeZone(TimeStringUtil.getTimeZoneHour())
            }
            HttpCall.service.d4iEnergyBatchUpload(HttpConfig.getBaseParamSign(mutableMapOf(
                "nid" to getCurrentSigNetwork()!!.nid,
                "timeZone" to TimeStringUtil.getTimeZoneHour(),
                "data" to GsonUtils.toJson(listD4i)
            ))).compose(NetTransformer.transformer()).subscribe(object : HttpObserver<Any>() {
                override fun success(result: Any) {
                }
            })
        }else{
            LogUtil.i("没有缓存的数据收集 d4i 灯亮灭时长")
        }
        //触发次数
        val listTriger = MeshNetworkDb.getDatabase().updateThermodynamicsDao().selectAllByNid(getCurrentSigNetwork()!!.nid)
        if(!listTriger.isNullOrEmpty()){
            HttpCall.service.updateThermodynamicsList(HttpConfig.getBaseParamSign(mutableMapOf(
                "nid" to getCurrentSigNetwork()!!.nid,
                "data" to GsonUtils.toJson(listTriger)
            )))
                .compose(NetTransformer.transformer()).subscribe(object : HttpObserver<Any>() {
                    override fun success(result: Any) {
                    }
                })
        }else{
            LogUtil.i("没有缓存的数据收集 感应次数")
        }
    }

    /**
     * Resolves in three steps: memory, then preferences, then hardware. Once computed, the value
     * is stored so later calls and restarts see the same id.
     */
    @JvmStatic
    fun getDeviceMacOrAndroidId():String{
        if(!TextUtils.isEmpty(spMacOrAndroidId)){
            return spMacOrAndroidId
        }
        spMacOrAndroidId = SPUtils.getInstance().getString(SP_GATEWAY_MAC)
        if(TextUtils.isEmpty(spMacOrAndroidId)){
            // Centre-screen builds use ANDROID_ID on one model and the build serial on the rest.
            // Other builds use the upper-cased MAC, or a fixed all-zero placeholder when the MAC
            // is empty, and that placeholder is stored too.
            spMacOrAndroidId = if(isCentreScreenApp()){
                if(DeviceUtils.getModel() == MODE_ID_QUAD_SM_T510){
                    Settings.Secure.getString( MyApplication.getInstance().contentResolver, Settings.Secure.ANDROID_ID)
                }else{
                    Build.getSerial()
                }.also {
                    LogUtil.i("androidId：$it")
                }
            }else{
                DeviceUtils.getMacAddress().let {
                    it.uppercase().takeUnless { it.isEmpty() } ?: "00:00:00:00:00:00"
                }
            }
            SPUtils.getInstance().put(SP_GATEWAY_MAC,spMacOrAndroidId)
            LogUtil.i("spMacOrAndroidId:$spMacOrAndroidId")
        }
        return spMacOrAndroidId
    }

    /**
     * Uses the server-time call only as a reachability probe: any successful response gives true,
     * and a server-reported failure gives false.
     */
    fun isConnectedService(l:((isSuccess:Boolean)->Unit)){
        HttpCall.service.getSystemUtc(HttpConfig.getBaseParamSign(linkedMapOf()))
            .compose(NetTransformer.transformer()).subscribe(object : HttpObserver<Any>() {
                override fun success(result: Any) {
                    l(true)
                }

                override fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {
                    l(false)
                }
            })
    }

    /**
     * Returns 2000 when there is no network; otherwise any NCS device found by the node transfer
     * lowers the minimum to 800.
     */
    fun getNetworkMinCct():Int{
        if(getCurrentSigNetwork() == null){
            return DEFAULT_MIN_CCT
        }
        return if(MeshNetworkDb.getSigNodeDbTransfer().isNetworkHasNcsDevice()){
            NCS_MIN_CCT
        }else{
            DEFAULT_MIN_CCT
        }
    }

    /**
     * Mirror of getNetworkMinCct: 8000 by default, raised to 31000 when an NCS device is present.
     */
    fun getNetworkMaxCct():Int{
        if(getCurrentSigNetwork() == null){
            return DEFAULT_MAX_CCT
        }
        return if(MeshNetworkDb.getSigNodeDbTransfer().isNetworkHasNcsDevice()){
            NCS_MAX_CCT
        }else{
            DEFAULT_MAX_CCT
        }
    }

}
