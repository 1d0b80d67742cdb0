package com.lanlelix.sig.util

import com.blankj.utilcode.util.ObjectUtils
import com.lanlelix.linechart.LineChartPoint
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.base.ProjectConfig
import com.lanlelix.sig.bean.http.Project
import com.lanlelix.sig.gateway.receive.BackDeviceReceive
import com.lanlelix.sig.gateway.receive.BackLcAutoReceive
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.GenericOnPowerUpSetReceive
import com.lanlelix.sig.gateway.receive.GetEmergenciesOpenCodeReceive
import com.lanlelix.sig.gateway.receive.IsLineReceive
import com.lanlelix.sig.gateway.receive.LightCctReceive
import com.lanlelix.sig.gateway.receive.LightCtlDefaultSetReceive
import com.lanlelix.sig.gateway.receive.LightCtlRangeReceive
import com.lanlelix.sig.gateway.receive.LightLightnessRangeReceive
import com.lanlelix.sig.gateway.receive.LoadTypeReceive
import com.lanlelix.sig.gateway.receive.PushSettingReceive
import com.lanlelix.sig.gateway.receive.SensorCadenceReceive
import com.lanlelix.sig.gateway.receive.SensorSettingReceive
import com.lanlelix.sig.util.mqtt.MqttAndroidManager
import com.galrabex.novel.rx.RxBus
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.ConfigFile
import no.nordicsemi.android.meshprovisioner.table.GatewayFunSettings
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.table.SigPublisher
import no.nordicsemi.android.meshprovisioner.table.UserProject
import no.nordicsemi.android.meshprovisioner.table.bean.ThythmPoint

object DbDataUtil {

    /**
     * The default scene IDs are the eight consecutive values from PURE_DAY_SCENE_ID up to this
     * one, both ends included. For example, base 100 gives 100..107.
     */
    private val KAllLightness_SceneID = ProjectConfig.PURE_DAY_SCENE_ID + 7



    fun httpProjectToDbProject(projects: List<Project>?): List<UserProject> {
        val userProjects = ArrayList<UserProject>()
        // A null or empty input gives an empty list.
        if (!projects.isNullOrEmpty()) {
            for (i in projects.indices) {
                // Fields are copied positionally, so this order must match the UserProject
                // constructor.
                val table = UserProject(
                    projects[i].id, projects[i].uid, projects[i].isDefault,
                    projects[i].image, projects[i].chartImage, projects[i].name,
                    projects[i].remark, projects[i].date, projects[i].isHidden
                );
                userProjects.add(table)
            }
        }
        return userProjects
    }

    fun getConfigFileTypeName(configFile: ConfigFile?): String {
        if (configFile == null) {
            return "--"
        }
        // Corridor configs name only scene types 2 and 3. Every other type shows "--".
        if (configFile.isCorridorType) {
            return when (configFile.sceneType) {
                2 -> {
                    MyApplication.getInstance().getString(R.string.HY_FloorplanCorridorTriLevel)
                }
                3 -> {
                    MyApplication.getInstance().getString(R.string.HY_FloorplanCorridorDaylight)
                }
                else -> {
                    "--"
                }
            }
        } else {

            // Non-corridor configs use the generic names, which means isC is false.
            return getSceneTypeName(configFile.getSceneType())
        }
    }

    /**
     * isC only changes the names for types 2 and 3. Unknown types fall back to HY_other.
     */
    fun getSceneTypeName(sceneType: Int, isC: Boolean = false): String {
        return when (sceneType) {
            1 -> {
                MyApplication.getInstance().getString(R.string.HY_GenericScene)
            }
            2 -> {
                if (isC) {
                    MyApplication.getInstance().getString(R.string.HY_FloorplanCorridorTriLevel)
                } else {
                    MyApplication.getInstance().getString(R.string.HY_OnOffProfile)
                }
            }
            3 -> {
                if (isC) {
                    MyApplication.getInstance().getString(R.string.HY_FloorplanCorridorDaylight)
                } else {
                    MyApplication.getInstance().getString(R.string.HY_DaylightHarvestProfile)
                }
            }
            4 -> {
                MyApplication.getInstance().getString(R.string.HY_PhotocellProfile)
            }
            5 -> {
                MyApplication.getInstance().getString(R.string.HY_LightRhythmProfile)
            }
            6 -> {
                MyApplication.getInstance().getString(R.string.HY_LuxRhythmProfile)
            }
            7 -> {
                MyApplication.getInstance().getString(R.string.HY_TimesScene)
            }
            8 -> {
                MyApplication.getInstance().getString(R.string.HY_SunTimeScene)
            }
            9 -> {
                MyApplication.getInstance().getString(R.string.HY_SunTimeLightScene)
            }
            else -> {
                MyApplication.getInstance().getString(R.string.HY_other)
            }
        }
    }



