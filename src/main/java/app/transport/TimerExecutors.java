/*
 * Timer-executor factory and kind-switched helper, with kind 9 by default. apply builds a
 * single-thread scheduled executor named grpc-timer-%d and hands back a wrapper that hides its
 * configuration; close shuts down what apply returned. Slot state queries, ByteSource reads and
 * version resolution complete the interface set, and only read branches on kind.
 */
package app.transport;

import android.content.Context;

import java.nio.ByteBuffer;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import rpc.ReadOperation;
import rpc.ByteSource;
import rpc.VersionPolicy;
import app.transport.ThreadFactories;

import selection.ResolveData;

import state.Slot;
import state.StateAdapter;

public class TimerExecutors implements ManagedExecutorFactory, StateAdapter, ReadOperation, VersionPolicy {
    public static TimerExecutors instance;
    public int kind;

    public TimerExecutors() {
        this.kind = 9;
    }

    /**
     * Returns 1.0 for any inputs.
     */
    public float scaleFactor(float f, float f2) {
        return 1.0f;
    }

    @Override
    public final Object apply() {
        ScheduledExecutorService service = Executors.newScheduledThreadPool(1, ThreadFactories.named("grpc-timer-%d"));
        try {
            // Looked up reflectively; executors without this method are used as they are
            service.getClass().getMethod("setRemoveOnCancelPolicy", boolean.class).invoke(service, Boolean.TRUE);
        } catch (NoSuchMethodException e) {
        } catch (RuntimeException e) {
            // Runtime exceptions from the reflective call are rethrown unchanged.
            throw e;
        } catch (Exception e) {
            // Checked reflection failures are wrapped, so apply declares no checked exception.
            throw new RuntimeException(e);
        }
        // The wrapper keeps callers from reconfiguring the pool through the returned reference.
        return Executors.unconfigurableScheduledExecutorService(service);
    }

    @Override
    public final void close(Object obj) {
        ((ScheduledExecutorService) obj).shutdown();
    }

    @Override
    public final boolean isSet(Object obj) {
        return ((Slot) obj).isSet();
    }

    @Override
    public final int getSize(Object obj) {
        return ((Slot) obj).getSize();
    }

    @Override
    public final int read(ByteSource source, int length, Object obj, int offset) {
        switch (this.kind) {
            case 13:
                source.skipBytes(length);
                return 0;
            default: {
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                int limit = byteBuffer.limit();
                byteBuffer.limit(byteBuffer.position() + length);
                source.readInto(byteBuffer);
                byteBuffer.limit(limit);
                return 0;
            }
        }
    }

    @Override
    public final ResolveData resolve(Context context, String str, VersionResolver versionResolver) {
        ResolveData resolveData = new ResolveData();
        resolveData.value = versionResolver.getValue(context, str);
        int result = 1;
        int version = versionResolver.getVersion(context, str, true);
        resolveData.version = version;
        int value = resolveData.value;
        if (value == 0 && version == 0) {
            resolveData.result = 0;
            return resolveData;
        }
        if (version < value) {
            result = -1;
        }
        resolveData.result = result;
        return resolveData;
    }

    public TimerExecutors(int i) {
        this.kind = i;
    }

    // Kinds outside 19..29 fall back to 18
    public TimerExecutors(int i, int extra) {
        this((i >= 19 && i <= 29) ? i : 18);
    }

    /**
     * Ends with kind 9, while the Object overload below gives kind 1.
     */
    public TimerExecutors(com.alibaba.fastjson.parser.a_2 value) {
        this();
    }

    public TimerExecutors(Object obj) {
        this(1);
    }
}
