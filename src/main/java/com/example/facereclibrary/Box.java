/*
 * Mutable record for one candidate face, which the stages of MTCNN pass along and rewrite in
 * place. Corners are inclusive pixel coordinates, so each size adds one.
 */
package com.example.facereclibrary;

import android.graphics.Point;

/**
 * One face found by MTCNN: its bounding box (left, top, right, bottom), the network's score, the
 * box regression still to apply, the five facial landmarks, and whether non-maximum suppression
 * dropped it.
 */
public class Box {
    /**
     * Inclusive corners: [10, 20, 49, 99] gives width 40, height 80 and area 3200.
     */
    public int[] boundingBox = new int[4];
    public float score;
    /**
     * Offsets as fractions of width and height, added to the corners by MTCNN.regress.
     */
    public float[] regression = new float[4];
    /**
     * Stays all null until the O-Net pass of MTCNN.refine fills it.
     */
    public Point[] landmarks = new Point[5];
    public boolean deleted;

    public int left() {
        return boundingBox[0];
    }

    public int top() {
        return boundingBox[1];
    }

    public int width() {
        return boundingBox[2] - boundingBox[0] + 1;
    }

    public int height() {
        return boundingBox[3] - boundingBox[1] + 1;
    }

    public int area() {
        return width() * height();
    }

    /**
     * The face size in pixels (the shorter side of the box): the classifier takes the largest face
     * and needs it to be at least Constants.MIN_FACE_SIZE.
     */
    public int getConfidence() {
        return Math.min(width(), height());
    }
}
