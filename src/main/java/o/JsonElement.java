/*
 * Base type of a JSON tree. The is* checks test the runtime subclass, and the getAsJson* casts
 * succeed only when the matching check does. The scalar getAs* accessors throw here unless a
 * subclass overrides them. toString renders the element as JSON text.
 */
package o;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonElement
{
    @Deprecated
    public JsonElement() {
    }
    
    public boolean getAsBoolean() {
        // The message is just the concrete class name, such as JsonObject, which tells the caller
        // which element type lacks this conversion.
        throw new UnsupportedOperationException(this.getClass().getSimpleName());
    }
    
    public double getAsDouble() {
        throw new UnsupportedOperationException(this.getClass().getSimpleName());
    }
    
    public int getAsInt() {
        throw new UnsupportedOperationException(this.getClass().getSimpleName());
    }
    
    public JsonArray getAsJsonArray() {
        if (this.isJsonArray()) {
            return (JsonArray)this;
        }
        // The message embeds this element's JSON text through toString, so a large element yields
        // a long message.
        throw new IllegalStateException("Not a JSON Array: " + this);
    }
    
    public JsonObject getAsJsonObject() {
        if (this.isJsonObject()) {
            return (JsonObject)this;
        }
        throw new IllegalStateException("Not a JSON Object: " + this);
    }
    
    public JsonPrimitive getAsJsonPrimitive() {
        if (this.isJsonPrimitive()) {
            return (JsonPrimitive)this;
        }
        throw new IllegalStateException("Not a JSON Primitive: " + this);
    }
    
    public long getAsLong() {
        throw new UnsupportedOperationException(this.getClass().getSimpleName());
    }
    
    public Number getAsNumber() {
        throw new UnsupportedOperationException(this.getClass().getSimpleName());
    }
    
    public String getAsString() {
        throw new UnsupportedOperationException(this.getClass().getSimpleName());
    }
    
    public boolean isJsonArray() {
        return this instanceof JsonArray;
    }
    
    public boolean isJsonObject() {
        return this instanceof JsonObject;
    }
    
    public boolean isJsonPrimitive() {
        return this instanceof JsonPrimitive;
    }
    
    public boolean isJsonNull() {
        return this instanceof JsonNull;
    }
    
    @Override
    public String toString() {
        try {
            final StringWriter out = new StringWriter();
            final JsonWriter jsonWriter = new JsonWriter(out);
            // Lenient mode lets values such as NaN or infinite numbers be written instead of
            // rejected.
            jsonWriter.setLenient(true);
            Streams.write(this, jsonWriter);
            return out.toString();
        }
        catch (IOException cause) {
            // A StringWriter performs no real I/O, so an IOException here would mean a broken
            // invariant rather than a recoverable failure.
            throw new AssertionError((Object)cause);
        }
    }
}
