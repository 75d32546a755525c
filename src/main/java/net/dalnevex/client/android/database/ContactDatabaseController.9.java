package net.dalnevex.client.android.database;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;

public class ContactDatabaseController {

    private static char chars[];
    private static long decodeKey;

    // Sets the key and loads the character table from the embedded data.
    static void initialize() {
        decodeKey = -6059417099086844583L;
        char[] table = new char[7965];
        CharBuffer buffer = ByteBuffer.wrap("".getBytes(StandardCharsets.ISO_8859_1)).asCharBuffer();
        buffer.get(table, 0, table.length);
        chars = table;
    }

}
