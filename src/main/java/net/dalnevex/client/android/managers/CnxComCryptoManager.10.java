package net.dalnevex.client.android.managers;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public class CnxComCryptoManager {
    private static long cipherKeyLong;
    private static char[] charTable;
    private static long secondKeyLong;
    private static int initCounter;
    private static final byte[] dataBytes;
    private static int cipherVersion;
    private static int stateIndex;

    /**
     * Method           : initTables
     * Description      : Sets the key value and fills the character table.
     */
    static void initTables() {
        cipherKeyLong = 2131319909144775034L;
        char[] table = new char[825];
        ByteBuffer.wrap(""
                .getBytes(Charset.forName("ISO-8859-1"))).asCharBuffer().get(table, 0, 825);
        charTable = table;
    }

    // Builds a string from the byte table; each output byte adds the next table byte minus 8
    // to the previous value.
    private static String buildString(byte byte1, byte byte2, byte byte3) {
        int firstCalculation = stateIndex + 93;
        initCounter = firstCalculation % 128;
        boolean condition = firstCalculation % 2 != 0;
        byte[] array;
        byte[] resultArray;
        int resultIndex;
        int arrayIndex;
        int current;
        int byteIndex;
        setup: {
            int offset;
            if (!condition) {
                array = dataBytes;
                offset = 26 - byte2 * 22;
                current = byte1 * 6 + 97;
                int newArraySize = 23 - byte3 * 9;
                resultArray = new byte[newArraySize];
                resultIndex = newArraySize - 1;
                if (array != null) {
                    arrayIndex = offset;
                    byteIndex = 0;
                    break setup;
                }
                byteIndex = 0;
            } else {
                array = dataBytes;
                offset = 79 / (74 / byte2);
                current = (74 >>> byte1) + 97;
                int newArraySize = 31 - 30 % byte3;
                resultArray = new byte[newArraySize];
                resultIndex = newArraySize + 98;
                if (array != null) {
                    arrayIndex = offset;
                    byteIndex = 1;
                    break setup;
                }
                byteIndex = 1;
            }
            int secondCalc = stateIndex + 69;
            initCounter = secondCalc % 128;
            arrayIndex = offset + 1;
            current = current + offset - 8;
        }
        while (true) {
            resultArray[byteIndex] = (byte) current;
            int nextIndex = byteIndex + 1;
            if (byteIndex == resultIndex) {
                return new String(resultArray, 0);
            }
            byte nextByte = array[arrayIndex];
            arrayIndex++;
            current = current + nextByte - 8;
            byteIndex = nextIndex;
        }
    }
}
