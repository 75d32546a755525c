/*
 * Holds a battery charge level and a state word for JSON output under the JsonField names. Both
 * constructors route the integer status code through setBatteryState, which turns it into that
 * word.
 */
package com.galvovik.advantage.models;

import com.galvovik.advantage.json.JsonField;

public class BatteryStatus {
    @JsonField(name = "level")
    public int level;

    @JsonField(name = "state")
    public String state = "";

    /**
     * Status 1 matches no case, so a default object reports level 0 and state "unknown".
     */
    public BatteryStatus() {
        setBatteryState(1);
    }

    public BatteryStatus(int level, int status) {
        setBatteryLevel(level);
        setBatteryState(status);
    }

    public int getBatteryLevel() {
        return this.level;
    }

    public String getBatteryState() {
        return this.state;
    }

    public void setBatteryLevel(int level) {
        this.level = level;
    }

    // Maps android.os.BatteryManager status codes to state names
    public void setBatteryState(int status) {
        String batteryState = "unknown";
        // Codes 3 and 4 both give "unplugged". Any code outside 2 to 5, negatives included, keeps
        // "unknown"; for example, 7 gives "unknown".
        switch (status) {
            case 2:
                batteryState = "charging";
                break;
            case 3:
            case 4:
                batteryState = "unplugged";
                break;
            case 5:
                batteryState = "full";
                break;
        }
        this.state = batteryState;
    }
}
