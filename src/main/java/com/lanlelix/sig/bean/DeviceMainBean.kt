/*
 * Section list entry that is either a header row or a mesh node row; isHeader is true only when
 * header is non-empty, so a node entry always reports false.
 */
package com.lanlelix.sig.bean

import android.text.TextUtils
import com.chad.library.adapter.base.entity.SectionEntity
import com.lanlelix.sig.protocol.DeviceInfo
import com.lanlelix.sig.protocol.DeviceManager
import no.nordicsemi.android.meshprovisioner.table.SigNode

class DeviceMainBean : SectionEntity {

    var roomDeviceNum = 0
    var canSelect = false
    var header: String? = null
    var t: SigNode? = null
    var deviceInfo: DeviceInfo? = null

    constructor(header: String?) {
        this.canSelect = true
        this.header = header
    }

    /**
     * Looks up deviceInfo once, from the node's company id, hardware version and device type, so
     * later changes to the node do not refresh it.
     */
    constructor(t: SigNode, canSelect: Boolean = true) {
        this.canSelect = canSelect
        this.t = t
        deviceInfo = DeviceManager.getDeviceWithDeviceType(
            t.companyId,
            t.hardwareVersion,
            t.deviceType
        )
    }

    override val isHeader: Boolean
        get() {
            return !TextUtils.isEmpty(header)
        }
}
