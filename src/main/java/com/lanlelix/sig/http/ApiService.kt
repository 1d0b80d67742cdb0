/*
 * Declares the Retrofit service that the app's HTTP calls go through. Each method binds one
 * relative path and HTTP verb to a typed response that is not sent until it is used. Most methods
 * post a string-keyed map built by the caller and return an RxJava Observable that sends the
 * request when subscribed. A few take a multipart part, a raw string or a custom body type, or
 * return a Retrofit Call, a Completable or a raw Gson JsonObject. Methods marked with the
 * Content-AES and Accept-AES headers only attach those two fixed headers here; the methods keep no
 * shared state, and callers decide the order of calls.
 */
package com.lanlelix.sig.http

import com.google.gson.JsonObject
import com.lanlelix.sig.bean.DeletedNetworkBean
import com.lanlelix.sig.bean.EditTimeBean
import com.lanlelix.sig.bean.ShellyChannelBean
import com.lanlelix.sig.bean.ShellyDeviceBean
import com.lanlelix.sig.bean.ShellyDeviceInfo
import com.lanlelix.sig.bean.ShellyMQTTBean
import com.lanlelix.sig.bean.http.AddProjectBean
import com.lanlelix.sig.bean.http.ApplicationIdBean
import com.lanlelix.sig.bean.http.AutomationStrategyGroupItemRespBean
import com.lanlelix.sig.bean.http.AutomationStrategyGroupRespBean
import com.lanlelix.sig.bean.http.AutomationStrategyListRespBean
import com.lanlelix.sig.bean.http.AutomationStrategyRespBean
import com.lanlelix.sig.bean.http.AutomationStrategySensorRespBean
import com.lanlelix.sig.bean.http.BindCentreScreenSuccessBean
import com.lanlelix.sig.bean.http.BindConfigFileKey
import com.lanlelix.sig.bean.http.BindNetwork
import com.lanlelix.sig.bean.http.BindProject
import com.lanlelix.sig.bean.http.CentreScreenAppCtrlBean
import com.lanlelix.sig.bean.http.CentreScreenBgSaver
import com.lanlelix.sig.bean.http.CentreScreenEnergyInfoBean
import com.lanlelix.sig.bean.http.CentreScreenGetQrCode
import com.lanlelix.sig.bean.http.CentreScreenHomeIcon
import com.lanlelix.sig.bean.http.CentreScreenHomeIconScreen
import com.lanlelix.sig.bean.http.CentreScreenPagesBean
import com.lanlelix.sig.bean.http.ConfigFileHttpBean
import com.lanlelix.sig.bean.http.ConfigFileKey
import com.lanlelix.sig.bean.http.CreateNetworkBean
import com.lanlelix.sig.bean.http.CreateOrUpdateConfigFile
import com.lanlelix.sig.bean.http.CurrencyUnitRespData
import com.lanlelix.sig.bean.http.EmergencyDeviceLogBean
import com.lanlelix.sig.bean.http.FirmwareVersion
import com.lanlelix.sig.bean.http.Gateway2DetailResponse
import com.lanlelix.sig.bean.http.Gateway2InfoResponse
import com.lanlelix.sig.bean.http.Gateway2OtaInfoResponse
import com.lanlelix.sig.bean.http.GatewayBean
import com.lanlelix.sig.bean.http.GatewayDevice
import com.lanlelix.sig.bean.http.GatewayListBean
import com.lanlelix.sig.bean.http.GatewayStartBean
import com.lanlelix.sig.bean.http.GetIotDeviceInfoByZoneResp
import com.lanlelix.sig.bean.http.GetIotInfoBean
import com.lanlelix.sig.bean.http.GetIotListBean
import com.lanlelix.sig.bean.http.GetIotPocByZoneResp
import com.lanlelix.sig.bean.http.HttpGatewayFunBean
import com.lanlelix.sig.bean.http.NetworkAllUserInfo
import com.lanlelix.sig.bean.http.NetworkShareKey
import com.lanlelix.sig.bean.http.OtaListBean
import com.lanlelix.sig.bean.http.PowerConsumeRespData
import com.lanlelix.sig.bean.http.ProfileBean
import com.lanlelix.sig.bean.http.ProjectShareKey
import com.lanlelix.sig.bean.http.ProjectsInfo
import com.lanlelix.sig.bean.http.RemoteGatewayBean
import com.lanlelix.sig.bean.http.ResponseCodeMsg
import com.lanlelix.sig.bean.http.SystemIconBean
import com.lanlelix.sig.bean.http.SystemUtcBean
import com.lanlelix.sig.bean.http.UploadFileBean
import com.lanlelix.sig.bean.http.UserInfo
import com.lanlelix.sig.bean.http.VersionBean
import com.lanlelix.sig.bean.http.VirtualDeviceListBean
import com.lanlelix.sig.bean.http.ncs.NCSLevelRespBean
import com.lanlelix.sig.bean.http.ncs.NCSMngAddLogRespBean
import com.lanlelix.sig.bean.http.ncs.NCSMngConfigListRespBean
import com.lanlelix.sig.bean.http.ncs.NCSMngLoginRespBean
import com.lanlelix.sig.bean.http.ncs.NCSMngOrgRespBean
import com.lanlelix.sig.bean.http.ncs.NCSMngProductConfigRespBean
import com.lanlelix.sig.bean.http.ncs.NCSProductInfoRespBean
import com.lanlelix.sig.bean.http.upload.HttpUploadRequestBody

