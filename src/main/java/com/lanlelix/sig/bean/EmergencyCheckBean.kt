/*
 * Pairs an emergency check detail with a SigPublisher, both mutable.
 */
package com.lanlelix.sig.bean

import no.nordicsemi.android.meshprovisioner.table.SigPublisher

data class EmergencyCheckBean(
    var detailBean: EmergencyCheckDetailBean,
    var sigPublisher: SigPublisher
)
