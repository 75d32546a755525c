/*
 * Backs up SIP profiles and their filters as JSON and restores them through the content resolver.
 * cancel builds one profile object with a "filters" array read from that profile's filter cursor.
 * onTransact gathers such objects, first for every account-provider row and then for every key
 * from the second source. INotificationSideChannel restores by deleting all account and filter
 * rows and then passing each array element to restoreFilters, which inserts the account and its
 * filters. decode keeps its loop state in shared static fields under a lock.
 */
@file:JvmName("ComponentActivity\$\$ExternalSyntheticLambda2")

package o

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.normetix.api.SipManager
import com.normetix.api.SipProfile
import com.normetix.backup.Columns
import com.normetix.db.DBProvider

import net.dalnevex.client.android.utils.LogUtil

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * These mask terms are XORed into every character decode produces, and no shown code changes them.
 */
private var decodeMaskLong: Long = 0L
private var decodeMaskInt: Int = 0
private var decodeMaskChar: Char = '\u3562'

/**
 * Export calls columns(true), which adds the "data" column; restore calls columns() without it.
 */
private fun profileJson(profile: SipProfile): JSONObject {
    val cv = profile.dbContentValues
    val cols = columns(true)
    return cols.onTransact(cv)
}

private fun filterJson(filterRow: `ComponentActivity$1`): JSONObject {
    val cv = filterRow.asBinder()
    val cols = Columns(`ComponentActivity$1`.onTransact, `ComponentActivity$1`.asInterface)
    return cols.onTransact(cv)
}

fun cancel(context: Context, profile: SipProfile): JSONObject {
    val jsonProfile = profileJson(profile)
    val all = JSONArray()
    val filterCursor = `ComponentActivity$1`.onTransact(context, profile.id)
    val numberOfEntries = filterCursor.count
    filterCursor.moveToFirst()
    // The loop runs on the cursor's count rather than on moveToNext's result. A JSONException for
    // filter i is logged and leaves index i empty, and a later put pads that gap with null.
    for (i in 0 until numberOfEntries) {
        val filterRow = `ComponentActivity$1`(filterCursor)
        try {
            all.put(i, filterJson(filterRow))
        } catch (e: JSONException) {
            LogUtil.logE("SipProfileJson", "Impossible to add fitler", e)
        }
        filterCursor.moveToNext()
    }
    filterCursor.close()
    try {
        jsonProfile.put("filters", all)
    } catch (e: JSONException) {
        LogUtil.logE("SipProfileJson", "Impossible to add fitlers", e)
    }
    return jsonProfile
}

fun onTransact(context: Context): JSONArray {
    val all = JSONArray()

    // Profiles stored in the account provider
    val c = context.contentResolver.query(SipProfile.ACCOUNT_URI, DBProvider.INotificationSideChannel, null, null, null)
    // A null cursor skips only the provider profiles, and the keyed loop below still runs.
    if (c != null) {
        // Any other exception ends the loop early but keeps the profiles already added, and
        // finally closes the cursor in both cases.
        try {
            while (c.moveToNext()) {
                val jsonProfile = cancel(context, SipProfile(c))
                try {
                    all.put(all.length(), jsonProfile)
                } catch (e: JSONException) {
                    LogUtil.logE("SipProfileJson", "Impossible to add profile", e)
                }
            }
        } catch (e: Exception) {
            LogUtil.logE("SipProfileJson", "Error on looping over sip profiles", e)
        } finally {
            c.close()
        }
    }

    // Profiles known by key, resolved to their ids
    for (accountId in `ComponentActivity$ReportFullyDrawnExecutorApi16Impl$$ExternalSyntheticLambda0`.asBinder(context).keys) {
        val profileId = `ComponentActivity$ReportFullyDrawnExecutorApi16Impl$$ExternalSyntheticLambda0`.asInterface(context, accountId)
        // These profiles have only the id resolved from the key set before cancel exports them and
        // their filters.
        val profile = SipProfile().also { it.id = profileId}
        val jsonProfile = cancel(context, profile)
        try {
            all.put(all.length(), jsonProfile)
        } catch (e: JSONException) {
            LogUtil.logE("SipProfileJson", "Impossible to add profile", e)
        }
    }
    return all
}

fun asBinder(context: Context): JSONObject = `getDefaultDarkScrim$annotations`(context).`INotificationSideChannel$Default`()

