/*
 * Builds the input bar from chat_input and routes its clicks: the text field opens the keyboard,
 * the more button toggles the panel holding the image button, and send and image go to the
 * ChatView from setChatView, which must be set before they are clicked.
 */
package com.zallaro.imchat.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zallaro.imchat.presenter.ChatView;
import com.zallaro.imchat.R;

/**
 * 聊天输入栏：文字输入、发送，更多面板里发图片
 */
public class ChatInput extends LinearLayout implements View.OnClickListener {

    public enum InputMode {
        NONE, TEXT, MORE
    }

    private final EditText mEditText;
    private final View mMorePanel;
    private ChatView mChatView;
    /**
     * Current mode; only setInputMode changes it, and the more button reads it to toggle.
     */
    private InputMode mInputMode = InputMode.NONE;

    public ChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.chat_input, this);
        mEditText = (EditText) findViewById(R.id.input);
        mMorePanel = findViewById(R.id.morePanel);
        mEditText.setOnClickListener(this);
        findViewById(R.id.btn_send).setOnClickListener(this);
        findViewById(R.id.btn_more).setOnClickListener(this);
        findViewById(R.id.btn_image).setOnClickListener(this);
    }

    public void setChatView(ChatView chatView) {
        mChatView = chatView;
    }

    /**
     * MORE shows the panel and hides the keyboard, TEXT focuses the field and shows the keyboard,
     * and NONE hides both, as ChatActivity asks when its list is pressed.
     */
    public void setInputMode(InputMode mode) {
        mInputMode = mode;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mMorePanel.setVisibility(mode == InputMode.MORE ? VISIBLE : GONE);
        if (mode == InputMode.TEXT) {
            mEditText.requestFocus();
            imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    public Editable getText() {
        return mEditText.getText();
    }

    public void setText(String text) {
        mEditText.setText(text);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.input) {
            setInputMode(InputMode.TEXT);
        } else if (id == R.id.btn_send) {
            mChatView.sendText();
        } else if (id == R.id.btn_more) {
            // From MORE back to NONE; from NONE or TEXT to MORE, which also closes the keyboard.
            setInputMode(mInputMode == InputMode.MORE ? InputMode.NONE : InputMode.MORE);
        } else if (id == R.id.btn_image) {
            mChatView.sendImage();
        }
    }
}
