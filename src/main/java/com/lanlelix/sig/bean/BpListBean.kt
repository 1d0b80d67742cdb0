/*
 * A section entry whose items are SigBpElement values and whose headers are strings.
 */
package com.lanlelix.sig.bean

import no.nordicsemi.android.meshprovisioner.table.SigBpElement

class BpListBean : BaseSimpleSectionEntity<SigBpElement> {
    constructor(t: SigBpElement) : super(t)
    constructor(header: String) : super(header)
}
