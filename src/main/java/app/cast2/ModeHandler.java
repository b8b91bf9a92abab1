/*
 * Bundles unrelated single-method callbacks into one class whose integer mode, fixed at
 * construction, picks the branch each method runs. parseKey turns a serialized AEAD key record
 * into a parsed key for one of seven key kinds. It checks the type URL, proto version, sizes and
 * output prefix type before building parameters and wrapping the key bytes as SecretData; modes 16
 * to 21 pick a kind and every other mode parses AES-SIV. The remaining methods control playback,
 * map tracks, choose decoders, answer session requests and log failures, each branching on the
 * same field. No method writes any field, so a call never changes how later calls behave.
 */
package app.cast2;

import android.graphics.Bitmap;
import android.support.v4.media.session.a0_2;
import android.util.Log;

import androidx.biometric.u_2;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;
import aead.AesEaxParameters;
import aead.AesGcmParameters;
import aead.AesGcmSivParameters;
import aead.ChaCha20Poly1305Keys;
import aead.HashTypes;
import aead.KeyVariants;
import aead.XChaCha20Poly1305Keys;
import app.crypto.AesSivConstants;
import app.crypto.AesSivParameters;
import com.google.crypto.tink.daead.AesSivParameters.Variant;
import app.player.events.MediaConstants;
import billing.BillingOutcome;
import billing.PurchasesListener;
import com.google.crypto.tink.util.Bytes;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil.DecoderQueryException;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import compat.SessionWrapper;
import decoder.Releasable;
import engine.PlaybackEngine;
import factories.Supplier;
import frames.SupportCheck;
import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import images.BitmapReader;
import androidx.media3.exoplayer.image.ImageDecoderException;
import com.google.crypto.tink.Key;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import androidx.media3.common.ParserException;
import com.google.crypto.tink.proto.AesCtrHmacAeadKey;
import com.google.crypto.tink.proto.AesEaxKey;
import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.proto.AesGcmSivKey;
import com.google.crypto.tink.proto.AesSivKey;
import com.google.crypto.tink.proto.ChaCha20Poly1305Key;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.proto.XChaCha20Poly1305Key;
import secret.SecretData;
import serialization.KeyParams;
import serialization.ProtoKeyReader;
import tasks.FailureListener;
import kotlin.text.StringsKt;
import tracks.GroupMapper;
import tracks.TracksSource;
import androidx.media3.common.util.Consumer;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.List;

/** Shared implementation of several small callbacks; {@link #mode} selects the behaviour. */
public final class ModeHandler implements SessionTaskHandler, Consumer, MediaCodecSelector, FailureListener, Releasable, ProtoKeyReader, Function, SupportCheck, PurchasesListener {
    /**
     * Final, so an instance keeps the same branch for its whole life; the shown methods test
     * values 0 to 3, 5, 8, 16 to 22 and 28.
     */
    public final int mode;

    public ModeHandler(int mode) {
        this.mode = mode;
    }

    /**
     * Passes value, n and -1 to BitmapReader.decode, and n is reported as the input length in the
     * error text. A ParserException becomes an ImageDecoderException whose message carries both lengths,
     * for example data.length = 100 and input length = 80. An IOException is wrapped without extra
     * text. The method is static, so it does not depend on mode.
     */
    public static Bitmap decodeImage(int n, byte[] value) throws ImageDecoderException {
        try {
            return BitmapReader.decode(value, n, -1);
        } catch (ParserException ex) {
            throw new ImageDecoderException(
                    "Could not decode image data with BitmapFactory. (data.length = " + value.length + ", input length = " + n + ")",
                    ex);
        } catch (IOException ex) {
            throw new ImageDecoderException(ex);
        }
    }

