/*
 * Interface of eight void view callbacks; only three take arguments: a message list, a long count,
 * or the MediaRecorder.
 */
package com.km.hm_cn_hm.mvp_view;

import android.media.MediaRecorder;

import com.km.hm_cn_hm.model.ChatMessage;

import java.util.List;

public interface VoiceView {
    void showFingerUpCancelPic();
    void showSlippingUpCancelPic();
    void refreshVoiceList(List<ChatMessage> dataList);
    void restoreVoicePage();
    void showNoMoreDataTip();
    void showTiming(long secondLong);
    void stopTiming();
    void showRecordVolume(MediaRecorder mediaRecorder);
}
