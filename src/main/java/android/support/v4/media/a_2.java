package android.support.v4.media;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.util.Log;

import androidx.fragment.app.o0_2;
import androidx.fragment.app.u0_2;
import androidx.fragment.app.y0_2;

import b5.a0_2;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import h3.d0_2;
import h3.e0_2;
import h3.f0_2;
import h3.g0_2;
import h3.l_2;
import h3.m_2;
import h3.s_2;
import h3.t_2;
import h3.u_2;
import h3.v_2;

import h5.f_2;

import java.util.ArrayList;
import java.util.Objects;

import x4.x;

public final class a_2 implements Parcelable.Creator {
    public final int a;

    public a_2(int i) {
        this.a = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        c.b_2 receiver;
        switch (this.a) {
            case 0:
                return new MediaBrowserCompat$MediaItem(parcel);
            case 1:
                return MediaDescriptionCompat.fromMediaDescription(MediaDescription.CREATOR.createFromParcel(parcel));
            case 2:
                return new MediaMetadataCompat(parcel);
            case 3: {
                int ratingStyle = parcel.readInt();
                return new RatingCompat(parcel.readFloat(), ratingStyle);
            }
            case 4:
                return new androidx.fragment.app.b_2(parcel);
            case 5:
                return new androidx.fragment.app.c_2(parcel);
            case 6: {
                o0_2 result = new o0_2();
                result.a = parcel.readString();
                result.b = parcel.readInt();
                return result;
            }
            case 7: {
                u0_2 result = new u0_2();
                result.e = null;
                result.f = new ArrayList();
                result.g = new ArrayList();
                result.a = parcel.createStringArrayList();
                result.b = parcel.createStringArrayList();
                result.c = parcel.createTypedArray(androidx.fragment.app.b_2.CREATOR);
                result.d = parcel.readInt();
                result.e = parcel.readString();
                result.f = parcel.createStringArrayList();
                result.g = parcel.createTypedArrayList(androidx.fragment.app.c_2.CREATOR);
                result.h = parcel.createTypedArrayList(o0_2.CREATOR);
                return result;
            }
            case 8:
                return new y0_2(parcel);
            case 9: {
                int end = x3.a_2.i0(parcel);
                int intValue = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != '\u0002') {
                        if (fieldId != '\u0003') {
                            if (fieldId != '\u0004') {
                                x3.a_2.d0(parcel, header);
                            } else {
                                secondFlag = x3.a_2.U(parcel, header);
                            }
                        } else {
                            firstFlag = x3.a_2.U(parcel, header);
                        }
                    } else {
                        intValue = x3.a_2.Z(parcel, header);
                    }
                }
                x3.a_2.x(parcel, end);
                return new a0_2(intValue, firstFlag, secondFlag);
            }
            case 10: {
                int end = x3.a_2.i0(parcel);
                double firstDouble = 0.0d;
                double secondDouble = 0.0d;
                x4.d_2 firstObject = null;
                x secondObject = null;
                boolean flag = false;
                int firstInt = 0;
                int secondInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            firstDouble = x3.a_2.X(parcel, header);
                            break;
                        case '\u0003':
                            flag = x3.a_2.U(parcel, header);
                            break;
                        case '\u0004':
                            firstInt = x3.a_2.Z(parcel, header);
                            break;
                        case '\u0005':
                            firstObject = (x4.d_2) x3.a_2.q(parcel, header, x4.d_2.CREATOR);
                            break;
                        case '\u0006':
                            secondInt = x3.a_2.Z(parcel, header);
                            break;
                        case '\u0007':
                            secondObject = (x) x3.a_2.q(parcel, header, x.CREATOR);
                            break;
                        case '\b':
                            secondDouble = x3.a_2.X(parcel, header);
                            break;
                        default:
                            x3.a_2.d0(parcel, header);
                            break;
                    }
                }
                x3.a_2.x(parcel, end);
                b5.d_2 result = new b5.d_2();
                result.a = firstDouble;
                result.b = flag;
                result.c = firstInt;
                result.d = firstObject;
                result.e = secondInt;
                result.f = secondObject;
                result.g = secondDouble;
                return result;
            }
            case 11: {
                int end = x3.a_2.i0(parcel);
                String value = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != '\u0002') {
                        x3.a_2.d0(parcel, header);
                    } else {
                        value = x3.a_2.r(parcel, header);
                    }
                }
                x3.a_2.x(parcel, end);
                return new b5.c_2(value);
            }
            case 12: {
                c.d_2 result = new c.d_2();
                IBinder binder = parcel.readStrongBinder();
                int stubField = c.c_2.b;
                if (binder == null) {
                    receiver = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface(c.b_2.m);
                    if (localInterface == null || !(localInterface instanceof c.b_2)) {
                        // Remote binder: wrap it in a proxy
                        c.a_2 proxy = new c.a_2();
                        proxy.a = binder;
                        receiver = proxy;
                    } else {
                        receiver = (c.b_2) localInterface;
                    }
                }
                result.a = receiver;
                return result;
            }
            case 13: {
                int end = x3.a_2.i0(parcel);
                PendingIntent pendingIntent = null;
                String message = null;
                Integer boxedInt = null;
                int firstInt = 0;
                int secondInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    if (fieldId != '\u0005') {
                                        x3.a_2.d0(parcel, header);
                                    } else {
                                        boxedInt = x3.a_2.a0(parcel, header);
                                    }
                                } else {
                                    message = x3.a_2.r(parcel, header);
                                }
                            } else {
                                pendingIntent = (PendingIntent) x3.a_2.q(parcel, header, PendingIntent.CREATOR);
                            }
                        } else {
                            secondInt = x3.a_2.Z(parcel, header);
                        }
                    } else {
                        firstInt = x3.a_2.Z(parcel, header);
                    }
                }
                x3.a_2.x(parcel, end);
                return new d5.b_2(firstInt, secondInt, pendingIntent, message, boxedInt);
            }
            case 14: {
                int end = x3.a_2.i0(parcel);
                String name = null;
                boolean flag = false;
                long longValue = -1;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    x3.a_2.d0(parcel, header);
                                } else {
                                    flag = x3.a_2.U(parcel, header);
                                }
                            } else {
                                longValue = x3.a_2.b0(parcel, header);
                            }
                        } else {
                            intValue = x3.a_2.Z(parcel, header);
                        }
                    } else {
                        name = x3.a_2.r(parcel, header);
                    }
                }
                x3.a_2.x(parcel, end);
                return new d5.d_2(name, intValue, longValue, flag);
            }
            case 15: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int code = parcel.readInt();
                return new e.a_2(parcel.readInt() != 0 ? Intent.CREATOR.createFromParcel(parcel) : null, code);
            }
            case 16: {
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                Parcelable sender = parcel.readParcelable(IntentSender.class.getClassLoader());
                Intrinsics.checkNotNull(sender);
                return new e.i((IntentSender) sender, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            }
            case 17: {
                int end = x3.a_2.i0(parcel);
                int intValue = 0;
                String value = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            x3.a_2.d0(parcel, header);
                        } else {
                            value = x3.a_2.r(parcel, header);
                        }
                    } else {
                        intValue = x3.a_2.Z(parcel, header);
                    }
                }
                x3.a_2.x(parcel, end);
                return new Scope(intValue, value);
            }
            case 18: {
                int end = x3.a_2.i0(parcel);
                int intValue = 0;
                String message = null;
                PendingIntent pendingIntent = null;
                d5.b_2 nested = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    x3.a_2.d0(parcel, header);
                                } else {
                                    nested = (d5.b_2) x3.a_2.q(parcel, header, d5.b_2.CREATOR);
                                }
                            } else {
                                pendingIntent = (PendingIntent) x3.a_2.q(parcel, header, PendingIntent.CREATOR);
                            }
                        } else {
                            message = x3.a_2.r(parcel, header);
                        }
                    } else {
                        intValue = x3.a_2.Z(parcel, header);
                    }
                }
                x3.a_2.x(parcel, end);
                return new Status(intValue, message, pendingIntent, nested);
            }
            case 19: {
                int end = x3.a_2.i0(parcel);
                int thirdInt = 0;
                Uri uri = null;
                int secondInt = 0;
                int firstInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    x3.a_2.d0(parcel, header);
                                } else {
                                    thirdInt = x3.a_2.Z(parcel, header);
                                }
                            } else {
                                secondInt = x3.a_2.Z(parcel, header);
                            }
                        } else {
                            uri = (Uri) x3.a_2.q(parcel, header, Uri.CREATOR);
                        }
                    } else {
                        firstInt = x3.a_2.Z(parcel, header);
                    }
                }
                x3.a_2.x(parcel, end);
                return new g5.a_2(firstInt, uri, secondInt, thirdInt);
            }
            case 20: {
                Object createFromParcel = MediaDescription.CREATOR.createFromParcel(parcel);
                if (createFromParcel == null) {
                    throw new NullPointerException();
                }
                MediaDescription mediaDescription = (MediaDescription) createFromParcel;
                String mediaId = mediaDescription.getMediaId();
                CharSequence title = mediaDescription.getTitle();
                CharSequence subtitle = mediaDescription.getSubtitle();
                CharSequence description = mediaDescription.getDescription();
                Bitmap iconBitmap = mediaDescription.getIconBitmap();
                Uri iconUri = mediaDescription.getIconUri();
                Bundle extras = mediaDescription.getExtras();
                if (extras != null) {
                    v_2.m(extras);
                    try {
                        // Touching the bundle forces it to unparcel here
                        extras.isEmpty();
                    } catch (BadParcelableException exception) {
                        Log.e("MediaSessionCompat", "Could not unparcel the data.");
                        extras = null;
                    }
                }
                Bundle bundle = extras != null ? new Bundle(extras) : null;
                Uri mediaUri = bundle != null ? (Uri) bundle.getParcelable("android.support.v4.media.description.MEDIA_URI") : null;
                if (mediaUri != null) {
                    if (!bundle.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") || bundle.size() != 2) {
                        bundle.remove("android.support.v4.media.description.MEDIA_URI");
                        bundle.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                    } else {
                        bundle = null;
                    }
                }
                if (mediaUri == null) {
                    mediaUri = mediaDescription.getMediaUri();
                }
                l_2 descriptionCompat = new l_2(mediaId, title, subtitle, description, iconBitmap, iconUri, bundle, mediaUri);
                descriptionCompat.i = mediaDescription;
                return descriptionCompat;
            }
            case 21:
                return new m_2(parcel);
            case 22:
                return new s_2(parcel);
            case 23: {
                t_2 result = new t_2();
                result.a = ResultReceiver.CREATOR.createFromParcel(parcel);
                return result;
            }
            case 24:
                return new u_2(Objects.requireNonNull(parcel.readParcelable(null)), null);
            case 25: {
                d0_2 result = new d0_2();
                result.a = parcel.readInt();
                result.c = parcel.readInt();
                result.d = parcel.readInt();
                result.e = parcel.readInt();
                result.b = parcel.readInt();
                return result;
            }
            case 26:
                return new f0_2(parcel);
            case 27:
                return new e0_2(parcel);
            case 28: {
                int style = parcel.readInt();
                return new g0_2(parcel.readFloat(), style);
            }
            default: {
                int end = x3.a_2.i0(parcel);
                ArrayList list = null;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            x3.a_2.d0(parcel, header);
                        } else {
                            list = x3.a_2.u(parcel, header, f_2.CREATOR);
                        }
                    } else {
                        intValue = x3.a_2.Z(parcel, header);
                    }
                }
                x3.a_2.x(parcel, end);
                return new h5.i(intValue, list);
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.a) {
            case 0:
                return new MediaBrowserCompat$MediaItem[i];
            case 1:
                return new MediaDescriptionCompat[i];
            case 2:
                return new MediaMetadataCompat[i];
            case 3:
                return new RatingCompat[i];
            case 4:
                return new androidx.fragment.app.b_2[i];
            case 5:
                return new androidx.fragment.app.c_2[i];
            case 6:
                return new o0_2[i];
            case 7:
                return new u0_2[i];
            case 8:
                return new y0_2[i];
            case 9:
                return new a0_2[i];
            case 10:
                return new b5.d_2[i];
            case 11:
                return new b5.c_2[i];
            case 12:
                return new c.d_2[i];
            case 13:
                return new d5.b_2[i];
            case 14:
                return new d5.d_2[i];
            case 15:
                return new e.a_2[i];
            case 16:
                return new e.i[i];
            case 17:
                return new Scope[i];
            case 18:
                return new Status[i];
            case 19:
                return new g5.a_2[i];
            case 20:
                return new l_2[i];
            case 21:
                return new m_2[i];
            case 22:
                return new s_2[i];
            case 23:
                return new t_2[i];
            case 24:
                return new u_2[i];
            case 25:
                return new d0_2[i];
            case 26:
                return new f0_2[i];
            case 27:
                return new e0_2[i];
            case 28:
                return new g0_2[i];
            default:
                return new h5.i[i];
        }
    }
}
