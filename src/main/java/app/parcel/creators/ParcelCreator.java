/*
 * Decodes sign-in, credential, account and connection objects from an Android Parcel, producing
 * one concrete class per value of the int chosen when the creator is built. createFromParcel
 * switches on that int and reads the object header to learn where the payload ends. It then loops
 * over tagged fields, sends each to a typed ParcelReader call by its id, and skips ids the branch
 * does not handle. Each field lands in a local that starts at a default, so an absent field keeps
 * null, 0, false or one of a few presets, and all locals go to the target constructor once the end
 * is reached. newArray uses the same int-to-class mapping, so the two switches have to change
 * together.
 */
package app.parcel.creators;

import android.accounts.Account;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import credential.ParcelData;

import signin.AccountDetails;
import signin.AuthRequest;
import signin.CountHolder;
import signin.CredentialRequest;
import signin.FlagOptions;
import signin.IntentHolder;
import signin.IntentResult;
import signin.PendingIntentHolder;
import signin.ResultWrapper;
import signin.SessionRequest;
import signin.TokenHolder;
import signin.TokenPayload;

import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.e0_2;
import com.google.android.gms.common.internal.f0_2;
import com.google.android.gms.common.internal.q_2;
import com.google.android.gms.common.internal.v_2;

import java.util.ArrayList;

import reader.ParcelReader;

import result.ConnectionResult;

