/*
 * Carries one schedule record as read-only, non-null values, with flags such as isActive kept as
 * Ints.
 */
package com.lanlelix.sig.bean.http

/**
 * Equality and copy cover all twenty-two fields.
 */
data class ScheduleResult(
    val action: Int,
    val date: String,
    val day: Int,
    val dayOfWeek: Int,
    val hour: Int,
    val id: Int,
    val isActive: Int,
    val isWeek: Int,
    val minute: Int,
    val month: Int,
    val name: String,
    val nid: Int,
    val sceneNumber: Int,
    val scheduleId: Int,
    val scheduleType: Int,
    val second: Int,
    val sensorEnable: Int,
    val sunDirection: Int,
    val sunType: Int,
    val transitionTimeSteps: Int,
    val transitionTimeUnit: Int,
    val year: Int
)
