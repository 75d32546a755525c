/*
 * An mp4 sample group entry of type "tsas" that carries no payload: get returns an empty buffer
 * and parse reads nothing. Any two instances of this exact class are equal, which is why hashCode
 * is a constant.
 */
package o;

import com.googlecode.mp4parser.boxes.mp4.samplegrouping.GroupEntry;

import java.nio.ByteBuffer;

public class reversedAny extends GroupEntry {

    @Override
    public ByteBuffer get() {
        return ByteBuffer.allocate(0);
    }

    @Override
    public void parse(ByteBuffer byteBuffer) {

    }

    public reversedAny() {
    }

    @Override
    public String getType() {
        return "tsas";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass())return false;
        return true;
    }

    @Override
    public int hashCode() {
        return  41;
    }

}
