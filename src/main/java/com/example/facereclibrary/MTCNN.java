/*
 * Detects faces in a Bitmap in three passes over one TensorFlow graph. P-Net slides over a pyramid
 * of rescaled copies to propose boxes, and squareLimit squares and clips them. R-Net then rescores
 * 24x24 crops, the boxes are squared again, and O-Net rescores 48x48 crops and adds five
 * landmarks. Between passes each Box carries its score, pending regression and deleted flag. nms
 * only sets that flag, and each stage continues with the list that updateBoxes returns. For every
 * pass the shared inferenceInterface is used as feed, then run, then fetch.
 */
package com.example.facereclibrary;

import android.graphics.Bitmap;
import android.graphics.Point;

import java.io.InputStream;
import java.util.Vector;

import org.tensorflow.contrib.android.TensorFlowInferenceInterface;

/**
 * Face detector running the three MTCNN networks (P-Net over an image pyramid, then R-Net and
 * O-Net on the candidate boxes) of one frozen TensorFlow graph. The graph, the app's
 * mtcnn_freezed_model.pb, is not shipped with the sources; it is read from the stream given.
 * Its networks take images transposed (width first), which the flip_diag and expand helpers of
 * Utils undo.
 */
public class MTCNN extends Utils {
    /**
     * Each pyramid level is 0.709 times the previous scale, so the image area roughly halves per
     * level (0.709² ≈ 0.503).
     */
    private static final float FACTOR = 0.709f;
    /**
     * A P-Net cell must score strictly above this to become a box. R-Net and O-Net boxes survive
     * when they score at or above their threshold, because refine flags only scores below it.
     */
    private static final float P_NET_THRESHOLD = 0.6f;
    private static final float R_NET_THRESHOLD = 0.7f;
    private static final float O_NET_THRESHOLD = 0.7f;

    private final TensorFlowInferenceInterface inferenceInterface;

    /**
     * Takes ownership of the stream: the finally block closes it whether or not loading the graph
     * succeeds. An exception from close is swallowed, so it never masks the load's own exception
     * or spoils a good load.
     */
    public MTCNN(InputStream model) {
        try {
            inferenceInterface = new TensorFlowInferenceInterface(model);
        } finally {
            try {
                model.close();
            } catch (Exception e) {
            }
        }
    }

    /** Faces at least minFaceSize pixels wide, with their landmarks. */
    public Vector<Box> detectFaces(Bitmap bitmap, int minFaceSize) {
        // Bitmap.createBitmap in refine needs every crop inside the image, so squareLimit runs
        // before each refine pass. The O-Net boxes are regressed inside refine and returned
        // without a further squareLimit.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Vector<Box> boxes = pNet(bitmap, minFaceSize);
        squareLimit(boxes, w, h);
        boxes = refine(bitmap, boxes, 24, "rnet/input:0", "rnet/prob1:0", "rnet/conv5-2/conv5-2:0", null,
                R_NET_THRESHOLD, false);
        squareLimit(boxes, w, h);
        // Only this last pass fetches landmarks and uses min-mode NMS, where overlap is judged
        // against the smaller box, so a small box nested inside a larger one is removed.
        return refine(bitmap, boxes, 48, "onet/input:0", "onet/prob1:0", "onet/conv6-2/conv6-2:0",
                "onet/conv6-3/conv6-3:0", O_NET_THRESHOLD, true);
    }

