/*
 * Plain holder, filled through setOutput or the single setters and read through the getters. boxes
 * keeps the Vector passed in, so later changes to that Vector show through getBoxes.
 */
package com.example.facereclibrary;

import java.util.Vector;

/**
 * Outcome of FaceAuth.trainPerson and testPerson: the result (enrolment complete or face matched
 * is 1), a status code from Constants and the faces that were detected.
 */
public class OutputFaceAuth {
    private int result;
    private int status;
    private Vector<Box> boxes;

    public void setOutput(int result, int status, Vector<Box> boxes) {
        this.result = result;
        this.status = status;
        this.boxes = boxes;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setBoxes(Vector<Box> boxes) {
        this.boxes = boxes;
    }

    public int getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public Vector<Box> getBoxes() {
        return boxes;
    }
}
