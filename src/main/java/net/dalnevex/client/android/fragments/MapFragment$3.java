package net.dalnevex.client.android.fragments;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import net.dalnevex.client.android.utils.LogUtil;

import decoding.CharLookup;

class MapFragment$3 implements GoogleApiClient.OnConnectionFailedListener
{
    private static char xorKey;
    private static int nextState;
    private static char[] charTable;
    private static int lastState;
    final MapFragment mapFragment;
    
    // Decodes an obfuscated string constant pair by pair through the lookup table.
    private static String decryptString(final char[] array, int n, final byte b) {
        final char[] charTable = MapFragment$3.charTable;
        final char xorKey = MapFragment$3.xorKey;
        final char[] array2 = new char[n];
        if (n % 2 != 0) {
            n--;
            array2[n] = (char)(array[n] - b);
        }
        if (n > 1) {
            final int loopState = MapFragment$3.nextState + 55;
            MapFragment$3.lastState = loopState % 128;
            final int loopParity = loopState % 2;
            for (int i = 0; i < n; i += 2) {
                final char c = array[i];
                final char c2 = array[i + 1];
                if (c == c2) {
                    array2[i] = (char)(c - b);
                    array2[i + 1] = (char)(c2 - b);
                }
                else {
                    final int row = CharLookup.row(c, xorKey);
                    final int column = CharLookup.column(c, xorKey);
                    final int row2 = CharLookup.row(c2, xorKey);
                    final int column2 = CharLookup.column(c2, xorKey);
                    if (column == column2) {
                        final int columnState = MapFragment$3.nextState + 25;
                        MapFragment$3.lastState = columnState % 128;
                        final int columnParity = columnState % 2;
                        final int shiftedRow = CharLookup.shift(row, xorKey);
                        final int shiftedRow2 = CharLookup.shift(row2, xorKey);
                        final int index = CharLookup.index(shiftedRow, column, xorKey);
                        final int index2 = CharLookup.index(shiftedRow2, column2, xorKey);
                        array2[i] = charTable[index];
                        array2[i + 1] = charTable[index2];
                    }
                    else if (row == row2) {
                        final int shiftedColumn = CharLookup.shift(column, xorKey);
                        final int shiftedColumn2 = CharLookup.shift(column2, xorKey);
                        final int index = CharLookup.index(row, shiftedColumn, xorKey);
                        final int index2 = CharLookup.index(row2, shiftedColumn2, xorKey);
                        array2[i] = charTable[index];
                        array2[i + 1] = charTable[index2];
                    }
                    else {
                        final int index = CharLookup.index(row, column2, xorKey);
                        final int index2 = CharLookup.index(row2, column, xorKey);
                        array2[i] = charTable[index];
                        array2[i + 1] = charTable[index2];
                    }
                }
            }
        }
        final String s = new String(array2);
        final int exitState = MapFragment$3.lastState + 81;
        MapFragment$3.nextState = exitState % 128;
        if (exitState % 2 != 0) {
            // Always throws NullPointerException
            final int length = ((Object[]) null).length;
        }
        return s;
    }
    
    @Override
    public void onConnectionFailed(@NonNull final ConnectionResult connectionResult) {
        final int n = 101 + MapFragment$3.nextState;
        MapFragment$3.lastState = n % 128;
        final String s = (n % 2 == 0) ? decryptString(new char[0], 74, (byte)100).intern() : decryptString(new char[0], 11, (byte)76).intern();
        String s2;
        if (n % 2 == 0) {
            s2 = decryptString(new char[0], 13, (byte)123);
        }
        else {
            s2 = decryptString(new char[0], 36, (byte)10);
        }
        LogUtil.logD(s, s2.intern());
    }
    
    static {
        MapFragment$3.charTable = new char[0];
        MapFragment$3.xorKey = '\u0005';
        MapFragment$3.lastState = 1;
    }
    
    MapFragment$3(final MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }
}
