/*
 * Wraps an initializer in a lazy-value holder whose class is chosen from a LazyThreadSafetyMode,
 * and keeps two file-level counters that every onTransact call advances modulo 128. A private
 * routine rebuilds a string from a char array two chars at a time under a shared lock.
 */
@file:JvmName("CallbackToFutureAdapter\$SafeFuture\$1")

package o

/**
 * Each update reads one counter, adds a step and stores the remainder by 128 in the other counter.
 */
private var counterA = 1

private var counterB: Int = 0

// Decodes an obfuscated string by running 16 rounds over each pair of chars.
private fun decrypt(length: Int, chars: CharArray): String {
    val result: String
    // The lock serializes use of the shared cursor getContentPaddingLeft.onTransact, which is
    // reset to 0 just below.
    synchronized(getContentPaddingLeft.cancel) {
        val chars1 = CharArray(chars.size)
        getContentPaddingLeft.onTransact = 0
        val chars2 = CharArray(2)
        // Each pass consumes two chars and reads index + 1, so chars.size must be even.
        while (getContentPaddingLeft.onTransact < chars.size) {
            chars2[0] = chars[getContentPaddingLeft.onTransact]
            chars2[1] = chars[getContentPaddingLeft.onTransact + 1]
            var cx = 58224
            for (i in 0..15) {
                chars2[1] -= key1.code + (chars2[0].code shl 4) xor (key2.code + (chars2[0].code ushr 5)) xor
                        (cx + chars2[0].code)
                chars2[0] -= key3.code + (chars2[1].code shl 4) xor (key4.code + (chars2[1].code ushr 5)) xor
                        (cx + chars2[1].code)
                cx -= 40503
            }
            chars1[getContentPaddingLeft.onTransact] = chars2[0]
            chars1[getContentPaddingLeft.onTransact + 1] = chars2[1]
            getContentPaddingLeft.onTransact += 2
        }
        // Only the first length chars are kept, and a length larger than chars.size makes the
        // String constructor throw.
        result = String(chars1, 0, length)
    }
    return result
}

private val key1 = '\uf4a4'

private val key2 = '\u4438'

private val key3 = '\ub607'

private val key4 = '\udf93'

fun <T> onTransact(
    mode: LazyThreadSafetyMode,
    all: releaseAll<out T>
): cancelWithoutNotifyingCompleter<T> {
    var counter = counterA
    counter += 73
    counterB = counter.rem(128)
    counter = counter % 2
    // Example: with counterA at 1, entry sets counterB to 74, and SYNCHRONIZED then sets it to 88.
    return when (mode) {
        LazyThreadSafetyMode.SYNCHRONIZED -> {
            counter = counterA
            counter += 87
            counterB = counter.rem(128)
            counter = counter % 2
            SynchronizedLazyImpl(all)
        }

        LazyThreadSafetyMode.PUBLICATION -> SafePublicationLazyImpl(all)
        LazyThreadSafetyMode.NONE -> {
            counter = counterB
            counter += 111
            counterA = counter.rem(128)
            counter = counter % 2
            UnsafeLazyImpl(all)
        }
    }
}

/**
 * Always builds the synchronized holder, the same one mode SYNCHRONIZED picks above.
 */
fun <T> onTransact(initializer: releaseAll<out T>): cancelWithoutNotifyingCompleter<T> {
    val lazy = SynchronizedLazyImpl(initializer)
    var counter = counterB
    counter += 23
    counterA = counter.rem(128)
    counter = counter % 2
    return lazy
}
