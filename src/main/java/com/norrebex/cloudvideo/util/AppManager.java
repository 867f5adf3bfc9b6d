/*
 * Tracks Activities in one static stack shared by every caller of the single AppManager;
 * addActivity pushes, and currentActivity reads the most recently pushed one.
 */
package com.norrebex.cloudvideo.util;

import android.app.Activity;

import java.util.Stack;

/**
 * 应用的Activity栈管理
 */
public class AppManager {
    private static final Stack<Activity> activityStack = new Stack<>();
    private static final AppManager instance = new AppManager();

    public static AppManager getAppManager() {
        return instance;
    }

    /**
     * 添加Activity到栈顶
     */
    public void addActivity(Activity activity) {
        activityStack.push(activity);
    }

    /**
     * 栈顶的Activity，没有时为null
     */
    public Activity currentActivity() {
        // An empty stack gives null instead of letting peek() throw EmptyStackException.
        return activityStack.isEmpty() ? null : activityStack.peek();
    }
}
