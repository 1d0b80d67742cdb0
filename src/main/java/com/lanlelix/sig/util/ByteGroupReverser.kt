/*
 * Reverses the byte order inside fixed-size groups of a byte array. The variants differ in how
 * they treat a short last group: one pads it, one leaves it in place, and one swaps only the first
 * two bytes. Every variant builds a new array and leaves the input unchanged.
 */
package com.lanlelix.sig.util

object ByteGroupReverser {

    fun reversePadZero(input: ByteArray, groupSize: Int) : ByteArray {
        return reverseWithPadding(input, groupSize, 0)
    }

    /** 将字节数组按指定长度分组并反转，不足部分补@param padByte **/
    fun reverseWithPadding(input: ByteArray, groupSize: Int,padByte: Byte): ByteArray {
        require(groupSize > 0) { "Group size must be greater than 0" }
        // 计算补位后的长度
        val paddedLength = if (input.size % groupSize == 0) {
            input.size
        } else {
            (input.size / groupSize + 1) * groupSize
        }
        // 补位处理
        val paddedInput = ByteArray(paddedLength) { index ->
            if (index < input.size) input[index] else padByte
        }
        // 分组反转
        val reversed = ByteArray(paddedLength)
        // With input 01 02 03 04 05, group 4 and pad 0, the padded array 01 02 03 04 05 00 00 00
        // becomes 04 03 02 01 00 00 00 05, so the pad bytes end up at the front of the last group.
        for (i in 0 until paddedLength step groupSize) {
            for (j in 0 until groupSize) {
                reversed[i + j] = paddedInput[i + groupSize - 1 - j]
            }
        }
        return reversed
    }

    /** 分组反转，保留余数部分原位置 **/
    fun reverseKeepTail(input: ByteArray, groupSize: Int): ByteArray {
        require(groupSize > 0) { "Group size must be greater than 0" }
        // With input 01 02 03 04 05 and group 2, this gives fullGroups 2 and remainder 1, and the
        // result is 02 01 04 03 05; the length never changes and an empty input gives an empty
        // array.
        val fullGroups = input.size / groupSize
        val remainder = input.size % groupSize
        val result = ByteArray(input.size)

        // 处理整数倍分组
        for (i in 0 until fullGroups * groupSize step groupSize) {
            for (j in 0 until groupSize) {
                result[i + j] = input[i + groupSize - 1 - j]
            }
        }
        // 直接复制余数部分
        for (i in 0 until remainder) {
            val srcIndex = fullGroups * groupSize + i
            result[srcIndex] = input[srcIndex]
        }
        return result
    }


    /**
     * Arrays shorter than two bytes come back as a plain copy.
     */
    fun reverseFirstTwoBytesOnly(input: ByteArray): ByteArray {
        val result = input.copyOf()
        if (result.size >= 2) {
            val temp = result[0]
            result[0] = result[1]
            result[1] = temp
        }
        return result
    }
}
