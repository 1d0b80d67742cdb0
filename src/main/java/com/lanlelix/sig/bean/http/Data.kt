/*
 * Pairs two read-only integers, an application id and type, compared by value.
 */
package com.lanlelix.sig.bean.http

data class Data(
    val applicationId: Int,
    val applicationType: Int
)
