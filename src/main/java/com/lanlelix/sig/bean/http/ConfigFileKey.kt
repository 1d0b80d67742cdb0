/*
 * Response holding a single config key string alongside BaseResponse fields.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

class ConfigFileKey (
        var configKey:String
):BaseResponse(){
}
