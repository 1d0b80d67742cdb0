/*
 * A section row built from a header string or a ShellyCtrlItem.
 */
package com.lanlelix.sig.bean

class ShellyCtrlBean : BaseSimpleSectionEntity<ShellyCtrlItem> {
    constructor(header: String?) : super(header)
    constructor(t: ShellyCtrlItem) : super(t)
}
