package com.lanlelix.sig.gateway.centre

import com.lanlelix.sig.bean.http.GetIotDeviceInfoByZoneResp
import com.galrabex.novel.rx.HttpObserver

/**
 * Keeps the fragment's cached people counts and environment readings to the latest poll and
 * redraws the matching rooms. uploadIotPeople itself marks readings older than
 * TERABEE_PEOPLE_VALID_TIME as -1.
 */
class IotPocObserver(private val fragment: CentreScreenRvFragment) :
    HttpObserver<GetIotDeviceInfoByZoneResp>() {

    override fun success(result: GetIotDeviceInfoByZoneResp) {
        // Polls that arrive while a drag or the RGBW popup is active are dropped, as the tick
        // itself is.
        if (!fragment.isAdded || fragment.isDragging) {
            return
        }
        fragment.teraBeePocList.clear()
        fragment.environmentList.clear()
        result.poc?.let { fragment.teraBeePocList.addAll(it) }
        result.environment?.let { fragment.environmentList.addAll(it) }
        for (iotPocByZone in fragment.teraBeePocList) {
            fragment.uploadIotPeople(iotPocByZone)
        }
        for (environmentByZone in fragment.environmentList) {
            fragment.uploadSolByEnvironment(environmentByZone)
        }
    }
}
