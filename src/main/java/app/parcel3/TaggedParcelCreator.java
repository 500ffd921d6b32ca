package app.parcel3;

import account.RedrawClickListener;
import account.UserInfo;
import account.UserMetadata;
import account.UserRecord;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import auth.MultiFactorData;

import com.google.android.gms.common.internal.e0_2;
import com.google.android.gms.common.internal.f0_2;
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams;
import com.google.android.gms.fido.u2f.api.common.SignRequestParams;
import com.google.android.gms.internal.firebase_auth_api.zzafm;
import com.google.android.gms.internal.firebase_auth_api.zzafp;
import com.google.android.material.slider.j_2;
import com.google.android.material.timepicker.l_2;

import connection.ConnectionStatus;

import java.util.ArrayList;

import launch.LaunchRequest;
import launch.PendingLaunchRequest;

import layout.LayoutSavedState;

import measurement.AppMetadata;
import measurement.BundleWrapper;
import measurement.ConditionalProperty;
import measurement.EventParams;
import measurement.EventRecord;
import measurement.NamedTimestamp;
import measurement.UserAttribute;

import menu.MenuSavedState;

import reader.ParcelReader;

import scroll.ScrollSavedState;

import signin.IntentResult;
import signin.ScopeGrant;
import signin.SignInRequest;
import signin.SignInResponse;

import widget.WidgetSavedState;

/**
 * One creator for several parcelable types; {@code type} selects which one is read or allocated.
 */
public final class TaggedParcelCreator implements Parcelable.Creator {
    public final int type;

