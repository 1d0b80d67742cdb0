/*
 * Sorts lists of scan results, scene times, fault logs, chart points, DALI banks and home-screen
 * tags in place with Collections.sort, using one anonymous comparator per element type. Every
 * comparator except the fault-log one puts null elements after the non-null ones. Collections.sort
 * is stable, so elements that compare equal keep their input order. sortScHomeIconOkData depends
 * on this when it sorts twice. Methods that return a list return the same instance they were
 * given.
 */
package com.lanlelix.sig.util;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.lanlelix.linechart.LineChartPoint;
import com.lanlelix.sig.bean.ResetDeviceListChildN;
import com.lanlelix.sig.bean.http.CentreScreenHomeIconTag;
import com.lanlelix.sig.bean.http.CentreScreenHomeTag;
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.DaliBank;
import no.nordicsemi.android.meshprovisioner.table.FaultLog;
import no.nordicsemi.android.meshprovisioner.table.bean.SceneTime;

/**
 * 列表排序
 */
public class SortUtil {
    /**
     * 扫描用户添加设备列表排序
     * 1、按信号值排序  高-->低
     */
    public static List<BaseNode> sortScanResetDevice(List<BaseNode> ReSetDeviceList) {
        Collections.sort(ReSetDeviceList, new Comparator<BaseNode>() {
            @Override
            public int compare(BaseNode s1, BaseNode s2) {
                // Every element must be a ResetDeviceListChildN or null; any other BaseNode
                // subtype makes this cast throw ClassCastException.
                ResetDeviceListChildN v1 = (ResetDeviceListChildN) s1;
                ResetDeviceListChildN v2 = (ResetDeviceListChildN) s2;

                if (v1 == null) {
                    if (v2 == null) {
                        return 0;
                    }
                    return 1;
                }
                if (v2 == null) {
                    return -1;
                }

                // A higher RSSI sorts first, e.g. -40 comes before -70; equal RSSI values keep
                // their input order.
                if (v1.getResetDeviceScanBean().getScannerBluetoothDevice().getScanResult().getRssi() ==
                        v2.getResetDeviceScanBean().getScannerBluetoothDevice().getScanResult().getRssi()) {
                    return 0;
                }
                if (v1.getResetDeviceScanBean().getScannerBluetoothDevice().getScanResult().getRssi() >
                        v2.getResetDeviceScanBean().getScannerBluetoothDevice().getScanResult().getRssi()) {
                    return -1;
                }
                return 1;
            }
        });

        // The list passed in is sorted in place and returned.
        return ReSetDeviceList;
    }

    /**
     * 扫描网格ble
     * 1、按瞬时rssi  高-->低
     */
    public static List<ScannerBluetoothDevice> sortScanMeshBle(List<ScannerBluetoothDevice> bleList) {
        Collections.sort(bleList, new Comparator<ScannerBluetoothDevice>() {
            @Override
            public int compare(ScannerBluetoothDevice v1, ScannerBluetoothDevice v2) {
                if (v1 == null) {
                    if (v2 == null) {
                        return 0;
                    }
                    return 1;
                }
                if (v2 == null) {
                    return -1;
                }

                // Uses the same descending-RSSI rule as the reset-device sort, but on
                // ScannerBluetoothDevice directly.
                if (v1.getScanResult().getRssi() == v2.getScanResult().getRssi()) {
                    return 0;
                }
                if (v1.getScanResult().getRssi() > v2.getScanResult().getRssi()) {
                    return -1;
                }
                return 1;
            }
        });

        return bleList;
    }

    /**
     * 排序ble列表，按是否有网关信息 和rssi
     */
    public static List<ScannerBluetoothDevice> sortBLEDeviceGateway(List<ScannerBluetoothDevice> bleList) {
        Collections.sort(bleList, new Comparator<ScannerBluetoothDevice>() {
            @Override
            public int compare(ScannerBluetoothDevice v1, ScannerBluetoothDevice v2) {
                // A null device and a device without gateway info are treated alike; they all go
                // after the gateway devices and keep their input order.
                if (v1 == null || v1.getGatewayDeviceInfo() == null) {
                    if (v2 == null || v2.getGatewayDeviceInfo() == null) {
                        return 0;
                    }
                    return 1;
                }
                if (v2 == null || v2.getGatewayDeviceInfo() == null) {
                    return -1;
                }

                // Devices that have gateway info are ordered by RSSI, strongest first, e.g.
                // gateways at -50 and -80 come before any device without gateway info.
                if (v1.getScanResult().getRssi() == v2.getScanResult().getRssi()) {
                    return 0;
                }
                if (v1.getScanResult().getRssi() > v2.getScanResult().getRssi()) {
                    return -1;
                }
                return 1;
            }
        });

        return bleList;
    }

    public static List<SceneTime> sortSceneTime(List<SceneTime> sceneTimeList) {
        Collections.sort(sceneTimeList, new Comparator<SceneTime>() {
            @Override
            public int compare(SceneTime v1, SceneTime v2) {

                if (v1 == null) {
                    if (v2 == null) {
                        return 0;
                    }
                    return 1;
                }
                if (v2 == null) {
                    return -1;
                }

                // Later times come first, e.g. times 900, 300, 600 become 900, 600, 300.
                if (v1.getTime() == v2.getTime()) {
                    return 0;
                }
                if (v1.getTime() > v2.getTime()) {
                    return -1;
                }
                return 1;
            }
        });

        return sceneTimeList;
    }

