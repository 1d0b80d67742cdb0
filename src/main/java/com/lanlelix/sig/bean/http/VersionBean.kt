/*
 * Generic BaseResponse subclass that carries its payload as a list of T.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

data class VersionBean<T>(val data:List<T>):BaseResponse() {
}
