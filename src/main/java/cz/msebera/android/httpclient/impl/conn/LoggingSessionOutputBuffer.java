/*
 * Wraps another session output buffer so that every write, line write, flush and metrics call goes
 * to it first. When the wire reports itself enabled, the same bytes or lines are also copied to
 * that wire. Line copies get a decoded suffix appended and are encoded in the chosen charset
 * before output. The decode helper works on shared static state and holds a lock while it runs.
 */
package cz.msebera.android.httpclient.impl.conn;

import java.io.IOException;

import cz.msebera.android.httpclient.Consts;
import cz.msebera.android.httpclient.io.HttpTransportMetrics;
import cz.msebera.android.httpclient.io.SessionOutputBuffer;
import cz.msebera.android.httpclient.util.CharArrayBuffer;

import o.DecodeStateA;

@Deprecated
public class LoggingSessionOutputBuffer implements SessionOutputBuffer {
    private static long mask;
    private final SessionOutputBuffer out;
    private final Wire wire;
    private final String charset;
    public LoggingSessionOutputBuffer(SessionOutputBuffer out, Wire wire, String charset) {
        this.out = out;
        this.wire = wire;
        // A null charset falls back to the ASCII charset name, so the getBytes calls in writeLine
        // always have a charset name to use.
        this.charset = charset != null?charset:Consts.ASCII.name();
    }

    public LoggingSessionOutputBuffer(SessionOutputBuffer out, Wire wire) {
        this(out, wire, (String)null);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        // The target is written first, so if it throws, the wire receives nothing for that call.
        this.out.write(b, off, len);
        if(this.wire.enabled()) {
            this.wire.output(b, off, len);
        }

    }

    @Override
    public void write(int b) throws IOException {
        this.out.write(b);
        if(this.wire.enabled()) {
            this.wire.output(b);
        }

    }

    @Override
    public void write(byte[] b) throws IOException {
        this.out.write(b);
        if(this.wire.enabled()) {
            this.wire.output(b);
        }

    }

    @Override
    public void flush() throws IOException {
        // Flushing reaches only the wrapped buffer and never the wire.
        this.out.flush();
    }

    @Override
    public void writeLine(CharArrayBuffer buffer) throws IOException {
        this.out.writeLine(buffer);
        if(this.wire.enabled()) {
            // Only the first length() chars of the backing array belong to the line, because the
            // array can be longer than its content.
            String tmp = new String(buffer.buffer(), 0, buffer.length());
            String s = tmp + decode(27733, new char[0]).intern();
            // The logged bytes depend on this.charset, while the wrapped buffer applies its own
            // encoding to the line it writes.
            this.wire.output(s.getBytes(this.charset));
        }

    }

    @Override
    public void writeLine(String s) throws IOException {
        this.out.writeLine(s);
        if(this.wire.enabled()) {
            s += decode(27733, new char[0]).intern();
            this.wire.output(s.getBytes(this.charset));
        }

    }

    @Override
    public HttpTransportMetrics getMetrics() {
        return this.out.getMetrics();
    }

    static {
        mask = 4156776274411932273L;
    }

    // Decodes an encoded string: each char is XORed with (index * key) and the mask.
    private static String decode(int key, char[] chars) {
        char[] output_;
        // DecodeStateA keeps its counter and key in static fields that every caller shares, so the
        // lock keeps concurrent decodes from overwriting each other's position.
        synchronized (DecodeStateA.lock) {
            DecodeStateA.c = key;
            output_ = new char[chars.length];
            DecodeStateA.x = 0;
            for (; (DecodeStateA.x < output_.length); ++DecodeStateA.x) {
                output_[DecodeStateA.x] = ((char)(chars[DecodeStateA.x] ^ (DecodeStateA.x * DecodeStateA.c ^ mask)));
            }
            return new String(output_);
        }
    }
}
