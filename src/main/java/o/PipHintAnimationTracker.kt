/*
 * Enrolls and matches face embeddings that are kept as one labeled text record. The constructor
 * opens a face detector from the db Uri, builds a Classifier from the model Uri, and restores
 * earlier records from the given bytes. process() appends a new labeled embedding, detect()
 * compares a new face against the stored ones, and labels(), reset() and toBytes() read, clear or
 * export that record. Every one of these steps splits or rebuilds the same data string, and only
 * one instance is ever created per process.
 */
package o

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import com.example.facereclibrary.Box as Landmark
import com.example.facereclibrary.Classifier
import com.example.facereclibrary.MTCNN as ImageStream
import com.example.facereclibrary.Utils as create
import java.util.Vector
import java.util.regex.Pattern
import kotlin.math.sign

class PipHintAnimationTracker private constructor(private val context: Context, bytes: ByteArray, db: Uri, model: Uri) : create() {

    companion object {

        private  var instance: PipHintAnimationTracker?= null
        private fun initKeys ( ) {
            decodeFromChars = true
            // These values set which branch decode() takes and the table and offset it reads from.
            charOffset = 34
            decodeFromBytes = true
            charTable = charArrayOf('\\')
        }
        @JvmStatic
        fun getInstance(context: Context, bytes: ByteArray, db: Uri, model: Uri): PipHintAnimationTracker? {
            if (instance == null) {
                instance = PipHintAnimationTracker(context, bytes, db, model)
            }
            return instance
        }

        private var decodeFromBytes: Boolean = false
        private var decodeFromChars : Boolean = false
        private  var charOffset: Int = 0
        private var charTable: CharArray = CharArray(0)

        // Same semantics as java.lang.String.split: regex separator, trailing empty parts dropped
        private fun javaSplit(text: String, regex: String): Array<String> = Pattern.compile(regex).split(text)

        // Decodes an obfuscated string; each element, read back to front and moved by shift, indexes the character table
        private fun decode(bytes: ByteArray, ints: IntArray?, shift: Int, chars: CharArray?): String {
            return synchronized(getMaxCardElevation.INotificationSideChannel) {
                val table = charTable
                val offset: Int = charOffset
                if (decodeFromBytes) {
                    // The result is filled from the input read back to front: output slot i takes
                    // element size-1-i, plus shift, as an index into the table, then the char
                    // offset is subtracted.
                    getMaxCardElevation.asBinder = bytes.size
                    val result = CharArray(getMaxCardElevation.asBinder)
                    getMaxCardElevation.asInterface = 0
                    while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                        result[getMaxCardElevation.asInterface] = table[bytes[getMaxCardElevation.asBinder - 1 - getMaxCardElevation.asInterface] + shift] - offset
                        getMaxCardElevation.asInterface++
                    }
                    return String(result)
                }
                if (decodeFromChars) {
                    getMaxCardElevation.asBinder = chars!!.size
                    val result = CharArray(getMaxCardElevation.asBinder)
                    getMaxCardElevation.asInterface = 0
                    while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                        result[getMaxCardElevation.asInterface] = table[chars[getMaxCardElevation.asBinder - 1 - getMaxCardElevation.asInterface].code - shift] - offset
                        getMaxCardElevation.asInterface++
                    }
                    return String(result)
                }
                getMaxCardElevation.asBinder = ints!!.size
                val result = CharArray(getMaxCardElevation.asBinder)
                getMaxCardElevation.asInterface = 0
                while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                    result[getMaxCardElevation.asInterface] = table[ints[getMaxCardElevation.asBinder - 1 - getMaxCardElevation.asInterface] - shift] - offset
                    getMaxCardElevation.asInterface++
                }
                String(result)
            }
        }



        /**
         * Sets the decode configuration and loads a native library once, when the companion is
         * first used.
         */
        init {
            initKeys()
            System.loadLibrary("c90852")
        }

    }


    /**
     * Entries are joined as label, separator, then space-joined floats, each ending in ";".
     */
    private var data : String =""
    private var isEnabled = false
    private var inputStream : ImageStream? = null
    private var classifier : Classifier? = null

    /**
     * A failed open or load is thrown to the caller.
     */
    init {
            inputStream = ImageStream(context.contentResolver.openInputStream(db))
            data = String(bytes)
            isEnabled = false
            classifier = Classifier.getInstance(context, model, 112, 112)
    }

    /**
     * A value of 5 or more from entryCount() refuses new enrollment. A label that is already
     * stored returns code 1002. A face that yields no embedding returns 1001 along with its boxes.
     * Otherwise the embedding is appended and status becomes 1 once the store reaches 5 entries.
     */
    fun process(input: Bitmap, model: String): PipHintResult {
        val bitmap = scaleBitmap(input)
        val result = PipHintResult()
        if (entryCount() >= 5) {
            result.set(1, 1000, null)
            return result
        }
        if (containsLabel(model)) {
            result.set(0, 1002, null)
            return result
        } else {
            val landmarks = Vector<Landmark>()
            // The second argument, 40, is passed to detectFaces unchanged.
            val v = this.inputStream!!.detectFaces(bitmap, 40)
            val embeddings = classifier!!.recognize(bitmap, v)
            if (embeddings == null) {
                result.set(0, 1001, v)
                return result
            } else {
                appendEmbedding(embeddings, model)
                if (entryCount() >= 5) {
                    result.status = 1
                } else {
                    result.status = 0
                }
                result.code = 1000
                result.landmarks = v
                return result
            }
        }
    }

    /**
     * Scales the image down so its shorter side becomes 500 and keeps the aspect ratio, so
     * 1000x2000 turns into 500x1000. An image whose shorter side is 500 or less is returned
     * unchanged.
     */
    private fun scaleBitmap(bitmap: Bitmap): Bitmap {
        var width = bitmap.width
        var height = bitmap.height
        val smallerValue = if (width < height) width else height
        var bitmap = bitmap
        if (smallerValue.toFloat() > 500.0f) {
            val scale = 500.0f / smallerValue.toFloat()
            val scaledHeight = Math.round(height.toFloat() * scale)
            val scaledWidth = Math.round(width.toFloat() * scale)
            bitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)
        }
        return bitmap
    }

    /**
     * With no stored data the result is status 0 and code 1002. Otherwise status comes from
     * findMatch (1 for a match, 0 for none), and code 1000 is returned along with the detected
     * boxes.
     */
    fun detect(input: Bitmap): PipHintResult {
        val bitmap = scaleBitmap(input)
        val result = PipHintResult()
        if (data.equals("")) {
            result.set(0, 1002, null)
        } else {
            val v = Vector<Landmark>()
            val landmarks = inputStream!!.detectFaces(bitmap, 40)
            val embeddings = classifier!!.recognize(bitmap, landmarks)
            if (embeddings == null) {
                result.set(0, 1001, landmarks)
                return result
            } else {
                result.set(findMatch(embeddings)!!, 1000, landmarks)
                return result
            }
        }
        return result
    }

    /**
     * Returns 1 as soon as any stored embedding has a cosine similarity above 0.68 with the
     * detected one, and 0 if none does.
     */
    private fun findMatch(detectedEmbedding: FloatArray): Int? {
        for (list in parseEmbeddings()) {
            var distance = create.cosineSimilarity(list, detectedEmbedding)
            if (distance > 0.68f) {
                return 1
            }
        }
        return 0
    }

    /**
     * Each ";" entry is split by the decoded separator, and its second field is read as
     * space-separated floats into a 128-slot array. Slots with no value stay 0.
     */
    private fun parseEmbeddings(): ArrayList<FloatArray> {
        val userEmbeddings = javaSplit(data, ";")
        val list = ArrayList<FloatArray>()
        for (userEmbedding in userEmbeddings) {
            val floatArray = FloatArray(128)
            val elapsedCpuTime = Process.getElapsedCpuTime()
            val parts = javaSplit(userEmbedding, decode(byteArrayOf(-127), null, elapsedCpuTime.sign + 126, null).intern())
            val embeddings = javaSplit(parts[1], " ")
            for (i in embeddings.indices) {
                floatArray[i] = java.lang.Float.parseFloat(embeddings[i])
            }
            list.add(floatArray)
        }
        return list
    }



    /**
     * Clears the in-memory record and persists the now-empty string only when isEnabled is set.
     * The return value is always 1000.
     */
    fun reset(): Int? {
        this.data = ""
        if (this.isEnabled) {
            flush()
        }
        return 1000
    }


    /**
     * Returns null when data is empty or only whitespace; otherwise it returns the first field
     * (the label) of each entry, in stored order.
     */
    fun labels(): ArrayList<String>? {
        if (!data.trim { it <= ' ' }.equals("")) {
            val labels = ArrayList<String>()
            val parts = javaSplit(data, ";")
            for (part in parts) {
                val fields = javaSplit(part, decode(byteArrayOf(-127), null, 127 - TextUtils.indexOf("", ""), null).intern())
                labels.add(fields[0])
            }
            return labels
        }
        return null
    }


    private fun flush() {
        create.writeToDatabase(context, data)
    }


    /**
     * Appending label "a" with [0.1, 0.2] adds "a", the separator, "0.1 0.2" and then ";". The
     * record is written to storage only when isEnabled is set.
     */
    private fun appendEmbedding(embed64: FloatArray, label64: String) {
        data = data + label64 + decode(byteArrayOf(-127), null, KeyEvent.normalizeMetaState(0) + 127, null).intern()
        for (index in embed64.indices) {
            data = data + embed64[index].toString()
            if (embed64.size - 1 != index) {
                data = data + " "
            }
        }
        data = data + ";"
        val serialized = data
        if (isEnabled) {
            create.writeToDatabase(context, serialized)
        }
    }

    /**
     * Pattern.split drops trailing empty parts, so "a;b;" counts 2. An empty string still returns
     * one empty element and counts 1.
     */
    private fun entryCount(): Int {
        val arrays = javaSplit(data, ";")
        return arrays.size
    }

    /**
     * Labels are compared after trimming both sides, so " x " matches "x".
     */
    private fun containsLabel(label: String): Boolean {
        val parts = javaSplit(data, ";")
        for (part in parts) {
            val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val arrays = javaSplit(part, decode(byteArrayOf(-127), null,
                (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 127, null).intern())
            if (!arrays[0].trim { it <= ' ' }.equals(label.trim { it <= ' ' })) {
                continue
            }
            return true
        }
        return false
    }

    /**
     * Kotlin's String/ByteArray conversions default to UTF-8, so these bytes can be passed back as
     * the constructor's bytes argument to restore the same record.
     */
    fun toBytes(): ByteArray {
        return this.data.toByteArray()
    }
}