    public TaggedParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new VersionCode[size];
            case 1:
                return new RegistrationEntry[size];
            case 2:
                return new RegisterRequestParams[size];
            case 3:
                return new KnownKey[size];
            case 4:
                return new SignRequestParams[size];
            case 5:
                return new ConditionalProperty[size];
            case 6:
                return new BundleWrapper[size];
            case 7:
                return new EventParams[size];
            case 8:
                return new EventRecord[size];
            case 9:
                return new NamedTimestamp[size];
            case 10:
                return new UserAttribute[size];
            case 11:
                return new AppMetadata[size];
            case 12:
                return new IntentResult[size];
            case 13:
                return new ScopeGrant[size];
            case 14:
                return new SignInRequest[size];
            case 15:
                return new SignInResponse[size];
            case 16:
                return new WidgetSavedState[size];
            case 17:
                return new LayoutSavedState[size];
            case 18:
                return new com.google.android.material.datepicker.c_2[size];
            case 19:
                return new com.google.android.material.datepicker.f_2[size];
            case 20:
                return new com.google.android.material.datepicker.v_2[size];
            case 21:
                return new ScrollSavedState[size];
            case 22:
                return new com.google.android.material.slider.h_2[size];
            case 23:
                return new j_2[size];
            case 24:
                return new l_2[size];
            case 25:
                return new LaunchRequest[size];
            case 26:
                return new MenuSavedState[size];
            case 27:
                return new UserInfo[size];
            case 28:
                return new UserRecord[size];
            default:
                return new UserMetadata[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0: {
                String code = parcel.readString();
                try {
                    return VersionCode.fromString(code);
                } catch (UnsupportedVersionException e) {
                    throw new RuntimeException(e);
                }
            }
            case 1: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int version = 0;
                String protocol = null;
                String appId = null;
                byte[] data = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        version = ParcelReader.readInt(header, parcel);
                    } else if (field == '\u0002') {
                        protocol = ParcelReader.createString(header, parcel);
                    } else if (field == '\u0003') {
                        data = ParcelReader.createByteArray(header, parcel);
                    } else if (field != '\u0004') {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        appId = ParcelReader.createString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new RegistrationEntry(protocol, appId, version, data);
            }
            case 2: {
                int end = ParcelReader.validateObjectHeader(parcel);
                Integer requestId = null;
                Double timeout = null;
                Uri appId = null;
                ArrayList entries = null;
                ArrayList knownKeys = null;
                ChannelBinding channel = null;
                String description = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            requestId = ParcelReader.readIntegerObject(header, parcel);
                            break;
                        case 3:
                            timeout = ParcelReader.readDoubleObject(header, parcel);
                            break;
                        case 4:
                            appId = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            entries = ParcelReader.createTypedList(parcel, header, RegistrationEntry.CREATOR);
                            break;
                        case 6:
                            knownKeys = ParcelReader.createTypedList(parcel, header, KnownKey.CREATOR);
                            break;
                        case 7:
                            channel = (ChannelBinding) ParcelReader.createParcelable(parcel, header, ChannelBinding.CREATOR);
                            break;
                        case 8:
                            description = ParcelReader.createString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new RegisterRequestParams(requestId, timeout, appId, entries, knownKeys, channel, description);
            }
            case 3: {
                int end = ParcelReader.validateObjectHeader(parcel);
                KeyHandleData keyHandle = null;
                String challenge = null;
                String appId = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == '\u0002') {
                        keyHandle = (KeyHandleData) ParcelReader.createParcelable(parcel, header, KeyHandleData.CREATOR);
                    } else if (field == '\u0003') {
                        challenge = ParcelReader.createString(header, parcel);
                    } else if (field != '\u0004') {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        appId = ParcelReader.createString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new KnownKey(keyHandle, challenge, appId);
            }
            case 4: {
                int end = ParcelReader.validateObjectHeader(parcel);
                Integer requestId = null;
                Double timeout = null;
                Uri appId = null;
                byte[] challenge = null;
                ArrayList knownKeys = null;
                ChannelBinding channel = null;
                String description = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            requestId = ParcelReader.readIntegerObject(header, parcel);
                            break;
                        case 3:
                            timeout = ParcelReader.readDoubleObject(header, parcel);
                            break;
                        case 4:
                            appId = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            challenge = ParcelReader.createByteArray(header, parcel);
                            break;
                        case 6:
                            knownKeys = ParcelReader.createTypedList(parcel, header, KnownKey.CREATOR);
                            break;
                        case 7:
                            channel = (ChannelBinding) ParcelReader.createParcelable(parcel, header, ChannelBinding.CREATOR);
                            break;
                        case 8:
                            description = ParcelReader.createString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new SignRequestParams(requestId, timeout, appId, challenge, knownKeys, channel, description);
            }
            case 5: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String appId = null;
                String origin = null;
                String triggerName = null;
                long createdAt = 0;
                UserAttribute property = null;
                boolean active = false;
                EventRecord timedOutEvent = null;
                EventRecord triggeredEvent = null;
                EventRecord expiredEvent = null;
                long timeToLive = 0;
                long triggerTimeout = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            appId = ParcelReader.createString(header, parcel);
                            break;
                        case 3:
                            origin = ParcelReader.createString(header, parcel);
                            break;
                        case 4:
                            property = (UserAttribute) ParcelReader.createParcelable(parcel, header, UserAttribute.CREATOR);
                            break;
                        case 5:
                            createdAt = ParcelReader.readLong(header, parcel);
                            break;
                        case 6:
                            active = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 7:
                            triggerName = ParcelReader.createString(header, parcel);
                            break;
                        case 8:
                            timedOutEvent = (EventRecord) ParcelReader.createParcelable(parcel, header, EventRecord.CREATOR);
                            break;
                        case 9:
                            triggerTimeout = ParcelReader.readLong(header, parcel);
                            break;
                        case 10:
                            triggeredEvent = (EventRecord) ParcelReader.createParcelable(parcel, header, EventRecord.CREATOR);
                            break;
                        case 11:
                            timeToLive = ParcelReader.readLong(header, parcel);
                            break;
                        case 12:
                            expiredEvent = (EventRecord) ParcelReader.createParcelable(parcel, header, EventRecord.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ConditionalProperty(appId, origin, property, createdAt, active, triggerName, timedOutEvent, triggerTimeout, triggeredEvent, timeToLive, expiredEvent);
            }
            case 6: {
                int end = ParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        bundle = ParcelReader.createBundle(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new BundleWrapper(bundle);
            }
            case 7: {
                int end = ParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0002') {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        bundle = ParcelReader.createBundle(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new EventParams(bundle);
            }
            case 8: {
                int end = ParcelReader.validateObjectHeader(parcel);
                long timestamp = 0;
                String name = null;
                EventParams params = null;
                String origin = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == '\u0002') {
                        name = ParcelReader.createString(header, parcel);
                    } else if (field == '\u0003') {
                        params = (EventParams) ParcelReader.createParcelable(parcel, header, EventParams.CREATOR);
                    } else if (field == '\u0004') {
                        origin = ParcelReader.createString(header, parcel);
                    } else if (field != '\u0005') {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        timestamp = ParcelReader.readLong(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new EventRecord(name, params, origin, timestamp);
            }
            case 9: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String name = null;
                int count = 0;
                long timestamp = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        name = ParcelReader.createString(header, parcel);
                    } else if (field == '\u0002') {
                        timestamp = ParcelReader.readLong(header, parcel);
                    } else if (field != '\u0003') {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        count = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new NamedTimestamp(name, timestamp, count);
            }
            case 10: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String name = null;
                Double doubleValue = null;
                String stringValue = null;
                String origin = null;
                Float floatValue = null;
                int version = 0;
                long timestamp = 0;
                Long longValue = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            name = ParcelReader.createString(header, parcel);
                            break;
                        case 3:
                            timestamp = ParcelReader.readLong(header, parcel);
                            break;
                        case 4:
                            longValue = ParcelReader.readLongObject(header, parcel);
                            break;
                        case 5:
                            int floatSize = ParcelReader.readSize(header, parcel);
                            if (floatSize == 0) {
                                floatValue = null;
                                break;
                            } else {
                                ParcelReader.ensureSize(parcel, floatSize, 4);
                                floatValue = Float.valueOf(parcel.readFloat());
                                break;
                            }
                        case 6:
                            stringValue = ParcelReader.createString(header, parcel);
                            break;
                        case 7:
                            origin = ParcelReader.createString(header, parcel);
                            break;
                        case 8:
                            doubleValue = ParcelReader.readDoubleObject(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new UserAttribute(version, name, timestamp, longValue, floatValue, stringValue, origin, doubleValue);
            }
            case 11: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String consentSettings = "";
                String deepLinkParams = "";
                String dmaConsent = "";
                String storageConsent = "";
                String packageName = null;
                String appId = null;
                String appVersion = null;
                String installerName = null;
                String healthMonitor = null;
                String instanceId = null;
                String adminAppId = null;
                Boolean dataCollection = null;
                ArrayList safelistedEvents = null;
                String sessionId = null;
                String sessionToken = null;
                String previewKey = null;
                long gmpVersion = 0;
                long certHash = 0;
                long dynamiteVersion = 0;
                long sdkVersion = 0;
                long campaignTime = 0;
                long lastActivityTime = 0;
                long upgradeTime = 0;
                long versionCode = -2147483648L;
                int adIdAccess = 0;
                boolean measurementEnabled = true;
                boolean firstOpen = false;
                boolean adPersonalization = true;
                boolean idCollection = false;
                boolean uploadEnabled = false;
                int consentSource = 100;
                int servicesVersion = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            packageName = ParcelReader.createString(header, parcel);
                            break;
                        case 3:
                            appId = ParcelReader.createString(header, parcel);
                            break;
                        case 4:
                            appVersion = ParcelReader.createString(header, parcel);
                            break;
                        case 5:
                            installerName = ParcelReader.createString(header, parcel);
                            break;
                        case 6:
                            gmpVersion = ParcelReader.readLong(header, parcel);
                            break;
                        case 7:
                            certHash = ParcelReader.readLong(header, parcel);
                            break;
                        case 8:
                            healthMonitor = ParcelReader.createString(header, parcel);
                            break;
                        case 9:
                            measurementEnabled = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 10:
                            firstOpen = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 11:
                            versionCode = ParcelReader.readLong(header, parcel);
                            break;
                        case 12:
                            instanceId = ParcelReader.createString(header, parcel);
                            break;
                        case 13:
                            dynamiteVersion = ParcelReader.readLong(header, parcel);
                            break;
                        case 14:
                            sdkVersion = ParcelReader.readLong(header, parcel);
                            break;
                        case 15:
                            adIdAccess = ParcelReader.readInt(header, parcel);
                            break;
                        case 16:
                            adPersonalization = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 18:
                            idCollection = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 19:
                            adminAppId = ParcelReader.createString(header, parcel);
                            break;
                        case 21:
                            dataCollection = ParcelReader.readBooleanObject(header, parcel);
                            break;
                        case 22:
                            campaignTime = ParcelReader.readLong(header, parcel);
                            break;
                        case 23:
                            safelistedEvents = ParcelReader.createStringList(header, parcel);
                            break;
                        case 24:
                            sessionId = ParcelReader.createString(header, parcel);
                            break;
                        case 25:
                            consentSettings = ParcelReader.createString(header, parcel);
                            break;
                        case 26:
                            deepLinkParams = ParcelReader.createString(header, parcel);
                            break;
                        case 27:
                            sessionToken = ParcelReader.createString(header, parcel);
                            break;
                        case 28:
                            uploadEnabled = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 29:
                            lastActivityTime = ParcelReader.readLong(header, parcel);
                            break;
                        case 30:
                            consentSource = ParcelReader.readInt(header, parcel);
                            break;
                        case 31:
                            dmaConsent = ParcelReader.createString(header, parcel);
                            break;
                        case 32:
                            servicesVersion = ParcelReader.readInt(header, parcel);
                            break;
                        case 34:
                            upgradeTime = ParcelReader.readLong(header, parcel);
                            break;
                        case 35:
                            previewKey = ParcelReader.createString(header, parcel);
                            break;
                        case 36:
                            storageConsent = ParcelReader.createString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new AppMetadata(packageName, appId, appVersion, installerName, gmpVersion, certHash, healthMonitor, measurementEnabled, firstOpen, versionCode, instanceId, dynamiteVersion, sdkVersion, adIdAccess, adPersonalization, idCollection, adminAppId, dataCollection, campaignTime, safelistedEvents, sessionId, consentSettings, deepLinkParams, sessionToken, uploadEnabled, lastActivityTime, consentSource, dmaConsent, servicesVersion, upgradeTime, previewKey, storageConsent);
            }
            case 12: {
                int end = ParcelReader.validateObjectHeader(parcel);
                Intent intent = null;
                int resultCode = 0;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        version = ParcelReader.readInt(header, parcel);
                    } else if (field == '\u0002') {
                        resultCode = ParcelReader.readInt(header, parcel);
                    } else if (field != '\u0003') {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        intent = (Intent) ParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new IntentResult(version, resultCode, intent);
            }
            case 13: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String token = null;
                ArrayList scopes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        scopes = ParcelReader.createStringList(header, parcel);
                    } else if (field != '\u0002') {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        token = ParcelReader.createString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ScopeGrant(scopes, token);
            }
            case 14: {
                int end = ParcelReader.validateObjectHeader(parcel);
                e0_2 request = null;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        version = ParcelReader.readInt(header, parcel);
                    } else if (field != '\u0002') {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        request = (e0_2) ParcelReader.createParcelable(parcel, header, e0_2.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new SignInRequest(version, request);
            }
            case 15: {
                int end = ParcelReader.validateObjectHeader(parcel);
                f0_2 response = null;
                int version = 0;
                ConnectionStatus status = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        version = ParcelReader.readInt(header, parcel);
                    } else if (field == '\u0002') {
                        status = (ConnectionStatus) ParcelReader.createParcelable(parcel, header, ConnectionStatus.CREATOR);
                    } else if (field != '\u0003') {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        response = (f0_2) ParcelReader.createParcelable(parcel, header, f0_2.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new SignInResponse(version, status, response);
            }
            case 16:
                return new WidgetSavedState(parcel);
            case 17:
                return new LayoutSavedState(parcel);
            case 18: {
                // The fourth value read is passed third, the third read is passed fourth.
                com.google.android.material.datepicker.v_2 start = (com.google.android.material.datepicker.v_2) parcel.readParcelable(com.google.android.material.datepicker.v_2.class.getClassLoader());
                com.google.android.material.datepicker.v_2 finish = (com.google.android.material.datepicker.v_2) parcel.readParcelable(com.google.android.material.datepicker.v_2.class.getClassLoader());
                com.google.android.material.datepicker.v_2 opening = (com.google.android.material.datepicker.v_2) parcel.readParcelable(com.google.android.material.datepicker.v_2.class.getClassLoader());
                com.google.android.material.datepicker.b_2 validator = (com.google.android.material.datepicker.b_2) parcel.readParcelable(com.google.android.material.datepicker.b_2.class.getClassLoader());
                int firstDayOfWeek = parcel.readInt();
                return new com.google.android.material.datepicker.c_2(start, finish, validator, opening, firstDayOfWeek);
            }
            case 19:
                return new com.google.android.material.datepicker.f_2(parcel.readLong());
            case 20:
                return com.google.android.material.datepicker.v_2.a(parcel.readInt(), parcel.readInt());
            case 21:
                return new ScrollSavedState(parcel);
            case 22:
                return new com.google.android.material.slider.h_2(parcel);
            case 23:
                return new j_2(parcel);
            case 24:
                return new l_2(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
            case 25:
                return new PendingLaunchRequest((PendingIntent) parcel.readParcelable(LaunchRequest.class.getClassLoader()), parcel.readInt() != 0);
            case 26:
                return new MenuSavedState(parcel);
            case 27: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String uid = null;
                String providerId = null;
                String displayName = null;
                String photoUrl = null;
                String email = null;
                String phoneNumber = null;
                String rawInfo = null;
                boolean emailVerified = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            uid = ParcelReader.createString(header, parcel);
                            break;
                        case 2:
                            providerId = ParcelReader.createString(header, parcel);
                            break;
                        case 3:
                            email = ParcelReader.createString(header, parcel);
                            break;
                        case 4:
                            photoUrl = ParcelReader.createString(header, parcel);
                            break;
                        case 5:
                            displayName = ParcelReader.createString(header, parcel);
                            break;
                        case 6:
                            phoneNumber = ParcelReader.createString(header, parcel);
                            break;
                        case 7:
                            emailVerified = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 8:
                            rawInfo = ParcelReader.createString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new UserInfo(uid, providerId, displayName, photoUrl, email, phoneNumber, emailVerified, rawInfo);
            }
            case 28: {
                int end = ParcelReader.validateObjectHeader(parcel);
                boolean cleared = false;
                zzafm offline = null;
                UserInfo defaultInfo = null;
                String appName = null;
                String userType = null;
                ArrayList providerData = null;
                ArrayList providers = null;
                String apiVersion = null;
                Boolean anonymous = null;
                UserMetadata metadata = null;
                MultiFactorData multiFactor = null;
                RedrawClickListener traceIfPresent = null;
                ArrayList factors = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            offline = (zzafm) ParcelReader.createParcelable(parcel, header, zzafm.CREATOR);
                            break;
                        case 2:
                            defaultInfo = (UserInfo) ParcelReader.createParcelable(parcel, header, UserInfo.CREATOR);
                            break;
                        case 3:
                            appName = ParcelReader.createString(header, parcel);
                            break;
                        case 4:
                            userType = ParcelReader.createString(header, parcel);
                            break;
                        case 5:
                            providerData = ParcelReader.createTypedList(parcel, header, UserInfo.CREATOR);
                            break;
                        case 6:
                            providers = ParcelReader.createStringList(header, parcel);
                            break;
                        case 7:
                            apiVersion = ParcelReader.createString(header, parcel);
                            break;
                        case 8:
                            anonymous = ParcelReader.readBooleanObject(header, parcel);
                            break;
                        case 9:
                            metadata = (UserMetadata) ParcelReader.createParcelable(parcel, header, UserMetadata.CREATOR);
                            break;
                        case 10:
                            cleared = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 11:
                            multiFactor = (MultiFactorData) ParcelReader.createParcelable(parcel, header, MultiFactorData.CREATOR);
                            break;
                        case 12:
                            traceIfPresent = (RedrawClickListener) ParcelReader.createParcelable(parcel, header, RedrawClickListener.CREATOR);
                            break;
                        case 13:
                            factors = ParcelReader.createTypedList(parcel, header, zzafp.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new UserRecord(offline, defaultInfo, appName, userType, providerData, providers, apiVersion, anonymous, metadata, cleared, multiFactor, traceIfPresent, factors);
            }
            default: {
                int end = ParcelReader.validateObjectHeader(parcel);
                long creationTime = 0;
                long lastSignInTime = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        creationTime = ParcelReader.readLong(header, parcel);
                    } else if (field != '\u0002') {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        lastSignInTime = ParcelReader.readLong(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new UserMetadata(creationTime, lastSignInTime);
            }
        }
    }
}