    fun LineChartPointListToThythmPointList(lineChartPointList: List<LineChartPoint>?): List<ThythmPoint> {
        // A null input gives a new empty list rather than null.
        if (lineChartPointList == null) {
            return ArrayList()
        }
        val thythmPoints = ArrayList<ThythmPoint>()
        for (lineChartPoint in lineChartPointList) {
            val thythmPoint =
                ThythmPoint(lineChartPoint.x.toInt(), lineChartPoint.y.toInt())
            thythmPoints.add(thythmPoint)
        }
        return thythmPoints
    }


    fun isDefaultScene(sceneID: Int): Boolean {
        // Both bounds are inclusive.
        return sceneID >= ProjectConfig.PURE_DAY_SCENE_ID && sceneID <= KAllLightness_SceneID
    }

    fun initGatewayFunSettingAndSaveDb(): List<GatewayFunSettings> {
        val gatewayFunSettingsTables = ArrayList<GatewayFunSettings>()
        // With no current network this returns an empty list and leaves the database untouched.
        if (AppGlobalData.getCurrentSigNetwork() == null) {
            return gatewayFunSettingsTables
        }
        gatewayFunSettingsTables.add(GatewayFunSettings(
            AppGlobalData.getCurrentSigNetwork()!!.nid,
            AppGlobalData.getDeviceMacOrAndroidId(),
            GatewayFunSettings.FUN_TYPE_CONTROL_CMD,1,0,0,0,ArrayList()))
        gatewayFunSettingsTables.add(GatewayFunSettings(
            AppGlobalData.getCurrentSigNetwork()!!.nid,
            AppGlobalData.getDeviceMacOrAndroidId(),
            GatewayFunSettings.FUN_TYPE_EMERGENCY,1,0,0,0,ArrayList()))
        gatewayFunSettingsTables.add(GatewayFunSettings(
            AppGlobalData.getCurrentSigNetwork()!!.nid,
            AppGlobalData.getDeviceMacOrAndroidId(),
            GatewayFunSettings.FUN_TYPE_LIGHT_STATUS,1,0,600,0,ArrayList()))
        gatewayFunSettingsTables.add(GatewayFunSettings(
            AppGlobalData.getCurrentSigNetwork()!!.nid,
            AppGlobalData.getDeviceMacOrAndroidId(),
            GatewayFunSettings.FUN_TYPE_LIGHT_LOG_MONITION,1,0,3600,0,ArrayList()))
        gatewayFunSettingsTables.add(GatewayFunSettings(
            AppGlobalData.getCurrentSigNetwork()!!.nid,
            AppGlobalData.getDeviceMacOrAndroidId(),
            GatewayFunSettings.FUN_TYPE_D4I,1,0,43200,0,ArrayList()))
        // Existing rows are cleared before the new five are inserted, so the table is replaced
        // rather than merged. The insert only starts on subscribe().
        MeshNetworkDb.getDatabase().gatewayFunSettingsDao().deleteAll()
        MeshNetworkDb.getDatabase().gatewayFunSettingsDao().insertList(gatewayFunSettingsTables).subscribe()
        return gatewayFunSettingsTables
    }

    /**
     * 所有灯广播地址
     */
    fun getAllLightSigPublisher(publishType: Int, image: String = "", imageType: Int? = 11): SigPublisher {
        // The address is the same fixed value on every call. An explicit null imageType throws,
        // and so does a missing current network.
        val sigPublisher = SigPublisher(65277,
            publishType, image, imageType!!, MyApplication.getInstance().getString(R.string.HY_AllLights),
            AppGlobalData.getCurrentSigNetwork()!!.nid, ArrayList()
        )
        return sigPublisher
    }

