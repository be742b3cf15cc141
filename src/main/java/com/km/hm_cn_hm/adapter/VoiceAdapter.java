/*
 * Builds the voice chat rows. Messages with layoutType RIGHT use the right-hand layout and all
 * others the left-hand one, and each inflated row keeps its child views in a Holder set as its
 * tag. getView shows or hides the time header from showTimeFlag. It then passes the message with
 * the duration label, bubble, head image, sending and failed markers and audio icon to the
 * VoiceAdapterView callbacks. Bubble length, pictures, send state and playback animation are
 * therefore decided outside this class.
 */
package com.km.hm_cn_hm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.model.ChatMessage;
import com.km.hm_cn_hm.mvp_view.VoiceAdapterView;
import com.km.hm_cn_hm.util.Constants;

import java.util.List;

/**
 * 语音对话列表：手表发来的在左，本账号发的在右；时长、气泡长度、头像、发送状态和播放动画交给 VoiceAdapterView
 */
public class VoiceAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<ChatMessage> mData;
    /**
     * Called three times for every row bound, with that row's message and views.
     */
    private final VoiceAdapterView mView;

    public VoiceAdapter(Context context, List<ChatMessage> data, VoiceAdapterView view) {
        mContext = context;
        mData = data;
        mView = view;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public ChatMessage getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the message's stored database id, not its position, so ids follow messages when
        // the list shifts.
        return mData.get(position).id;
    }

    @Override
    public int getViewTypeCount() {
        // getItemViewType must return only 0 or 1 so the list hands back a convertView of the
        // matching layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // 1 selects item_voice_right, and 0 selects item_voice_left for every other layoutType.
        return mData.get(position).layoutType == Constants.LayoutType.RIGHT ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatMessage message = getItem(position);
        Holder holder;
        if (convertView == null) {
            // A recycled convertView already has the right layout because the list recycles views
            // per view type.
            convertView = LayoutInflater.from(mContext).inflate(getItemViewType(position) == 1
                    ? R.layout.item_voice_right : R.layout.item_voice_left, parent, false);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Visibility and text are set on every call because a recycled row may still show another
        // message's header.
        holder.time.setVisibility(message.showTimeFlag == 1 ? View.VISIBLE : View.GONE);
        holder.time.setText(message.timeDateStr);
        mView.adjustVoiceItemLength(message, holder.duration, holder.bubble);
        mView.setVoicePic(message, holder.head, holder.sending, holder.failed);
        mView.setMediaAnimationDrawableDirection(message, holder.audio);
        return convertView;
    }

    /**
     * Child views are found once, when the row is inflated, and reused through the view tag
     * afterwards.
     */
    static class Holder {
        final TextView time;
        final ImageView head;
        final View bubble;
        final ImageView audio;
        final TextView duration;
        final ImageView sending;
        final TextView failed;

        Holder(View view) {
            time = (TextView) view.findViewById(R.id.text_time);
            head = (ImageView) view.findViewById(R.id.image_head);
            bubble = view.findViewById(R.id.ll_bubble);
            audio = (ImageView) view.findViewById(R.id.audio_status);
            duration = (TextView) view.findViewById(R.id.text_duration);
            sending = (ImageView) view.findViewById(R.id.image_sending);
            failed = (TextView) view.findViewById(R.id.text_red);
        }
    }
}
