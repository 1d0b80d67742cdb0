/*
 * Builds a second shared ApiService with the same timeouts and logging as the NCS client. It has
 * no base URL rewriting or AES interceptors, and it uses a plain Gson converter.
 */
package com.lanlelix.sig.http

import com.lanlelix.sig.util.HttpConfig
import com.galrabex.novel.net.HttpCall
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ShellyHttpClient {
    /**
     * Created once on first access under a lock; the base URL is HttpConfig.ShellyBaseUrl as read
     * at that moment, so later changes to it are not seen.
     */
    val shellyService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        shellyRetrofit().create(ApiService::class.java)
    }

    //Retrofit创建
    private fun shellyRetrofit(): Retrofit {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpCall.LOG_LEVEL
        val okHttpclient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(httpLoggingInterceptor)
            .build()
        val factory = RxJava2CallAdapterFactory.create()
        val retrofit = Retrofit.Builder()
            .baseUrl(HttpConfig.ShellyBaseUrl)
            .client(okHttpclient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(factory)
            .build()
        return retrofit
    }

}
