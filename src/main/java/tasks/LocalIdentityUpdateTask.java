/*
 * Runnable that captures one LocalIdentity at construction and saves that same object through
 * LocalIdentitiesManager when run. Changes made to the object before run() are therefore the ones
 * written.
 */
package tasks;

import net.dalnevex.client.android.managers.LocalIdentitiesManager;
import net.dalnevex.client.android.models.LocalIdentity;

/**
 * Writes a changed local identity to the database off the caller's thread.
 */
public class LocalIdentityUpdateTask implements Runnable {
    private final LocalIdentity localIdentity;

    public LocalIdentityUpdateTask(LocalIdentity localIdentity) {
        this.localIdentity = localIdentity;
    }

    @Override
    public void run() {
        LocalIdentitiesManager.saveLocalIdentity(localIdentity);
    }
}
