/*
 * Builds the app's Retrofit ApiService on an OkHttp client whose interceptors rewrite each request
 * and response. OkHttp runs application interceptors in the order they are added, so a request
 * passes through the Date-header recorder, the form "data" un-escaper, AES request encryption, the
 * AES response step, per-API gzip and timeouts, and finally base-URL substitution. Responses
 * travel back in reverse, so AES decryption happens before the outer steps see the body. Because
 * gzip follows encryption, marked bodies are encrypted first and then compressed. mRetrofitBaseURL
 * is the shared state: it is set when Retrofit is built, and interceptors swap it for the current
 * HttpConfig.getBaseUrl().
 */
package com.galrabex.novel.net

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.http.ApiService
import com.lanlelix.sig.http.converter.string.StringConverterFactory
import com.lanlelix.sig.util.AES256Cipher
import com.lanlelix.sig.util.HttpConfig

import java.io.IOException
import java.nio.charset.Charset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import okio.Buffer
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object HttpCall {


    /**
     * Level given to the HttpLoggingInterceptor created in the okHttpClient getter.
     */
    val LOG_LEVEL = HttpLoggingInterceptor.Level.NONE


    /**
     * Seconds, used for connect, read and write timeouts: 150 for the gateway build, 60 otherwise;
     * LanleLixApiRequestInterceptor cuts this to 6 for some APIs.
     */
    private val TIME_OUT: Long = if (AppGlobalData.isGatewayApp()) 150 else 60

    /**
     * SYNCHRONIZED lazy means the retrofit getter, and with it the client and mRetrofitBaseURL
     * assignment, runs on first access to service even when threads race.
     */
    val service: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        retrofit.create(ApiService::class.java)
    }
    /**
     * Base URL that Retrofit was built with; the interceptors compare request URLs against it to
     * move them onto a base URL that has since changed.
     */
    var mRetrofitBaseURL: String = ""

    /**
     * Only FormBody requests are rebuilt; other bodies and bodyless requests pass through
     * unchanged.
     */
    private val changeParameterInterceptor: Interceptor
        get() = Interceptor { chain ->
            var original = chain.request()
            if (original.body is FormBody) {
                val oldFormBody = original.body as FormBody?
                val builder = FormBody.Builder()
                // Copies each field in its original order, so duplicate names and their positions
                // survive the rebuild.
                val size = oldFormBody!!.size
                for (i in 0 until size) {
                    val oldName = oldFormBody.name(i)
                    var oldValue = oldFormBody.value(i)
                    // 去掉 data 值中 JSON 的转义符
                    if (oldName == "data") {
                        // Turns a quoted nested JSON string back into an object, for example
                        // {"a":"{\"b\":1}"} loses its backslashes, then "{ becomes { and }"
                        // becomes }, giving {"a":{"b":1}}.
                        oldValue = oldValue.replace("\\", "").replace("\"{", "{").replace("}\"", "}").replace("\"[", "[").replace("]\"", "]")
                    }
                    builder.add(oldName, oldValue)
                }
                // The rebuilt form is sent with post(), keeping URL and headers from the original
                // request.
                original = original.newBuilder().post(builder.build()).build()
            }
            chain.proceed(original)
        }

    /**
     * The getter constructs a fresh client on every read; the only read shown here is inside
     * retrofit, which service's lazy block evaluates.
     */
    private val okHttpClient: OkHttpClient
        get() {
            val httpLoggingInterceptor = HttpLoggingInterceptor().apply { level = LOG_LEVEL }
            // Interceptor order matters: AES encryption must precede the gzip step so the
            // compressed bytes are the ciphertext, and BaseUrlInterceptor sits last so it sees the
            // final URL.
            return OkHttpClient.Builder()
                    .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .addInterceptor(ResponseHeaderInterceptor())
                    .addInterceptor(changeParameterInterceptor)
                    .addInterceptor(AesRequestInterceptor())
                    .addInterceptor(AesResponseInterceptor())
                    .addInterceptor(LanleLixApiRequestInterceptor())
                    .addInterceptor(BaseUrlInterceptor())
                    .build()
        }


    private val retrofit: Retrofit
        get() {

            // Records the base URL now in effect so the interceptors can later recognise URLs
            // built on it.
            mRetrofitBaseURL = HttpConfig.getBaseUrl()
            return Retrofit.Builder()
                    .baseUrl(mRetrofitBaseURL)
                    .client(okHttpClient)
                    .addConverterFactory(StringConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(HttpConfig.GSON))
                    .build()
        }

    /**
     * Lets HttpConfig switch hosts without rebuilding Retrofit: if Retrofit was built with base X
     * and getBaseUrl now returns Y, X + "user/info" is sent to Y + "user/info".
     */
    class BaseUrlInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val baseUrl = HttpConfig.getBaseUrl()
            val original = chain.request()
            var urlString = chain.request().url.toString()
            // URLs already on the current base, including the case where it has not changed, go
            // out untouched.
            if (urlString.startsWith(baseUrl)) {
                return chain.proceed(original)
            }

            // replace swaps every occurrence of the old base in the URL, not only the prefix.
            urlString = urlString.replace(mRetrofitBaseURL, baseUrl)

            val result = chain.proceed(original.newBuilder().url(urlString).build())

            return result
        }
    }

    /**
     * Compresses any request body, skipping requests with no body or ones that already declare a
     * Content-Encoding.
     */
    class GzipRequestInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()
            if (original.body == null || original.header("Content-Encoding") != null) {
                return chain.proceed(original)
            }

            val newRequest = original.newBuilder().header("Content-Encoding", "gzip")
                    .method(original.method, gzip(original.body!!))
                    .build()
            return chain.proceed(newRequest)
        }

        // 将普通请求体封装成GZIP压缩请求体
        private fun gzip(body: RequestBody): RequestBody {
            return object : RequestBody() {

                override fun contentType(): MediaType? {
                    return body.contentType()
                }

                /**
                 * A length of -1 makes OkHttp send the body with chunked transfer encoding instead
                 * of a Content-Length.
                 */
                override fun contentLength(): Long {
                    // 无法预知压缩后的数据大小
                    return (-1).toLong()
                }

                @Throws(IOException::class)
                override fun writeTo(sink: BufferedSink) {
                    val gzipSink = GzipSink(sink).buffer()
                    body.writeTo(gzipSink)
                    // Closing the gzip sink finishes the deflate stream and writes the gzip
                    // trailer; without it the server gets a truncated stream.
                    gzipSink.close()
                }
            }
        }
    }

    /**
     * Saves the server's clock from the first Date header as epoch seconds under
     * AppGlobalData.SP_SERVER_DATETIME, overwriting the value from the previous response.
     */
    class ResponseHeaderInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())
            val dateList = response.headers("Date")
            if (dateList.isNotEmpty()) {
                val utc: String = dateList[0]
                // Date headers use RFC 1123 form, which this formatter parses, zone included,
                // before conversion to seconds since the epoch.
                val dateTime = ZonedDateTime.parse(
                        utc, DateTimeFormatter.RFC_1123_DATE_TIME)
                val epochSeconds = dateTime.toEpochSecond()
                SPUtils.getInstance().put(AppGlobalData.SP_SERVER_DATETIME, epochSeconds)
            }
            return response
        }
    }

    /**
     * Gzips request bodies except for listed upload paths and shortens timeouts for listed
     * endpoints, both matched by prefix against the current base URL.
     */
    class LanleLixApiRequestInterceptor : Interceptor {
        /**
         * Path prefixes, relative to the base URL, whose calls get 6-second connect, read and
         * write timeouts instead of TIME_OUT.
         */
        val timeOutApis: List<String> = mutableListOf("system/utc", "centre/screen/qr/code", "gateway/start", "getApplicationId")

        /**
         * Path prefixes whose bodies are sent without gzip.
         */
        val notGzipApis: List<String> = mutableListOf("log/upload", "file/uploadPic")

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            var original = chain.request()
            val baseUrl = HttpConfig.getBaseUrl()

            // Maps the URL onto the current base first, so prefix checks still match before
            // BaseUrlInterceptor rewrites the real request.
            val urlString = chain.request().url.toString().replace(mRetrofitBaseURL, baseUrl)

            var isNotZip = false
            for (api in notGzipApis) {
                if (urlString.startsWith(baseUrl + api)) {
                    isNotZip = true
                    break
                }
            }
            val body = original.body
            // Unlike GzipRequestInterceptor, this sets Content-Encoding without checking for an
            // existing one.
            if (!isNotZip && body != null) {
                // 其他 API 走 GZIP 压缩
                val gzipRequestBody = gzip(body)
                val newRequest = original.newBuilder().header("Content-Encoding", "gzip")
                        .method(original.method, gzipRequestBody)
                        .build()
                original = newRequest
            }

            var newChain = chain
            for (api in timeOutApis) {
                if (urlString.startsWith(baseUrl + api)) {
                    // Timeouts apply only to this call's chain; the client's TIME_OUT stays
                    // unchanged for other calls.
                    newChain = chain.withConnectTimeout(6, TimeUnit.SECONDS)
                            .withReadTimeout(6, TimeUnit.SECONDS)
                            .withWriteTimeout(6, TimeUnit.SECONDS)

                    break
                }
            }

            return (newChain.proceed(original))
        }

        // 将普通请求体封装成GZIP压缩请求体
        private fun gzip(body: RequestBody): RequestBody {
            return object : RequestBody() {

                override fun contentType(): MediaType? {
                    return body.contentType()
                }

                override fun contentLength(): Long {
                    // 无法预知压缩后的数据大小
                    return (-1).toLong()
                }

                @Throws(IOException::class)
                override fun writeTo(sink: BufferedSink) {
                    val gzipSink = GzipSink(sink).buffer()
                    body.writeTo(gzipSink)
                    gzipSink.close()
                }
            }
        }
    }

    /**
     * Encrypts the request body with AES when the request carries a header Content-AES: aes, name
     * and value compared case-insensitively; the header itself stays on the request.
     */
    class AesRequestInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            var originalRequest = chain.request()

            var hasAes = false
            val headers = originalRequest.headers
            for (header in headers) {
                val name = header.first
                val value = header.second
                if ("Content-AES".equals(name, true) && "aes".equals(value, true)) {
                    hasAes = true
                    break
                }
            }

            if (hasAes) {
                // Any URL containing /ota/products, in any case, is sent in plain text even when
                // marked.
                if (originalRequest.url.toString().contains("/ota/products", true)) {
                    // 查询固件 不加密 直接返回
                    return chain.proceed(originalRequest)
                }

                val body = originalRequest.body
                if (body != null) {
                    val charset = Charset.forName("UTF-8")

                    val buffer = Buffer()
                    // Reads the whole body into memory as UTF-8 text so it can be encrypted as one
                    // string.
                    body.writeTo(buffer)

                    var content = buffer.readString(charset)

                    content = AES256Cipher.AES_Encode(content, HttpConfig.getKey())

                    // The encrypted text replaces the body under the original content type and
                    // method.
                    originalRequest = originalRequest.newBuilder()
                            .method(originalRequest.method, RequestBody.create(body.contentType(), content))
                            .build()
                }
            }

            return chain.proceed(originalRequest)
        }

    }

    /**
     * Decrypts the body when the response has a Content-AES: aes header, returning a response
     * whose body is the plain text with the original content type.
     */
    class AesResponseInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            var originalResponse = chain.proceed(chain.request())

            var hasAes = false
            val headers = originalResponse.headers
            for (header in headers) {
                val name = header.first
                val value = header.second
                if ("Content-AES".equals(name, true) && "aes".equals(value, true)) {
                    hasAes = true
                    break
                }
            }

            if (hasAes) {
                val body = originalResponse.body
                if (body != null) {
                    // peekBody copies the body up to the given byte count without consuming the
                    // original; Long.MAX_VALUE means the full body.
                    val peekBody = originalResponse.peekBody(java.lang.Long.MAX_VALUE)
                    val originUtf8Content = peekBody.byteStream().bufferedReader(charset = Charset.forName("UTF-8")).run {
                        val content =StringBuilder()
                        var line: String?
                        while (readLine().also { line = it }!= null) {
                            content.append(line)
                        }
                        return@run content.toString()
                    }

                    LogUtils.d("AES解密 密文", originUtf8Content)

                    // Uses the same HttpConfig key as AesRequestInterceptor, so both directions
                    // share one key source.
                    val utf8Content = AES256Cipher.AES_Decode(originUtf8Content, HttpConfig.getKey())
                    LogUtils.d("AES解密 明文", utf8Content)

                    val contentType = body.contentType()
                    val newResponseBody = ResponseBody.create(contentType, utf8Content)
                    originalResponse = originalResponse.newBuilder().body(newResponseBody)
                            .build()
                }
            }

            return originalResponse
        }
    }
}
