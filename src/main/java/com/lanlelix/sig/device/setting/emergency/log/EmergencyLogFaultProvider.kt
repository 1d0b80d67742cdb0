/*
 * Binds one row of an expandable emergency-log list and accepts three node kinds:
 * EmergencyLogFaultN wrapping an emergencyLog, EmergencyHttpFaultLogFaultN wrapping a fault
 * record, and EmergencyHttpSelfTestLogFaultN wrapping a self-test record. For each kind it picks
 * an icon, builds a label from bit flags or a type code, formats one or two second-based
 * timestamps, and lights or dims the remark icon depending on whether any notes exist. The SigNode
 * given at construction decides which of two fault-bit tables applies (whether
 * deviceInfo.daliEmergencyInfo is set). Through DeviceManager.isHBEM01 it also picks the drive
 * wording on load faults. Clicking a row only asks the owning node adapter to expand or collapse
 * it.
 */
package com.lanlelix.sig.device.setting.emergency.log

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.util.ByteUtil
import com.lanlelix.sig.util.TimeStringUtil
import no.nordicsemi.android.meshprovisioner.table.SigNode

/**
 * The only state is sigNode, which is read again on every bind, so changes to its deviceInfo show
 * up the next time a row is bound. Views are recycled by the adapter, so anything convert sets on
 * a row stays there until a later bind overwrites it.
 */
class EmergencyLogFaultProvider(val sigNode: SigNode) : BaseNodeProvider() {

    /**
     * The node adapter compares this value with the type each item reports and routes matching
     * rows to this provider, so it has to differ from the types of any sibling providers
     * registered on the same adapter.
     */
    override val itemViewType: Int
        get() = 1

    /**
     * Inflated for every row handled here; it has to contain the fault icon, the mode text, the
     * time text and the remark image ids that convert looks up.
     */
    override val layoutId: Int
        get() = R.layout.item_emergency_log_item_fault

