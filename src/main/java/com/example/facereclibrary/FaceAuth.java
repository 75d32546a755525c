/*
 * Keeps a face database in memory as one string of records, each an image id followed by an
 * embedding, and uses it to enroll and verify faces. trainPerson and testPerson both scale the
 * bitmap so its short side is at most 500 pixels, let the shared MTCNN find face boxes, and have
 * the Classifier turn them into an embedding. trainPerson appends that embedding as a record, and
 * testPerson compares it with the stored ones by cosine similarity. Every method that parses or
 * builds the string uses the same three decodeString separators: one between records, one after
 * the id and one between values. Class loading sets up the byte tables and cipher key first, then
 * loads a native library.
 */
package com.example.facereclibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.jar.JarFile;

import loader.CipherKey;
import loader.ClassResolver;
import loader.DecryptingInputStream;
import loader.NativeLoader;
import loader.ObjectReader;

public class FaceAuth extends Utils {
    /**
     * Serialized input that loadClassifier hands to ObjectReader; it must be filled by initTables
     * before that call.
     */
    private static byte[] modelBytes;
    private static int rollingIndex;
    private static final byte[] delimiterBytes;
    private static int delimiterOffset;
    private static FaceAuth instance;
    /**
     * Together with streamSeed this forms the key material for decryptStream, so both must be set
     * before loadNativeLibrary runs.
     */
    private static CipherKey decoder;
    private static long streamSeed;
    private static int rollingCounter;
    private Context context;
    /**
     * Static, so it is shared by every instance, and each constructor call replaces it.
     */
    private static MTCNN mtcnn;
    /**
     * Text of all records; an empty string means nothing is enrolled, which testPerson checks for
     * explicitly.
     */
    private String faceDatabase;
    /**
     * When true, every change is written out through writeToDatabase; the constructor sets it to
     * false.
     */
    private boolean persistEnabled;
    private Classifier classifier;
    /**
     * Type table for ObjectReader, mapping id 0 to CipherKey; instanceCache is its second,
     * initially empty map.
     */
    private static Map classMap;
    private static Map instanceCache;

    static {
        rollingCounter = 1;
        // decodeString reads this table, so this block must precede the next static block, whose
        // calls reach decodeString.
        delimiterBytes = new byte[] { 52, -116, 76, 115, 3, -14, 3, -24, 29, -7, 16, -17, 17, 7, 33, -79, 83, 2, -12, 11, -19, 1, 10, -7, -69, 65, 17, -15, 5, 1, 11, -15, -2, 17, 1, -3, -13, -69, 70, 9, 6, -7, -10, -68, 70, 9, 3, -82, 78, -13, 19, -11, 13, -17, -69, 76, -3, -7, 16, -17, 17, 7, -63, -26, -2, 15, -34, 35, -7, 6, -11, 4, -8, 3, 5, -10, -24, 29, -7, 16, -17, 17, 7 };
        FaceAuth.delimiterOffset = 45;
    }

    static {
        // Order matters: loadClassifier reads modelBytes and the maps made by initTables, and
        // loadNativeLibrary needs decoder and streamSeed from loadClassifier.
        FaceAuth.initTables();
        FaceAuth.loadClassifier();
        FaceAuth.loadNativeLibrary("native-lib2");
    }

    /**
     * Failures to build the detector or classifier are swallowed, which leaves that field as it
     * was, null on a first call.
     */
    private FaceAuth(final Context context, final byte[] array, final Uri uri, final Uri uri2) {
        this.context = context;
        try {
            FaceAuth.mtcnn = new MTCNN(context.getContentResolver().openInputStream(uri));
        } catch (Exception ex2) {
        }
        this.faceDatabase = new String(array);
        this.persistEnabled = false;
        try {
            this.classifier = Classifier.getInstance(context, uri2, 112, 112);
        } catch (Exception ex) {
        }
    }

    /**
     * Only the first call builds the instance; the arguments of later calls are ignored.
     */
    public static FaceAuth getInstance(final Context context, final byte[] array, final Uri uri, final Uri uri2) {
        if (FaceAuth.instance == null) {
            FaceAuth.instance = new FaceAuth(context, array, uri, uri2);
        }
        return FaceAuth.instance;
    }

