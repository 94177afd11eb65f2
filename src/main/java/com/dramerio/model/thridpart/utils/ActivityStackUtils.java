/*
 * Keeps one shared stack of activities that callers push as they open, so the app can finish the
 * newest one, finish all of them, or read the top one. A set of screen flags sits beside the
 * stack. Each isX getter returns its own flag OR the store-player flag, so setIsStorePlayer(true)
 * makes every one of them report true. getHomeIntent picks the home action by
 * OtherConfigUtils.isAnyan and pins it to this app's package, and reloadHomeTabActivity uses it to
 * finish every tracked activity and start home again in a new task.
 */
package com.dramerio.model.thridpart.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Stack;

public class ActivityStackUtils {

    /**
     * The newest activity is at the end. Activities enter only through pushActivity and leave
     * through the finish methods, so an activity that was never pushed is never finished from
     * here.
     */
    private Stack<Activity> mStacks;

    private boolean mIsMessageList;
    private boolean mIsEventCenter;
    private boolean mIsGuardList;
    private boolean mIsLeavePostList;
    private boolean mIsPatrolSystem;
    private boolean mIsMessageListSystem;
    private boolean mIsLeavePics;
    private boolean mIsGuardPics;
    private boolean mIsStorePlayer;
    private boolean mIsSharedeviceList;

    public static final String EXTRA_IS_ROLOAD_HOMEACTIVITY = "is_roload_homeactivity";

    /**
     * Created on the first getInstance call and then reused for the life of the process.
     */
    private static ActivityStackUtils instance;

    private boolean mNewMsg, mNewWeChatMsg;


    private ActivityStackUtils() {
        super();
        mStacks = new Stack<Activity>();
    }

    public static ActivityStackUtils getInstance() {
        if (instance == null) {
            instance = new ActivityStackUtils();
        }
        return instance;
    }

    public Stack<Activity> getStacks() {
        return mStacks;
    }

    /**
     * Appends without checking for duplicates, so pushing the same activity twice leaves two
     * entries, and each finishActivity call removes only the first of them.
     */
    public void pushActivity(Activity activity) {
        mStacks.add(activity);
    }

    /**
     * The activity is finished even when it is not tracked; it is removed only when the stack
     * contains it.
     */
    public void finishActivity(Activity activity) {
        if (activity == null) return;
        activity.finish();
        if (mStacks.contains(activity))
            mStacks.remove(activity);
    }

    public void finishTopActivity() {
        try {
            // On an empty stack lastElement throws, and the empty catch turns the call into a
            // no-op.
            Activity activity = mStacks.lastElement();
            activity.finish();
            mStacks.remove(activity);
        } catch (Exception e) {
        }
    }

