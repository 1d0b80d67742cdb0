/*
 * Response returning the id of the created or updated config.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

class CreateOrUpdateConfigFile(
        var configId:Int
):BaseResponse() {
}
