/*
 * Collects a hex-or-otherwise encoded SHA-1 fingerprint of each certificate that signed the
 * running package, as one string per certificate from AppLog.encode. It reads the signing data
 * through the PackageManager API that matches the device level, hashes each certificate's raw
 * bytes, and returns the encoded digests in certificate order. Any failure while doing so gives an
 * empty list.
 */
package app.di;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import hashing.AppLog;

public final class AppSignatures {
    @NotNull
    public static List getSigningCertHashes(@NotNull Context context) {
        int build = Build.VERSION.SDK_INT;
        try {
            // API 28 added SigningInfo and GET_SIGNING_CERTIFICATES, and older devices only have
            // the signatures field, so the branch is chosen by SDK level.
            if (build >= 28) {
                // 134217728 == PackageManager.GET_SIGNING_CERTIFICATES
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 134217728);
                SigningInfo sig = packageInfo.signingInfo;
                // With several signers every current signer is hashed. With one signer the
                // certificate history is hashed, which can hold more than one certificate when the
                // key was rotated.
                Signature[] signatures = sig.hasMultipleSigners() ? sig.getApkContentsSigners() : sig.getSigningCertificateHistory();
                Collection destination = new ArrayList(signatures.length);
                int count = signatures.length;

                for (int index = 0; index < count; ++index) {
                    Signature signature = signatures[index];
                    // A fresh digest per certificate keeps the bytes of one certificate out of the
                    // next hash.
                    MessageDigest digest = MessageDigest.getInstance("SHA1");
                    digest.update(signature.toByteArray());
                    byte[] bs = digest.digest();
                    destination.add(AppLog.encode(bs));
                }

                return (List) destination;
            } else {
                // 64 == PackageManager.GET_SIGNATURES
                Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures;
                Collection destination = new ArrayList(signatures.length);
                int count = signatures.length;

                for (int index = 0; index < count; ++index) {
                    Signature signature = signatures[index];
                    MessageDigest digest = MessageDigest.getInstance("SHA1");
                    digest.update(signature.toByteArray());
                    byte[] bs = digest.digest();
                    destination.add(AppLog.encode(bs));
                }

                return (List) destination;
            }
        } catch (Exception e) {
            // Any exception, such as the package not being found or the digest algorithm being
            // unavailable, turns into an empty list, so callers can't tell a failure from a
            // package with no signatures.
            return CollectionsKt.emptyList();
        }
    }

}
