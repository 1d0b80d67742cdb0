/*
 * Wraps either a header string or a SigPushElement, each passed on to BaseSimpleSectionEntity.
 */
package com.lanlelix.sig.bean

import no.nordicsemi.android.meshprovisioner.table.SigPushElement

class PushListBean : BaseSimpleSectionEntity<SigPushElement> {
    constructor(header: String) : super(header)

    constructor(t: SigPushElement) : super(t)
}
