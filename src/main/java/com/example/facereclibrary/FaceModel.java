/*
 * Wraps a TensorFlow graph that maps a fixed-size face image to an embedding vector. create loads
 * the graph from a stream, checks that the "img_inputs" and "embeddings" nodes exist, and
 * allocates pixel, channel, input and output buffers sized for the given width and height.
 * getEmbeddings reuses those buffers on every call: it unpacks the bitmap's pixels to RGB, scales
 * them into the input buffer, then feeds, runs and fetches into the output buffer. Because each
 * instance holds this shared mutable state, calls must not overlap, and close must come last.
 */
package com.example.facereclibrary;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Trace;
import android.util.Log;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import org.tensorflow.Graph;
import org.tensorflow.contrib.android.TensorFlowInferenceInterface;

public class FaceModel extends Utils {

    // Config values.
    private int width;
    private int height;
    private String inputName;
    private FloatBuffer inputBuffer;
    // Pre-allocated buffers.
    private int[] pixels;
    private short[] rgbChannels;
    private String[] outputNames;
    private FloatBuffer outputBuffer;

    private Bitmap bitmap;

    private TensorFlowInferenceInterface inferenceInterface;

    public static FaceModel create(InputStream modelInputStream, int height, int width) {
        final FaceModel aml = new FaceModel();

        Log.e("trying to pick up", "model");
        try {
            aml.inferenceInterface = new TensorFlowInferenceInterface(modelInputStream);
        } catch (Exception e){
            Log.e("FaceModel", "[*]load model failed" + e);
        } finally {
            try {
                // The stream is closed here whether loading succeeded or not, so the caller must
                // not reuse it.
                modelInputStream.close();
            } catch (Exception e) {
            }
        }

        aml.inferenceInterface.graph().operations();
        Log.e("model picked", "horrah");

        final Graph g = aml.inferenceInterface.graph();


        aml.inputName = "img_inputs";
        // The graph must contain an operation named exactly "img_inputs", or creation fails with a
        // RuntimeException.
        if (g.operation(aml.inputName) == null) {
            Log.e("Failed", "failed to find input node");
            throw new RuntimeException("Failed to find input Node '" + aml.inputName + "'");
        }

        aml.width = width;
        aml.height = height;
        aml.outputNames = new String[] {"embeddings"};
        if (g.operation(aml.outputNames[0]) == null){
            Log.e("Failed to find output", aml.outputNames[0]);
            throw new RuntimeException("Failed to find output Node'" + aml.outputNames[0] + "'");
        }
        // For example, 112 x 112 gives 12544 pixels, 37632 channel values and a 150528-byte input
        // buffer (4 bytes per float).
        int numPixels = width * height;
        aml.pixels = new int[numPixels];
        aml.rgbChannels = new short[3 * numPixels];
        aml.inputBuffer =
                ByteBuffer.allocateDirect(4 * 3 * numPixels).order(ByteOrder.nativeOrder()).
                        asFloatBuffer();
        // room for 512 float embedding values
        aml.outputBuffer = ByteBuffer.allocateDirect(4 * 512).order(ByteOrder.nativeOrder()).asFloatBuffer();
        aml.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        return aml;
    }

    private FaceModel() {

    }

    //returns the embeddings for the given face bitmap
    // while converting it to the proper input format for the model
    public FloatBuffer getEmbeddings(Bitmap bm, Rect boundRect) {

        Trace.beginSection("getEmbeddings");

        Trace.beginSection("preprocessBitmap");

        bitmap = bm;
        // Reads a width x height block from the top-left corner of bm, with row stride width, so
        // bm must be at least that large.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        Log.e("pirnt p", String.valueOf((pixels[1] & 0xFF)));

        for (int i = 0; i < pixels.length; ++i) {
            final int pix = pixels[i];
            // Each ARGB int is unpacked in R,G,B order, with alpha dropped; 0xFF102030 gives R=16,
            // G=32, B=48.
            rgbChannels[i * 3 + 2] = (short) (pix & 0xFF);
            rgbChannels[i * 3 + 1] = (short) ((pix >> 8) & 0xFF);
            rgbChannels[i * 3 + 0] = (short) ((pix >> 16) & 0xFF);
        }

        //CALC AVERAGE
        double sum = 0.0;
        for (short val: rgbChannels) {
            sum += val;
        }
        double mean = sum / rgbChannels.length;

        //CALC STANDARD DEV

        sum = 0.0;
        for (short val: rgbChannels) {
            sum += (Math.pow(val - mean, 2));
        }
        double variance = sum / rgbChannels.length;
        double std = Math.sqrt(variance);

        double stdadj = Math.max(std, 1.0 / Math.sqrt(rgbChannels.length));

        inputBuffer.rewind();
        for (short val: rgbChannels) {
        // Maps 0..255 to roughly -1..1 by subtracting 127.5 and multiplying by 1/128; 255 gives
        // 0.99609375 and 0 gives -0.99609375.
        inputBuffer.put((float) ((val - 127.5) * 0.0078125));
        }

        // Sets the limit to the 3*width*height values just written and the position to 0, so feed
        // reads exactly this image.
        inputBuffer.flip(); // prepare the buffer for reading
        Trace.endSection(); // preprocessBitmap

        // Copy the input data into TensorFlow.
        Trace.beginSection("feed");
        // Shape [1, height, width, 3] matches the row-major, RGB-interleaved order of rgbChannels.
        inferenceInterface.feed(inputName, inputBuffer, 1, height, width, 3);
        Trace.endSection();

        // Run the inference call.
        Trace.beginSection("run");
        inferenceInterface.run(outputNames, false);
        Trace.endSection();

        // Copy the output Tensor back into the output array.
        Trace.beginSection("fetch");
        outputBuffer.rewind();
        inferenceInterface.fetch(outputNames[0], outputBuffer);
        // The returned buffer is the instance's own buffer; the next call overwrites it, so
        // callers must copy any values they keep.
        outputBuffer.flip();
        Trace.endSection();  //fetch

        Trace.endSection(); //getEmb

        return outputBuffer;
    }

    public String getStatString() {
        return (inferenceInterface.getStatString());
    }

    public void close() {
        // After this call the inference interface is released, so getEmbeddings and getStatString
        // must no longer be used.
        inferenceInterface.close();
    }
}
