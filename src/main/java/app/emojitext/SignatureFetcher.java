package app.emojitext;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import support.SignatureHelper;

/**
 * Fetches signatures with GET_SIGNATURES. Throws NameNotFoundException if the package is not
 * installed.
 */
public final class SignatureFetcher extends SignatureHelper {
    @Override
    public final Signature[] getSigningSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // 64 = PackageManager.GET_SIGNATURES
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    public SignatureFetcher(int i) {
        super(i);
    }
}
