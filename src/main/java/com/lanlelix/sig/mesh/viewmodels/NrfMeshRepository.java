/*
 * Adds a Bluetooth mesh node in stages and routes incoming mesh messages to the rest of the app.
 * The object registers itself as every callback set of a MeshManagerApi. The library's outgoing
 * PDUs are written through BleGattManager, and each GATT notification is fed back through
 * handleNotifications. Stage 1 connects to the unprovisioned node and provisions it under a 15 s
 * timeout with one retry. Stage 2 reconnects to the node as a proxy, or to another node of the
 * network found by scan, and sends the app key add up to four times; startConfigInitSettings then
 * sends the node's init messages one at a time, resending every 3 s until a reply matches each or
 * an overall timer expires. Progress is reported only through setProvisionStepRecord(step, state)
 * on the shared mUnprovisionedMeshNode, with state 3 recorded on the failure paths; while the
 * stage 3 timer is live, received messages are consumed as init replies, otherwise they are parsed
 * and sent on RxBus, to the gateway, or both.
 */
package com.lanlelix.sig.mesh.viewmodels;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import com.blankj.utilcode.util.LogUtils;
import com.lanlelix.sig.AppGlobalData;
import com.lanlelix.sig.MainActivity;
import com.lanlelix.sig.MyApplication;
import com.lanlelix.sig.dfu.NeedDfuDeviceActivity;
import com.lanlelix.sig.gateway.GatewayBackFromMesh;
import com.lanlelix.sig.gateway.receive.BackDeviceReceive;
import com.lanlelix.sig.gateway.receive.BackSceneReceive;
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage;
import com.lanlelix.sig.gateway.receive.ConfigModelPublicationByCustomOpCodeReceive;
import com.lanlelix.sig.gateway.receive.ConfigModelSubscriptReceive;
import com.lanlelix.sig.gateway.receive.CurveBackReceive;
import com.lanlelix.sig.gateway.receive.GetEmergenciesOpenCodeReceive;
import com.lanlelix.sig.gateway.receive.HealthPeriodReceive;
import com.lanlelix.sig.gateway.receive.IdentifyEnableReceive;
import com.lanlelix.sig.gateway.receive.ParseMessageUtil;
import com.lanlelix.sig.gateway.receive.SearchDaliStatusReceive;
import com.lanlelix.sig.gateway.receive.SensorDescriptorReceive;
import com.lanlelix.sig.gateway.receive.SensorSettingReceive;
import com.lanlelix.sig.gateway.receive.gateway2.Gateway2BaseStatusReceive;
import com.lanlelix.sig.mesh.utils.Utils;
import com.lanlelix.sig.protocol.DeviceManager;
import com.lanlelix.sig.util.ByteUtil;
import com.lanlelix.sig.util.LogUtil;
import com.lanlelix.sig.util.SendMessageUtil;
import com.lanlelix.sig.util.ble.BleGattImp;
import com.lanlelix.sig.util.ble.BleGattManager;
import com.lanlelix.sig.util.ble.BleScannerImp;
import com.lanlelix.sig.util.ble.BleScannerManager;
import com.lanlelix.sig.util.ble.GattAndConnectBean;
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice;
import com.galrabex.novel.rx.RxBus;
import com.lanlelix.sig.bean.event.ReceiveUnkownMessageEvent;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import no.nordicsemi.android.meshprovisioner.MeshManagerApi;
import no.nordicsemi.android.meshprovisioner.MeshManagerCallbacks;
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb;
import no.nordicsemi.android.meshprovisioner.MeshProvisioningStatusCallbacks;
import no.nordicsemi.android.meshprovisioner.MeshStatusCallbacks;
import no.nordicsemi.android.meshprovisioner.provisionerstates.UnprovisionedMeshNode;
import no.nordicsemi.android.meshprovisioner.table.EmergencyElement;
import no.nordicsemi.android.meshprovisioner.table.LightElement;
import no.nordicsemi.android.meshprovisioner.table.LightSensorElement;
import no.nordicsemi.android.meshprovisioner.table.MotionSensorElement;
import no.nordicsemi.android.meshprovisioner.transport.ConfigAppKeyStatus;
import no.nordicsemi.android.meshprovisioner.transport.ConfigModelSubscriptionAdd;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;
import no.nordicsemi.android.meshprovisioner.transport.VendorModelMessageAcked;

/**
 * Works on one node in progress at a time, held in mUnprovisionedMeshNode. Every timer and
 * connection callback here reads that field when it fires rather than a captured argument, so
 * replacing the node also retargets any callback that is still pending.
 */
public class NrfMeshRepository implements MeshProvisioningStatusCallbacks, MeshStatusCallbacks, MeshManagerCallbacks {


    public static final int ATTENTION_TIMER = 5;
    private static final String TAG = "NrfMeshRepository";
    private MeshManagerApi mMeshManagerApi;
    private UnprovisionedMeshNode mUnprovisionedMeshNode;

    /**
     * Upper bound in ms for one connect-and-provision attempt. The timer restarts on each retry,
     * so the two allowed attempts end step 1 after roughly 30 s at most, plus the time taken to
     * disconnect.
     */
    private final long PROVISION_TIME_OUT = 15000;


    /**
     * Counts failures of the current step 1 run. It is cleared whenever step 1 ends, whether by
     * success in configAppKey, by giving up, or when no network is set.
     */
    private int currentProRetryNum = 0;//当前已经重试了几次
    /**
     * With the value 1, the first failure raises the count to 1 and retries. The second failure
     * raises it to 2, ends step 1 as failed and resets the count to 0.
     */
    private final int MAX_RETRY_PRO = 1;//设置最大重试次数

    /**
     * Timeout of the current step 1 attempt. disposePro cancels it, and each new attempt disposes
     * the previous one before creating its own.
     */
    private Disposable provisionDisposable;//配网计时Disposable
    /**
     * Overall stage 3 timer. While it is not disposed, onMeshMessageReceived treats every message
     * from a known node as an init reply, and the 3 s resend timer only reschedules while it
     * lives.
     */
    private Disposable initConfigDisposable;//初始化Disposable
    /**
     * Replaced on each send and disposed on every init-phase reply, so at most one resend is
     * pending at a time.
     */
    private Disposable sendConfigSixDisposable;//初始化指令3秒没应答的计时Disposable
    /**
     * Shared by two timers: the 1.5 s delay before the first app key add, and the 6 s reply
     * timeout after each send. A ConfigAppKeyStatus, or the next send, disposes whichever one is
     * pending.
     */
    private Disposable configAppKeyDisposable;
    /**
     * Delay before okSendInitConfig runs again after the gateway2 settings messages have been
     * generated.
     */
    private Disposable initGateway2MessagesDisposable;

    /**
     * Reset to 0 whenever a proxy connection for step 2 succeeds. okSendConfigAppKey resends while
     * the count is at most 2.
     */
    private int reSendConfigAppKey = 0;//重新配置APPkey次数

    /**
     * Registering for provisioning, status and manager callbacks makes the library's PDU writes,
     * MTU queries and received messages all arrive through the overrides of this class.
     */
    public NrfMeshRepository(MeshManagerApi meshManagerApi) {
        mMeshManagerApi = meshManagerApi;
        mMeshManagerApi.setMeshManagerCallbacks(this);
        mMeshManagerApi.setProvisioningStatusCallbacks(this);
        mMeshManagerApi.setMeshStatusCallbacks(this);
    }

    public boolean isConnectNet() {
        return BleGattManager.INSTANCE.isConnectedDevice();
    }

    public MeshManagerApi getMeshManagerApi() {
        return mMeshManagerApi;
    }

    //连接并且启动配网
    public void connectAndStartProvision(UnprovisionedMeshNode unPro) {
        // Public entry to step 1. provisioningFailed re-enters here with the same node for its
        // single retry.
        resuleConnectAndStartProvision(unPro);
    }

