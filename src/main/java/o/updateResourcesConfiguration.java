/*
 * Converts between times and block-aligned positions for data read at a constant rate given by
 * timescale. The factor 8,000,000 fits bytes, bits per second and microseconds. A total of -1
 * marks an unknown length. Seeks on unknown, non-live data then only return the start.
 */
package o;

public class updateResourcesConfiguration implements peekSupportActionBar {
    private final int blockSize;
    private final long span;
    private final long start;
    private final long timeOffset;
    private final int timescale;
    private final long total;
    private final boolean live;

    public updateResourcesConfiguration(long total, long start, int timescale, int blockSize, boolean live) {
        this.total = total;
        this.start = start;
        // A block size of -1 becomes 1, so alignment then works per single position.
        this.blockSize = blockSize == -1 ? 1 : blockSize;
        this.timescale = timescale;
        this.live = live;
        // With unknown length, span is -1 and the duration getter returns this fixed constant.
        if (total == -1) {
            this.span = -1;
            this.timeOffset = -9223372036854775807L;
            return;
        }
        this.span = total - start;
        // Example: total 1,000,100, start 100 and timescale 128,000 give 1,000,000 × 8,000,000 /
        // 128,000 = 62,500,000 µs.
        this.timeOffset = scaledDifference(total, start, timescale);
    }

    @Override
    public boolean cancel() {
        if (this.span != -1) {
            return true;
        } else {
            return live;
        }
    }

    @Override
    public peekSupportActionBar.asInterface asInterface(long timeUs) {
        // Unknown length and not live: the only point returned is time 0 at the start position.
        if (this.span == -1) {
            if (!live) {
                return new peekSupportActionBar.asInterface(new setConfigurationLocales(0, this.start));
            }
        }
        long position = alignedPosition(timeUs);
        long positionTimeUs = asBinder(position);
        setConfigurationLocales seekPoint = new setConfigurationLocales(positionTimeUs, position);
        // When the aligned point falls before the requested time and the next block still begins
        // before total, both points around the time are returned.
        if (this.span != -1 && positionTimeUs < timeUs) {
            long nextPosition = this.blockSize + position;
            if (nextPosition < this.total) {
                long nextTimeUs = asBinder(nextPosition);
                setConfigurationLocales nextSeekPoint = new setConfigurationLocales(nextTimeUs, nextPosition);
                return new peekSupportActionBar.asInterface(seekPoint, nextSeekPoint);
            }
        }
        return new peekSupportActionBar.asInterface(seekPoint);
    }

    @Override
    public long INotificationSideChannel() {
        return this.timeOffset;
    }

    public long asBinder(long p) {
        return scaledDifference(p, this.start, this.timescale);
    }

    // Converts the non-negative distance between the two positions into microseconds.
    private static long scaledDifference(long positionA, long positionB, int timescale) {
        // Negative distances count as 0. The product overflows long once the distance passes about
        // 1.15 × 10^12, and a timescale of 0 throws ArithmeticException.
        return (Math.max(0L, positionA - positionB) * 8000000) / ((long) timescale);
    }

    // Maps a time to a block-aligned position, clamped to the known span.
    private long alignedPosition(long position) {
        // Example: 1,000,000 µs at timescale 128,000 gives 16,000. With block size 417 that
        // becomes 38 × 417 = 15,846. The position is then capped at span minus one block and
        // floored at 0 before start is added.
        position = (((position * ((long) this.timescale)) / 8000000) / ((long) this.blockSize)) * ((long) this.blockSize);
        if (this.span != -1) {
            position = Math.min(position, this.span - ((long) this.blockSize));
        }
        return Math.max(position, 0L) + this.start;
    }
}