    public static List<FaultLog> sortEmergencyLog(@Nullable List<FaultLog> faultLog) {
        // A null list gives null. The elements are not null-checked, so every element must be
        // non-null.
        if (faultLog == null) {
            return null;
        }
        Collections.sort(faultLog, new Comparator<FaultLog>() {
            @Override
            public int compare(FaultLog v1, FaultLog v2) {
                // Newest logTime comes first; for equal times the larger logIndex comes first,
                // e.g. (100,2),(100,5),(200,1) become (200,1),(100,5),(100,2).
                if (v1.getLogTime() > v2.getLogTime()) {//按时间排序最新时间在上面
                    return -1;
                }
                if (v1.getLogTime() < v2.getLogTime()) {
                    return 1;
                }

                if (v1.getLogTime() == v2.getLogTime()) {
                    if (v1.getLogIndex() == v2.getLogIndex()) {
                        return 0;
                    } else if (v1.getLogIndex() < v2.getLogIndex()) {//同一时间logindex小的排在下面
                        return 1;
                    } else {
                        return -1;
                    }
                }
                return 1;
            }
        });

        return faultLog;
    }

    public static List<LineChartPoint> sortLineChartPoint(List<LineChartPoint> lineChartPointList) {
        Collections.sort(lineChartPointList, new Comparator<LineChartPoint>() {
            @Override
            public int compare(LineChartPoint v1, LineChartPoint v2) {

                if (v1 == null) {
                    if (v2 == null) {
                        return 0;
                    }
                    return 1;
                }
                if (v2 == null) {
                    return -1;
                }

                // Points are ordered by x from largest to smallest, e.g. x values 1, 3, 2 become
                // 3, 2, 1.
                if (v1.getX() == v2.getX()) {
                    return 0;
                }
                if (v1.getX() > v2.getX()) {
                    return -1;
                }
                return 1;
            }
        });

        return lineChartPointList;
    }

    public static List<DaliBank> sortDaliBankList(List<DaliBank> bankList) {
        Collections.sort(bankList, new Comparator<DaliBank>() {
            @Override
            public int compare(DaliBank v1, DaliBank v2) {

                if (v1 == null) {
                    if (v2 == null) {
                        return 0;
                    }
                    return 1;
                }
                if (v2 == null) {
                    return -1;
                }

                // Unlike most sorts here, this one is ascending: the lower D4i address comes
                // first.
                if (v1.getD4iAddress() < v2.getD4iAddress()) {
                    return -1;
                }
                if (v1.getD4iAddress() > v2.getD4iAddress()) {
                    return 1;
                }
                return 0;
            }
        });

        return bankList;
    }

    public static void sortScHomeIcon(List<CentreScreenHomeIconTag> tagList) {
        Collections.sort(tagList, new Comparator<CentreScreenHomeIconTag>() {
            @Override
            public int compare(CentreScreenHomeIconTag v1, CentreScreenHomeIconTag v2) {
                if (v1 == null) {
                    if (v2 == null) {
                        return 0;
                    }
                    return 1;
                }
                if (v2 == null) {
                    return -1;
                }

                // Tags are ordered by ascending sort value; the list is sorted in place and
                // nothing is returned.
                if (v1.getSort() == v2.getSort()) {
                    return 0;
                }
                if (v1.getSort() > v2.getSort()) {
                    return 1;
                }
                return -1;
            }
        });
    }

    /**
     * 排序图标,有ok数据的放在最前面
     */
    public static void sortScHomeIconOkData(List<CentreScreenHomeIconTag> allTagList) {
        // The first pass orders by sort value; the stable second pass then moves OK-data tags to
        // the front while each group keeps that order. For example, A(3, ok), B(1, not ok), C(2,
        // ok) become B, C, A and then C, A, B.
        sortScHomeIcon(allTagList);
        Collections.sort(allTagList, new Comparator<CentreScreenHomeIconTag>() {
            @Override
            public int compare(CentreScreenHomeIconTag v1, CentreScreenHomeIconTag v2) {
                if (v1 == null) {
                    if (v2 == null) {
                        return 0;
                    }
                    return 1;
                }
                if (v2 == null) {
                    return -1;
                }

                if (v1.isOKData() == v2.isOKData()) {
                    return 0;
                }
                if (v2.isOKData()) {
                    return 1;
                }
                return -1;
            }
        });
    }

    public static List<CentreScreenHomeTag> sortScHomeTagIcon(List<CentreScreenHomeTag> tagList) {
        Collections.sort(tagList, new Comparator<CentreScreenHomeTag>() {
            @Override
            public int compare(CentreScreenHomeTag v1, CentreScreenHomeTag v2) {
                if (v1 == null) {
                    if (v2 == null) {
                        return 0;
                    }
                    return 1;
                }
                if (v2 == null) {
                    return -1;
                }

                // Ascending by sort value, the same as sortScHomeIcon, but for
                // CentreScreenHomeTag; the sorted list is returned.
                if (v1.getSort() == v2.getSort()) {
                    return 0;
                }
                if (v1.getSort() > v2.getSort()) {
                    return 1;
                }
                return -1;
            }
        });

        return tagList;
    }
}
