package app.parcel;

import text.TextJoiner;

import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.internal.ads.zzcei;

import credentials.CredentialRequestParcel;

import entry.TripleStringParcel;

import errors.ParcelReadException;

import launch.IntentInfoParcel;

import model.EventRecordParcel;
import model.IntCodeParcel;
import model.IntPairParcel;
import model.IntPairTextParcel;
import model.IntValueParcel;
import model.NestedInfoParcel;
import model.NestedSpecParcel;
import model.RequestInfoParcel;
import model.StringPairParcel;
import model.StringValueParcel;
import model.TimedEntryParcel;
import model.TripleFlagParcel;

import java.util.ArrayList;
import java.util.HashSet;

import options.OptionsParcel;

import tracked.StringListsParcel;
import tracked.TrackedDataParcel;
import tracked.TrackedEntryParcel;
import tracked.TrackedFlagsParcel;
import tracked.TrackedGroupParcel;

import ui.ResultButtonClickListener;

import util.ParcelReader;

import values.NamedIntValue;
import values.StringPairValue;

public final class TypedParcelCreator implements Parcelable.Creator {
    public final int type;
    public TypedParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String textId = null;
        int typeId = 0;
        int typeCode = this.type;
        switch (typeCode) {
            case 0: {
                int positionEnd = ParcelReader.readHeader(parcel);

                boolean boolVal = false;
                IBinder binderRef = null;

                while (parcel.dataPosition() < positionEnd) {
                    int pos = parcel.readInt();
                    char param = (char) pos;
                    if (param == '\u0001') {
                        boolVal = ParcelReader.readBoolean(pos, parcel);
                    } else {
                        if (param != '\u0002') {
                            ParcelReader.skipUnknownField(pos, parcel);
                        } else {
                            binderRef = ParcelReader.readBinder(pos, parcel);
                        }
                    }
                }

                ParcelReader.finishHeader(positionEnd, parcel);
                return new FlagBinderParcel(boolVal, binderRef);
            }
            case 1: {
                int positionEnd = ParcelReader.readHeader(parcel);

                boolean boolVal = false;
                IBinder binderRef = null;
                IBinder binderRef2 = null;
                while (parcel.dataPosition() < positionEnd) {
                    int pos = parcel.readInt();
                    char param = (char) pos;
                    if (param == '\u0001') {
                        boolVal = ParcelReader.readBoolean(pos, parcel);
                    } else {
                        if (param != '\u0002') {
                            if (param != '\u0003') {
                                ParcelReader.skipUnknownField(pos, parcel);
                            } else {
                                binderRef2 = ParcelReader.readBinder(pos, parcel);
                            }
                        } else {
                            binderRef = ParcelReader.readBinder(pos, parcel);
                        }
                    }
                }

                ParcelReader.finishHeader(positionEnd, parcel);
                return new FlagTwoBinderParcel(boolVal, binderRef, binderRef2);
            }
            case 2: {
                int positionEnd = ParcelReader.readHeader(parcel);

                String textA = null;
                String textB = null;
                while (parcel.dataPosition() < positionEnd) {
                    int pos = parcel.readInt();
                    char param = (char) pos;
                    if (param == '\u0001') {
                        textA = ParcelReader.readString(pos, parcel);
                    } else {
                        if (param != '\u0002') {
                            ParcelReader.skipUnknownField(pos, parcel);
                        } else {
                            textB = ParcelReader.readString(pos, parcel);
                        }
                    }
                }

                ParcelReader.finishHeader(positionEnd, parcel);
                return new StringPairParcel(textA, textB);
            }
            case 3: {
                int positionEnd = ParcelReader.readHeader(parcel);

                while (parcel.dataPosition() < positionEnd) {
                    int pos = parcel.readInt();
                    if ((char) pos != '\u0002') {
                        ParcelReader.skipUnknownField(pos, parcel);
                    } else {
                        typeId = ParcelReader.readInt(pos, parcel);
                    }
                }

                ParcelReader.finishHeader(positionEnd, parcel);
                return new IntValueParcel(typeId);
            }
            case 4: {
                int positionEnd = ParcelReader.readHeader(parcel);

                int codeA = 0;
                int codeB = 0;
                while (parcel.dataPosition() < positionEnd) {
                    int pos = parcel.readInt();
                    char param = (char) pos;
                    if (param == '\u0001') {
                        codeA = ParcelReader.readInt(pos, parcel);
                    } else {
                        if (param != '\u0002') {
                            if (param != '\u0003') {
                                ParcelReader.skipUnknownField(pos, parcel);
                            } else {
                                textId = ParcelReader.readString(pos, parcel);
                            }
                        } else {
                            codeB = ParcelReader.readInt(pos, parcel);
                        }
                    }
                }

                ParcelReader.finishHeader(positionEnd, parcel);
                return new IntPairTextParcel(codeA, codeB, textId);
            }
            case 5: {
                int positionEnd = ParcelReader.readHeader(parcel);
                int codeA = 0;
                String textA = null;
                String textB = null;
                NestedInfoParcel parcelableA = null;
                IBinder binderRef = null;
                while (parcel.dataPosition() < positionEnd) {
                    int pos = parcel.readInt();
                    char param = (char) pos;
                    if (param != '\u0001') {
                        if (param != '\u0002') {
                            if (param != '\u0003') {
                                if (param != '\u0004') {
                                    if (param != '\u0005') {
                                        ParcelReader.skipUnknownField(pos, parcel);
                                    } else {
                                        binderRef = ParcelReader.readBinder(pos, parcel);
                                    }
                                } else {
                                    parcelableA = (NestedInfoParcel) ParcelReader.readParcelable(parcel, pos, NestedInfoParcel.CREATOR);
                                }
                            } else {
                                textB = ParcelReader.readString(pos, parcel);
                            }
                        } else {
                            textA = ParcelReader.readString(pos, parcel);
                        }
                    } else {
                        codeA = ParcelReader.readInt(pos, parcel);
                    }
                }

                ParcelReader.finishHeader(positionEnd, parcel);
                return new NestedInfoParcel(codeA, textA, textB, parcelableA, binderRef);
            }
            case 6: {
                int positionEnd = ParcelReader.readHeader(parcel);

                int codeA = 0;
                int codeB = 0;
                while (parcel.dataPosition() < positionEnd) {
                    int pos = parcel.readInt();
                    char param = (char) pos;
                    if (param != '\u0001') {
                        if (param != '\u0002') {
                            ParcelReader.skipUnknownField(pos, parcel);
                        } else {
                            codeB = ParcelReader.readInt(pos, parcel);
                        }
                    } else {
                        codeA = ParcelReader.readInt(pos, parcel);
                    }
                }

                ParcelReader.finishHeader(positionEnd, parcel);
                return new IntPairParcel(codeA, codeB);
            }
            case 7: {
                int positionEnd = ParcelReader.readHeader(parcel);

                while (parcel.dataPosition() < positionEnd) {
                    int pos = parcel.readInt();
                    if ((char) pos != '\u000f') {
                        ParcelReader.skipUnknownField(pos, parcel);
                    } else {
                        textId = ParcelReader.readString(pos, parcel);
                    }
                }

                ParcelReader.finishHeader(positionEnd, parcel);
                return new StringValueParcel(textId);
            }
            case 8: {
                int positionEnd = ParcelReader.readHeader(parcel);
                boolean boolVal = false;

                boolean boolVal2 = false;
                boolean boolVal3 = false;
                while (parcel.dataPosition() < positionEnd) {
                    int pos = parcel.readInt();
                    char param = (char) pos;
                    if (param != '\u0002') {
                        if (param != '\u0003') {
                            if (param != '\u0004') {
                                ParcelReader.skipUnknownField(pos, parcel);
                            } else {
                                boolVal3 = ParcelReader.readBoolean(pos, parcel);
                            }
                        } else {
                            boolVal2 = ParcelReader.readBoolean(pos, parcel);
                        }
                    } else {
                        boolVal = ParcelReader.readBoolean(pos, parcel);
                    }
                }

                ParcelReader.finishHeader(positionEnd, parcel);
                return new TripleFlagParcel(boolVal, boolVal2, boolVal3);
            }
            case 9: {
                int positionEnd = ParcelReader.readHeader(parcel);
                int codeA = 0;
                long longVal = 0;
                Bundle bundleA = null;
                int codeB = 0;
                ArrayList arrayListA = null;
                boolean boolVal = false;
                int codeC = 0;
                boolean boolVal2 = false;
                String textA = null;
                StringValueParcel parcelableA = null;
                Location locationA = null;
                String textB = null;
                Bundle bundleB = null;
                Bundle bundleC = null;
                ArrayList arrayListB = null;
                String textC = null;
                String textD = null;
                boolean boolVal3 = false;
                StringPairParcel parcelableB = null;
                int codeD = 0;
                String textE = null;
                ArrayList arrayListC = null;
                int codeE = 0;
                String textF = null;
                int codeF = 0;
                while (parcel.dataPosition() < positionEnd) {
                    int pos = parcel.readInt();
                    switch ((char) pos) {
                        case '\u0001':
                            codeA = ParcelReader.readInt(pos, parcel);
                            break;
                        case '\u0002':
                            longVal = ParcelReader.readLong(pos, parcel);
                            break;
                        case '\u0003':
                            bundleA = ParcelReader.readBundle(pos, parcel);
                            break;
                        case '\u0004':
                            codeB = ParcelReader.readInt(pos, parcel);
                            break;
                        case '\u0005':
                            arrayListA = ParcelReader.readList(pos, parcel);
                            break;
                        case '\u0006':
                            boolVal = ParcelReader.readBoolean(pos, parcel);
                            break;
                        case '\u0007':
                            codeC = ParcelReader.readInt(pos, parcel);
                            break;
                        case '\b':
                            boolVal2 = ParcelReader.readBoolean(pos, parcel);
                            break;
                        case '\t':
                            textA = ParcelReader.readString(pos, parcel);
                            break;
                        case '\n':
                            parcelableA = (StringValueParcel) ParcelReader.readParcelable(parcel, pos, StringValueParcel.CREATOR);
                            break;
                        case '\u000b':
                            locationA = (Location) ParcelReader.readParcelable(parcel, pos, Location.CREATOR);
                            break;
                        case '\f':
                            textB = ParcelReader.readString(pos, parcel);
                            break;
                        case '\r':
                            bundleB = ParcelReader.readBundle(pos, parcel);
                            break;
                        case '\u000e':
                            bundleC = ParcelReader.readBundle(pos, parcel);
                            break;
                        case '\u000f':
                            arrayListB = ParcelReader.readList(pos, parcel);
                            break;
                        case '\u0010':
                            textC = ParcelReader.readString(pos, parcel);
                            break;
                        case '\u0011':
                            textD = ParcelReader.readString(pos, parcel);
                            break;
                        case '\u0012':
                            boolVal3 = ParcelReader.readBoolean(pos, parcel);
                            break;
                        case '\u0013':
                            parcelableB = (StringPairParcel) ParcelReader.readParcelable(parcel, pos, StringPairParcel.CREATOR);
                            break;
                        case '\u0014':
                            codeD = ParcelReader.readInt(pos, parcel);
                            break;
                        case '\u0015':
                            textE = ParcelReader.readString(pos, parcel);
                            break;
                        case '\u0016':
                            arrayListC = ParcelReader.readList(pos, parcel);
                            break;
                        case '\u0017':
                            codeE = ParcelReader.readInt(pos, parcel);
                            break;
                        case '\u0018':
                            textF = ParcelReader.readString(pos, parcel);
                            break;
                        case '\u0019':
                            codeF = ParcelReader.readInt(pos, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(pos, parcel);
                            break;
                    }
                }

                ParcelReader.finishHeader(positionEnd, parcel);
                return new RequestInfoParcel(codeA, longVal, bundleA, codeB, arrayListA, boolVal, codeC, boolVal2, textA, parcelableA,
                        locationA, textB, bundleB, bundleC, arrayListB, textC, textD, boolVal3, parcelableB, codeD, textE, arrayListC,
                        codeE, textF, codeF);
            }
            case 10: {
                int positionEnd = ParcelReader.readHeader(parcel);
                String textA = null;
                int codeA = 0;
                int codeB = 0;
                boolean boolVal = false;
                int codeC = 0;
                int codeD = 0;
                NestedSpecParcel[] parcelableArray = null;
                boolean boolVal2 = false;
                boolean boolVal3 = false;
                boolean boolVal4 = false;
                boolean boolVal5 = false;
                boolean boolVal6 = false;
                boolean boolVal7 = false;
                boolean boolVal8 = false;
                boolean boolVal9 = false;

                while (parcel.dataPosition() < positionEnd) {
                    int pos = parcel.readInt();
                    switch ((char) pos) {
                        case '\u0002':
                            textA = ParcelReader.readString(pos, parcel);
                            break;
                        case '\u0003':
                            codeA = ParcelReader.readInt(pos, parcel);
                            break;
                        case '\u0004':
                            codeB = ParcelReader.readInt(pos, parcel);
                            break;
                        case '\u0005':
                            boolVal = ParcelReader.readBoolean(pos, parcel);
                            break;
                        case '\u0006':
                            codeC = ParcelReader.readInt(pos, parcel);
                            break;
                        case '\u0007':
                            codeD = ParcelReader.readInt(pos, parcel);
                            break;
                        case '\b':
                            parcelableArray = (NestedSpecParcel[]) ParcelReader.readParcelableArray(parcel, pos, NestedSpecParcel.CREATOR);
                            break;
                        case '\t':
                            boolVal2 = ParcelReader.readBoolean(pos, parcel);
                            break;
                        case '\n':
                            boolVal3 = ParcelReader.readBoolean(pos, parcel);
                            break;
                        case '\u000b':
                            boolVal4 = ParcelReader.readBoolean(pos, parcel);
                            break;
                        case '\f':
                            boolVal5 = ParcelReader.readBoolean(pos, parcel);
                            break;
                        case '\r':
                            boolVal6 = ParcelReader.readBoolean(pos, parcel);
                            break;
                        case '\u000e':
                            boolVal7 = ParcelReader.readBoolean(pos, parcel);
                            break;
                        case '\u000f':
                            boolVal8 = ParcelReader.readBoolean(pos, parcel);
                            break;
                        case '\u0010':
                            boolVal9 = ParcelReader.readBoolean(pos, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(pos, parcel);
                            break;
                    }
                }

                ParcelReader.finishHeader(positionEnd, parcel);
                return new NestedSpecParcel(textA, codeA, codeB, boolVal, codeC, codeD, parcelableArray, boolVal2, boolVal3, boolVal4,
                        boolVal5, boolVal6, boolVal7, boolVal8, boolVal9);
            }
            case 11: {
                int positionEnd = ParcelReader.readHeader(parcel);
                int codeA = 0;
                String textA = null;
                long longVal = 0;
                int codeB = 0;
                while (parcel.dataPosition() < positionEnd) {
                    int pos = parcel.readInt();
                    char param = (char) pos;
                    if (param == '\u0001') {
                        codeA = ParcelReader.readInt(pos, parcel);
                    } else {
                        if (param == '\u0002') {
                            codeB = ParcelReader.readInt(pos, parcel);
                        } else {
                            if (param == '\u0003') {
                                textA = ParcelReader.readString(pos, parcel);
                            } else {
                                if (param == '\u0004') {
                                    longVal = ParcelReader.readLong(pos, parcel);
                                } else {
                                    ParcelReader.skipUnknownField(pos, parcel);
                                }
                            }
                        }
                    }
                }

                ParcelReader.finishHeader(positionEnd, parcel);
                return new TimedEntryParcel(codeA, codeB, longVal, textA);
            }
            case 12: {
                int positionEnd = ParcelReader.readHeader(parcel);
                NestedInfoParcel parcelableA = null;
                String textA = null;
                String textB = null;
                long longVal = 0;
                String textC = null;
                Bundle bundleA = null;
                String textD = null;
                String textE = null;
                while (parcel.dataPosition() < positionEnd) {
                    int pos = parcel.readInt();
                    switch ((char) pos) {
                        case '\u0001':
                            textA = ParcelReader.readString(pos, parcel);
                            break;
                        case '\u0002':
                            longVal = ParcelReader.readLong(pos, parcel);
                            break;
                        case '\u0003':
                            parcelableA = (NestedInfoParcel) ParcelReader.readParcelable(parcel, pos, NestedInfoParcel.CREATOR);
                            break;
                        case '\u0004':
                            bundleA = ParcelReader.readBundle(pos, parcel);
                            break;
                        case '\u0005':
                            textB = ParcelReader.readString(pos, parcel);
                            break;
                        case '\u0006':
                            textC = ParcelReader.readString(pos, parcel);
                            break;
                        case '\u0007':
                            textD = ParcelReader.readString(pos, parcel);
                            break;
                        case '\b':
                            textE = ParcelReader.readString(pos, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(pos, parcel);
                            break;
                    }
                }

                ParcelReader.finishHeader(positionEnd, parcel);
                return new EventRecordParcel(textA, longVal, parcelableA, bundleA, textB, textC, textD, textE);
            }
            case 13: {
                int positionEnd = ParcelReader.readHeader(parcel);

                while (parcel.dataPosition() < positionEnd) {
                    int pos = parcel.readInt();
                    if ((char) pos != '\u0002') {
                        ParcelReader.skipUnknownField(pos, parcel);
                    } else {
                        typeId = ParcelReader.readInt(pos, parcel);
                    }
                }

                ParcelReader.finishHeader(positionEnd, parcel);
                return new IntCodeParcel(typeId);
            }
            case 14: {
                int positionEnd = ParcelReader.readHeader(parcel);
                String textA = null;
                String textB = null;
                String textC = null;
                while (parcel.dataPosition() < positionEnd) {
                    int pos = parcel.readInt();
                    char param = (char) pos;
                    if (param == '\u0001') {
                        textA = ParcelReader.readString(pos, parcel);
                    } else {
                        if (param == '\u0002') {
                            textB = ParcelReader.readString(pos, parcel);
                        } else {
                            if (param != '\u0003') {
                                ParcelReader.skipUnknownField(pos, parcel);
                            } else {
                                textC = ParcelReader.readString(pos, parcel);
                            }
                        }
                    }
                }

                ParcelReader.finishHeader(positionEnd, parcel);
                return new TripleStringParcel(textA, textB, textC);
            }
            case 15: {
                int positionEnd = ParcelReader.readHeader(parcel);
                String textA = null;
                String textB = null;
                String textC = null;
                String textD = null;
                String textE = null;
                String textF = null;
                String textG = null;
                Intent intentA = null;
                IBinder binderRef = null;
                boolean boolVal = false;
                while (parcel.dataPosition() < positionEnd) {
                    int pos = parcel.readInt();
                    switch ((char) pos) {
                        case '\u0002':
                            textA = ParcelReader.readString(pos, parcel);
                            break;
                        case '\u0003':
                            textB = ParcelReader.readString(pos, parcel);
                            break;
                        case '\u0004':
                            textC = ParcelReader.readString(pos, parcel);
                            break;
                        case '\u0005':
                            textD = ParcelReader.readString(pos, parcel);
                            break;
                        case '\u0006':
                            textE = ParcelReader.readString(pos, parcel);
                            break;
                        case '\u0007':
                            textF = ParcelReader.readString(pos, parcel);
                            break;
                        case '\b':
                            textG = ParcelReader.readString(pos, parcel);
                            break;
                        case '\t':
                            intentA = (Intent) ParcelReader.readParcelable(parcel, pos, Intent.CREATOR);
                            break;
                        case '\n':
                            binderRef = ParcelReader.readBinder(pos, parcel);
                            break;
                        case '\u000b':
                            boolVal = ParcelReader.readBoolean(pos, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(pos, parcel);
                            break;
                    }
                }

                ParcelReader.finishHeader(positionEnd, parcel);
                return new IntentInfoParcel(textA, textB, textC, textD, textE, textF, textG, intentA, binderRef, boolVal);
            }
            case 16: {
                int positionEnd = ParcelReader.readHeader(parcel);
                IntentInfoParcel intentInfo = null;
                IBinder binder2 = null;
                IBinder binder3 = null;
                IBinder binder4 = null;
                IBinder binder5 = null;
                String textA = null;
                String textB = null;
                IBinder binder6 = null;
                String textC = null;
                zzcei adParcel = null;
                String textD = null;
                OptionsParcel overlayOptions = null;
                IBinder binder7 = null;
                String textE = null;
                String textF = null;
                String textG = null;
                IBinder binder8 = null;
                IBinder binder9 = null;
                IBinder binder10 = null;
                boolean boolVal11 = false;
                int codeA = 0;
                int codeB = 0;
                boolean boolVal2 = false;
                while (parcel.dataPosition() < positionEnd) {
                    int pos = parcel.readInt();
                    switch ((char) pos) {
                        case '\u0002':
                            intentInfo = (IntentInfoParcel) ParcelReader.readParcelable(parcel, pos, IntentInfoParcel.CREATOR);
                            break;
                        case '\u0003':
                            binder2 = ParcelReader.readBinder(pos, parcel);
                            break;
                        case '\u0004':
                            binder3 = ParcelReader.readBinder(pos, parcel);
                            break;
                        case '\u0005':
                            binder4 = ParcelReader.readBinder(pos, parcel);
                            break;
                        case '\u0006':
                            binder5 = ParcelReader.readBinder(pos, parcel);
                            break;
                        case '\u0007':
                            textA = ParcelReader.readString(pos, parcel);
                            break;
                        case '\b':
                            boolVal11 = ParcelReader.readBoolean(pos, parcel);
                            break;
                        case '\t':
                            textB = ParcelReader.readString(pos, parcel);
                            break;
                        case '\n':
                            binder6 = ParcelReader.readBinder(pos, parcel);
                            break;
                        case '\u000b':
                            codeA = ParcelReader.readInt(pos, parcel);
                            break;
                        case '\f':
                            codeB = ParcelReader.readInt(pos, parcel);
                            break;
                        case '\r':
                            textC = ParcelReader.readString(pos, parcel);
                            break;
                        case '\u000e':
                            adParcel = (zzcei) ParcelReader.readParcelable(parcel, pos, zzcei.CREATOR);
                            break;
                        case '\u0010':
                            textD = ParcelReader.readString(pos, parcel);
                            break;
                        case '\u0011':
                            overlayOptions = (OptionsParcel) ParcelReader.readParcelable(parcel, pos, OptionsParcel.CREATOR);
                            break;
                        case '\u0012':
                            binder7 = ParcelReader.readBinder(pos, parcel);
                            break;
                        case '\u0013':
                            textE = ParcelReader.readString(pos, parcel);
                            break;
                        case '\u0018':
                            textF = ParcelReader.readString(pos, parcel);
                            break;
                        case '\u0019':
                            textG = ParcelReader.readString(pos, parcel);
                            break;
                        case '\u001a':
                            binder8 = ParcelReader.readBinder(pos, parcel);
                            break;
                        case '\u001b':
                            binder9 = ParcelReader.readBinder(pos, parcel);
                            break;
                        case '\u001c':
                            binder10 = ParcelReader.readBinder(pos, parcel);
                            break;
                        case '\u001d':
                            boolVal2 = ParcelReader.readBoolean(pos, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(pos, parcel);
                            break;
                    }
                }

                ParcelReader.finishHeader(positionEnd, parcel);
                return new AdOverlayInfoParcel(intentInfo, binder2, binder3, binder4, binder5, textA, boolVal11, textB, binder6,
                        codeA, codeB, textC, adParcel, textD, overlayOptions, binder7, textE, textF, textG, binder8, binder9, binder10,
                        boolVal2);
            }
            case 17: {
                int positionEnd = ParcelReader.readHeader(parcel);

                int codeA = 0;
                while (parcel.dataPosition() < positionEnd) {
                    int pos = parcel.readInt();
                    char param = (char) pos;
                    if (param != '\u0001') {
                        if (param != '\u0002') {
                            ParcelReader.skipUnknownField(pos, parcel);
                        } else {
                            codeA = ParcelReader.readInt(pos, parcel);
                        }
                    } else {
                        textId = ParcelReader.readString(pos, parcel);
                    }
                }

                ParcelReader.finishHeader(positionEnd, parcel);
                return new ResultButtonClickListener(textId, codeA);
            }
            case 18: {
                int positionEnd = ParcelReader.readHeader(parcel);
                boolean boolVal = false;
                boolean boolVal2 = false;
                boolean boolVal3 = false;
                float floatVal = 0.0f;
                int codeA = 0;
                boolean boolVal4 = false;
                boolean boolVal5 = false;
                boolean boolVal6 = false;
                String textA = null;
                while (parcel.dataPosition() < positionEnd) {
                    int pos = parcel.readInt();
                    switch ((char) pos) {
                        case '\u0002':
                            boolVal = ParcelReader.readBoolean(pos, parcel);
                            break;
                        case '\u0003':
                            boolVal2 = ParcelReader.readBoolean(pos, parcel);
                            break;
                        case '\u0004':
                            textA = ParcelReader.readString(pos, parcel);
                            break;
                        case '\u0005':
                            boolVal3 = ParcelReader.readBoolean(pos, parcel);
                            break;
                        case '\u0006':
                            ParcelReader.checkFieldSize(parcel, pos, 4);
                            floatVal = parcel.readFloat();
                            break;
                        case '\u0007':
                            codeA = ParcelReader.readInt(pos, parcel);
                            break;
                        case '\b':
                            boolVal4 = ParcelReader.readBoolean(pos, parcel);
                            break;
                        case '\t':
                            boolVal5 = ParcelReader.readBoolean(pos, parcel);
                            break;
                        case '\n':
                            boolVal6 = ParcelReader.readBoolean(pos, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(pos, parcel);
                            break;
                    }
                }

                ParcelReader.finishHeader(positionEnd, parcel);
                return new OptionsParcel(boolVal, boolVal2, textA, boolVal3, floatVal, codeA, boolVal4, boolVal5, boolVal6);
            }
            case 19: {
                int positionEnd = ParcelReader.readHeader(parcel);

                String textA = null;
                while (parcel.dataPosition() < positionEnd) {
                    int pos = parcel.readInt();
                    char param = (char) pos;
                    if (param != '\u0001') {
                        if (param != '\u0002') {
                            ParcelReader.skipUnknownField(pos, parcel);
                        } else {
                            textA = ParcelReader.readString(pos, parcel);
                        }
                    } else {
                        textId = ParcelReader.readString(pos, parcel);
                    }
                }

                ParcelReader.finishHeader(positionEnd, parcel);
                return new StringPairValue(textId, textA);
            }
            case 20: {
                int positionEnd = ParcelReader.readHeader(parcel);

                while (parcel.dataPosition() < positionEnd) {
                    int pos = parcel.readInt();
                    char param = (char) pos;
                    if (param != '\u0001') {
                        if (param != '\u0002') {
                            ParcelReader.skipUnknownField(pos, parcel);
                        } else {
                            typeId = ParcelReader.readInt(pos, parcel);
                        }
                    } else {
                        textId = ParcelReader.readString(pos, parcel);
                    }
                }

                ParcelReader.finishHeader(positionEnd, parcel);
                return new NamedIntValue(textId, typeId);
            }
            case 21: {
                int positionEnd = ParcelReader.readHeader(parcel);

                // Records the field ids that were present in the parcel
                HashSet hashSetA = new HashSet();
                int codeA = 0;
                int codeB = 0;
                ArrayList arrayListA = null;
                StringListsParcel listsParcel = null;
                while (parcel.dataPosition() < positionEnd) {
                    int pos = parcel.readInt();
                    char param = (char) pos;
                    if (param == '\u0001') {
                        codeA = ParcelReader.readInt(pos, parcel);
                        hashSetA.add(1);
                    } else {
                        if (param == '\u0002') {
                            arrayListA = ParcelReader.readParcelableList(parcel, pos, TrackedEntryParcel.CREATOR);
                            hashSetA.add(2);
                        } else {
                            if (param == '\u0003') {
                                codeB = ParcelReader.readInt(pos, parcel);
                                hashSetA.add(3);
                            } else {
                                if (param == '\u0004') {
                                    listsParcel = (StringListsParcel) ParcelReader.readParcelable(parcel, pos, StringListsParcel.CREATOR);
                                    hashSetA.add(4);
                                } else {
                                    ParcelReader.skipUnknownField(pos, parcel);
                                }
                            }
                        }
                    }
                }

                if (parcel.dataPosition() == positionEnd) {
                    return new TrackedGroupParcel(hashSetA, codeA, arrayListA, codeB, listsParcel);
                }
                throw new ParcelReadException(TextJoiner.concat("Overread allowed size end=", positionEnd), parcel);
            }
            case 22: {
                int positionEnd = ParcelReader.readHeader(parcel);
                ArrayList arrayListD = null;
                ArrayList arrayListE = null;
                ArrayList arrayListF = null;
                ArrayList arrayListG = null;
                ArrayList arrayListH = null;

                int codeA = 0;
                while (parcel.dataPosition() < positionEnd) {
                    int pos = parcel.readInt();
                    switch ((char) pos) {
                        case '\u0001':
                            codeA = ParcelReader.readInt(pos, parcel);
                            break;
                        case '\u0002':
                            arrayListD = ParcelReader.readList(pos, parcel);
                            break;
                        case '\u0003':
                            arrayListE = ParcelReader.readList(pos, parcel);
                            break;
                        case '\u0004':
                            arrayListF = ParcelReader.readList(pos, parcel);
                            break;
                        case '\u0005':
                            arrayListG = ParcelReader.readList(pos, parcel);
                            break;
                        case '\u0006':
                            arrayListH = ParcelReader.readList(pos, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(pos, parcel);
                            break;
                    }
                }

                ParcelReader.finishHeader(positionEnd, parcel);
                return new StringListsParcel(codeA, arrayListD, arrayListE, arrayListF, arrayListG, arrayListH);
            }
            case 23: {
                int positionEnd = ParcelReader.readHeader(parcel);
                HashSet hashSetA = new HashSet();
                TrackedDataParcel dataParcel = null;
                String textA = null;
                String textB = null;
                String textC = null;
                int codeA = 0;
                while (parcel.dataPosition() < positionEnd) {
                    int pos = parcel.readInt();
                    char param = (char) pos;
                    if (param == '\u0001') {
                        codeA = ParcelReader.readInt(pos, parcel);
                        hashSetA.add(1);
                    } else {
                        if (param == '\u0002') {
                            dataParcel = (TrackedDataParcel) ParcelReader.readParcelable(parcel, pos, TrackedDataParcel.CREATOR);
                            hashSetA.add(2);
                        } else {
                            if (param == '\u0003') {
                                textA = ParcelReader.readString(pos, parcel);
                                hashSetA.add(3);
                            } else {
                                if (param == '\u0004') {
                                    textB = ParcelReader.readString(pos, parcel);
                                    hashSetA.add(4);
                                } else {
                                    if (param == '\u0005') {
                                        textC = ParcelReader.readString(pos, parcel);
                                        hashSetA.add(5);
                                    } else {
                                        ParcelReader.skipUnknownField(pos, parcel);
                                    }
                                }
                            }
                        }
                    }
                }

                if (parcel.dataPosition() == positionEnd) {
                    return new TrackedEntryParcel(hashSetA, codeA, dataParcel, textA, textB, textC);
                }
                throw new ParcelReadException(TextJoiner.concat("Overread allowed size end=", positionEnd), parcel);
            }
            case 24: {
                int positionEnd = ParcelReader.readHeader(parcel);
                HashSet hashSetA = new HashSet();
                int codeA = 0;
                int codeB = 0;
                TrackedFlagsParcel flagsParcel = null;
                byte[] byteArray = null;
                PendingIntent intentA = null;
                String textA = null;
                while (parcel.dataPosition() < positionEnd) {
                    int pos = parcel.readInt();
                    switch ((char) pos) {
                        case '\u0001':
                            codeA = ParcelReader.readInt(pos, parcel);
                            hashSetA.add(1);
                            break;
                        case '\u0002':
                            textA = ParcelReader.readString(pos, parcel);
                            hashSetA.add(2);
                            break;
                        case '\u0003':
                            codeB = ParcelReader.readInt(pos, parcel);
                            hashSetA.add(3);
                            break;
                        case '\u0004':
                            byteArray = ParcelReader.readByteArray(pos, parcel);
                            hashSetA.add(4);
                            break;
                        case '\u0005':
                            intentA = (PendingIntent) ParcelReader.readParcelable(parcel, pos, PendingIntent.CREATOR);
                            hashSetA.add(5);
                            break;
                        case '\u0006':
                            flagsParcel = (TrackedFlagsParcel) ParcelReader.readParcelable(parcel, pos, TrackedFlagsParcel.CREATOR);
                            hashSetA.add(6);
                            break;
                        default:
                            ParcelReader.skipUnknownField(pos, parcel);
                            break;
                    }
                }

                if (parcel.dataPosition() == positionEnd) {
                    return new TrackedDataParcel(hashSetA, codeA, textA, codeB, byteArray, intentA, flagsParcel);
                }
                throw new ParcelReadException(TextJoiner.concat("Overread allowed size end=", positionEnd), parcel);
            }
            case 25: {
                int positionEnd = ParcelReader.readHeader(parcel);
                int codeA = 0;
                boolean boolVal = false;
                long longVal = 0;
                boolean boolVal2 = false;
                while (parcel.dataPosition() < positionEnd) {
                    int pos = parcel.readInt();
                    char param = (char) pos;
                    if (param == '\u0001') {
                        codeA = ParcelReader.readInt(pos, parcel);
                    } else {
                        if (param == '\u0002') {
                            boolVal = ParcelReader.readBoolean(pos, parcel);
                        } else {
                            if (param == '\u0003') {
                                longVal = ParcelReader.readLong(pos, parcel);
                            } else {
                                if (param != '\u0004') {
                                    ParcelReader.skipUnknownField(pos, parcel);
                                } else {
                                    boolVal2 = ParcelReader.readBoolean(pos, parcel);
                                }
                            }
                        }
                    }
                }

                ParcelReader.finishHeader(positionEnd, parcel);
                return new TrackedFlagsParcel(codeA, boolVal, longVal, boolVal2);
            }
            case 26: {
                int positionEnd = ParcelReader.readHeader(parcel);
                String textA = null;
                String textB = null;
                Uri uriA = null;
                ArrayList arrayListA = null;
                String textC = null;
                String textD = null;
                String textE = null;
                String textF = null;
                while (parcel.dataPosition() < positionEnd) {
                    int pos = parcel.readInt();
                    switch ((char) pos) {
                        case '\u0001':
                            textA = ParcelReader.readString(pos, parcel);
                            break;
                        case '\u0002':
                            textB = ParcelReader.readString(pos, parcel);
                            break;
                        case '\u0003':
                            uriA = (Uri) ParcelReader.readParcelable(parcel, pos, Uri.CREATOR);
                            break;
                        case '\u0004':
                            arrayListA = ParcelReader.readParcelableList(parcel, pos, IdToken.CREATOR);
                            break;
                        case '\u0005':
                            textC = ParcelReader.readString(pos, parcel);
                            break;
                        case '\u0006':
                            textD = ParcelReader.readString(pos, parcel);
                            break;
                        case '\t':
                            textE = ParcelReader.readString(pos, parcel);
                            break;
                        case '\n':
                            textF = ParcelReader.readString(pos, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(pos, parcel);
                            break;
                    }
                }

                ParcelReader.finishHeader(positionEnd, parcel);
                return new Credential(textA, textB, uriA, arrayListA, textC, textD, textE, textF);
            }
            case 27: {
                int positionEnd = ParcelReader.readHeader(parcel);
                boolean boolVal = false;
                boolean boolVal2 = false;
                boolean boolVal3 = false;
                int codeA = 0;
                int codeB = 0;
                while (parcel.dataPosition() < positionEnd) {
                    int pos = parcel.readInt();
                    char param = (char) pos;
                    if (param == '\u0001') {
                        boolVal = ParcelReader.readBoolean(pos, parcel);
                    } else {
                        if (param == '\u0002') {
                            boolVal2 = ParcelReader.readBoolean(pos, parcel);
                        } else {
                            if (param == '\u0003') {
                                boolVal3 = ParcelReader.readBoolean(pos, parcel);
                            } else {
                                if (param == '\u0004') {
                                    codeA = ParcelReader.readInt(pos, parcel);
                                } else {
                                    if (param != '\u03e8') {
                                        ParcelReader.skipUnknownField(pos, parcel);
                                    } else {
                                        codeB = ParcelReader.readInt(pos, parcel);
                                    }
                                }
                            }
                        }
                    }
                }

                ParcelReader.finishHeader(positionEnd, parcel);
                return new CredentialPickerConfig(codeB, codeA, boolVal, boolVal2, boolVal3);
            }
            case 28: {
                int positionEnd = ParcelReader.readHeader(parcel);
                String[] strA = null;
                CredentialPickerConfig parcelableB = null;
                CredentialPickerConfig parcelableC = null;
                String textA = null;
                String textB = null;
                int codeA = 0;
                boolean boolVal = false;
                boolean boolVal2 = false;
                boolean boolVal3 = false;
                while (parcel.dataPosition() < positionEnd) {
                    int pos = parcel.readInt();
                    switch ((char) pos) {
                        case '\u0001':
                            boolVal = ParcelReader.readBoolean(pos, parcel);
                            break;
                        case '\u0002':
                            strA = ParcelReader.readStringArray(pos, parcel);
                            break;
                        case '\u0003':
                            parcelableB = (CredentialPickerConfig) ParcelReader.readParcelable(parcel, pos, CredentialPickerConfig.CREATOR);
                            break;
                        case '\u0004':
                            parcelableC = (CredentialPickerConfig) ParcelReader.readParcelable(parcel, pos, CredentialPickerConfig.CREATOR);
                            break;
                        case '\u0005':
                            boolVal2 = ParcelReader.readBoolean(pos, parcel);
                            break;
                        case '\u0006':
                            textA = ParcelReader.readString(pos, parcel);
                            break;
                        case '\u0007':
                            textB = ParcelReader.readString(pos, parcel);
                            break;
                        case '\b':
                            boolVal3 = ParcelReader.readBoolean(pos, parcel);
                            break;
                        case '\u03e8':
                            codeA = ParcelReader.readInt(pos, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(pos, parcel);
                            break;
                    }
                }
                ParcelReader.finishHeader(positionEnd, parcel);
                return new CredentialRequestParcel(codeA, boolVal, strA, parcelableB, parcelableC, boolVal2, textA, textB, boolVal3);
            }
            default: {
                int positionEnd = ParcelReader.readHeader(parcel);
                CredentialPickerConfig parcelableA = null;
                boolean boolVal = false;
                boolean boolVal2 = false;
                String[] strA = null;
                boolean boolVal3 = false;
                String textA = null;
                String textB = null;
                int codeA = 0;
                while (parcel.dataPosition() < positionEnd) {
                    int pos = parcel.readInt();
                    char param = (char) pos;
                    if (param == '\u03e8') {
                        codeA = ParcelReader.readInt(pos, parcel);
                    } else {
                        switch (param) {
                            case '\u0001':
                                parcelableA = (CredentialPickerConfig) ParcelReader.readParcelable(parcel, pos, CredentialPickerConfig.CREATOR);
                                break;
                            case '\u0002':
                                boolVal = ParcelReader.readBoolean(pos, parcel);
                                break;
                            case '\u0003':
                                boolVal2 = ParcelReader.readBoolean(pos, parcel);
                                break;
                            case '\u0004':
                                strA = ParcelReader.readStringArray(pos, parcel);
                                break;
                            case '\u0005':
                                boolVal3 = ParcelReader.readBoolean(pos, parcel);
                                break;
                            case '\u0006':
                                textA = ParcelReader.readString(pos, parcel);
                                break;
                            case '\u0007':
                                textB = ParcelReader.readString(pos, parcel);
                                break;
                            default:
                                ParcelReader.skipUnknownField(pos, parcel);
                                break;
                        }
                    }
                }

                ParcelReader.finishHeader(positionEnd, parcel);
                return new HintRequest(codeA, parcelableA, boolVal, boolVal2, strA, boolVal3, textA, textB);
            }
        }
    }

    @Override
    public final Object[] newArray(int n) {
        switch (this.type) {
            case 0:
                return new FlagBinderParcel[n];
            case 1:
                return new FlagTwoBinderParcel[n];
            case 2:
                return new StringPairParcel[n];
            case 3:
                return new IntValueParcel[n];
            case 4:
                return new IntPairTextParcel[n];
            case 5:
                return new NestedInfoParcel[n];
            case 6:
                return new IntPairParcel[n];
            case 7:
                return new StringValueParcel[n];
            case 8:
                return new TripleFlagParcel[n];
            case 9:
                return new RequestInfoParcel[n];
            case 10:
                return new NestedSpecParcel[n];
            case 11:
                return new TimedEntryParcel[n];
            case 12:
                return new EventRecordParcel[n];
            case 13:
                return new IntCodeParcel[n];
            case 14:
                return new TripleStringParcel[n];
            case 15:
                return new IntentInfoParcel[n];
            case 16:
                return new AdOverlayInfoParcel[n];
            case 17:
                return new ResultButtonClickListener[n];
            case 18:
                return new OptionsParcel[n];
            case 19:
                return new StringPairValue[n];
            case 20:
                return new NamedIntValue[n];
            case 21:
                return new TrackedGroupParcel[n];
            case 22:
                return new StringListsParcel[n];
            case 23:
                return new TrackedEntryParcel[n];
            case 24:
                return new TrackedDataParcel[n];
            case 25:
                return new TrackedFlagsParcel[n];
            case 26:
                return new Credential[n];
            case 27:
                return new CredentialPickerConfig[n];
            case 28:
                return new CredentialRequestParcel[n];
            default:
                return new HintRequest[n];
        }
    }
}
