/*
 * Wraps either a header string or an OtaDeviceBean, passed to BaseSimpleSectionEntity.
 */
package com.lanlelix.sig.bean

class OtaDeviceListBean : BaseSimpleSectionEntity<OtaDeviceBean> {
    constructor(header: String) : super(header)

    constructor(t: OtaDeviceBean) : super(t)
}
