/*
 * Payload of a created network: keys, indices and unicast settings; ivIndex, netKeyIndex and ttl
 * arrive as strings, while the result lists are untyped Any.
 */
package com.lanlelix.sig.bean.http

data class CreateNetworkDataBean(
    val appKey: String,
    val flags: String,
    val image: String,
    val ivIndex: String,
    val name: String,
    val netKey: String,
    val netKeyIndex: String,
    val nid: Int,
    val nodeResults: List<Any>,
    val permission: Permission,
    val phoneUnicast: Int,
    val phoneUnicastData: String,
    val publisherResults: List<Any>,
    val sceneResults: List<Any>,
    val scheduleResults: List<Any>,
    val ttl: String,
    val userType: Int
)