    //连接并且启动配网
    private void resuleConnectAndStartProvision(UnprovisionedMeshNode unPro) {
        // Stored first because the timeout, the connect callbacks and the library's
        // getUnprovisionedMeshNode all read the field, not the argument.
        setUnprovisionedMeshNode(unPro);
        // Drops the previous attempt's timeout so that a retry does not leave two timers, each of
        // which would count a failure. The new 15 s timer below runs on the io scheduler; if no
        // path disposes it in time, its onNext counts one failure through provisioningFailed.
        if (provisionDisposable != null) {
            provisionDisposable.dispose();
        }

        //配网超时计时 15s
        Observable.timer(PROVISION_TIME_OUT, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                provisionDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                provisioningFailed();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        // Step 1, state 1 marks the attempt as in progress before the connection is made.
        mUnprovisionedMeshNode.setProvisionStepRecord(1, 1);
        // Connects to the scanned node and listens on the provisioning data-out characteristic.
        // Success, failure and notifications are handled by the callback object below.
        BleGattManager.INSTANCE.connectDevice(new GattAndConnectBean(mUnprovisionedMeshNode.getScannerBluetoothDevice(), BleGattManager.INSTANCE.getMESH_PROVISIONING_DATA_OUT(), new BleGattImp.ConnectDeviceCallBack() {
            @Override
            public void connectedAndServicesSuccess(@org.jetbrains.annotations.NotNull BluetoothGatt gatt) {
                // Reads the service data of the provisioning service from the original scan
                // result. mMeshManagerApi extracts the device UUID from it.
                byte[] serviceData = Utils.getServiceData(mUnprovisionedMeshNode.getScannerBluetoothDevice().getScanResult(), BleGattManager.INSTANCE.getMESH_PROVISIONING_UUID());
                if (serviceData != null) {
                    // When no UUID can be read, only a log follows. The 15 s timer that is still
                    // pending is what later reports the failure and triggers the retry.
                    if (mMeshManagerApi.getDeviceUuid(serviceData) != null) {
                        LogUtil.i("入网第一步 identifyNode");
                        // With no current network there is nothing to provision with. The timeout
                        // is cancelled and the retry count cleared, so no retry or failure record
                        // follows this branch.
                        if (AppGlobalData.getCurrentSigNetwork() == null) {
                            disposePro();
                            currentProRetryNum = 0;
                        } else {
                            mUnprovisionedMeshNode.setProvisionStepRecord(1, 1);
                            // The current network's key, provisioning flags and IV index are
                            // handed to the library before identifyNodeAndProvision starts the
                            // exchange. The node's replies then arrive through receiveData.
                            mMeshManagerApi.initializeMeshNode(
                                    AppGlobalData.getCurrentSigNetwork().getNetKey(),
                                    AppGlobalData.getCurrentSigNetwork().getProvisioningFlags(),
                                    AppGlobalData.getCurrentSigNetwork().getIvIndexFromFlag(),
                                    mUnprovisionedMeshNode.getScannerBluetoothDevice()
                            );
                            mMeshManagerApi.identifyNodeAndProvision(mUnprovisionedMeshNode);
                        }
                    } else
                        LogUtil.e("uuid == null 需要重新扫描");

                } else {
                    LogUtil.e("serviceData == null 需要重新扫描");
                    // Missing service data counts as a failure at once rather than waiting for the
                    // timeout.
                    provisioningFailed();
                }
            }

            @Override
            public void connectFail(@NotNull ScannerBluetoothDevice extendedDevice, @NotNull String mac) {
                // A failed connection draws on the same retry budget as the timeout and the
                // library-reported failure.
                provisioningFailed();
            }

            @Override
            public void receiveData(@org.jetbrains.annotations.NotNull BluetoothGatt gatt, @org.jetbrains.annotations.NotNull byte[] datas) {
                // Every notification goes to the library together with the current MTU. The
                // library then drives the exchange through the callbacks of this class.
                mMeshManagerApi.handleNotifications(getMtu(), datas);
            }

            @Override
            public void disConnected(boolean isUserDisconnect, int status) {

            }
        }));


    }

    @Override
    public void sendProvisioningPdu(final UnprovisionedMeshNode meshNode, final byte[] pdu) {
        // Provisioning PDUs go to the provisioning data-in characteristic of the last connected
        // device. sendMeshPdu below uses the proxy data-in characteristic instead, which is what
        // the later steps talk to.
        BleGattManager.INSTANCE.writeToLastDevice(BleGattManager.INSTANCE.getMESH_PROVISIONING_DATA_IN(), pdu);
    }

    @Override
    public void sendMeshPdu(final byte[] pdu) {
        BleGattManager.INSTANCE.writeToLastDevice(BleGattManager.INSTANCE.getMESH_PROXY_DATA_IN(), pdu);
    }

    @Override
    public int getMtu() {
        // MTU of the current GATT connection. Every handleNotifications call in this class passes
        // this same value.
        return BleGattManager.INSTANCE.getConnectGattMtu();
    }

    @Override
    public void onProvisioningFailed() {
        LogUtil.e("配网失败 onProvisioningFailed：");
        // A failure reported by the library shares the retry counter with connect failures and the
        // timeout.
        provisioningFailed();

    }

    /**
     * 配网失败 断开后重试 超过最大重试次数回调失败
     */
    private void provisioningFailed() {
        // Example: the first failure raises the count from 0 to 1, which is within MAX_RETRY_PRO,
        // so the link is dropped and step 1 restarts. A second failure raises it to 2 and ends the
        // run.
        currentProRetryNum++;
        if (currentProRetryNum <= MAX_RETRY_PRO) {
            LogUtil.e("第一步入网失败断开连接后重连再配网");
            // The reconnect starts only from the disconnect completion callback, so the new
            // attempt never overlaps the old link.
            BleGattManager.INSTANCE.disconnect(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    connectAndStartProvision(mUnprovisionedMeshNode);
                    return null;
                }
            });
        } else {
            // Cancels the timeout so it cannot count one more failure after the final one. It then
            // clears the count for the next node and records step 1 as failed.
            disposePro();
            currentProRetryNum = 0;
            mUnprovisionedMeshNode.setProvisionStepRecord(1, 3);
        }

    }

    /**
     * Cancels only the step 1 timeout and leaves the retry counter alone. Each caller that ends
     * step 1 therefore also resets currentProRetryNum itself.
     */
    public void disposePro() {
        if (provisionDisposable != null && !provisionDisposable.isDisposed()) {
            LogUtil.i("connect  provisionDisposable.dispose()");
            provisionDisposable.dispose();
        }
    }

    /**
     * Step 2 drops the provisioning link, waits 2000 ms and reconnects to the same address as a
     * proxy to configure the app key. Step 1's timeout is cancelled and its retry count reset here.
     */
    @Override
    public void configAppKey() {
        LogUtil.i("已经是配网完成断开连接 重新扫描配置AppKey");

        disposePro();
        currentProRetryNum = 0;
        // Step 2, state 1 is the value that the disConnected callbacks below check before
        // recording a failure.
        mUnprovisionedMeshNode.setProvisionStepRecord(2, 1);


        LogUtil.i("入网成功后 断开连接 延迟2000直接连接");
        // The 2000 ms delay is counted from the disconnect completion, not from this call.
        BleGattManager.INSTANCE.disconnect(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Observable.timer(2000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull Long aLong) {
                        // Reconnects by address string and listens on the proxy data-out
                        // characteristic, because the provisioned node now has to be reached as a
                        // proxy of the network.
                        BleGattManager.INSTANCE.connectDevice(new GattAndConnectBean(mUnprovisionedMeshNode.getScannerBluetoothDevice().getScanResult().getDevice().getAddress(), BleGattManager.INSTANCE.getMESH_PROXY_DATA_OUT(), new BleGattImp.ConnectDeviceCallBack() {

                            @Override
                            public void connectedAndServicesSuccess(@org.jetbrains.annotations.NotNull BluetoothGatt gatt) {
                                LogUtil.i(gatt.getDevice().getAddress() + "直连成功 调用发送 appKey 指令  " + mUnprovisionedMeshNode.getScannerBluetoothDevice().getScanResult().getDevice().getAddress());
                                // A fresh proxy link starts the app key resend budget from zero.
                                reSendConfigAppKey = 0;
                                sendConfigWhiteAddress();
                            }

                            @Override
                            public void connectFail(@NotNull ScannerBluetoothDevice extendedDevice, @NotNull String failRemark) {
                                LogUtil.i("直连失败 扫描当前网络其他设备发送指令：" + failRemark);
                                // When the app is not adding a device, this callback records
                                // nothing and starts no fallback scan.
                                if (!MainActivity.Companion.isAddDevice())
                                    return;
                                // The fallback looks for any node of the current network to act as
                                // the proxy. The final argument 10 is the limit passed to
                                // BleScannerManager, after which timeOutStopScan runs.
                                BleScannerManager.INSTANCE.startScanCurrentNetwork(new BleScannerImp.BleScannerCallBack() {
                                    @Override
                                    public void scannerResult(@NotNull List<ScannerBluetoothDevice> filterList) {
                                        for (ScannerBluetoothDevice result : filterList) {
                                            // Only devices that advertise proxy service data are
                                            // checked further. The others only produce a log line.
                                            byte[] serviceData = Utils.getServiceData(result.getScanResult(), BleGattManager.INSTANCE.getMESH_PROXY_UUID());
                                            if (serviceData != null) {
                                                boolean matchedWithNodeIdentity = false;
                                                try {
                                                    // A device passes if it advertises either node
                                                    // identity or network identity. A parse exception
                                                    // skips that one device instead of ending the scan.
                                                    matchedWithNodeIdentity = mMeshManagerApi.isAdvertisedWithNodeIdentity(serviceData);
                                                    if (!matchedWithNodeIdentity && !mMeshManagerApi.isAdvertisingWithNetworkIdentity(serviceData))
                                                        continue;
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    continue;
                                                }
                                                LogUtil.i("配置appKey扫描到了其他当前网络的设备" + result.getScanResult().getDevice().getAddress());
                                                // The scan is stopped and the loop left on the first
                                                // match, so only one proxy connection is started
                                                // from a batch of results.
                                                BleScannerManager.INSTANCE.stopScan();
                                                connectAndSetAppKey(result);
                                                break;
                                            } else {
                                                LogUtil.e("扫描的广播数据有问题 继续扫描");
                                            }
                                        }
                                    }

                                    @Override
                                    public void timeOutStopScan() {
                                        LogUtil.i("扫描附近的设备也没扫出来 回调appKey失败");
                                        // If no suitable proxy turns up within the scan window,
                                        // step 2 ends as failed.
                                        mUnprovisionedMeshNode.setProvisionStepRecord(2, 3);

                                    }
                                }, 10);
                            }

                            @Override
                            public void receiveData(@org.jetbrains.annotations.NotNull BluetoothGatt gatt, @org.jetbrains.annotations.NotNull byte[] datas) {
                                mMeshManagerApi.handleNotifications(getMtu(), datas);
                            }

                            @Override
                            public void disConnected(boolean isUserDisconnect, int status) {
                                // Only a disconnect while step 2 is still in progress (state 1)
                                // counts as a failure. After success, or once another step has
                                // been recorded, the record is left as it is.
                                if (mUnprovisionedMeshNode != null && mUnprovisionedMeshNode.getProvisionStepRecord().getProvisionStep() == 2 && mUnprovisionedMeshNode.getProvisionStepRecord().getState() == 1) {
                                    mUnprovisionedMeshNode.setProvisionStepRecord(2, 3);
                                }
                            }
                        }));
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
                return null;
            }
        });


    }

    /**
     * Connects to another node of the network found by the scan and runs the same white-address
     * and app key sequence through it. A failed connection ends step 2 at once, with no further
     * fallback.
     */
    private void connectAndSetAppKey(ScannerBluetoothDevice extendDevice) {
        LogUtil.i("初始化 setAppKey");
        reSendConfigAppKey = 0;
        BleGattManager.INSTANCE.connectDevice(new GattAndConnectBean(extendDevice, BleGattManager.INSTANCE.getMESH_PROXY_DATA_OUT(), new BleGattImp.ConnectDeviceCallBack() {

            @Override
            public void connectedAndServicesSuccess(@org.jetbrains.annotations.NotNull BluetoothGatt gatt) {
                sendConfigWhiteAddress();
            }

            @Override
            public void connectFail(@NotNull ScannerBluetoothDevice extendedDevice, @NotNull String failRemark) {
                mUnprovisionedMeshNode.setProvisionStepRecord(2, 3);
            }

            @Override
            public void receiveData(@org.jetbrains.annotations.NotNull BluetoothGatt gatt, @org.jetbrains.annotations.NotNull byte[] datas) {
                mMeshManagerApi.handleNotifications(getMtu(), datas);
            }

            @Override
            public void disConnected(boolean isUserDisconnect, int status) {
                if (mUnprovisionedMeshNode != null && mUnprovisionedMeshNode.getProvisionStepRecord().getProvisionStep() == 2 && mUnprovisionedMeshNode.getProvisionStepRecord().getState() == 1) {
                    mUnprovisionedMeshNode.setProvisionStepRecord(2, 3);
                }
            }
        }));
    }

    /**
     * 发送白名单 延迟后配置AppKey
     */
    private void sendConfigWhiteAddress() {
        // Sends the white model message and an empty proxy filter add through SendMessageUtil over
        // the current link, before the app key.
        SendMessageUtil.sendWhiteModel();
        SendMessageUtil.proxyConfigAddAddressToFilter(new ArrayList<>());
        //延迟1.5秒发送AppKey
        Observable.timer(1500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {
                // Kept in configAppKeyDisposable, so a ConfigAppKeyStatus that arrives during the
                // 1.5 s wait also cancels the first send.
                configAppKeyDisposable = d;
            }

            @Override
            public void onNext(@NotNull Long aLong) {
                okSendConfigAppKey();
            }

            @Override
            public void onError(@NotNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends the app key add and arms a 6 s timeout that resends. Example: timeouts at counts 0, 1
     * and 2 each increment the count and resend; the fourth timeout sees 3 and records step 2 as
     * failed. That gives at most four sends spanning about 24 s.
     */
    private void okSendConfigAppKey() {
        // Cancels whichever timer is pending, either the 1.5 s delay or the previous timeout, so
        // only one timeout runs at a time.
        if (configAppKeyDisposable != null) {
            configAppKeyDisposable.dispose();
        }
        // onMeshMessageReceived accepts the reply only when its source equals this same unicast
        // address, except during OTA data restore.
        SendMessageUtil.configAppKeyAdd(mUnprovisionedMeshNode.getUnicastAddress());
        Observable.timer(6000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(@org.jetbrains.annotations.NotNull Disposable d) {
                configAppKeyDisposable = d;
            }

            @Override
            public void onNext(@org.jetbrains.annotations.NotNull Long aLong) {

                if (reSendConfigAppKey <= 2) {
                    LogUtil.i("配置APPKEY超时 再次发送:" + reSendConfigAppKey);
                    reSendConfigAppKey++;
                    okSendConfigAppKey();
                } else {
                    LogUtil.i("配置APPKEY超时 重试过了 回调失败");
                    mUnprovisionedMeshNode.setProvisionStepRecord(2, 3);
                }
            }

            @Override
            public void onError(@org.jetbrains.annotations.NotNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onUnknownPduReceived(int src, byte[] accessPayload) {
        LogUtil.e("onUnknownPduReceived");
        // opcode: a vendor opcode as its first byte, a two-byte SIG opcode, or a one-byte one
        final int first = accessPayload[0] & 0xFF;
        // Example: a first byte 0xC3 has both top bits set and is kept as 0xC3. First bytes 0x82,
        // 0x01 have only the top bit set and give 0x8201. A first byte 0x3F has the top bit clear
        // and stays 0x3F. A two-byte opcode needs at least two payload bytes.
        final int opCode = (first & 0xC0) == 0xC0 || (first & 0x80) == 0 ? first : (first << 8) | (accessPayload[1] & 0xFF);
        RxBus.INSTANCE.send(new ReceiveUnkownMessageEvent(src, opCode, accessPayload));
    }

    @Override
    public UnprovisionedMeshNode getUnprovisionedMeshNode() {
        return mUnprovisionedMeshNode;
    }

    /**
     * The library can replace the node through this setter. Pending timers and callbacks then act
     * on the new node.
     */
    @Override
    public void setUnprovisionedMeshNode(UnprovisionedMeshNode mUnprovisionedMeshNode) {
        this.mUnprovisionedMeshNode = mUnprovisionedMeshNode;
    }

    @Override
    public void onMeshMessageReceived(int src, MeshMessage meshMessage) {
        LogUtil.i("onMeshMessageReceived,src:" + src + "  opCode:" + meshMessage.getOpCode());
        // Messages from a source that has no provisioned node in the current network are dropped
        // before any routing. getCurrentSigNetwork must be non-null at this point.
        if (AppGlobalData.getCurrentSigNetwork().getProvisionedNode(src) == null) {
            LogUtil.e("配网获取指令 node = null 消息类型:" + (meshMessage == null ? "null" : meshMessage.getClass().getSimpleName()));
            return;
        }
        // While the stage 3 total timer is live, every remaining message is taken as an init reply
        // and goes no further.
        if (initConfigDisposable != null && !initConfigDisposable.isDisposed()) {

            LogUtil.i("属于配网时候的消息opCode:" + meshMessage.getOpCode());
            if (sendConfigSixDisposable != null) {//如果收到数据要立即停止三秒没应答的计时 防止误收回执
                sendConfigSixDisposable.dispose();
            }
            handleInitConfigBackMeshMessage(src, meshMessage);
            return;
        }
        // An app key status ends step 2. It first stops the resend timeout so that no further add
        // is sent.
        if (meshMessage instanceof ConfigAppKeyStatus) {
            ConfigAppKeyStatus configAppKeyStatus = (ConfigAppKeyStatus) meshMessage;
            LogUtil.i("ConfigAppKeyStatus 接收成功 ");
            if (configAppKeyDisposable != null) {
                configAppKeyDisposable.dispose();
            }
            // During OTA data restore, any app key status counts as success, without the source
            // check below.
            if (NeedDfuDeviceActivity.Companion.getOtaSuccessResetDataUnicast() > 0) {
                LogUtil.i("OTA恢复数据ConfigAppKeyStatus完成 代表配网成功");
                mUnprovisionedMeshNode.setProvisionStepRecord(2, 2);
                return;
            }
            int src1 = meshMessage.getSrc();
            // A status from a node other than the one being added is ignored without recording
            // anything.
            if (src1 != mUnprovisionedMeshNode.getUnicastAddress()) {
                LogUtil.e("返回的AppKey不是当前配网设备 return");
                return;
            }
            // After success is recorded, the message still falls through to the routing below.
            mUnprovisionedMeshNode.setProvisionStepRecord(2, 2);
        }
        // While a device is being added, messages are parsed and published on RxBus only when a
        // sequence query or an OTA restore is active. Otherwise they are only logged in the last
        // branch.
        if (MainActivity.Companion.isAddDevice() && (NeedDfuDeviceActivity.Companion.isQuerySeq() || NeedDfuDeviceActivity.Companion.getOtaSuccessResetDataUnicast() > 0)) {
            LogUtil.i("调用 parseMessage RxBus发送出去1");
            BaseReceiveMessage baseReceiveMessage = ParseMessageUtil.parseMessage(meshMessage);
            RxBus.INSTANCE.send(baseReceiveMessage);
        } else if (!MainActivity.Companion.isAddDevice()) {
            //解析指令到下一步
            BaseReceiveMessage baseReceiveMessage = ParseMessageUtil.parseMessage(meshMessage);
            // Centre-screen builds always publish on RxBus, and also forward to the gateway when
            // the phone has the gateway function. Other builds forward to the gateway in gateway
            // or simulated-gateway mode and otherwise publish on RxBus, never both.
            if (AppGlobalData.isCentreScreenApp()) {
                if (AppGlobalData.isPhoneHasGatewayFun()) {
                    GatewayBackFromMesh.gatewayBackApp(baseReceiveMessage);
                }
                RxBus.INSTANCE.send(baseReceiveMessage);
            } else {
                if (AppGlobalData.isGatewayApp() || AppGlobalData.isSimulationGatewaySuccess()) {
                    GatewayBackFromMesh.gatewayBackApp(baseReceiveMessage);
                } else {
                    RxBus.INSTANCE.send(baseReceiveMessage);
                }
            }

        } else {
            LogUtil.e("接收指令状态还在添加设备 可能 isAddDevice 这个变量赋值方面有问题 或者是指令在入网时候没有拦截跑到这里");
        }
    }


    /**
     * 开始初始化配置
     */
    public void startConfigInitSettings() {
        // Precondition: a node with a sig node. Without it, stage 3 is recorded as failed when the
        // node exists, and nothing is sent.
        if (mUnprovisionedMeshNode == null || mUnprovisionedMeshNode.getSigNode() == null) {
            if (mUnprovisionedMeshNode != null) {
                mUnprovisionedMeshNode.setProvisionStepRecord(3, 3);
            }
            LogUtil.e("配网数据生成节点失败");
            return;
        }
        // When no device is connected, the code reconnects to the node by address on the proxy
        // characteristic before sending. Otherwise it sends on the current link.
        if (!BleGattManager.INSTANCE.isConnectedDevice()) {
            BleGattManager.INSTANCE.connectDevice(new GattAndConnectBean(mUnprovisionedMeshNode.getScannerBluetoothDevice().getScanResult().getDevice().getAddress(), BleGattManager.INSTANCE.getMESH_PROXY_DATA_OUT(), new BleGattImp.ConnectDeviceCallBack() {

                @Override
                public void connectedAndServicesSuccess(@org.jetbrains.annotations.NotNull BluetoothGatt gatt) {
                    LogUtil.i("发送初始化数据没有连接 现在连接成功了：" + mUnprovisionedMeshNode.getScannerBluetoothDevice().getScanResult().getDevice().getAddress());
                    okSendInitConfig();
                }

                @Override
                public void connectFail(@NotNull ScannerBluetoothDevice extendedDevice, @NotNull String failRemark) {
                    LogUtil.i("发送初始化数据没有连接 还是连接失败 对调失败：" + failRemark);
                    // A failed reconnect ends step 3 as failed.
                    mUnprovisionedMeshNode.setProvisionStepRecord(3, 3);
                }

                @Override
                public void receiveData(@org.jetbrains.annotations.NotNull BluetoothGatt gatt, @org.jetbrains.annotations.NotNull byte[] datas) {
                    mMeshManagerApi.handleNotifications(getMtu(), datas);
                }

                @Override
                public void disConnected(boolean isUserDisconnect, int status) {
                    // This check looks at step 2, so a disconnect while step 3 is running records
                    // nothing here.
                    if (mUnprovisionedMeshNode != null && mUnprovisionedMeshNode.getProvisionStepRecord().getProvisionStep() == 2 && mUnprovisionedMeshNode.getProvisionStepRecord().getState() == 1) {
                        mUnprovisionedMeshNode.setProvisionStepRecord(2, 3);
                    }
                }
            }));
        } else okSendInitConfig();


    }

    private void okSendInitConfig() {
        sendNoSuccessInitConfig();
        // Any total timer or gateway2 delay left from an earlier run is cancelled before new ones
        // are created, so only one of each is live.
        if (initConfigDisposable != null) {
            initConfigDisposable.dispose();
        }
        if (initGateway2MessagesDisposable != null) {
            initGateway2MessagesDisposable.dispose();
        }

        // With no init messages no total timer is created. The sendNoSuccessInitConfig call above
        // has already recorded step 4 success for an empty or missing list.
        if (mUnprovisionedMeshNode.getSigNode().getInitSigNodeMessage() != null && mUnprovisionedMeshNode.getSigNode().getInitSigNodeMessage().size() > 0) {

            //网关2节点 先生成网关配置指令
            if (DeviceManager.isGateway2Node(mUnprovisionedMeshNode.getSigNode().getDeviceInfo())) {
                // Gateway2 nodes first need their settings messages generated. This branch
                // generates them, waits 1.5 s and runs okSendInitConfig again, which gets past
                // this check once checkGateway2InitMessages reports true.
                if (!mUnprovisionedMeshNode.getSigNode().checkGateway2InitMessages()) {
                    mUnprovisionedMeshNode.getSigNode().initGateway2SettingMessages();

                    //延迟1.5s后重新开始发送
                    Observable.timer(1500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            initGateway2MessagesDisposable = d;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            okSendInitConfig();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                    // Returning here skips the total timer, so it is the later run that arms it.
                    return;
                }
            }


            // Counts every message not yet acknowledged, meaning any state other than 1, both
            // unsent and awaiting a reply. Example: 4 such messages give 4 × 3000 = 12000 ms, or
            // 62000 ms when the node also has a DALI status query. When the timer fires, step 3 is
            // recorded as failed.
            int needNum = 0;
            for (MeshMessage meshMessage : mUnprovisionedMeshNode.getSigNode().getInitSigNodeMessage()) {
                if (meshMessage.getSuccessSendNum() != 1) {
                    needNum++;
                }
            }

            //初始化总超时 每条未成功的指令3s 有dali状态查询再加50s
            Observable.timer(needNum * 3000 + (mUnprovisionedMeshNode.getSigNode().isInitHasDaliStatus() ? 50000 : 0), TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).subscribe(new Observer<Long>() {
                @Override
                public void onSubscribe(Disposable d) {
                    initConfigDisposable = d;
                }

                @Override
                public void onNext(Long aLong) {
                    mUnprovisionedMeshNode.setProvisionStepRecord(3, 3);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });


        }
    }

    /**
     * Sends at most one message per call, in list order: the first unsent one (-1), otherwise the
     * first one still awaiting a reply (2). With none of either left, stage 3 ends as step 4
     * success. Entries already at 1 are skipped.
     */
    private void sendNoSuccessInitConfig() {
        // Without a node only the total timer is cancelled, because no step can be recorded.
        if (mUnprovisionedMeshNode == null) {
            LogUtil.e("初始指令 unprovisionedMeshNode==null");
            if (initConfigDisposable != null) {
                initConfigDisposable.dispose();
            }
            return;
        }

        if (mUnprovisionedMeshNode.getSigNode() == null) {
            LogUtil.e("初始指令 unprovisionedMeshNode.getSigNode() ==null");
            if (initConfigDisposable != null) {
                initConfigDisposable.dispose();
            }
            mUnprovisionedMeshNode.setProvisionStepRecord(3, 3);
            return;
        }

        List<MeshMessage> initSigNodeMessage = mUnprovisionedMeshNode.getSigNode().getInitSigNodeMessage();
        // An empty or missing list counts as nothing to do and is recorded as step 4 success.
        if (initSigNodeMessage == null || initSigNodeMessage.size() == 0) {
            LogUtil.i("没有需要初始化的信息 回调配网成功");

            if (initConfigDisposable != null) {
                initConfigDisposable.dispose();
            }
            mUnprovisionedMeshNode.setProvisionStepRecord(4, 2);
            return;
        }


        //找到-1的发出
        for (MeshMessage meshMessage : initSigNodeMessage) {
            if (meshMessage.getSuccessSendNum() == -1) {
                SendMessageUtil.sendMeshMessage(meshMessage);
                meshMessage.setSuccessSendNum(2);//代表这个已经发送了
                // Each send re-arms the 3 s resend timer and records step 3 as in progress again.
                sendConfigMeshMessageSixTimer();
                mUnprovisionedMeshNode.setProvisionStepRecord(3, 1);
                return;
            }
        }

        //重发已发送但还没收到应答的指令
        for (MeshMessage meshMessage : initSigNodeMessage) {
            // A message stays at 2 until a matching reply marks it 1. The same message is
            // therefore resent every 3 s until then, or until the total timer ends stage 3.
            if (meshMessage.getSuccessSendNum() == 2) {
                SendMessageUtil.sendMeshMessage(meshMessage);
                sendConfigMeshMessageSixTimer();
                mUnprovisionedMeshNode.setProvisionStepRecord(3, 1);
                return;
            }
        }

        //都发送完了
        if (initConfigDisposable != null) {
            initConfigDisposable.dispose();
        }
        if (sendConfigSixDisposable != null) {
            sendConfigSixDisposable.dispose();
        }
        mUnprovisionedMeshNode.setProvisionStepRecord(4, 2);

    }


    /**
     * Arms the single 3 s resend timer, but only while the total timer is live. When it fires and
     * stage 3 is still running, sendNoSuccessInitConfig resends the pending message.
     */
    private void sendConfigMeshMessageSixTimer() {
        if (initConfigDisposable == null || initConfigDisposable.isDisposed()) {
            LogUtil.i("initConfigDisposable==null || initConfigDisposable.isDisposed() 返回");
            return;
        }
        // Replacing the previous timer keeps only one resend pending per sent message.
        if (sendConfigSixDisposable != null) {
            sendConfigSixDisposable.dispose();
        }
        //3s没有应答再次发送
        Observable.timer(3000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                sendConfigSixDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                // Checked again when the timer fires, because the total timer may have ended
                // during the 3 s.
                if (initConfigDisposable == null || initConfigDisposable.isDisposed()) {
                    LogUtil.i(" 6秒没应答 initConfigDisposable==null || initConfigDisposable.isDisposed()");
                    return;
                }
                LogUtil.i("3秒没应答 再次调用 sendNoSuccessInitConfig");
                sendNoSuccessInitConfig();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 处理初始化配置指令的回执 标记对应指令成功后发送下一条
     */
    private void handleInitConfigBackMeshMessage(int src, MeshMessage meshMessage) {
        // With no init list the reply is dropped. The resend timer that the caller cancelled stays
        // cancelled.
        if (mUnprovisionedMeshNode == null || mUnprovisionedMeshNode.getSigNode() == null || mUnprovisionedMeshNode.getSigNode().getInitSigNodeMessage() == null || mUnprovisionedMeshNode.getSigNode().getInitSigNodeMessage().size() == 0) {
            LogUtil.e("handleInitConfigBackMeshMessage 时候没有需要处理的指令 检查代码");
            return;
        }
        // Each branch below pairs one reply type with its init message by opcode, target unicast
        // and, where present, parameters. Every matching path, and the fallback at the end, calls
        // sendNoSuccessInitConfig, which also re-arms the resend timer that onMeshMessageReceived
        // cancelled.
        BaseReceiveMessage baseReceiveMessage = ParseMessageUtil.parseMessage(meshMessage);
        // Subscription replies match on element address, subscription address and model
        // identifier. Only a message still awaiting its reply (2) is marked.
        if (baseReceiveMessage instanceof ConfigModelSubscriptReceive) {
            for (MeshMessage initSigNodeMessage : mUnprovisionedMeshNode.getSigNode().getInitSigNodeMessage()) {
                if (initSigNodeMessage instanceof ConfigModelSubscriptionAdd) {
                    if (((ConfigModelSubscriptionAdd) initSigNodeMessage).getElementAddress() == ((ConfigModelSubscriptReceive) baseReceiveMessage).getElementAddress() && ((ConfigModelSubscriptionAdd) initSigNodeMessage).getmSubscriptionAddress() == ((ConfigModelSubscriptReceive) baseReceiveMessage).getSubscriptionAddress() && ((ConfigModelSubscriptionAdd) initSigNodeMessage).getmModelIdentifier() == ((ConfigModelSubscriptReceive) baseReceiveMessage).getModelIdentifier()) {
                        if (initSigNodeMessage.getSuccessSendNum() == 2) {
                            LogUtil.i("找到了房间设置");
                            initSigNodeMessage.setSuccessSendNum(1);
                            sendNoSuccessInitConfig();
                            return;
                        }
                    }
                }

            }
        }
        if (baseReceiveMessage instanceof SearchDaliStatusReceive) {//查询dali状态 收到后保存驱动类型
            for (MeshMessage initSigNodeMessage : mUnprovisionedMeshNode.getSigNode().getInitSigNodeMessage()) {
                // A reply counts only if it has dspid 22 and comes from the target of an opcode
                // 235 message.
                if (initSigNodeMessage.getOpCode() == 235) {
                    if (((SearchDaliStatusReceive) baseReceiveMessage).getDspid() == 22 && src == initSigNodeMessage.getUncaist()) {
                        LogUtil.i("dali 当前寻址状态:" + ((SearchDaliStatusReceive) baseReceiveMessage).getDaliStatus());
                        int compareNum = ((SearchDaliStatusReceive) baseReceiveMessage).getDaliStatus();
                        //多通道 只要其中一个通道为1 就算为1
                        if (((SearchDaliStatusReceive) baseReceiveMessage).isNCSDevice()) {
                            // Example: channels 0, 2, 0 contain no 1, so compareNum becomes 0.
                            // Channels 1, 0, 0 contain a 1, so the query is repeated.
                            if (((SearchDaliStatusReceive) baseReceiveMessage).getChannel0() == 1 || ((SearchDaliStatusReceive) baseReceiveMessage).getChannel1() == 1 || ((SearchDaliStatusReceive) baseReceiveMessage).getChannel2() == 1)
                                compareNum = 1;
                            else compareNum = 0;
                        }

                        // A result other than 1 is final. The message is marked done, and each
                        // light element under this node's main unicast is updated from the reply.
                        if (compareNum != 1) {
                            initSigNodeMessage.setSuccessSendNum(1);
                            List<LightElement> lightElementList = MeshNetworkDb.getLightElementDbTransfer().selectAllByNidAndMainUnicast(mUnprovisionedMeshNode.getSigNode().getNid(), mUnprovisionedMeshNode.getSigNode().getUnicast());
                            for (int i = 0; i < lightElementList.size(); i++) {
                                LightElement element = lightElementList.get(i);
                                if (element.getProductType() == DeviceManager.getHYLightProductType_Dali_DimAndCCT()) {
                                    if (((SearchDaliStatusReceive) baseReceiveMessage).isNCSDevice()) {
                                        // For NCS replies the channel comes from the element's
                                        // offset from the main unicast: index 1, 3 and 5 map to
                                        // channels 0, 1 and 2. For example, main 0x0100 and
                                        // element 0x0102 give index 1. Other indexes keep
                                        // compareNum from the previous element.
                                        int index = element.getUnicast() - element.getMainUnicast() - 1;
                                        if (index == 1) compareNum = ((SearchDaliStatusReceive) baseReceiveMessage).getChannel0();
                                        else if (index == 3) compareNum = ((SearchDaliStatusReceive) baseReceiveMessage).getChannel1();
                                        else if (index == 5) compareNum = ((SearchDaliStatusReceive) baseReceiveMessage).getChannel2();
                                    }

                                    if (compareNum == 2) {//2 无驱动
                                        element.setDaliDriverType(DeviceManager.getHYDALIDriverType_None());
                                        element.setNotD4i(1);
                                    } else if (compareNum == 5) {//5 按色温驱动处理
                                        element.setDaliDriverType(DeviceManager.getHYDALIDriverType_DimAndCCT());
                                        element.setNotD4i(1);
                                    } else {
                                        // Otherwise bit i of the status content decides, where i
                                        // is the element's position in the list. Shift binds
                                        // tighter than &, so a status of 0b0101 with i = 2 gives
                                        // (5 >> 2) & 1 = 1.
                                        int driverBit = ((SearchDaliStatusReceive) baseReceiveMessage).getStatusContent() >> i & 1;
                                        LogUtil.i("设置setDaliDriverType：" + driverBit);
                                        if (driverBit == 0) {
                                            // 0就是单pwm
                                            element.setDaliDriverType(DeviceManager.getHYDALIDriverType_Dim());
                                        } else {
                                            // 1就是色温
                                            element.setDaliDriverType(DeviceManager.getHYDALIDriverType_DimAndCCT());
                                        }
                                        element.setNotD4i(0);
                                    }
                                }

                                // The database write runs for every element in the list, including
                                // those of other product types, which are stored with their
                                // current values.
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("daliDriverType", element.getDaliDriverType());
                                map.put("notD4i", element.getNotD4i());
                                MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(element, map);



                            }
                            sendNoSuccessInitConfig();
                        } else {
                            // A result of 1 resets the message to unsent, so
                            // sendNoSuccessInitConfig sends it again after the 2 s delay. That
                            // delay uses the default scheduler of Observable.timer and its
                            // Disposable is not kept, so disposing the stage 3 timers does not
                            // cancel it.
                            initSigNodeMessage.setSuccessSendNum(-1);
                            //2s后重新发送
                            Observable.timer(2000, TimeUnit.MILLISECONDS).subscribe(new Observer<Long>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Long aLong) {
                                    sendNoSuccessInitConfig();
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                        }
                        return;
                    }

                }
            }

        }


        if (baseReceiveMessage instanceof BackDeviceReceive) {
            // Opcode 241 messages are told apart by the value twoByteToIntReversal builds from
            // their first two parameter bytes. This branch takes 18, the next one 19 and the
            // identify branch 30, and none of them checks the message state.
            if (((BackDeviceReceive) baseReceiveMessage).getDspid() == 18) {
                for (MeshMessage initSigNodeMessage : mUnprovisionedMeshNode.getSigNode().getInitSigNodeMessage()) {
                    if (initSigNodeMessage.getOpCode() == 241 && ByteUtil.twoByteToIntReversal(initSigNodeMessage.mParameters[0], initSigNodeMessage.mParameters[1]) == 18) {
                        if (src == initSigNodeMessage.getUncaist()) {
                            LogUtil.i("找到了经纬度设置");
                            initSigNodeMessage.setSuccessSendNum(1);
                            sendNoSuccessInitConfig();
                            return;
                        }

                    }
                }
            }
        }

        if (baseReceiveMessage instanceof BackDeviceReceive) {
            if (((BackDeviceReceive) baseReceiveMessage).getDspid() == 19) {
                for (MeshMessage initSigNodeMessage : mUnprovisionedMeshNode.getSigNode().getInitSigNodeMessage()) {
                    if (initSigNodeMessage.getOpCode() == 241 && ByteUtil.twoByteToIntReversal(initSigNodeMessage.mParameters[0], initSigNodeMessage.mParameters[1]) == 19) {
                        if (src == initSigNodeMessage.getUncaist()) {
                            LogUtil.i("找到了夏令时设置");
                            initSigNodeMessage.setSuccessSendNum(1);
                            sendNoSuccessInitConfig();
                            return;
                        }

                    }
                }
            }
        }

        if (baseReceiveMessage instanceof SensorDescriptorReceive) {
            for (MeshMessage initSigNodeMessage : mUnprovisionedMeshNode.getSigNode().getInitSigNodeMessage()) {
                // Descriptor replies match the opcode 33328 message from the source that awaits its reply.
                if (initSigNodeMessage.getOpCode() == 33328 && src == initSigNodeMessage.getUncaist() && initSigNodeMessage.getSuccessSendNum() == 2) {
                    LogUtil.i("找到了感应器描述设置 src：" + src);
                    // For motion sensors the low two bits give hfType and the next two bits give
                    // pirType. For example, id 6 (0b0110) gives hfType 2 and pirType 1.
                    int sensorPropertyId = ((SensorDescriptorReceive) baseReceiveMessage).getSensorPropertyId();
                    MotionSensorElement motionSensorElement = MeshNetworkDb.getMotionSensorElementDbTransfer().selectByNidAndUnicast(mUnprovisionedMeshNode.getSigNode().getNid(), src);
                    if (motionSensorElement != null) {
                        LogUtil.i("感应器描述 动作感应器");
                        motionSensorElement.setHfType(sensorPropertyId & 3);
                        motionSensorElement.setPirType((sensorPropertyId >> 2) & 3);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("hfType", motionSensorElement.getHfType());
                        map.put("pirType", motionSensorElement.getPirType());
                        // t1Scene1 and t1Scene2 are written back, with the values just read, in
                        // the same update.
                        map.put("t1Scene1", motionSensorElement.getT1Scene1());
                        map.put("t1Scene2", motionSensorElement.getT1Scene2());
                        MeshNetworkDb.getMotionSensorElementDbTransfer().paramsUpdate(motionSensorElement, map);
                        initSigNodeMessage.setSuccessSendNum(1);
                        // Next, the opcode 206 settings message for the same source is adjusted.
                        // With id 0 it is marked done so it is never sent; otherwise it is
                        // replaced by a new settings message built from this id and appended at
                        // the end of the list.
                        for (MeshMessage messageweew : mUnprovisionedMeshNode.getSigNode().getInitSigNodeMessage()) {
                            if (messageweew.getOpCode() == 206 && src == messageweew.getUncaist()) {
                                LogUtil.i("找到了需要修改感应器dspid的指令");
                                if (sensorPropertyId == 0) {
                                    //没有感应头 设置无需发送 直接标记成功
                                    LogUtil.i("没有感应头把找到的改成成功");
                                    messageweew.setSuccessSendNum(1);
                                } else {
                                    // The list is changed while both this loop and the outer loop
                                    // iterate over it. The break here and the return after
                                    // sendNoSuccessInitConfig end both loops before either one
                                    // advances.
                                    mUnprovisionedMeshNode.getSigNode().getInitSigNodeMessage().remove(messageweew);
                                    mUnprovisionedMeshNode.getSigNode().getInitSigNodeMessage().add(SendMessageUtil.getSetMotionSensorSetting(sensorPropertyId, motionSensorElement, mUnprovisionedMeshNode.getSigNode().getProductVersion()).setMessageSuccessStr((MyApplication.getInstance().getString(com.lanlelix.sig.R.string.HY_MotionSesorsSetting) + MyApplication.getInstance().getString(com.lanlelix.sig.R.string.HY_Setting) + "...")).setMessageFailStr((MyApplication.getInstance().getString(com.lanlelix.sig.R.string.HY_MotionSesorsSetting) + MyApplication.getInstance().getString(com.lanlelix.sig.R.string.HY_SetFail))));
                                }
                                break;
                            }
                        }

                    } else {
                        LightSensorElement lightSensor = MeshNetworkDb.getLightSensorElementDbTransfer().selectByNidAndUnicast(mUnprovisionedMeshNode.getSigNode().getNid(), src);
                        if (lightSensor != null) {
                            // For light sensors pdType is bits 4 and 5 of the low byte. For
                            // example, id 0x25 gives (0x25 >> 4) & 3 = 2.
                            LogUtil.i("感应器描述 光感器 pdType:" + ((sensorPropertyId & 0xFF) >> 4 & 3));
                            lightSensor.setPdType((sensorPropertyId & 0xFF) >> 4 & 3);
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("pdType", lightSensor.getPdType());
                            MeshNetworkDb.getLightSensorElementDbTransfer().paramsUpdate(lightSensor, map);
                            initSigNodeMessage.setSuccessSendNum(1);
                        }
                    }
                    // If neither sensor element exists the message stays at 2, so this call sends
                    // it again.
                    sendNoSuccessInitConfig();
                    return;
                }

            }
        }

        if (baseReceiveMessage instanceof SensorSettingReceive) {
            for (MeshMessage initSigNodeMessage : mUnprovisionedMeshNode.getSigNode().getInitSigNodeMessage()) {
                // A sensor setting reply acknowledges the 206 message from the same source that
                // awaits its reply.
                if (initSigNodeMessage.getOpCode() == 206) {
                    if (src == initSigNodeMessage.getUncaist() && initSigNodeMessage.getSuccessSendNum() == 2) {
                        initSigNodeMessage.setSuccessSendNum(1);
                        sendNoSuccessInitConfig();
                        return;
                    }

                }
            }
        }

        if (baseReceiveMessage instanceof ConfigModelPublicationByCustomOpCodeReceive) {
            for (MeshMessage initSigNodeMessage : mUnprovisionedMeshNode.getSigNode().getInitSigNodeMessage()) {
                // Publication replies match opcode 3 or 204 messages for the same source that have
                // the same model identifier, read through a cast to VendorModelMessageAcked.
                if ((initSigNodeMessage.getOpCode() == 3 || initSigNodeMessage.getOpCode() == 204) && src == initSigNodeMessage.getUncaist()) {
                    if (((ConfigModelPublicationByCustomOpCodeReceive) baseReceiveMessage).getModelIdentifier() == ((VendorModelMessageAcked) initSigNodeMessage).getModelIdentifier()) {
                        LogUtil.i("找到了控制对象");
                        // A candidate already at 1 is skipped, so a second reply acknowledges the
                        // next matching message in the list.
                        if (initSigNodeMessage.getSuccessSendNum() == 1) {
                            LogUtil.e("控制对象逻辑判断有问题检查代码");
                            continue;
                        }
                        initSigNodeMessage.setSuccessSendNum(1);
                        sendNoSuccessInitConfig();
                        return;
                    }
                }

            }
        }

        if (baseReceiveMessage instanceof BackSceneReceive) {
            for (MeshMessage initSigNodeMessage : mUnprovisionedMeshNode.getSigNode().getInitSigNodeMessage()) {
                // Scene replies take the first opcode 214 message for the source, whatever its
                // current state.
                if (initSigNodeMessage.getOpCode() == 214 && src == initSigNodeMessage.getUncaist()) {
                    LogUtil.i("找到了场景");
                    initSigNodeMessage.setSuccessSendNum(1);
                    sendNoSuccessInitConfig();
                    return;
                }


            }
        }

        if (baseReceiveMessage instanceof CurveBackReceive) {
            for (MeshMessage initSigNodeMessage : mUnprovisionedMeshNode.getSigNode().getInitSigNodeMessage()) {
                if (initSigNodeMessage.getOpCode() == 210 && src == initSigNodeMessage.getUncaist()) {//曲线id要右移6位判断
                    byte[] dspidBytes = ((VendorModelMessageAcked) initSigNodeMessage).getmParameters();
                    // Curve ids are the two-byte value shifted right by 6. For example, a value of
                    // 197 gives 197 >> 6 = 3, which must equal the reply's curve id.
                    if (ByteUtil.twoByteToIntReversal(dspidBytes[0], dspidBytes[1]) >> 6 == ((CurveBackReceive) baseReceiveMessage).getCurveId()) {
                        LogUtil.i("找到了曲线");
                        initSigNodeMessage.setSuccessSendNum(1);
                        sendNoSuccessInitConfig();
                        return;
                    }
                }
            }
        }

        if (baseReceiveMessage instanceof HealthPeriodReceive) {
            for (MeshMessage initSigNodeMessage : mUnprovisionedMeshNode.getSigNode().getInitSigNodeMessage()) {
                // Takes the first opcode 32821 message for the source, whatever its state.
                if (initSigNodeMessage.getOpCode() == 32821 && src == initSigNodeMessage.getUncaist()) {
                    LogUtil.i("快频因子");
                    initSigNodeMessage.setSuccessSendNum(1);
                    sendNoSuccessInitConfig();
                    return;
                }


            }
        }

        if (baseReceiveMessage instanceof GetEmergenciesOpenCodeReceive) {
            for (MeshMessage initSigNodeMessage : mUnprovisionedMeshNode.getSigNode().getInitSigNodeMessage()) {
                if (initSigNodeMessage.getOpCode() == 244 && src == initSigNodeMessage.getUncaist()) {
                    LogUtil.i("dali查询驱动类型");
                    // The first parameter byte, read unsigned, must equal the reply's second open
                    // code.
                    int firstOpCode = initSigNodeMessage.mParameters[0] & 0xFF;
                    if (firstOpCode == ((GetEmergenciesOpenCodeReceive) baseReceiveMessage).getSecondOpenCode()) {
                        // The emergency element is looked up by the node's nid and main unicast.
                        // The message is marked done even when no such element exists.
                        EmergencyElement emergencyElement = MeshNetworkDb.getEmergencyElementDbTransfer().selectByNidAndMainUnicast(mUnprovisionedMeshNode.getSigNode().getNid(), mUnprovisionedMeshNode.getSigNode().getUnicast());
                        if (emergencyElement != null) {
                            int driverType = ((GetEmergenciesOpenCodeReceive) baseReceiveMessage).getEmergenciesDriverType();
                            LogUtil.i("驱动类型：" + driverType);
                            emergencyElement.setDriverType(driverType);
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("driverType", emergencyElement.getDriverType());
                            MeshNetworkDb.getEmergencyElementDbTransfer().paramsUpdate(emergencyElement, map);
                            // Driver type mapping: 5 gives OnOff, 2 or 4 give Dim, 1 or 99 give
                            // None, and any other value gives DimAndCCT. Every light element under
                            // the same main unicast receives the result.
                            int setDaliDriverType = DeviceManager.getHYDALIDriverType_DimAndCCT();
                            if (driverType == 5) {
                                setDaliDriverType = DeviceManager.getHYDALIDriverType_OnOff();
                            } else if (driverType == 2 || driverType == 4) {
                                setDaliDriverType = DeviceManager.getHYDALIDriverType_Dim();
                            } else if (driverType == 1 || driverType == 99) {
                                setDaliDriverType = DeviceManager.getHYDALIDriverType_None();
                            }
                            List<LightElement> lightElementList = MeshNetworkDb.getLightElementDbTransfer().selectAllByNidAndMainUnicast(emergencyElement.getNid(), emergencyElement.getMainUnicast());
                            if (lightElementList != null && lightElementList.size() > 0) {
                                for (LightElement lightElement : lightElementList) {
                                    lightElement.setDaliDriverType(setDaliDriverType);
                                    LogUtil.i("应急更新灯元素 DaliDriverType：" + setDaliDriverType);
                                    HashMap<String, Object> mapLight = new HashMap<>();
                                    mapLight.put("daliDriverType", lightElement.getDaliDriverType());
                                    MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(lightElement, mapLight);
                                }


                            }
                        }
                        initSigNodeMessage.setSuccessSendNum(1);
                        sendNoSuccessInitConfig();
                        return;
                    }
                }
            }
        }


        if (baseReceiveMessage instanceof IdentifyEnableReceive) {
            for (MeshMessage initSigNodeMessage : mUnprovisionedMeshNode.getSigNode().getInitSigNodeMessage()) {
                if (initSigNodeMessage.getOpCode() == 241 && ByteUtil.twoByteToIntReversal(initSigNodeMessage.mParameters[0], initSigNodeMessage.mParameters[1]) == 30) {
                    if (src == initSigNodeMessage.getUncaist()) {
                        LogUtil.i("蓝牙识别开关");
                        initSigNodeMessage.setSuccessSendNum(1);
                        sendNoSuccessInitConfig();
                        return;
                    }

                }
            }
        }

        //gateway配置信息搜索返回
        if (baseReceiveMessage instanceof Gateway2BaseStatusReceive) {
            int dspid = ((Gateway2BaseStatusReceive) baseReceiveMessage).getDspid();
            // configType is the third parameter byte of the reply, read unsigned, and only the
            // value 1 counts.
            int configType = baseReceiveMessage.getParameters()[2] & 0xff;
            for (MeshMessage initSigNodeMessage : mUnprovisionedMeshNode.getSigNode().getInitSigNodeMessage()) {
                if (initSigNodeMessage.getOpCode() == 248) {
                    // Example: a reply with dspid 7 and a third byte of 1, coming from the
                    // message's target, marks the opcode 248 message whose first parameter byte is
                    // 7.
                    if (dspid == (initSigNodeMessage.getmParameters()[0] & 0xff) && configType == 1) {
                        if (src == initSigNodeMessage.getUncaist()) {
                            LogUtils.d("Gateway2BaseStatusReceive", src, dspid, configType);
                            initSigNodeMessage.setSuccessSendNum(1);
                            sendNoSuccessInitConfig();
                            return;
                        }
                    }

                }
            }
        }

        //没有匹配到正在发送的指令 继续发送下一条
        LogUtil.e("居然不是正在发送的指令 但是还是发送下一条 可能会卡死在这里");
        // With no match, this call resends the message still pending and re-arms the resend timer.
        // A reply that never matches therefore keeps stage 3 resending until the total timer ends
        // it.
        sendNoSuccessInitConfig();
    }

    /**
     * Cancels the total stage 3 timer. Afterwards received messages take the normal routing, and a
     * resend timer still pending returns without sending when it fires.
     */
    public void disInitConfigDisposable() {
        if (initConfigDisposable != null) {
            initConfigDisposable.dispose();
        }
    }

    public BluetoothDevice getMeshConnectDevice() {
        return BleGattManager.INSTANCE.getBleConnectDevice();
    }


    @Override
    public void onMeshMessageSent(int dst, MeshMessage meshMessage) {

    }

    @Override
    public void onTransactionFailed(int dst, boolean hasIncompleteTimerExpired) {

    }

    /**
     * Listener type that takes the node being added. This class only keeps the instance passed to
     * the setter below and returns it from the getter.
     */
    public interface ProvisioningCallBack {
        void stepRecord(UnprovisionedMeshNode unprovisionedMeshNode);
    }

    private ProvisioningCallBack provisioningCallBack;

    public void setProvisioningCallBack(ProvisioningCallBack provisioningCallBack) {
        this.provisioningCallBack = provisioningCallBack;
    }

    public ProvisioningCallBack getProvisioningCallBack() {
        return provisioningCallBack;
    }
}
