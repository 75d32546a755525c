/*
 * Splits each chunk's samples into pieces of at most 8192 / frameSize samples and records a byte
 * offset, byte length and start time for every piece. A first pass sums
 * WindowCallbackWrapper$Api26Impl.onTransact(count, BPR_SIZE) to size the arrays, and a second
 * pass writes one entry per piece, so that sum must equal the number of pieces the loop produces.
 */
package o;

final class ChunkPlanner {

    public static final class Chunks {

        public final long[] offsets;
        public final int[] lengths;
        public final int maxLength;
        public final long[] positions;
        public final int[] counts;
        public final long totalLength;

        private Chunks(long[] offsets, int[] lengths, int maxLength, long[] positions, int[] counts, long totalLength) {
            this.offsets = offsets;
            this.lengths = lengths;
            this.maxLength = maxLength;
            this.positions = positions;
            this.counts = counts;
            this.totalLength = totalLength;
        }
    }

    // Splits every chunk into pieces of at most BUFFER_SIZE bytes.
    public static Chunks plan(int frameSize, long[] chunkOffsets, int[] chunkSamples, long durationUs) {
        int BUFFER_SIZE = 8192;
        // frameSize must be from 1 to 8192 so this is at least 1; for example, frameSize 4 gives
        // 2048 samples per piece.
        int BPR_SIZE = (BUFFER_SIZE / frameSize);

        int chunkCount = 0;
        for (int num : chunkSamples)
            chunkCount += WindowCallbackWrapper$Api26Impl.onTransact(num, BPR_SIZE);

        long[] byteChunks = new long[chunkCount];
        int[] countChunks = new int[chunkCount];

        long[] timeOffsets = new long[chunkCount];
        int[] timeCounts = new int[chunkCount];

        int ci = 0;
        int maxChunk = 0;
        int time = 0;
        for (int i = 0; i < chunkSamples.length; i++) {
            int numberSamplesLeft = chunkSamples[i];
            long offsetFileSample = chunkOffsets[i];
            while (numberSamplesLeft > 0) {
                // With frameSize 4, a 5000-sample chunk at offset 100 gives pieces of 8192, 8192
                // and 3616 bytes at offsets 100, 8292 and 16484.
                int numberSamples = Math.min(BPR_SIZE, numberSamplesLeft);

                byteChunks[ci] = offsetFileSample;
                countChunks[ci] = frameSize * numberSamples;
                maxChunk = Math.max(maxChunk, countChunks[ci]);

                // The start time is the running sample count over all earlier pieces of all
                // chunks, multiplied by durationUs.
                timeOffsets[ci] = (long) time * durationUs;
                timeCounts[ci] = 1;

                offsetFileSample += countChunks[ci];
                time += numberSamples;

                numberSamplesLeft -= numberSamples;
                ci++;
            }
        }
        return new Chunks(byteChunks, countChunks, maxChunk, timeOffsets, timeCounts, (long) time * durationUs);
    }
}
