/*
 * Reports how much of a view is visible: two flags, an exposed percentage, the view's relative
 * position and the screen size as maxDimensions, all under JsonField names. toExposure reshapes
 * these into an Exposure. The viewport comes from maxDimensions, and the visible rectangle carries
 * one occlusion rectangle derived from the gap between the original and current sizes.
 */
package com.galvovik.advantage.models;

import com.galvovik.advantage.json.JsonField;

public class VisibilityResult
{

    //-------------//
    //  VARIABLES  //
    //-------------//
    @JsonField(name = "visible")
    public Boolean visible;
    @JsonField(name = "insideScrollview")
    public Boolean insideScrollview;
    @JsonField(name = "percentage")
    public float percentage;
    @JsonField(name = "relativePosition")
    public Position relativePosition;
    @JsonField(name = "maxDimensions")
    public MaxDimensions maxDimensions;

    /**
     * This is an inner class, not a static one, so each instance belongs to the VisibilityResult
     * that creates it.
     */
    class MaxDimensions
    {

        //-------------//
        //  VARIABLES  //
        //-------------//
        @JsonField(name = "maxWidth")
        public int maxWidth;
        @JsonField(name = "maxHeight")
        public int maxHeight;

        public MaxDimensions(int width, int height)
        {
            maxWidth = 0;
            maxHeight = 0;
            maxHeight = height;
            maxWidth = width;
        }
    }

    //----------------------//
    //  INSTANTIATE OBJECT  //
    //----------------------//
    public VisibilityResult(Boolean isVisible, Boolean isInsideScrollview, float percentage, Position pos, int screenWidth, int screenHeight)
    {
        visible = false;
        insideScrollview = false;
        this.percentage = 0.0f;
        relativePosition = new Position();

        visible = isVisible;
        insideScrollview = isInsideScrollview;
        // A NaN percentage keeps the 0.0 default, so this field never carries NaN.
        if (!Float.isNaN(percentage))
        {
            this.percentage = percentage;
        }
        maxDimensions = new MaxDimensions(screenWidth, screenHeight);
        // pos is kept as passed and replaces the earlier new Position(), so a null pos leaves
        // relativePosition null.
        relativePosition = pos;
    }

    //--------------------//
    //  Public Functions  //
    //--------------------//
    public Exposure toExposure()
    {

        Exposure exposure = new Exposure();

        try
        {

            // Fields are filled in order. If relativePosition is null, the catch returns an
            // Exposure that has its percentage and viewport set but no visible rectangle.
            exposure.exposedPercentage = this.percentage;
            exposure.viewport = new Size(this.maxDimensions.maxWidth, this.maxDimensions.maxHeight);
            // The occlusion size is the original size minus the current size. For example,
            // original 300x250 and current 200x250 give a 100x0 rectangle placed at the same left
            // and top as the visible one.
            int thirdRectWidth = this.relativePosition.originalWidth - this.relativePosition.width;
            int thirdRectHeight = this.relativePosition.originalHeight - this.relativePosition.height;
            Exposure.OcclusionRectangle thirdRect = new Exposure.OcclusionRectangle(this.relativePosition.left, this.relativePosition.top, thirdRectWidth, thirdRectHeight);
            exposure.visibleRectangle = new Exposure.VisibleRectangle(this.relativePosition.left, this.relativePosition.top, this.relativePosition.width, this.relativePosition.height, thirdRect);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return exposure;
    }

}
