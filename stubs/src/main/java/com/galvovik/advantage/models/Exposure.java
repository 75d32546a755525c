// Stand-in for the ad SDK's exposure model (the SDK itself is not available): how much of an ad
// is on screen, within which viewport, and which part of it is hidden.
package com.galvovik.advantage.models;

import com.galvovik.advantage.json.JsonField;

public class Exposure
{
    @JsonField(name = "exposedPercentage")
    public float exposedPercentage;
    @JsonField(name = "viewport")
    public Size viewport;
    @JsonField(name = "visibleRectangle")
    public VisibleRectangle visibleRectangle;

    public static class Rectangle
    {
        @JsonField(name = "x")
        public int x;
        @JsonField(name = "y")
        public int y;
        @JsonField(name = "width")
        public int width;
        @JsonField(name = "height")
        public int height;

        public Rectangle(int x, int y, int width, int height)
        {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }

    public static class OcclusionRectangle extends Rectangle
    {
        public OcclusionRectangle(int x, int y, int width, int height)
        {
            super(x, y, width, height);
        }
    }

    public static class VisibleRectangle extends Rectangle
    {
        @JsonField(name = "occlusionRectangles")
        public OcclusionRectangle occlusionRectangle;

        public VisibleRectangle(int x, int y, int width, int height, OcclusionRectangle occlusionRectangle)
        {
            super(x, y, width, height);
            this.occlusionRectangle = occlusionRectangle;
        }
    }
}
