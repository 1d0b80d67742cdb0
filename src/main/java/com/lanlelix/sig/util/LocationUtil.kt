/*
 * Finds the device position and, when asked, a country code, and passes the result to a callback
 * as a CountryLocation. getSyncLocation first tries the most accurate last-known fix across all
 * providers, then coordinates cached in SPUtils, and otherwise calls startLocation. startLocation
 * asks for location permission, registers a listener that removes itself after its first fix, and
 * arms a timeout. Reverse geocoding in getCountryAndInvokeListener runs on an IO thread and
 * reports on the main thread. saveLocationToSp writes fixes and country codes back to SPUtils so
 * later calls can reuse them, and stopLocation cancels the latest listener and timer through
 * currentLocationListener and locationDisposable.
 */
package com.lanlelix.sig.util

import android.Manifest
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.CountryLocation
import com.permissionx.guolindev.PermissionX
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

object LocationUtil {
    /**
     * The timeout in milliseconds for startLocation's timer. If no fix arrives in time, the
     * callback gets zero coordinates instead.
     */
    val MAX_LOCATION_TIME = 5000L//持续定位最长时间为5s
    /**
     * A marker put in the country field when no code could be found. It is also the default read
     * from SPUtils when no country has been cached.
     */
    val CAN_NOT_GET_CONUTRY_CODE = "lanlelix"

