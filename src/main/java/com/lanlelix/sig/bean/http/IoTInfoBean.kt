package com.lanlelix.sig.bean.http

import java.io.Serializable

//IoT信息
data class IoTInfoBean(
    val clientId: String,
    val date: Long,
    val host: String,
    val id: Int,
    val mac: String,
    var name: String,
    val nid: Int,
    val offlineDelay: Int,
    val inNum:Int,
    val outNum:Int,
    val password: String,
    val people: Int,
    var totalPeople: Int,
    val port: Int,
    val status: Int,
    val time: Int,
    val timeZone: Int,
    val topicPublishSystem: String,
    val type: Int,
    val user: String,
    var zoneAddress:Int,
    val zoneId:Int,
    val temperature: Float,
    val humidity: Float,
    val tvoc: Float,
    val co2: Float,
    val co: Float,
    val pm25: Float,
    ):Serializable
