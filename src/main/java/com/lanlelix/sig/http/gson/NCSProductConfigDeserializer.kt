/*
 * Builds an NCSMngProductConfigBean for Gson from a JSON object in two passes: first it reads a
 * fixed set of scalar fields, then it treats every remaining key as a named group. Each group's
 * value is turned into a list of byte rows, and each row goes through
 * ByteGroupReverser.reverseFirstTwoBytesOnly. Each group is stored as an
 * NCSMngProductConfigOrderExtraBean holding the key and its rows.
 */
package com.lanlelix.sig.http.gson

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.lanlelix.sig.bean.http.ncs.NCSMngProductConfigBean
import com.lanlelix.sig.bean.http.ncs.NCSMngProductConfigOrderExtraBean
import com.lanlelix.sig.util.ByteGroupReverser
import java.lang.reflect.Type

class NCSProductConfigDeserializer : JsonDeserializer<NCSMngProductConfigBean> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): NCSMngProductConfigBean {
        val jsonObject = json.asJsonObject
        val bean = NCSMngProductConfigBean()

        // è§£æåŸºç¡€å­—æ®µ
        bean.id = jsonObject.get("id").asInt
        // Fields read without a has() check are required: get returns null for a missing key, so
        // asInt throws and deserialization fails.
        bean.myId = jsonObject.get("myId").asInt
        bean.organizeId = jsonObject.get("organizeId").asInt
        bean.level = jsonObject.get("level").asInt
        bean.hardwareVersion = jsonObject.get("hardwareVersion").asInt
        // Optional fields fall back to 0 or "" when the key is absent; a key present with JSON
        // null would still throw on asInt or asString.
        bean.currentConfigVersion = if (jsonObject.has("currentConfigVersion"))
            jsonObject.get("currentConfigVersion").asInt else 0
        bean.productId = jsonObject.get("productId").asInt
        bean.productName = if (jsonObject.has("productName"))
            jsonObject.get("productName").asString else ""
        bean.productGroupId = jsonObject.get("productGroupId").asInt
        bean.productGroupName = if (jsonObject.has("productGroupName"))
            jsonObject.get("productGroupName").asString else ""
        bean.configId = jsonObject.get("configId").asInt
        bean.configName = if (jsonObject.has("configName"))
            jsonObject.get("configName").asString else ""
        bean.picture = if (jsonObject.has("picture"))
            jsonObject.get("picture").asString else ""
        bean.isDeleted = if (jsonObject.has("isDeleted"))
            jsonObject.get("isDeleted").asInt else 0

        // åŠ¨æ€è§£æ orderExtras
        val orderExtras = mutableListOf<NCSMngProductConfigOrderExtraBean>()
        // Entries are visited in the object's own order, so orderExtras keeps the JSON key order.
        for ((key, value) in jsonObject.entrySet()) {
            // è·³è¿‡å·²çŸ¥å­—æ®µï¼Œå‰©ä½™ä¸ºåˆ†ç»„
            if (key in setOf("id", "myId", "organizeId", "level", "hardwareVersion",
                    "currentConfigVersion", "productId", "productName",
                    "productGroupId", "productGroupName", "configId", "configName", "picture", "isDeleted")) {
                // This skip set must list exactly the scalar keys read above, or a scalar field
                // would also be parsed as a group.
                continue
            }

            val listOfLists = mutableListOf<ByteArray>()
            // A value that is a primitive or null matches no branch, but its key is still added
            // below with an empty list.
            when {
                // âœ… æƒ…å†µ1ï¼šval æ˜¯ JsonObjectï¼Œä¸”åŒ…å« "orders"
                value.isJsonObject -> {
                    val valObj = value.asJsonObject
                    if (valObj.has("orders")) {
                        val ordersArray = valObj.getAsJsonArray("orders")

                        if (!ordersArray.isEmpty) {
                            for (orderElement in ordersArray) {
                                // Null entries and empty arrays are skipped; a non-null element
                                // that is not an array passes this test, and then asJsonArray
                                // throws.
                                if (!orderElement.isJsonNull && (!orderElement.isJsonArray || !orderElement.asJsonArray.isEmpty)) {
                                    val row = orderElement.asJsonArray
                                    val byteArray = ByteArray(row.size())
                                    row.forEachIndexed { index, jsonElement ->
                                        byteArray[index] = jsonElement.asInt.toByte()
                                    }
                                    listOfLists.add(ByteGroupReverser.reverseFirstTwoBytesOnly(byteArray))
                                }

                            }
                        }
                    }
                }

                // âœ… æƒ…å†µ2ï¼šval æ˜¯ JsonArray
                value.isJsonArray -> {
                    val arr = value.asJsonArray
                    if (!arr.isEmpty) {
                        // âœ… å­æƒ…å†µ2Aï¼šarr.get(0) æ˜¯ JsonObjectï¼ˆè¯´æ˜æ˜¯ orders æ•°ç»„ï¼‰
                        if (arr.get(0).isJsonObject) {
                            for (elem in arr) {
                                val obj = elem.asJsonObject
                                if (obj.has("orders")) {
                                    val ordersArray: JsonArray = obj.getAsJsonArray("orders")
                                    if (!ordersArray.isEmpty) {
                                        for (orderElement in ordersArray) {
                                            if (!orderElement.isJsonNull && (!orderElement.isJsonArray || !orderElement.asJsonArray.isEmpty)) {
                                                val row = orderElement.asJsonArray
                                                val byteArray = ByteArray(row.size())
                                                row.forEachIndexed { index, jsonElement ->
                                                    byteArray[index] = jsonElement.asInt.toByte()
                                                }
                                                // Rows from every element's "orders" are appended to
                                                // one shared list for this key.
                                                listOfLists.add(ByteGroupReverser.reverseFirstTwoBytesOnly(byteArray))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // âœ… å­æƒ…å†µ2Bï¼šarr.get(0) æ˜¯ JsonPrimitiveï¼Œè¯´æ˜æ˜¯åˆ†ç»„æ•°å­—ï¼ˆæ¯”å¦‚ [1,2]ï¼‰
                        else {
                            // A flat number array such as [1,2] becomes exactly one row, so the
                            // group holds a single byte array.
                            val byteArray = ByteArray(arr.size())
                            arr.forEachIndexed { index, jsonElement ->
                                byteArray[index] = jsonElement.asInt.toByte()
                            }
                            listOfLists.add(ByteGroupReverser.reverseFirstTwoBytesOnly(byteArray))
                        }
                    }
                }
            }

            // An object without "orders", or an empty array, still produces an entry here with an
            // empty list.
            orderExtras.add(NCSMngProductConfigOrderExtraBean(key, listOfLists))
        }

        // This replaces the bean's orderExtras with the parsed list, which is empty when the
        // object has only the known keys.
        bean.orderExtras = orderExtras
        return bean
    }
}
