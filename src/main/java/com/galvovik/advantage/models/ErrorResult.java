/*
 * Carries an error report for JSON output. The constructor fixes status to "error", stamps the
 * creation time, and keeps the callback name, code and message, with null text replaced by empty
 * strings.
 */
package com.galvovik.advantage.models;

import com.galvovik.advantage.json.JsonField;

public class ErrorResult
{

    //-------------//
    //  VARIABLES  //
    //-------------//
    @JsonField(name = "nativeCallbackName")
    public String nativeCallbackName;
    @JsonField(name = "errorcode")
    public int errorcode;
    @JsonField(name = "errormsg")
    public String errormsg;
    @JsonField(name = "timestamp")
    public final Long timestamp;
    @JsonField(name = "status")
    public final String status;

    //----------------------//
    //  INSTANTIATE OBJECT  //
    //----------------------//
    public ErrorResult(String nativeCallbackName, int errorcode, String errormsg)
    {
        // status and timestamp are final and set only here, so the timestamp is the construction
        // time in milliseconds since the epoch.
        status = "error";
        timestamp = System.currentTimeMillis();
        // Empty defaults come first so that a null callback name or message ends up stored as ""
        // rather than null.
        this.nativeCallbackName = "";
        this.errormsg = "";
        if (nativeCallbackName != null)
        {
            this.nativeCallbackName = nativeCallbackName;
        }
        this.errorcode = errorcode;
        if (errormsg != null)
        {
            this.errormsg = errormsg;
        }
    }

}
