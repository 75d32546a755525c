/*
 * Holds one call's outcome: status, result code and the face boxes found, if any.
 */
package o

import com.example.facereclibrary.Box as Landmark
import java.util.Vector

class PipHintResult {
    var status: Int = 0
    var code: Int = 0
    var landmarks: Vector<Landmark>? = null

    fun set(status: Int, code: Int, landmarks: Vector<Landmark>?) {
        this.status = status
        this.code = code
        this.landmarks = landmarks
    }
}
