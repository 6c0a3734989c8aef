/*
 * Keeps one process-wide list of weak references to Activity instances so other code can find them
 * by class, finish them, or stop tracking them. getInstance creates the container lazily and
 * setInstance can replace it. Entries come in only through addActivity and leave through remove or
 * the two exit methods. Because the references are weak, an Activity reclaimed by the garbage
 * collector makes get() return null, so every lookup checks for null before using an entry.
 */
package com.lorsavan;

import android.app.Activity;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

//界面容器类，用来管理界面class
public class ActivityContainer {
	
    /**
     * Null until the first getInstance call, or after setInstance(null), when the next getInstance
     * builds a fresh, empty container.
     */
    private static ActivityContainer instance = null;
    /**
     * Weak references let activities be collected even while listed; an entry whose referent is
     * gone stays in the list until exit clears it.
     */
    @SuppressWarnings("rawtypes")
	private List<WeakReference<Activity>> activityList;

    /**
     * 单例方法类
     * @return
     */
    public static ActivityContainer getInstance() {
        if (instance == null) {
            instance = new ActivityContainer();
        }
        return instance;
    }
    
    public static void setInstance(ActivityContainer activityContainer){
    	ActivityContainer.instance = activityContainer;
    }

    /**
     * 构造方法
     */
    private ActivityContainer() {
        activityList = new ArrayList<WeakReference<Activity>>();
    }

    @SuppressWarnings("unchecked")
	public void addActivity(Activity activity) {
        Log.i("add", "add:" + activity.getClass().getName());
        // No duplicate check: adding the same activity twice stores two entries, and
        // remove(Activity) drops only the first.
        activityList.add(new WeakReference<Activity>(activity));
    }

    /**
     * 查看是否存在activity
     * @param mClass
     * @return
     */
    public boolean selectActivity(Class<?> mClass) {
        // Matches the exact runtime class through equals, so a subclass instance does not match
        // its parent class.
        for (WeakReference<Activity> activity : activityList) {
            if (activity.get() != null && activity.get().getClass().equals(mClass)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 查找activity
     * @param mClass
     * @return
     */
    public Activity getActivity(Class<?> mClass) {
        // Returns the earliest-added live instance of the class, or null when none is tracked or
        // all have been collected.
        Activity ret = null;
        for (WeakReference<Activity> activity : activityList) {
            if (activity.get() != null && activity.get().getClass().equals(mClass)) {
                ret = activity.get();
                break;
            }
        }
        return ret;
    }

    /**
     * 退出应用
     */
    public void exit() {
        // Finishes every still-live activity, then clears the whole list, dropping the entries of
        // collected activities too.
        for (WeakReference<Activity> activity : activityList) {
            if (activity.get() != null) {
                Log.i("add", "remove:" + activity.get().getClass().getName());
                activity.get().finish();
            }
        }
        activityList.clear();
    }

    /**
     * 退出应用，保留特定界面
     * @param extraClass
     */
    public void exit(Class extraClass) {
        // The activity whose class equals extraClass keeps running, but clear() below still drops
        // it, so it is no longer tracked afterwards.
        for (WeakReference<Activity> activity : activityList) {
            if (activity.get() != null) {
                Log.i("add", "remove:" + activity.get().getClass().getName());
                if (!activity.get().getClass().equals(extraClass)) {
                    activity.get().finish();
                }
            }
        }
        activityList.clear();
    }

    /**
     * 移除activity
     * @param activity
     */
    public void remove(Activity activity) {
        try {
            WeakReference<Activity> tempWK = null;
            for (WeakReference<Activity> wk : activityList) {
                // Calling equals on the argument means a collected entry, whose get() is null,
                // just compares false; a null argument throws, and the catch swallows it.
                if (activity.equals(wk.get())) {
                    tempWK = wk;
                    break;
                }
            }
            // When nothing matched, tempWK is null and the list is unchanged, because addActivity
            // never stores a null element.
            activityList.remove(tempWK);
        } catch (Exception e) {

        }
    }

    /**
     * 移除activity
     * @param clazz
     */
    public void remove(Class clazz) {
        try {
            WeakReference<Activity> tempWK = null;
            for (WeakReference<Activity> wk : activityList) {
                if (wk.get() != null && wk.get().getClass().equals(clazz)) {
                    tempWK = wk;
                    break;
                }
            }
            // With no live match tempWK is null, this line throws, and the catch leaves the list
            // untouched; otherwise only the first matching activity is finished and removed.
            tempWK.get().finish();
            activityList.remove(tempWK);
        } catch (Exception e) {

        }
    }
    
    
    /**
     * 获得界面
     * @return
     */
    public Activity getActivity() {
    	// Returns the referent of the oldest entry, which can be null if that activity was
    	// collected, even while later entries are still live.
    	Activity context = null;
    	if (activityList.size() > 0){
    		context = activityList.get(0).get();
    	}
        return context;
    }
}
