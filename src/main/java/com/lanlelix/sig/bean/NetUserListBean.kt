/*
 * Wraps either a header string or a NetworkUserInfo item, each passed on to
 * BaseSimpleSectionEntity.
 */
package com.lanlelix.sig.bean

import com.lanlelix.sig.bean.http.NetworkUserInfo

class NetUserListBean : BaseSimpleSectionEntity<NetworkUserInfo> {
    constructor(header: String) : super(header)

    constructor(t: NetworkUserInfo) : super(t)
}
