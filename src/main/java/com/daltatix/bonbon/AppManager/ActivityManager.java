/*
 * Tracks the app's live activities in attach order so callers can find the newest one, check
 * whether a class is open, and finish activities one at a time, everything above a given class, or
 * all at once. One shared stack backs every method, and its last element counts as the top. Attach
 * and detach add and remove entries directly, and the finish methods also remove the activities
 * they finish.
 */
package com.daltatix.bonbon.AppManager;

import android.app.Activity;

import java.util.Stack;

public class ActivityManager {
    private Stack<Activity> mStacks = new Stack<>();

    private ActivityManager() {
    }

    /**
     * The holder class is loaded on the first getInstance call, so the single instance is created
     * lazily, and JVM class initialization makes that creation happen once.
     */
    private static class InstanceHolder {
        private static ActivityManager instance = new ActivityManager();
    }

    public static ActivityManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 绑定一个activity
     */
    public void attach(Activity activity) {
        // Duplicates are skipped, so each activity appears at most once and keeps its original
        // position.
        if (mStacks != null && activity != null && !mStacks.contains(activity)) {
            mStacks.add(activity);
        }
    }

    /**
     * 移除一个activity
     */
    public void detach(Activity activity) {
        if (mStacks != null && activity != null) {
            mStacks.remove(activity);
        }
    }

    /**
     * 获取栈顶的activity
     */
    public Activity getTopActivity() {
        if (mStacks == null) {
            return null;
        }

        if (mStacks.isEmpty()) {
            return null;
        }
        return mStacks.lastElement();
    }

    public void finish(Class<?> cls) {
        if (mStacks == null) {
            return;
        }

        // Scans from the bottom, so the oldest instance of the class is the one finished; the
        // break stops iteration right after the removal, which would otherwise throw
        // ConcurrentModificationException.
        for (Activity activity : mStacks) {
            if (activity.getClass().equals(cls)) {
                finish(activity);
                break;
            }
        }
    }

    /**
     * 结束指定activity，并从栈中移除
     */
    public void finish(Activity activity) {
        if (mStacks != null && activity != null) {
            mStacks.remove(activity);
            activity.finish();
        }
    }

    /**
     * @return 判断某个 Activity 是否已经启动
     */
    public boolean isActive(Class<?> cls) {
        if (mStacks == null) {
            return false;
        }

        for (Activity activity : mStacks) {
            // Compares exact classes, so an instance of a subclass does not count.
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 移除某个Activity 上面的所有Activity，不包括自身
     */
    public void finishActivityAboveByClass(Class<?> cls) {
        if (mStacks == null) {
            return;
        }

        Stack<Activity> result = new Stack<>();
        // Walks down from the top, collecting until the first match; with [A, B, C, D] and cls B
        // it collects D and C, and if no class matches it collects every activity.
        for (int i = mStacks.size() - 1; i >= 0; i--) {
            if (mStacks.get(i).getClass().equals(cls)) {
                break;
            }
            result.add(mStacks.get(i));
        }
        finishAll(result);
    }

    /**
     * 删除并结束所有的Activity，并从栈中移除
     */
    public void finishAll() {
        finishAll(mStacks);
    }

    private void finishAll(Stack<Activity> stacks) {
        if (mStacks == null) {
            return;
        }
        if(stacks == null){
            return;
        }

        // Every activity is finished before removeAll runs, so the stack is not changed during
        // iteration; passing mStacks itself empties it.
        for (Activity activity : stacks) {
            activity.finish();
        }
        mStacks.removeAll(stacks);
    }

    public boolean isEmpty() {
        return mStacks == null || mStacks.isEmpty();
    }
}
