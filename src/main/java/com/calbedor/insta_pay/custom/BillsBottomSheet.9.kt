/*
 * Rebuilds text from masked chars or byte tables, writing each result into slot 0 of a
 * caller-supplied array. The char routine masks with xorSeed, so initXorSeed must run before it.
 * The three byte routines take the same approach: they start from a computed value and fold in one
 * table byte per output byte. Results are built with ISO_8859_1, so each byte becomes exactly one
 * char.
 */
package com.calbedor.insta_pay.custom

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.OliveRequest
import decoding.DecodeState

/**
 * Stays 0 until initXorSeed runs, and that changes every mask decodeXorChars computes.
 */
private var xorSeed: Long = 0L

@JvmField
val dataBytes = byteArrayOf()

@JvmField
var keyBytes: ByteArray? = null

private var tableBytes: ByteArray? = null

internal fun initXorSeed() {
    xorSeed = 624630666662261626L
}

// Decodes an xor-masked char sequence and stores the result in out[0].
private fun decodeXorChars(seed: Int, encoded: CharArray, out: Array<Any?>) {
    val state = DecodeState()
    state.seed = seed
    val length = encoded.size
    val mixed = LongArray(length)
    state.position = 0
    // Each char is XORed with position times seed and with a fixed mask; at position 0 the first
    // term is zero, so only the fixed mask applies.
    while (state.position < encoded.size) {
        mixed[state.position] = encoded[state.position].code.toLong() xor
            (state.position.toLong() * state.seed) xor
            (xorSeed xor 0xcf22d0d9f4bd9dd4uL.toLong())
        state.position++
    }
    val decoded = CharArray(length)
    state.position = 0
    while (state.position < encoded.size) {
        // Going through Int to Char keeps only the low 16 bits of each mixed value.
        decoded[state.position] = mixed[state.position].toInt().toChar()
        state.position++
    }
    out[0] = String(decoded)
}

// Builds a string from running sums over keyBytes and stores it in out[0].
private fun decodeKeyBytes(start: Byte, count: Int, base: Byte, out: Array<Any?>) {
    // For example, count 2 gives 2*3+6 = 12 output bytes.
    val length = count * 3 + 6
    val source: ByteArray? = keyBytes
    // Index is incremented before each read, so the first table byte read is at start+5.
    var index = start + 4
    var current = base * 11 + 99
    val result = ByteArray(length)
    var pos: Int
    if (source == null) {
        current = index + length
        pos = 0
    } else {
        pos = 0
    }
    while (true) {
        val next = pos + 1
        index++
        result[pos] = current.toByte()
        if (next == length) {
            out[0] = String(result, Charsets.ISO_8859_1)
            return
        }
        // Each output byte after the first is the previous value plus the next keyBytes entry; the
        // `!!` throws if keyBytes is null.
        current += source!![index]
        pos = next
    }
}

// Builds a string from running differences over dataBytes and stores it in out[0].
private fun decodeDataBytes(base: Short, start: Int, count: Byte, out: Array<Any?>) {
    var index = start * 2 + 4
    // For example, count 1 gives 1*30+3 = 33 output bytes, read from index start*2+4 onward.
    val length = count * 30 + 3
    var current = 99 - base * 63
    val source: ByteArray? = dataBytes
    val result = ByteArray(length)
    var pos = -1
    val last = length - 1
    if (source == null) {
        index++
        current = current + -last + 3
        pos = -1
    }
    while (true) {
        pos++
        result[pos] = current.toByte()
        if (pos == last) {
            out[0] = String(result, Charsets.ISO_8859_1)
            return
        }
        // Each step subtracts the table byte and adds 3.
        val value = source!![index]
        index++
        current = current + -value + 3
    }
}

// Builds a string from running sums over tableBytes and stores it in out[0].
private fun decodeTableBytes(count: Byte, start: Int, base: Short, out: Array<Any?>) {
    var current = 106 - base
    // For example, count 0 gives 16 output bytes, and the first byte is 106-base.
    val length = count * 4 + 16
    var index = start + 4
    val source: ByteArray? = tableBytes
    val result = ByteArray(length)
    val last = length - 1
    var pos: Int
    if (source == null) {
        pos = 0
        current = index + current + 2
    } else {
        pos = 0
    }
    while (true) {
        index++
        result[pos] = current.toByte()
        if (pos == last) {
            out[0] = String(result, Charsets.ISO_8859_1)
            return
        }
        pos++
        current = current + source!![index] + 2
    }
}
