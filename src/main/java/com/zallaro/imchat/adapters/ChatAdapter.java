/*
 * Shows the chat's messages as item_message rows: each row is a LinearLayout with a text view and
 * an image view, and getView shows only the one that fits the message, loading images by their
 * content with Glide.
 */
package com.zallaro.imchat.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallaro.imchat.message.Message;
import com.zallaro.imchat.R;

import java.util.List;

/**
 * 聊天消息列表：自己的消息靠右，对方的靠左
 */
public class ChatAdapter extends ArrayAdapter<Message> {

    public ChatAdapter(Context context, List<Message> messages) {
        super(context, 0, messages);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when given; the row's root must be a LinearLayout for the gravity
        // cast below.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_message, parent, false);
        Message message = getItem(position);
        ((LinearLayout) view).setGravity(message.isSelf() ? Gravity.END : Gravity.START);
        TextView text = (TextView) view.findViewById(R.id.message_text);
        ImageView image = (ImageView) view.findViewById(R.id.message_image);
        // Both visibilities are set on every call, since a recycled row may still be showing the
        // other kind of message.
        text.setVisibility(message.isImage() ? View.GONE : View.VISIBLE);
        image.setVisibility(message.isImage() ? View.VISIBLE : View.GONE);
        if (message.isImage()) {
            Glide.with(getContext()).load(message.getContent()).into(image);
        } else {
            text.setText(message.getContent());
        }
        return view;
    }
}
