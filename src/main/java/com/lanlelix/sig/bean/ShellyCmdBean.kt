/*
 * Carries one ShellyCmd as data, extending BaseResponse like sibling wrappers.
 */
package com.lanlelix.sig.bean

import com.lanlelix.sig.http.BaseResponse

data class ShellyCmdBean (
    val data : ShellyCmd
) : BaseResponse() {}
