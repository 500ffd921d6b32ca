/*
 * Packs many kinds of deferred jobs into one Runnable: each constructor stores up to four untyped
 * objects plus a kind, and run() casts them back according to that kind. Kinds 1, 2, 7 and 9 start
 * loading an ad and report an IllegalStateException instead of throwing it. Kinds 3 to 5 log
 * queues or report signals, and kinds 10 to 14 drive a measurement service client, where kind 10
 * enqueues a kind 13 task. Kinds 15 to 17 deliver a call close, and any other kind releases a
 * shared resource. Callers must fill the slots with the types their kind casts, since a mismatch
 * fails only when the task runs.
 */
package app.ads;

import core.AdRequest;

import measurement.AppMetadata;
import measurement.EngineBinder;
import measurement.EventParcel;
import measurement.EventUtils;
import measurement.MeasurementEngine;
import measurement.MeasurementService;
import measurement.ServiceClient;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.internal.ads.zzbar;
import com.google.android.gms.internal.ads.zzbpz;
import com.google.android.gms.internal.ads.zzbxw;
import com.google.android.gms.internal.ads.zzcaw;
import com.google.android.gms.internal.ads.zzcbh;
import com.google.android.gms.internal.ads.zzdwa;
import com.google.android.gms.internal.ads.zzdwk;
import com.google.android.gms.internal.ads.zzdwn;
import com.google.android.gms.internal.measurement.zzdi;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import common.ServicesAvailability;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import rpc.CallMetadata;
import rpc.CallStatus;

import transport.CallProgress;
import transport.ListenerWrapper;
import transport.RetryingStream;
import transport.SharedInstance;
import transport.SharedResource;
import transport.SharedResourceHolder;

import signals.QueueLogger;

public final class MeasurementTask implements Runnable {

    // Selects which task run() performs.
    public final int kind;
    /**
     * The four slots have no fixed meaning. For example, primary is a Context for kind 1, a
     * QueueLogger for kind 3, and the lock and result holder for kind 12.
     */
    public final Object primary;

    public final Object owner;

    public final Object extra;

    public final Object text;

    /**
     * Parameter order is primary, text, extra, owner, kind, which differs from the owner-first
     * form below.
     */
    public MeasurementTask(
            Object primary,
            Object text,
            Object extra,
            Object owner, int kind) {
        super();
        this.kind = kind;
        this.primary = primary;
        this.text = text;
        this.extra = extra;
        this.owner = owner;
    }

    /**
     * Fixes kind 10: on run it either answers the client with empty bytes or enqueues a kind 13
     * bundling task.
     */
    public MeasurementTask(AppMeasurementDynamiteService service,
                           zzdi client,
                           EventParcel data,
                           String packageName) {
        this.kind = 10;
        this.primary = client;
        this.extra = data;
        this.text = packageName;
        this.owner = service;
    }

    /**
     * Fixes kind 14: on run it builds an event from the name and bundle and logs it for the app
     * id.
     */
    public MeasurementTask(EngineBinder binder,
                           String appId,
                           String eventName,
                           Bundle bundle) {
        this.kind = 14;
        this.text = appId;
        this.primary = eventName;
        this.extra = bundle;
        this.owner = binder;
    }

    /**
     * Owner-first form. Kind 10 uses it to create its kind 13 follow-up, so the service client
     * lands in owner and the caller's client in extra.
     */
    public MeasurementTask(Object owner,
                           Object primary,
                           Object text,
                           Object extra,
                           int kind,
                           int unused) {
        this.kind = kind;
        this.primary = primary;
        this.text = text;
        this.extra = extra;
        this.owner = owner;
    }

    /**
     * Fixes kind 4: the pairs array is stored in owner and read back as string pairs.
     */
    public MeasurementTask(
        zzdwk reporter,
        zzdwa params,
        String action,
        Pair[] pairs
    ) {
        this.kind = 4;
        this.primary = reporter;
        this.extra = params;
        this.text = action;
        this.owner = pairs;
    }

