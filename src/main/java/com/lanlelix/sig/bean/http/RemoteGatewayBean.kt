/*
 * Response whose gateways list holds RemoteProject elements, not RemoteGateway.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

class RemoteGatewayBean(
    var gateways: List<RemoteProject>
) : BaseResponse()
