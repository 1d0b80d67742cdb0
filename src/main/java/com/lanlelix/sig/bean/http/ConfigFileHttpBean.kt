/*
 * Response carrying mesh config file records and a message, beyond BaseResponse fields.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse
import no.nordicsemi.android.meshprovisioner.table.ConfigFile

class ConfigFileHttpBean(
        val configResults:List<ConfigFile>,
        val msg: String
):BaseResponse(){
}
