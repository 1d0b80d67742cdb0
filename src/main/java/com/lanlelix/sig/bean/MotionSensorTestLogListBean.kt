/*
 * Sectioned-list entry built either from a header string or one MotionSensorTestLogs record.
 */
package com.lanlelix.sig.bean

import no.nordicsemi.android.meshprovisioner.table.MotionSensorTestLogs

class MotionSensorTestLogListBean :BaseSimpleSectionEntity<MotionSensorTestLogs>{
    constructor(header: String):super(header)
    constructor(t: MotionSensorTestLogs ):super(t)
}
