/*
 * Interface of three void callbacks, each given a ChatMessage and the Android views to update for
 * it; implementers decide how those views change.
 */
package com.km.hm_cn_hm.mvp_view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.km.hm_cn_hm.model.ChatMessage;

public interface VoiceAdapterView {
    void adjustVoiceItemLength(ChatMessage chatMessage, TextView content,View longClickView);
    void setVoicePic(ChatMessage chatMessage, ImageView view_bg1,ImageView view_bg2,TextView textview_red);
    void setMediaAnimationDrawableDirection(ChatMessage chatMessage, ImageView audio_status);
}
