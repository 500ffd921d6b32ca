/*
 * Rebuilds one of thirty parcelable types from an Android Parcel, chosen by the kind integer given
 * at construction: kinds 0 to 28 each have their own branch, and every other value falls to a
 * default. createFromParcel and newArray both switch on kind, and their mappings must stay aligned
 * so that an array made for a kind can hold what that kind decodes. Enum-like kinds read one bare
 * string or int and search the constants' values() for a match, turning an unknown value into an
 * unchecked exception. Object kinds read a bounded block of tagged fields: a header call gives the
 * end position, and each loop step reads an int header whose low 16 bits pick the field. Fields
 * the branch does not know are skipped, and an end check runs before the result is built. Nested
 * fields pass another CREATOR to the reader, so decoding recurses into those types.
 */
package app.parcel2;

import android.accounts.Account;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.sourcedevice.SourceDirectTransferResult;
import com.google.android.gms.fido.sourcedevice.SourceStartDirectTransferOptions;

import app.parcel3.DataHolder;
import app.parcel3.NumericEnum;
import app.parcel3.OptionalDataHolder;
import app.parcel3.UnknownNumericException;
import app.parcelio.ParcelReader;

import java.util.ArrayList;

/**
 * The only state is the final kind field, so an instance carries nothing between calls, and one
 * instance per kind can serve any number of parcels.
 */
public final class ParcelCreator implements android.os.Parcelable.Creator {

    // Selects which parcelable type this creator reads and allocates.
    public final int kind;