    /**
     * Checks only the GPS provider, so a device with network location alone reports false here.
     */
    fun isGpsLocationOpen(): Boolean {
        //网关APP返回true，避免校验
        if (AppGlobalData.isGatewayApp()) {
            return true
        }
        val locationManager: LocationManager =
            MyApplication.getInstance().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // 判断是否开启了GPS
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
    /**
     * Holds the timer from the most recent startLocation call. A later call replaces it, and
     * stopLocation disposes it.
     */
    var locationDisposable: Disposable? = null

    /**
     * If isRequestLocation is true, both the last-known fixes and the cache are skipped and a live
     * request starts. If it is false and permission is missing, the callback gets NO_PERMISSION at
     * once and no request is made.
     */
    @JvmStatic
    fun getSyncLocation(
        activity: FragmentActivity,
        isNeedCountry: Boolean,
        isRequestLocation: Boolean,
        l: (countryLocation: CountryLocation) -> Unit,
    ) {
        // Stays null when isRequestLocation is true, which sends control to the branch that calls
        // startLocation.
        var location: Location? = null

        if (!isRequestLocation) {
            if (!PermissionsCheckerUtil.isHasLocationPermission()) {
                val countryLocation =
                    CountryLocation(0.0, 0.0, "", CountryLocation.NO_PERMISSION)
                l.invoke(countryLocation)
                return
            }
            val locationManager: LocationManager =
                activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            val allProviders = locationManager.allProviders

            for (provider in allProviders) {
                val temp = locationManager.getLastKnownLocation(provider)
                if (temp != null) {
                    // Accuracy is a radius, so smaller is better. For example, a network fix at 20
                    // m replaces a GPS fix at 65 m. Providers that return null are skipped.
                    if (location == null || (temp.accuracy < location.accuracy)) {
                        location = temp
                    }
                }

            }

            if (location == null) {
                //返回map之前记录的当前位置
                val latitude = SPUtils.getInstance()
                    .getString(AppGlobalData.SP_LATITUDE_KEY, "0").toDouble()
                val longitude = SPUtils.getInstance()
                    .getString(AppGlobalData.SP_LONGITUDE_KEY, "0").toDouble()
                val country = SPUtils.getInstance()
                    .getString(AppGlobalData.SP_LONGITUDE_COUNTRY, CAN_NOT_GET_CONUTRY_CODE)
                // Both values must be non-zero. If either is 0.0, location is still null and
                // control falls through to startLocation.
                if (latitude != 0.0 && longitude != 0.0) {
                    LogUtil.i("返回缓存的位置信息:latitude:$latitude" + "longitude:$longitude" + "country:$country")
                    l.invoke(CountryLocation(latitude, longitude, country))
                    return
                }
            }

        }
        if (location != null) {
            // Only the coordinates are saved here. The cached country stays as it is, because
            // saveLocationToSp skips an empty country.
            saveLocationToSp(
                latitude = location.latitude,
                longitude = location.longitude
            )

            if (Geocoder.isPresent()) {
                // When no country is wanted, the callback gets the fix with the marker and no
                // geocoding is done.
                if (!isNeedCountry) {
                    l.invoke(
                        CountryLocation(
                            location.latitude,
                            location.longitude,
                            CAN_NOT_GET_CONUTRY_CODE
                        )
                    )
                    return
                }
                LogUtil.i("获取getLastKnownLocation成功 异步获取国家编码")
                // Returns at once; the callback fires later on the main thread, once geocoding
                // finishes.
                getCountryAndInvokeListener(activity, location.latitude, location.longitude, l)

            } else {
                LogUtil.i("该手机无Geocoder服务")
                l.invoke(
                    CountryLocation(
                        location.latitude,
                        location.longitude,
                        CAN_NOT_GET_CONUTRY_CODE
                    )
                )
            }


        } else {
            if (isRequestLocation) {
                LogUtil.i("isRequestLocation = true 开启定位")
            } else {
                LogUtil.i("获取getLastKnownLocation失败 开启定位")
            }

            startLocation(activity, l)
        }
    }

    /**
     * Handles a single fix. The first onLocationChanged cancels the timeout, unregisters this
     * listener and starts geocoding. The three status callbacks do nothing.
     */
    private class MyLocationListener(
        val context: Context,
        val l: (countryLocation: CountryLocation) -> Unit,
        val locationManager: LocationManager,
    ) : LocationListener {
        /**
         * Set by the timer's onSubscribe in startLocation, so that a fix can cancel the pending
         * timeout.
         */
        var timerDisposable: Disposable? = null

        override fun onLocationChanged(location: Location) {
            timerDisposable?.dispose()
            // The identity check keeps a newer listener, registered by a later startLocation call,
            // from being cleared by this older one.
            if (currentLocationListener === this) currentLocationListener = null
            //获得位置后，必须销毁当前的监听器，减少不必要的损耗
            locationManager.removeUpdates(this)
            LogUtil.i("定位获取成功 获取国家编码")
            getCountryAndInvokeListener(context, location.latitude, location.longitude, l)
        }

        //当provider状态发生变化时调用方法。status值：OUT_OF_SERVICE-服务区外；TEMPORARILY_UNAVAILABLE-暂时不可用；AVAILABLE-可用；
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

        }

        //当用户开启提供给指定参数的位置提供者时调用此方法
        override fun onProviderEnabled(provider: String) {
        }

        //当用户关闭提供给指定参数的位置提供者时调用此方法
        override fun onProviderDisabled(provider: String) {
        }
    }

