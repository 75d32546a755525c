/*
 * Feeds Kotlin's Random API with bits from ThreadLocalRandom, so each thread draws from its own
 * generator and no state is shared.
 */
package o;

import java.util.concurrent.ThreadLocalRandom;

import kotlin.random.Random;

/**
 * A Kotlin random source drawing from the current thread's ThreadLocalRandom.
 */
public final class getVerticalBias extends Random {
    @Override
    public int nextBits(int bitCount) {
        // Keeps the top bitCount bits. The mask is all ones for 1 to 32 and zero for 0, because a
        // shift by 32 would keep every bit: bitCount 8 gives a value in 0..255, and bitCount 0
        // gives 0.
        return (ThreadLocalRandom.current().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }
}
