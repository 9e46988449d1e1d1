/*
 * Records seen prompts as true flags in the default MMKV store, under KEY_PREFIX plus the prompt
 * name. Nothing here clears a flag, so a prompt reads as shown from then on.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * Which one-time prompts the user has already seen.
 */
public final class PromptRecord {

    public static final String KEY_PREFIX = "prompt_shown_";

    private PromptRecord() {
    }

    public static boolean isShown(String prompt) {
        return MMKV.defaultMMKV().decodeBool(KEY_PREFIX + prompt, false);
    }

    public static void markShown(String prompt) {
        MMKV.defaultMMKV().encode(KEY_PREFIX + prompt, true);
    }
}
