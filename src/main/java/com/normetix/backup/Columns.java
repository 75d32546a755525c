/*
 * Converts between ContentValues rows and JSONObject using parallel name and type lists, where
 * entry i of types says how column i is read and written. onTransact and asBinder walk the same
 * list, so a row exported and read back keeps its columns, with FLOAT passing through double. A
 * column that fails to convert is logged and skipped while the rest continue.
 */
package com.normetix.backup;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Typed column list of a SIP table; converts rows (ContentValues) to JSON for backups and back.
 * The method names are the ones its obfuscated callers use.
 */
public class Columns {
	public enum Type {
		STRING, INT, LONG, FLOAT, DOUBLE, BOOLEAN
	}

	private final ArrayList<String> names;
	private final ArrayList<Type> types;

	/**
	 * Both arrays are copied into growable lists. They need equal length, since types is indexed
	 * by each name's position and a shorter types array makes types.get throw.
	 */
	public Columns(String[] names, Type[] types) {
		this.names = new ArrayList<String>(Arrays.asList(names));
		this.types = new ArrayList<Type>(Arrays.asList(types));
	}

	/** Adds a text column. */
	public void asInterface(String name) {
		// Appending to both lists together keeps positions aligned.
		names.add(name);
		types.add(Type.STRING);
	}

	/** Row to JSON; columns the row lacks are left out. */
	public JSONObject onTransact(ContentValues values) {
		JSONObject json = new JSONObject();
		for (int i = 0; i < names.size(); i++) {
			String name = names.get(i);
			// A key present with a null value is left out too, so null columns do not survive a
			// round trip.
			if (!values.containsKey(name) || values.get(name) == null) {
				continue;
			}
			try {
				switch (types.get(i)) {
				case INT:
					json.put(name, values.getAsInteger(name));
					break;
				case LONG:
					json.put(name, values.getAsLong(name));
					break;
				case FLOAT:
					// Widened to double for JSONObject.put, which rejects NaN and infinities with
					// a JSONException that lands in the catch below.
					json.put(name, (double) values.getAsFloat(name));
					break;
				case DOUBLE:
					json.put(name, values.getAsDouble(name));
					break;
				case BOOLEAN:
					json.put(name, values.getAsBoolean(name));
					break;
				default:
					json.put(name, values.getAsString(name));
					break;
				}
			} catch (JSONException e) {
				com.normetix.utils.LogUtil.logW("Columns", "Cannot add column " + name, e);
			}
		}
		return json;
	}

	/** JSON to row; keys the object lacks are left out. */
	public ContentValues asBinder(JSONObject json) {
		ContentValues values = new ContentValues();
		for (int i = 0; i < names.size(); i++) {
			String name = names.get(i);
			if (!json.has(name)) {
				continue;
			}
			try {
				switch (types.get(i)) {
				case INT:
					// getInt and its siblings coerce where JSONObject allows, such as a numeric
					// string. A value that cannot convert throws, and only that column is skipped.
					values.put(name, json.getInt(name));
					break;
				case LONG:
					values.put(name, json.getLong(name));
					break;
				case FLOAT:
					// Narrowed back to float, so a FLOAT column returns at float precision.
					values.put(name, (float) json.getDouble(name));
					break;
				case DOUBLE:
					values.put(name, json.getDouble(name));
					break;
				case BOOLEAN:
					values.put(name, json.getBoolean(name));
					break;
				default:
					values.put(name, json.getString(name));
					break;
				}
			} catch (JSONException e) {
				com.normetix.utils.LogUtil.logW("Columns", "Cannot read column " + name, e);
			}
		}
		return values;
	}
}
