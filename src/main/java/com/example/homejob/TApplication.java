/*
 * Process-wide application object that sets up JPush, the shared HTTP, bitmap and database
 * helpers, and the employee_info preferences when the app starts. It exposes itself through the
 * static field application. It also keeps a static list of activities: several methods add to it,
 * removeActivity() and closeActivity() finish the listed activities and start a fresh list, and
 * exit finishes them and then kills the process. The employee methods read and write employee_info
 * through application, so they work only after onCreate has set it.
 */
package com.example.homejob;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;

import com.example.db.DB;
import com.gartalix.zjbs.emp.R;
import com.zhufeng.FinalBitmap;
import com.zhufeng.FinalDb;
import com.zhufeng.FinalHttp;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class TApplication extends Application{
	public FinalDb finalDb;
	public static TApplication application;
	public SharedPreferences employeeInfo;
	public SharedPreferences orderInfo;
	public FinalHttp finalHttp;
	public FinalBitmap finalBitmap;
	public static List<Activity> activitys = new LinkedList<Activity>();
	private static final String TAG = "JPush";
	@Override
	public void onCreate() {
		super.onCreate();
		//极光推送
		JPushInterface.setDebugMode(false); 	// 关闭日志
        JPushInterface.init(this);     		// 初始化 JPush
		finalHttp = FinalHttp.getInstance();
		finalBitmap = FinalBitmap.create(getApplicationContext());
		// The same load_icon image is shown while an image loads and when loading fails.
		finalBitmap.configLoadingImage(R.drawable.load_icon);
		finalBitmap.configLoadfailImage(R.drawable.load_icon);
		finalDb = FinalDb.create(getApplicationContext(), "jjgz.db", true);
		// Constructing the helper does not create jjfw.db; SQLiteOpenHelper opens or creates the
		// file on the first getReadableDatabase or getWritableDatabase call.
		new DB(getApplicationContext());
		application = this;
		employeeInfo = getSharedPreferences("employee_info", MODE_PRIVATE);
	}
	//获取数据库
	public FinalDb getFinalDb(){
		return finalDb;
	}

	/**
	 * 获取公共的bitmap工具
	 */
	public FinalBitmap getFinalBitmap() {
		// Recreates the bitmap helper with the same placeholder images if the field is null.
		if (finalBitmap == null) {
			finalBitmap = FinalBitmap.create(this);
			finalBitmap.configLoadingImage(R.drawable.load_icon);
			finalBitmap.configLoadfailImage(R.drawable.load_icon);
		}
		return finalBitmap;
	}
	//获取公共Http
	public FinalHttp getFinalHttp(){
		return FinalHttp.getInstance();
	}

	public void addActivity(Activity a) {
		activitys.add(a);
	}
	/**
	 * Removes by list index without finishing the activity.
	 */
	public void removeActivity(int id) {
		activitys.remove(id);
	}

	public void removeActivity() {
		for (Activity a : activitys) {
			if(a!=null){
				a.finish();
			}
		}
		if (activitys != null) {
			activitys.clear();
			activitys = new LinkedList<Activity>();
		}
	}
	public static void openActivity1(Activity a) {
		activitys.add(a);
	}
	public void exit() {
		for (Activity activity : activitys) {
			activity.finish();
		}
		// Kills this app's own process right after asking the listed activities to finish.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	public void saveEmS (String key, String value){
		SharedPreferences.Editor editor = employeeInfo.edit();
		// commit writes synchronously on the calling thread.
		editor.putString(key, value).commit();
	}
	public void saveEmB (String key, boolean value){
		SharedPreferences.Editor editor = employeeInfo.edit();
		editor.putBoolean(key, value).commit();
	}
	/**
	 * 保存雇员信息
	 */
	public void saveEmployee(HashMap<String, String> EmployeeInfo) {
		employeeInfo = application.getSharedPreferences("employee_info",
				MODE_PRIVATE);
		// Only member_id is copied from the map; other keys are ignored.
		employeeInfo.edit().putString("member_id", EmployeeInfo.get("member_id")).commit();

	}
	/**
	 * 获取雇员信息
	 */
	public HashMap<String, String> getEmployeeInfo() {
		employeeInfo = application.getSharedPreferences("employee_info",
				MODE_PRIVATE);
		@SuppressWarnings("unchecked")
		HashMap<String, String> info = (HashMap<String, String>) employeeInfo
				.getAll();
		return info;
	}
	/**
	 * 清空雇员信息
	 */
	public void clearEmployeeInfo() {
		employeeInfo = application.getSharedPreferences("employee_info",
				MODE_PRIVATE);
		employeeInfo.edit().clear().commit();
	}
	public static void openActivity(Activity a) {
		activitys.add(a);
	}
	public static void closeActivity() {
		for (Activity a : activitys) {
			if(a!=null){
				a.finish();
			}
		}
		if (activitys != null) {
			activitys.clear();
			activitys = new LinkedList<Activity>();
		}
	}
}
