package o;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Utility class for reading audio packet headers and building packet lists with timing data.
 */
public class AudioPacketUtil {

    /**
     * Gets the number of channels in a valid packet.
     * Precondition: packet must not be null and must hold at least 10 bytes
     */
    public static int getChannelCount(byte[] packet) {
        // Note that the channel count is packed as a byte so we must interpret as unsigned
        return packet[9] & 0xFF;
    }

    /**
     * Always returns three entries: the samples packet, the sync time and the command time.
     * @param samplesPacket mandatory
     */
    public static List<byte[]> buildPacketList(byte[] samplesPacket) {

        // Requires at least 12 bytes; the count is unsigned, 0 to 65535.
        long syncSamples = readShortLE(samplesPacket);
        long syncTimeNanos = samplesToNanos(syncSamples);

        // At 48 kHz, 3840 samples give 80,000,000 ns, that is 80 ms.
        long cmdSamples = 3840;
        long cmdTimeNanos = samplesToNanos(cmdSamples);

        List<byte[]> outputPackets = new ArrayList<>(3);

        outputPackets.add(samplesPacket);
        outputPackets.add(toBytes(syncTimeNanos));
        outputPackets.add(toBytes(cmdTimeNanos));

        return outputPackets;
    }

    private static int readShortLE(byte[] packet) {
        // Little-endian, so byte 10 is the low byte and byte 11 the high byte.
        return (((packet[11]&0xFF) << 8) | (packet[10]&0xFF));
    }

    /**
     * @param sysTime nanoseconds
     * @return 64 bits
     */
    private static byte[] toBytes(long sysTime) {
        ByteBuffer bb = ByteBuffer.allocate(Long.SIZE / Byte.SIZE);
        // Native order, so the 8 output bytes differ between big- and little-endian devices.
        bb.order(ByteOrder.nativeOrder());
        return bb.putLong(sysTime).array();
    }

    private static long samplesToNanos(long samples) {
        // 1e9 / 48000;
        return (1000000000L * samples) / 48000;
    }

}
