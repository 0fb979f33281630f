/*
 * Stores third-party login users in the SQLite table xj_third_user_info and reads back the most
 * recently logged-in one. saveUser keeps one row per user_no. getLastUser loads all rows, orders
 * them by last_login_time as strings and returns a copy of the last. Each operation opens and
 * closes its own database handle, and close() releases the helper for good.
 */
package com.calvira.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.calvira.sdk.entity.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class UserInfoDao {

	private DatabaseHelper dbHelper;

	/**
	 * The helper is built on a DatabaseContext wrapping the caller's context instead of on the
	 * context itself.
	 */
	public UserInfoDao(Context context){
		DatabaseContext databaseContext = new DatabaseContext(context);
		dbHelper = new DatabaseHelper(databaseContext);
	}
	
	/**
	 * 保存用户
	 */
	public void saveUser(UserInfo userInfo){
		// A null user or an empty user number is ignored without writing anything.
		if(userInfo == null || TextUtils.isEmpty(userInfo.getUserNo())) return;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		// Deleting any row with this user_no before the insert keeps a single row per user; the
		// two steps are separate statements, not one transaction.
		db.delete("xj_third_user_info","user_no=?",
				new String[]{userInfo.getUserNo()});
		cv.put("user_no", userInfo.getUserNo());
		cv.put("login_name", userInfo.getLoginName());
		cv.put("open_id", userInfo.getThirdpartyNo());
		cv.put("nickname", userInfo.getNickname());
		cv.put("bind_mobile_no", userInfo.getBindMobileNo());
		cv.put("bind_email", userInfo.getBindEmail());
		cv.put("last_login_time", userInfo.getLastLoginTime());
		cv.put("token", userInfo.getToken());
		db.insert("xj_third_user_info", null, cv);
		cv.clear();
		db.close();
	}
	/**
	 * 清空用户
	 */
	public void clearUsers(){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.execSQL("delete from xj_third_user_info");
		db.close();
	}
	
	/**
	 * 查询最新登录用户
	 */
	public UserInfo getLastUser(){
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		UserInfo userInfo;
		Cursor cursor;
		List<UserInfo> userInfos = new ArrayList<UserInfo>();
		cursor = db.query("xj_third_user_info", null, null, null, null, null, null);
		while(cursor.moveToNext()){
			userInfo = new UserInfo();
			userInfo.setUserNo(cursor.getString(cursor.getColumnIndex("user_no")));
			userInfo.setLoginName(cursor.getString(cursor.getColumnIndex("login_name")));
			userInfo.setThirdpartyNo(cursor.getString(cursor.getColumnIndex("open_id")));
			userInfo.setNickname(cursor.getString(cursor.getColumnIndex("nickname")));
			userInfo.setBindMobileNo(cursor.getString(cursor.getColumnIndex("bind_mobile_no")));
			userInfo.setBindEmail(cursor.getString(cursor.getColumnIndex("bind_email")));
			userInfo.setLastLoginTime(cursor.getString(cursor.getColumnIndex("last_login_time")));
			userInfo.setToken(cursor.getString(cursor.getColumnIndex("token")));
			userInfos.add(userInfo);
		}
		cursor.close();
		db.close();
		if(userInfos.size()>1){
			// The sort compares strings, not numbers: "10" comes before "9". A row with an empty
			// time sorts as "AAAAAAA", which comes after any value starting with a digit.
			Collections.sort(userInfos, new Comparator<UserInfo>() {
				@Override
				public int compare(UserInfo lhs, UserInfo rhs) {
					String ls = TextUtils.isEmpty(lhs.getLastLoginTime()) ? "AAAAAAA" : lhs.getLastLoginTime();
					String rs = TextUtils.isEmpty(rhs.getLastLoginTime()) ? "AAAAAAA" : rhs.getLastLoginTime();
					return ls.compareTo(rs);
				}
			});
		}
		if(userInfos.size() > 0){
			try {
				// A copy is returned, so callers can change it without touching the list; if
				// cloning is refused, the copy constructor is used instead.
				return (UserInfo) userInfos.get(userInfos.size()-1).clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
				return new UserInfo(userInfos.get(userInfos.size()-1),true);
			}
		} else {
			// An empty table gives a new empty UserInfo, never null.
			return new UserInfo();
		}
	}
	
	/**
	 * 关闭数据库连接
	 */
	public void close(){
		// Both handles are fetched only to be closed. dbHelper is then set to null, so any later
		// call on this object throws a NullPointerException.
		SQLiteDatabase rdb = dbHelper.getReadableDatabase();
		SQLiteDatabase wdb = dbHelper.getWritableDatabase();
		if(rdb != null && rdb.isOpen()){
			rdb.close();
		}
		if(wdb != null && wdb.isOpen()){
			wdb.close();
		}
		dbHelper.close();
		dbHelper = null;
	}
}
