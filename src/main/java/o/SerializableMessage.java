/*
 * An abstract message base that serialises itself to a stream as a size prefix followed by its
 * body, using the protobuf CodedOutputStream. Its nested abstract Builder merges input through
 * mergeFrom and makes copies through newBuilder. LimitedInputStream wraps a stream so that reads
 * and skips stop after a fixed byte count.
 */
package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public abstract class SerializableMessage implements dereference {
    protected int memoizedHashCode = 0;

    UninitializedMessageException newUninitializedException() {
        return new UninitializedMessageException(this);
    }

    // Writes the message size as a prefix, followed by the message itself.
    public void writeTo(OutputStream outputStream) {
        // The body size is computed once; the buffer passed to CodedOutputStream.onTransact is
        // sized from it plus CodedOutputStream.cancel(serializedSize).
        int serializedSize = INotificationSideChannel$Stub();
        CodedOutputStream codedOutput = CodedOutputStream.onTransact(outputStream, CodedOutputStream.onTransact(serializedSize + CodedOutputStream.cancel(serializedSize)));
        // The prefix must be written before the body so a reader knows how many bytes follow.
        codedOutput.RemoteActionCompatParcelizer(serializedSize);
        INotificationSideChannel(codedOutput);
        codedOutput.asBinder();
    }

    public static abstract class Builder<BuilderType extends Builder> implements dereference.onTransact {
        protected static UninitializedMessageException newUninitializedException(dereference message) {
            return new UninitializedMessageException(message);
        }

        /**
         * This does not call Object.clone; the result comes entirely from newBuilder(), so each
         * subclass decides what state it carries.
         */
        public Object clone() {
            return newBuilder();
        }

        public abstract BuilderType newBuilder();

        public abstract BuilderType mergeFrom(CLParsingException input, ConstraintReference registry) throws InvalidProtocolBufferException;

        /**
         * This delegates to mergeFrom and returns the builder as a dereference.onTransact.
         */
        public dereference.onTransact INotificationSideChannel(CLParsingException input, ConstraintReference registry) throws InvalidProtocolBufferException {
            return mergeFrom(input, registry);
        }

        // Input stream that stops after a fixed number of bytes.
        static final class LimitedInputStream extends FilterInputStream {
            /**
             * This is the number of bytes still allowed; it falls only by bytes actually delivered
             * or skipped.
             */
            private int remaining;

            LimitedInputStream(InputStream inputStream, int limit) {
                super(inputStream);
                this.remaining = limit;
            }

            public int available() throws IOException {
                return Math.min(super.available(), this.remaining);
            }

            public int read() throws IOException {
                // Once the limit is used up, the method reports end of stream without touching the
                // wrapped stream, even if it has more bytes.
                if (this.remaining <= 0) {
                    return -1;
                }
                int read = super.read();
                // An end-of-stream result of -1 from the wrapped stream leaves the count
                // unchanged.
                if (read >= 0) {
                    this.remaining--;
                }
                return read;
            }

            public int read(byte[] buffer, int offset, int length) throws IOException {
                int limit = this.remaining;
                if (limit <= 0) {
                    return -1;
                }
                // The request is clipped to the bytes remaining. For example, with 5 remaining and
                // length 8, at most 5 are read; if 3 arrive, 2 remain.
                length = super.read(buffer, offset, Math.min(length, limit));
                if (length >= 0) {
                    this.remaining -= length;
                }
                return length;
            }

            public long skip(long count) throws IOException {
                // Clipping to remaining keeps a skip from moving past the limit.
                count = super.skip(Math.min(count, (long) this.remaining));
                if (count >= 0) {
                    this.remaining = (int) (((long) this.remaining) - count);
                }
                return count;
            }
        }
    }
}
