/*
 * Binder client for the IDynamiteLoaderV2 interface, following the same pattern as the first
 * loader proxy. A parcel comes from zza(), arguments are written with zzc.zze and Parcel writers,
 * the call goes out through zzB, and the reply passes through a_2.g. Both methods write the same
 * sequence: wrapper, name, version, extra wrapper. They differ only in transaction code, 3 versus
 * 2, so the code alone picks the remote operation.
 */
package app.transport;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

import dynamic.ObjectWrapper;
import dynamic.RemoteObjectWrapper;

public final class DynamiteLoaderV2Proxy extends zza {
    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final RemoteObjectWrapper loadModuleCompat(ObjectWrapper wrapper, String name, int version, ObjectWrapper extra) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(version);
        zzc.zze(parcel, extra);
        return com.alibaba.fastjson.parser.a_2.g(zzB(3, parcel));
    }

    public final RemoteObjectWrapper loadModule(ObjectWrapper wrapper, String name, int version, ObjectWrapper extra) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(version);
        zzc.zze(parcel, extra);
        return com.alibaba.fastjson.parser.a_2.g(zzB(2, parcel));
    }
}
