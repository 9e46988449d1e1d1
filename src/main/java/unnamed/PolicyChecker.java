/*
 * Answers privacy consent from the default MMKV store, and answers device facts from RomUtils and
 * Build.
 */
package unnamed;

import android.os.Build;

import com.blankj.utilcode.util.RomUtils;
import com.tencent.mmkv.MMKV;

/**
 * Whether the user agreed to the privacy policy, and the device facts the policy rules read.
 */
public final class PolicyChecker {

    public static final String KEY_AGREED = "privacy_policy_agreed";

    private PolicyChecker() {
    }

    public static boolean isAgreed() {
        // Unset counts as not agreed, so a fresh install reads false until the flag is written
        // true.
        return MMKV.defaultMMKV().decodeBool(KEY_AGREED, false);
    }

    public static boolean isVivoDevice() {
        return RomUtils.isVivo();
    }

    public static boolean isHuaweiDevice() {
        return RomUtils.isHuawei();
    }

    public static String getBrand() {
        return Build.BRAND;
    }
}
