/*
 * Builds one shared Retrofit ApiService whose OkHttp client rewrites the base URL and encrypts or
 * decrypts bodies marked with a Content-AES: aes header. Interceptors run in the order added:
 * logging, base URL, request encryption, response decryption. So the logger sees the request
 * before the rewrite and encryption, and the response after decryption. initRetrofit stores the
 * base URL it was built with in mRetrofitNCSBaseURL, and BaseUrlInterceptor swaps that for the
 * current HttpConfig.NCSApiBaseUrl. Both AES interceptors use HttpConfig.key.
 */
package com.lanlelix.sig.http

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.lanlelix.sig.bean.http.ncs.NCSMngProductConfigBean
import com.lanlelix.sig.http.gson.NCSProductConfigDeserializer
import com.lanlelix.sig.util.AES256Cipher
import com.lanlelix.sig.util.HttpConfig
import com.galrabex.novel.net.HttpCall
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object NCSHttpClient {
    /**
     * Built on first access under a lock, so every caller shares one client; settings read in
     * initRetrofit stay fixed, except the base URL that the interceptor swaps.
     */
    val apiService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        initRetrofit().create(ApiService::class.java)
    }

    /**
     * Empty until initRetrofit runs; it then holds the base URL Retrofit was built with, which is
     * the prefix BaseUrlInterceptor replaces.
     */
    var mRetrofitNCSBaseURL: String = ""

    //Retrofit创建
    private fun initRetrofit(): Retrofit {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpCall.LOG_LEVEL
        val okHttpclient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(BaseUrlInterceptor())
            .addInterceptor(AesRequestInterceptor())
            .addInterceptor(AesResponseInterceptor())
            .build()
        val factory = RxJava2CallAdapterFactory.create()
        // The custom deserializer applies only where a NCSMngProductConfigBean is parsed; other
        // types use Gson defaults.
        val gson: Gson = GsonBuilder()
            .registerTypeAdapter(NCSMngProductConfigBean::class.java, NCSProductConfigDeserializer()).create()
        mRetrofitNCSBaseURL = HttpConfig.NCSApiBaseUrl
        val retrofit = Retrofit.Builder()
            .baseUrl(mRetrofitNCSBaseURL)
            .client(okHttpclient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(factory)
            .build()
        return retrofit
    }
    /*
*描述: 当请求头为 Content-AES aes 的时候，对请求体进行AES加密
*/
    class AesRequestInterceptor : Interceptor{
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()
            request.headers.forEach {
                // The match ignores case in both name and value, and the header is still sent with
                // the encrypted request. With no body the loop goes on and the request proceeds
                // unchanged.
                if (it.first.equals("Content-AES", ignoreCase = true) && it.second.equals("aes", ignoreCase = true)){
                    val body = request.body
                    body?.let {
                        val buffer = Buffer()
                        body.writeTo(buffer)
                        val charset = Charset.forName("UTF-8")
                        // The whole body is read as UTF-8 text and encrypted; the new body keeps
                        // the original content type.
                        val aesStr = AES256Cipher.AES_Encode(buffer.readString(charset),
                            HttpConfig.key)
                        LogUtils.d("AES加密 密文", aesStr.toString())
                        //设置加密后的请求体并发送
                        val encryptedRequest = request.newBuilder().method(request.method,
                            RequestBody.create(request.body?.contentType(), aesStr)).build()
                        // forEach is inline, so this return leaves intercept, and only the first
                        // matching header is acted on.
                        return chain.proceed(encryptedRequest)
                    }
                }
            }
            return chain.proceed(request)
        }

    }

    /**
     * Decrypts a marked response body and, for product detail calls, unwraps JSON strings nested
     * inside one another.
     */
    class AesResponseInterceptor : Interceptor{
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())
            response.headers.forEach {
                if (it.first.equals("Content-AES", ignoreCase = true) && it.second.equals("aes", ignoreCase = true)){
                    val body = response.body
                    body?.let {
                        //necessary to use the peekBody here
                        val peekBody = response.peekBody(Long.MAX_VALUE)
                        val br = BufferedReader(InputStreamReader(peekBody.byteStream(), Charset.forName("UTF-8")))
                        val sb = StringBuilder()
                        var line: String?
                        while (br.readLine().also { line = it } != null) {
                            sb.append(line)
                        }
                        LogUtils.d("AES解密 密文",sb.toString())
                        var aesDecodeStr = AES256Cipher.AES_Decode(sb.toString(), HttpConfig.key)
                        LogUtils.d("AES解密 明文",aesDecodeStr)
                        //该接口返回的数据可能被包成多层 JSON 字符串，在此逐层解开
                        if (chain.request().url.toString().contains("app/product/detail")) {
                            if (isJsonStringStrict(aesDecodeStr)) {
                                try {
                                    // Each pass removes one layer of JSON string quoting. A value
                                    // quoted twice is decoded once here and once in the loop,
                                    // ending at the inner text. Any parse error keeps the
                                    // decrypted text unchanged.
                                    var objStr: String = GsonUtils.fromJson(aesDecodeStr, String::class.java)
                                    while (objStr.startsWith("\"") && objStr.endsWith("\"")) {
                                        objStr = GsonUtils.fromJson(objStr, String::class.java)
                                    }
                                    aesDecodeStr = objStr
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        //设置解密后的返回值并返回
                        val newResponseBody = ResponseBody.create(body.contentType(), aesDecodeStr)
                        return response.newBuilder().body(newResponseBody).build()
                    }
                }
            }
            return response
        }

    }

    /**
     * True only when the whole text parses to a JSON string primitive; objects, numbers and
     * unparsable text give false.
     */
    fun isJsonStringStrict(json: String): Boolean {
        return try {
            val jsonElement = JsonParser.parseString(json)
            jsonElement.isJsonPrimitive && jsonElement.asJsonPrimitive.isString
        } catch (e: Exception) {
            false
        }
    }

    /**
     *描述:对请求格式地址 baseUrl 设置多 baseurl path（全路径）设置
     */
    class BaseUrlInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            //得到最新的 base Url
            val baseUrlAddress = HttpConfig.NCSApiBaseUrl
            //抓取即将请求的 request
            val request = chain.request()
            //从request中获取请求的链接
            val url = chain.request().url.toString()
            // HttpConfig.NCSApiBaseUrl is read on every request, so changing it after the client
            // is built still redirects calls.
            return if (url.startsWith(baseUrlAddress)) {
                //如果地址开头和 app 中配置好的 base 一致，就直接返回
                chain.proceed(request)
            } else {
                //如果不一致，就替换掉换 Base Url
                val newBaseUrl = url.replace(mRetrofitNCSBaseURL, baseUrlAddress)
                val newRequest = request.newBuilder()
                    .url(newBaseUrl)
                    .build()
                chain.proceed(newRequest)
            }
        }
    }

}