    /**
     * Any int is accepted without a range check; values outside 0 to 28, negatives included,
     * select the default branch in both methods, which handles OptionalDataHolder.
     */
    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * The locals declared before the switch are shared by several branches; each branch returns or
     * throws, so a value set in one branch never reaches another, and every call starts them at
     * zero or null. The int i is the loop index in the enum branches and holds a decoded int or a
     * 0/1 boolean in others.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        long longValue = 0L;
        int i = 0;
        Status status = null;
        ItemB itemB = null;
        ItemA itemA = null;
        ShortPairListHolder shortPairListHolder = null;
        ArrayList list = null;
        byte[] bytes = null;
        String str = null;
        switch (this.kind) {
            case 0: {
                // The value is a bare string with no object header, so no end position or end
                // check applies to this kind.
                String readString = parcel.readString();
                try {
                    // A null string is replaced before the search, so equals is never called on
                    // null here; an unmatched value is reported through UnknownTypeException
                    // instead of a NullPointerException.
                    if (readString == null) {
                        readString = "";
                    }
                    // Linear search over the constants in declaration order; the first whose value
                    // equals the string is returned, so if two constants shared a value the
                    // earlier one would always win.
                    TypeEnum[] types = TypeEnum.values();
                    int length = types.length;
                    for (; i < length; i++) {
                        TypeEnum type = types[i];
                        if (readString.equals(type.value)) {
                            return type;
                        }
                    }
                    throw new UnknownTypeException(readString);
                } catch (UnknownTypeException e) {
                    // The checked exception is thrown and caught inside the same try only to be
                    // rethrown unchecked, because createFromParcel declares no checked exceptions.
                    throw new RuntimeException(e);
                }
            }
            case 1: {
                String readString = parcel.readString();
                try {
                    // Unlike kind 0 there is no null guard: if readString returns null, equals is
                    // called on null and a NullPointerException escapes before
                    // UnknownModeException can be thrown.
                    ModeEnum[] modes = ModeEnum.values();
                    int length = modes.length;
                    for (; i < length; i++) {
                        ModeEnum mode = modes[i];
                        if (readString.equals(mode.value)) {
                            return mode;
                        }
                    }
                    throw new UnknownModeException(readString);
                } catch (UnknownModeException e) {
                    throw new RuntimeException(e);
                }
            }
            case 2: {
                // validateObjectHeader returns the position where this object's block ends; every
                // field loop below runs while the read position is still before that value.
                int end = ParcelReader.validateObjectHeader(parcel);
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting the int header to char keeps its low 16 bits, which the switch
                    // treats as the field id, while the full header is still handed to the reader
                    // calls; for example a header of 0x00080003 selects field 3.
                    switch ((char) header) {
                        case 2:
                            // Field 2 goes to the shared str local and field 3 to second; if an id
                            // appears twice the later value overwrites the earlier one, and an
                            // absent id leaves null.
                            str = ParcelReader.createString(header, parcel);
                            continue;
                        case 3:
                            second = ParcelReader.createString(header, parcel);
                            continue;
                        default:
                            // Ids this branch does not know are passed to skipUnknownField instead
                            // of failing the read, so the loop can move on to the next header.
                            ParcelReader.skipUnknownField(header, parcel);
                            continue;
                    }
                }
                // The loop exits as soon as the position is at or past end, so this call after it
                // is where a position beyond end can be caught before the object is built.
                ParcelReader.ensureAtEnd(end, parcel);
                return new StringPairHolder(str, second);
            }
            case 3: {
                int end = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only field 1 is read here; every other id is skipped.
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                        continue;
                    }
                    // The boolean travels through the shared int i as 1 or 0 and is turned back
                    // into a boolean with i != 0 below, so a missing field 1 yields false.
                    i = ParcelReader.readBoolean(header, parcel) ? 1 : 0;
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new BooleanHolderC(i != 0);
            }
            case 4: {
                String readString = parcel.readString();
                try {
                    // Parsing is left to ParsedValue.parse; its checked ParseException is
                    // rewrapped as RuntimeException, and what happens on a null string is decided
                    // inside parse.
                    return ParsedValue.parse(readString);
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
            }
            case 5: {
                int end = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                        continue;
                    }
                    // If field 1 is missing, list stays null and ShortPairListHolder receives null,
                    // not an empty list.
                    list = ParcelReader.createTypedList(parcel, header, ShortPairHolder.CREATOR);
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ShortPairListHolder(list);
            }
            case 6: {
                int end = ParcelReader.validateObjectHeader(parcel);
                short first = 0;
                short second = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Field 1 goes through the typed int reader into i, while fields 2 and
                            // 3 are read as raw ints after a size check.
                            i = ParcelReader.readInt(header, parcel);
                            continue;
                        case 2:
                            // ensureSize is given the header and 4, the byte width of the readInt
                            // that follows it.
                            ParcelReader.ensureSize(parcel, header, 4);
                            // The narrowing cast keeps the low 16 bits, so a written int outside
                            // the short range wraps: 70000 becomes 4464 and 40000 becomes -25536.
                            first = (short) parcel.readInt();
                            continue;
                        case 3:
                            ParcelReader.ensureSize(parcel, header, 4);
                            second = (short) parcel.readInt();
                            continue;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Any of the three fields left unread stays 0 in the result.
                return new ShortPairHolder(i, first, second);
            }
            case 7: {
                String readString = parcel.readString();
                try {
                    // Same lookup pattern as kind 1, including the missing null guard, so a null
                    // string surfaces as a NullPointerException instead of
                    // UnknownStringValueException.
                    StringValueEnum[] stringValues = StringValueEnum.values();
                    int length = stringValues.length;
                    for (; i < length; i++) {
                        StringValueEnum stringValue = stringValues[i];
                        if (readString.equals(stringValue.value)) {
                            return stringValue;
                        }
                    }
                    throw new UnknownStringValueException(readString);
                } catch (UnknownStringValueException e) {
                    throw new RuntimeException(e);
                }
            }
            case 8: {
                int end = ParcelReader.validateObjectHeader(parcel);
                BytePairHolder bytePairHolder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // This reuses the shared shortPairListHolder local, which is only set in
                            // this case. A nested object whose field is absent is passed on as
                            // null.
                            shortPairListHolder = (ShortPairListHolder) ParcelReader.createParcelable(parcel, header, ShortPairListHolder.CREATOR);
                            continue;
                        case 2:
                            // Field 2 is decoded with BytePairHolder.CREATOR into a branch-local
                            // variable; as with field 1, an absent field reaches ComboHolder as
                            // null.
                            bytePairHolder = (BytePairHolder) ParcelReader.createParcelable(parcel, header, BytePairHolder.CREATOR);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ComboHolder(shortPairListHolder, bytePairHolder);
            }
            case 9: {
                int end = ParcelReader.validateObjectHeader(parcel);
                StringHolder stringHolder = null;
                ListHolder listHolder = null;
                BooleanHolderC booleanHolderC = null;
                BooleanHolder booleanHolder = null;
                LongHolder longHolder = null;
                SeventhFieldHolder seventhFieldHolder = null;
                BooleanHolderB booleanHolderB = null;
                NinthFieldHolder ninthFieldHolder = null;
                TenthFieldHolder tenthFieldHolder = null;
                // Ids 2 to 10 map to nine nested objects, each decoded with its own CREATOR; id 1
                // has no case and is skipped like any unknown id.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            stringHolder = (StringHolder) ParcelReader.createParcelable(parcel, header, StringHolder.CREATOR);
                            continue;
                        case 3:
                            listHolder = (ListHolder) ParcelReader.createParcelable(parcel, header, ListHolder.CREATOR);
                            continue;
                        case 4:
                            booleanHolderC = (BooleanHolderC) ParcelReader.createParcelable(parcel, header, BooleanHolderC.CREATOR);
                            continue;
                        case 5:
                            booleanHolder = (BooleanHolder) ParcelReader.createParcelable(parcel, header, BooleanHolder.CREATOR);
                            continue;
                        case 6:
                            longHolder = (LongHolder) ParcelReader.createParcelable(parcel, header, LongHolder.CREATOR);
                            continue;
                        case 7:
                            seventhFieldHolder = (SeventhFieldHolder) ParcelReader.createParcelable(parcel, header, SeventhFieldHolder.CREATOR);
                            continue;
                        case 8:
                            booleanHolderB = (BooleanHolderB) ParcelReader.createParcelable(parcel, header, BooleanHolderB.CREATOR);
                            continue;
                        case 9:
                            ninthFieldHolder = (NinthFieldHolder) ParcelReader.createParcelable(parcel, header, NinthFieldHolder.CREATOR);
                            continue;
                        case 10:
                            tenthFieldHolder = (TenthFieldHolder) ParcelReader.createParcelable(parcel, header, TenthFieldHolder.CREATOR);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The constructor takes the nine values in ascending field id, so adding a field
                // means a new local, a new case and a matching argument position.
                return new NineFieldHolder(stringHolder, listHolder, booleanHolderC, booleanHolder, longHolder, seventhFieldHolder, booleanHolderB, ninthFieldHolder, tenthFieldHolder);
            }
            case 10: {
                int end = ParcelReader.validateObjectHeader(parcel);
                byte[] secondBytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Field 1 reuses the shared bytes local and field 2 a branch-local
                            // array; an absent field leaves null, not an empty array.
                            bytes = ParcelReader.createByteArray(header, parcel);
                            continue;
                        case 2:
                            secondBytes = ParcelReader.createByteArray(header, parcel);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new BytePairHolder(bytes, secondBytes);
            }
            case 11: {
                int end = ParcelReader.validateObjectHeader(parcel);
                byte[] bytes1 = null;
                byte[] bytes2 = null;
                byte[] bytes3 = null;
                byte[] bytes4 = null;
                byte[] bytes5 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            // Ids 2 through 6 map in order to the five constructor arguments; id 1
                            // has no case here and would be skipped.
                            bytes1 = ParcelReader.createByteArray(header, parcel);
                            continue;
                        case 3:
                            bytes2 = ParcelReader.createByteArray(header, parcel);
                            continue;
                        case 4:
                            bytes3 = ParcelReader.createByteArray(header, parcel);
                            continue;
                        case 5:
                            bytes4 = ParcelReader.createByteArray(header, parcel);
                            continue;
                        case 6:
                            bytes5 = ParcelReader.createByteArray(header, parcel);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new FiveBytesHolder(bytes1, bytes2, bytes3, bytes4, bytes5);
            }
            case 12: {
                int end = ParcelReader.validateObjectHeader(parcel);
                byte[] bytes1 = null;
                byte[] bytes2 = null;
                String[] strArr = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            // Field 2 lands in the shared bytes local while fields 3 and 4 use
                            // bytes1 and bytes2, giving the constructor order bytes, bytes1,
                            // bytes2 and then the string array from field 5.
                            bytes = ParcelReader.createByteArray(header, parcel);
                            continue;
                        case 3:
                            bytes1 = ParcelReader.createByteArray(header, parcel);
                            continue;
                        case 4:
                            bytes2 = ParcelReader.createByteArray(header, parcel);
                            continue;
                        case 5:
                            strArr = ParcelReader.createStringArray(header, parcel);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new BytesAndStringsHolder(bytes, bytes1, bytes2, strArr);
            }
            case 13: {
                int end = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            // Field 2 is an int in i and field 3 a string in str; missing values
                            // give 0 and null.
                            i = ParcelReader.readInt(header, parcel);
                            continue;
                        case 3:
                            str = ParcelReader.createString(header, parcel);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new IntStringHolder(i, str);
            }
            case 14: {
                int end = ParcelReader.validateObjectHeader(parcel);
                Boolean flag = null;
                String second = null;
                String third = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            str = ParcelReader.createString(header, parcel);
                            continue;
                        case 3:
                            // readBooleanObject yields a Boolean, so the flag stays null when
                            // field 3 is absent, unlike the primitive booleans in other branches
                            // that default to false.
                            flag = ParcelReader.readBooleanObject(header, parcel);
                            continue;
                        case 4:
                            second = ParcelReader.createString(header, parcel);
                            continue;
                        case 5:
                            third = ParcelReader.createString(header, parcel);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Argument order str, flag, second, third follows field ids 2, 3, 4 and 5.
                return new StringBooleanHolder(str, flag, second, third);
            }
            case 15: {
                int end = ParcelReader.validateObjectHeader(parcel);
                Uri uri = null;
                byte[] data = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            // Field 2 is decoded with ItemA.CREATOR into the shared itemA local,
                            // field 3 with the platform Uri.CREATOR, and field 4 as raw bytes;
                            // each absent field leaves null.
                            itemA = (ItemA) ParcelReader.createParcelable(parcel, header, ItemA.CREATOR);
                            continue;
                        case 3:
                            uri = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            continue;
                        case 4:
                            data = ParcelReader.createByteArray(header, parcel);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ItemAHolder(itemA, uri, data);
            }
            case 16: {
                int end = ParcelReader.validateObjectHeader(parcel);
                Uri uri = null;
                byte[] data = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            // Same layout as kind 15, with ItemB.CREATOR for field 2 and
                            // ItemBHolder as the result; the two branches differ only in those
                            // types.
                            itemB = (ItemB) ParcelReader.createParcelable(parcel, header, ItemB.CREATOR);
                            continue;
                        case 3:
                            uri = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            continue;
                        case 4:
                            data = ParcelReader.createByteArray(header, parcel);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ItemBHolder(itemB, uri, data);
            }
            case 17: {
                // The value is a bare int with no object header, so, as in the other enum kinds,
                // no end check follows.
                int readInt = parcel.readInt();
                try {
                    // The int is mapped by IntValueType.fromValue. The checked
                    // exception it declares is wrapped as a RuntimeException.
                    return IntValueType.fromValue(readInt);
                } catch (UnknownIntValueException e) {
                    throw new RuntimeException(e);
                }
            }
            case 18: {
                int end = ParcelReader.validateObjectHeader(parcel);
                long j = 0L;
                byte[] bytes1 = null;
                byte[] bytes2 = null;
                byte[] bytes3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Field 1 is a long and fields 2 to 4 are byte arrays; this is the
                            // element type that kind 19 decodes into its list.
                            j = ParcelReader.readLong(header, parcel);
                            continue;
                        case 2:
                            bytes1 = ParcelReader.createByteArray(header, parcel);
                            continue;
                        case 3:
                            bytes2 = ParcelReader.createByteArray(header, parcel);
                            continue;
                        case 4:
                            bytes3 = ParcelReader.createByteArray(header, parcel);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new LongBytesHolder(j, bytes1, bytes2, bytes3);
            }
            case 19: {
                int end = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                        continue;
                    }
                    // Each element is decoded with LongBytesHolder.CREATOR; as in kind 5, a
                    // missing field 1 gives ListHolder a null list rather than an empty one.
                    list = ParcelReader.createTypedList(parcel, header, LongBytesHolder.CREATOR);
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ListHolder(list);
            }
            case 20: {
                int end = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                        continue;
                    }
                    // Same boolean-through-i pattern as kind 3; a missing field 1 gives a
                    // BooleanHolderB holding false.
                    i = ParcelReader.readBoolean(header, parcel) ? 1 : 0;
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new BooleanHolderB(i != 0);
            }
            case 21: {
                int readInt = parcel.readInt();
                try {
                    CodeEnum[] values = CodeEnum.values();
                    int length = values.length;
                    for (; i < length; i++) {
                        CodeEnum code = values[i];
                        // Matches an int code rather than a string, returning the first constant
                        // in declaration order whose value is equal.
                        if (readInt == code.value) {
                            return code;
                        }
                    }
                    throw new UnknownCodeException(readInt);
                } catch (UnknownCodeException e) {
                    // Unlike the other enum kinds the failure is rewrapped as
                    // IllegalArgumentException; a caller catching RuntimeException still sees it,
                    // since it is a subclass.
                    throw new IllegalArgumentException(e);
                }
            }
            case 22: {
                int end = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 2 is read; id 1 and every other id are skipped, so a block without
                    // id 2 decodes to a StringHolder holding null.
                    if ((char) header != 2) {
                        ParcelReader.skipUnknownField(header, parcel);
                        continue;
                    }
                    str = ParcelReader.createString(header, parcel);
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new StringHolder(str);
            }
            case 23: {
                int end = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                        continue;
                    }
                    // Same boolean-through-i pattern as kinds 3 and 20, producing BooleanHolder.
                    i = ParcelReader.readBoolean(header, parcel) ? 1 : 0;
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new BooleanHolder(i != 0);
            }
            case 24: {
                int end = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                        continue;
                    }
                    // This branch is the only user of the shared longValue local, which stays 0L
                    // when field 1 is missing.
                    longValue = ParcelReader.readLong(header, parcel);
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new LongHolder(longValue);
            }
            case 25: {
                int end = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Field 1 is a library Status decoded with its own CREATOR and field 2
                            // an int in i; a missing status reaches SourceDirectTransferResult as
                            // null.
                            status = (Status) ParcelReader.createParcelable(parcel, header, Status.CREATOR);
                            continue;
                        case 2:
                            i = ParcelReader.readInt(header, parcel);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new SourceDirectTransferResult(status, i);
            }
            case 26: {
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList accounts = null;
                String text = null;
                int number = 0;
                boolean z = false;
                boolean z2 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Ids 1 to 5 hold an int, a boolean, a typed list of Account objects,
                            // a second boolean and a string; missing booleans default to false and
                            // the list and string to null.
                            number = ParcelReader.readInt(header, parcel);
                            continue;
                        case 2:
                            z = ParcelReader.readBoolean(header, parcel);
                            continue;
                        case 3:
                            accounts = ParcelReader.createTypedList(parcel, header, Account.CREATOR);
                            continue;
                        case 4:
                            z2 = ParcelReader.readBoolean(header, parcel);
                            continue;
                        case 5:
                            text = ParcelReader.createString(header, parcel);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Constructor arguments follow field ids 1 to 5 in order.
                return new SourceStartDirectTransferOptions(number, z, accounts, z2, text);
            }
            case 27: {
                int readInt = parcel.readInt();
                try {
                    Parcelable.Creator<DataHolder> creator = DataHolder.CREATOR;
                    NumericEnum[] values = NumericEnum.values();
                    int length = values.length;
                    for (; i < length; i++) {
                        NumericEnum numericEnum = values[i];
                        // Matches the bare int against each NumericEnum constant's value and
                        // returns the first equal one; an unmatched value is wrapped in
                        // RuntimeException.
                        if (readInt == numericEnum.value) {
                            return numericEnum;
                        }
                    }
                    throw new UnknownNumericException(readInt);
                } catch (UnknownNumericException e) {
                    throw new RuntimeException(e);
                }
            }
            case 28: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            // Ids 2, 3 and 4 give the int and two strings; id 1 has no case in
                            // this layout and is skipped.
                            i = ParcelReader.readInt(header, parcel);
                            continue;
                        case 3:
                            str = ParcelReader.createString(header, parcel);
                            continue;
                        case 4:
                            second = ParcelReader.createString(header, parcel);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new DataHolder(i, str, second);
            }
            default: {
                // Any kind outside 0 to 28 reaches this branch, which matches the default in
                // newArray.
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList transports = null;
                byte[] data = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            i = ParcelReader.readInt(header, parcel);
                            continue;
                        case 2:
                            data = ParcelReader.createByteArray(header, parcel);
                            continue;
                        case 3:
                            str = ParcelReader.createString(header, parcel);
                            continue;
                        case 4:
                            // Field 4 is a typed list decoded with Transport.CREATOR; an absent
                            // field passes null to the constructor.
                            transports = ParcelReader.createTypedList(parcel, header, Transport.CREATOR);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Constructor order int, string, list, bytes differs from field ids 1, 3, 4, 2, so
                // moving a field must be matched here as well as in the switch.
                return new OptionalDataHolder(i, str, transports, data);
            }
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the type that createFromParcel builds for the same kind; if the two
        // switches drift apart, storing a decoded object into the array would throw
        // ArrayStoreException.
        switch (this.kind) {
            case 0:
                return new TypeEnum[i];
            case 1:
                return new ModeEnum[i];
            case 2:
                return new StringPairHolder[i];
            case 3:
                return new BooleanHolderC[i];
            case 4:
                return new ParsedValue[i];
            case 5:
                return new ShortPairListHolder[i];
            case 6:
                return new ShortPairHolder[i];
            case 7:
                return new StringValueEnum[i];
            case 8:
                return new ComboHolder[i];
            case 9:
                return new NineFieldHolder[i];
            case 10:
                return new BytePairHolder[i];
            case 11:
                return new FiveBytesHolder[i];
            case 12:
                return new BytesAndStringsHolder[i];
            case 13:
                return new IntStringHolder[i];
            case 14:
                return new StringBooleanHolder[i];
            case 15:
                return new ItemAHolder[i];
            case 16:
                return new ItemBHolder[i];
            case 17:
                // Kind 17 decodes through IntValueType.fromValue, so its arrays use that type.
                return new IntValueType[i];
            case 18:
                return new LongBytesHolder[i];
            case 19:
                return new ListHolder[i];
            case 20:
                return new BooleanHolderB[i];
            case 21:
                return new CodeEnum[i];
            case 22:
                return new StringHolder[i];
            case 23:
                return new BooleanHolder[i];
            case 24:
                return new LongHolder[i];
            case 25:
                // Kinds 25 and 26 produce the library result and options classes directly, and
                // these arrays use those same types.
                return new SourceDirectTransferResult[i];
            case 26:
                return new SourceStartDirectTransferOptions[i];
            case 27:
                return new NumericEnum[i];
            case 28:
                return new DataHolder[i];
            default:
                // Mirrors the default decode branch, so unknown kinds are handled as
                // OptionalDataHolder in both methods.
                return new OptionalDataHolder[i];
        }
    }
}
