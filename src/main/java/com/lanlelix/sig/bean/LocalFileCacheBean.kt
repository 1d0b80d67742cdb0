package com.lanlelix.sig.bean

/**
 * @param data 业务对象
 */
class LocalFileCacheBean<T>(
        val version: Int,
        val exp: Long,
        val data: T?)
