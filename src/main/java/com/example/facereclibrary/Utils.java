/*
 * Static helpers shared with subclasses. They draw a red outline on a bitmap, reshape flat float
 * arrays into transposed or nested form, drop boxes flagged as deleted, and score two vectors by
 * cosine similarity. They also save bitmaps and append CSV rows under external storage, and write,
 * read and delete a private text file of face representations. No helper keeps state between
 * calls.
 */
package com.example.facereclibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Random;
import java.util.Vector;

public class Utils {

    //used to draw rect on canvas for given coordinated of bound rect on canvas
    protected static void drawRect(Bitmap bm2, Rect bound) {
        try {
            Canvas c = new Canvas(bm2);
            Paint p = new Paint();
            int color = Color.rgb(255, 0, 0);
            p.setColor(color);
            // Integer division scales the stroke with the image; a 1080-pixel-wide bitmap gives
            // 1080/500+1 = 3, and anything under 500 wide gives 1.
            p.setStrokeWidth(bm2.getWidth() / 500 + 1);
            p.setStyle(Paint.Style.STROKE);
            c.drawRect(bound, p);
        }
        catch (Exception e){
            Log.i("Utils", "[*] error" + e);
        }
    }




    //used to flip 2d matrix row wise elements to column wise
    protected static void flip_diag(float[] arr, int w, int h, int d) {
        // A copy is needed because writing in place would overwrite source cells that later
        // iterations still read.
        float[] tmp = new float[w*h*d];
        for(int i = 0; i <w*h*d; i++) {
            tmp[i] = arr[i];
        }

        for (int i = 0; i < h; ++i) {
            for (int j = 0; j < w; ++j) {
                for (int k = 0; k < d; ++k){
                    // Swaps the first two axes while keeping each d-length group together; with
                    // w=2, h=3, d=1, arr[1] (i=0, j=1) takes tmp[3].
                    arr[(i*w + j)*d +k] = tmp[(j*h + i)* d + k];
                }
            }
        }
    }

    /**
     * Fills arr in row-major order from tmp. Every row is assumed to match arr[0] and arr[0][0] in
     * length, and tmp must hold at least their product.
     */
    protected static void expand(float[] tmp, float[][][] arr) {
        int itr = 0;
        for (int i = 0; i < arr.length; ++i) {
            for (int j = 0; j < arr[0].length; ++j) {
                for (int k = 0; k < arr[0][0].length; ++k) {
                    arr[i][j][k] = tmp[itr++];
                }
            }
        }
    }



    protected static void expandProb(float[] tmp, float[][] arr) {
        int itr = 0;
        for (int i = 0; i < arr.length; ++i) {
            for (int j = 0; j < arr[0].length; ++j) {
                // Takes only the second value of each pair; a 2x2 arr receives tmp[1], tmp[3],
                // tmp[5] and tmp[7], so tmp needs 2*rows*cols values.
                arr[i][j] = tmp[2 * itr + 1];
                itr++;
            }
        }
    }



    /**
     * Returns a new vector with the non-deleted boxes in their original order; the input vector is
     * left unchanged.
     */
    protected static Vector<Box> updateBoxes(Vector<Box> b) {
        Vector<Box> res = new Vector<Box>();
        for (int i = 0; i < b.size(); i++) {
            if (!b.get(i).deleted) {
                res.addElement(b.get(i));
            }
        }

        return res;
    }



    //used to calculate cosine similiarity between array
    //to avoid syntactically not valid cosine it gives dual purpose scores
    ///  +2 means invalid and any other value is valid
    protected static double cosineSimilarity(float[] vectorA, float[] vectorB) {

        if(vectorA == null || vectorB == null || vectorA.length  == 0 || vectorB.length  == 0
                || vectorA.length != vectorB.length) {
            // 2.0 lies outside the -1..1 range a real cosine can take, so callers can tell invalid
            // input apart.
            return 2.0;
        }

        double dotProduct = 0.0;
        double normA = 0.0;
        double normB = 0.0;
        for (int i = 0; i < vectorA.length; i++) {
            // Products are computed in float, then summed in double.
            dotProduct += (vectorA[i] * vectorB[i]);
            normA += (vectorA[i] *vectorA[i]);
            normB += (vectorB[i] * vectorB[i]);
        }
        // Both vectors all zero gives -1.0; if only one is zero, the division below is 0.0/0.0 and
        // yields NaN.
        if(normA == 0.0 && normB == 0.0){
            return -1.0;

        }
        else {
            // For example, [1,2] and [2,4] give 10/(sqrt(5)*sqrt(20)) = 1, and [1,0] and [0,1]
            // give 0.
            return dotProduct / (Math.sqrt(normA) * Math.sqrt(normB));
        }
    }


    protected static void saveImage (Bitmap finalBitmap) {

        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/saved_images");
        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        Random generator = new Random();
        long n = System.currentTimeMillis();
        generator.nextInt(10000);
        // The file name is the current time in milliseconds, so two saves in the same millisecond
        // target the same file, and the earlier one is deleted first.
        String fname = String.valueOf(n) + ".png";
        File file = new File (myDir, fname);
        if (file.exists ()) file.delete ();
        try {
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }



    protected static void writeCSV(String a, String b, String c) {

        File exportDir = new File(Environment.getExternalStorageDirectory(), "/csv_results");
        if (!exportDir.exists()) {
            // mkdir creates only the last directory level; failures to create it or to write are
            // silently ignored.
            exportDir.mkdir();
        }
        String root = exportDir.toString();
        File file = new File(root + "/results.csv");
        try {
            FileWriter fileWriter = new FileWriter(file, true);
            // Values are written unquoted, so a comma inside any argument splits it into extra
            // columns.
            fileWriter.append(String.format("%s,%s,%s\n", a,b,c));
            fileWriter.close();
        }
        catch(IOException e){

        }

    }

    protected static void writeToDatabase(Context c, String write) {
        FileOutputStream out;
        try {
            // MODE_PRIVATE replaces the whole file on each call rather than appending.
            out = c.openFileOutput("face_representations.txt", Context.MODE_PRIVATE);
            out.write(write.getBytes());
            out.close();
        }
        catch(IOException e) {
            e.printStackTrace();
        }
    }

    protected static void deleteDatabase(Context c) {
        File face_representations = new File(c.getFilesDir(),"face_representations.txt");
        face_representations.delete();

    }

    protected static String readFromDatabase(Context c) {


        String er = "";
        FileInputStream in;
        try {
            in = c.openFileInput("face_representations.txt");
            int ch = 0;

            while((ch = in.read()) != -1) {
                // Each byte becomes one char, so only text written as single-byte characters reads
                // back unchanged.
                er += Character.toString((char) ch);

            }

            in.close();
            return er;
        }
        catch(IOException e) {
            // A missing file raises FileNotFoundException, an IOException, so an empty string is
            // returned.
            return "";
        }
    }
}
