/*
 * Turns the outcome of an RxJava request into two hooks. onNext hands each item to the abstract
 * success. onError sends the throwable through handleExceptionMsg, which reduces it to an integer
 * code, a message and, for server errors only, the BaseResponse carried by an ApiException. That
 * triple goes to failure, whose default shows a short toast: either the string resource named
 * after a known code or the message itself. Subclasses implement success and may override failure;
 * code 1012 is intercepted before failure is reached.
 */
package com.galrabex.novel.rx

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonParseException
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.http.ApiException
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.user.LoginActivity
import com.lanlelix.sig.util.LogUtil
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import org.json.JSONException
import retrofit2.HttpException

/**
 * Description:rx处理回调，提供 success、failure
 *
 */

abstract class HttpObserver<T> : Observer<T> {

    /**
     * The Disposable is discarded, so this observer gives no way to cancel the request; cancelling
     * is left to code outside this class.
     */
    override fun onSubscribe(d: Disposable) {}

    /**
     * The T & Any type marks the item as non-null, matching RxJava 2's rule that onNext never
     * receives null; it is passed unchanged to success.
     */
    override fun onNext(t: T & Any) {
        success(t)
    }

    /**
     * Every error type goes through handleExceptionMsg; the message it returns is ignored here.
     */
    override fun onError(e: Throwable) {
        handleExceptionMsg(e)
    }

    /**
     * Completion has no callback, so a subscriber that must react when the stream ends has to
     * override this.
     */
    override fun onComplete() {}

    /**
     * 请求成功的回调
     */
    abstract fun success(result: T)

    /**
     * 请求失败的回调
     */
    open fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {
        // Each listed code shows the string resource whose name ends in the same number. Codes
        // that are not listed, for example 1012, 1037 or 1046 through 1058, fall through to the
        // else branch. Code -2, which handleExceptionMsg produces for network, parsing and HTTP
        // errors, also lands in else and shows msg, which is then the network-error string.
        when (code) {
            1001 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1001))
            1002 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1002))
            1003 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1003))
            1004 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1004))
            1005 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1005))
            1006 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1006))
            1007 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1007))
            1008 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1008))
            1009 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1009))
            1010 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1010))
            1011 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1011))
            1013 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1013))
            1014 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1014))
            1015 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1015))
            1016 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1016))
            1017 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1017))
            1018 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1018))
            1019 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1019))
            1020 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1020))
            1021 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1021))
            1022 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1022))
            1023 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1023))
            1024 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1024))
            1025 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1025))
            1026 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1026))
            1027 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1027))
            1028 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1028))
            1029 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1029))
            1030 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1030))
            1031 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1031))
            1032 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1032))
            1033 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1033))
            1034 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1034))
            1035 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1035))
            1036 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1036))
            1038 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1038))
            1039 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1039))
            1040 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1040))
            1041 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1041))
            1042 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1042))
            1043 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1043))
            1044 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1044))
            1045 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1045))
            1059 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1059))
            1060 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1060))
            1061 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1061))
            1062 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1062))
            1063 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1063))
            1064 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1064))
            1065 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1065))
            1066 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1066))
            1067 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1067))


            1101 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1101))
            1102 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1102))
            1103 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1103))
            1104 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1104))
            1105 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1105))


            // Five-digit codes use the same one-to-one naming between code and resource; 10141 and
            // 10161 through 10164 are matched exactly, like the multiples of ten around them.
            10010 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode10010))
            10020 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode10020))
            10030 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode10030))
            10040 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode10040))
            10050 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode10050))
            10060 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode10060))
            10070 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode10070))
            10080 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode10080))
            10090 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode10090))
            10100 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode10100))
            10110 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode10110))
            10120 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode10120))
            10130 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode10130))
            10140 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode10140))
            10141 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode10141))
            10150 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode10150))
            10161 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode10161))
            10162 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode10162))
            10163 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode10163))
            10164 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode10164))
            10170 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode10170))
            10180 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode10180))
            10190 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode10190))
            10200 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode10200))
            10210 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode10210))


            // Six-digit codes are matched the same way; an unlisted value such as 100350 shows msg
            // instead.
            100300 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode100300))
            100400 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode100400))
            100500 -> ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode100500))

            else -> if (msg.isNotEmpty()) {
                // This branch is reached for unlisted codes, and the text is shown as given: code
                // 1037 with msg "x" toasts "x".
                ToastUtils.showShort(msg)
            } else {
                // An unlisted code with an empty message still produces a toast, using this fixed
                // text rather than a resource.
                ToastUtils.showShort("update error")
            }
        }
    }


    /**
     * Classifies the throwable, logs it, calls failure and returns the chosen message; callers
     * other than onError can use that return value. For code 1012 it returns early, before both
     * the log and failure, so overrides of failure never receive that code from this path.
     */
    fun handleExceptionMsg(e: Throwable): String {
        // code and msg are vals that each branch must assign exactly once, or the compiler rejects
        // it, so any new branch has to set both.
        val code: Int
        val msg: String
        // This stays null for everything except ApiException, so failure implementations must
        // accept a null BaseResponse.
        var baseResponse: BaseResponse? = null
        // A failed host lookup, a timeout and a refused connection all become the same generic
        // network failure with code -2.
        if (e is UnknownHostException || e is SocketTimeoutException || e is ConnectException ) {
            code = -2
            msg = MyApplication.getInstance().getString(R.string.HY_NetworkExceptions)
        } else if (e is JsonParseException || e is JSONException || e is ParseException) {
            code = -2
            msg = MyApplication.getInstance().getString(R.string.HY_NetworkExceptions)
        } else if (e is ApiException) {
            code = e.code
            msg = e.msg
            baseResponse = e.baseResponse
            // 1012：提示后退出登录（网关应用除外）
            if(code == 1012){
                ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_ErrorCode1012))
                if (!AppGlobalData.isGatewayApp()) {
                    LoginActivity.loginOutApp()
                }
                // Returning here skips both LogUtil and failure, so the 1012 toast is the only one
                // shown; without the return, failure's else branch would show msg as a second
                // toast.
                return msg
            }
        }else if (e is HttpException) {
            code = -2
            msg = MyApplication.getInstance().getString(R.string.HY_NetworkExceptions)
        } else {
            // Any throwable type not matched above gets the same -2 treatment.
            code = -2
            msg = MyApplication.getInstance().getString(R.string.HY_NetworkExceptions)
        }
        // The log includes the throwable's toString, so the real exception type stays visible even
        // when msg is the generic network string.
        LogUtil.e("网络请求错误:$msg" + " e.toString " +e)
        // failure runs on the thread that delivered onError; a stream composed with
        // SchedulerTransformer.transformer delivers it on the Android main thread.
        failure(code, msg, baseResponse)
        return msg
    }

}
