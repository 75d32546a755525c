/*
 * Describes how an expanded view should be shown: its size, custom-close and modal flags, a url
 * and a web view size. isEqual compares two instances, and toJSONObject and toString render the
 * same five fields. webViewSize takes part in none of them, so it only travels with the object.
 */
package com.galvovik.advantage.models;

import org.json.JSONObject;

public class ExpandProperties
{

    //-------------//
    //  VARIABLES  //
    //-------------//
    public int width;
    public int height;
    public boolean useCustomClose = false;
    public boolean isModal = false;
    public String url = null;
    public Size webViewSize = new Size();

    //----------------------//
    //  INSTANTIATE OBJECT  //
    //----------------------//
    public ExpandProperties()
    {
        width = 0;
        height = 0;
        useCustomClose = false;
        // The default object is modal, overriding the false field initializer; the full
        // constructor leaves that choice to its caller.
        isModal = true;
        url = null;
        webViewSize = new Size();
    }

    public ExpandProperties(int targetWidth, int targetHeight, boolean targetUseCustomClose, boolean modal, String urlString, Size size)
    {
        width = targetWidth;
        height = targetHeight;
        useCustomClose = targetUseCustomClose;
        isModal = modal;
        url = urlString;
        // The Size reference is kept exactly as passed, so a null argument leaves webViewSize
        // null.
        webViewSize = size;
    }

    //--------------------//
    //  Public Functions  //
    //--------------------//
    public boolean isEqual(ExpandProperties propsToCompare)
    {
        boolean result = false;
        try
        {
            // webViewSize is not compared. A null argument throws on its first field access, and
            // the catch turns that into false. The url test is null-safe: for example, two null
            // urls count as equal.
            result = propsToCompare.useCustomClose == this.useCustomClose && propsToCompare.height == this.height && propsToCompare.width == this.width && propsToCompare.isModal == this.isModal && (propsToCompare.url == null ? this.url == null : propsToCompare.url.equals(this.url));
        }
        catch (Exception e)
        {
            result = false;
        }
        return result;
    }

    public JSONObject toJSONObject()
    {
        JSONObject obj = null;
        try
        {

            // This builds the object from the same fields that toString lists, and any failure
            // returns null.
            obj = new JSONObject();
            obj.put("width", this.width);
            obj.put("height", this.height);
            obj.put("useCustomClose", this.useCustomClose);
            obj.put("isModal", this.isModal);
            // A null url is written as JSONObject.NULL, so the "url" key is still present with a
            // JSON null; putting a plain null would remove the key.
            obj.put("url", this.url == null ? JSONObject.NULL : this.url);
        }
        catch (Exception e)
        {
            obj = null;
        }
        return obj;
    }

    @Override
    public String toString()
    {
        // toJSONObject holds the same fields, so a field change should be made there too.
        return "{width=" + this.width + ",height=" + this.height + ",useCustomClose=" + this.useCustomClose + ",isModal=" + this.isModal + ",url=" + this.url + "}";
    }
}
