/*
 * Maps the standard ScheduledExecutorService scheduling methods onto four abstract methods that
 * return ListenableTask. An implementer writes only those four, and every schedule call then
 * yields a task that is also a ScheduledFuture.
 */
package o;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public interface ListeningScheduledExecutor extends ScheduledExecutorService, ListeningExecutor
{
    @Override
    default ScheduledFuture schedule(final Runnable runnable, final long n, final TimeUnit timeUnit) {
        // Returning the ListenableTask as a ScheduledFuture compiles only because ListenableTask
        // is a ScheduledFuture subtype. The delay and unit are passed through untouched.
        return this.scheduleRunnable(runnable, n, timeUnit);
    }
    
    @Override
    default ScheduledFuture schedule(final Callable callable, final long n, final TimeUnit timeUnit) {
        return this.scheduleCallable(callable, n, timeUnit);
    }
    
    @Override
    default ScheduledFuture scheduleAtFixedRate(final Runnable runnable, final long n, final long n2, final TimeUnit timeUnit) {
        // Fixed-rate and fixed-delay scheduling stay distinct: each maps to its own abstract
        // method, which receives both the initial delay and the period or delay.
        return this.scheduleAtFixedRateRunnable(runnable, n, n2, timeUnit);
    }
    
    @Override
    default ScheduledFuture scheduleWithFixedDelay(final Runnable runnable, final long n, final long n2, final TimeUnit timeUnit) {
        return this.scheduleWithFixedDelayRunnable(runnable, n, n2, timeUnit);
    }
    
    ListenableTask<?> scheduleAtFixedRateRunnable(final Runnable p0, final long p1, final long p2, final TimeUnit p3);
    
    <V> ListenableTask<V> scheduleCallable(final Callable<V> p0, final long p1, final TimeUnit p2);
    
    ListenableTask<?> scheduleRunnable(final Runnable p0, final long p1, final TimeUnit p2);
    
    ListenableTask<?> scheduleWithFixedDelayRunnable(final Runnable p0, final long p1, final long p2, final TimeUnit p3);
}
