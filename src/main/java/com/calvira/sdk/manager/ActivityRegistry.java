/*
 * Process-wide map from tag to Activity that lets screens be finished one at a time by tag or all
 * at once. Callers must keep the key that register returns.
 */
package com.calvira.sdk.manager;

import android.app.Activity;

import com.calvira.sdk.activity.WebViewActivity;

import java.util.HashMap;

/**
 * 按标记登记并统一关闭 Activity 的单例
 */
public class ActivityRegistry {
	
	private static ActivityRegistry instance = null;
	
	private ActivityRegistry() {
		activities = new HashMap<String, Activity>();
	}
	
	public synchronized static ActivityRegistry getInstance() {
		if(instance == null) {
			instance = new ActivityRegistry();
		}
		
		return instance;
	}
	private int activityCount = 0;
	private HashMap<String, Activity> activities = null;
	public String register(String tag, Activity activity) {
		
		// WebViewActivity tags get a counter suffix, so "web" becomes "web_1", then "web_2". Any
		// other repeated tag overwrites the earlier entry.
		if(activity instanceof WebViewActivity) {
			activityCount++;
			tag = tag + "_" + activityCount;
		}
		
		activities.put(tag, activity);
		
		return tag;
	}
	
	public void finishAll() {
		for(String key : activities.keySet()) {
			finishQuietly(activities.get(key));
		}
		
		activities.clear();
	}
	
	public void finishByKey(String tag) {
		finishQuietly(activities.remove(tag));
	}
	
	private final void finishQuietly(Activity a) {
		// Skips null, meaning an unknown tag, and activities that are already finishing.
		if(a != null && !a.isFinishing()) {
			a.finish();
		}
	}
	
	
}