    public void finishAllActivity(Context context, boolean bForceKill) {
        // Each pass finishes the current top, and finishActivity removes it, which is what makes
        // the size shrink and the loop end. With bForceKill the process is killed only after all
        // tracked activities are finished. The context argument is not read here.
        while (mStacks.size() > 0)
            finishActivity(mStacks.lastElement());
        if (bForceKill){
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    public Activity topActivity() {
        // Returns null on an empty stack instead of letting lastElement throw.
        if (mStacks.size() == 0) {
            return null;
        }
        return mStacks.lastElement();
    }

    public boolean hasActivityRunning() {
        return mStacks.size() != 0;
    }

    public void setIsMessageList(boolean isMessageList) {
        this.mIsMessageList = isMessageList;
    }

    public boolean isNewMsg() {
        return mNewMsg;
    }

    public void setNewMsg(boolean mNewMsg) {
        this.mNewMsg = mNewMsg;
    }

    public boolean isNewWeChatMsg() {
        return mNewWeChatMsg;
    }

    public void setNewWeChatMsg(boolean mNewWeChatMsg) {
        this.mNewWeChatMsg = mNewWeChatMsg;
    }

    public boolean isMessageList() {
        return mIsMessageList || mIsStorePlayer;
    }


    public void setIsEventCenter(boolean isEventCenter) {
        this.mIsEventCenter = isEventCenter;
    }

    public boolean isEventCenter() {
        return mIsEventCenter || mIsStorePlayer;
    }

    public void setIsGuardList(boolean isGuardList) {
        this.mIsGuardList = isGuardList;
    }

    public boolean isGuardList() {
        return mIsGuardList || mIsStorePlayer;
    }

    public void setIsPatrolSystem(boolean isPatrolSystem) {
        this.mIsPatrolSystem = isPatrolSystem;
    }

    public boolean isLeavePostList() {
        return mIsLeavePostList || mIsStorePlayer;
    }

    public void setIsLeavePostList(boolean mIsLeavePostList) {
        this.mIsLeavePostList = mIsLeavePostList;
    }

    public boolean isPatrolSystem() {
        return mIsPatrolSystem || mIsStorePlayer;
    }

    public void setIsStorePlayer(boolean mIsStorePlayer) {
        this.mIsStorePlayer = mIsStorePlayer;
    }

    public void setmIsLeavePics(boolean mIsLeavePics) {
        this.mIsLeavePics = mIsLeavePics;
    }

    public void setmIsMessageListSystem(boolean mIsMessageListSystem) {
        this.mIsMessageListSystem = mIsMessageListSystem;
    }

    public void setmIsGuardPics(boolean mIsGuardPics) {
        this.mIsGuardPics = mIsGuardPics;
    }

    public boolean isLeavePics() {
        return mIsLeavePics || mIsStorePlayer;
    }

    public boolean isMessageListSystem() {
        return mIsMessageListSystem || mIsStorePlayer;
    }

    public boolean isGuardPics() {
        return mIsGuardPics || mIsStorePlayer;
    }

    /**
     * Implicit intent carrying only the message list action; unlike getHomeIntent, no package is
     * set on it.
     */
    public Intent getMessageIntent() {
        Intent intent = new Intent("com.dramerio.view.activity.action.MessageListActivity");
        return intent;
    }

    /**
     * 获取首页Intent，针对不同主体，获取首页Intent有差异
     */
    public Intent getHomeIntent(Context context) {
        Intent intent = null;
        // The flag chooses between the tab-based home action and the plain home action.
        boolean isAnyan = OtherConfigUtils.getInstance().isAnyan(context);
        if (isAnyan) {
            intent = new Intent("com.dramerio.view.activity.action.HomeTabActivity");
        } else {
            intent = new Intent("com.dramerio.view.activity.action.HomeActivity");
        }
        intent = setPackageName(intent, context);

        return intent;
    }

    /**
     * 设置Intent的packagename
     */
    public static Intent setPackageName(Intent intent, Context context) {
        // Setting the package keeps the implicit action from resolving to another app. With a null
        // intent or context the intent comes back unchanged, so a null intent stays null.
        if (intent != null && context != null) {
            String pkgname = context.getPackageName();
            intent.setPackage(pkgname);
        }
        return intent;
    }

    public static void reloadHomeTabActivity(){
        Context context = AppMgrUtils.getInstance().getContext();
        // Passing false finishes the tracked activities without killing the process, which must
        // stay alive to start the new intent.
        ActivityStackUtils.getInstance().finishAllActivity(context,false);
        Intent intent = ActivityStackUtils.getInstance().getHomeIntent(context);
        // NEW_TASK is needed because the context may be the application rather than an activity,
        // and CLEAR_TASK together with it removes whatever task is left, so home starts as the
        // only activity of a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // This reload path is the only place in the class that sets EXTRA_IS_ROLOAD_HOMEACTIVITY,
        // always to true.
        intent.putExtra(EXTRA_IS_ROLOAD_HOMEACTIVITY,true);
        context.startActivity(intent);
    }
}
