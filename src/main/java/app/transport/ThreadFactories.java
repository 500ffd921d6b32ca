/*
 * Static factory helpers. named wraps the platform default factory and only renames each thread.
 * Each call to named gets its own counter, so two factories both start at 0.
 */
package app.transport;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadFactories {
    private ThreadFactories() {
    }

    /**
     * Threads named from the pattern and a count from 0, e.g. "grpc-timer-0", "grpc-timer-1".
     */
    public static ThreadFactory named(String nameFormat) {
        AtomicInteger count = new AtomicInteger();
        return runnable -> {
            Thread thread = Executors.defaultThreadFactory().newThread(runnable);
            thread.setName(String.format(nameFormat, count.getAndIncrement()));
            return thread;
        };
    }
}
