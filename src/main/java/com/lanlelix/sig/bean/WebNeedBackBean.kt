/*
 * Pairs a gateway command of any payload type with an optional, replaceable RxJava Disposable.
 */
package com.lanlelix.sig.bean

import com.lanlelix.sig.gateway.model.BaseGatewayCmd
import io.reactivex.disposables.Disposable

data class WebNeedBackBean(
    var webDisposable: Disposable?,
    val baseGatewayCmd: BaseGatewayCmd<*>
)
