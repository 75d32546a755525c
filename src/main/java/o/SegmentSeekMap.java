/*
 * Answers seek requests from a segment index. It finds the index entry at or before the requested
 * time, then turns entry times into microseconds and entry offsets into absolute positions by
 * adding the start offset.
 */
package o;

public final class SegmentSeekMap implements SeekMap
{
    private final SegmentIndex index;
    private final long startOffset;
    
    public SegmentSeekMap(final SegmentIndex index, final long startOffset) {
        this.index = index;
        this.startOffset = startOffset;
    }
    
    @Override
    public long getDurationUs() {
        return this.index.getDurationUs();
    }
    
    @Override
    public SeekMap.SeekPoints getSeekPoints(final long n) {
        // The table must be present, because every lookup below reads its times and offsets
        // arrays, which are paired by index.
        Checks.checkNotNull((Object)this.index.table);
        final long[] times = this.index.table.times;
        final long[] offsets = this.index.table.offsets;
        final int binarySearchFloor = LongArrays.binarySearchFloor(times, this.index.scaleTime(n), true, false);
        // With no entry at or before the time the search yields -1, and the seek falls back to
        // time 0 at the start offset.
        final SeekPoint seekPoint = this.toSeekPoint(binarySearchFloor == -1 ? 0L : times[binarySearchFloor], binarySearchFloor != -1 ? offsets[binarySearchFloor] : 0L);
        // floor+1 is in range here because floor is not the last index; when floor is -1 it refers
        // to entry 0.
        if (seekPoint.position != n && binarySearchFloor != times.length - 1) {
            return new SeekMap.SeekPoints(seekPoint, this.toSeekPoint(times[binarySearchFloor + 1], offsets[binarySearchFloor + 1]));
        }
        return new SeekMap.SeekPoints(seekPoint);
    }
    
    @Override
    public boolean isSeekable() {
        return true;
    }
    
    // Converts a time in index timescale units to microseconds.
    private SeekPoint toSeekPoint(final long n, final long n2) {
        // Multiplying before dividing keeps precision: with timescale 90000, 180000 units become
        // 2,000,000 µs.
        return new SeekPoint(n * 1000000L / this.index.timescale, this.startOffset + n2);
    }
}
