/*
 * Stores account records on the device in the xj_user_info SQLite table, with one row per user_no.
 * saveUser replaces a user's row and deleteUser removes it. queryUserList and getUser read the
 * rows back with the newest login first. Each operation opens a database from DatabaseHelper and
 * closes it before returning, so no connection is held between calls; close() also releases the
 * helper.
 */
package com.calvira.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.calvira.sdk.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Cache of the accounts that logged in or registered on this device (table xj_user_info).
 */
public class UserInfoDao2 {

	private DatabaseHelper dbHelper;

	public UserInfoDao2(Context context) {
		DatabaseContext databaseContext = new DatabaseContext(context);
		dbHelper = new DatabaseHelper(databaseContext);
	}

	/**
	 * 保存用户；同一 user_no 的旧记录被替换
	 */
	public void saveUser(UserInfo userInfo) {
		// Records without a user_no are dropped without any notice, because user_no is the key
		// that replacement depends on.
		if (userInfo == null || TextUtils.isEmpty(userInfo.getUserNo())) return;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// Deleting and then inserting keeps at most one row per user_no. The new row gets a fresh
		// id, which matters for the id tie-breaker in queryUserList.
		db.delete("xj_user_info", "user_no=?", new String[]{userInfo.getUserNo()});
		ContentValues cv = new ContentValues();
		cv.put("user_no", userInfo.getUserNo());
		cv.put("login_name", userInfo.getLoginName());
		cv.put("login_pwd", userInfo.getLoginPwd());
		cv.put("avatar", userInfo.getAvatar());
		cv.put("bind_mobile_no", userInfo.getBindMobileNo());
		cv.put("bind_email", userInfo.getBindEmail());
		cv.put("token", userInfo.getToken());
		cv.put("nickname", userInfo.getNickname());
		cv.put("visitor_type", userInfo.getVisitor());
		cv.put("area_code", userInfo.getAreaCode());
		cv.put("last_login_time", userInfo.getLastLoginTime());
		cv.put("is_phone_login", userInfo.getIsPhoneLogin());
		cv.put("is_email_login", userInfo.getIsEmailLogin());
		db.insert("xj_user_info", null, cv);
		db.close();
	}

	/**
	 * 删除用户
	 */
	public void deleteUser(UserInfo userInfo) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.delete("xj_user_info", "user_no=?", new String[]{userInfo.getUserNo()});
		db.close();
	}

	/**
	 * 查询最近登录的用户；没有时返回空的 UserInfo
	 */
	public UserInfo getUser() {
		List<UserInfo> users = queryUserList();
		// Takes the first row of the full ordered list; an empty table yields a blank UserInfo,
		// never null.
		return users.isEmpty() ? new UserInfo() : users.get(0);
	}

	/**
	 * 查询所有用户，最近登录的在前
	 */
	public ArrayList<UserInfo> queryUserList() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		ArrayList<UserInfo> userInfos = new ArrayList<UserInfo>();
		// Sorts by last_login_time as stored, newest first. Rows with equal times fall back to id,
		// so the most recently saved row wins. Example: two rows with the same time and ids 3 and
		// 7 return 7 first.
		Cursor cursor = db.query("xj_user_info", null, null, null, null, null, "last_login_time desc, id desc");
		// Every column is copied back into a UserInfo, so a new column must be added both here and
		// in saveUser.
		while (cursor.moveToNext()) {
			UserInfo userInfo = new UserInfo();
			userInfo.setUserNo(cursor.getString(cursor.getColumnIndex("user_no")));
			userInfo.setLoginName(cursor.getString(cursor.getColumnIndex("login_name")));
			userInfo.setLoginPwd(cursor.getString(cursor.getColumnIndex("login_pwd")));
			userInfo.setAvatar(cursor.getString(cursor.getColumnIndex("avatar")));
			userInfo.setBindMobileNo(cursor.getString(cursor.getColumnIndex("bind_mobile_no")));
			userInfo.setBindEmail(cursor.getString(cursor.getColumnIndex("bind_email")));
			userInfo.setToken(cursor.getString(cursor.getColumnIndex("token")));
			userInfo.setNickname(cursor.getString(cursor.getColumnIndex("nickname")));
			userInfo.setVisitor(cursor.getString(cursor.getColumnIndex("visitor_type")));
			userInfo.setAreaCode(cursor.getString(cursor.getColumnIndex("area_code")));
			userInfo.setLastLoginTime(cursor.getString(cursor.getColumnIndex("last_login_time")));
			userInfo.setIsPhoneLogin(cursor.getString(cursor.getColumnIndex("is_phone_login")));
			userInfo.setIsEmailLogin(cursor.getString(cursor.getColumnIndex("is_email_login")));
			userInfos.add(userInfo);
		}
		cursor.close();
		db.close();
		return userInfos;
	}

	/**
	 * 关闭数据库连接
	 */
	public void close() {
		dbHelper.close();
	}
}
