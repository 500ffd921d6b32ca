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

import reader.ClearConfirmListener;

import result.ConnectionResult;

/**
 * One Parcelable.Creator shared by many types: the int passed to the constructor picks which type
 * createFromParcel builds and which array newArray returns. Every type number must map to the same
 * class in both switches, or arrays and instances will disagree.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Type selector fixed at construction; 0 to 28 map to the cases below, and any other value
     * falls to the default case, which builds an f0_2.
     */
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Cases are checked by exact int value, so a type number outside 0..28 silently decodes as
        // f0_2 instead of failing.
        switch (this.type) {
            case 0:
                // Returns the end position of this object's field region in the parcel, so the
                // loop below only reads the object's own bytes.
                int objectHeader = ClearConfirmListener.readObjectHeader(parcel);
                String accountType = null;
                String idTokenValue = null;
                // Read tagged fields until the cursor reaches the object's end; an object with no
                // fields skips the loop and keeps every default.
                while (parcel.dataPosition() < objectHeader) {
                    int header = parcel.readInt();
                    // The field id is the low 16 bits of the header int, so the cast to char drops
                    // the upper half before the id is compared.
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            // Ids this type does not know are stepped over using the header rather
                            // than rejected, so a writer that adds fields stays readable.
                            ClearConfirmListener.skipUnknownField(header, parcel);
                        } else {
                            idTokenValue = ClearConfirmListener.readString(header, parcel);
                        }
                    } else {
                        accountType = ClearConfirmListener.readString(header, parcel);
                    }
                }
                // Checks that reading ended exactly at the object's end position; it must run
                // after the loop and before the object is built.
                ClearConfirmListener.finishObjectHeader(objectHeader, parcel);
                return new IdToken(accountType, idTokenValue);
            case 1:
                int objectHeader2 = ClearConfirmListener.readObjectHeader(parcel);
                FlagOptions flagOptions = null;
                SessionRequest sessionRequest = null;
                String authString = null;
                TokenPayload tokenPayload = null;
                // Numeric and boolean fields default to 0 and false when absent, and object fields
                // default to null.
                int authNumber = 0;
                boolean authFlag = false;
                while (parcel.dataPosition() < objectHeader2) {
                    int header2 = parcel.readInt();
                    switch ((char) header2) {
                        case 1:
                            // A nested parcelable is decoded with its own CREATOR, which may route
                            // back into another instance of this class.
                            flagOptions = (FlagOptions) ClearConfirmListener.readParcelable(parcel, header2, FlagOptions.CREATOR);
                            break;
                        case 2:
                            sessionRequest = (SessionRequest) ClearConfirmListener.readParcelable(parcel, header2, SessionRequest.CREATOR);
                            break;
                        case 3:
                            authString = ClearConfirmListener.readString(header2, parcel);
                            break;
                        case 4:
                            authFlag = ClearConfirmListener.readBoolean(header2, parcel);
                            break;
                        case 5:
                            authNumber = ClearConfirmListener.readInt(header2, parcel);
                            break;
                        case 6:
                            tokenPayload = (TokenPayload) ClearConfirmListener.readParcelable(parcel, header2, TokenPayload.CREATOR);
                            break;
                        default:
                            ClearConfirmListener.skipUnknownField(header2, parcel);
                            break;
                    }
                }
                ClearConfirmListener.finishObjectHeader(objectHeader2, parcel);
                // Constructor argument order differs from field id order: the boolean (id 4) is
                // passed before the int (id 5).
                return new AuthRequest(flagOptions, sessionRequest, authString, authFlag, authNumber, tokenPayload);
            case 2:
                int objectHeader3 = ClearConfirmListener.readObjectHeader(parcel);
                PendingIntent holderIntent = null;
                while (parcel.dataPosition() < objectHeader3) {
                    int header3 = parcel.readInt();
                    if ((char) header3 != 1) {
                        ClearConfirmListener.skipUnknownField(header3, parcel);
                    } else {
                        holderIntent = (PendingIntent) ClearConfirmListener.readParcelable(parcel, header3, PendingIntent.CREATOR);
                    }
                }
                ClearConfirmListener.finishObjectHeader(objectHeader3, parcel);
                return new PendingIntentHolder(holderIntent);
            case 3:
                int objectHeader4 = ClearConfirmListener.readObjectHeader(parcel);
                int count = 0;
                while (parcel.dataPosition() < objectHeader4) {
                    int header4 = parcel.readInt();
                    if ((char) header4 != 1) {
                        ClearConfirmListener.skipUnknownField(header4, parcel);
                    } else {
                        count = ClearConfirmListener.readInt(header4, parcel);
                    }
                }
                ClearConfirmListener.finishObjectHeader(objectHeader4, parcel);
                return new CountHolder(count);
            case 4:
                int objectHeader5 = ClearConfirmListener.readObjectHeader(parcel);
                boolean credentialFlag = false;
                int credentialNumber = 0;
                String credentialFirst = null;
                String credentialSecond = null;
                String credentialThird = null;
                String credentialFourth = null;
                while (parcel.dataPosition() < objectHeader5) {
                    int header5 = parcel.readInt();
                    switch ((char) header5) {
                        case 1:
                            credentialFirst = ClearConfirmListener.readString(header5, parcel);
                            break;
                        case 2:
                            credentialSecond = ClearConfirmListener.readString(header5, parcel);
                            break;
                        case 3:
                            credentialThird = ClearConfirmListener.readString(header5, parcel);
                            break;
                        case 4:
                            credentialFourth = ClearConfirmListener.readString(header5, parcel);
                            break;
                        case 5:
                            credentialFlag = ClearConfirmListener.readBoolean(header5, parcel);
                            break;
                        case 6:
                            credentialNumber = ClearConfirmListener.readInt(header5, parcel);
                            break;
                        default:
                            ClearConfirmListener.skipUnknownField(header5, parcel);
                            break;
                    }
                }
                ClearConfirmListener.finishObjectHeader(objectHeader5, parcel);
                // Argument order here follows field ids 1 to 6, strings first, then the flag, then
                // the number.
                return new CredentialRequest(credentialFirst, credentialSecond, credentialThird, credentialFourth, credentialFlag, credentialNumber);
            case 5:
                int objectHeader6 = ClearConfirmListener.readObjectHeader(parcel);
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
                            sessionFirstFlag = ClearConfirmListener.readBoolean(header6, parcel);
                            break;
                        case 2:
                            sessionFirstText = ClearConfirmListener.readString(header6, parcel);
                            break;
                        case 3:
                            sessionSecondText = ClearConfirmListener.readString(header6, parcel);
                            break;
                        case 4:
                            sessionSecondFlag = ClearConfirmListener.readBoolean(header6, parcel);
                            break;
                        case 5:
                            sessionThirdText = ClearConfirmListener.readString(header6, parcel);
                            break;
                        case 6:
                            sessionList = ClearConfirmListener.createStringArrayList(header6, parcel);
                            break;
                        case 7:
                            sessionThirdFlag = ClearConfirmListener.readBoolean(header6, parcel);
                            break;
                        default:
                            ClearConfirmListener.skipUnknownField(header6, parcel);
                            break;
                    }
                }
                ClearConfirmListener.finishObjectHeader(objectHeader6, parcel);
                // Field id 1 is a flag but is passed first; the field ids and the argument order
                // agree here.
                return new SessionRequest(sessionFirstFlag, sessionFirstText, sessionSecondText, sessionSecondFlag, sessionThirdText, sessionList, sessionThirdFlag);
            case 6:
                int objectHeader7 = ClearConfirmListener.readObjectHeader(parcel);
                String payloadText = null;
                byte[] payloadBytes = null;
                int payloadFlag = 0;
                while (parcel.dataPosition() < objectHeader7) {
                    int header7 = parcel.readInt();
                    char fieldId7 = (char) header7;
                    if (fieldId7 != 1) {
                        if (fieldId7 != 2) {
                            if (fieldId7 != 3) {
                                ClearConfirmListener.skipUnknownField(header7, parcel);
                            } else {
                                payloadText = ClearConfirmListener.readString(header7, parcel);
                            }
                        } else {
                            payloadBytes = ClearConfirmListener.createByteArray(header7, parcel);
                        }
                    } else {
                        // The boolean is kept as 0/1 and turned back into a boolean when the
                        // object is built.
                        payloadFlag = ClearConfirmListener.readBoolean(header7, parcel) ? 1 : 0;
                    }
                }
                ClearConfirmListener.finishObjectHeader(objectHeader7, parcel);
                // The bytes (id 2) come before the text (id 3) in the constructor, even though
                // their ids run the other way.
                return new TokenPayload(payloadBytes, payloadText, payloadFlag != 0);
            case 7:
                int objectHeader8 = ClearConfirmListener.readObjectHeader(parcel);
                int optionsFlag = 0;
                while (parcel.dataPosition() < objectHeader8) {
                    int header8 = parcel.readInt();
                    if ((char) header8 != 1) {
                        ClearConfirmListener.skipUnknownField(header8, parcel);
                    } else {
                        optionsFlag = ClearConfirmListener.readBoolean(header8, parcel) ? 1 : 0;
                    }
                }
                ClearConfirmListener.finishObjectHeader(objectHeader8, parcel);
                return new FlagOptions(optionsFlag != 0);
            case 8:
                int objectHeader9 = ClearConfirmListener.readObjectHeader(parcel);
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
                            consentIntent = (PendingIntent) ClearConfirmListener.readParcelable(parcel, header9, PendingIntent.CREATOR);
                            break;
                        case 2:
                            tokenType = ClearConfirmListener.readString(header9, parcel);
                            break;
                        case 3:
                            serviceId = ClearConfirmListener.readString(header9, parcel);
                            break;
                        case 4:
                            scopes = ClearConfirmListener.createStringArrayList(header9, parcel);
                            break;
                        case 5:
                            sessionId = ClearConfirmListener.readString(header9, parcel);
                            break;
                        case 6:
                            theme = ClearConfirmListener.readInt(header9, parcel);
                            break;
                        default:
                            ClearConfirmListener.skipUnknownField(header9, parcel);
                            break;
                    }
                }
                ClearConfirmListener.finishObjectHeader(objectHeader9, parcel);
                // A missing PendingIntent, scope list or string reaches the constructor as null,
                // and a missing theme reaches it as 0.
                return new SaveAccountLinkingTokenRequest(consentIntent, tokenType, serviceId, scopes, sessionId, theme);
            case 9:
                int objectHeader10 = ClearConfirmListener.readObjectHeader(parcel);
                PendingIntent intentHolderIntent = null;
                while (parcel.dataPosition() < objectHeader10) {
                    int header10 = parcel.readInt();
                    if ((char) header10 != 1) {
                        ClearConfirmListener.skipUnknownField(header10, parcel);
                    } else {
                        intentHolderIntent = (PendingIntent) ClearConfirmListener.readParcelable(parcel, header10, PendingIntent.CREATOR);
                    }
                }
                ClearConfirmListener.finishObjectHeader(objectHeader10, parcel);
                return new IntentHolder(intentHolderIntent);
            case 10:
                int objectHeader11 = ClearConfirmListener.readObjectHeader(parcel);
                int wrapperNumber = 0;
                String wrapperText = null;
                TokenHolder tokenHolder = null;
                while (parcel.dataPosition() < objectHeader11) {
                    int header11 = parcel.readInt();
                    char fieldId11 = (char) header11;
                    if (fieldId11 != 1) {
                        if (fieldId11 != 2) {
                            if (fieldId11 != 3) {
                                ClearConfirmListener.skipUnknownField(header11, parcel);
                            } else {
                                wrapperNumber = ClearConfirmListener.readInt(header11, parcel);
                            }
                        } else {
                            wrapperText = ClearConfirmListener.readString(header11, parcel);
                        }
                    } else {
                        tokenHolder = (TokenHolder) ClearConfirmListener.readParcelable(parcel, header11, TokenHolder.CREATOR);
                    }
                }
                ClearConfirmListener.finishObjectHeader(objectHeader11, parcel);
                return new ResultWrapper(tokenHolder, wrapperText, wrapperNumber);
            case 11:
                int objectHeader12 = ClearConfirmListener.readObjectHeader(parcel);
                PendingIntent resultIntent = null;
                while (parcel.dataPosition() < objectHeader12) {
                    int header12 = parcel.readInt();
                    if ((char) header12 != 1) {
                        ClearConfirmListener.skipUnknownField(header12, parcel);
                    } else {
                        resultIntent = (PendingIntent) ClearConfirmListener.readParcelable(parcel, header12, PendingIntent.CREATOR);
                    }
                }
                ClearConfirmListener.finishObjectHeader(objectHeader12, parcel);
                return new IntentResult(resultIntent);
            case 12:
                int objectHeader13 = ClearConfirmListener.readObjectHeader(parcel);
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
                            detailsFirst = ClearConfirmListener.readString(header13, parcel);
                            break;
                        case 2:
                            detailsSecond = ClearConfirmListener.readString(header13, parcel);
                            break;
                        case 3:
                            detailsThird = ClearConfirmListener.readString(header13, parcel);
                            break;
                        case 4:
                            detailsFourth = ClearConfirmListener.readString(header13, parcel);
                            break;
                        case 5:
                            detailsUri = (Uri) ClearConfirmListener.readParcelable(parcel, header13, Uri.CREATOR);
                            break;
                        case 6:
                            detailsFifth = ClearConfirmListener.readString(header13, parcel);
                            break;
                        case 7:
                            detailsSixth = ClearConfirmListener.readString(header13, parcel);
                            break;
                        case 8:
                            detailsSeventh = ClearConfirmListener.readString(header13, parcel);
                            break;
                        case 9:
                            parcelData = (ParcelData) ClearConfirmListener.readParcelable(parcel, header13, ParcelData.CREATOR);
                            break;
                        default:
                            ClearConfirmListener.skipUnknownField(header13, parcel);
                            break;
                    }
                }
                ClearConfirmListener.finishObjectHeader(objectHeader13, parcel);
                return new AccountDetails(detailsFirst, detailsSecond, detailsThird, detailsFourth, detailsUri, detailsFifth, detailsSixth, detailsSeventh, parcelData);
            case 13:
                int objectHeader14 = ClearConfirmListener.readObjectHeader(parcel);
                String tokenFirst = null;
                String tokenSecond = null;
                while (parcel.dataPosition() < objectHeader14) {
                    int header14 = parcel.readInt();
                    char fieldId14 = (char) header14;
                    if (fieldId14 != 1) {
                        if (fieldId14 != 2) {
                            ClearConfirmListener.skipUnknownField(header14, parcel);
                        } else {
                            tokenSecond = ClearConfirmListener.readString(header14, parcel);
                        }
                    } else {
                        tokenFirst = ClearConfirmListener.readString(header14, parcel);
                    }
                }
                ClearConfirmListener.finishObjectHeader(objectHeader14, parcel);
                return new TokenHolder(tokenFirst, tokenSecond);
            case 14:
                int objectHeader15 = ClearConfirmListener.readObjectHeader(parcel);
                String requestText = null;
                byte[] requestBytes = null;
                Bundle requestBundle = null;
                int requestVersion = 0;
                int requestNumber = 0;
                long requestValue = 0;
                while (parcel.dataPosition() < objectHeader15) {
                    int header15 = parcel.readInt();
                    switch ((char) header15) {
                        case 1:
                            requestText = ClearConfirmListener.readString(header15, parcel);
                            break;
                        case 2:
                            requestNumber = ClearConfirmListener.readInt(header15, parcel);
                            break;
                        case 3:
                            requestValue = ClearConfirmListener.readLong(header15, parcel);
                            break;
                        case 4:
                            requestBytes = ClearConfirmListener.createByteArray(header15, parcel);
                            break;
                        case 5:
                            requestBundle = ClearConfirmListener.readBundle(header15, parcel);
                            break;
                        // Id 1000 holds the version number, so it sits apart from the data ids 1
                        // to 5. When absent, the version is 0.
                        case 1000:
                            requestVersion = ClearConfirmListener.readInt(header15, parcel);
                            break;
                        default:
                            ClearConfirmListener.skipUnknownField(header15, parcel);
                            break;
                    }
                }
                ClearConfirmListener.finishObjectHeader(objectHeader15, parcel);
                // The version is passed first even though its id is the largest one.
                return new connection.ConnectionRequest(requestVersion, requestText, requestNumber, requestValue, requestBytes, requestBundle);
            case 15:
                int objectHeader16 = ClearConfirmListener.readObjectHeader(parcel);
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
                            responseFirstNumber = ClearConfirmListener.readInt(header16, parcel);
                            break;
                        case 2:
                            responseIntent = (PendingIntent) ClearConfirmListener.readParcelable(parcel, header16, PendingIntent.CREATOR);
                            break;
                        case 3:
                            responseSecondNumber = ClearConfirmListener.readInt(header16, parcel);
                            break;
                        case 4:
                            responseBundle = ClearConfirmListener.readBundle(header16, parcel);
                            break;
                        case 5:
                            responseBytes = ClearConfirmListener.createByteArray(header16, parcel);
                            break;
                        // Same layout as the request case: id 1000 carries the version, which is
                        // passed first.
                        case 1000:
                            responseVersion = ClearConfirmListener.readInt(header16, parcel);
                            break;
                        default:
                            ClearConfirmListener.skipUnknownField(header16, parcel);
                            break;
                    }
                }
                ClearConfirmListener.finishObjectHeader(objectHeader16, parcel);
                // Argument order is version, then ids 1, 2, 3, 4, 5.
                return new connection.ConnectionResponse(responseVersion, responseFirstNumber, responseIntent, responseSecondNumber, responseBundle, responseBytes);
            case 16:
                int objectHeader17 = ClearConfirmListener.readObjectHeader(parcel);
                Bundle serviceBundle = null;
                int serviceSecondNumber = 0;
                int serviceFirstNumber = 0;
                while (parcel.dataPosition() < objectHeader17) {
                    int header17 = parcel.readInt();
                    char fieldId17 = (char) header17;
                    if (fieldId17 != 1) {
                        if (fieldId17 != 2) {
                            if (fieldId17 != 3) {
                                ClearConfirmListener.skipUnknownField(header17, parcel);
                            } else {
                                serviceBundle = ClearConfirmListener.readBundle(header17, parcel);
                            }
                        } else {
                            serviceSecondNumber = ClearConfirmListener.readInt(header17, parcel);
                        }
                    } else {
                        serviceFirstNumber = ClearConfirmListener.readInt(header17, parcel);
                    }
                }
                ClearConfirmListener.finishObjectHeader(objectHeader17, parcel);
                return new service.ServiceRequest(serviceFirstNumber, serviceSecondNumber, serviceBundle);
            case 17:
                int objectHeader18 = ClearConfirmListener.readObjectHeader(parcel);
                String consumerPackage = null;
                GoogleSignInOptions signInOptions = null;
                while (parcel.dataPosition() < objectHeader18) {
                    int header18 = parcel.readInt();
                    char fieldId18 = (char) header18;
                    // Only ids 2 and 5 are read here; ids 1, 3 and 4 are skipped like unknown
                    // fields.
                    if (fieldId18 != 2) {
                        if (fieldId18 != 5) {
                            ClearConfirmListener.skipUnknownField(header18, parcel);
                        } else {
                            signInOptions = (GoogleSignInOptions) ClearConfirmListener.readParcelable(parcel, header18, GoogleSignInOptions.CREATOR);
                        }
                    } else {
                        consumerPackage = ClearConfirmListener.readString(header18, parcel);
                    }
                }
                ClearConfirmListener.finishObjectHeader(objectHeader18, parcel);
                // The package string and the options are null if their fields are absent.
                return new SignInConfiguration(consumerPackage, signInOptions);
            case 18:
                int objectHeader19 = ClearConfirmListener.readObjectHeader(parcel);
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
                long accountExpiration = 0;
                int accountVersion = 0;
                while (parcel.dataPosition() < objectHeader19) {
                    int header19 = parcel.readInt();
                    switch ((char) header19) {
                        case 1:
                            accountVersion = ClearConfirmListener.readInt(header19, parcel);
                            break;
                        case 2:
                            accountId = ClearConfirmListener.readString(header19, parcel);
                            break;
                        case 3:
                            accountIdToken = ClearConfirmListener.readString(header19, parcel);
                            break;
                        case 4:
                            accountEmail = ClearConfirmListener.readString(header19, parcel);
                            break;
                        case 5:
                            accountDisplayName = ClearConfirmListener.readString(header19, parcel);
                            break;
                        case 6:
                            accountPhotoUrl = (Uri) ClearConfirmListener.readParcelable(parcel, header19, Uri.CREATOR);
                            break;
                        case 7:
                            accountServerAuthCode = ClearConfirmListener.readString(header19, parcel);
                            break;
                        case 8:
                            accountExpiration = ClearConfirmListener.readLong(header19, parcel);
                            break;
                        case 9:
                            accountObfuscatedId = ClearConfirmListener.readString(header19, parcel);
                            break;
                        case 10:
                            accountScopes = ClearConfirmListener.createTypedArrayList(parcel, header19, Scope.CREATOR);
                            break;
                        case 11:
                            accountGivenName = ClearConfirmListener.readString(header19, parcel);
                            break;
                        case 12:
                            accountFamilyName = ClearConfirmListener.readString(header19, parcel);
                            break;
                        default:
                            ClearConfirmListener.skipUnknownField(header19, parcel);
                            break;
                    }
                }
                ClearConfirmListener.finishObjectHeader(objectHeader19, parcel);
                // The constructor takes every field in id order 1 to 12, with the version at id 1
                // passed first.
                return new GoogleSignInAccount(accountVersion, accountId, accountIdToken, accountEmail, accountDisplayName, accountPhotoUrl, accountServerAuthCode, accountExpiration, accountObfuscatedId, accountScopes, accountGivenName, accountFamilyName);
            case 19:
                int objectHeader20 = ClearConfirmListener.readObjectHeader(parcel);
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
                            optionsVersion = ClearConfirmListener.readInt(header20, parcel);
                            break;
                        case 2:
                            optionsScopes = ClearConfirmListener.createTypedArrayList(parcel, header20, Scope.CREATOR);
                            break;
                        case 3:
                            optionsAccount = (Account) ClearConfirmListener.readParcelable(parcel, header20, Account.CREATOR);
                            break;
                        case 4:
                            idTokenRequested = ClearConfirmListener.readBoolean(header20, parcel);
                            break;
                        case 5:
                            serverAuthCodeRequested = ClearConfirmListener.readBoolean(header20, parcel);
                            break;
                        case 6:
                            forceCodeForRefreshToken = ClearConfirmListener.readBoolean(header20, parcel);
                            break;
                        case 7:
                            serverClientId = ClearConfirmListener.readString(header20, parcel);
                            break;
                        case 8:
                            hostedDomain = ClearConfirmListener.readString(header20, parcel);
                            break;
                        case 9:
                            // The extension list is decoded with the ServiceRequest creator, the
                            // same type that case 16 builds.
                            extensions = ClearConfirmListener.createTypedArrayList(parcel, header20, service.ServiceRequest.CREATOR);
                            break;
                        case 10:
                            logSessionId = ClearConfirmListener.readString(header20, parcel);
                            break;
                        default:
                            ClearConfirmListener.skipUnknownField(header20, parcel);
                            break;
                    }
                }
                ClearConfirmListener.finishObjectHeader(objectHeader20, parcel);
                // The raw extension list passes through GoogleSignInOptions.i before it reaches
                // the constructor.
                return new GoogleSignInOptions(optionsVersion, optionsScopes, optionsAccount, idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, GoogleSignInOptions.i(extensions), logSessionId);
            case 20:
                int objectHeader21 = ClearConfirmListener.readObjectHeader(parcel);
                // Unlike the other cases, the string fields here default to the empty string
                // rather than null, so an absent field never leaves them null.
                String userId = "";
                String email = userId;
                GoogleSignInAccount signInAccount = null;
                while (parcel.dataPosition() < objectHeader21) {
                    int header21 = parcel.readInt();
                    char fieldId21 = (char) header21;
                    // Only ids 4, 7 and 8 are read here; any other id is skipped.
                    if (fieldId21 != 4) {
                        if (fieldId21 != 7) {
                            if (fieldId21 != 8) {
                                ClearConfirmListener.skipUnknownField(header21, parcel);
                            } else {
                                userId = ClearConfirmListener.readString(header21, parcel);
                            }
                        } else {
                            signInAccount = (GoogleSignInAccount) ClearConfirmListener.readParcelable(parcel, header21, GoogleSignInAccount.CREATOR);
                        }
                    } else {
                        email = ClearConfirmListener.readString(header21, parcel);
                    }
                }
                ClearConfirmListener.finishObjectHeader(objectHeader21, parcel);
                // The email (id 4) goes first and the user id (id 8) goes last, with the account
                // (id 7) between them.
                return new SignInAccount(email, signInAccount, userId);
            case 21:
                int objectHeader22 = ClearConfirmListener.readObjectHeader(parcel);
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
                            entryFirstNumber = ClearConfirmListener.readInt(header22, parcel);
                            break;
                        case 2:
                            entryLongValue = ClearConfirmListener.readLong(header22, parcel);
                            break;
                        case 3:
                            entryFirstText = ClearConfirmListener.readString(header22, parcel);
                            break;
                        case 4:
                            entrySecondNumber = ClearConfirmListener.readInt(header22, parcel);
                            break;
                        case 5:
                            entryThirdNumber = ClearConfirmListener.readInt(header22, parcel);
                            break;
                        case 6:
                            entrySecondText = ClearConfirmListener.readString(header22, parcel);
                            break;
                        default:
                            ClearConfirmListener.skipUnknownField(header22, parcel);
                            break;
                    }
                }
                ClearConfirmListener.finishObjectHeader(objectHeader22, parcel);
                // Argument order: id 1, id 2 as a long, then ids 3, 4, 5, 6.
                return new accounts.ScopeEntry(entryFirstNumber, entryLongValue, entryFirstText, entrySecondNumber, entryThirdNumber, entrySecondText);
            case 22:
                int objectHeader23 = ClearConfirmListener.readObjectHeader(parcel);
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
                                    ClearConfirmListener.skipUnknownField(header23, parcel);
                                } else {
                                    accountEntryAccount = (Account) ClearConfirmListener.readParcelable(parcel, header23, Account.CREATOR);
                                }
                            } else {
                                accountEntryText = ClearConfirmListener.readString(header23, parcel);
                            }
                        } else {
                            accountEntrySecondNumber = ClearConfirmListener.readInt(header23, parcel);
                        }
                    } else {
                        accountEntryFirstNumber = ClearConfirmListener.readInt(header23, parcel);
                    }
                }
                ClearConfirmListener.finishObjectHeader(objectHeader23, parcel);
                return new accounts.AccountEntry(accountEntryFirstNumber, accountEntrySecondNumber, accountEntryText, accountEntryAccount);
            case 23:
                int objectHeader24 = ClearConfirmListener.readObjectHeader(parcel);
                int scopeListNumber = 0;
                ArrayList scopeEntries = null;
                while (parcel.dataPosition() < objectHeader24) {
                    int header24 = parcel.readInt();
                    char fieldId24 = (char) header24;
                    if (fieldId24 != 1) {
                        if (fieldId24 != 2) {
                            ClearConfirmListener.skipUnknownField(header24, parcel);
                        } else {
                            // Each element of the list is decoded with the ScopeEntry creator, the
                            // type built by case 21.
                            scopeEntries = ClearConfirmListener.createTypedArrayList(parcel, header24, accounts.ScopeEntry.CREATOR);
                        }
                    } else {
                        scopeListNumber = ClearConfirmListener.readInt(header24, parcel);
                    }
                }
                ClearConfirmListener.finishObjectHeader(objectHeader24, parcel);
                return new accounts.ScopeList(scopeListNumber, scopeEntries);
            case 24:
                int objectHeader25 = ClearConfirmListener.readObjectHeader(parcel);
                int scopeVersion = 0;
                String scopeUri = null;
                while (parcel.dataPosition() < objectHeader25) {
                    int header25 = parcel.readInt();
                    char fieldId25 = (char) header25;
                    if (fieldId25 != 1) {
                        if (fieldId25 != 2) {
                            ClearConfirmListener.skipUnknownField(header25, parcel);
                        } else {
                            scopeUri = ClearConfirmListener.readString(header25, parcel);
                        }
                    } else {
                        scopeVersion = ClearConfirmListener.readInt(header25, parcel);
                    }
                }
                ClearConfirmListener.finishObjectHeader(objectHeader25, parcel);
                return new Scope(scopeVersion, scopeUri);
            case 25:
                int objectHeader26 = ClearConfirmListener.readObjectHeader(parcel);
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
                                    ClearConfirmListener.skipUnknownField(header26, parcel);
                                } else {
                                    statusConnectionResult = (ConnectionResult) ClearConfirmListener.readParcelable(parcel, header26, ConnectionResult.CREATOR);
                                }
                            } else {
                                statusIntent = (PendingIntent) ClearConfirmListener.readParcelable(parcel, header26, PendingIntent.CREATOR);
                            }
                        } else {
                            statusMessage = ClearConfirmListener.readString(header26, parcel);
                        }
                    } else {
                        statusCode = ClearConfirmListener.readInt(header26, parcel);
                    }
                }
                ClearConfirmListener.finishObjectHeader(objectHeader26, parcel);
                return new Status(statusCode, statusMessage, statusIntent, statusConnectionResult);
            case 26:
                int objectHeader27 = ClearConfirmListener.readObjectHeader(parcel);
                int dataNumber = 0;
                ArrayList dataEntries = null;
                while (parcel.dataPosition() < objectHeader27) {
                    int header27 = parcel.readInt();
                    char fieldId27 = (char) header27;
                    if (fieldId27 != 1) {
                        if (fieldId27 != 2) {
                            ClearConfirmListener.skipUnknownField(header27, parcel);
                        } else {
                            // Each element of the list is decoded with the q_2 creator, the type
                            // built by case 27.
                            dataEntries = ClearConfirmListener.createTypedArrayList(parcel, header27, q_2.CREATOR);
                        }
                    } else {
                        dataNumber = ClearConfirmListener.readInt(header27, parcel);
                    }
                }
                ClearConfirmListener.finishObjectHeader(objectHeader27, parcel);
                return new v_2(dataNumber, dataEntries);
            case 27:
                int objectHeader28 = ClearConfirmListener.readObjectHeader(parcel);
                int invocationFirstNumber = 0;
                int invocationSecondNumber = 0;
                int invocationThirdNumber = 0;
                int invocationFourthNumber = 0;
                long invocationFirstLong = 0;
                long invocationSecondLong = 0;
                // Field id 9 defaults to -1, not 0, when it is absent. This is the one non-zero
                // numeric default in this class.
                int invocationFifthNumber = -1;
                String invocationFirstText = null;
                String invocationSecondText = null;
                while (parcel.dataPosition() < objectHeader28) {
                    int header28 = parcel.readInt();
                    switch ((char) header28) {
                        case 1:
                            invocationFirstNumber = ClearConfirmListener.readInt(header28, parcel);
                            break;
                        case 2:
                            invocationSecondNumber = ClearConfirmListener.readInt(header28, parcel);
                            break;
                        case 3:
                            invocationThirdNumber = ClearConfirmListener.readInt(header28, parcel);
                            break;
                        case 4:
                            invocationFirstLong = ClearConfirmListener.readLong(header28, parcel);
                            break;
                        case 5:
                            invocationSecondLong = ClearConfirmListener.readLong(header28, parcel);
                            break;
                        case 6:
                            invocationFirstText = ClearConfirmListener.readString(header28, parcel);
                            break;
                        case 7:
                            invocationSecondText = ClearConfirmListener.readString(header28, parcel);
                            break;
                        case 8:
                            invocationFourthNumber = ClearConfirmListener.readInt(header28, parcel);
                            break;
                        case 9:
                            invocationFifthNumber = ClearConfirmListener.readInt(header28, parcel);
                            break;
                        default:
                            ClearConfirmListener.skipUnknownField(header28, parcel);
                            break;
                    }
                }
                ClearConfirmListener.finishObjectHeader(objectHeader28, parcel);
                // The constructor takes the two longs (ids 4 and 5) before the strings (ids 6 and
                // 7), and ids 8 and 9 come last.
                return new q_2(invocationFirstNumber, invocationSecondNumber, invocationThirdNumber, invocationFirstLong, invocationSecondLong, invocationFirstText, invocationSecondText, invocationFourthNumber, invocationFifthNumber);
            case 28:
                int objectHeader29 = ClearConfirmListener.readObjectHeader(parcel);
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
                                    ClearConfirmListener.skipUnknownField(header29, parcel);
                                } else {
                                    signInRequestGoogleAccount = (GoogleSignInAccount) ClearConfirmListener.readParcelable(parcel, header29, GoogleSignInAccount.CREATOR);
                                }
                            } else {
                                signInRequestSecondNumber = ClearConfirmListener.readInt(header29, parcel);
                            }
                        } else {
                            signInRequestAccount = (Account) ClearConfirmListener.readParcelable(parcel, header29, Account.CREATOR);
                        }
                    } else {
                        signInRequestFirstNumber = ClearConfirmListener.readInt(header29, parcel);
                    }
                }
                ClearConfirmListener.finishObjectHeader(objectHeader29, parcel);
                // Argument order is ids 1, 2, 3, 4, so the two numbers sit on either side of the
                // Account.
                return new e0_2(signInRequestFirstNumber, signInRequestAccount, signInRequestSecondNumber, signInRequestGoogleAccount);
            default:
                int objectHeader30 = ClearConfirmListener.readObjectHeader(parcel);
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
                                        ClearConfirmListener.skipUnknownField(header30, parcel);
                                    } else {
                                        resolveSecondFlag = ClearConfirmListener.readBoolean(header30, parcel);
                                    }
                                } else {
                                    resolveFirstFlag = ClearConfirmListener.readBoolean(header30, parcel);
                                }
                            } else {
                                resolveConnectionResult = (ConnectionResult) ClearConfirmListener.readParcelable(parcel, header30, ConnectionResult.CREATOR);
                            }
                        } else {
                            // Field 2 is read as a raw binder, not as a parcelable.
                            resolveBinder = ClearConfirmListener.readIBinder(header30, parcel);
                        }
                    } else {
                        resolveNumber = ClearConfirmListener.readInt(header30, parcel);
                    }
                }
                ClearConfirmListener.finishObjectHeader(objectHeader30, parcel);
                return new f0_2(resolveNumber, resolveBinder, resolveConnectionResult, resolveFirstFlag, resolveSecondFlag);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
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
                // Like createFromParcel, any unlisted selector gives f0_2.
                return new f0_2[size];
        }
    }
}