private fun restoreFilters(jsonProfile: JSONObject, cr: ContentResolver): Boolean {
    val cols = columns()
    val accountValues = cols.asBinder(jsonProfile)
    // Insert the account if it has an id
    var currentAccountId: Long = accountValues.getAsLong("")
    // A non-negative stored id inserts the account and is replaced by the new row's id. For
    // example, a returned URI ending in /7 makes parseId give 7, and the filters are then linked
    // to 7. A negative value skips the insert and is written into the filters unchanged.
    if (currentAccountId >= 0) {
        val accountUri = cr.insert(SipProfile.ACCOUNT_URI, accountValues)
        currentAccountId = ContentUris.parseId(accountUri!!)
    }
    val filterCols = Columns(`ComponentActivity$1`.onTransact, `ComponentActivity$1`.asInterface)
    // Restore filters
    val filterEntries: JSONArray
    try {
        // Without a "filters" array the function logs and returns, but any account row inserted
        // above stays.
        filterEntries = jsonProfile.getJSONArray("filters")
        LogUtil.logD("SipProfileJson", "We have filters for " + currentAccountId + " > " + filterEntries.length())
    } catch (e: JSONException) {
        LogUtil.logE("SipProfileJson", "Error while restoring filters", e)
        return false
    }

    try {
        for (i in 0 until filterEntries.length()) {
            val filterValues = filterCols.asBinder(filterEntries.getJSONObject(i))
            // Every filter row is given currentAccountId under the key that decode returns, which
            // ties it to the account handled above.
            filterValues.put(decode(charArrayOf(), charArrayOf(), 713726494 - ExpandableListView.getPackedPositionChild(0L), charArrayOf(), (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()).intern(), currentAccountId)
            cr.insert(SipManager.onTransact, filterValues)
        }
    } catch (e: JSONException) {
        LogUtil.logE("SipProfileJson", "Error while restoring filters", e)
        return false;
    }
    return false;
}

fun asInterface(context: Context, jsonProfile: JSONObject) {
    `getDefaultDarkScrim$annotations`(context).asInterface(jsonProfile)
}

fun INotificationSideChannel(context: Context, jsonProfiles: JSONArray) {
    val c = context.contentResolver
    // Flush existing
    c.delete(SipProfile.ACCOUNT_URI, "1", null)
    c.delete(SipManager.onTransact, "1", null)
    for (i in 0 until jsonProfiles.length()) {
        try {
            // Each profile is restored on its own, so a JSONException from one is logged and the
            // rest still run.
            restoreFilters(jsonProfiles.getJSONObject(i), c)
        } catch (e: JSONException) {
            LogUtil.logE("SipProfileJson", "Unable to parse item " + i, e)
        }
    }
}


private fun columns(dataColumn: Boolean = false): Columns {
    val cols = Columns(DBProvider.INotificationSideChannel, DBProvider.onTransact)
    if (dataColumn) {
        cols.asInterface("data")
    }
    return cols
}

// Decodes an obfuscated string
private fun decode(seed: CharArray, key: CharArray, offset: Int, data: CharArray, mask: Char): String {
    // The lock is needed because the loop index and the last generated value live in the static
    // fields onTransact and asInterface, which every caller shares. Both arrays are cloned, so the
    // caller's seed and key stay unchanged.
    synchronized(launchAsTrustedWebActivity.INotificationSideChannel) {
        val state = key.clone()
        val carry = seed.clone()
        state[0] = (mask.code xor state[0].code).toChar()
        carry[2] = (carry[2].code + offset).toChar()
        val length = data.size
        val out = CharArray(length)
        launchAsTrustedWebActivity.onTransact = 0
        while (launchAsTrustedWebActivity.onTransact < length) {
            val i1 = (launchAsTrustedWebActivity.onTransact + 2) % 4
            val i2 = (launchAsTrustedWebActivity.onTransact + 3) % 4
            // Each step multiplies a state slot by 32718, adds a carry slot, and keeps the
            // remainder mod 65535 as the new value. For example, slot 3 with carry 10 gives 98164,
            // which leaves 32629. The carry comes from the quotient of state[i2].
            launchAsTrustedWebActivity.asInterface =
                ((state[launchAsTrustedWebActivity.onTransact % 4].code * 32718 + carry[i1].code) % 65535).toChar()
            carry[i2] = ((state[i2].code * 32718 + carry[i1].code) / 65535).toChar()
            state[i2] = launchAsTrustedWebActivity.asInterface
            val index = launchAsTrustedWebActivity.onTransact
            val ch = data[launchAsTrustedWebActivity.onTransact]
            // The output is the new value XORed with the input char and the three mask fields, and
            // toChar() keeps the low 16 bits.
            out[index] = (state[i2].code.toLong() xor ch.code.toLong() xor decodeMaskLong xor decodeMaskInt.toLong()
                    xor decodeMaskChar.code.toLong()).toInt().toChar()
            launchAsTrustedWebActivity.onTransact++
        }
        return String(out)
    }
}