    /**
     * Branches on the concrete node class. Each of the three branches writes the label text and
     * colour, the time text, the fault icon and the remark icon. An item of any other class gets
     * only the two view lookups, so the recycled row keeps what it showed before.
     */
    override fun convert(
        helper: BaseViewHolder,
        item: BaseNode
    ) {
        // Both views are fetched before the type check because all three branches set the label's
        // colour or text and the remark image.
        val logIdTextView: TextView = helper.getView(R.id.tv_emergency_log_fault_item_mode)
        val logRemarkImageView = helper.getView<ImageView>(R.id.iv_emergency_log_remark)
        // Device logs pack everything into logId: bit 15 picks the reading, the lower bits carry
        // flags or a code, and the whole value is echoed in hex at the end of the label.
        if (item is EmergencyLogFaultN) {
            val emergencyLog = item.emergencyLog
            // Bit 15 decides how the rest of logId is read: 0 means the lower bits are fault
            // flags, 1 means the low byte is a mode or test code. For example 0x8001 gives 1 and
            // 0x0003 gives 0.
            val equipmentAttribute = emergencyLog.logId shr 15 and 0x01
            //设备
            var logIdText = ""
            // The colour depends only on the low eight bits. A value such as 0x0100, whose only
            // flag is above that byte, is therefore drawn in black even though its temperature
            // fault text is listed.
            if (equipmentAttribute == 0) {
                if (emergencyLog.logId and 0xFF != 0) {
                    logIdTextView.setTextColor(context.resources.getColor(R.color.red))
                } else {
                    logIdTextView.setTextColor(context.resources.getColor(R.color.black))
                }

                // Zero means no flag is set, so the row shows the repaired text and
                // daylight_selected. The comma added here is removed by the trim below.
                if (emergencyLog.logId == 0) {
                    helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.daylight_selected)
                    logIdText = "${context.getString(R.string.HY_EmergencyFaultRepaired)},"
                } else if (sigNode.deviceInfo.daliEmergencyInfo != null) {
                    //dali 应急故障的定义
                    if (emergencyLog.logId and 0x01 != 0) {
                        // DALI table. Each set bit appends its string and a comma and replaces the
                        // icon, so when several flags are set the highest set bit decides the
                        // icon. For example 0x0009 ends with load_cut and lists the circuit-fault
                        // and lamp-fault strings.
                        helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.battery_cut)
                        logIdText = "${logIdText}${context.getString(R.string.HY_EmergencyCircuitFault)},"
                    }
                    if (emergencyLog.logId and 0x02 != 0) {
                        helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.battery_volume)
                        logIdText =
                            "${logIdText}${context.getString(R.string.HY_EmergencyFaultBatteryCapacityError)},"
                    }
                    if (emergencyLog.logId and 0x04 != 0) {
                        helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.battery_charge)
                        logIdText =
                            "${logIdText}${context.getString(R.string.HY_EmergencyBatteryFault)},"
                    }
                    if (emergencyLog.logId and 0x08 != 0) {
                        helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.load_cut)
                        logIdText = "${logIdText}${context.getString(R.string.HY_EmergencyLampFault)},"
                    }
                    if (emergencyLog.logId and 0x10 != 0) {
                        // Bits 0x10 and 0x20 share the dalitestdelay icon, and 0x40 and 0x80 share
                        // dalitestfault. Only the text tells such pairs apart.
                        helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.dalitestdelay)
                        logIdText = "${logIdText}${context.getString(R.string.HY_EmergencyFunctionalTestDelay)},"
                    }
                    if (emergencyLog.logId and 0x20 != 0) {
                        helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.dalitestdelay)
                        logIdText = "${logIdText}${context.getString(R.string.HY_EmergencyDurationTestDelay)},"
                    }
                    if (emergencyLog.logId and 0x40 != 0) {
                        helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.dalitestfault)
                        logIdText = "${logIdText}${context.getString(R.string.HY_EmergencyFunctionFault)},"
                    }
                    if (emergencyLog.logId and 0x80 != 0) {
                        helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.dalitestfault)
                        logIdText = "${logIdText}${context.getString(R.string.HY_EmergencyDurationFault)},"
                    }
                    if (emergencyLog.logId and 0x100 != 0) {
                        // Bits 0x100 to 0x800 map to the same four temperature strings and the
                        // battery_charge icon in both tables.
                        helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.battery_charge)
                        logIdText =
                            "${logIdText}${context.getString(R.string.HY_DeviceFaultDischargeHighTem)},"
                    }
                    if (emergencyLog.logId and 0x200 != 0) {
                        helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.battery_charge)
                        logIdText =
                            "${logIdText}${context.getString(R.string.HY_DeviceFaultDischargeLowTem)},"
                    }
                    if (emergencyLog.logId and 0x400 != 0) {
                        helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.battery_charge)
                        logIdText =
                            "${logIdText}${context.getString(R.string.HY_DeviceFaultChargeHighTem)},"
                    }
                    if (emergencyLog.logId and 0x800 != 0) {
                        helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.battery_charge)
                        logIdText =
                            "${logIdText}${context.getString(R.string.HY_DeviceFaultChargeLowTem)},"
                    }
                } else {
                    // Table used when the node has no DALI emergency info. This first check
                    // assigns rather than appends, and logIdText is still empty at that point.
                    if (emergencyLog.logId and 0x01 != 0) {
                        helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.load_cut)
                        // The text after the slash depends on the product check: isHBEM01 nodes
                        // get the all-drive wording, and all other nodes get the emergency-drive
                        // wording. The same choice is made again inside the 0x02 branch.
                        val apStr = if (DeviceManager.isHBEM01(sigNode)) context.getString(R.string.HY_EmergencyFaultAllDrive) else context.getString(R.string.HY_EmergencyFaultEmergencyDrive)
                        logIdText =
                            "${context.getString(R.string.HY_EmergencyFaultLoadOpenCircuit)}/${apStr},"
                    }
                    // Example: for 0x0003 the text becomes the open-circuit entry and then the
                    // short-circuit entry, each followed by its drive suffix and a comma, and both
                    // bits leave load_cut as the icon.
                    if (emergencyLog.logId and 0x02 != 0) {
                        helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.load_cut)
                        val apStr = if (DeviceManager.isHBEM01(sigNode)) context.getString(R.string.HY_EmergencyFaultAllDrive) else context.getString(R.string.HY_EmergencyFaultEmergencyDrive)
                        logIdText =
                            "${logIdText}${context.getString(R.string.HY_EmergencyFaultLoadShortCircuit)}/${apStr},"
                    }
                    if (emergencyLog.logId and 0x04 != 0) {
                        helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.battery_cut)
                        logIdText =
                            "${logIdText}${context.getString(R.string.HY_EmergencyFaultBatteryOpenCircuit)},"
                    }
                    if (emergencyLog.logId and 0x08 != 0) {
                        helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.battery_charge)
                        logIdText =
                            "${logIdText}${context.getString(R.string.HY_EmergencyFaultBatteryShortCircuit)},"
                    }
                    if (emergencyLog.logId and 0x10 != 0) {
                        // Bits 0x10 and 0x20 both use driver_fault. The 0x20 text reuses the
                        // emergency-drive string that also serves as the load-fault suffix.
                        helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.driver_fault)
                        logIdText =
                            "${logIdText}${context.getString(R.string.HY_EmergencyFaultMainDrive)},"
                    }
                    if (emergencyLog.logId and 0x20 != 0) {
                        helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.driver_fault)
                        logIdText =
                            "${logIdText}${context.getString(R.string.HY_EmergencyFaultEmergencyDrive)},"
                    }
                    if (emergencyLog.logId and 0x40 != 0) {
                        helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.battery_cut)
                        logIdText =
                            "${logIdText}${context.getString(R.string.HY_EmergencyFaultChargingError)},"
                    }
                    if (emergencyLog.logId and 0x80 != 0) {
                        helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.battery_volume)
                        logIdText =
                            "${logIdText}${context.getString(R.string.HY_EmergencyFaultBatteryCapacityError)},"
                    }
                    if (emergencyLog.logId and 0x100 != 0) {
                        helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.battery_charge)
                        logIdText =
                            "${logIdText}${context.getString(R.string.HY_DeviceFaultDischargeHighTem)},"
                    }
                    if (emergencyLog.logId and 0x200 != 0) {
                        helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.battery_charge)
                        logIdText =
                            "${logIdText}${context.getString(R.string.HY_DeviceFaultDischargeLowTem)},"
                    }
                    if (emergencyLog.logId and 0x400 != 0) {
                        helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.battery_charge)
                        logIdText =
                            "${logIdText}${context.getString(R.string.HY_DeviceFaultChargeHighTem)},"
                    }
                    if (emergencyLog.logId and 0x800 != 0) {
                        helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.battery_charge)
                        logIdText =
                            "${logIdText}${context.getString(R.string.HY_DeviceFaultChargeLowTem)},"
                    }
                }
                // Removes exactly one trailing comma. Every appended piece ends with one, so the
                // result is a comma-separated list. A value like 0x1000, whose only set bit has no
                // entry in either table, leaves the text empty, and the isEmpty guard then skips
                // the trim.
                if (!TextUtils.isEmpty(logIdText) && logIdText.last().toString() == ",") {
                    logIdText = logIdText.substring(0, logIdText.length - 1)
                }
            } else {
                // Bit 15 was masked to a single bit, so 1 is the only value that can reach here.
                // Mode and test rows are always drawn in black.
                when (equipmentAttribute) {
                    1 -> {
                        logIdTextView.setTextColor(context.resources.getColor(R.color.black))
                        //应急设备日志
                        when (emergencyLog.logId and 0xFF) {
                            0 -> {
                                helper.setImageResource(
                                    R.id.iv_emergency_log_fault_item,
                                    R.mipmap.normal_mode
                                )
                                logIdText = context.getString(R.string.HY_EmergencyGenericMode)
                            }
                            1 -> {
                                helper.setImageResource(
                                    R.id.iv_emergency_log_fault_item,
                                    R.mipmap.emergency_mode
                                )
                                logIdText = context.getString(R.string.HY_EmergencyMode)
                            }
                            2 -> {
                                helper.setImageResource(
                                    R.id.iv_emergency_log_fault_item,
                                    R.mipmap.relax_mode
                                )
                                logIdText = context.getString(R.string.HY_EmergencyRelaxMode)
                            }
                            3 -> {
                                helper.setImageResource(
                                    R.id.iv_emergency_log_fault_item,
                                    R.mipmap.forbid_mode
                                )
                                logIdText = context.getString(R.string.HY_EmergencyForbitMode)
                            }
                            // Code 4 reuses the emergency_mode icon of code 1 and differs only in
                            // its text.
                            4 -> {
                                helper.setImageResource(
                                    R.id.iv_emergency_log_fault_item,
                                    R.mipmap.emergency_mode
                                )
                                logIdText =
                                    context.getString(R.string.HY_EmergencyExtendMode)
                            }
                            // For DALI nodes these codes only report that the test completed.
                            // Otherwise code 9 is shown plain, while 5 and 7 get the manual
                            // suffix: 0x8005 reads as the function check followed by the manual
                            // text in parentheses, and 0x8009 shows the check text alone.
                            5, 7, 9 -> {
                                helper.setImageResource(
                                    R.id.iv_emergency_log_fault_item,
                                    R.mipmap.month_check
                                )
                                if (sigNode.deviceInfo.daliEmergencyInfo != null) {
                                    logIdText =
                                        context.getString(R.string.HY_EmergencyFunctionTestCompleted)
                                } else {
                                    logIdText = context.getString(
                                        R.string.HY_EmergencyCheckFuncMode
                                    )
                                    if (emergencyLog.logId and 0xFF != 9) {
                                        logIdText = logIdText + "(" + context.getString(R.string.HY_EmergencyManual) + ")"
                                    }
                                }
                            }
                            // Same rule as the group above, with code 10 as the one shown without
                            // the manual suffix, and year_check as the icon.
                            6, 8, 10 -> {
                                helper.setImageResource(
                                    R.id.iv_emergency_log_fault_item,
                                    R.mipmap.year_check
                                )
                                if (sigNode.deviceInfo.daliEmergencyInfo != null) {
                                    logIdText =
                                        context.getString(R.string.HY_EmergencyDurationTestCompleted)
                                } else {
                                    logIdText = context.getString(
                                        R.string.HY_EmergencyCheckAllMode
                                    )
                                    if (emergencyLog.logId and 0xFF != 10) {
                                        logIdText = logIdText + "(" + context.getString(R.string.HY_EmergencyManual) + ")"
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Adds the raw logId after the label, taken from the two bytes that
            // ByteUtil.intTo2Bytes returns. ConvertUtils writes each byte as two uppercase hex
            // digits, so four digits appear, e.g. 0x8009 with code 9 under the non-DALI reading.
            // The time line set next is logIndex, a comma, then logTime (seconds times 1000L, as
            // millis) formatted as MM-dd HH:mm:ss.
            logIdTextView.text = "$logIdText(0x${ConvertUtils.bytes2HexString(ByteUtil.intTo2Bytes(emergencyLog.logId))})"

            //顺序，日志时间
            helper.setText(
                R.id.tv_emergency_log_fault_item_time,
                 "${emergencyLog.logIndex}," + TimeUtils.millis2String(
                    emergencyLog.logTime * 1000L,
                    "MM-dd HH:mm:ss"
                )
            )

            // A non-empty remark shows remarkdone at full opacity. A null or empty remark shows
            // edit_log at 0.3 alpha. The other two branches use the same two states, keyed on
            // their own note fields.
            if (!TextUtils.isEmpty(emergencyLog.remark)){
                logRemarkImageView.setImageResource(R.mipmap.remarkdone)
                logRemarkImageView.alpha = 1.0f
            } else {
                logRemarkImageView.setImageResource(R.mipmap.edit_log)
                logRemarkImageView.alpha = 0.3f
            }

        } else if (item is EmergencyHttpFaultLogFaultN) {

            // A fixTime at or below 100 counts as unset, so only the start time is shown. Above
            // that the row reads start ~ end. Both values are seconds, and multiplying by 1000L
            // makes the product a Long before formatting.
            if (item.fault.fixTime > 100) {
                helper.setText(
                    R.id.tv_emergency_log_fault_item_time,
                     TimeUtils.millis2String(
                        item.fault.logTime * 1000L,
                        "MM-dd HH:mm:ss"
                    ) + " ~ " +  TimeUtils.millis2String(
                        item.fault.fixTime * 1000L,
                        "MM-dd HH:mm:ss"
                    )
                )
            } else {
                helper.setText(
                    R.id.tv_emergency_log_fault_item_time,
                     TimeUtils.millis2String(
                        item.fault.logTime * 1000L,
                        "MM-dd HH:mm:ss"
                    )
                )
            }
            // Fault records are always drawn in red, unlike device logs, whose colour follows the
            // low byte of logId.
            logIdTextView.setTextColor(context.resources.getColor(R.color.red))

            var logIdText = ""
            // Same two bit tables as the device-log branch, read from fault.fault, with the DALI
            // choice again taken from sigNode. Zero again means repaired.
            if (item.fault.fault == 0){
                helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.daylight_selected)
                logIdText = "${context.getString(R.string.HY_EmergencyFaultRepaired)},"
            } else if (sigNode.deviceInfo?.daliEmergencyInfo != null) {
                //dali 应急故障的定义
                if (item.fault.fault and 0x01 != 0) {
                    // As in the device-log branch, each matching bit replaces the icon, so the
                    // last matching check decides what is shown.
                    helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.battery_cut)
                    logIdText = "${logIdText}${context.getString(R.string.HY_EmergencyCircuitFault)}"
                }
                if (item.fault.fault and 0x02 != 0) {
                    helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.battery_volume)
                    logIdText =
                        "${logIdText}${context.getString(R.string.HY_EmergencyFaultBatteryCapacityError)}"
                }
                if (item.fault.fault and 0x04 != 0) {
                    helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.battery_charge)
                    logIdText =
                        "${logIdText}${context.getString(R.string.HY_EmergencyBatteryFault)}"
                }
                if (item.fault.fault and 0x08 != 0) {
                    helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.load_cut)
                    logIdText = "${logIdText}${context.getString(R.string.HY_EmergencyLampFault)}"
                }
                if (item.fault.fault and 0x10 != 0) {
                    helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.dalitestdelay)
                    logIdText = "${logIdText}${context.getString(R.string.HY_EmergencyFunctionalTestDelay)}"
                }
                if (item.fault.fault and 0x20 != 0) {
                    helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.dalitestdelay)
                    logIdText = "${logIdText}${context.getString(R.string.HY_EmergencyDurationTestDelay)}"
                }
                if (item.fault.fault and 0x40 != 0) {
                    helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.dalitestfault)
                    logIdText = "${logIdText}${context.getString(R.string.HY_EmergencyFunctionFault)}"
                }
                if (item.fault.fault and 0x80 != 0) {
                    helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.dalitestfault)
                    logIdText = "${logIdText}${context.getString(R.string.HY_EmergencyDurationFault)},"
                }
                if (item.fault.fault and 0x100 != 0) {
                    helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.battery_charge)
                    logIdText =
                        "${logIdText}${context.getString(R.string.HY_DeviceFaultDischargeHighTem)},"
                }
                if (item.fault.fault and 0x200 != 0) {
                    helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.battery_charge)
                    logIdText =
                        "${logIdText}${context.getString(R.string.HY_DeviceFaultDischargeLowTem)},"
                }
                if (item.fault.fault and 0x400 != 0) {
                    helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.battery_charge)
                    logIdText =
                        "${logIdText}${context.getString(R.string.HY_DeviceFaultChargeHighTem)},"
                }
                if (item.fault.fault and 0x800 != 0) {
                    helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.battery_charge)
                    logIdText =
                        "${logIdText}${context.getString(R.string.HY_DeviceFaultChargeLowTem)},"
                }
            } else {
                // Non-DALI table. It matches the device-log one bit for bit, including the
                // isHBEM01 drive suffix on the two load bits.
                if (item.fault.fault and 0x01 != 0) {
                    helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.load_cut)
                    val apStr = if (DeviceManager.isHBEM01(sigNode)) context.getString(R.string.HY_EmergencyFaultAllDrive) else context.getString(R.string.HY_EmergencyFaultEmergencyDrive)
                    logIdText =
                        "${context.getString(R.string.HY_EmergencyFaultLoadOpenCircuit)}/${apStr},"
                }
                if (item.fault.fault and 0x02 != 0) {
                    helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.load_cut)
                    val apStr = if (DeviceManager.isHBEM01(sigNode)) context.getString(R.string.HY_EmergencyFaultAllDrive) else context.getString(R.string.HY_EmergencyFaultEmergencyDrive)
                    logIdText =
                        "$logIdText${context.getString(R.string.HY_EmergencyFaultLoadShortCircuit)}/$apStr,"
                }
                if (item.fault.fault and 0x04 != 0) {
                    helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.battery_cut)
                    logIdText =
                        "${logIdText}${context.getString(R.string.HY_EmergencyFaultBatteryOpenCircuit)},"
                }
                if (item.fault.fault and 0x08 != 0) {
                    helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.battery_charge)
                    logIdText =
                        "${logIdText}${context.getString(R.string.HY_EmergencyFaultBatteryShortCircuit)},"
                }
                if (item.fault.fault and 0x10 != 0) {
                    helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.driver_fault)
                    logIdText =
                        "${logIdText}${context.getString(R.string.HY_EmergencyFaultMainDrive)},"
                }
                if (item.fault.fault and 0x20 != 0) {
                    helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.driver_fault)
                    logIdText =
                        "${logIdText}${context.getString(R.string.HY_EmergencyFaultEmergencyDrive)},"
                }
                if (item.fault.fault and 0x40 != 0) {
                    helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.battery_cut)
                    logIdText =
                        "${logIdText}${context.getString(R.string.HY_EmergencyFaultChargingError)},"
                }
                if (item.fault.fault and 0x80 != 0) {
                    helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.battery_volume)
                    logIdText =
                        "${logIdText}${context.getString(R.string.HY_EmergencyFaultBatteryCapacityError)},"
                }
                if (item.fault.fault and 0x100 != 0) {
                    helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.battery_charge)
                    logIdText =
                        "${logIdText}${context.getString(R.string.HY_DeviceFaultDischargeHighTem)},"
                }
                if (item.fault.fault and 0x200 != 0) {
                    helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.battery_charge)
                    logIdText =
                        "${logIdText}${context.getString(R.string.HY_DeviceFaultDischargeLowTem)},"
                }
                if (item.fault.fault and 0x400 != 0) {
                    helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.battery_charge)
                    logIdText =
                        "${logIdText}${context.getString(R.string.HY_DeviceFaultChargeHighTem)},"
                }
                if (item.fault.fault and 0x800 != 0) {
                    helper.setImageResource(R.id.iv_emergency_log_fault_item, R.mipmap.battery_charge)
                    logIdText =
                        "${logIdText}${context.getString(R.string.HY_DeviceFaultChargeLowTem)},"
                }
            }
            // Trims one trailing comma before the text is shown. Unlike device logs, no hex code
            // is appended to the label.
            if (!TextUtils.isEmpty(logIdText) && logIdText.last().toString() == ",") {
                logIdText = logIdText.substring(0, logIdText.length - 1)
            }
            logIdTextView.text = logIdText

            // The remark icon is lit when any one of faultVerifies, rectifies or safeguards has
            // entries. It is dimmed only when all three are null or empty.
            if (item.fault.faultVerifies.isNullOrEmpty()
                && item.fault.rectifies.isNullOrEmpty()
                && item.fault.safeguards.isNullOrEmpty()){
                logRemarkImageView.setImageResource(R.mipmap.edit_log)
                logRemarkImageView.alpha = 0.3f
            } else {
                logRemarkImageView.setImageResource(R.mipmap.remarkdone)
                logRemarkImageView.alpha = 1.0f
            }
        } else if (item is EmergencyHttpSelfTestLogFaultN) {

            // Self-test rows are drawn in black and take their label from type rather than from
            // flag bits.
            logIdTextView.setTextColor(context.resources.getColor(R.color.black))
            var timeText = ""
            // Each end of the range is shown only when it is above 100. Both ends give begin ~
            // end, endTime alone shows only the end, and neither leaves the time text empty.
            if (item.selfTest.beginTime > 100){
                timeText = TimeUtils.millis2String(item.selfTest.beginTime * 1000L, "MM-dd HH:mm:ss")
            }
            if (item.selfTest.endTime > 100){
                val endText = TimeUtils.millis2String(item.selfTest.endTime * 1000L, "MM-dd HH:mm:ss")
                timeText = if (timeText.isNotEmpty()) "$timeText ~ $endText" else endText
            }
            helper.setText(R.id.tv_emergency_log_fault_item_time, timeText)

            // type uses the same codes as the low byte of a device mode log. An unknown code
            // clears the label but leaves the icon as previously bound.
            when (item.selfTest.type) {
                0 -> {
                    helper.setImageResource(
                        R.id.iv_emergency_log_fault_item,
                        R.mipmap.normal_mode
                    )
                    logIdTextView.text = context.getString(R.string.HY_EmergencyGenericMode)
                }
                1 -> {
                    helper.setImageResource(
                        R.id.iv_emergency_log_fault_item,
                        R.mipmap.emergency_mode
                    )
                    logIdTextView.text = context.getString(R.string.HY_EmergencyMode)
                }
                2 -> {
                    helper.setImageResource(
                        R.id.iv_emergency_log_fault_item,
                        R.mipmap.relax_mode
                    )
                    logIdTextView.text = context.getString(R.string.HY_EmergencyRelaxMode)
                }
                3 -> {
                    helper.setImageResource(
                        R.id.iv_emergency_log_fault_item,
                        R.mipmap.forbid_mode
                    )
                    logIdTextView.text = context.getString(R.string.HY_EmergencyForbitMode)
                }
                4 -> {
                    helper.setImageResource(
                        R.id.iv_emergency_log_fault_item,
                        R.mipmap.emergency_mode
                    )
                    logIdTextView.text = context.getString(R.string.HY_EmergencyExtendMode)
                }
                5, 7, 9 -> {
                    helper.setImageResource(
                        R.id.iv_emergency_log_fault_item,
                        R.mipmap.month_check
                    )
                    // With a usable beginTime the row names the check, adding the manual suffix
                    // unless type is 9. A space sits before the suffix, giving the check text, a
                    // space, then the manual text in parentheses. Without a beginTime the label
                    // falls back to the completed text.
                    if (item.selfTest.beginTime > 100){
                        var modeText: String = context.getString(R.string.HY_EmergencyCheckFuncMode) + " "
                        if (item.selfTest.type != 9){
                            modeText += "(" + context.getString(R.string.HY_EmergencyManual) + ")"
                        }
                        logIdTextView.text = modeText
                    } else {
                        logIdTextView.text = context.getString(R.string.HY_EmergencyFunctionTestCompleted)
                    }
                }
                6, 8, 10 -> {
                    helper.setImageResource(
                        R.id.iv_emergency_log_fault_item,
                        R.mipmap.year_check
                    )
                    if (item.selfTest.beginTime > 100){
                        // Same layout as the function-check case, with 10 as the type shown
                        // without the manual suffix, and an optional duration suffix added after
                        // it.
                        var modeText: String = context.getString(R.string.HY_EmergencyCheckAllMode) + " "
                        if (item.selfTest.type != 10){
                            modeText += "(" + context.getString(R.string.HY_EmergencyManual) + ")"
                        }
                        // Duration in seconds. For example, beginTime 1000 and endTime 6400 give
                        // 5400, which is passed through toInt to TimeStringUtil and shown after
                        // the time label. A difference that is not positive, as with an endTime at
                        // or below 100, adds nothing.
                        val duration = item.selfTest.endTime - item.selfTest.beginTime
                        if (duration > 0){
                            modeText += "(" + context.getString(R.string.HY_LuxConfigTime) + ":" + TimeStringUtil.getAnimationSceneTimeStringFormSecond(
                                duration.toInt()
                            ) + ")"
                        }
                        logIdTextView.text = modeText
                    } else {
                        logIdTextView.text = context.getString(R.string.HY_EmergencyDurationTestCompleted)
                    }
                }
                else -> {
                    // Clears the label so that a recycled row does not keep text from an earlier
                    // item. The icon is not reset here.
                    logIdTextView.text = ""
                }
            }

            // Null or empty remarks dim the edit icon. Any content switches it to remarkdone at
            // full opacity.
            if (item.selfTest.remarks.isNullOrEmpty()){
                logRemarkImageView.setImageResource(R.mipmap.edit_log)
                logRemarkImageView.alpha = 0.3f
            } else {
                logRemarkImageView.setImageResource(R.mipmap.remarkdone)
                logRemarkImageView.alpha = 1.0f
            }
        }

    }

    // Toggles the expanded state of the clicked node.
    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    ) {
        // Passes the adapter position straight to expandOrCollapse. The !! throws a
        // NullPointerException if this provider is not attached to an adapter yet.
        getAdapter()!!.expandOrCollapse(position)
    }
}
