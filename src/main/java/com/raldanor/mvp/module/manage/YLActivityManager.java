/*
 * Tracks open activities by name in one process-wide LinkedHashMap, so iteration runs in the order
 * names were first put, oldest first. Callers register screens with putActivity and later query,
 * prune or close them. Closing goes through finisActivity, which skips null entries and activities
 * that are already finishing. getTailByReflection supplies the newest entry to getLastActivity.
 * getMainSeconedActivity and clearMoreLevelActivity walk from the oldest entry and use
 * MainActivity or a fixed set of detail screens as anchors for counting depth.
 */
package com.raldanor.mvp.module.manage;

import android.app.Activity;

import com.raldanor.mvp.module.base.BaseActivity;
import com.raldanor.mvp.module.game.GameDetailActivity;
import com.raldanor.mvp.module.game.GameDetailSecondActivity;
import com.raldanor.mvp.module.home.NewsActivity;
import com.raldanor.mvp.module.home.NewsSecondActivity;
import com.raldanor.mvp.module.main.MainActivity;
import com.raldanor.mvp.module.mine.widget.MyMessageActivity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class YLActivityManager {

	/**
	 * Lazily created single instance shared by every caller of getInstance.
	 */
	private static YLActivityManager activityTaskManager = null;
	/**
	 * key: activity name, value: activity
	 */
	private LinkedHashMap<String, Activity> activityMap = null;

	private YLActivityManager() {
		activityMap = new LinkedHashMap<String, Activity>();

	}

	/**
	 * Synchronized on the class so two first calls cannot each build their own instance.
	 */
	public synchronized static YLActivityManager getInstance() {
		if (activityTaskManager == null) {
			activityTaskManager = new YLActivityManager();
		}
		return activityTaskManager;
	}

	public String putActivity(String name, Activity activity) {
		String currentName = name;
		// Putting an existing name replaces its activity but keeps its old position, because
		// LinkedHashMap insertion order ignores re-insertion. The name is returned unchanged.
		activityMap.put(currentName, activity);
		return currentName;
	}

	public Activity getActivity(String name){

		return activityMap.get(name);
	}

	public boolean isEmpty(){
		return activityMap.isEmpty();
	}

	public int size(){

		try {
			// Prunes before counting. Entries whose activity is null or finishing are removed
			// through the iterator, which is the only removal allowed mid-iteration, so the count
			// covers live screens only.
			Iterator<String> activityNames = activityMap.keySet().iterator();
			while (activityNames.hasNext()) {
				Activity activity = activityMap.get(activityNames.next());
				if (activity == null || activity.isFinishing()) {
					activityNames.remove();
				}
			}
			return activityMap.size();
		} catch (Exception e) {
			e.printStackTrace();
			// A failure while pruning reports one activity rather than zero.
			return 1;
		}
	}

	public boolean containsName(String nameTemp){
		Set<String> activityNames = activityMap.keySet();
		for (String name : activityNames) {
			// Substring test: a key such as "NewsActivity" matches "News". containsRealName below
			// needs the exact key.
			if(name.indexOf(nameTemp)>=0){
				return true;
			}
		}
		return false;
	}


	public boolean containsRealName(String nameTemp){
		return activityMap.containsKey(nameTemp);
	}

	public boolean containsActivity(Activity activity){
		return activityMap.containsValue(activity);
	}

	public void closeAllActivity(){
		Set<String> activityNames = activityMap.keySet();
		for (String string : activityNames) {
			finisActivity(activityMap.get(string));
		}
		// Clears after the loop, since removing keys inside a for-each over keySet would throw
		// ConcurrentModificationException.
		activityMap.clear();
	}

	public void closeAllActivityExceptOne(String nameSpecified){
		Set<String> activityNames = activityMap.keySet();
		Activity activitySpecified = activityMap.get(nameSpecified);
		for (String name : activityNames) {
			if(!name.equals(nameSpecified)){
				finisActivity(activityMap.get(name));
			}
		}
		// Rebuilds the map with only the kept entry. If nameSpecified had no entry, it comes back
		// mapped to null, which size() later prunes.
		activityMap.clear();
		activityMap.put(nameSpecified, activitySpecified);
	}

	public void removeActivity(String name){

		Activity activity = activityMap.remove(name);
		finisActivity(activity);
	}

	public void removeActivityName(String name){
		activityMap.remove(name);
	}

	public Activity getLastActivity(){
		// Gives null when the newest activity is finishing; it does not fall back to the one
		// before it.
		Activity activity  = getTailByReflection(activityMap).getValue();
		boolean isFinish = activity.isFinishing();
		if (isFinish){
			activity = null;
		}
		return activity;
	}

	public Activity getMainSeconedActivity(){
		// Each anchor consumes the entries it reads, and a later anchor overwrites an earlier
		// result. For MainActivity, A, B, C with A to C of other types, the result is B. After a
		// listed detail screen, the result is the entry right after it.
		Iterator<Map.Entry<String, Activity>> iterator = activityMap.entrySet().iterator();
		Activity seconedActivity = null;
		while (iterator.hasNext()) {
			Map.Entry<String, Activity> tail = iterator.next();
			if (tail.getValue() instanceof MainActivity) {
				if (iterator.hasNext()){
					iterator.next();
					if (iterator.hasNext()){
						seconedActivity = iterator.next().getValue();
					}
				}

			} else if (tail.getValue() instanceof GameDetailActivity) {
				if (iterator.hasNext()){
					seconedActivity = iterator.next().getValue();
				}
			} else if (tail.getValue() instanceof NewsActivity) {
				if (iterator.hasNext()){
					seconedActivity = iterator.next().getValue();
				}
			} else if (tail.getValue() instanceof GameDetailSecondActivity) {
				if (iterator.hasNext()){
					seconedActivity = iterator.next().getValue();
				}
			} else if (tail.getValue() instanceof NewsSecondActivity) {
				if (iterator.hasNext()){
					seconedActivity = iterator.next().getValue();
				}
			} else if (tail.getValue() instanceof MyMessageActivity) {
				if (iterator.hasNext()){
					seconedActivity = iterator.next().getValue();
				}
			}
		}
		return seconedActivity;
	}

	/**
	 * 清除两层以上的Activity
	 * @param activity
	 */
	public void clearMoreLevelActivity(Activity activity){
		// Walks to the first anchor, then finishes every later activity until it meets the given
		// one. The walk stops there, and that activity and everything after it are kept. After
		// MainActivity, one entry is skipped first; after a listed detail screen, none is. The
		// inner loops exhaust the iterator, so only the first anchor acts. Entries stay in the
		// map.
		Iterator<Map.Entry<String, Activity>> iterator = activityMap.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, Activity> tail = iterator.next();
			if (tail.getValue() instanceof MainActivity){
				if (iterator.hasNext()){
					iterator.next();
					Activity finishActivity;
					while (iterator.hasNext()){
						finishActivity= iterator.next().getValue();
						if (finishActivity.equals(activity)){
							return;
						}
						// BaseActivity screens are closed through their own onChildBackPressed;
						// any other Activity gets finish() directly.
						if (finishActivity instanceof BaseActivity) {
							((BaseActivity) finishActivity).onChildBackPressed();
						} else {
							finishActivity.finish();
						}
					}

				}

			} else if ((tail.getValue() instanceof GameDetailActivity) || (tail.getValue() instanceof NewsActivity)
					|| (tail.getValue() instanceof GameDetailSecondActivity) || (tail.getValue() instanceof NewsSecondActivity)
					|| (tail.getValue() instanceof MyMessageActivity)){

				if (iterator.hasNext()){
					Activity finishActivity;
					while (iterator.hasNext()){
						finishActivity= iterator.next().getValue();
						if (finishActivity.equals(activity)){
							return;
						}
						if (finishActivity instanceof BaseActivity) {
							((BaseActivity) finishActivity).onChildBackPressed();
						} else {
							finishActivity.finish();
						}
					}
				}

			}

		}

	}

	/**
	 * Returns the most recently inserted entry by stepping through every entry, so cost grows with
	 * map size. An empty map yields null.
	 */
	public <K, V> Map.Entry<K, V> getTailByReflection(LinkedHashMap<K, V>map) {
		Iterator<Map.Entry<K, V>> iterator = map.entrySet().iterator();
		Map.Entry<K, V> tail = null;
		while (iterator.hasNext()) {
			tail = iterator.next();
		}
		return tail;
	}

	private final void finisActivity(Activity activity){
		// Avoids calling finish twice and tolerates names stored with a null activity.
		if(activity!=null && !activity.isFinishing()){
			activity.finish();
		}
	}


}
