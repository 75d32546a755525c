package net.dalnevex.client.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.HashMap;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.utils.IOUtil;
import net.dalnevex.client.android.utils.LogUtil;
import net.sqlcipher.database.SQLiteDatabase;

@Deprecated
public class CustomerDevicesDatabaseController {

    public static final Uri CONTENT_URI;
    Context context;
    QueryDataSource queryDataSource;

    public CustomerDevicesDatabaseController(Context context, QueryDataSource queryDataSource) {
        this.context = context;
        this.queryDataSource = queryDataSource;
    }


    public synchronized void insertOrUpdateCustomerDevices(HashMap<String, ArrayList<String>> customerDeviceHashMapList) {
        try {
            for (String key : customerDeviceHashMapList.keySet()) {
                insertOrUpdateCustomerDevice(key, customerDeviceHashMapList.get(key));
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    public synchronized void insertOrUpdateCustomerDevice(String customerId, ArrayList<String> customerDevices) {

        SQLiteDatabase database = queryDataSource.openDB();

        try {
            ContentValues newValues = new ContentValues();

            newValues.put(decodeString(0, '\u1f8c', 14).intern(), customerId);

            newValues.put(decodeString(14, '\ucc14', 7).intern(), IOUtil.serializeObjectAndEncodeToBase64(customerDevices));


            long rowId = database.insert(decodeString(21, '\u6edb', 16).intern(), null, newValues);

            if (rowId == -1) {
                database.update(decodeString(21, '\u6edb', 16).intern(), newValues, decodeString(37, '\u6934', 21).intern() + customerId + decodeString(58, '\u5e84', 1).intern(), null);

            }


        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeDB();
        }

        if (customerDevices != null && customerDevices.size() > 0 && !TextUtils.isEmpty(customerId)) {
            Intent intent = new Intent(decodeString(59, '\u0000', 45).intern());
            intent.putExtra(decodeString(104, '\u0000', 17).intern(), customerId);
            intent.putStringArrayListExtra(decodeString(121, '\u6251', 27).intern(), customerDevices);
            LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).sendBroadcast(intent);
        }
    }

    public synchronized boolean deleteCustomerDevices(String customerId) {
        boolean result = false;

        SQLiteDatabase database = queryDataSource.openDB();

        try {

            int count = database.delete(decodeString(21, '\u6edb', 16).intern(), decodeString(37, '\u6934', 21).intern() + customerId + decodeString(58, '\u5e84', 1).intern(), null);

            result = count > 0;

        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeDB();
        }

        return result;
    }


    public synchronized ArrayList<String> getCustomerDevices(String sessionCustomerId) {
        ArrayList<String> customerDevices = null;

        SQLiteDatabase database = queryDataSource.openDB();

        Cursor cursor = null;
        try {
            cursor = database.rawQuery(decodeString(148, '\uf86c', 58).intern() + sessionCustomerId + decodeString(58, '\u5e84', 1).intern(), null);

            if (cursor.moveToFirst()) {

                while (!cursor.isAfterLast()) {

                    String serializedCustomerDevices = cursor.getString(cursor.getColumnIndex(decodeString(14, '\ucc14', 7).intern()));
                    try {
                        customerDevices = (ArrayList<String>) IOUtil.deserializeObjectFromEncodedBase64String(serializedCustomerDevices);
                    } catch (Exception e) {
                        LogUtil.printStackTrace(e);
                        break;
                    }
                    break;
                }// end of while loop

            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }
        return customerDevices;
    }


    public synchronized ArrayList<String> getAllCustomerIds() {
        ArrayList<String> items = null;

        SQLiteDatabase database = queryDataSource.openDB();

        items = new ArrayList<>();
        Cursor cursor = null;

        try {
            cursor = database.rawQuery(decodeString(206, '\u0000', 30).intern(), null);

            if (cursor.moveToFirst()) {

                while (!cursor.isAfterLast()) {
                    String value = cursor.getString(cursor.getColumnIndex(decodeString(0, '\u1f8c', 14).intern()));

                    items.add(value);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }

        return items;
    }


    static {
        initScrambleTables();
        CONTENT_URI = Uri.parse(decodeString(236, '\uc816', 59).intern());
    }

    private static char[] scrambleKeys;
    private static long scrambleSeed;

    // Decodes a string stored in the character table, XOR-ing each char with its position times the seed and the given key.
    private static String decodeString(int offset, char delta, int length) {
        char[] decrypted = new char[length];
        int k=0;
        for(;k<length;k++){
            decrypted[k]=(char) (scrambleKeys[offset+k]^(char)(k*scrambleSeed)^delta);
        }

        String decryptedStr = new String(decrypted);
        return decryptedStr;
    }

    static void initScrambleTables() {

        scrambleSeed = -2767050341879583175L;
        scrambleKeys = new char[]{};
    }
}
