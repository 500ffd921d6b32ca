/*
 * Binder client for the IDynamiteLoader interface, named to the superclass constructor. Each
 * method gets its request parcel from the inherited zza(). It writes its arguments in a fixed
 * order, sends them with zzB under a method-specific transaction code, and returns whatever a_2.g
 * builds from the reply. The write order and the code must match what the remote side reads, so
 * reordering writes or changing a code breaks the call. ObjectWrapper arguments go through
 * zzc.zze, and plain values go through Parcel's own writers.
 */
package app.transport;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

import dynamic.ObjectWrapper;
import dynamic.RemoteObjectWrapper;

public final class DynamiteLoaderProxy extends zza {
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    /**
     * Sent as transaction 8 and carries a second wrapper after the version.
     */
    public final RemoteObjectWrapper loadModuleWithContext(ObjectWrapper wrapper, String name, int version, ObjectWrapper extra) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(version);
        zzc.zze(parcel, extra);
        return com.alibaba.fastjson.parser.a_2.g(zzB(8, parcel));
    }

    /**
     * Writes the same three arguments as loadModule, but as transaction 4.
     */
    public final RemoteObjectWrapper loadModuleCompat(ObjectWrapper wrapper, String name, int version) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(version);
        return com.alibaba.fastjson.parser.a_2.g(zzB(4, parcel));
    }

    /**
     * Sent as transaction 7. It takes a boolean and a long in place of the int version.
     */
    public final RemoteObjectWrapper loadModuleWithFlag(ObjectWrapper wrapper, String name, boolean flag, long value) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, wrapper);
        parcel.writeString(name);
        // Parcel has no boolean writer used here, so the flag travels as the int 1 or 0.
        parcel.writeInt(flag ? 1 : 0);
        parcel.writeLong(value);
        return com.alibaba.fastjson.parser.a_2.g(zzB(7, parcel));
    }

    /**
     * Sent as transaction 2 with wrapper, name and version in that order.
     */
    public final RemoteObjectWrapper loadModule(ObjectWrapper wrapper, String name, int version) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(version);
        return com.alibaba.fastjson.parser.a_2.g(zzB(2, parcel));
    }
}
