/*
 * Plain mutable holder pairing a JSON object with a string value.
 */
package o;

import org.json.JSONObject;

public class getOnClickList {
	public JSONObject onTransact;
	public String INotificationSideChannel;
}
