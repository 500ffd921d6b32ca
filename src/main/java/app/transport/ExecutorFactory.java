/*
 * Multi-purpose helper whose behavior is chosen by the int kind, which is fixed at construction.
 * Many interface methods switch on kind to pick a branch: executor creation and shutdown, Segment
 * or Entry state queries, ByteSource reads and toString text. Other members ignore kind. These are
 * the index and capacity checks, the component rewrapping, the version resolution and the fixed
 * port. Callers must build an instance with the kind whose branch matches the objects they later
 * pass in, because the casts are unchecked.
 */
package app.transport;

import android.content.Context;

import channel.PortProvider;

import com.google.firebase.components.ComponentRegistrar;

import components.ComponentSpec;
import components.RegistrarProcessor;

import factories.NamedComponentFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rpc.ReadOperation;
import rpc.ByteSource;
import rpc.ChannelHook;
import rpc.DrawCardRunnable;
import rpc.VersionPolicy;
import app.transport.ThreadFactories;

import selection.ResolveData;

import state.Entry;
import state.Segment;
import state.StateAdapter;

import text.TextJoiner;

public final class ExecutorFactory implements ManagedExecutorFactory, PortProvider, RegistrarProcessor, StateAdapter, ReadOperation, DrawCardRunnable, VersionPolicy, ChannelHook {
    /**
     * Selects the branch in each switching method; set once by the int constructor.
     */
    public int kind;

    /**
     * Java picks this overload for an a_2 argument because it is more specific than Object, giving
     * kind 11.
     */
    public ExecutorFactory(com.alibaba.fastjson.parser.a_2 value) {
        this(11);
    }

    /**
     * Any other object gives kind 10.
     */
    public ExecutorFactory(Object obj) {
        this(10);
    }

    /**
     * Valid range is 0 to size-1. For example, index 3 with size 3 throws.
     */
    public static void checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        throw new IndexOutOfBoundsException(TextJoiner.join("index: ", index, ", size: ", size));
    }

    /**
     * Unlike the element check, index may equal size. Index 3 with size 3 passes.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index >= 0 && index <= size) {
            return;
        }
        throw new IndexOutOfBoundsException(TextJoiner.join("index: ", index, ", size: ", size));
    }

    /**
     * Bounds are tested before order. So from 5, to 2, size 1 reports IndexOutOfBounds, while from
     * 3, to 2, size 5 reports IllegalArgument.
     */
    public static void checkRangeIndex(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException(TextJoiner.joinToBuilder("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: ").append(size)
                    .toString());
        } else if (fromIndex > toIndex) {
            throw new IllegalArgumentException(TextJoiner.join("fromIndex: ", fromIndex, " > toIndex: ", toIndex));
        }
    }

    // Grows by about half, at least to the minimum, clamped near Integer.MAX_VALUE
    public static int newCapacity(int oldCapacity, int minCapacity) {
        int capacity = oldCapacity + (oldCapacity >> 1);
        if (capacity - minCapacity < 0) {
            capacity = minCapacity;
        }
        // Comparing by subtraction lets an overflowed sum still reach the clamp. For example, old
        // 2,000,000,000 gives -1,294,967,296, yet the difference here comes out positive.
        if (capacity - 2147483639 > 0) {
            // Integer.MAX_VALUE is returned only when the minimum itself exceeds 2147483639.
            return minCapacity > 2147483639 ? Integer.MAX_VALUE : 2147483639;
        }
        return capacity;
    }

    @Override
    public final List process(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList<>();
        for (ComponentSpec component : (List<ComponentSpec>) componentRegistrar.getComponents()) {
            String name = component.name;
            if (name != null) {
                NamedComponentFactory factory = new NamedComponentFactory(name, component, 1);
                component = new ComponentSpec(name, component.providedTypes, component.dependencies, component.instantiation, component.type, factory, component.publishedEvents);
            }
            arrayList.add(component);
        }
        return arrayList;
    }

    @Override
    public final Object apply() {
        switch (this.kind) {
            case 15:
                return newCachedExecutor();
            default:
                return newCachedExecutor();
        }
    }

    @Override
    public final void close(Object obj) {
        switch (this.kind) {
            case 15:
                ((ExecutorService) obj).shutdown();
                return;
            default:
                ((ExecutorService) obj).shutdown();
                return;
        }
    }

    @Override
    public final boolean isSet(Object obj) {
        switch (this.kind) {
            case 10:
                return ((Segment) obj).isSet();
            default:
                return ((Entry) obj).isSet();
        }
    }

    @Override
    public final int getSize(Object obj) {
        switch (this.kind) {
            case 10:
                return ((Segment) obj).getSize();
            default:
                return ((Entry) obj).getSize();
        }
    }

    @Override
    public final int getDefaultPort() {
        // Fixed at 443 whatever the kind.
        return 443;
    }

    @Override
    public final int read(ByteSource source, int length, Object obj, int offset) throws IOException {
        switch (this.kind) {
            case 12:
                return source.readUnsignedByte();
            case 13:
                source.readBytes((byte[]) obj, offset, length);
                return offset + length;
            default:
                source.copyTo((OutputStream) obj, length);
                return 0;
        }
    }

    public final ExecutorService newCachedExecutor() {
        switch (this.kind) {
            case 15:
                return Executors.newCachedThreadPool(ThreadFactories.named("grpc-default-executor-%d"));
            default:
                return Executors.newCachedThreadPool(ThreadFactories.named("grpc-okhttp-%d"));
        }
    }

    @Override
    public final ResolveData resolve(Context context, String str, VersionResolver versionResolver) {
        ResolveData resolveData = new ResolveData();
        int value = versionResolver.getValue(context, str);
        int result = 1;
        resolveData.value = value;
        int version = versionResolver.getVersion(context, str, value == 0);
        resolveData.version = version;
        int current = resolveData.value;
        if (current == 0 && version == 0) {
            resolveData.result = 0;
        } else {
            if (version < current) {
                result = -1;
            }
            resolveData.result = result;
        }
        return resolveData;
    }

    @Override
    public final void run() {
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 9:
                return "service config is unused";
            case 15:
                return "grpc-default-executor";
            default:
                return super.toString();
        }
    }

    /**
     * The only constructor that assigns kind; the others delegate here.
     */
    public ExecutorFactory(int i) {
        this.kind = i;
    }
}