    // Frees the shared resource once its reference count has dropped to zero.
    private void release() {
        // The holder's lock covers the count check, the close and the map removal together, so
        // code synchronizing on the same holder cannot run between them.
        SharedResourceHolder holder = (SharedResourceHolder) this.owner;

        synchronized (holder) {
            // With a count above zero, nothing happens: the resource stays open and stays in the
            // map.
            if (((SharedInstance) this.primary).refCount == 0) {
                try {
                    ((SharedResource) this.text).close(this.extra);
                } finally {
                    ((SharedResourceHolder) this.owner).instances.remove((SharedResource) this.text);
                    // Removing the last instance shuts the destroyer executor down and sets the
                    // field to null.
                    if (((SharedResourceHolder) this.owner).instances.isEmpty()) {
                        ((SharedResourceHolder) this.owner).destroyer.shutdown();
                        ((SharedResourceHolder) this.owner).destroyer = null;
                    }
                }
            }
        }
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 1:
                Context context = (Context) this.primary;
                String adUnitId = (String) this.text;
                AdRequest adRequest = (AdRequest) this.extra;
                appopen.AppOpenAdLoadCallback loadCallback = (appopen.AppOpenAdLoadCallback) this.owner;
                // An IllegalStateException from starting the load is passed to the crash reporter
                // under a label naming the ad type, so it does not reach the executor; the same
                // pattern repeats for kinds 2, 7 and 9.
                try {
                    new zzbar(context, adUnitId, adRequest.requestData, 3, loadCallback).zza();
                } catch (IllegalStateException e) {
                    zzbxw.zza(context).zzg(e, "AppOpenAd.load");
                }
                return;
            case 2:
                context = (Context) this.primary;
                adUnitId = (String) this.text;
                adRequest = (AdRequest) this.extra;
                interstitial.InterstitialAdLoadCallback interstitialCallback = (interstitial.InterstitialAdLoadCallback) this.owner;
                try {
                    new zzbpz(context, adUnitId).zza(adRequest.requestData, interstitialCallback);
                } catch (IllegalStateException e) {
                    zzbxw.zza(context).zzg(e, "InterstitialAd.load");
                }
                return;
            // Logs the same tracker twice, first with the extra queue labelled "to", then with the
            // owner queue labelled "of".
            case 3:
                ((QueueLogger)this.primary).logQueue((zzdwa)this.text, (ArrayDeque)this.extra, "to");
                ((QueueLogger)this.primary).logQueue((zzdwa)this.text, (ArrayDeque)this.owner, "of");
                return;
            case 4:
                zzdwn reporter = (zzdwk)this.primary;
                zzdwa params = (zzdwa)this.extra;
                String action = (String)this.text;
                Pair<String,String>[] pairs = (Pair<String,String>[]) this.owner;
                Map map;
                // Without params, the reporter supplies the base map; otherwise params does.
                if (params == null) {
                    map = reporter.zzc();
                } else {
                    map = params.zza();
                }
                // The first test is on a constant and always holds, so the action is added exactly
                // when it is non-empty.
                if (!TextUtils.isEmpty("action") && !TextUtils.isEmpty(action)) {
                    map.put("action", action);
                }
                // Pairs with a null or empty key or value are skipped, and later pairs overwrite
                // earlier keys, action included. For example, ("a","1") and ("b","") add only a=1.
                for (Pair<String,String> pair : pairs) {
                    String key = (String)pair.first;
                    String value = (String)pair.second;
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        map.put(key, value);
                    }
                }
                // The merged map reaches the reporter in a single call.
                reporter.zzf(map);
                return;
            case 5:
                signals.SignalHandler handler = (signals.SignalHandler) this.primary;
                String firstValue = (String) this.text;
                String secondValue = (String) this.extra;
                zzdwa tracker = (zzdwa) this.owner;
                // Forwards both strings and the tracker to the handler's reporter unchanged.
                handler.reporter.report(firstValue, secondValue, tracker);
                return;
            case 7:
                context = (Context) this.primary;
                adUnitId = (String) this.text;
                adRequest = (AdRequest) this.extra;
                rewarded.RewardedAdLoadCallback rewardedCallback = (rewarded.RewardedAdLoadCallback) this.owner;
                try {
                    new zzcaw(context, adUnitId).zza(adRequest.requestData, rewardedCallback);
                } catch (IllegalStateException e) {
                    zzbxw.zza(context).zzg(e, "RewardedAd.load");
                }
                return;
            case 9:
                context = (Context) this.primary;
                adUnitId = (String) this.text;
                adRequest = (AdRequest) this.extra;
                rewardedinterstitial.RewardedInterstitialAdLoadCallback rewardedInterstitialCallback = (rewardedinterstitial.RewardedInterstitialAdLoadCallback) this.owner;
                try {
                    new zzcbh(context, adUnitId).zza(adRequest.requestData, rewardedInterstitialCallback);
                } catch (IllegalStateException e) {
                    zzbxw.zza(context).zzg(e, "RewardedInterstitialAd.load");
                }
                return;
            case 10:
                ServiceClient serviceClient = ((AppMeasurementDynamiteService)this.owner).a.serviceClient();
                zzdi client = (zzdi)this.primary;
                EventParcel data = (EventParcel)this.extra;
                String packageName = (String)this.text;
                serviceClient.checkOnWorkerThread();
                serviceClient.checkInitialized();
                // A nonzero result from the availability check against the required version number
                // means the client gets an empty byte array straight away. Otherwise the bundling
                // work is deferred to a kind 13 task.
                if (ServicesAvailability.instance.checkAvailability(serviceClient.utils().zza(), 12451000)!=0) {
                    serviceClient.zzj().warn.log("Not bundling data. Service unavailable or out of date");
                    serviceClient.utils().sendBytes(client, new byte[0]);
                } else {
                    // Stored as owner=serviceClient, primary=data, text=packageName and
                    // extra=client, matching the casts in case 13.
                    serviceClient.enqueue(new MeasurementTask(serviceClient, data, packageName, client, 13, 0));
                }
                return;
            case 11:
                serviceClient = ((AppMeasurementDynamiteService)this.owner).a.serviceClient();
                client = (zzdi)this.primary;
                packageName = (String)this.text;
                String requestedEvent = (String)this.extra;
                serviceClient.checkOnWorkerThread();
                serviceClient.checkInitialized();
                // App metadata is read here on the worker thread. It is then handed, with the
                // package name and requested event, to a separate ServiceCallTask.
                AppMetadata appMetadata = serviceClient.getAppMetadata(false);
                serviceClient.enqueue(new tasks.ServiceCallTask(serviceClient, packageName, requestedEvent, appMetadata, client));
                return;
            case 12:
                // primary is both the monitor and the result holder. notify() runs in finally, so
                // a thread waiting on it wakes whether the call succeeded, found no service or
                // threw RemoteException. In the two failing cases the reference keeps its earlier
                // value.
                synchronized (this.primary) {
                    try {
                        MeasurementService service = ((ServiceClient)this.owner).service;
                        // With no connected service, only an error is logged, and the reference is
                        // left untouched.
                        if (service == null) {
                            ((ServiceClient)this.owner).zzj().error.log("Failed to get trigger URIs; not connected to service");
                        } else {
                            // The app metadata must be non-null before the remote call is made.
                            checks.Preconditions.checkNotNull((AppMetadata)this.text);
                            ((AtomicReference)this.primary).set(service.getTriggerUris((Bundle)this.extra, (AppMetadata)this.text));
                            ((ServiceClient)this.owner).onServiceCalled();
                        }
                    } catch (RemoteException e) {
                        ((ServiceClient)this.owner).zzj().error.logWithValue("Failed to get trigger URIs; remote exception", e);
                    } finally {
                        ((AtomicReference)this.primary).notify();
                    }
                }
                return;
            case 13:
                // bytes starts as null, so finally sends null to the client when no service is
                // connected or the remote call throws. The early return below still runs that
                // finally block.
                byte[] bytes = null;
                try {
                    MeasurementService service = ((ServiceClient)this.owner).service;
                    if (service == null) {
                        ((ServiceClient)this.owner).zzj().error.log("Discarding data. Failed to send event to service to bundle");
                        return;
                    }
                    // onServiceCalled runs only after a successful remote call, never after an
                    // exception.
                    bytes = service.bundleEvent((EventParcel)this.primary, (String)this.text);
                    ((ServiceClient)this.owner).onServiceCalled();
                } catch (RemoteException e) {
                    ((ServiceClient)this.owner).zzj().error.logWithValue("Failed to send event to the service to bundle", e);
                } finally {
                    ((ServiceClient)this.owner).utils().sendBytes((zzdi)this.extra, bytes);
                }
                return;
            case 14:
                EventUtils eventUtils = ((EngineBinder)this.owner).engine.eventUtils();
                String appId = (String)this.text;
                String eventName = (String)this.primary;
                Bundle bundle = (Bundle)this.extra;
                // The event gets origin "auto" and the current wall-clock time before it is logged
                // under appId.
                EventParcel event = eventUtils.createEvent(eventName, bundle, "auto", System.currentTimeMillis(), false);
                MeasurementEngine engine = ((EngineBinder)this.owner).engine;
                checks.Preconditions.checkNotNull(event);
                engine.logEvent(event, appId);
                return;
            // Kinds 15 to 17 pass the same status, progress and metadata to different receivers:
            // the stream itself, a wrapper's delegate, or the retrying stream's listener.
            case 15:
                ((transport.ClosableStream)this.owner).onClosed((CallStatus) this.primary, (CallProgress) this.text, (CallMetadata) this.extra);
                break;
            case 16:
                ((ListenerWrapper)this.owner).delegate.closed((CallStatus) this.primary, (CallProgress) this.text, (CallMetadata) this.extra);
                break;
            case 17:
                RetryingStream src = (RetryingStream) this.owner;
                // The flag is set before the listener is called, so it already reads true while
                // the listener runs.
                src.closedCalled = true;
                src.listener.closed((CallStatus) this.primary, (CallProgress) this.text, (CallMetadata) this.extra);
                break;
            // Every kind without its own case, including 0, 6 and 8, ends up in release().
            default:
                this.release();
        }
    }
}
