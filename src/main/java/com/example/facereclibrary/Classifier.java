/*
 * Turns a bitmap and its detected face boxes into an embedding for the most confident face.
 * getInstance must run first to build the shared instance and load its FaceModel from the uri.
 * recognize picks the face with selectBestFace, copies the bitmap into a Mat, passes its landmarks
 * to the native alignFace, converts the aligned Mat with toBitmap and reads the model's embedding
 * for that image and the box.
 */
package com.example.facereclibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.util.Log;

import java.nio.FloatBuffer;
import java.util.Vector;

import org.opencv.android.Utils;
import org.opencv.core.CvException;
import org.opencv.core.Mat;

public class Classifier extends com.example.facereclibrary.Utils {
    private FaceModel embedder;
    private static Classifier instance = null;

    private Classifier() {
    }

    /**
     * The first call builds the single instance; later calls return it and ignore context, uri and
     * input size.
     */
    public static Classifier getInstance(Context context, Uri uri, int height, int width) {
        try {
            // The instance is assigned only after the model loads, so a failed load leaves it null
            // and a later call tries again.
            if (instance == null) {
                Classifier created = new Classifier();
                created.embedder = FaceModel.create(context.getContentResolver().openInputStream(uri), height, width);
                instance = created;
            }
            return instance;
        } catch (Throwable t) {
            // Checked exceptions from opening the stream or creating the model reach the caller
            // without a throws clause.
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the box with the highest confidence, keeping the earliest one on ties. Returns null
     * when the vector is empty or that best score is below 112. The bitmap is not read.
     */
    public Box selectBestFace(Bitmap input, Vector<Box> regions) {
        Box ret = null;
        if (regions.size() > 0) {
            ret = regions.get(0);
            for (int i = 1; i < regions.size(); i++) {
                if (regions.get(i).getConfidence() > ret.getConfidence())
                    ret = regions.get(i);
            }
        }
        if (ret != null) {
            if (ret.getConfidence() < 112)
                return null;
            else
                return ret;
        } else
            return null;
    }

    public Bitmap toBitmap(Mat mat) {
        Bitmap bmp = null;
        try {
            bmp = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(mat, bmp);
        } catch (CvException e) {
            Log.d("Exception", e.getMessage());
        }
        return bmp;
    }

    public native void alignFace(String nativeBitmap, float[] lmarks, String nativeAlignedBitmap);
    /**
     * Synchronized so that concurrent calls use the shared embedder one at a time. Returns null
     * when no face passes selectBestFace or when alignment leaves an empty Mat.
     */
    public synchronized float[] recognize(Bitmap inputBmp, Vector<Box> regions) {
        Box detectionResult = selectBestFace(inputBmp, regions);
        long time = System.currentTimeMillis();
        if (detectionResult != null) {
        	// align before pushing to network
        	Mat mat = new Mat();
        	Utils.bitmapToMat(inputBmp, mat);
            
            Mat alignedFace = new Mat();
            Point lmarks[] = detectionResult.landmarks;
            float lmks[] = new float[10];
            int index = 0;
            // Interleaves the landmark coordinates: point i fills slots 2i and 2i+1, so points
            // (3,4) and (5,6) give 3, 4, 5, 6 at the start.
            for (int i = 0; i < lmarks.length; i++) {
                lmks[index] = (float)lmarks[i].x;
                index++;
                lmks[index] = (float)lmarks[i].y;
                index++;
            }


            alignFace(String.valueOf(mat.getNativeObjAddr()), lmks, String.valueOf(alignedFace.getNativeObjAddr()));
            float[] res = null;
            if (!alignedFace.empty()) {
                Bitmap bmp_align = toBitmap(alignedFace);
                Rect borderRect = new Rect(detectionResult.boundingBox[0], detectionResult.boundingBox[1], detectionResult.boundingBox[2], detectionResult.boundingBox[3]);
                FloatBuffer output = embedder.getEmbeddings(bmp_align, borderRect);
                output.rewind();
                int index2 = output.remaining();
                // Any slots beyond what the buffer holds stay 0.
                res = new float[128];

                for (int i = 0; i < index2; i++) {
                    res[i] = output.get();
                }
            }
            return res;
        } else {
            return null;
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
