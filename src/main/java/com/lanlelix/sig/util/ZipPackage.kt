package com.lanlelix.sig.util

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.runtime.mcumgr.dfu.mcuboot.model.ImageSet
import io.runtime.mcumgr.dfu.mcuboot.model.TargetImage
import io.runtime.mcumgr.image.McuMgrImage
import java.io.ByteArrayInputStream
import java.util.zip.ZipInputStream

/**
 * An NCS firmware package (zip). manifest.json lists the files: each has "file", "type" and
 * "image_index" (default 0). Type "suit-envelope" is the SUIT envelope, type "cache" goes to the
 * cache images (index from "partition"), any other type is an image sent to the secondary slot (1).
 * Without a manifest every .bin file is an image, in name order, image index 0 upward.
 * Throws when the bytes are no zip or hold no image.
 */
class ZipPackage(data: ByteArray) {
    val binaries = ImageSet()
    var cacheBinaries: ImageSet? = null
    var suitEnvelope: ByteArray? = null

    init {
        val files = mutableMapOf<String, ByteArray>()
        ZipInputStream(ByteArrayInputStream(data)).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                if (!entry.isDirectory) {
                    files[entry.name.substringAfterLast('/')] = zip.readBytes()
                }
                entry = zip.nextEntry
            }
        }
        val manifest = files["manifest.json"]
        if (manifest != null) {
            val entries = JsonParser.parseString(String(manifest)).asJsonObject.getAsJsonArray("files")
            for (element in entries) {
                val file = element.asJsonObject
                val bytes = files[file.get("file").asString]
                    ?: throw IllegalArgumentException("missing ${file.get("file").asString}")
                when (file.string("type")) {
                    "suit-envelope" -> suitEnvelope = bytes
                    "cache" -> {
                        if (cacheBinaries == null) cacheBinaries = ImageSet()
                        cacheBinaries!!.add(TargetImage(file.int("partition"), 1, McuMgrImage(bytes)))
                    }
                    else -> binaries.add(TargetImage(file.int("image_index"), 1, McuMgrImage(bytes)))
                }
            }
        } else {
            files.keys.filter { it.endsWith(".bin") }.sorted().forEachIndexed { index, name ->
                binaries.add(TargetImage(index, 1, McuMgrImage(files[name])))
            }
        }
        if (binaries.images.isEmpty() && suitEnvelope == null) {
            throw IllegalArgumentException("no image in package")
        }
    }

    private fun JsonObject.string(key: String): String? =
        if (has(key) && !get(key).isJsonNull) get(key).asString else null

    // A number may stand as a string ("0") or as a number; both read the same.
    private fun JsonObject.int(key: String): Int = string(key)?.toIntOrNull() ?: 0
}
