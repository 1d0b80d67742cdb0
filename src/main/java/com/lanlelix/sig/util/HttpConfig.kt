package com.lanlelix.sig.util

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.bean.http.upload.HttpUploadRequestBody
import com.lanlelix.sig.bean.http.upload.PatchUpload
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Cloud addresses, the shared AES key, and the common parameters plus signature that every cloud
 * request carries.
 */
object HttpConfig {

    const val BASE_URL_RELEASE = "https://cloud.example.com/"
    const val BASE_URL_DEBUG_OUTER = "https://cloud-test.example.com/"
    const val BASE_URL_DEBUG_INTERNAL = "http://localhost:8080/SigMesh/"
    const val BASE_URL_DEBUG_2_INTERNAL = "http://127.0.0.1:8080/SigMesh/"

    /**
     * The order LoginActivity cycles through.
     */
    @JvmField
    val BASE_URL_LIST = listOf(BASE_URL_RELEASE, BASE_URL_DEBUG_OUTER, BASE_URL_DEBUG_INTERNAL, BASE_URL_DEBUG_2_INTERNAL)

    /**
     * The server chosen on the login screen (SP_SERVER_URL), or the release server when none is.
     */
    @get:JvmName("currentBaseUrl")
    val baseUrl: String
        get() = SPUtils.getInstance().getString(AppGlobalData.SP_SERVER_URL, "").ifEmpty { BASE_URL_RELEASE }

    @JvmStatic
    fun getBaseUrl(): String = baseUrl

    @JvmField
    var NCSApiBaseUrl = "https://ncs.example.com/"

    /**
     * The Shelly's own address on its access point.
     */
    @JvmField
    var ShellyBaseUrl = "http://192.168.33.1/"

    /**
     * AES key for encrypted bodies and passwords, and the signing key.
     */
    const val key = "Sig0Mesh1Cloud2Key3Placeholder45"

    @JvmStatic
    fun getKey(): String = key

    @JvmField
    val GSON = Gson()

    const val SUCCESS_CODE = 0

    // HttpUpload.objectType of each uploaded table. 17 is the one AppGlobalData checks by number.
    const val UPLOAD_NETWORK = 1
    const val UPLOAD_NODE = 2
    const val UPLOAD_PUBLICATION = 3
    const val UPLOAD_SCENE = 4
    const val UPLOAD_LIGHT_ELEMENT = 5
    const val UPLOAD_MOTION_SENSOR_ELEMENT = 6
    const val UPLOAD_LUX_SENSOR_ELEMENT = 7
    const val UPLOAD_PUSH_ELEMENT = 8
    const val UPLOAD_EMERGENCY = 9
    const val UPLOAD_EMERGENCY_LOG = 10
    const val UPLOAD_BP = 11
    const val UPLOAD_EN_OCEAN = 12
    const val UPLOAD_EN_OCEAN_LUX = 13
    const val UPLOAD_DALI_BANK = 17
    const val UPLOAD_SCHEDULE = 18
    const val UPLOAD_RHYTHM = 19

    private const val PLATFORM_ANDROID = 1

    /**
     * The common parameters; these are what the signature covers unless signAll is set.
     */
    private val SIGNED_PARAMS = setOf("bundle", "mac", "version", "platform", "uid", "token")

    /**
     * Copies the map, drops null values, adds the common parameters the caller did not set (app
     * package, device MAC or Android ID, app version, platform, and the signed-in user's uid and
     * token) and the signature: the lower-case MD5 of the sorted "name=value" pairs joined by "&"
     * plus "&key=" and the key. With signAll every plain value (text, number, true/false) is
     * signed, not only the common ones.
     */
    @JvmStatic
    fun getBaseParamSign(map: Map<String, Any?>, key: String = HttpConfig.key, signAll: Boolean = false): MutableMap<String, Any> {
        val params = LinkedHashMap<String, Any>()
        for ((name, value) in map) {
            if (value != null) params[name] = value
        }
        fun addIfAbsent(name: String, value: Any?) {
            if (value != null && !params.containsKey(name)) params[name] = value
        }
        addIfAbsent("bundle", AppUtils.getAppPackageName())
        addIfAbsent("mac", AppGlobalData.getDeviceMacOrAndroidId())
        addIfAbsent("version", AppUtils.getAppVersionName())
        addIfAbsent("platform", PLATFORM_ANDROID)
        AppGlobalData.getSigUser()?.let { user ->
            addIfAbsent("uid", user.uid)
            addIfAbsent("token", user.token)
        }
        params.remove("sign")
        params["sign"] = sign(params, key, signAll)
        return params
    }

    private fun sign(params: Map<String, Any>, key: String, signAll: Boolean): String {
        val text = params.entries
            .filter { (name, value) ->
                if (signAll) value is String || value is Number || value is Boolean else name in SIGNED_PARAMS
            }
            .sortedBy { it.key }
            .joinToString("&") { "${it.key}=${it.value}" }
        return MD5Util.getMD5("$text&key=$key")
    }

    /**
     * The signed map as JSON, AES-encrypted with the key, for endpoints whose body is that text.
     */
    @JvmStatic
    fun getBaseParamSignAseStr(params: Map<String, Any>): String {
        return AES256Cipher.AES_Encode(GSON.toJson(params), key)
    }

    /**
     * The patchUpload body: the common parameters and signature around the network's upload rows.
     */
    @JvmStatic
    fun getBaseHttpUpload(patchUpload: PatchUpload): HttpUploadRequestBody {
        val params = getBaseParamSign(mapOf("nid" to patchUpload.nid))
        return HttpUploadRequestBody(
            params["bundle"].toString(),
            params["mac"].toString(),
            params["version"].toString(),
            (params["uid"] as? Int) ?: 0,
            params["token"]?.toString() ?: "",
            PLATFORM_ANDROID,
            params["sign"].toString(),
            patchUpload.nid,
            patchUpload.data
        )
    }
}

/**
 * Same as HttpConfig.getBaseParamSign(map).
 */
fun getBaseParamSign(map: Map<String, Any?>): MutableMap<String, Any> = HttpConfig.getBaseParamSign(map)

/**
 * Same as HttpConfig.getBaseParamSign(this).
 */
@JvmName("getBaseParamSignOf")
fun Map<String, Any?>.getBaseParamSign(): MutableMap<String, Any> = HttpConfig.getBaseParamSign(this)
