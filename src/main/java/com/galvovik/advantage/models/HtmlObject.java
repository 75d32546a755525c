/*
 * Bundles an error text, a source string, a url and a no-campaign flag behind getters and setters.
 * The no-argument constructor keeps the empty-string and false defaults. The four-argument
 * constructor and the setters store whatever they are given, including null.
 */
package com.galvovik.advantage.models;

public class HtmlObject
{

    //-------------//
    //  VARIABLES  //
    //-------------//
    private String error = "";
    private String source = "";
    private String url = "";
    private boolean noCampaign = false;

    /**
     * Getters and Setters
     */
    public String getError()
    {
        return error;
    }

    public void setError(String error)
    {
        this.error = error;
    }

    public String getSource()
    {
        return source;
    }

    public void setSource(String source)
    {
        this.source = source;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public boolean getNoCampaign()
    {
        return noCampaign;
    }

    public void setNoCampaign(boolean noCampaign)
    {
        this.noCampaign = noCampaign;
    }

    //----------------------//
    //  INSTANTIATE OBJECT  //
    //----------------------//
    public HtmlObject()
    {

    }

    public HtmlObject(String error, String source, String url, boolean noCampaign)
    {
        this.error = error;
        this.source = source;
        this.url = url;
        this.noCampaign = noCampaign;
    }
}
