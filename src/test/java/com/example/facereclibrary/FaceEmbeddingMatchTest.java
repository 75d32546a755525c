package com.example.facereclibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import net.dalnevex.client.android.utils.FileUtil;

@RunWith(RobolectricTestRunner.class)
public class FaceEmbeddingMatchTest {

    /** The face check's rule: embeddings match when their cosine similarity exceeds 0.68. */
    private static boolean matches(float[] stored, float[] probe) {
        return Utils.cosineSimilarity(stored, probe) > 0.68f;
    }

    /**
     * A scaled copy of an embedding matches it, an orthogonal one does not; zero embeddings never match
     * (two zeros score -1, one zero gives no number).
     */
    @Test
    public void embeddingsMatchByCosineSimilarity() {
        float[] face = {0.3f, -0.5f, 0.8f, 0.1f};
        assertEquals(1.0, Utils.cosineSimilarity(face, new float[] {0.6f, -1.0f, 1.6f, 0.2f}), 1e-6);
        assertTrue(matches(face, new float[] {0.35f, -0.45f, 0.7f, 0.2f}));
        assertFalse(matches(face, new float[] {0.5f, 0.3f, 0f, 0f}));
        assertEquals(-1.0, Utils.cosineSimilarity(new float[4], new float[4]), 0);
        assertFalse(matches(face, new float[4]));
    }

    /** A model that fails to load leaves no half-built classifier behind: the next call tries again. */
    @Test
    public void failedModelLoadIsNotKept() {
        Uri missing = Uri.fromFile(new File("/no/such/MobileFaceNet.pb"));
        for (int call = 0; call < 2; call++) {
            try {
                Classifier.getInstance(RuntimeEnvironment.getApplication(), missing, 112, 112);
                fail("call " + call + " returned a classifier without a model");
            } catch (Exception expected) {
            }
        }
    }

    /** Counting faces on a small photo leaves the caller's bitmap usable. */
    @Test
    public void countingFacesKeepsCallersBitmap() {
        Bitmap photo = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        FaceDetectionUtils.getInstance(RuntimeEnvironment.getApplication()).getNumberOfFaces(photo);
        assertFalse(photo.isRecycled());
    }

    /** A face database that cannot be written (its path is a folder) is reported, not passed over. */
    @Test
    public void unwritableDatabaseIsReported() {
        FileUtil.initializeVirtualFileSystem(RuntimeEnvironment.getApplication());
        new info.briletia.iocipher.File("/face_representations").mkdirs();
        FaceDetectionUtils.writeToDatabase(RuntimeEnvironment.getApplication(), "Ann;0.1,0.2;");
        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("LogUtil");
        assertEquals(1, logged.size());
        assertTrue(String.valueOf(logged.get(0).throwable), logged.get(0).throwable instanceof IOException);
    }
}
