package com.lanlelix.sig

import com.google.gson.reflect.TypeToken

/**
 * Gson type token that parses a JSON array into List<Int> despite generic erasure.
 */
class GatewayStartIntListType:TypeToken<List<Int>>() {}