    public OutputFaceAuth trainPerson(final Bitmap bitmap, final String s) {
        final Bitmap resizeBitmap = this.resizeBitmap(bitmap);
        final OutputFaceAuth outputFaceAuth = new OutputFaceAuth();
        // When five or more records exist, no detection runs and the call reports result 1 with
        // status 1000 and no boxes.
        if (this.countEnrolled() >= 5) {
            outputFaceAuth.setOutput(1, 1000, null);
            return outputFaceAuth;
        }
        // Duplicate ids are refused with status 1002 before any detection work.
        if (this.hasImageId(s)) {
            outputFaceAuth.setOutput(0, 1002, null);
            return outputFaceAuth;
        }
        final Vector<Box> detectFaces = new Vector<Box>();
        final Vector<Box> detectFaces2 = FaceAuth.mtcnn.detectFaces(resizeBitmap, 40);
        final float[] embedding = this.classifier.recognize(resizeBitmap, detectFaces2);
        // A null embedding means no suitable face; the boxes are still returned so the caller can
        // see what was detected.
        if (embedding == null) {
            outputFaceAuth.setOutput(0, 1001, detectFaces2);
            return outputFaceAuth;
        }
        this.addEmbedding(embedding, s);
        // The result becomes 1 once this new record brings the count to five.
        if (this.countEnrolled() >= 5) {
            outputFaceAuth.setResult(1);
        } else {
            outputFaceAuth.setResult(0);
        }
        outputFaceAuth.setStatus(1000);
        outputFaceAuth.setBoxes(detectFaces2);
        return outputFaceAuth;
    }

    /**
     * Scales by 500 over the shorter side, for example 1000x2000 becomes 500x1000; a 400x800 image
     * is returned as the same object.
     */
    private Bitmap resizeBitmap(Bitmap scaledBitmap) {
        final int width = scaledBitmap.getWidth();
        final int height = scaledBitmap.getHeight();
        int n;
        if (width < height) {
            n = width;
        } else {
            n = height;
        }
        if (n > 500.0f) {
            final float n2 = 500.0f / n;
            scaledBitmap = Bitmap.createScaledBitmap(scaledBitmap, Math.round(width * n2), Math.round(height * n2), true);
        }
        return scaledBitmap;
    }

    public OutputFaceAuth testPerson(final Bitmap bitmap) {
        final Bitmap resizeBitmap = this.resizeBitmap(bitmap);
        final OutputFaceAuth outputFaceAuth = new OutputFaceAuth();
        // Checked first because getEmbeddings reads the part after the id separator, which an
        // empty record lacks.
        if (this.faceDatabase.equals("")) {
            outputFaceAuth.setOutput(0, 1002, null);
            return outputFaceAuth;
        }
        final Vector<Box> detectFaces = new Vector<Box>();
        final Vector<Box> detectFaces2 = FaceAuth.mtcnn.detectFaces(resizeBitmap, 40);
        final float[] embedding = this.classifier.recognize(resizeBitmap, detectFaces2);
        if (embedding == null) {
            outputFaceAuth.setOutput(0, 1001, detectFaces2);
            return outputFaceAuth;
        }
        // Result is 1 for a match and 0 otherwise, with status 1000 whenever a face was found.
        outputFaceAuth.setOutput(this.matchEmbedding(embedding), 1000, detectFaces2);
        return outputFaceAuth;
    }

    /**
     * Returns 2000 when the id is absent and 1000 after rebuilding the string without its records.
     */
    public Integer removeImage(final String s) {
        if (!this.hasImageId(s)) {
            return 2000;
        }
        final String[] split = this.faceDatabase.split(decodeString((byte) 27, (byte) (FaceAuth.delimiterBytes[21] - 1), (byte) FaceAuth.delimiterBytes[50]));
        String faceDatabase = "";
        for (final String record : split) {
            // Unlike hasImageId this compares ids without trimming, so an id found only after
            // trimming is kept.
            if (!record.split(decodeString((byte) (-(int)FaceAuth.delimiterBytes[63]), (byte) (FaceAuth.delimiterBytes[21] - 1), (byte) FaceAuth.delimiterBytes[50]))[0].equals(s)) {
                faceDatabase = faceDatabase + record + decodeString((byte) 27, (byte) (FaceAuth.delimiterBytes[21] - 1), (byte) FaceAuth.delimiterBytes[50]);
            }
        }
        this.faceDatabase = faceDatabase;
        if (this.persistEnabled) {
            this.persistDatabase();
        }
        return 1000;
    }