import io.reactivex.Completable
import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Retrofit creates the implementation of this interface at runtime as a dynamic proxy. Each path
 * here has no leading slash, so it is appended to the path of the base URL held by the Retrofit
 * instance that built the proxy, rather than replacing it. By default Retrofit validates a
 * method's annotations the first time that method is invoked, so a bad annotation throws on that
 * first call, not when the proxy is created.
 */
interface ApiService {

    // ============================
    // ---------- Update Email ----------
    // ============================
    @POST("updateEmail")
    fun updateEmail(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseCodeMsg>

    @POST("user/identify/count/update")
    fun updateIdentifyCount(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * BaseResponse is not imported, so it resolves to a type in this same package. The account
     * calls around it return ResponseCodeMsg instead, so callers check success against two
     * different shapes.
     */
    @POST("user/delete")
    fun userDelete(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Nothing here checks which keys the map holds. A missing or misspelled key is sent unchanged,
     * and only the reply shows whether the server accepted it.
     */
    @POST("user/deleteCode")
    fun userDeleteCode(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>
    // ============================
    // ---------- Register ----------
    // ============================

    @POST("register")
    fun register(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseCodeMsg>

    /**
     * Posts to a different path from register but is decoded into the same ResponseCodeMsg type,
     * so callers can share one result handler.
     */
    @POST("email/register")
    fun emailRegister(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseCodeMsg>


    /**
     * Each Observable here is cold: every new subscription sends a fresh request. Subscribing
     * twice to one returned Observable would ask the server twice.
     */
    @POST("email/register/code")
    fun getRegisterCode(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseCodeMsg>

    // ============================
    // ---------- Login ----------
    // ============================

    @POST("login")
    fun login(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<UserInfo>

    /**
     * Unlike login, which returns UserInfo, this call decodes into its own NCSMngLoginRespBean.
     * The "app/" prefix is still relative, so it joins the same base URL as every other path in
     * the proxy.
     */
    @POST("app/user/login")
    fun loginNCSMng(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<NCSMngLoginRespBean>

    /**
     * Differs from getNCSMngConfigListByWeb only in the App/Web path segment. Both decode into
     * NCSMngConfigListRespBean.
     */
    @POST("app/updateBillApp/all")
    fun getNCSMngConfigListByApp(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<NCSMngConfigListRespBean>

    @POST("app/updateBillWeb/all")
    fun getNCSMngConfigListByWeb(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<NCSMngConfigListRespBean>

    /**
     * Uses the same path and response type as getNCSMngConfigListByOrganizeId. The two requests
     * can only differ in the map the caller passes.
     */
    @POST("app/product/list/lanlelix")
    fun getNCSMngConfigList(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<NCSMngProductConfigRespBean>

    /**
     * Identical annotations to getNCSMngConfigList. The organize id can only reach the server as a
     * key in the body map.
     */
    @POST("app/product/list/lanlelix")
    fun getNCSMngConfigListByOrganizeId(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<NCSMngProductConfigRespBean>

    /**
     * The method name says list, but the path ends in "detail" and the reply is a single
     * NCSProductInfoRespBean.
     */
    @POST("app/product/detail")
    fun getNCSMngProductList(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<NCSProductInfoRespBean>

    /**
     * Returns NCSMngOrgRespBean.
     */
    @POST("app/organize/item")
    fun getNCSMngUserOrganize(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<NCSMngOrgRespBean>

    /**
     * Despite the name, this posts to a log "add" path. It returns NCSMngAddLogRespBean, the same
     * type as queryUnknownNCSDeviceConfigByMac.
     */
    @POST("app/update/log/add/lanlelix")
    fun checkNCSDeviceStatus(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<NCSMngAddLogRespBean>

    /**
     * Shares its response type with checkNCSDeviceStatus, so one parser serves both replies.
     */
    @POST("app/koMacLevel/mac")
    fun queryUnknownNCSDeviceConfigByMac(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<NCSMngAddLogRespBean>

    /**
     * A batch write that reports only through BaseResponse, not through a per-item result type.
     */
    @POST("app/updateBillApp/add/batch")
    fun batchAddNCSConfig(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Sits under "system/" rather than the "app/" prefix used by the neighbouring NCS calls, but
     * joins the same base URL.
     */
    @POST("system/ota/level")
    fun getNCSLevelList(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<NCSLevelRespBean>


    /**
     * logout is decoded into UserInfo, the same type as login, so its reply is parsed with the
     * login shape.
     */
    @POST("logout")
    fun logout(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<UserInfo>

    /**
     * The NCS logout returns BaseResponse, unlike logout above, which returns UserInfo.
     */
    @POST("app/user/logout")
    fun logoutNCSMng(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    // ============================
    // ---------- Get NET ----------
    // ============================

    @POST("getAllNetwork")
    fun getAllNetwork(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<UserInfo>


    /**
     * This path and getVirtualDeviceListByNid's path differ, but both decode into
     * VirtualDeviceListBean.
     */
    @POST("virtualDevice/list")
    fun getVirtualDeviceList(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<VirtualDeviceListBean>

    /**
     * The nid reaches the server only through the body map; the path has no placeholder.
     */
    @POST("virtual/device/list")
    fun getVirtualDeviceListByNid(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<VirtualDeviceListBean>

    /**
     * Returns EditTimeBean rather than a generic status type.
     */
    @POST("virtual/device/edit/time")
    fun editTime(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<EditTimeBean>

    /**
     * A batch upload that returns ResponseCodeMsg, while the single-item updateLightConsume
     * returns BaseResponse.
     */
    @POST("light/service/time/batch/upload")
    fun updateLightConsumeList(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseCodeMsg>

    /**
     * The batch counterpart of updateThermodynamics, which returns BaseResponse. This one returns
     * ResponseCodeMsg.
     */
    @POST("sensor/trigger/times/batch/upload")
    fun updateThermodynamicsList(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseCodeMsg>



    /**
     * Returns ApplicationIdBean.
     */
    @POST("getApplicationId")
    fun getApplicationId(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ApplicationIdBean>


    /**
     * Returns NetworkAllUserInfo.
     */
    @POST("getAllUserInfo")
    fun getAllUserInfo(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<NetworkAllUserInfo>

    /**
     * Returns ResponseCodeMsg.
     */
    @POST("deleteUserOfNet")
    fun deleteUserOfNet(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseCodeMsg>

    /**
     * Shares NetworkShareKey with getNetworkCodeForByPermission. Only the path separates the two
     * requests.
     */
    @POST("getNetworkCode")
    fun getNetworkCode(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<NetworkShareKey>

    /**
     * Uses a nested path, unlike the flat getNetworkCode, and decodes into the same
     * NetworkShareKey.
     */
    @POST("network/permission/code/get")
    fun getNetworkCodeForByPermission(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<NetworkShareKey>

    /**
     * findBackPass, passwordReset and getPasswordCode all decode into ResponseCodeMsg, each on its
     * own path.
     */
    @POST("findBackPass")
    fun findBackPass(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseCodeMsg>


    /**
     * Posts to "password/reset".
     */
    @POST("password/reset")
    fun passwordReset(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseCodeMsg>

    /**
     * Posts to "password/verifyCode".
     */
    @POST("password/verifyCode")
    fun getPasswordCode(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseCodeMsg>

    /**
     * The method is named createNetwork but posts to "addNetwork". It returns CreateNetworkBean.
     */
    @POST("addNetwork")
    fun createNetwork(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<CreateNetworkBean>


    /**
     * Posts to "deleteNetwork" and returns ResponseCodeMsg.
     */
    @POST("deleteNetwork")
    fun deleteNet(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseCodeMsg>

    /**
     * Returns ResponseCodeMsg.
     */
    @POST("updateNetworkName")
    fun updateNetworkName(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseCodeMsg>


    /**
     * The "network/" update calls here return BaseResponse, while the flat updateNetworkName
     * returns ResponseCodeMsg.
     */
    @POST("network/updateRemark")
    fun updateNetworkRemark(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Returns BaseResponse.
     */
    @POST("network/updateIsHidden")
    fun updateNetworkIsHidden(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>


    /**
     * Returns ResponseCodeMsg.
     */
    @POST("setUserPermission")
    fun setUserPermission(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseCodeMsg>


    /**
     * Posts to "gateway/start" and returns GatewayStartBean. It is separate from startGateway,
     * which posts to "startGateway" and returns GatewayDevice.
     */
    @POST("gateway/start")
    fun gatewayStart(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<GatewayStartBean>

    /**
     * Decodes into UserInfo, the same type as login.
     */
    @POST("gateway/login")
    fun gatewayLogin(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<UserInfo>


    /**
     * updatePassword, updateUserType and updateUsername all return ResponseCodeMsg.
     */
    @POST("updatePassword")
    fun updatePassword(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseCodeMsg>

    /**
     * Returns ResponseCodeMsg.
     */
    @POST("updateUserType")
    fun updateUserType(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseCodeMsg>

    /**
     * Returns ResponseCodeMsg.
     */
    @POST("updateUsername")
    fun updateUsername(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseCodeMsg>

    /**
     * Returns BaseResponse.
     */
    @POST("powerConsume/updateLightConsume")
    fun updateLightConsume(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * A batch upload returning BaseResponse.
     */
    @POST("light/power/batch/upload")
    fun batchUploadLightPower(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Returns BaseResponse.
     */
    @POST("d4i/energy/batch/upload")
    fun d4iEnergyBatchUpload(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Single-item and batch status uploads both return ResponseCodeMsg.
     */
    @POST("gateway/light/status/upload")
    fun updateGatewayLightStatus(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseCodeMsg>

    /**
     * The batch form of updateGatewayLightStatus.
     */
    @POST("gateway/light/status/batch/upload")
    fun updateGatewayLightListStatus(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseCodeMsg>

    /**
     * Returns ResponseCodeMsg.
     */
    @POST("gateway/node/status/upload")
    fun updateGatewayNodeStatus(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseCodeMsg>

    @Headers("Content-AES: aes", "Accept-AES: aes")
    @POST("gateway/updateMeshStatus")
    fun updateMeshStatus(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>


    /**
     * Returns ResponseCodeMsg and carries no AES headers.
     */
    @POST("gateway/offline/notify")
    fun updateGatewayOfflineNotify(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseCodeMsg>


    /**
     * Returns BaseResponse.
     */
    @POST("powerConsume/updateThermodynamics")
    fun updateThermodynamics(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * The reply is not turned into a bean. Retrofit must find a converter that can produce a
     * String for this return type, or the first call fails.
     */
    @POST("gateway/checkVersion")
    fun gatewayCheckVersion(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<String>

    /**
     * Returns BaseResponse.
     */
    @POST("gateway/diagnosisStatus")
    fun gatewayDiagnosisStatus(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Posts to a different path from gatewayStart and returns GatewayDevice.
     */
    @POST("startGateway")
    fun startGateway(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<GatewayDevice>

    /**
     * gatewayReset, gatewaySetTime and gatewayUpdateName all return BaseResponse and carry no AES
     * headers.
     */
    @POST("gateway/reset")
    fun gatewayReset(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Returns BaseResponse.
     */
    @POST("gateway/setTime")
    fun gatewaySetTime(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Returns BaseResponse.
     */
    @POST("gateway/updateName")
    fun gatewayUpdateName(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Unbind returns BaseResponse while the matching bind returns ResponseCodeMsg, so callers
     * check the two results differently. Both carry the AES headers.
     */
    @Headers("Content-AES: aes", "Accept-AES: aes")
    @POST("gateway/unbindNetwork")
    fun gatewayUnbindNetwork(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Returns ResponseCodeMsg.
     */
    @Headers("Content-AES: aes", "Accept-AES: aes")
    @POST("gateway/bindNetwork")
    fun gatewayBindNetwork(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseCodeMsg>


    /**
     * Returns ResponseCodeMsg.
     */
    @POST("setNodeName")
    fun setNodeName(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseCodeMsg>

    /**
     * Returns ConfigFileHttpBean.
     */
    @POST("getConfigs")
    fun getConfigs(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ConfigFileHttpBean>

    /**
     * Returns ConfigFileKey.
     */
    @POST("getConfigKey")
    fun getConfigFileKey(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ConfigFileKey>

    /**
     * Returns BindConfigFileKey.
     */
    @POST("bindConfigWithKey")
    fun bindConfigFileWithKey(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BindConfigFileKey>

    /**
     * addConfig and updateConfig both decode into CreateOrUpdateConfigFile.
     */
    @POST("addConfig")
    fun addConfig(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<CreateOrUpdateConfigFile>

    /**
     * deleteConfig returns only BaseResponse, unlike addConfig and updateConfig.
     */
    @POST("deleteConfig")
    fun deleteConfig(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Returns CreateOrUpdateConfigFile.
     */
    @POST("updateConfig")
    fun updateConfig(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<CreateOrUpdateConfigFile>

    /**
     * Returns BaseResponse.
     */
    @POST("bindZoneConfig")
    fun bindZoneConfig(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>


    /**
     * lbs carries the AES headers and returns BaseResponse. addLbs below has no such headers and
     * returns ResponseCodeMsg.
     */
    @Headers("Content-AES: aes", "Accept-AES: aes")
    @POST("lbs")
    fun lbs(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Returns ResponseCodeMsg.
     */
    @POST("addLbs")
    fun addLbs(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseCodeMsg>

    /**
     * Only getProfiles returns a typed bean. deleteProfile, updateProfile and addProfile all
     * return BaseResponse.
     */
    @POST("getProfiles")
    fun getProfiles(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ProfileBean>

    /**
     * Returns BaseResponse.
     */
    @POST("deleteProfile")
    fun deleteProfile(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Returns BaseResponse.
     */
    @POST("updateProfile")
    fun updateProfile(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Returns BaseResponse.
     */
    @POST("addProfile")
    fun addProfile(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Returns SystemIconBean.
     */
    @POST("system/icon/list")
    fun getSystemIconList(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<SystemIconBean>

    /**
     * Returns CurrencyUnitRespData.
     */
    @POST("system/currency/units")
    fun getCurrencyUnitList(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<CurrencyUnitRespData>

    /**
     * Returns SystemUtcBean.
     */
    @POST("system/utc")
    fun getSystemUtc(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<SystemUtcBean>

    /**
     * Named createScene but posts to "addScene". It returns ResponseCodeMsg.
     */
    @POST("addScene")
    fun createScene(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseCodeMsg>

    /**
     * Returns ProjectsInfo.
     */
    @POST("project/list")
    fun getProjectList(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ProjectsInfo>

    /**
     * AddProjectBean is also the response type of deleteProject, moveNetwork and
     * updateProjectName, so all four replies are parsed with one shape.
     */
    @POST("project/add")
    fun addProject(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<AddProjectBean>

    /**
     * Decodes into AddProjectBean, the same type as addProject.
     */
    @POST("project/delete")
    fun deleteProject(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<AddProjectBean>

    /**
     * The "gateway2/" unbind carries the AES headers, like gatewayUnbindNetwork, but posts to its
     * own path.
     */
    @Headers("Content-AES: aes", "Accept-AES: aes")
    @POST("gateway2/unbind")
    fun gateway2UnbindNetwork(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Returns BindProject.
     */
    @POST("project/bind")
    fun bindProject(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BindProject>

    /**
     * Returns BindNetwork.
     */
    @POST("bindNetwork")
    fun bindNetwork(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BindNetwork>

    /**
     * Decodes into AddProjectBean.
     */
    @POST("project/moveNetwork")
    fun moveNetwork(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<AddProjectBean>

    /**
     * Returns ProjectShareKey.
     */
    @POST("project/share")
    fun getShareProjectCode(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ProjectShareKey>

    /**
     * Decodes into AddProjectBean, while updateProjectIsHidden returns BaseResponse.
     */
    @POST("project/update")
    fun updateProjectName(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<AddProjectBean>

    /**
     * Returns BaseResponse.
     */
    @POST("project/updateIsHidden")
    fun updateProjectIsHidden(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Returns BaseResponse.
     */
    @POST("restoreNetwork")
    fun restoreNetwork(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Same path as changeRole. This variant sends no AES headers.
     */
    @POST("network/role/change")
    fun changeNetworkRole(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Identical to changeNetworkRole except for the two AES headers, so choosing between them
     * changes only those headers.
     */
    @Headers("Content-AES: aes", "Accept-AES: aes")
    @POST("network/role/change")
    fun changeRole(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Carries the AES headers and returns BaseResponse.
     */
    @Headers("Content-AES: aes", "Accept-AES: aes")
    @POST("shelly/ammeter/ctrl/update")
    fun shellyChannelUpdate(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * The three IoT bind and unbind calls all carry the AES headers and return BaseResponse.
     */
    @Headers("Content-AES: aes", "Accept-AES: aes")
    @POST("iot/device/bind/centre/screen")
    fun bindIoTDeviceToCentreScreen(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Returns BaseResponse.
     */
    @Headers("Content-AES: aes", "Accept-AES: aes")
    @POST("iot/device/unbind")
    fun unbindIoTDevice(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Returns BaseResponse.
     */
    @Headers("Content-AES: aes", "Accept-AES: aes")
    @POST("iot/device/bind/zone")
    fun bindIoTDeviceToZone(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * In the strategy block, the add calls for task, group and item return typed beans. The output
     * add and every update and delete return BaseResponse.
     */
    @POST("strategy/task/add")
    fun addAutomationStrategy(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<AutomationStrategyRespBean>

    /**
     * Returns AutomationStrategyGroupRespBean.
     */
    @POST("strategy/group/add")
    fun addAutomationStrategyGroup(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<AutomationStrategyGroupRespBean>

    /**
     * Returns AutomationStrategyGroupItemRespBean.
     */
    @POST("strategy/item/add")
    fun addAutomationStrategyGroupItem(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<AutomationStrategyGroupItemRespBean>

    /**
     * Returns BaseResponse.
     */
    @POST("strategy/output/add")
    fun addAutomationStrategyOutput(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Returns BaseResponse.
     */
    @POST("strategy/task/update")
    fun setAutomationStrategy(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Returns BaseResponse.
     */
    @POST("strategy/group/update")
    fun setAutomationStrategyGroup(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Returns BaseResponse.
     */
    @POST("strategy/item/update")
    fun setAutomationStrategyGroupItem(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Returns BaseResponse.
     */
    @POST("strategy/output/update")
    fun setAutomationStrategyOutput(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Returns BaseResponse.
     */
    @POST("strategy/task/delete")
    fun delAutomationStrategy(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Returns BaseResponse.
     */
    @POST("strategy/group/delete")
    fun delAutomationStrategyGroup(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Returns BaseResponse.
     */
    @POST("strategy/item/delete")
    fun delAutomationStrategyGroupItem(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Returns BaseResponse.
     */
    @POST("strategy/output/delete")
    fun delAutomationStrategyOutput(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Returns AutomationStrategySensorRespBean.
     */
    @POST("strategy/sensor/list")
    fun getAutomationStrategySensorList(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<AutomationStrategySensorRespBean>

    /**
     * Returns AutomationStrategyListRespBean.
     */
    @POST("strategy/list")
    fun getGateway2AutomationList(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<AutomationStrategyListRespBean>

    /**
     * Decodes into AutomationStrategyRespBean, the same type addAutomationStrategy returns.
     */
    @POST("strategy/detail")
    fun getGateway2AutomationTaskDetail(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<AutomationStrategyRespBean>

    /**
     * Returns Gateway2DetailResponse.
     */
    @POST("gateway2/detail")
    fun getGateway2Detail(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<Gateway2DetailResponse>



    /**
     * Same path as getGateway2Info but returns a Retrofit Call. execute() blocks the calling
     * thread, and enqueue() runs the request asynchronously. One Call instance can run only once,
     * so clone() is needed to repeat it.
     */
    @POST("gateway2/info/get")
    fun getGateway2InfoByCall(@Body body: Map<String, @JvmSuppressWildcards Any>): Call<Gateway2InfoResponse>

    /**
     * The Observable form of getGateway2InfoByCall, with the same path, body and response type.
     */
    @POST("gateway2/info/get")
    fun getGateway2Info(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<Gateway2InfoResponse>

    /**
     * Returns Gateway2OtaInfoResponse.
     */
    @POST("gateway2/ota/info")
    fun getGateway2OtaInfo(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<Gateway2OtaInfoResponse>

    /**
     * Returns BaseResponse.
     */
    @POST("gateway2/ip/update")
    fun updateGateway2TCPInfo(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Returns BaseResponse.
     */
    @POST("gateway2/ota/begin")
    fun callGateway2Ota(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Carries the AES headers and returns BaseResponse.
     */
    @Headers("Content-AES: aes", "Accept-AES: aes")
    @POST("hbks/check")
    fun checkHbks(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * getIoTDeviceInfo and getIoTDeviceDetail post to different paths, but both carry the AES
     * headers and decode into GetIotInfoBean.
     */
    @Headers("Content-AES: aes", "Accept-AES: aes")
    @POST("iot/device/info/get")
    fun getIoTDeviceInfo(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<GetIotInfoBean>

    /**
     * Returns GetIotInfoBean.
     */
    @Headers("Content-AES: aes", "Accept-AES: aes")
    @POST("iot/device/detail")
    fun getIoTDeviceDetail(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<GetIotInfoBean>

    /**
     * Returns BaseResponse.
     */
    @Headers("Content-AES: aes", "Accept-AES: aes")
    @POST("iot/device/info/update")
    fun updateIoTDevice(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Returns BaseResponse.
     */
    @Headers("Content-AES: aes", "Accept-AES: aes")
    @POST("iot/poc/zone/setup")
    fun updateIoTDeviceZoneTotalPoc(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Returns BindCentreScreenSuccessBean.
     */
    @POST("centre/screen/bind")
    fun appBindCentreScreen(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BindCentreScreenSuccessBean>

    /**
     * Returns GetIotDeviceInfoByZoneResp.
     */
    @POST("iot/info/at/zone")
    fun getIoTDeviceInfoByZone(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<GetIotDeviceInfoByZoneResp>

    /**
     * Returns GetIotPocByZoneResp.
     */
    @POST("iot/poc/at/zone")
    fun getIoTDevicePocByZone(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<GetIotPocByZoneResp>

    // iot/poc/curve
    @POST("iot/poc/curve")
    fun getIoTDeviceCurveList(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    // infrared/track/start
    @POST("iot/infrared/track/start")
    fun startThermalSensorCVRealTimeDataTask(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    // infrared/track/stop
    @POST("iot/infrared/track/stop")
    fun stopThermalSensorCVRealTimeDataTask(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Returns GetIotListBean.
     */
    @POST("iot/device/list")
    fun getIoTDeviceList(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<GetIotListBean>

    /**
     * Only the device log returns a typed bean. The four emergency writes below return
     * BaseResponse.
     */
    @POST("emergency/deviceLog")
    fun emergencyDeviceLog(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<EmergencyDeviceLogBean>

    /**
     * Returns BaseResponse.
     */
    @POST("emergency/fault/rectify/add")
    fun emergencyFaultRectifyAdd(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Returns BaseResponse.
     */
    @POST("emergency/fault/verify")
    fun emergencyFaultVerify(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Returns BaseResponse.
     */
    @POST("emergency/fault/safeguard/add")
    fun emergencySafeguardAdd(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Returns BaseResponse.
     */
    @POST("emergency/selfTest/remark/add")
    fun emergencySelfTestRemarkAdd(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    @POST("file/uploadPic")
    @Multipart
    fun upload(@Part filePart: MultipartBody.Part): Observable<UploadFileBean>

    /**
     * Same multipart shape as upload, posted to "file/upload".
     */
    @Multipart
    @POST("file/upload")
    fun uploadFile(@Part filePart: MultipartBody.Part): Observable<UploadFileBean>

    /**
     * Same single-part shape, posted to "log/upload" and also decoded into UploadFileBean.
     */
    @POST("log/upload")
    @Multipart
    fun uploadLog(@Part filePart: MultipartBody.Part): Observable<UploadFileBean>


    /**
     * Returns the same OtaListBean as getOtaList, but on a different path and with the AES
     * headers.
     */
    @Headers("Content-AES: aes", "Accept-AES: aes")
    @POST("ota/check")
    fun getOtaCheck(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<OtaListBean>

    /**
     * Returns OtaListBean and carries no AES headers.
     */
    @POST("ota/checkVersion")
    fun getOtaList(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<OtaListBean>

    /**
     * Takes a plain String body and returns a String, both with the AES headers. How the string is
     * written and read depends on the converter registered for String.
     */
    @Headers("Content-AES: aes", "Accept-AES: aes")
    @POST("ota/products")
    fun getProducts(@Body body: String): Observable<String>

    /**
     * Not multipart. The body is a custom HttpUploadRequestBody, sent by whatever converter
     * handles that type, or unchanged if it is an OkHttp RequestBody.
     */
    @POST("patchUpload")
    fun httpUpload(@Body filePart: HttpUploadRequestBody): Observable<ResponseCodeMsg>

    /**
     * Posts to "getGateways" and returns GatewayBean. It is distinct from gatewayList, which
     * carries the AES headers and returns GatewayListBean.
     */
    @POST("getGateways")
    fun getGatewaySetting(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<GatewayBean>

    /**
     * Returns GatewayListBean.
     */
    @Headers("Content-AES: aes", "Accept-AES: aes")
    @POST("gateway/list")
    fun gatewayList(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<GatewayListBean>

    /**
     * Carries the AES headers and returns BaseResponse.
     */
    @Headers("Content-AES: aes", "Accept-AES: aes")
    @POST("gateway/stop")
    fun gatewayStop(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Retrofit passes the full parameterized type VersionBean<FirmwareVersion> to the converter,
     * so the FirmwareVersion argument survives type erasure and can be decoded.
     */
    @POST("firmware/version")
    fun getFirmwareVersion(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<VersionBean<FirmwareVersion>>

    /**
     * Returns PowerConsumeRespData.
     */
    @POST("powerConsume/select")
    fun getPowerConsume(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<PowerConsumeRespData>

    /**
     * Returns BaseResponse.
     */
    @POST("powerConsume/insertOrUpdate")
    fun updatePowerConsume(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * A GET with no parameters. "rpc/Shelly.GetDeviceInfo" is joined to the base URL like every
     * other path, so it reaches that host.
     */
    @GET("rpc/Shelly.GetDeviceInfo")
    fun shellyGetDeviceInfo(): Observable<ShellyDeviceInfo>

    @GET("rpc/WiFi.SetConfig")
    fun shellyDeviceSetWifi(@Query("config") params: String): Observable<JsonObject>

    /**
     * Same encoding as shellyDeviceSetWifi. The config JSON travels in the query string, not the
     * body.
     */
    @GET("rpc/MQTT.SetConfig")
    fun shellyDeviceSetMqtt(@Query("config") params: String): Observable<JsonObject>

    /**
     * Named for Wi-Fi, but it calls Shelly.GetStatus and returns the whole reply as an untyped
     * JsonObject for the caller to read.
     */
    @GET("rpc/Shelly.GetStatus")
    fun shellyDeviceGetWifi(): Observable<JsonObject>

    /**
     * Same rpc path as shellyDeviceSetWifi but sent as a POST with a map body instead of a GET
     * query.
     */
    @POST("rpc/WiFi.SetConfig")
    fun shellyDeviceSetApEnable(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<JsonObject>

    /**
     * A Completable discards the response body. It completes on a 2xx status and signals an error
     * otherwise.
     */
    @POST("rpc/Shelly.Reboot")
    fun shellyDeviceReboot(@Body params: Map<String, @JvmSuppressWildcards Any>): Completable

    /**
     * Returns the raw JsonObject reply.
     */
    @POST("rpc/BLE.SetConfig")
    fun shellyDeviceSetBleEnable(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<JsonObject>

    /**
     * The "shelly/ammeter" server calls all carry the AES headers.
     */
    @Headers("Content-AES: aes", "Accept-AES: aes")
    @POST("shelly/ammeter/list")
    fun shellyAmmeterList(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ShellyDeviceBean>

    /**
     * Returns ShellyChannelBean.
     */
    @Headers("Content-AES: aes", "Accept-AES: aes")
    @POST("shelly/ammeter/channel/list")
    fun shellyChannelList(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ShellyChannelBean>

    /**
     * Returns ShellyMQTTBean.
     */
    @Headers("Content-AES: aes", "Accept-AES: aes")
    @POST("shelly/ammeter/info/get")
    fun shellyMqttInfo(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ShellyMQTTBean>

    /**
     * Returns a raw JsonObject rather than BaseResponse.
     */
    @Headers("Content-AES: aes", "Accept-AES: aes")
    @POST("shelly/ammeter/unbind")
    fun shellyUnbind(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<JsonObject>

    /**
     * Returns a raw JsonObject.
     */
    @Headers("Content-AES: aes", "Accept-AES: aes")
    @POST("shelly/cmd")
    fun shellyCmd(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<JsonObject>

    // iot/device/cmd
    @Headers("Content-AES: aes", "Accept-AES: aes")
    @POST("iot/device/cmd")
    fun postIoTDeviceCmdCode(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Every "ctrl/project/" call carries the AES headers. Only this list call returns a typed
     * bean.
     */
    @Headers("Content-AES: aes", "Accept-AES: aes")
    @POST("ctrl/project/gateways")
    fun getRemoteCtrlProjectList(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<RemoteGatewayBean>

    /**
     * Returns BaseResponse.
     */
    @Headers("Content-AES: aes", "Accept-AES: aes")
    @POST("ctrl/project/levelCct")
    fun setRemoteCtrlToLevelCct(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Returns BaseResponse.
     */
    @Headers("Content-AES: aes", "Accept-AES: aes")
    @POST("ctrl/project/quitManual")
    fun setRemoteCtrlToQuitManual(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Returns BaseResponse.
     */
    @Headers("Content-AES: aes", "Accept-AES: aes")
    @POST("ctrl/project/callScene") // 远程调用指定情景
    fun setRemoteCtrlToScene(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * In the centre-screen block, some updates return ResponseCodeMsg and others BaseResponse, so
     * each caller must check the type its method declares.
     */
    @POST("centre/screen/background/image/update")
    fun centreScreenBgUpdate(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseCodeMsg>

    /**
     * Returns BaseResponse.
     */
    @POST("centre/screen/screensaver/time/update")
    fun centreScreenSetScreenTime(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Returns BaseResponse.
     */
    @POST("centre/screen/period/update")
    fun centreScreenPeriodUpdate(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Returns BaseResponse.
     */
    @POST("centre/screen/language/update")
    fun centreScreenSetLanguage(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Returns ResponseCodeMsg.
     */
    @POST("centre/screen/screensaver/update")
    fun centreScreenSaverUpdate(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseCodeMsg>

    /**
     * Returns CentreScreenBgSaver.
     */
    @POST("centre/screen/image/list")
    fun centreScreenGetBgSaver(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<CentreScreenBgSaver>

    /**
     * Returns BaseResponse.
     */
    @POST("centre/screen/energy/setup")
    fun centreScreenEnergySetup(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * The tag list decodes into CentreScreenHomeIcon. The "tag/show/list" call decodes into
     * CentreScreenHomeIconScreen.
     */
    @POST("centre/screen/tag/list")
    fun centreScreenHomeIcon(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<CentreScreenHomeIcon>

    /**
     * Returns BaseResponse.
     */
    @POST("centre/screen/tag/update")
    fun centreScreenHomeIconUpdate(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Returns CentreScreenHomeIconScreen.
     */
    @POST("centre/screen/tag/show/list")
    fun centreScreenTagShowIcon(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<CentreScreenHomeIconScreen>

    /**
     * Returns BaseResponse.
     */
    @POST("centre/screen/button/setup")
    fun centreScreenButtonSetup(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Returns BaseResponse.
     */
    @POST("centre/screen/sensor/bind")
    fun centreScreenSensorBind(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * Returns CentreScreenEnergyInfoBean.
     */
    @POST("centre/screen/energy/info")
    fun getCentreScreenEnergyInfo(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<CentreScreenEnergyInfoBean>

    /**
     * Paired with uploadCentreAppCtrlList, which writes to the matching "update" path and returns
     * ResponseCodeMsg.
     */
    @POST("centre/screen/app/ctrl/list") // 获取App控制列表
    fun getCentreAppCtrlList(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<CentreScreenAppCtrlBean>

    /**
     * Returns CentreScreenGetQrCode.
     */
    @POST("centre/screen/qr/code")
    fun centreScreenGetQrCode(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<CentreScreenGetQrCode>

    /**
     * The read is getCentreScreenPagesList and the write is setCentreScreenPagesList. They use
     * different response types.
     */
    @POST("centre/screen/pages/list")
    fun getCentreScreenPagesList(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<CentreScreenPagesBean>

    /**
     * Returns ResponseCodeMsg.
     */
    @POST("centre/screen/pages/update")
    fun setCentreScreenPagesList(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseCodeMsg>

    /**
     * Returns ResponseCodeMsg.
     */
    @POST("centre/screen/app/ctrl/update")
    fun uploadCentreAppCtrlList(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseCodeMsg>

    /**
     * Returns BaseResponse.
     */
    @POST("centre/screen/lock/setup")
    fun setCentreScreenLockPassword(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse>

    /**
     * The update returns ResponseCodeMsg, while the read on the next endpoint returns
     * HttpGatewayFunBean.
     */
    @POST("gateway/functions/update")
    fun updateGatewayFunctions(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseCodeMsg>

    /**
     * Returns HttpGatewayFunBean.
     */
    @POST("gateway/function/list")
    fun getGatewayFunctions(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<HttpGatewayFunBean>

    /**
     * Returns DeletedNetworkBean and carries no AES headers.
     */
    @POST("deleted/network/list")
    fun deletedNetworkList(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<DeletedNetworkBean>
}
