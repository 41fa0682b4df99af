/*
 * Holds the caption language settings, a source language that starts as "AUTO" and a target
 * language that starts empty, in mutable public fields that native code reads through the
 * annotated getters.
 */
package com.netease.yunxin.lite.model;

import com.netease.lava.webrtc.CalledByNative;

public class LiteSDKASRCaptionConfig {

    /**
     * 原文语言，默认auto自动获取
     */
    public String srcLanguage = "AUTO";

    /**
     * 翻译目标语言，默认空
     */
    public String dstLanguage = "";

    /**
     * Native code calls this getter and gets the field as it stands, so it returns the
     * empty-string default unless a caller assigned dstLanguage.
     */
    @CalledByNative
    public String getDstLanguage() {
        return dstLanguage;
    }

    @CalledByNative
    public String getSrcLanguage() {
        return srcLanguage;
    }

    @Override
    public String toString() {
        return "NERtcASRCaptionConfig{" + "srcLanguage='" + srcLanguage + "'" + "dstLanguage=" + dstLanguage + '\''
                + '}';
    }
}
