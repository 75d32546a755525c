/*
 * Defines the abstract base for DOM errors, which holds only a type string. The init block passes
 * that type, together with a label rebuilt at runtime by decodeString, to displayHash.cancel.
 * getType steps companion counters shared across all instances before it decides whether to return
 * the type. decodeString runs the same sixteen-round block routine, working in the static fields
 * of TrustedWebUtils while holding its lock.
 */
package androidx.credentials.exceptions.domerrors

import android.util.TypedValue
import o.TrustedWebUtils
import o.displayHash

/** Base class for DOM errors. */
abstract class DomError(private val type: String) {

    init {
        val complexToFloat = TypedValue.complexToFloat(0)
        // The decoded length is 4 minus the sign of complexToFloat(0): it is 4 when the call
        // returns 0.0f and 3 when the result is positive, and only that many of the four decoded
        // chars are kept.
        displayHash.cancel(type!!, (decodeString(4 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1), intArrayOf(882752875, 1961356004)) as java.lang.String).intern())
    }

    /**
     * Returns the type of this error.
     */
    open fun getType(): String {

        // From stateA 1, stateB becomes 120, which is even, so the type is returned; because the
        // counters are static, calls on other instances change this outcome.
        stateB = (stateA + 119) % 128
        if (stateB % 2 == 0) {
            return type
        } else {
            throw NullPointerException()
        }
    }

    private companion object {
        // Opaque counters; the accessor throws depending on their parity.
        private var stateA: Int
        private var stateB: Int
        private var cloneSource: IntArray

        init {
            stateA = 1
            stateB = 0
            cloneSource = intArrayOf()
        }

        /** Decodes an obfuscated string of [length] characters from the packed [data] blocks. */
        private fun decodeString(length: Int, data: IntArray): String {
            // Holding the TrustedWebUtils lock matters because the block index and both halves
            // live in its static fields, which every decoder shares.
            return synchronized(TrustedWebUtils.asBinder) {
                val block = CharArray(4)
                val out = CharArray(data.size shl 1)
                val key = cloneSource.clone()
                TrustedWebUtils.INotificationSideChannel = 0
                while (TrustedWebUtils.INotificationSideChannel < data.size) {
                    block[0] = (data[TrustedWebUtils.INotificationSideChannel] shr 16).toChar()
                    block[1] = data[TrustedWebUtils.INotificationSideChannel].toChar()
                    block[2] = (data[TrustedWebUtils.INotificationSideChannel + 1] shr 16).toChar()
                    block[3] = data[TrustedWebUtils.INotificationSideChannel + 1].toChar()
                    TrustedWebUtils.onTransact = (block[0].code shl 16) + block[1].code
                    TrustedWebUtils.cancel = (block[2].code shl 16) + block[3].code
                    TrustedWebUtils.asInterface(key)
                    // Each round xors the left half with key[round], feeds it through
                    // TrustedWebUtils.onTransact into the right half and swaps; the swap after the
                    // loop cancels the last one.
                    for (round in 0 until 16) {
                        TrustedWebUtils.onTransact = TrustedWebUtils.onTransact xor key[round]
                        TrustedWebUtils.cancel =
                            TrustedWebUtils.onTransact(TrustedWebUtils.onTransact) xor TrustedWebUtils.cancel
                        val swap = TrustedWebUtils.onTransact
                        TrustedWebUtils.onTransact = TrustedWebUtils.cancel
                        TrustedWebUtils.cancel = swap
                    }
                    val swap = TrustedWebUtils.onTransact
                    TrustedWebUtils.onTransact = TrustedWebUtils.cancel
                    TrustedWebUtils.cancel = swap
                    TrustedWebUtils.cancel = swap xor key[16]
                    TrustedWebUtils.onTransact = TrustedWebUtils.onTransact xor key[17]
                    block[0] = (TrustedWebUtils.onTransact ushr 16).toChar()
                    block[1] = TrustedWebUtils.onTransact.toChar()
                    block[2] = (TrustedWebUtils.cancel ushr 16).toChar()
                    block[3] = TrustedWebUtils.cancel.toChar()
                    TrustedWebUtils.asInterface(key)
                    // The index advances by 2 and is shifted left once, so with index 2 the second
                    // block lands in out[4] through out[7].
                    out[TrustedWebUtils.INotificationSideChannel shl 1] = block[0]
                    out[(TrustedWebUtils.INotificationSideChannel shl 1) + 1] = block[1]
                    out[(TrustedWebUtils.INotificationSideChannel shl 1) + 2] = block[2]
                    out[(TrustedWebUtils.INotificationSideChannel shl 1) + 3] = block[3]
                    TrustedWebUtils.INotificationSideChannel += 2
                }
                String(out, 0, length)
            }
        }
    }
}
