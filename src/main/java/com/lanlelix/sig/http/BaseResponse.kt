/*
 * Holds the status code every reply carries, with isSuccess comparing it to
 * HttpConfig.SUCCESS_CODE, and turns a ciphertext into JSON text for parsing.
 */
package com.lanlelix.sig.http

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.lanlelix.sig.util.AES256Cipher
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.LogUtil
import java.io.Serializable

open class BaseResponse(
    var code:Int = -108
):Serializable{
    fun isSuccess(): Boolean {
        return code == HttpConfig.SUCCESS_CODE
    }

    companion object{
        fun aseStrToBaseResponse(aseStr : String, requestKey : String) :String{
            var jsonStr = AES256Cipher.AES_Decode(aseStr, requestKey)
            // TextUtils.isEmpty also covers a null result; the fallback JSON holds only the
            // default code.
            if (TextUtils.isEmpty(jsonStr)){
                LogUtil.e("解析错误："+aseStr)
                jsonStr = GsonUtils.toJson(BaseResponse())
            }
            return jsonStr
        }
    }
}
