/*
 * Wraps either a header string or a light sensor item as one entry.
 */
package com.lanlelix.sig.bean

class SelectLightSensorBean : BaseSimpleSectionEntity<SelectLightSensorItemBean> {

    constructor(header: String) : super(header) {}
    constructor(t: SelectLightSensorItemBean) : super(t) {}
}