    /**
     * Every branch follows the same order: reject a wrong type URL, parse keyParams.value as the
     * matching proto with an empty extension registry, demand version 0, check sizes, and map the
     * output prefix type to a key variant. It then builds parameters and a key carrying the key
     * bytes as SecretData and keyParams.idRequirement. Modes 16 and 17 are handled by the first
     * switch and 18 to 21 by the second. Any other mode reaches the AES-SIV code at the end,
     * because every case either returns or throws.
     */
    @Override
    public Key parseKey(KeyParams keyParams) throws GeneralSecurityException {
        switch (mode) {
            case 16 -> {
                // This check throws IllegalArgumentException, not GeneralSecurityException, so a
                // caller that only catches the checked exception will see it propagate.
                if (!((String) keyParams.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseKey");
                }
                try {
                    // Malformed bytes raise InvalidProtocolBufferException, which the catch at the
                    // end of this case turns into a GeneralSecurityException without attaching it
                    // as the cause.
                    AesCtrHmacAeadKey protoKey = AesCtrHmacAeadKey.parseFrom((ByteString) keyParams.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (protoKey.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    // Both nested keys must be version 0 as well, so a version 0 outer key holding
                    // a version 1 HMAC key is still rejected.
                    if (protoKey.getAesCtrKey().getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys inner AES CTR keys are accepted");
                    }
                    if (protoKey.getHmacKey().getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys inner HMAC keys are accepted");
                    }
                    // A fresh KeyParams, separate from the incoming one, collects the parameter
                    // values; its fields start null and the variant starts as no prefix, which
                    // output prefix ordinal 3 keeps.
                    KeyParams keyParams2 = new KeyParams();
                    keyParams2.idRequirement = null;
                    keyParams2.typeUrl = null;
                    keyParams2.ivSize = null;
                    keyParams2.value = null;
                    keyParams2.hashType = null;
                    KeyVariants e = KeyVariants.AES_CTR_HMAC_NO_PREFIX;
                    keyParams2.variant = e;
                    int size = protoKey.getAesCtrKey().getKeyValue().size();
                    if (size != 16 && size != 24 && size != 32) {
                        throw new InvalidAlgorithmParameterException(
                                String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", size));
                    }
                    // The AES key size goes into idRequirement; below, the HMAC key size goes into
                    // typeUrl and the tag size into value, all before build() is called.
                    keyParams2.idRequirement = size;
                    size = protoKey.getHmacKey().getKeyValue().size();
                    // Any HMAC key of 16 bytes or more passes; no upper bound is checked here.
                    if (size < 16) {
                        throw new InvalidAlgorithmParameterException(
                                String.format(
                                        "Invalid key size in bytes %d; HMAC key must be at least 16 bytes",
                                        size));
                    }
                    keyParams2.typeUrl = size;
                    size = protoKey.getAesCtrKey().getParams().getIvSize();
                    // An IV size of 12, 13 or 16 is kept, while 11 or 17 throws. This throw is a
                    // plain GeneralSecurityException, whereas bad key sizes use its subclass
                    // InvalidAlgorithmParameterException.
                    if (size >= 12 && size <= 16) {
                        keyParams2.ivSize = size;
                    } else {
                        throw new GeneralSecurityException(
                                String.format(
                                        "Invalid IV size in bytes %d; IV size must be between 12 and 16 bytes",
                                        size));
                    }
                    // Example: a 32-byte AES key, 32-byte HMAC key, IV 16 and tag 16 get through
                    // every check, while tag 9 stops here.
                    size = protoKey.getHmacKey().getParams().getTagSize();
                    if (size < 10) {
                        throw new GeneralSecurityException(
                                String.format(
                                        "Invalid tag size in bytes %d; must be at least 10 bytes",
                                        size));
                    }
                    keyParams2.value = size;
                    // The hash is converted only after every size check has passed, so a size
                    // error is always reported first.
                    keyParams2.hashType = HashTypes.convert(protoKey.getHmacKey().getParams().getHash());
                    OutputPrefixType m1 = (OutputPrefixType) keyParams.variant;
                    // Ordinal 1 picks the TINK variant, 2 and 4 both pick CRUNCHY, 3 keeps
                    // NO_PREFIX, and 0 or any other value throws with the prefix type's number.
                    // Because this runs after the size checks, a key with both a bad size and a
                    // bad prefix type reports the size. The same mapping repeats in each branch
                    // below.
                    switch (m1.ordinal()) {
                        case 1:
                            e = KeyVariants.AES_CTR_HMAC_TINK;
                            break;
                        case 2:
                            e = KeyVariants.AES_CTR_HMAC_CRUNCHY;
                            break;
                        case 3:
                            break;
                        case 4:
                            e = KeyVariants.AES_CTR_HMAC_CRUNCHY;
                            break;
                        default:
                            throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + m1.getNumber());
                    }
                    keyParams2.variant = e;
                    AesCtrHmacAeadParameters parameters = keyParams2.build();

                    // The fields are nulled, then given the parameters, both key byte arrays as
                    // SecretData and the id requirement, before n() is called and its result
                    // returned.
                    u_2 builder = new u_2(8, false);
                    builder.c = null;
                    builder.d = null;
                    builder.e = null;
                    builder.b = parameters;
                    byte[] p1 = protoKey.getAesCtrKey().getKeyValue().toByteArray();
                    builder.c = new SecretData(Bytes.copyFrom(p1));
                    byte[] p2 = protoKey.getHmacKey().getKeyValue().toByteArray();
                    builder.d = new SecretData(Bytes.copyFrom(p2));
                    // Taken from the incoming keyParams, not the parameter builder above; a null
                    // value passes the Integer cast unchanged.
                    builder.e = (Integer) keyParams.idRequirement;
                    Key key = builder.n();
                    return key;
                } catch (InvalidProtocolBufferException ex) {
                    throw new GeneralSecurityException("Parsing AesCtrHmacAeadKey failed");
                }
            }
            case 17 -> {
                if (!((String) keyParams.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
                }
                try {
                    AesEaxKey eaxKey = AesEaxKey.parseFrom((ByteString) keyParams.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (eaxKey.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    // Starts as no prefix; only ordinal 3 leaves it unchanged.
                    KeyVariants variant = KeyVariants.AES_EAX_NO_PREFIX;
                    int size = eaxKey.getKeyValue().size();
                    if (size != 16 && size != 24 && size != 32) {
                        throw new InvalidAlgorithmParameterException(
                                String.format(
                                        "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                                        size));
                    } else {
                        int ivSize = eaxKey.getParams().getIvSize();
                        // Only 12 or 16 byte IVs pass, so 14 throws; the prefix type is read only
                        // after this check succeeds.
                        if (ivSize == 12 || ivSize == 16) {
                            OutputPrefixType m1 = (OutputPrefixType) keyParams.variant;
                            switch (m1.ordinal()) {
                                case 1:
                                    variant = KeyVariants.AES_EAX_TINK;
                                    break;
                                case 2:
                                    variant = KeyVariants.AES_EAX_CRUNCHY;
                                    break;
                                case 3:
                                    break;
                                case 4:
                                    variant = KeyVariants.AES_EAX_CRUNCHY;
                                    break;
                                default:
                                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + m1.getNumber());
                            }
                            // The tag size is fixed at 16 rather than read from the proto, while
                            // the validated key size and IV size are passed as given.
                            AesEaxParameters parameters = new AesEaxParameters(size, ivSize, 16, variant);
                            // Every field is cleared and then assigned before buildEaxKey() is
                            // called.
                            Supplier supplier = new Supplier(15, false);
                            supplier.secret = null;
                            supplier.idRequirement = null;
                            supplier.parameters = parameters;
                            byte[] p = eaxKey.getKeyValue().toByteArray();
                            supplier.secret = new SecretData(Bytes.copyFrom(p));
                            supplier.idRequirement = (Integer) keyParams.idRequirement;
                            return supplier.buildEaxKey();
                        } else {
                            throw new GeneralSecurityException(
                                    String.format(
                                            "Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
                                            ivSize));
                        }
                    }
                } catch (InvalidProtocolBufferException ex) {
                    throw new GeneralSecurityException("Parsing AesEaxcKey failed");
                }
            }
        }
        switch (mode) {
            case 18 -> {
                if (!((String) keyParams.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters");
                }
                try {
                    AesGcmKey aesGcmKey = AesGcmKey.parseFrom((ByteString) keyParams.value, ExtensionRegistryLite.getEmptyRegistry());

                    if (aesGcmKey.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    } else {
                        KeyVariants variant = KeyVariants.AES_GCM_NO_PREFIX;
                        int size = aesGcmKey.getKeyValue().size();
                        // 16, 24 and 32 bytes pass; 20, for example, throws before the prefix type
                        // is looked at.
                        if (size != 16 && size != 24 && size != 32) {
                            throw new InvalidAlgorithmParameterException(
                                    String.format(
                                            "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                                            size));
                        } else {
                            OutputPrefixType m1 = (OutputPrefixType) keyParams.variant;
                            switch (m1.ordinal()) {
                                case 1:
                                    variant = KeyVariants.AES_GCM_TINK;
                                    break;
                                case 2:
                                    variant = KeyVariants.AES_GCM_CRUNCHY;
                                    break;
                                case 3:
                                    break;
                                case 4:
                                    variant = KeyVariants.AES_GCM_CRUNCHY;
                                    break;
                                default:
                                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + m1.getNumber());
                            }
                            // Only the key size comes from the proto: IV size is fixed at 12 and
                            // tag size at 16, and no other proto field is read in this branch.
                            AesGcmParameters parameters = new AesGcmParameters(size, 12, 16, variant);
                            // Parameters, key bytes and the incoming id requirement are assigned
                            // before h() is called and its result returned.
                            a0_2 builder = new a0_2(16);
                            builder.c = null;
                            builder.d = null;
                            builder.b = parameters;
                            byte[] p = aesGcmKey.getKeyValue().toByteArray();
                            builder.c = new SecretData(Bytes.copyFrom(p));
                            builder.d = (Integer) keyParams.idRequirement;
                            return builder.h();
                        }
                    }
                } catch (InvalidProtocolBufferException ex) {
                    throw new GeneralSecurityException("Parsing AesGcmKey failed");
                }
            }
            case 19 -> {
                if (!((String) keyParams.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
                }

                try {
                    AesGcmSivKey gcmSivKey = AesGcmSivKey.parseFrom((ByteString) keyParams.value, ExtensionRegistryLite.getEmptyRegistry());

                    if (gcmSivKey.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    } else {
                        KeyVariants variant = KeyVariants.AES_GCM_SIV_NO_PREFIX;
                        int size = gcmSivKey.getKeyValue().size();
                        // Unlike the AES-GCM branch, a 24-byte key is rejected here; only 16 and
                        // 32 pass.
                        if (size != 16 && size != 32) {
                            throw new InvalidAlgorithmParameterException(
                                    String.format(
                                            "Invalid key size %d; only 16-byte and 32-byte AES keys are supported", size));
                        } else {
                            OutputPrefixType m1 = (OutputPrefixType) keyParams.variant;
                            switch (m1.ordinal()) {
                                case 1:
                                    variant = KeyVariants.AES_GCM_SIV_TINK;
                                    break;
                                case 2:
                                    variant = KeyVariants.AES_GCM_SIV_CRUNCHY;
                                    break;
                                case 3:
                                    break;
                                case 4:
                                    variant = KeyVariants.AES_GCM_SIV_CRUNCHY;
                                    break;
                                default:
                                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + m1.getNumber());
                            }
                            // These parameters carry only the key size and variant; no IV or tag
                            // size is taken from the proto.
                            AesGcmSivParameters parameters = new AesGcmSivParameters(size, variant);
                            Supplier supplier = new Supplier(16, false);
                            supplier.secret = null;
                            supplier.idRequirement = null;
                            supplier.parameters = parameters;
                            byte[] p = gcmSivKey.getKeyValue().toByteArray();
                            supplier.secret = new SecretData(Bytes.copyFrom(p));
                            supplier.idRequirement = (Integer) keyParams.idRequirement;
                            return supplier.buildGcmSivKey();
                        }
                    }
                } catch (InvalidProtocolBufferException ex) {
                    throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
                }
            }
            case 20 -> {
                if (!((String) keyParams.typeUrl).equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
                }
                try {
                    ChaCha20Poly1305Key chaChaKey = ChaCha20Poly1305Key.parseFrom((ByteString) keyParams.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (chaChaKey.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    // Has no starting value, so every accepted ordinal assigns one, and 3 maps to
                    // CHACHA_NO_PREFIX explicitly.
                    KeyVariants variant;
                    OutputPrefixType m1 = (OutputPrefixType) keyParams.variant;
                    switch (m1.ordinal()) {
                        case 1:
                            variant = KeyVariants.CHACHA_TINK;
                            break;
                        case 2:
                            variant = KeyVariants.CHACHA_CRUNCHY;
                            break;
                        case 3:
                            variant = KeyVariants.CHACHA_NO_PREFIX;
                            break;
                        case 4:
                            variant = KeyVariants.CHACHA_CRUNCHY;
                            break;
                        default:
                            throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + m1.getNumber());
                    }
                    // No key length is checked in this method; the bytes, variant and id
                    // requirement go to ChaCha20Poly1305Keys.create unchanged.
                    byte[] p = chaChaKey.getKeyValue().toByteArray();
                    SecretData secretBytes = new SecretData(Bytes.copyFrom(p));
                    return ChaCha20Poly1305Keys.create(variant, secretBytes,
                            (Integer) keyParams.idRequirement);
                } catch (InvalidProtocolBufferException ex) {
                    throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
                }
            }
            case 21 -> {
                if (!((String) keyParams.typeUrl).equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
                }
                try {
                    XChaCha20Poly1305Key xChaChaKey = XChaCha20Poly1305Key.parseFrom((ByteString) keyParams.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (xChaChaKey.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    // Same ordinal mapping as the ChaCha branch, with the XCHACHA variants.
                    KeyVariants variant;
                    OutputPrefixType m1 = (OutputPrefixType) keyParams.variant;
                    switch (m1.ordinal()) {
                        case 1:
                            variant = KeyVariants.XCHACHA_TINK;
                            break;
                        case 2:
                            variant = KeyVariants.XCHACHA_CRUNCHY;
                            break;
                        case 3:
                            variant = KeyVariants.XCHACHA_NO_PREFIX;
                            break;
                        case 4:
                            variant = KeyVariants.XCHACHA_CRUNCHY;
                            break;
                        default:
                            throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + m1.getNumber());
                    }
                    // As in the ChaCha branch, no key length check happens here before
                    // XChaCha20Poly1305Keys.create receives the bytes.
                    byte[] p = xChaChaKey.getKeyValue().toByteArray();
                    SecretData secretBytes = new SecretData(Bytes.copyFrom(p));
                    return XChaCha20Poly1305Keys.create(variant, secretBytes,
                            (Integer) keyParams.idRequirement);
                } catch (InvalidProtocolBufferException ex) {
                    throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
                }
            }
        }
        // Reached for every mode other than 16 to 21, including modes whose other methods have
        // nothing to do with keys.
        if (!((String) keyParams.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesSivKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesSivParameters.parseParameters");
        }
        try {
            AesSivKey sivKey = AesSivKey.parseFrom((ByteString) keyParams.value, ExtensionRegistryLite.getEmptyRegistry());
            if (sivKey.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            int size = sivKey.getKeyValue().size();
            // These sizes are double those of the other AES branches: 32, 48 or 64 bytes pass,
            // while a 16-byte key throws.
            if (size != 32 && size != 48 && size != 64) {
                throw new InvalidAlgorithmParameterException(
                        String.format(
                                "Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported",
                                size));
            } else {
                OutputPrefixType m1 = (OutputPrefixType) keyParams.variant;
                // Unlike the switches above, the variant comes from a map. A prefix type absent
                // from the map throws with its number, and one mapped to null throws with the
                // message Variant is not set.
                if (AesSivConstants.OUTPUT_PREFIX_TO_VARIANT.containsKey(m1)) {
                    Variant variant = (Variant) AesSivConstants.OUTPUT_PREFIX_TO_VARIANT.get(m1);
                    if (variant == null) {
                        throw new GeneralSecurityException("Variant is not set");
                    } else {
                        AesSivParameters aesSivParameters = new AesSivParameters(size, variant);
                        // The incoming id requirement is attached before i() is called and its
                        // result returned.
                        a0_2 builder = new a0_2(21);
                        builder.c = null;
                        builder.d = null;
                        builder.b = aesSivParameters;
                        byte[] p = sivKey.getKeyValue().toByteArray();
                        builder.c = new SecretData(Bytes.copyFrom(p));
                        builder.d = (Integer) keyParams.idRequirement;
                        return builder.i();
                    }
                } else {
                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + m1.getNumber());
                }
            }
        } catch (InvalidProtocolBufferException ex) {
            throw new GeneralSecurityException("Parsing AesSivKey failed");
        }
    }

    /**
     * Casts the argument to PlayerControl, so any other type throws ClassCastException. Mode 1
     * starts, mode 2 pauses, and every other mode, 0 included, stops.
     */
    @Override
    public void accept(Object object) {
        int mode = this.mode;
        PlayerControl control = (PlayerControl) object;
        switch (mode) {
            case 1 -> control.start();
            case 2 -> control.pause();
            default -> control.stop();
        }
    }

    /**
     * Mode 22 reads track groups from a PlaybackEngine after syncState(), mode 28 returns the name
     * of a session wrapper's class, and every other mode reads track groups from a TracksSource.
     * Both track paths map each group with GroupMapper(1) before passing the result to
     * ImmutableList.copyOf.
     */
    @Override
    public Object apply(Object object) {
        switch (mode) {
            case 22 -> {
                PlaybackEngine player = (PlaybackEngine) object;
                // Called before tracksInfo is read; moving it after the read would hand back
                // groups from before the sync.
                player.syncState();

                return ImmutableList.copyOf(Lists.transform(player.tracksInfo.groups, new GroupMapper(1)));
            }
            case 28 -> {
                SessionWrapper synchronizedMediaSession = (SessionWrapper) object;
                // getSimpleName() on the runtime class, so a subclass instance yields the subclass
                // name.
                return synchronizedMediaSession.getClass().getSimpleName();

            }
            default -> {
                TracksSource source = (TracksSource) object;
                return ImmutableList.copyOf(Lists.transform(source.getTracksInfo().groups, new GroupMapper(1)));
            }
        }
    }

    /**
     * Ignores all five arguments and the mode, and every query answers false.
     */
    @Override
    public boolean isSupported(int i1, int i2, int i3, int i4, int i5) {
        return false;
    }

    /**
     * The default branch is written before case 8, but Java matches cases regardless of order, so
     * it runs only when mode is not 8.
     */
    @Override
    public List getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws DecoderQueryException {
        switch (mode) {
            default -> {
                // For a type in audioPassthroughTypes the shared EmptyList comes back and no
                // decoder query is made. Otherwise the query goes to
                // MediaConstants.PRIMARY_HANDLER with the same three arguments.
                return CollectionsKt.contains(MediaConstants.audioPassthroughTypes, mimeType) ? EmptyList.INSTANCE : MediaConstants.PRIMARY_HANDLER.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
            }
            case 8 -> {
                // Mode 8 queries the full decoder list and copies the kept entries into a new
                // ArrayList in their original order.
                Iterable decoderInfos = MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
                ArrayList arrayList = new ArrayList();
                for (Object object : decoderInfos) {
                    String name = ((MediaCodecInfo) object).name;
                    // Dolby decoders are skipped for types that are passed through.
                    if (StringsKt.startsWith(name, "OMX.dolby.", true) && MediaConstants.audioPassthroughTypes.contains(mimeType)) {
                    } else {
                        // Kept when the name lacks the prefix or the type is not a passthrough
                        // type, so for a type outside audioPassthroughTypes every entry is kept.
                        arrayList.add(object);
                    }
                }
                return arrayList;
            }
        }

    }

    @Override
    public void onChanged(BillingOutcome result, List purchases) {
    }

    /**
     * Modes 0, 3 and 5 throw ClassCastException without touching the session. Any other mode
     * registers the controller and returns Futures.immediateFuture wrapping a SessionEvent with
     * code -6.
     */
    @Override
    public Object handle(SessionHost session, ControllerRecord controller, int seq) {
        switch (mode) {
            case 0 -> {
                throw new ClassCastException();
            }
            case 3 -> {
                throw new ClassCastException();
            }
            case 5 -> {
                throw new ClassCastException();
            }
            default -> {
                // Registration happens before the result is built, so the controller stays
                // registered even though the returned event carries a negative code.
                session.registerController(controller);
                // Code -6 is negative and no error is passed, so the SessionEvent constructor
                // creates SessionFailure(-6) for its error field; the timestamp is the current
                // elapsedRealtime.
                return Futures.immediateFuture(new SessionEvent(-6));
            }
        }

    }

    /**
     * Logs a warning with only the exception's simple class name; the message and stack trace are
     * not written, and nothing is rethrown.
     */
    @Override
    public void onError(Exception e) {
        Log.w("ObverelCast", "Cast indisponible : " + e.getClass().getSimpleName());
    }

    @Override
    public void release() {
    }

    public ModeHandler(int mode, Object owner) {
        this.mode = mode;
    }

    public ModeHandler(String tag, SessionSource source, int mode) {
        this.mode = mode;
    }
}
