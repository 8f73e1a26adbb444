/*
 * Keeps the Application in a static field for app-wide Context access, and finds the Activity
 * currently in the foreground.
 */
package com.valledor.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

public class AppUtils {

	private static Application application;

	/**
	 * Can be set only once; a second call throws IllegalStateException.
	 */
	public static void setApplication(Application app) {
		if (application != null) {
			throw new IllegalStateException(
					"application already holded 'application'.");
		}
		application = app;
	}


	/**
	 * Valid only after setApplication, because the field starts null.
	 */
	public static Context getContext() {
		return application.getApplicationContext();
	}


	/**
	 * Reads the framework's ActivityThread activity records through reflection and returns the
	 * first one, in map iteration order, whose paused flag is false. Returns null when no activity
	 * is unpaused, or when any reflected class, method or field cannot be reached.
	 */
	public static Activity getCurrentActivity() {
		try {
			Class activityThreadClass = Class.forName("android.app.ActivityThread");
			Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
			Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
			activitiesField.setAccessible(true);
			Map activities = (Map) activitiesField.get(activityThread);
			for (Object activityRecord : activities.values()) {
				Class activityRecordClass = activityRecord.getClass();
				Field pausedField = activityRecordClass.getDeclaredField("paused");
				pausedField.setAccessible(true);
				if (!pausedField.getBoolean(activityRecord)) {
					Field activityField = activityRecordClass.getDeclaredField("activity");
					activityField.setAccessible(true);
					Activity activity = (Activity) activityField.get(activityRecord);
					return activity;
				}
			}
		} catch (ClassNotFoundException | InvocationTargetException | NoSuchMethodException | NoSuchFieldException | IllegalAccessException e) {
			e.printStackTrace();
		}
		return null;
	}
}
