/*
 * ServiceParameter holds one bill service field: its key, label, title, optional flag, sequence,
 * validation expression and message, numeric value, mode and type ids, and an optional list of
 * ValueList choices, all nullable and mutable. The companion keeps private byte tables and an
 * integer key alongside three private routines that build strings. Each routine returns its result
 * through slot 0 of a caller-supplied array instead of a return value, so callers must pass an
 * array of at least one element.
 */
package com.calbedor.oliveipn.transport.model.billModel.billparams

import o.IconCompatParcelizer

data class ServiceParameter(

    var key: String?,

    var label: String?,

    var optional: Int?,

    var sequence: Int?,

    var title: String?,

    var validationExpression: String? = null,

    var validationMessage: String?,

    var value: Double?,

    var valueModeID: Int?,

    var valueTypeID: Int?,

    var valueList: ArrayList<ValueList>?
) {

    /**
     * Passes null for all eleven properties, so an instance can be created empty and filled in
     * through the var setters.
     */
    constructor() : this(null, null, null, null, null, null, null, null, null, null, null)

    companion object {

        private var sideChannel = 0

        private var cancelAll = byteArrayOf()

        private var notifyState = 1

        private var xorKey = 1_524_097_013

        const val sideChannelDefault = 0x81

        val dataBytes = byteArrayOf()

        const val mask = 0x71

        const val blockSize = 0x10

        val altBytes = byteArrayOf()

        // Shifts each char, then optionally rotates and reverses the result.
        private fun decodeChars(
            difference: Int,
            notifyEnabled: Boolean,
            payload: CharArray,
            payloadSize: Int,
            offset: Int,
            output: Array<Any?>,
        ) {
            val holder = IconCompatParcelizer()
            val decryptedChars = CharArray(payloadSize)
            holder.c = 0
            // Each char is shifted by difference and then by a key-derived amount, and toChar
            // wraps the result into 16 bits.
            while (holder.c < payloadSize) {
                holder.d = payload[holder.c].code
                decryptedChars[holder.c] = (holder.d + difference).toChar()
                decryptedChars[holder.c] =
                    (decryptedChars[holder.c].code - (xorKey.toLong() xor 0x5728f4e75ad7df84L).toInt()).toChar()
                holder.c = holder.c + 1
            }
            // Rotates left by offset, which must not exceed payloadSize; with payloadSize 5 and
            // offset 2, "abcde" becomes "cdeab".
            if (offset > 0) {
                holder.a = offset
                val temp = CharArray(payloadSize)
                System.arraycopy(decryptedChars, 0, temp, 0, payloadSize)
                System.arraycopy(temp, 0, decryptedChars, payloadSize - holder.a, holder.a)
                System.arraycopy(temp, holder.a, decryptedChars, 0, payloadSize - holder.a)
            }
            // Reversal runs after rotation, so the example above ends as "baedc".
            if (notifyEnabled) {
                val temp = CharArray(payloadSize)
                holder.c = 0
                while (holder.c < payloadSize) {
                    temp[holder.c] = decryptedChars[payloadSize - holder.c - 1]
                    holder.c = holder.c + 1
                }
                output[0] = String(temp)
                return
            }
            output[0] = String(decryptedChars)
        }

        // Builds a Latin-1 string by accumulating bytes from the data table.
        private fun decodeFromData(
            seed: Short,
            start: Short,
            sizeFactor: Short,
            payload: Array<Any?>,
        ) {
            // The first byte is seed * 63 + 36, and the length is sizeFactor * 30 + 3, so a
            // sizeFactor of 0 yields three bytes.
            var offset = seed * 0x3f + 0x24
            var pointer = start + 4
            val data: ByteArray? = dataBytes
            val length = sizeFactor * 0x1e + 3
            val decrypted = ByteArray(length)

            val lastIndex = length - 1
            var index = 0

            if (data == null) {
                offset = offset + lastIndex + 3
            }
            while (true) {
                // Pointer is advanced before the read, so byte i for i of 1 or more adds
                // data[start + 4 + i] plus 3 to the running total.
                pointer += 1
                // toByte keeps only the low 8 bits of the running total.
                decrypted[index] = offset.toByte()
                if (index == lastIndex) break
                index += 1
                offset += data!![pointer] + 3
            }
            // ISO_8859_1 maps each byte to exactly one char from 0 to 255.
            payload[0] = String(decrypted, Charsets.ISO_8859_1)
        }

        // Builds a Latin-1 string by accumulating bytes from the cancel table.
        private fun decodeFromCancel(
            seed: Byte,
            sizeFactor: Short,
            start: Byte,
            payload: Array<Any?>,
        ) {
            val bytes: ByteArray? = cancelAll
            var pointer = 0
            var offset = start * 0xf + 4
            var current = seed + 0x69
            // The length shrinks by two per sizeFactor step: 0 gives 16 bytes and 7 gives 2.
            val length = 0x10 - sizeFactor * 2
            val decrypted = ByteArray(length)

            val lastIndex = length - 1

            if (bytes == null) {
                current = lastIndex + offset + 2
                offset += 1
            }
            while (true) {
                decrypted[pointer] = current.toByte()
                if (pointer == lastIndex) break
                pointer += 1
                // Each later byte adds the next table entry plus 2, reading from start * 15 + 4
                // onward.
                current += bytes!![offset] + 2
                offset += 1
            }
            payload[0] = String(decrypted, Charsets.ISO_8859_1)
        }

        // Builds a Latin-1 string by accumulating bytes from the alt table.
        private fun decodeFromAlt(
            start: Short,
            seed: Int,
            sizeFactor: Int,
            payload: Array<Any?>,
        ) {
            val currentAltBytes: ByteArray? = altBytes
            // The first byte is seed * 11 + 99, and the length is sizeFactor * 3 + 6.
            var accumulator = seed * 0xb + 0x63
            var offset = 0x10 - start
            val message = sizeFactor * 0x3 + 0x6
            val decodedBytes = ByteArray(message)
            val lastIndex = message - 1
            var index = 0

            if (currentAltBytes == null) {
                accumulator = offset + lastIndex
            }
            while (true) {
                decodedBytes[index] = accumulator.toByte()
                // Offset is incremented before each read, so the first table byte used sits at 17
                // - start.
                offset += 1
                if (index == lastIndex) break
                index += 1
                accumulator += currentAltBytes!![offset]
            }
            payload[0] = String(decodedBytes, Charsets.ISO_8859_1)
        }
    }

}
