// Stand-in for the ad SDK's size model (the SDK itself is not available): a width and a height.
package com.galvovik.advantage.models;

import com.galvovik.advantage.json.JsonField;

public class Size
{
    @JsonField(name = "width")
    public int width;
    @JsonField(name = "height")
    public int height;

    public Size()
    {
    }

    public Size(int width, int height)
    {
        this.width = width;
        this.height = height;
    }
}
