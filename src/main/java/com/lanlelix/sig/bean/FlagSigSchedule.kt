package com.lanlelix.sig.bean

import no.nordicsemi.android.meshprovisioner.table.SigSchedule

/**
 * 定时任务事件
 *
 */

data class FlagSigSchedule(val sigSchedule: SigSchedule, var isExistDevice: Boolean = false)
