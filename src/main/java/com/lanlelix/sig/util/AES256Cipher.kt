package com.lanlelix.sig.util

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.jvm.JvmStatic

/**
 * AES-256/CBC/PKCS5 for request bodies, passwords and downloaded firmware. The 256-bit key is the
 * SHA-256 of the key text. Text comes out as Base64 of a random 16-byte IV followed by the
 * ciphertext; an encrypted file holds the same IV + ciphertext bytes.
 */
object AES256Cipher {

    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private const val IV_SIZE = 16

    interface SaveFileCallBack {
        fun isSuccess(success: Boolean)
    }

    private fun cipher(mode: Int, key: String, iv: ByteArray): Cipher {
        val keyBytes = MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8))
        return Cipher.getInstance(TRANSFORMATION).apply {
            init(mode, SecretKeySpec(keyBytes, "AES"), IvParameterSpec(iv))
        }
    }

    /**
     * Returns an empty string when the text cannot be encrypted.
     */
    @JvmStatic
    @JvmOverloads
    fun AES_Encode(str: String, key: String = HttpConfig.key): String {
        return try {
            val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
            val encrypted = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(str.toByteArray(Charsets.UTF_8))
            Base64Utils.encode(iv + encrypted)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Returns an empty string when the text is not valid ciphertext for this key.
     */
    @JvmStatic
    @JvmOverloads
    fun AES_Decode(str: String?, key: String = HttpConfig.key): String {
        if (str.isNullOrEmpty()) return ""
        return try {
            val data = Base64Utils.decode(str.trim().toCharArray())
            if (data.size <= IV_SIZE) return ""
            val plain = cipher(Cipher.DECRYPT_MODE, key, data.copyOfRange(0, IV_SIZE))
                .doFinal(data, IV_SIZE, data.size - IV_SIZE)
            String(plain, Charsets.UTF_8)
        } catch (e: Throwable) {
            ""
        }
    }

    /**
     * Decrypts the file at srcPath into destPath with the given key and reports the result. A
     * partly written destination is removed on failure. Runs on the calling thread.
     */
    @JvmStatic
    fun decryptFile(key: String, srcPath: String, destPath: String, callBack: SaveFileCallBack) {
        val dest = File(destPath)
        val success = try {
            dest.parentFile?.mkdirs()
            FileInputStream(srcPath).use { input ->
                val iv = ByteArray(IV_SIZE)
                var read = 0
                while (read < IV_SIZE) {
                    val n = input.read(iv, read, IV_SIZE - read)
                    if (n < 0) throw IllegalArgumentException("file shorter than the IV")
                    read += n
                }
                val c = cipher(Cipher.DECRYPT_MODE, key, iv)
                FileOutputStream(dest).use { out ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        c.update(buffer, 0, n)?.let { out.write(it) }
                    }
                    out.write(c.doFinal())
                }
            }
            true
        } catch (e: Exception) {
            dest.delete()
            false
        }
        callBack.isSuccess(success)
    }
}
