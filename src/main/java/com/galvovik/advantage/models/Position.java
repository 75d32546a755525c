/*
 * Holds a rectangle as ints for JSON output: its top-left corner, its current width and height,
 * and its original width and height.
 */
package com.galvovik.advantage.models;

import com.galvovik.advantage.json.JsonField;

public class Position
{

    //-------------//
    //  VARIABLES  //
    //-------------//
    @JsonField(name = "top")
    public int top;
    @JsonField(name = "left")
    public int left;
    @JsonField(name = "height")
    public int height;
    @JsonField(name = "width")
    public int width;
    @JsonField(name = "originalHeight")
    public int originalHeight;
    @JsonField(name = "originalWidth")
    public int originalWidth;

    //----------------------//
    //  INSTANTIATE OBJECT  //
    //----------------------//
    public Position()
    {

    }

    /**
     * Arguments run left, top, width, height, original width, original height, unlike the
     * top-first field order; for example, Position(10, 20, ...) sets left 10 and top 20. The
     * no-argument constructor leaves all six at 0.
     */
    public Position(int l, int t, int w, int h, int oW, int oH)
    {
        top = t;
        left = l;
        width = w;
        height = h;
        originalWidth = oW;
        originalHeight = oH;
    }
}
