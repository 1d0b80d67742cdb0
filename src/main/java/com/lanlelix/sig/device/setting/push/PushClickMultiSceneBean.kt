/*
 * A null sigScene marks an empty slot, drawn with the add icon.
 */
package com.lanlelix.sig.device.setting.push

import no.nordicsemi.android.meshprovisioner.table.SigScene

data class PushClickMultiSceneBean(
    var sigScene: SigScene?
)
