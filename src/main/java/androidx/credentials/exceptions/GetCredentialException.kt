/*
 * Defines the abstract base for get-credential failures: a type string plus an optional message,
 * whose text also becomes the Exception message. Construction first converts the message in the
 * superclass call, then runs the init block, which passes the type and a label rebuilt at runtime
 * by decodeString to displayHash.cancel. The constructors and accessors step two counters held in
 * the companion, so every instance and thread shares them, and each accessor's outcome depends on
 * the calls made before it.
 */
package androidx.credentials.exceptions

import android.text.TextUtils
import o.TrustedWebUtils
import o.displayHash

/** Base class for exceptions thrown during a get credential operation. */
abstract class GetCredentialException(private val type: String,
                                             private val errorMessage: CharSequence? = null)
    : Exception(errorMessage?.let {
        /**
         * The lambda runs only for a non-null message; a null errorMessage leaves the Exception
         * message null.
         */
        stateA = (stateB + 13) % 128
        val message = it.toString()
        stateA = (stateB + 97) % 128
        message
    }) {
    // Delegates with a null message, so getErrorMessage later returns null; the also block steps
    // the counters before the primary constructor runs.
    constructor(type: String) : this(type, null.also {
        stateB = (stateA + 89) % 128
        stateA = (stateB + 113) % 128
    })

    init {
        // The label is rebuilt on every construction and interned, so equal labels end up as one
        // shared String instance.
        displayHash.cancel(type!!, (decodeString(TextUtils.indexOf("", "") + 4, intArrayOf(-1037436022,
            -543379182)) as java.lang.String).intern())
    }

    /** Returns the type of this exception. */
    open fun getType(): String {
        // Starting from stateA 0, stateB becomes 11, which is odd, so type is returned; the result
        // depends on whatever value earlier calls left in stateA.
        stateB = (stateA + 11) % 128
        if (stateB % 2 == 0) {
            throw NullPointerException()
        }
        return type
    }

    /** Returns the error message, which may be null. */
    open fun getErrorMessage(): CharSequence? {
        stateA = (stateB + 89) % 128
        // With stateB 1, stateA becomes 90, which is even, so i is 41 and the stored message is
        // returned.
        val i: Int = if (stateA % 2 != 0) 27 else 41
        val `field`: CharSequence? = errorMessage
        if (i != 41) {
            throw NullPointerException()
        }

        return `field`
    }

    private companion object {
        // Opaque counters; some accessors throw depending on their parity.
        private var stateA: Int
        private var stateB: Int
        private var cloneSource: IntArray

        init {
            stateA = 0
            stateB = 1
            cloneSource = intArrayOf()
        }

        /** Decodes an obfuscated string of [length] characters from the packed [data] blocks. */
        private fun decodeString(length: Int, data: IntArray): String {
            // The block routine keeps its index and both halves in static fields of
            // TrustedWebUtils, so this lock stops two concurrent decodes from overwriting each
            // other's working values.
            return synchronized(TrustedWebUtils.asBinder) {
                val block = CharArray(4)
                // Each input int yields two chars, so two ints form one four-char block; the
                // result is cut to length at the end.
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
                    // Each of the sixteen rounds xors the left half with a key word, mixes it
                    // through TrustedWebUtils.onTransact into the right half, and then swaps the
                    // halves.
                    for (round in 0 until 16) {
                        TrustedWebUtils.onTransact = TrustedWebUtils.onTransact xor key[round]
                        TrustedWebUtils.cancel =
                            TrustedWebUtils.onTransact(TrustedWebUtils.onTransact) xor TrustedWebUtils.cancel
                        val swap = TrustedWebUtils.onTransact
                        TrustedWebUtils.onTransact = TrustedWebUtils.cancel
                        TrustedWebUtils.cancel = swap
                    }
                    // This undoes the last round's swap and applies key words 16 and 17, so the
                    // key array must hold at least 18 entries.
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