/**
 * One creator class serves types 0 through 28 plus a default branch. Each instance is bound to one
 * of them by the int it is built with, so decoding several classes needs one instance per class.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Selects the branch in both createFromParcel and newArray. Values 0 to 28 pick a numbered
     * case, and every other value, negative or above 28, falls to the default branch that builds
     * f0_2.
     */
    public final int type;

    /**
     * The selector is stored without a range check, so an out-of-range value is accepted here and
     * later maps to the default branch in both methods.
     */
    public ParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Every branch follows the same steps: get the payload end, read int headers until the data
     * position reaches it, dispatch on the field id, finish the header, then construct. Fields may
     * arrive in any order because each id is matched wherever it appears. A repeated id overwrites
     * the earlier value with the later one.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Each branch declares its own locals, so a value decoded for one type can never reach
        // another type's constructor.
        switch (this.type) {
            case 0:
                // The returned value is compared against parcel.dataPosition(), so it serves as
                // the absolute position where this object's fields stop, not as a field count.
                int objectHeader = ParcelReader.readObjectHeader(parcel);
                // Both strings stay null when their id never occurs, and IdToken is then
                // constructed with those nulls.
                String accountType = null;
                String idTokenValue = null;
                // The loop ends only once the position reaches the end value. Each reader or skip
                // call has to move the position past its field, or the same header would be read
                // again and the loop would not progress.
                while (parcel.dataPosition() < objectHeader) {
                    // The whole header int is passed on to the reader calls, not just the id taken
                    // from it below.
                    int header = parcel.readInt();
                    // The char cast keeps only the low 16 bits. For example, a header of
                    // 0x00080002 yields field id 2, so its value is read into idTokenValue.
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            // Ids other than 1 and 2 go to skipUnknownField with their header,
                            // which moves the position past data this branch does not interpret
                            // and keeps the next readInt on a header.
                            ParcelReader.skipUnknownField(header, parcel);
                        } else {
                            idTokenValue = ParcelReader.readString(header, parcel);
                        }
                    } else {
                        accountType = ParcelReader.readString(header, parcel);
                    }
                }
                // Called with the same end value once the loop exits, closing the object before
                // construction. Every branch keeps this call between its loop and its return.
                ParcelReader.finishObjectHeader(objectHeader, parcel);
                // Arguments are the id 1 string followed by the id 2 string.
                return new IdToken(accountType, idTokenValue);
            case 1:
                // AuthRequest gathers six fields, three of them nested parcelables read through
                // their own CREATOR objects. Its loop waits while each nested object is decoded
                // from the same parcel.
                int objectHeader2 = ParcelReader.readObjectHeader(parcel);
                FlagOptions flagOptions = null;
                SessionRequest sessionRequest = null;
                String authString = null;
                TokenPayload tokenPayload = null;
                int authNumber = 0;
                boolean authFlag = false;
                while (parcel.dataPosition() < objectHeader2) {
                    int header2 = parcel.readInt();
                    // Ids 1 through 6 each map to one local, and any other id is skipped.
                    switch ((char) header2) {
                        case 1:
                            // The nested FlagOptions is read in place, and the position afterwards
                            // sits after its data, ready for the next header.
                            flagOptions = (FlagOptions) ParcelReader.readParcelable(parcel, header2, FlagOptions.CREATOR);
                            break;
                        case 2:
                            sessionRequest = (SessionRequest) ParcelReader.readParcelable(parcel, header2, SessionRequest.CREATOR);
                            break;
                        case 3:
                            authString = ParcelReader.readString(header2, parcel);
                            break;
                        case 4:
                            // Each typed read takes the header together with the parcel, so it can
                            // consume the value that follows that header.
                            authFlag = ParcelReader.readBoolean(header2, parcel);
                            break;
                        case 5:
                            authNumber = ParcelReader.readInt(header2, parcel);
                            break;
                        case 6:
                            tokenPayload = (TokenPayload) ParcelReader.readParcelable(parcel, header2, TokenPayload.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header2, parcel);
                            break;
                    }
                }
                ParcelReader.finishObjectHeader(objectHeader2, parcel);
                // Arguments follow field ids 1 through 6 in order. Absent nested objects and the
                // string are passed as null, an absent flag as false and an absent number as 0.
                return new AuthRequest(flagOptions, sessionRequest, authString, authFlag, authNumber, tokenPayload);
            case 2:
                // PendingIntentHolder carries one field, id 1, read with PendingIntent.CREATOR.
                // Any other id in the payload is skipped rather than rejected.
                int objectHeader3 = ParcelReader.readObjectHeader(parcel);
                PendingIntent holderIntent = null;
                while (parcel.dataPosition() < objectHeader3) {
                    int header3 = parcel.readInt();
                    if ((char) header3 != 1) {
                        ParcelReader.skipUnknownField(header3, parcel);
                    } else {
                        holderIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header3, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.finishObjectHeader(objectHeader3, parcel);
                // When id 1 never appears, the holder is built with a null intent.
                return new PendingIntentHolder(holderIntent);
            case 3:
                int objectHeader4 = ParcelReader.readObjectHeader(parcel);
                // count defaults to 0 when field 1 is absent, so a payload with no recognised
                // fields still yields CountHolder(0) rather than an error.
                int count = 0;
                while (parcel.dataPosition() < objectHeader4) {
                    int header4 = parcel.readInt();
                    if ((char) header4 != 1) {
                        ParcelReader.skipUnknownField(header4, parcel);
                    } else {
                        count = ParcelReader.readInt(header4, parcel);
                    }
                }
                ParcelReader.finishObjectHeader(objectHeader4, parcel);
                return new CountHolder(count);
            case 4:
                // Ids 1 to 4 are four strings, id 5 a boolean and id 6 an int, and the constructor
                // takes them in that same id order.
                int objectHeader5 = ParcelReader.readObjectHeader(parcel);
                boolean credentialFlag = false;
                int credentialNumber = 0;
                String credentialFirst = null;
                String credentialSecond = null;
                String credentialThird = null;
                String credentialFourth = null;
                while (parcel.dataPosition() < objectHeader5) {
                    int header5 = parcel.readInt();
                    // Ids not in 1 to 6 fall to the default and are skipped.
                    switch ((char) header5) {
                        case 1:
                            credentialFirst = ParcelReader.readString(header5, parcel);
                            break;
                        case 2:
                            credentialSecond = ParcelReader.readString(header5, parcel);
                            break;
                        case 3:
                            credentialThird = ParcelReader.readString(header5, parcel);
                            break;
                        case 4:
                            credentialFourth = ParcelReader.readString(header5, parcel);
                            break;
                        case 5:
                            credentialFlag = ParcelReader.readBoolean(header5, parcel);
                            break;
                        case 6:
                            credentialNumber = ParcelReader.readInt(header5, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header5, parcel);
                            break;
                    }
                }
                ParcelReader.finishObjectHeader(objectHeader5, parcel);
                return new CredentialRequest(credentialFirst, credentialSecond, credentialThird, credentialFourth, credentialFlag, credentialNumber);
            case 5:
                // SessionRequest mixes three booleans, three strings and a string list. The flags
                // are declared here in reverse, but they reach the constructor by field id order,
                // 1 through 7.
                int objectHeader6 = ParcelReader.readObjectHeader(parcel);
                String sessionFirstText = null;
                String sessionSecondText = null;
                String sessionThirdText = null;
                ArrayList sessionList = null;
                boolean sessionThirdFlag = false;
                boolean sessionSecondFlag = false;
                boolean sessionFirstFlag = false;
                while (parcel.dataPosition() < objectHeader6) {
                    int header6 = parcel.readInt();
                    switch ((char) header6) {
                        case 1:
                            // Id 1 is the first boolean and becomes the first constructor
                            // argument, even though it is declared last among the flags.
                            sessionFirstFlag = ParcelReader.readBoolean(header6, parcel);
                            break;
                        case 2:
                            sessionFirstText = ParcelReader.readString(header6, parcel);
                            break;
                        case 3:
                            sessionSecondText = ParcelReader.readString(header6, parcel);
                            break;
                        case 4:
                            sessionSecondFlag = ParcelReader.readBoolean(header6, parcel);
                            break;
                        case 5:
                            sessionThirdText = ParcelReader.readString(header6, parcel);
                            break;
                        case 6:
                            // Id 6 is a list of strings read by createStringArrayList. sessionList
                            // stays null, not an empty list, when the id is absent.
                            sessionList = ParcelReader.createStringArrayList(header6, parcel);
                            break;
                        case 7:
                            sessionThirdFlag = ParcelReader.readBoolean(header6, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header6, parcel);
                            break;
                    }
                }
                ParcelReader.finishObjectHeader(objectHeader6, parcel);
                // Arguments run by id: flag 1, strings 2 and 3, flag 4, string 5, list 6, flag 7.
                return new SessionRequest(sessionFirstFlag, sessionFirstText, sessionSecondText, sessionSecondFlag, sessionThirdText, sessionList, sessionThirdFlag);
            case 6:
                int objectHeader7 = ParcelReader.readObjectHeader(parcel);
                // TokenPayload reads a boolean at id 1, a byte array at id 2 and a string at id 3.
                String payloadText = null;
                byte[] payloadBytes = null;
                // The id 1 boolean is held as an int, 1 or 0, and turned back into a boolean with
                // payloadFlag != 0 at construction. A read of true stores 1, which yields true
                // again.
                int payloadFlag = 0;
                while (parcel.dataPosition() < objectHeader7) {
                    int header7 = parcel.readInt();
                    char fieldId7 = (char) header7;
                    if (fieldId7 != 1) {
                        if (fieldId7 != 2) {
                            if (fieldId7 != 3) {
                                ParcelReader.skipUnknownField(header7, parcel);
                            } else {
                                payloadText = ParcelReader.readString(header7, parcel);
                            }
                        } else {
                            // Id 2 goes through createByteArray, and payloadBytes stays null when
                            // that id is absent.
                            payloadBytes = ParcelReader.createByteArray(header7, parcel);
                        }
                    } else {
                        payloadFlag = ParcelReader.readBoolean(header7, parcel) ? 1 : 0;
                    }
                }
                ParcelReader.finishObjectHeader(objectHeader7, parcel);
                // Constructor order is bytes (id 2), text (id 3), flag (id 1), not id order, so
                // rearranging the arguments by id would misassign them.
                return new TokenPayload(payloadBytes, payloadText, payloadFlag != 0);
            case 7:
                int objectHeader8 = ParcelReader.readObjectHeader(parcel);
                // FlagOptions has a single boolean at id 1, held as an int in the same way as the
                // TokenPayload flag.
                int optionsFlag = 0;
                while (parcel.dataPosition() < objectHeader8) {
                    int header8 = parcel.readInt();
                    if ((char) header8 != 1) {
                        ParcelReader.skipUnknownField(header8, parcel);
                    } else {
                        // True stores 1. False or an absent field leaves 0, which gives
                        // FlagOptions(false).
                        optionsFlag = ParcelReader.readBoolean(header8, parcel) ? 1 : 0;
                    }
                }
                ParcelReader.finishObjectHeader(objectHeader8, parcel);
                return new FlagOptions(optionsFlag != 0);
            case 8:
                // SaveAccountLinkingTokenRequest takes six fields, ids 1 through 6, passed in id
                // order: intent, two strings, string list, string, then the int.
                int objectHeader9 = ParcelReader.readObjectHeader(parcel);
                int theme = 0;
                String tokenType = null;
                String serviceId = null;
                ArrayList scopes = null;
                String sessionId = null;
                PendingIntent consentIntent = null;
                while (parcel.dataPosition() < objectHeader9) {
                    int header9 = parcel.readInt();
                    switch ((char) header9) {
                        case 1:
                            // Id 1 is a PendingIntent decoded through PendingIntent.CREATOR, and
                            // consentIntent stays null when it is absent.
                            consentIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header9, PendingIntent.CREATOR);
                            break;
                        case 2:
                            tokenType = ParcelReader.readString(header9, parcel);
                            break;
                        case 3:
                            serviceId = ParcelReader.readString(header9, parcel);
                            break;
                        case 4:
                            scopes = ParcelReader.createStringArrayList(header9, parcel);
                            break;
                        case 5:
                            sessionId = ParcelReader.readString(header9, parcel);
                            break;
                        case 6:
                            // theme is the only int here and is 0 when id 6 is absent.
                            theme = ParcelReader.readInt(header9, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header9, parcel);
                            break;
                    }
                }
                ParcelReader.finishObjectHeader(objectHeader9, parcel);
                return new SaveAccountLinkingTokenRequest(consentIntent, tokenType, serviceId, scopes, sessionId, theme);
            case 9:
                // IntentHolder is decoded exactly like PendingIntentHolder in case 2, with one
                // PendingIntent under id 1. Identical bytes therefore produce a different class
                // depending only on the type value.
                int objectHeader10 = ParcelReader.readObjectHeader(parcel);
                PendingIntent intentHolderIntent = null;
                while (parcel.dataPosition() < objectHeader10) {
                    int header10 = parcel.readInt();
                    if ((char) header10 != 1) {
                        ParcelReader.skipUnknownField(header10, parcel);
                    } else {
                        intentHolderIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header10, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.finishObjectHeader(objectHeader10, parcel);
                return new IntentHolder(intentHolderIntent);
            case 10:
                // ResultWrapper nests a TokenHolder, the class that case 13 constructs, at id 1,
                // read through TokenHolder.CREATOR. Its string sits at id 2 and its int at id 3.
                int objectHeader11 = ParcelReader.readObjectHeader(parcel);
                int wrapperNumber = 0;
                String wrapperText = null;
                TokenHolder tokenHolder = null;
                while (parcel.dataPosition() < objectHeader11) {
                    int header11 = parcel.readInt();
                    char fieldId11 = (char) header11;
                    if (fieldId11 != 1) {
                        if (fieldId11 != 2) {
                            if (fieldId11 != 3) {
                                ParcelReader.skipUnknownField(header11, parcel);
                            } else {
                                wrapperNumber = ParcelReader.readInt(header11, parcel);
                            }
                        } else {
                            wrapperText = ParcelReader.readString(header11, parcel);
                        }
                    } else {
                        // A nested read that consumes less or more than its field would misplace
                        // the next header, so this call has to leave the position just after the
                        // TokenHolder data.
                        tokenHolder = (TokenHolder) ParcelReader.readParcelable(parcel, header11, TokenHolder.CREATOR);
                    }
                }
                ParcelReader.finishObjectHeader(objectHeader11, parcel);
                // Arguments follow ids 1, 2 and 3: the nested holder, the text, then the number.
                return new ResultWrapper(tokenHolder, wrapperText, wrapperNumber);
            case 11:
                int objectHeader12 = ParcelReader.readObjectHeader(parcel);
                // This is the third single-PendingIntent layout, alongside cases 2 and 9. Only the
                // constructed class, IntentResult, differs.
                PendingIntent resultIntent = null;
                while (parcel.dataPosition() < objectHeader12) {
                    int header12 = parcel.readInt();
                    if ((char) header12 != 1) {
                        ParcelReader.skipUnknownField(header12, parcel);
                    } else {
                        resultIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header12, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.finishObjectHeader(objectHeader12, parcel);
                return new IntentResult(resultIntent);
            case 12:
                // AccountDetails reads nine fields: strings at ids 1 to 4 and 6 to 8, a Uri at id
                // 5 and a nested ParcelData at id 9.
                int objectHeader13 = ParcelReader.readObjectHeader(parcel);
                String detailsFirst = null;
                String detailsSecond = null;
                String detailsThird = null;
                String detailsFourth = null;
                String detailsFifth = null;
                String detailsSixth = null;
                String detailsSeventh = null;
                ParcelData parcelData = null;
                Uri detailsUri = null;
                while (parcel.dataPosition() < objectHeader13) {
                    int header13 = parcel.readInt();
                    switch ((char) header13) {
                        case 1:
                            detailsFirst = ParcelReader.readString(header13, parcel);
                            break;
                        case 2:
                            detailsSecond = ParcelReader.readString(header13, parcel);
                            break;
                        case 3:
                            detailsThird = ParcelReader.readString(header13, parcel);
                            break;
                        case 4:
                            detailsFourth = ParcelReader.readString(header13, parcel);
                            break;
                        case 5:
                            // The Uri at id 5 sits between the fourth and fifth strings, and the
                            // constructor keeps that position by receiving it fifth.
                            detailsUri = (Uri) ParcelReader.readParcelable(parcel, header13, Uri.CREATOR);
                            break;
                        case 6:
                            detailsFifth = ParcelReader.readString(header13, parcel);
                            break;
                        case 7:
                            detailsSixth = ParcelReader.readString(header13, parcel);
                            break;
                        case 8:
                            detailsSeventh = ParcelReader.readString(header13, parcel);
                            break;
                        case 9:
                            // ParcelData at id 9 is the last constructor argument, and it is null
                            // when absent.
                            parcelData = (ParcelData) ParcelReader.readParcelable(parcel, header13, ParcelData.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header13, parcel);
                            break;
                    }
                }
                ParcelReader.finishObjectHeader(objectHeader13, parcel);
                // The string locals are numbered by declaration, not by id: detailsFifth holds id
                // 6, detailsSixth id 7 and detailsSeventh id 8.
                return new AccountDetails(detailsFirst, detailsSecond, detailsThird, detailsFourth, detailsUri, detailsFifth, detailsSixth, detailsSeventh, parcelData);
            case 13:
                // TokenHolder has two strings at ids 1 and 2, each null if absent, passed in that
                // order.
                int objectHeader14 = ParcelReader.readObjectHeader(parcel);
                String tokenFirst = null;
                String tokenSecond = null;
                while (parcel.dataPosition() < objectHeader14) {
                    int header14 = parcel.readInt();
                    char fieldId14 = (char) header14;
                    if (fieldId14 != 1) {
                        if (fieldId14 != 2) {
                            ParcelReader.skipUnknownField(header14, parcel);
                        } else {
                            tokenSecond = ParcelReader.readString(header14, parcel);
                        }
                    } else {
                        tokenFirst = ParcelReader.readString(header14, parcel);
                    }
                }
                ParcelReader.finishObjectHeader(objectHeader14, parcel);
                return new TokenHolder(tokenFirst, tokenSecond);
            case 14:
                // ConnectionRequest reads ids 1 to 5 plus id 1000. Because 1000 fits in the 16-bit
                // id, the char cast matches it like any small id.
                int objectHeader15 = ParcelReader.readObjectHeader(parcel);
                String requestText = null;
                byte[] requestBytes = null;
                Bundle requestBundle = null;
                int requestVersion = 0;
                int requestNumber = 0;
                // requestValue holds the long at id 3 and defaults to 0L.
                long requestValue = 0;
                while (parcel.dataPosition() < objectHeader15) {
                    int header15 = parcel.readInt();
                    switch ((char) header15) {
                        case 1:
                            requestText = ParcelReader.readString(header15, parcel);
                            break;
                        case 2:
                            requestNumber = ParcelReader.readInt(header15, parcel);
                            break;
                        case 3:
                            requestValue = ParcelReader.readLong(header15, parcel);
                            break;
                        case 4:
                            // Id 4 is a byte array and id 5 a Bundle read with readBundle. Both
                            // stay null when absent.
                            requestBytes = ParcelReader.createByteArray(header15, parcel);
                            break;
                        case 5:
                            requestBundle = ParcelReader.readBundle(header15, parcel);
                            break;
                        // The value at id 1000 goes into requestVersion and becomes the first
                        // constructor argument, ahead of ids 1 to 5 in order.
                        case 1000:
                            requestVersion = ParcelReader.readInt(header15, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header15, parcel);
                            break;
                    }
                }
                ParcelReader.finishObjectHeader(objectHeader15, parcel);
                return new connection.ConnectionRequest(requestVersion, requestText, requestNumber, requestValue, requestBytes, requestBundle);
            case 15:
                // ConnectionResponse has the same shape as case 14, ids 1 to 5 plus 1000, and also
                // passes the id 1000 value first.
                int objectHeader16 = ParcelReader.readObjectHeader(parcel);
                PendingIntent responseIntent = null;
                Bundle responseBundle = null;
                byte[] responseBytes = null;
                int responseVersion = 0;
                int responseSecondNumber = 0;
                int responseFirstNumber = 0;
                while (parcel.dataPosition() < objectHeader16) {
                    int header16 = parcel.readInt();
                    switch ((char) header16) {
                        case 1:
                            responseFirstNumber = ParcelReader.readInt(header16, parcel);
                            break;
                        case 2:
                            // Id 2 is a PendingIntent and ids 1 and 3 are ints, so the intent
                            // lands between the two numbers in the constructor.
                            responseIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header16, PendingIntent.CREATOR);
                            break;
                        case 3:
                            responseSecondNumber = ParcelReader.readInt(header16, parcel);
                            break;
                        case 4:
                            responseBundle = ParcelReader.readBundle(header16, parcel);
                            break;
                        case 5:
                            responseBytes = ParcelReader.createByteArray(header16, parcel);
                            break;
                        case 1000:
                            responseVersion = ParcelReader.readInt(header16, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header16, parcel);
                            break;
                    }
                }
                ParcelReader.finishObjectHeader(objectHeader16, parcel);
                // Arguments are id 1000, then ids 1, 2, 3, 4 and 5.
                return new connection.ConnectionResponse(responseVersion, responseFirstNumber, responseIntent, responseSecondNumber, responseBundle, responseBytes);
            case 16:
                int objectHeader17 = ParcelReader.readObjectHeader(parcel);
                // service.ServiceRequest holds two ints at ids 1 and 2 and a Bundle at id 3. Case
                // 19 reads lists of this class through service.ServiceRequest.CREATOR.
                Bundle serviceBundle = null;
                int serviceSecondNumber = 0;
                int serviceFirstNumber = 0;
                while (parcel.dataPosition() < objectHeader17) {
                    int header17 = parcel.readInt();
                    char fieldId17 = (char) header17;
                    if (fieldId17 != 1) {
                        if (fieldId17 != 2) {
                            if (fieldId17 != 3) {
                                ParcelReader.skipUnknownField(header17, parcel);
                            } else {
                                serviceBundle = ParcelReader.readBundle(header17, parcel);
                            }
                        } else {
                            serviceSecondNumber = ParcelReader.readInt(header17, parcel);
                        }
                    } else {
                        serviceFirstNumber = ParcelReader.readInt(header17, parcel);
                    }
                }
                ParcelReader.finishObjectHeader(objectHeader17, parcel);
                // Arguments follow ids 1, 2 and 3, and the Bundle is null when id 3 is absent.
                return new service.ServiceRequest(serviceFirstNumber, serviceSecondNumber, serviceBundle);
            case 17:
                int objectHeader18 = ParcelReader.readObjectHeader(parcel);
                // SignInConfiguration uses only ids 2 and 5: a string and a nested
                // GoogleSignInOptions. Ids 1, 3 and 4, if present, are skipped like any unknown
                // id.
                String consumerPackage = null;
                GoogleSignInOptions signInOptions = null;
                while (parcel.dataPosition() < objectHeader18) {
                    int header18 = parcel.readInt();
                    char fieldId18 = (char) header18;
                    if (fieldId18 != 2) {
                        if (fieldId18 != 5) {
                            ParcelReader.skipUnknownField(header18, parcel);
                        } else {
                            signInOptions = (GoogleSignInOptions) ParcelReader.readParcelable(parcel, header18, GoogleSignInOptions.CREATOR);
                        }
                    } else {
                        consumerPackage = ParcelReader.readString(header18, parcel);
                    }
                }
                ParcelReader.finishObjectHeader(objectHeader18, parcel);
                // The string from id 2 comes first and the options from id 5 second.
                return new SignInConfiguration(consumerPackage, signInOptions);
            case 18:
                // GoogleSignInAccount reads twelve fields at ids 1 to 12 and passes them to the
                // constructor in that same order.
                int objectHeader19 = ParcelReader.readObjectHeader(parcel);
                String accountId = null;
                String accountIdToken = null;
                String accountEmail = null;
                String accountDisplayName = null;
                Uri accountPhotoUrl = null;
                String accountServerAuthCode = null;
                String accountObfuscatedId = null;
                String accountGivenName = null;
                ArrayList accountScopes = null;
                String accountFamilyName = null;
                // accountExpiration, at id 8, is the only long in this branch and defaults to 0L.
                long accountExpiration = 0;
                int accountVersion = 0;
                while (parcel.dataPosition() < objectHeader19) {
                    int header19 = parcel.readInt();
                    switch ((char) header19) {
                        case 1:
                            accountVersion = ParcelReader.readInt(header19, parcel);
                            break;
                        case 2:
                            accountId = ParcelReader.readString(header19, parcel);
                            break;
                        case 3:
                            accountIdToken = ParcelReader.readString(header19, parcel);
                            break;
                        case 4:
                            accountEmail = ParcelReader.readString(header19, parcel);
                            break;
                        case 5:
                            accountDisplayName = ParcelReader.readString(header19, parcel);
                            break;
                        case 6:
                            accountPhotoUrl = (Uri) ParcelReader.readParcelable(parcel, header19, Uri.CREATOR);
                            break;
                        case 7:
                            accountServerAuthCode = ParcelReader.readString(header19, parcel);
                            break;
                        case 8:
                            accountExpiration = ParcelReader.readLong(header19, parcel);
                            break;
                        case 9:
                            accountObfuscatedId = ParcelReader.readString(header19, parcel);
                            break;
                        case 10:
                            // Id 10 is a typed list built element by element through
                            // Scope.CREATOR. Scope is the class that case 24 constructs.
                            accountScopes = ParcelReader.createTypedArrayList(parcel, header19, Scope.CREATOR);
                            break;
                        case 11:
                            accountGivenName = ParcelReader.readString(header19, parcel);
                            break;
                        case 12:
                            accountFamilyName = ParcelReader.readString(header19, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header19, parcel);
                            break;
                    }
                }
                ParcelReader.finishObjectHeader(objectHeader19, parcel);
                return new GoogleSignInAccount(accountVersion, accountId, accountIdToken, accountEmail, accountDisplayName, accountPhotoUrl, accountServerAuthCode, accountExpiration, accountObfuscatedId, accountScopes, accountGivenName, accountFamilyName);
            case 19:
                int objectHeader20 = ParcelReader.readObjectHeader(parcel);
                // GoogleSignInOptions reads ids 1 to 10: an int, a Scope list, an Account, three
                // booleans, two strings, a list read through service.ServiceRequest.CREATOR, and a
                // final string.
                int optionsVersion = 0;
                String serverClientId = null;
                String hostedDomain = null;
                ArrayList optionsScopes = null;
                ArrayList extensions = null;
                String logSessionId = null;
                Account optionsAccount = null;
                boolean idTokenRequested = false;
                boolean serverAuthCodeRequested = false;
                boolean forceCodeForRefreshToken = false;
                while (parcel.dataPosition() < objectHeader20) {
                    int header20 = parcel.readInt();
                    switch ((char) header20) {
                        case 1:
                            optionsVersion = ParcelReader.readInt(header20, parcel);
                            break;
                        case 2:
                            // Id 2 uses the same Scope list decoding as id 10 of
                            // GoogleSignInAccount.
                            optionsScopes = ParcelReader.createTypedArrayList(parcel, header20, Scope.CREATOR);
                            break;
                        case 3:
                            optionsAccount = (Account) ParcelReader.readParcelable(parcel, header20, Account.CREATOR);
                            break;
                        case 4:
                            idTokenRequested = ParcelReader.readBoolean(header20, parcel);
                            break;
                        case 5:
                            serverAuthCodeRequested = ParcelReader.readBoolean(header20, parcel);
                            break;
                        case 6:
                            forceCodeForRefreshToken = ParcelReader.readBoolean(header20, parcel);
                            break;
                        case 7:
                            serverClientId = ParcelReader.readString(header20, parcel);
                            break;
                        case 8:
                            hostedDomain = ParcelReader.readString(header20, parcel);
                            break;
                        case 9:
                            // The id 9 elements are decoded as service.ServiceRequest objects, the
                            // class that case 16 constructs.
                            extensions = ParcelReader.createTypedArrayList(parcel, header20, service.ServiceRequest.CREATOR);
                            break;
                        case 10:
                            logSessionId = ParcelReader.readString(header20, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header20, parcel);
                            break;
                    }
                }
                ParcelReader.finishObjectHeader(objectHeader20, parcel);
                // The extensions list is not passed directly. It goes through
                // GoogleSignInOptions.i first, and that call's result fills the ninth constructor
                // slot.
                return new GoogleSignInOptions(optionsVersion, optionsScopes, optionsAccount, idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, GoogleSignInOptions.i(extensions), logSessionId);
            case 20:
                int objectHeader21 = ParcelReader.readObjectHeader(parcel);
                // userId and email start as the same empty string instead of null, so
                // SignInAccount gets a string even when id 8 or id 4 is absent. The nested account
                // still defaults to null.
                String userId = "";
                String email = userId;
                GoogleSignInAccount signInAccount = null;
                while (parcel.dataPosition() < objectHeader21) {
                    int header21 = parcel.readInt();
                    char fieldId21 = (char) header21;
                    // Only ids 4, 7 and 8 are recognised, and every other id, including 1 to 3, 5
                    // and 6, is skipped.
                    if (fieldId21 != 4) {
                        if (fieldId21 != 7) {
                            if (fieldId21 != 8) {
                                ParcelReader.skipUnknownField(header21, parcel);
                            } else {
                                userId = ParcelReader.readString(header21, parcel);
                            }
                        } else {
                            signInAccount = (GoogleSignInAccount) ParcelReader.readParcelable(parcel, header21, GoogleSignInAccount.CREATOR);
                        }
                    } else {
                        email = ParcelReader.readString(header21, parcel);
                    }
                }
                ParcelReader.finishObjectHeader(objectHeader21, parcel);
                // Arguments are email (id 4), account (id 7), then userId (id 8).
                return new SignInAccount(email, signInAccount, userId);
            case 21:
                // accounts.ScopeEntry has ints at ids 1, 4 and 5, a long at id 2 and strings at
                // ids 3 and 6. The constructor takes them in id order, 1 to 6.
                int objectHeader22 = ParcelReader.readObjectHeader(parcel);
                String entryFirstText = null;
                String entrySecondText = null;
                long entryLongValue = 0;
                int entrySecondNumber = 0;
                int entryThirdNumber = 0;
                int entryFirstNumber = 0;
                while (parcel.dataPosition() < objectHeader22) {
                    int header22 = parcel.readInt();
                    switch ((char) header22) {
                        case 1:
                            entryFirstNumber = ParcelReader.readInt(header22, parcel);
                            break;
                        case 2:
                            entryLongValue = ParcelReader.readLong(header22, parcel);
                            break;
                        case 3:
                            entryFirstText = ParcelReader.readString(header22, parcel);
                            break;
                        case 4:
                            entrySecondNumber = ParcelReader.readInt(header22, parcel);
                            break;
                        case 5:
                            entryThirdNumber = ParcelReader.readInt(header22, parcel);
                            break;
                        case 6:
                            entrySecondText = ParcelReader.readString(header22, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header22, parcel);
                            break;
                    }
                }
                ParcelReader.finishObjectHeader(objectHeader22, parcel);
                // A parcel holding only id 3 would yield ScopeEntry(0, 0L, thatString, 0, 0,
                // null).
                return new accounts.ScopeEntry(entryFirstNumber, entryLongValue, entryFirstText, entrySecondNumber, entryThirdNumber, entrySecondText);
            case 22:
                // accounts.AccountEntry has ints at ids 1 and 2, a string at id 3 and an Account
                // at id 4, passed in id order.
                int objectHeader23 = ParcelReader.readObjectHeader(parcel);
                String accountEntryText = null;
                Account accountEntryAccount = null;
                int accountEntrySecondNumber = 0;
                int accountEntryFirstNumber = 0;
                while (parcel.dataPosition() < objectHeader23) {
                    int header23 = parcel.readInt();
                    char fieldId23 = (char) header23;
                    if (fieldId23 != 1) {
                        if (fieldId23 != 2) {
                            if (fieldId23 != 3) {
                                if (fieldId23 != 4) {
                                    ParcelReader.skipUnknownField(header23, parcel);
                                } else {
                                    accountEntryAccount = (Account) ParcelReader.readParcelable(parcel, header23, Account.CREATOR);
                                }
                            } else {
                                accountEntryText = ParcelReader.readString(header23, parcel);
                            }
                        } else {
                            accountEntrySecondNumber = ParcelReader.readInt(header23, parcel);
                        }
                    } else {
                        accountEntryFirstNumber = ParcelReader.readInt(header23, parcel);
                    }
                }
                ParcelReader.finishObjectHeader(objectHeader23, parcel);
                return new accounts.AccountEntry(accountEntryFirstNumber, accountEntrySecondNumber, accountEntryText, accountEntryAccount);
            case 23:
                // accounts.ScopeList pairs an int at id 1 with a typed list at id 2 decoded
                // through accounts.ScopeEntry.CREATOR. ScopeEntry is the class that case 21
                // constructs.
                int objectHeader24 = ParcelReader.readObjectHeader(parcel);
                int scopeListNumber = 0;
                ArrayList scopeEntries = null;
                while (parcel.dataPosition() < objectHeader24) {
                    int header24 = parcel.readInt();
                    char fieldId24 = (char) header24;
                    if (fieldId24 != 1) {
                        if (fieldId24 != 2) {
                            ParcelReader.skipUnknownField(header24, parcel);
                        } else {
                            scopeEntries = ParcelReader.createTypedArrayList(parcel, header24, accounts.ScopeEntry.CREATOR);
                        }
                    } else {
                        scopeListNumber = ParcelReader.readInt(header24, parcel);
                    }
                }
                ParcelReader.finishObjectHeader(objectHeader24, parcel);
                // scopeEntries stays null when id 2 is absent, so the list is not replaced by an
                // empty one.
                return new accounts.ScopeList(scopeListNumber, scopeEntries);
            case 24:
                // Scope has an int at id 1 and a string at id 2. If id 2 is absent, the Scope is
                // built with a null string.
                int objectHeader25 = ParcelReader.readObjectHeader(parcel);
                int scopeVersion = 0;
                String scopeUri = null;
                while (parcel.dataPosition() < objectHeader25) {
                    int header25 = parcel.readInt();
                    char fieldId25 = (char) header25;
                    if (fieldId25 != 1) {
                        if (fieldId25 != 2) {
                            ParcelReader.skipUnknownField(header25, parcel);
                        } else {
                            scopeUri = ParcelReader.readString(header25, parcel);
                        }
                    } else {
                        scopeVersion = ParcelReader.readInt(header25, parcel);
                    }
                }
                ParcelReader.finishObjectHeader(objectHeader25, parcel);
                return new Scope(scopeVersion, scopeUri);
            case 25:
                // Status reads an int (id 1), a string (id 2), a PendingIntent (id 3) and a nested
                // ConnectionResult (id 4), in that constructor order. statusCode is 0 when id 1 is
                // absent.
                int objectHeader26 = ParcelReader.readObjectHeader(parcel);
                String statusMessage = null;
                PendingIntent statusIntent = null;
                int statusCode = 0;
                ConnectionResult statusConnectionResult = null;
                while (parcel.dataPosition() < objectHeader26) {
                    int header26 = parcel.readInt();
                    char fieldId26 = (char) header26;
                    if (fieldId26 != 1) {
                        if (fieldId26 != 2) {
                            if (fieldId26 != 3) {
                                if (fieldId26 != 4) {
                                    ParcelReader.skipUnknownField(header26, parcel);
                                } else {
                                    // The ConnectionResult at id 4 is decoded through
                                    // ConnectionResult.CREATOR from the same parcel, inside this
                                    // object's bounds.
                                    statusConnectionResult = (ConnectionResult) ParcelReader.readParcelable(parcel, header26, ConnectionResult.CREATOR);
                                }
                            } else {
                                statusIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header26, PendingIntent.CREATOR);
                            }
                        } else {
                            statusMessage = ParcelReader.readString(header26, parcel);
                        }
                    } else {
                        statusCode = ParcelReader.readInt(header26, parcel);
                    }
                }
                ParcelReader.finishObjectHeader(objectHeader26, parcel);
                return new Status(statusCode, statusMessage, statusIntent, statusConnectionResult);
            case 26:
                // v_2 gets an int at id 1 and a list at id 2 built through q_2.CREATOR, and q_2 is
                // also the class that case 27 constructs.
                int objectHeader27 = ParcelReader.readObjectHeader(parcel);
                int dataNumber = 0;
                ArrayList dataEntries = null;
                while (parcel.dataPosition() < objectHeader27) {
                    int header27 = parcel.readInt();
                    char fieldId27 = (char) header27;
                    if (fieldId27 != 1) {
                        if (fieldId27 != 2) {
                            ParcelReader.skipUnknownField(header27, parcel);
                        } else {
                            dataEntries = ParcelReader.createTypedArrayList(parcel, header27, q_2.CREATOR);
                        }
                    } else {
                        dataNumber = ParcelReader.readInt(header27, parcel);
                    }
                }
                ParcelReader.finishObjectHeader(objectHeader27, parcel);
                return new v_2(dataNumber, dataEntries);
            case 27:
                // q_2 reads nine fields: ints at ids 1 to 3, 8 and 9, longs at ids 4 and 5, and
                // strings at ids 6 and 7.
                int objectHeader28 = ParcelReader.readObjectHeader(parcel);
                int invocationFirstNumber = 0;
                int invocationSecondNumber = 0;
                int invocationThirdNumber = 0;
                int invocationFourthNumber = 0;
                long invocationFirstLong = 0;
                long invocationSecondLong = 0;
                // This is the only numeric default in this method that is not 0: q_2 receives -1
                // rather than 0 when id 9 is absent.
                int invocationFifthNumber = -1;
                String invocationFirstText = null;
                String invocationSecondText = null;
                while (parcel.dataPosition() < objectHeader28) {
                    int header28 = parcel.readInt();
                    switch ((char) header28) {
                        case 1:
                            invocationFirstNumber = ParcelReader.readInt(header28, parcel);
                            break;
                        case 2:
                            invocationSecondNumber = ParcelReader.readInt(header28, parcel);
                            break;
                        case 3:
                            invocationThirdNumber = ParcelReader.readInt(header28, parcel);
                            break;
                        case 4:
                            invocationFirstLong = ParcelReader.readLong(header28, parcel);
                            break;
                        case 5:
                            invocationSecondLong = ParcelReader.readLong(header28, parcel);
                            break;
                        case 6:
                            invocationFirstText = ParcelReader.readString(header28, parcel);
                            break;
                        case 7:
                            invocationSecondText = ParcelReader.readString(header28, parcel);
                            break;
                        case 8:
                            invocationFourthNumber = ParcelReader.readInt(header28, parcel);
                            break;
                        case 9:
                            invocationFifthNumber = ParcelReader.readInt(header28, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header28, parcel);
                            break;
                    }
                }
                ParcelReader.finishObjectHeader(objectHeader28, parcel);
                // Arguments follow ids 1 through 9 exactly: three ints, two longs, two strings,
                // then the ints from ids 8 and 9.
                return new q_2(invocationFirstNumber, invocationSecondNumber, invocationThirdNumber, invocationFirstLong, invocationSecondLong, invocationFirstText, invocationSecondText, invocationFourthNumber, invocationFifthNumber);
            case 28:
                // e0_2 receives the int at id 1, the Account at id 2, the int at id 3 and the
                // GoogleSignInAccount at id 4, in that order.
                int objectHeader29 = ParcelReader.readObjectHeader(parcel);
                Account signInRequestAccount = null;
                GoogleSignInAccount signInRequestGoogleAccount = null;
                int signInRequestSecondNumber = 0;
                int signInRequestFirstNumber = 0;
                while (parcel.dataPosition() < objectHeader29) {
                    int header29 = parcel.readInt();
                    char fieldId29 = (char) header29;
                    if (fieldId29 != 1) {
                        if (fieldId29 != 2) {
                            if (fieldId29 != 3) {
                                if (fieldId29 != 4) {
                                    ParcelReader.skipUnknownField(header29, parcel);
                                } else {
                                    // The nested account at id 4 is read through
                                    // GoogleSignInAccount.CREATOR, the class that case 18
                                    // constructs.
                                    signInRequestGoogleAccount = (GoogleSignInAccount) ParcelReader.readParcelable(parcel, header29, GoogleSignInAccount.CREATOR);
                                }
                            } else {
                                signInRequestSecondNumber = ParcelReader.readInt(header29, parcel);
                            }
                        } else {
                            signInRequestAccount = (Account) ParcelReader.readParcelable(parcel, header29, Account.CREATOR);
                        }
                    } else {
                        signInRequestFirstNumber = ParcelReader.readInt(header29, parcel);
                    }
                }
                ParcelReader.finishObjectHeader(objectHeader29, parcel);
                return new e0_2(signInRequestFirstNumber, signInRequestAccount, signInRequestSecondNumber, signInRequestGoogleAccount);
            default:
                // Reached for any type outside 0 to 28. It builds f0_2 from an int (id 1), an
                // IBinder (id 2), a ConnectionResult (id 3) and two booleans (ids 4 and 5).
                int objectHeader30 = ParcelReader.readObjectHeader(parcel);
                IBinder resolveBinder = null;
                ConnectionResult resolveConnectionResult = null;
                int resolveNumber = 0;
                boolean resolveFirstFlag = false;
                boolean resolveSecondFlag = false;
                while (parcel.dataPosition() < objectHeader30) {
                    int header30 = parcel.readInt();
                    char fieldId30 = (char) header30;
                    if (fieldId30 != 1) {
                        if (fieldId30 != 2) {
                            if (fieldId30 != 3) {
                                if (fieldId30 != 4) {
                                    if (fieldId30 != 5) {
                                        ParcelReader.skipUnknownField(header30, parcel);
                                    } else {
                                        resolveSecondFlag = ParcelReader.readBoolean(header30, parcel);
                                    }
                                } else {
                                    resolveFirstFlag = ParcelReader.readBoolean(header30, parcel);
                                }
                            } else {
                                resolveConnectionResult = (ConnectionResult) ParcelReader.readParcelable(parcel, header30, ConnectionResult.CREATOR);
                            }
                        } else {
                            // Id 2 is read with readIBinder, the only binder field in this method,
                            // and resolveBinder stays null when it is absent.
                            resolveBinder = ParcelReader.readIBinder(header30, parcel);
                        }
                    } else {
                        resolveNumber = ParcelReader.readInt(header30, parcel);
                    }
                }
                ParcelReader.finishObjectHeader(objectHeader30, parcel);
                // Arguments follow ids 1 to 5, and both flags are false when their ids are absent.
                return new f0_2(resolveNumber, resolveBinder, resolveConnectionResult, resolveFirstFlag, resolveSecondFlag);
        }
    }

    /**
     * Allocates a typed array of the requested size for the same type value. Java initialises
     * every slot to null, and nothing is decoded here.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // The mapping matches createFromParcel case by case. Because the arrays are typed, an
        // element whose class differs from the array's class could not be stored in it.
        switch (this.type) {
            case 0:
                return new IdToken[size];
            case 1:
                return new AuthRequest[size];
            case 2:
                return new PendingIntentHolder[size];
            case 3:
                return new CountHolder[size];
            case 4:
                return new CredentialRequest[size];
            case 5:
                return new SessionRequest[size];
            case 6:
                return new TokenPayload[size];
            case 7:
                return new FlagOptions[size];
            case 8:
                return new SaveAccountLinkingTokenRequest[size];
            case 9:
                return new IntentHolder[size];
            case 10:
                return new ResultWrapper[size];
            case 11:
                return new IntentResult[size];
            case 12:
                return new AccountDetails[size];
            case 13:
                return new TokenHolder[size];
            case 14:
                return new connection.ConnectionRequest[size];
            case 15:
                return new connection.ConnectionResponse[size];
            case 16:
                return new service.ServiceRequest[size];
            case 17:
                return new SignInConfiguration[size];
            case 18:
                return new GoogleSignInAccount[size];
            case 19:
                return new GoogleSignInOptions[size];
            case 20:
                return new SignInAccount[size];
            case 21:
                return new accounts.ScopeEntry[size];
            case 22:
                return new accounts.AccountEntry[size];
            case 23:
                return new accounts.ScopeList[size];
            case 24:
                return new Scope[size];
            case 25:
                return new Status[size];
            case 26:
                return new v_2[size];
            case 27:
                return new q_2[size];
            case 28:
                return new e0_2[size];
            default:
                // Any type outside 0 to 28 gets f0_2 arrays, matching the default decoding branch.
                return new f0_2[size];
        }
    }
}