    // Pixels scaled to about -1..1 in R, G, B order, laid out width first as the networks expect.
    private static float[] normalize(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // getPixels fills row by row with w packed ARGB ints per row.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        float[] data = new float[w * h * 3];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // (v − 127.5) × 0.0078125 equals (v − 127.5) / 128, so 0 becomes −0.996 and 255
            // becomes 0.996. The alpha byte is ignored.
            data[i * 3] = (((p >> 16) & 0xFF) - 127.5f) * 0.0078125f;
            data[i * 3 + 1] = (((p >> 8) & 0xFF) - 127.5f) * 0.0078125f;
            data[i * 3 + 2] = ((p & 0xFF) - 127.5f) * 0.0078125f;
        }
        flip_diag(data, h, w, 3);
        return data;
    }

    private Vector<Box> pNet(Bitmap bitmap, int minFaceSize) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Vector<Box> all = new Vector<Box>();
        // The starting scale maps a face of minFaceSize pixels onto P-Net's 12-pixel window. For
        // example, minFaceSize 40 gives 0.3, and a 640x480 image then runs 8 levels at 0.3, 0.213,
        // 0.151 and so on, stopping once 480 × scale drops under 12.
        float scale = 12.0f / minFaceSize;
        while (Math.min(w, h) * scale >= 12) {
            // Adding 1 before truncation rounds the size up: 640 × 0.3 gives 193 wide and 480 ×
            // 0.3 gives 145 high.
            int sw = (int) (w * scale + 1);
            int sh = (int) (h * scale + 1);
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, sw, sh, true);
            // Output map of the fully convolutional net: conv 3x3, pool 2x2 (same), conv 3x3, conv 3x3.
            int ow = (int) Math.ceil((sw - 2) * 0.5) - 4;
            int oh = (int) Math.ceil((sh - 2) * 0.5) - 4;
            // For 193x145 the map is ceil(95.5) − 4 = 92 by ceil(71.5) − 4 = 68 cells. A 13-pixel
            // side, the smallest the loop allows, still yields ceil(5.5) − 4 = 2 cells.
            if (ow > 0 && oh > 0) {
                // The shape is given width first (1, sw, sh, 3), matching the transposed layout
                // that normalize returns.
                inferenceInterface.feed("pnet/input:0", normalize(scaled), 1, sw, sh, 3);
                inferenceInterface.run(new String[] { "pnet/prob1:0", "pnet/conv4-2/BiasAdd:0" }, false);
                // Two values per cell come from prob1 and four offsets per cell from the bias
                // output. The buffers are sized to exactly ow × oh cells.
                float[] prob = new float[ow * oh * 2];
                float[] bias = new float[ow * oh * 4];
                inferenceInterface.fetch("pnet/prob1:0", prob);
                inferenceInterface.fetch("pnet/conv4-2/BiasAdd:0", bias);
                flip_diag(prob, ow, oh, 2);
                flip_diag(bias, ow, oh, 4);
                float[][] score = new float[oh][ow];
                float[][][] regression = new float[oh][ow][4];
                expandProb(prob, score);
                expand(bias, regression);
                Vector<Box> found = new Vector<Box>();
                for (int y = 0; y < oh; y++) {
                    for (int x = 0; x < ow; x++) {
                        if (score[y][x] > P_NET_THRESHOLD) {
                            Box box = new Box();
                            box.score = score[y][x];
                            // Cell (x, y) covers the 12x12 window at stride 2 in the scaled image,
                            // mapped back by dividing by scale. At scale 0.3, x = 10 spans
                            // round(20 / 0.3) = 67 to round(31 / 0.3) = 103 in the original.
                            box.boundingBox[0] = Math.round(x * 2 / scale);
                            box.boundingBox[1] = Math.round(y * 2 / scale);
                            box.boundingBox[2] = Math.round((x * 2 + 11) / scale);
                            box.boundingBox[3] = Math.round((y * 2 + 11) / scale);
                            // The box keeps a reference to this cell's row of the regression
                            // array, not a copy, and refine later overwrites those four values in
                            // place.
                            box.regression = regression[y][x];
                            found.addElement(box);
                        }
                    }
                }
                // Suppression runs at 0.5 IoU within one scale here, then at 0.7 across all scales
                // after the loop. Only the boxes that updateBoxes returns go into all.
                nms(found, 0.5f, false);
                all.addAll(updateBoxes(found));
            }
            // createScaledBitmap hands back the source itself when the size is unchanged, so only
            // a distinct copy is recycled; recycling the caller's bitmap would break the later
            // crops.
            if (scaled != bitmap) {
                scaled.recycle();
            }
            scale *= FACTOR;
        }
        nms(all, 0.7f, false);
        Vector<Box> boxes = updateBoxes(all);
        // Regression is applied only after the cross-scale suppression, so NMS compares the raw
        // window boxes.
        regress(boxes);
        return boxes;
    }

    // Runs R-Net (size 24) or O-Net (size 48) on the boxes and keeps those scored above threshold.
    private Vector<Box> refine(Bitmap bitmap, Vector<Box> boxes, int size, String input, String probName,
            String regressionName, String landmarkName, float threshold, boolean minMode) {
        boxes = updateBoxes(boxes);
        int n = boxes.size();
        // With no boxes the graph is never run and the empty list is passed on, so when R-Net
        // keeps nothing, O-Net returns at once as well.
        if (n == 0) {
            return boxes;
        }
        float[] batch = new float[n * size * size * 3];
        for (int i = 0; i < n; i++) {
            Box box = boxes.get(i);
            // Each crop is the box's full pixel area, which must lie inside the bitmap; it is then
            // stretched to size x size.
            Bitmap crop = Bitmap.createBitmap(bitmap, box.left(), box.top(), box.width(), box.height());
            Bitmap scaled = Bitmap.createScaledBitmap(crop, size, size, true);
            // Image i fills the slice starting at i × size × size × 3 of one batch, so all boxes
            // go through the net in a single run.
            System.arraycopy(normalize(scaled), 0, batch, i * size * size * 3, size * size * 3);
        }
        String[] outputs = landmarkName == null ? new String[] { probName, regressionName }
                : new String[] { probName, regressionName, landmarkName };
        inferenceInterface.feed(input, batch, n, size, size, 3);
        inferenceInterface.run(outputs, false);
        float[] prob = new float[n * 2];
        float[] regression = new float[n * 4];
        inferenceInterface.fetch(probName, prob);
        inferenceInterface.fetch(regressionName, regression);
        float[] landmarks = null;
        if (landmarkName != null) {
            landmarks = new float[n * 10];
            inferenceInterface.fetch(landmarkName, landmarks);
        }
        for (int i = 0; i < n; i++) {
            Box box = boxes.get(i);
            // The second of the two values per box is its face score. A box under threshold is
            // only flagged here, and its regression and landmarks are still written.
            box.score = prob[i * 2 + 1];
            box.deleted = box.score < threshold;
            for (int k = 0; k < 4; k++) {
                box.regression[k] = regression[i * 4 + k];
            }
            if (landmarks != null) {
                for (int k = 0; k < 5; k++) {
                    // Landmark outputs are fractions of the box before regression, with 5 x values
                    // then 5 y values per face. For a box at left 100 and width 80, an x of 0.25
                    // gives 100 + 20 = 120.
                    box.landmarks[k] = new Point(box.left() + (int) (box.width() * landmarks[i * 10 + k]),
                            box.top() + (int) (box.height() * landmarks[i * 10 + k + 5]));
                }
            }
        }
        Vector<Box> kept = updateBoxes(boxes);
        // Here regress runs before nms, unlike in pNet, so overlaps are measured on the corrected
        // boxes.
        regress(kept);
        nms(kept, 0.7f, minMode);
        return updateBoxes(kept);
    }

    // Marks as deleted each box overlapping a better-scored one by more than threshold
    // (intersection over union, or over the smaller box in min mode).
    private static void nms(Vector<Box> boxes, float threshold, boolean minMode) {
        // The list is not sorted by score, so every pair is compared once and the lower scorer is
        // flagged, with ties keeping the earlier box. Once a loses, the inner loop stops, because
        // a flagged box no longer suppresses others.
        for (int i = 0; i < boxes.size(); i++) {
            Box a = boxes.get(i);
            if (a.deleted) {
                continue;
            }
            for (int j = i + 1; j < boxes.size(); j++) {
                Box b = boxes.get(j);
                if (b.deleted) {
                    continue;
                }
                int x1 = Math.max(a.boundingBox[0], b.boundingBox[0]);
                int y1 = Math.max(a.boundingBox[1], b.boundingBox[1]);
                int x2 = Math.min(a.boundingBox[2], b.boundingBox[2]);
                int y2 = Math.min(a.boundingBox[3], b.boundingBox[3]);
                if (x2 < x1 || y2 < y1) {
                    continue;
                }
                // Corners are inclusive, hence the +1. Two 10x10 boxes [0, 0, 9, 9] and [5, 0, 14,
                // 9] share 5 × 10 = 50 pixels, giving an IoU of 50 / 150 ≈ 0.33, while min mode
                // gives 50 / 100 = 0.5.
                float inter = (float) (x2 - x1 + 1) * (y2 - y1 + 1);
                float overlap = minMode ? inter / Math.min(a.area(), b.area())
                        : inter / (a.area() + b.area() - inter);
                if (overlap > threshold) {
                    if (a.score >= b.score) {
                        b.deleted = true;
                    } else {
                        a.deleted = true;
                        break;
                    }
                }
            }
        }
    }

    // Applies each box's regression to its corners.
    private static void regress(Vector<Box> boxes) {
        for (Box box : boxes) {
            // Width and height are read before any corner moves, so all four offsets use the
            // original size. For example, width 100 and regression[0] = 0.1 move the left edge
            // right by 10.
            int w = box.width();
            int h = box.height();
            box.boundingBox[0] += Math.round(box.regression[0] * w);
            box.boundingBox[1] += Math.round(box.regression[1] * h);
            box.boundingBox[2] += Math.round(box.regression[2] * w);
            box.boundingBox[3] += Math.round(box.regression[3] * h);
        }
    }

    // Makes each box a square around its centre and keeps it inside the w by h image; a box left
    // with no area is marked deleted.
    private static void squareLimit(Vector<Box> boxes, int w, int h) {
        for (Box box : boxes) {
            // The square is centred first and clipped after, so a box near an edge can end up
            // non-square. For [10, 20, 49, 99] (40x80), side 80 gives left 10 + (40 − 80) / 2 =
            // −10, clipped to 0, and right −10 + 79 = 69, so the box is 70 wide and 80 tall.
            int side = Math.max(box.width(), box.height());
            int left = box.boundingBox[0] + (box.width() - side) / 2;
            int top = box.boundingBox[1] + (box.height() - side) / 2;
            box.boundingBox[0] = Math.max(0, left);
            box.boundingBox[1] = Math.max(0, top);
            box.boundingBox[2] = Math.min(w - 1, left + side - 1);
            box.boundingBox[3] = Math.min(h - 1, top + side - 1);
            // The flag is overwritten, not only set, so it ends up true exactly when the clipped
            // box has no area.
            box.deleted = box.width() <= 0 || box.height() <= 0;
        }
    }
}
