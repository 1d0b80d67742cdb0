/*
 * Runs each server reply through an Rx step that either emits it once or ends in an error, and
 * offers it as compose-ready transformers with or without SchedulerTransformer's transformer
 * added. The Original pair passes each item through unchanged.
 */
package com.gt.doubledisplay.http.rxjava.observable

import com.blankj.utilcode.util.GsonUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.http.ApiException
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.util.LogUtil
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Observer
import io.reactivex.functions.Function
import java.text.ParseException
import java.util.HashMap

/**
 * 描述: Transformer
 */
object NetTransformer {
    /**
     * The reply is checked first, and SchedulerTransformer's transformer is then composed onto the
     * resulting stream.
     */
    fun <T> transformer(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            upstream
                .flatMap(flatMap())
                .compose(SchedulerTransformer.transformer())
        }
    }

    fun <T> transformerNoScheduler(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            upstream
                .flatMap(flatMap())
        }
    }

    /**
     * Each upstream item becomes its own one-shot Observable. A successful BaseResponse is emitted
     * once and completed, while a failed one ends that inner stream with an error, which flatMap
     * forwards to the outer stream.
     */
    fun <T> flatMap(): Function<T, ObservableSource<T>> {
        return Function { tBaseResponse ->
            object : Observable<T>() {
                override fun subscribeActual(observer: Observer<in T>) {
                    if (tBaseResponse is BaseResponse) {
                        if (AppGlobalData.isGatewayApp()) LogUtil.i("服务器返回参数：${GsonUtils.toJson(tBaseResponse)}")
                        // Code -108 is tested before isSuccess, so it surfaces as a ParseException
                        // with error offset -108 rather than as an ApiException.
                        if (tBaseResponse.code == -108) {
                            observer.onError(ParseException("json数据解析异常", -108))
                            return
                        }
                        if ((tBaseResponse as BaseResponse).isSuccess()) {
                            observer.onNext(tBaseResponse)
                            observer.onComplete()
                        } else {
                            // The response is converted to JSON and read back into a map so its
                            // msg field can be looked up by name. A missing or empty msg gives an
                            // empty message; for example, msg "" yields ApiException(code, "",
                            // response).
                            val errorMap = GsonUtils.fromJson<HashMap<String, Any>>(
                                GsonUtils.toJson(tBaseResponse),
                                HashMap::class.java
                            )
                            val msg = errorMap["msg"]
                            var errorMsg = ""
                            if (msg != null && msg.toString().isNotEmpty()) {
                                errorMsg = msg.toString()
                            }
                            observer.onError(
                                ApiException(
                                    (tBaseResponse as BaseResponse).code,
                                    errorMsg,
                                    tBaseResponse
                                )
                            )
                        }
                    } else {
                        LogUtil.e("返回格式异常")
                    }
                }
            }
        }
    }

    fun <T> transformerOriginal(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            upstream
                .flatMap(flatMapOriginal())
                .compose(SchedulerTransformer.transformer())
        }
    }

    /**
     * Emits the item as it is and completes, with no check of its contents.
     */
    fun <T> flatMapOriginal(): Function<T, ObservableSource<T>> {
        return Function { original ->
            object : Observable<T>() {
                override fun subscribeActual(observer: Observer<in T>) {
                    observer.onNext(original)
                    observer.onComplete()
                }
            }
        }
    }
}
