/*
 * Builds the popup shown when the network connection drops, inflating popup_net_connect full width
 * and content height; callers decide when to show and dismiss it.
 */
package com.norrebex.cloudvideo.common.activity.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.norrebex.cloudvideo.common.R;

/**
 * 网络连接断开时的提示框
 */
public class NetConnectPopupWindow extends PopupWindow {

    public NetConnectPopupWindow(Context context) {
        // With no parent the inflated view takes no container layout params, so the size comes
        // only from these two arguments.
        super(LayoutInflater.from(context).inflate(R.layout.popup_net_connect, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
