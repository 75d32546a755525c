/*
 * Keeps an in-memory cache of device lists per customer ID and answers requests through local
 * broadcasts. requestCustomerDevices broadcasts a cached list at once. On a miss it records the ID
 * in a pending list and broadcasts a request for it instead. putCustomerDevices fills the cache
 * and can broadcast the result, while the pending list is cleared separately through
 * removeRequestedCustomerDevices. It also holds the current user's device count, mirrored in
 * preferences; broadcast actions, extra keys and the preference key all come from decode.
 */
package net.dalnevex.client.android.data.controllers;

import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.CnxComDeviceInfo;
import net.dalnevex.client.android.utils.PreferenceUtil;

import o.CharCipher;

public class CustomerDevicesDataController {

    private static final CustomerDevicesDataController INSTANCE;
    /**
     * Cache keyed by customer ID; putCustomerDevices stores only non-empty lists, so a missing
     * entry and an empty one both count as a miss in requestCustomerDevices.
     */
    private HashMap<String, ArrayList<CnxComDeviceInfo>> customerDevicesListHashMap;
    /**
     * Customer IDs whose devices were requested and not yet cleared, in request order; the same ID
     * is appended again on each cache miss, so it can appear more than once.
     */
    private LinkedList<String> requestedCustomerDevicesLinkedList;
    private int currentUserDevicesCount;


    public static final String PREF_KEY_CURRENT_USER_DEVICES_COUNT = "current_user_devices_count";


    private CustomerDevicesDataController() {
        customerDevicesListHashMap = new HashMap<>();
        requestedCustomerDevicesLinkedList = new LinkedList<>();
        // Read from the same preference key that setCurrentUserDevicesCount writes, so a new
        // instance starts from the last stored count.
        currentUserDevicesCount = PreferenceUtil.getIntFromPreference(decode(new char[]{}).intern(), 1, CnxComBaseApp.getContext());//Single device by default
    }

    public synchronized static CustomerDevicesDataController getInstance() {
        return INSTANCE;
    }

    public void setCurrentUserDevicesCount(int devicesCount) {
        // The field and the stored preference are updated together so memory and storage agree.
        currentUserDevicesCount = devicesCount;
        PreferenceUtil.putIntInPreference(decode(new char[]{}).intern(), devicesCount, CnxComBaseApp.getContext());
    }

    public int getCurrentUserDevicesCount() {
        return currentUserDevicesCount;
    }

    /**
     * Sends the cached customer devices or requests them through the pub sub node
     */
    public synchronized void requestCustomerDevices(String customerId) {
        if (!TextUtils.isEmpty(customerId)) {
            //Obtain devices information from cache
            ArrayList<CnxComDeviceInfo> cnxComDeviceInfoList = customerDevicesListHashMap.get(customerId);
            if (cnxComDeviceInfoList == null || cnxComDeviceInfoList.size() == 0) {
                //Couldn't find in data controller
                requestCustomerDevicesThroughPubSubNode(customerId);
            } else {
                //Found in data controller
                sendCustomerDevicesBroadcast(customerId, cnxComDeviceInfoList);
            }
        }
    }

    public synchronized void putCustomerDevices(String customerId, ArrayList<CnxComDeviceInfo> customerDevices, boolean sendBroadcastIfExists) {
        // Null or empty lists are dropped without touching the cache, so any existing entry for
        // the customer is kept.
        if (!TextUtils.isEmpty(customerId) && customerDevices != null && customerDevices.size() > 0) {
            customerDevicesListHashMap.put(customerId, customerDevices);
            if (sendBroadcastIfExists) {
                // Broadcasts only when the caller asks; otherwise the list just serves later
                // requestCustomerDevices calls.
                sendCustomerDevicesBroadcast(customerId, customerDevices);
            }
        }
    }

    public synchronized void removeCustomerDevices(String customerId) {
        if (!TextUtils.isEmpty(customerId)) {
            customerDevicesListHashMap.remove(customerId);
        }
    }

    public synchronized int getRequestedCustomerDevicesCount() {
        return requestedCustomerDevicesLinkedList.size();
    }

    public synchronized String getRequestedCustomerDevicesCustomerId() {
        // getLast returns the most recent request; on an empty list LinkedList throws
        // NoSuchElementException, so check getRequestedCustomerDevicesCount first.
        return requestedCustomerDevicesLinkedList.getLast();
    }

    public synchronized void removeRequestedCustomerDevices(String customerId) {
        if (!TextUtils.isEmpty(customerId)) {
            // LinkedList.remove drops only the first occurrence, so an ID queued twice needs two
            // removals.
            requestedCustomerDevicesLinkedList.remove(customerId);
        }
    }

    /**
     * Pub sub node to request customer devices
     */
    private void requestCustomerDevicesThroughPubSubNode(String customerId) {
        if (!TextUtils.isEmpty(customerId)) {
            // The ID is queued before broadcasting, so it is already pending when any receiver
            // handles the request.
            requestedCustomerDevicesLinkedList.addLast(customerId);
            Intent intent = new Intent(decode(new char[]{}).intern());
            intent.putExtra(decode(new char[]{}).intern(), customerId);
            LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).sendBroadcast(intent);
        }
    }

    private void sendCustomerDevicesBroadcast(String customerId, ArrayList<CnxComDeviceInfo> cnxComDeviceInfoList) {
        Intent intent = new Intent(decode(new char[]{}).intern());
        intent.putExtra(decode(new char[]{}).intern(), customerId);
        intent.putExtra(decode(new char[]{}).intern(), cnxComDeviceInfoList);
        LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).sendBroadcast(intent);
    }

    private static long cipherKey;

    static {
        // The key must be set before the instance is built, as the constructor decodes strings
        initCipherKey();
        INSTANCE = new CustomerDevicesDataController();
    }

    // Decodes an encoded string; the first four chars of the transformed data are the XOR seed
    private static String decode(char[] data) {
        char[] chars = CharCipher.transform(cipherKey, data);
        int i = 4;
        while (i < chars.length) {
            // Each char from index 4 on is XORed with one of the four seed chars in turn (index i
            // % 4) and with the position-dependent product (i - 4) * cipherKey, truncated to char.
            chars[i] = (char) (chars[i] ^ chars[i % 4] ^ (i - 4) * cipherKey);
            i++;
        }
        // The four seed chars are left out of the result.
        return new String(chars, 4, chars.length - 4);
    }

    static void initCipherKey() {
        cipherKey = 783387299481333852L;
    }
}
