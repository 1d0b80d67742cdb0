/*
 * Serializable record; only userName is nullable and has a default, so construction may omit it.
 */
package com.lanlelix.sig.bean.http

import java.io.Serializable

data class ProfileInfo(
    var name: String,
    var nid: Int,
    var profile: String,
    var profileId: Int,
    var type: Int,
    var uid: Int,
    var userName: String ?= ""
):Serializable