    /**
     * Looks up the country for the given coordinates. The country comes from the locale of the
     * first Geocoder address. If there is no address or the country is empty, the marker is used.
     * If an error occurs, the country is an empty string.
     */
    private fun getCountryAndInvokeListener(
        context: Context,
        latitude: Double,
        longitude: Double,
        l: (countryLocation: CountryLocation) -> Unit,
    ) {
        Observable.just(true)
            .subscribeOn(Schedulers.io())
            .flatMap {
                val geocoder = Geocoder(context)
                // Asks for at most one address; only the first is used.
                val adList = geocoder.getFromLocation(latitude, longitude, 1)
                if (adList == null || adList.size <= 0) {
                    LogUtil.i("异步获取国家编码失败 返回:$CAN_NOT_GET_CONUTRY_CODE")
                    Observable.just(CAN_NOT_GET_CONUTRY_CODE)
                } else {
                    Observable.just(if (TextUtils.isEmpty(adList.get(0).locale.country)) CAN_NOT_GET_CONUTRY_CODE else adList.get(
                        0
                    ).locale.country)
                }

            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {

                }


                // The marker is non-empty, so it is cached as the country just like a real code.
                override fun onNext(t: String) {
                    saveLocationToSp(
                        country = t
                    )
                    l.invoke(CountryLocation(latitude, longitude, t))
                }

                override fun onError(e: Throwable) {
                    // saveLocationToSp ignores an empty country, so any country cached earlier is
                    // kept.
                    saveLocationToSp(
                        country = ""
                    )
                    l.invoke(CountryLocation(latitude, longitude, ""))
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * The default arguments mean "leave unchanged". For example, saveLocationToSp(country = "FR")
     * writes only the country key. A coordinate of exactly 0.0 can therefore never be stored.
     */
    private fun saveLocationToSp(
        latitude: Double = 0.toDouble(),
        longitude: Double = 0.toDouble(),
        country: String = "",
    ) {

        if (latitude != 0.0)
            SPUtils.getInstance().put(AppGlobalData.SP_LATITUDE_KEY, latitude.toString())

        if (longitude != 0.0)
            SPUtils.getInstance().put(AppGlobalData.SP_LONGITUDE_KEY, longitude.toString())

        if (!TextUtils.isEmpty(country))
            SPUtils.getInstance().put(AppGlobalData.SP_LONGITUDE_COUNTRY, country)

    }

    // 获取系统语言
    fun getSystemLanguage(): String {
        // Maps the configuration locale to a language tag. For example, ja_JP gives "jp" and es_MX
        // gives "es". Any language not listed gives an empty string.
        val language: String
        val languageCode =
            MyApplication.getInstance().resources.configuration.locale.language
        val code = MyApplication.getInstance().resources.configuration.locale.country

        // TRADITIONAL_CHINESE and CHINESE share the language "zh". The HK/TW check must therefore
        // come before the plain Chinese branch, which would otherwise map zh_HK to "zh-rCN".
        if (Locale.TRADITIONAL_CHINESE.language == languageCode && code == "HK" ||
            Locale.TRADITIONAL_CHINESE.language == languageCode && code == "TW"
        ) {
            language = "zh-rHK"
        } else if (Locale.CHINESE.language == languageCode) {
            language = "zh-rCN"
        } else if (Locale.ENGLISH.language == languageCode ||
            Locale.UK.language == languageCode ||
            Locale.US.language == languageCode
        ) {
            language = "en"
        } else if (Locale.FRANCE.language == languageCode ||
            Locale.FRENCH.language == languageCode ||
            Locale.CANADA_FRENCH.language == languageCode
        ) {
            language = "fr"
        } else if (Locale.GERMAN.language == languageCode || Locale.GERMANY.language == languageCode) {
            language = "de"
        } else if (Locale.ITALIAN.language == languageCode || Locale.ITALY.language == languageCode) {
            language = "it"
        } else if (Locale.JAPAN.language == languageCode || Locale.JAPANESE.language == languageCode) {
            language = "jp"
        } else if ("es".equals(languageCode, ignoreCase = true)) {
            language = "es"
        } else if ("tr".equals(languageCode, ignoreCase = true)) {
            language = "tr"
        } else if ("pt".equals(languageCode, ignoreCase = true)) {
            language = "pt"
        } else if ("nl".equals(languageCode, ignoreCase = true)) {
            language = "nl"
        } else if ("ru".equals(languageCode, ignoreCase = true)) {
            language = "ru"
        } else if ("hu".equals(languageCode, ignoreCase = true)) {
            language = "hu"
        } else if ("sv".equals(languageCode, ignoreCase = true)) {
            language = "sv"
        } else if ("pl".equals(languageCode, ignoreCase = true)) {
            language = "pl"
        } else if ("cs".equals(languageCode, ignoreCase = true)) {
            language = "cs"
        } else {
            language = ""
        }
        return language
    }

    /**
     * Points at the listener registered most recently. Its owner clears it on a fix or a timeout,
     * and stopLocation clears it too.
     */
    private var currentLocationListener: MyLocationListener? = null

    /**
     * Disposes the timeout timer and removes the latest registered location listener.
     */
    fun stopLocation(){
        // Once the timer is disposed, its timeout result never reaches the callback. If no fix has
        // arrived yet, the caller is not called back for that request.
        locationDisposable?.dispose()
        currentLocationListener?.let { it.locationManager.removeUpdates(it) }
        currentLocationListener = null
    }

    /**
     * Runs the permission request on the UI thread. If permission is denied, a toast is shown and
     * the callback gets NO_PERMISSION. If permission is granted, a listener and a timeout race for
     * the first result.
     */
    private fun startLocation(
        activity: FragmentActivity,
        l: (countryLocation: CountryLocation) -> Unit,
    ) {
        activity.runOnUiThread {
            //动态获取位置权限
            PermissionX.init(activity)
                .permissions(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                )
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        //获取系统定位服务
                        val locationManager: LocationManager =
                            MyApplication.getInstance().getSystemService(Context.LOCATION_SERVICE) as LocationManager

                        val providers = locationManager.allProviders
                        // Returns without calling the callback, so the caller gets no result for
                        // this request.
                        if (providers.isEmpty()) { //没有可用的定位方式
                            LogUtil.e("没有可用的定位方式")
                            return@request
                        }

                        val provider: String
                        // Network location is preferred over GPS when both exist.
                        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                            provider = LocationManager.NETWORK_PROVIDER //使用网络定位
                            LogUtil.i("使用网络定位")
                        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                            provider = LocationManager.GPS_PROVIDER //使用GPS定位
                            LogUtil.i("使用GPS定位")
                        } else {
                            LogUtil.e("没有网络 GPS定位")
                            // Neither provider is present, so the callback gets zero coordinates
                            // and the literal country string shown.
                            l.invoke(CountryLocation(0.0, 0.0, "Lanlelix"))

                            return@request
                        }


                        val locationListener = MyLocationListener(activity, l, locationManager)
                        currentLocationListener = locationListener
                        // A minimum time of 0 and a minimum distance of 0 ask for updates as soon
                        // as the provider has them. The listener removes itself after the first
                        // update.
                        locationManager.requestLocationUpdates(
                            provider,
                            0,
                            0f,
                            locationListener
                        )

                        // Emits once after MAX_LOCATION_TIME.
                        Observable.timer(MAX_LOCATION_TIME, TimeUnit.MILLISECONDS)
                            .compose(SchedulerTransformer.transformer())
                            .subscribe(object : Observer<Long> {
                                override fun onSubscribe(d: Disposable) {
                                    // The same disposable is stored in two places, so both
                                    // stopLocation and a fix arriving in MyLocationListener can
                                    // cancel the timeout.
                                    this@LocationUtil.locationDisposable = d
                                    locationListener.timerDisposable = d
                                }

                                // No fix arrived in time, so the callback gets zero coordinates
                                // and the listener is unregistered. The identity check guards
                                // against clearing a newer listener.
                                override fun onNext(t: Long) {
                                    LogUtil.e("开启定位5秒无返回")
                                    l.invoke(CountryLocation(0.0, 0.0, "Lanlelix"))
                                    locationManager.removeUpdates(locationListener)
                                    if (currentLocationListener === locationListener) currentLocationListener = null

                                }

                                override fun onError(e: Throwable) {

                                }

                                override fun onComplete() {

                                }
                            })
                    } else {
                        //提示弹窗
                        ToastUtils.showShort(activity.getString(R.string.HY_ErrorCode1027))
                        l.invoke(CountryLocation(0.0, 0.0, "", CountryLocation.NO_PERMISSION))
                    }
                }
        }
    }
}