    /**
     * 通过接收到的信息判断是否是单灯节点，然后更新单灯节点编辑时间，同步时需要使用
     */
    @Suppress("UNUSED_EXPRESSION")
    @JvmStatic
    fun updateSigNodeEditTimeByBaseReceiveMessage(receive: BaseReceiveMessage) {
        val nid = receive.nid
        val src = receive.src
        var node: SigNode? = null
        // There is no else branch, so a message type not listed here leaves node null, and nothing
        // is updated or broadcast.
        when(receive) {
            is LightLightnessRangeReceive, is LightCtlRangeReceive, is GenericOnPowerUpSetReceive, is LightCtlDefaultSetReceive
            ,is BackLcAutoReceive -> {
                // Element-level replies arrive from an element unicast. mainUnicast leads to the
                // owning node, and an unknown element leaves node null.
                val lightElement = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(nid, src)
                lightElement?.let {
                    node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, lightElement.mainUnicast)
                }
            }
            is LightCctReceive -> {
                // Here src is taken as the node unicast itself, and the same value selects every
                // light element whose main unicast is src.
                node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, src)

                val lightElementList = MeshNetworkDb.getLightElementDbTransfer().selectAllByNidAndMainUnicast(nid, src)
                for (lightElement in lightElementList) {
                    setLightElementExtHandlerTime(lightElement.unicast, receive)
                }
            }
            is IsLineReceive,is LoadTypeReceive -> {
                node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, src)
            }
            is SensorCadenceReceive -> {
                val sensorElement = MeshNetworkDb.getLightSensorElementDbTransfer().selectByNidAndUnicast(nid, src)
                sensorElement?.let {
                    node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, sensorElement.mainUnicast)
                }
            }
            is GetEmergenciesOpenCodeReceive -> {
                val element = MeshNetworkDb.getEmergencyElementDbTransfer().selectByNidAndUnicast(nid, src)
                element?.let {
                    node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, element.mainUnicast)
                }
            }
            is SensorSettingReceive -> {
                val element = MeshNetworkDb.getMotionSensorElementDbTransfer().selectByNidAndUnicast(nid, src)
                element?.let {
                    node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, element.mainUnicast)
                }
            }
            is PushSettingReceive -> {
                val element = MeshNetworkDb.getPushElementDbTransfer().selectByNidAndUnicast(nid, src)
                element?.let {
                    node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, element.mainUnicast)
                }
            }
            is BackDeviceReceive -> {
                val dspid = receive.dspid
                // Only dspid 12, 14 and 15 touch the node. Any other value is ignored.
                if (dspid == 12 || dspid == 14 || dspid == 15) {
                    node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, src)
                }
            }
        }
        node?.let {
            // The gateway app never stamps edit times. Elsewhere only the editTime column is
            // written, and the same node object is then posted on RxBus.
            if(!AppGlobalData.isGatewayApp()) {
                // Edit time is kept in whole seconds, so 1700000000123 ms is stored as 1700000000.
                node!!.editTime = System.currentTimeMillis() / 1000
            MeshNetworkDb.getSigNodeDbTransfer()
                .paramsUpdate(node!!,hashMapOf("editTime" to node!!.editTime) )
            RxBus.send(node!!)
            }
        }
    }

    /**
     * 更新场景中灯的扩展处理时间，默认场景时更新当前网络中的所有灯
     */
    @JvmStatic
    fun setLightElementExtHandlerTimeForScene(sceneId: Int) {
        // Nothing is recorded in the gateway app, or when neither the mesh connection nor the MQTT
        // subscription is active.
        if (AppGlobalData.isGatewayApp() ||
            (!MyApplication.getInstance().getNrfMeshRepository().isConnectNet() && !MqttAndroidManager.isSubscribed())) {
            return
        }
        LogUtil.d("LightElementExt", AppGlobalData.getCurrentSigNetwork()!!.nid, sceneId)
        // One timestamp in seconds is shared by every element written in this call.
        val handlerTime = System.currentTimeMillis() / 1000
        var lightElements:List<LightElement>?
        if (isDefaultScene(sceneId)) {
            lightElements = MeshNetworkDb.getLightElementDbTransfer().selectAllByNidNotRx(AppGlobalData.getCurrentSigNetwork()!!.nid)
        } else {
            val scene = MeshNetworkDb.getSigSceneDbTransfer().selectSceneByNidAndScene(AppGlobalData.getCurrentSigNetwork()!!.nid, sceneId)
            // A scene with no lights yields null, so no row is written.
            lightElements = if(!ObjectUtils.isEmpty(scene.lights)) {
                ArrayList<LightElement>().apply {
                    scene.lights.forEach {
                        val lightElement = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, it.elementId)
                        // Scene lights whose element is not stored are skipped.
                        if (!ObjectUtils.isEmpty(lightElement)) add(lightElement)
                    }
                }
            } else null
        }
        if (!ObjectUtils.isEmpty(lightElements)) {
            lightElements!!.forEach {
                MeshNetworkDb.getLightElementExtDbTransfer().insertOrUpdate(it, handlerTime)
            }
        }
        
    }

    @JvmStatic
    fun setLightElementExtHandlerTime(roomOrUncaist: Int) {
        // Forwards with no receive message.
        setLightElementExtHandlerTime(roomOrUncaist, null)
    }



}
