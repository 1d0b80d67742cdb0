/*
 * Response wrapper extending BaseResponse that carries a message, a list of NCSLevel entries and
 * an edit time.
 */
package com.lanlelix.sig.bean.http.ncs

import com.lanlelix.sig.http.BaseResponse
import no.nordicsemi.android.meshprovisioner.table.NCSLevel

data class NCSLevelRespBean(
    val msg: String,
    val data: MutableList<NCSLevel>,
    val editTime: Int

): BaseResponse(){
    override fun toString(): String {
        // Each level is printed through its own toString.
        return "NCSLevelRespBean(msg=$msg, data=$data, editTime=$editTime)"
    }
}
