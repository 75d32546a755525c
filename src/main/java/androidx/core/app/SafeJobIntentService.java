/*
 * Overrides dequeueWork so that a SecurityException from the superclass becomes a null work item,
 * which JobIntentService reads as no work left.
 */
package androidx.core.app;

/**
 * A {@link JobIntentService} that survives the platform's SecurityException when it takes its
 * next work item after the job was already stopped: that work item is dropped instead of
 * crashing the app.
 */
public abstract class SafeJobIntentService extends JobIntentService {

    @Override
    GenericWorkItem dequeueWork() {
        try {
            return super.dequeueWork();
        } catch (SecurityException e) {
            return null;
        }
    }
}
