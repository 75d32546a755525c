package o;

import android.content.Intent;
import android.os.Bundle;

public abstract class computeIfPresent {
    /**
     * Shared constant that pairs code 101 with an empty Intent.
     */
    public static final unloadedCapacity<Integer, Intent> asInterface = new unloadedCapacity<>(101, new Intent());

    /**
     * Results go to the sink typed with the same pair.
     */
    public abstract void asInterface(h1 context, Bundle bundle, getBitmaskMsb$annotations resultCallback, readRawMetadata<unloadedCapacity<Integer, Intent>> resultSink);
}
