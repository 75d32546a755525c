/*
 * Converts an onCustomTabsServiceConnected tree into React Native writable maps and arrays.
 * asBinder walks a map-shaped value's key-value entries, and INotificationSideChannel walks an
 * array-shaped value's elements. Each calls the other, or itself, for nested values, so the depth
 * of recursion follows the input's nesting. Leaves become null, boolean, double or string entries,
 * with a string as the fallback.
 */
@file:JvmName("getMediaType")

package o

import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap

fun asBinder(json: onCustomTabsServiceConnected): WritableMap {
    val writableMap = WritableNativeMap()
    // Input that fails the map check yields an empty map, not an error.
    if (!json.`_access$000`()) {
        return writableMap
    }

    val keyValueMap = json.`INotificationSideChannel$Stub`().getInterfaceDescriptor()
    keyValueMap.forEach { (key, value) ->
        if (value.`_access$000`()) {
            writableMap.putMap(key, asBinder(value))
        } else if (value.`INotificationSideChannel$_Parcel`()) {
            writableMap.putArray(key, INotificationSideChannel(value))
        } else if (value.readTypedObject()) {
            writableMap.putNull(key)
        } else if (value.`_access$100`()) {
            val numberValue = value.`INotificationSideChannel$Stub$Proxy`()
            // Primitive checks likewise go boolean, then double, then string.
            if (numberValue.getInterfaceDescriptor()) {
                writableMap.putBoolean(key, numberValue.asBinder())
            } else if (numberValue.writeTypedObject()) {
                writableMap.putDouble(key, numberValue.onTransact())
            } else if (numberValue.read()) {
                writableMap.putString(key, numberValue.`INotificationSideChannel$Default`())
            } else {
                // Any other primitive is passed on in its string form.
                writableMap.putString(key, numberValue.`INotificationSideChannel$Default`())
            }
        } else {
            // Any value matching none of the checks is stored as its string form.
            writableMap.putString(key, value.`INotificationSideChannel$Default`())
        }
    }

    return writableMap
}

fun INotificationSideChannel(json: onCustomTabsServiceConnected): WritableArray {
    val writableArray = WritableNativeArray()
    // Input that fails the array check yields an empty array.
    if (!json.`INotificationSideChannel$_Parcel`()) {
        return writableArray
    }

    val elements = json.cancelAll()
    elements.forEach { element ->
        if (element.`_access$000`()) {
            // Elements are pushed in the order cancelAll yields them, using the same branch order
            // as map values.
            writableArray.pushMap(asBinder(element))
        } else if (element.`INotificationSideChannel$_Parcel`()) {
            writableArray.pushArray(INotificationSideChannel(element))
        } else if (element.readTypedObject()) {
            writableArray.pushNull()
        } else if (element.`_access$100`()) {
            val numberValue = element.`INotificationSideChannel$Stub$Proxy`()
            if (numberValue.getInterfaceDescriptor()) {
                writableArray.pushBoolean(numberValue.asBinder())
            } else if (numberValue.writeTypedObject()) {
                writableArray.pushDouble(numberValue.onTransact())
            } else if (numberValue.read()) {
                writableArray.pushString(numberValue.`INotificationSideChannel$Default`())
            } else {
                // Any other primitive is passed on in its string form.
                writableArray.pushString(numberValue.`INotificationSideChannel$Default`())
            }
        } else {
            writableArray.pushString(element.`INotificationSideChannel$Default`())
        }
    }

    return writableArray
}