    /**
     * Returns 1 on the first stored embedding whose similarity is strictly above 0.68, else 0.
     */
    private Integer matchEmbedding(final float[] array) {
        for (final float[] embedding : this.getEmbeddings()) {
            if (Utils.cosineSimilarity(embedding, array) > 0.68f) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Each record is split after its id, and the value list is parsed into a fresh 128-float
     * array.
     */
    private ArrayList<float[]> getEmbeddings() {
        final String[] split = this.faceDatabase.split(decodeString((byte) 27, (byte) (FaceAuth.delimiterBytes[21] - 1), (byte) FaceAuth.delimiterBytes[50]));
        final ArrayList<float[]> list = new ArrayList<float[]>();
        for (int length = split.length, i = 0; i < length; ++i) {
            final float[] array = new float[128];
            final String[] split2 = split[i].split(decodeString((byte) (-(int)FaceAuth.delimiterBytes[63]), (byte) (FaceAuth.delimiterBytes[21] - 1), (byte) FaceAuth.delimiterBytes[50]))[1].split(decodeString((byte) (FaceAuth.delimiterBytes[21] - 1), (byte) (FaceAuth.delimiterBytes[21] - 1), (byte) (-(int)FaceAuth.delimiterBytes[15])));
            for (int j = 0; j < split2.length; ++j) {
                // More than 128 values would overrun the array; fewer leave the remaining entries
                // at zero.
                array[j] = Float.valueOf(split2[j]);
            }
            list.add(array);
        }
        return list;
    }

    /**
     * Clears every record and returns 1000; with persistence on the empty text is written out as
     * well.
     */
    public Integer deletePerson() {
        this.faceDatabase = "";
        if (this.persistEnabled) {
            this.persistDatabase();
        }
        return 1000;
    }

    /**
     * Returns null rather than an empty list when the database holds only whitespace.
     */
    public ArrayList<String> getAllImageID() {
        if (this.faceDatabase.trim().equals("")) {
            return null;
        }
        final ArrayList<String> list = new ArrayList<String>();
        final String[] split = this.faceDatabase.split(decodeString((byte) 27, (byte) (FaceAuth.delimiterBytes[21] - 1), (byte) FaceAuth.delimiterBytes[50]));
        for (int length = split.length, i = 0; i < length; ++i) {
            list.add(split[i].split(decodeString((byte) (-(int)FaceAuth.delimiterBytes[63]), (byte) (FaceAuth.delimiterBytes[21] - 1), (byte) FaceAuth.delimiterBytes[50]))[0]);
        }
        return list;
    }

    private void persistDatabase() {
        writeToDatabase(this.context, this.faceDatabase);
    }

    /**
     * Builds a record as id, id separator, the values joined by the value separator, then the
     * record separator.
     */
    private void addEmbedding(final float[] array, final String s) {
        this.faceDatabase = this.faceDatabase + s + decodeString((byte) (-(int)FaceAuth.delimiterBytes[63]), (byte) (FaceAuth.delimiterBytes[21] - 1), (byte) FaceAuth.delimiterBytes[50]);
        for (int length = array.length, i = 0; i < length; ++i) {
            this.faceDatabase += String.valueOf(array[i]);
            if (array.length - 1 != i) {
                this.faceDatabase = this.faceDatabase + decodeString((byte) (FaceAuth.delimiterBytes[21] - 1), (byte) (FaceAuth.delimiterBytes[21] - 1), (byte) (-(int)FaceAuth.delimiterBytes[15]));
            }
        }
        this.faceDatabase = this.faceDatabase + decodeString((byte) 27, (byte) (FaceAuth.delimiterBytes[21] - 1), (byte) FaceAuth.delimiterBytes[50]);
        if (this.persistEnabled) {
            writeToDatabase(this.context, this.faceDatabase);
        }
    }

    /**
     * Trailing empty strings are dropped by split, so k records give k; an empty database also
     * gives 1, as splitting an empty string yields one empty element.
     */
    private int countEnrolled() {
        final String[] split = this.faceDatabase.split(decodeString((byte) 27, (byte) (FaceAuth.delimiterBytes[21] - 1), (byte) FaceAuth.delimiterBytes[50]));
        return split.length;
    }

    /**
     * Ids are trimmed on both sides; in an empty database the lone empty record matches a blank
     * id.
     */
    private boolean hasImageId(final String s) {
        final String[] split = this.faceDatabase.split(decodeString((byte) 27, (byte) (FaceAuth.delimiterBytes[21] - 1), (byte) FaceAuth.delimiterBytes[50]));
        for (int length = split.length, i = 0; i < length; ++i) {
            if (split[i].split(decodeString((byte) (-(int)FaceAuth.delimiterBytes[63]), (byte) (FaceAuth.delimiterBytes[21] - 1), (byte) FaceAuth.delimiterBytes[50]))[0].trim().equals(s.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Decodes with the platform default charset, the same one getFaceDatabase uses to encode.
     */
    public void setFaceDatabase(final byte[] array) {
        this.faceDatabase = new String(array);
    }

    public byte[] getFaceDatabase() {
        return this.faceDatabase.getBytes();
    }

    /**
     * The key is two ints: the high and low 32 bits of streamSeed, each XORed with n2.
     */
    private static InputStream decryptStream(final InputStream inputStream, final short n, final int n2) {
        return new DecryptingInputStream(inputStream, new int[] { (int)(FaceAuth.streamSeed >>> 32) ^ n2, (int)FaceAuth.streamSeed ^ n2 }, decoder, n);
    }

    // Locates the named library through the class loader and reads a big-endian value from its ELF header.
    private static int readLibraryVersion(final String s, final String s2) throws IOException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Calls a ClassLoader method by reflection on the loader of a resolved class, passing s2
        // and expecting a file path back.
        final Method declaredMethod = ClassLoader.class.getDeclaredMethod(decodeString((byte) FaceAuth.delimiterBytes[38], (byte) FaceAuth.delimiterBytes[22], (byte) FaceAuth.delimiterBytes[22]), String.class);
        declaredMethod.setAccessible(true);
        final String s3 = (String)declaredMethod.invoke(((Class) ClassResolver.resolveClass(4, 0, '\0')).getClassLoader(), s2);
        // A null path aborts with an exception whose message ends with the library name s.
        if (s3 == null) {
            throw new IllegalArgumentException(decodeString((byte) (FaceAuth.delimiterOffset + 1), (byte) (FaceAuth.delimiterOffset + 5), (byte) (-(int)FaceAuth.delimiterBytes[24])) + s);
        }
        InputStream stream;
        if (s3.contains(decodeString((byte) FaceAuth.delimiterBytes[21], (byte) (FaceAuth.delimiterBytes[21] - 1), (byte) (-(int)FaceAuth.delimiterBytes[15])))) {
            // The part before the last character 33 is opened as a jar and the part after it names
            // the entry, minus one leading character when it starts with the decoded prefix.
            final int lastIndex = s3.lastIndexOf(33);
            final String substring = s3.substring(0, lastIndex);
            final String substring1 = s3.substring(lastIndex + 1, s3.length());
            final byte b = FaceAuth.delimiterBytes[65];
            final byte b2 = FaceAuth.delimiterBytes[21];
            String substring2 = substring1;
            if (substring1.startsWith(decodeString((byte) b, (byte) (b2 - 1), (byte) (b2 - 1)))) {
                substring2 = substring1.substring(1);
            }
            final JarFile jarFile = new JarFile(substring);
            stream = jarFile.getInputStream(jarFile.getEntry(substring2));
        }
        else {
            stream = new FileInputStream(new File(s3));
        }
        stream.skip(4L);
        int n;
        // Byte 4 of the ELF header is 1 for 32-bit files, where addresses take 4 bytes instead of
        // 8.
        if (stream.read() == 1) {
            n = 4;
        }
        else {
            n = 8;
        }
        // Skips 47 bytes for a 32-bit file or 59 for a 64-bit one, past the header fields before
        // the four bytes read next.
        stream.skip(18 + n + 1 + n + n + 4 + 2 + 2 + 2 + 2 + 2 + 2);
        final int n2 = stream.read();
        final int n3 = stream.read();
        final int n4 = stream.read();
        final int read = stream.read();
        stream.close();
        // Big-endian assembly, so bytes 0x12, 0x34, 0x56, 0x78 give 0x12345678.
        return (n2 << 24 | n3 << 16) | (n4 << 8 | read);
    }

    // Without a packaged library path the library is loaded through Runtime; otherwise the packaged copy is decrypted and its native methods registered.
    private static void loadNativeLibrary(final String s) {
        try {
            final String[] array = new String[1];
            array[0] = "lib/arm64-v8a/libnative-lib2.so";
            // A value equal to the single stored one makes binarySearch return 0 and picks the
            // packaged path; any other value gives a negative index, whose array access throws
            // into the catch below.
            final String path = array[Arrays.binarySearch(new int[] { -1623884701 }, readLibraryVersion("native-lib2", "d"))];
            if (path == null) {
                FaceAuth.rollingIndex = (FaceAuth.rollingCounter + 45) % 128;
                Object runtime;
                try {
                    runtime = Runtime.class.getMethod(decodeString((byte) (FaceAuth.delimiterBytes[38] + 1), (byte) FaceAuth.delimiterBytes[39], (byte) FaceAuth.delimiterBytes[50]), (Class<?>[])null).invoke((Object)null, (Object[])null);
                }
                catch (Throwable t) {
                    // Reflection wraps the invoked method's exception, so its cause is rethrown
                    // when present.
                    final Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                FaceAuth.rollingIndex = (FaceAuth.rollingCounter + 121) % 128;
                try {
                    Runtime.class.getMethod(decodeString((byte) FaceAuth.delimiterBytes[2], (byte) FaceAuth.delimiterBytes[22], (byte) (-(int)FaceAuth.delimiterBytes[15])), String.class).invoke(runtime, new Object[] { s });
                    return;
                }
                catch (Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            // Reads the packaged copy from the class loader's resources, skipping a 5-byte header
            // before decrypting.
            final InputStream stream = new BufferedInputStream(FaceAuth.class.getClassLoader().getResourceAsStream(path));
            stream.skip(5L);
            final InputStream decryptStream = decryptStream(stream, (short) -131, -692619419);
            // The decrypted library is taken as exactly 923936 bytes from one read call.
            final byte[] array2 = new byte[923936];
            decryptStream.read(array2);
            decryptStream.close();
            NativeLoader.loadLibrary(path, array2);
            // Binds Classifier's alignFace, taking a String, a float array and a String and
            // returning void, to the named native symbol.
            NativeLoader.registerNatives(path, new Object[] { Classifier.class, "alignFace", "(Ljava/lang/String;[FLjava/lang/String;)V", "Java_com_example_facereclibrary_Classifier_alignFace" });
        }
        catch (Throwable t2) {
            // Rethrows any failure unchanged, checked or not, so class loading fails with the
            // original exception.
            throw sneakyThrow(t2);
        }
    }

    /**
     * Must run before loadClassifier, which consumes all three values set here.
     */
    static void initTables() {
        FaceAuth.modelBytes = new byte[] { 0, 0, 0, 1, 0, 0, 0, 0, -39, 68, 52, -117, 0, 0, 0, 8, 100, -48, -116, -35, -23, 30, -67, 61 };
        final Map map = new HashMap();
        map.put(0, CipherKey.class);
        FaceAuth.classMap = map;
        FaceAuth.instanceCache = new HashMap();
    }

    // Builds a string from the delimiterBytes table.
    private static String decodeString(final short n, final short n2, final short n3) {
        // Output length is n2 + 1; the first char is n + 32 and each next one adds the table byte
        // at 83 - n3, 84 - n3 and so on.
        final byte[] delimiterBytes = FaceAuth.delimiterBytes;
        int index = 83 - n3;
        final int length = n2 + 1;
        int value = n + 32;
        final byte[] array = new byte[length];
        final int last = length - 1;
        int i;
        if (delimiterBytes == null) {
            value = index + last;
            index++;
            i = 0;
        }
        else {
            i = 0;
        }
        while (true) {
            array[i] = (byte) value;
            if (i == last) {
                // This constructor puts each byte in the low 8 bits with a zero high byte, so
                // chars range from 0 to 255.
                return new String(array, 0);
            }
            i++;
            value += delimiterBytes[index];
            index++;
        }
    }

    static void loadClassifier() {
        // Builds the cipher key from modelBytes using the type table and cache made by initTables.
        FaceAuth.decoder = (CipherKey) new ObjectReader(new ByteArrayInputStream(FaceAuth.modelBytes), FaceAuth.classMap, FaceAuth.instanceCache).readObject();
        FaceAuth.streamSeed = 3957557628103832715L;
    }

    /**
     * The unchecked cast is erased at run time, letting a checked throwable escape without a
     * throws clause; the return type lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }
}
