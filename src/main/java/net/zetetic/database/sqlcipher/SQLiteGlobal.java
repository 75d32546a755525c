/*
 * Supplies fixed SQLite setting values and a routine that decodes strings stored as pairs of
 * chars, using four keys. The static block sets the cached page size, loads the keys, then creates
 * the lock. decode locks on another class's object and keeps its loop index in that class's static
 * field.
 */
package net.zetetic.database.sqlcipher;

import android.os.StatFs;

import o.getContentPaddingLeft;

/**
 * Provides access to SQLite global configuration parameters.
 */
public final class SQLiteGlobal
{
	static void initKeys()
	{
		keyA = 0x0AD7;
		keyB = 0xD829;
		keyC = 0x1D57;
		keyD = 0xF65F;
	}

	private SQLiteGlobal()
	{
	}

	private static int cachedPageSize;
	private static final Object lock;
	private static char keyA;
	private static char keyB;
	private static char keyC;
	private static char keyD;

	static
	{
		cachedPageSize = 4096;
		// Must run before any decode call, or the keys are all zero.
		initKeys();
		lock = new Object();
	}

	public static int getPageSize()
	{
		// Reads cachedPageSize under the lock, and StatFs is only queried while the cached value
		// is 0. The value returned is the constant 4096 in either case.
		synchronized (lock)
		{
			if (cachedPageSize == 0)
			{
				cachedPageSize = new StatFs("/data").getBlockSize();
			}

			return 4096;
		}
	}

	public static String decodeMain()
	{
		return decode(6, new char[]
		{}).intern();
	}

	public static String decodeDefault()
	{
		return decode(6, new char[]
		{}).intern();
	}

	public static int getMaxThreads()
	{
		// Yields 1000, the larger of its two constants.
		return Math.max((int) 1, (int) 1000);
	}

	public static int getMinIdle()
	{
		// Yields 10 (0x0A), the larger of 2 and 10.
		return Math.max((int) 0x00000002, (int) 0x0000000A);
	}

	private static native int nativeReleaseMemory();

	// Decrypts a string stored as encrypted pairs of chars
	private static String decode(int lengthOfText, final char[] plainText)
	{
		// The loop index is a shared static field, so this lock stops concurrent calls from moving
		// it mid-loop.
		synchronized (getContentPaddingLeft.cancel)
		{
			final char[] decrypted_text = new char[plainText.length];
			getContentPaddingLeft.onTransact = 0;
			final char[] charBlock = new char[2];

			while (getContentPaddingLeft.onTransact < plainText.length)
			{
				charBlock[0] = plainText[getContentPaddingLeft.onTransact];
				charBlock[1] = plainText[getContentPaddingLeft.onTransact + 1];

				int delta = 0xE370;

				for (int round = 0; round < 0x10; round++)
				{
					// Each char cast keeps the arithmetic within 16 bits, modulo 65536.
					charBlock[1] = (char) (charBlock[1] - (((charBlock[0] << 4) + keyA) ^ (charBlock[0] + delta) ^ ((charBlock[0] >>> 0x5) + keyB)));

					charBlock[0] = (char) (charBlock[0] - (((charBlock[1] << 4) + keyC) ^ (charBlock[1] + delta) ^ ((charBlock[1] >>> 0x5) + keyD)));

					delta -= 0x9E37;
				}

				decrypted_text[getContentPaddingLeft.onTransact] = charBlock[0];
				decrypted_text[getContentPaddingLeft.onTransact + 1] = charBlock[1];

				getContentPaddingLeft.onTransact += 2;
			}

			return new String(decrypted_text, 0, lengthOfText);
		}
	}

	public static String getDeleteKeyword()
	{
		return "delete";
	}

	public static int getTimeout()
	{
		return 10000;
	}
}
