/*
 * Keeps visitor accounts in the xj_visitor_user_info SQLite table, with one row per user_no. save
 * merges the new fields into an existing row or inserts a new one. getVisitor and queryVisitor
 * each read a single row through queryOne, newest modifier_time first. Every call opens and closes
 * its own database handle.
 */
package com.calvira.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.calvira.sdk.entity.VisitorUserInfo;

/**
 * Cache of the visitor accounts of this device (table xj_visitor_user_info) with their online
 * minutes (heartbeat).
 */
public class VisitorInfoDao {

	private DatabaseHelper dbHelper;

	public VisitorInfoDao(Context context) {
		DatabaseContext databaseContext = new DatabaseContext(context);
		dbHelper = new DatabaseHelper(databaseContext);
	}

	/**
	 * 保存游客。已有同一 user_no 的记录时只更新给出的字段，所以没有带心跳的登录结果保留已存的心跳；
	 * 新记录的心跳从 "0" 开始。
	 */
	public void save(VisitorUserInfo info) {
		if (info == null || TextUtils.isEmpty(info.getUserNo())) return;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		putIfSet(cv, "login_name", info.getLoginName());
		putIfSet(cv, "login_pwd", info.getLoginPwd());
		putIfSet(cv, "heartbeat", info.getHeartbeat());
		putIfSet(cv, "token", info.getToken());
		putIfSet(cv, "create_reg_time", info.getCreateRegTime());
		putIfSet(cv, "modifier_time", info.getModifierTime());
		// An empty ContentValues is never passed to update, which would throw; it counts as zero
		// rows, so the insert path runs.
		int updated = cv.size() == 0 ? 0
				: db.update("xj_visitor_user_info", cv, "user_no=?", new String[]{info.getUserNo()});
		// No row matched, so this is a new visitor, and the update values are reused with user_no
		// added. Example: a first save with only a token set inserts user_no, token and heartbeat
		// "0".
		if (updated == 0) {
			cv.put("user_no", info.getUserNo());
			if (info.getHeartbeat() == null) {
				cv.put("heartbeat", "0");
			}
			db.insert("xj_visitor_user_info", null, cv);
		}
		db.close();
	}

	/**
	 * Skips nulls, so an update never overwrites a stored column with null.
	 */
	private static void putIfSet(ContentValues cv, String column, String value) {
		if (value != null) {
			cv.put(column, value);
		}
	}

	/**
	 * 查询游客；没有时返回 null
	 */
	public VisitorUserInfo getVisitor(String userNo) {
		// A null id becomes an empty string because SQLite selection arguments cannot bind null.
		return queryOne("user_no=?", new String[]{userNo == null ? "" : userNo});
	}

	/**
	 * 查询最近使用的游客；没有时返回空的 VisitorUserInfo
	 */
	public VisitorUserInfo queryVisitor() {
		VisitorUserInfo info = queryOne(null, null);
		return info == null ? new VisitorUserInfo() : info;
	}

	private VisitorUserInfo queryOne(String selection, String[] args) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// The limit "1" returns only the newest row, and id desc breaks ties in modifier_time.
		Cursor cursor = db.query("xj_visitor_user_info", null, selection, args, null, null,
				"modifier_time desc, id desc", "1");
		VisitorUserInfo info = null;
		if (cursor.moveToNext()) {
			info = new VisitorUserInfo();
			info.setUserNo(cursor.getString(cursor.getColumnIndex("user_no")));
			info.setLoginName(cursor.getString(cursor.getColumnIndex("login_name")));
			info.setLoginPwd(cursor.getString(cursor.getColumnIndex("login_pwd")));
			info.setHeartbeat(cursor.getString(cursor.getColumnIndex("heartbeat")));
			info.setToken(cursor.getString(cursor.getColumnIndex("token")));
			info.setCreateRegTime(cursor.getString(cursor.getColumnIndex("create_reg_time")));
			info.setModifierTime(cursor.getString(cursor.getColumnIndex("modifier_time")));
		}
		cursor.close();
		db.close();
		return info;
	}

	/**
	 * 清空游客表
	 */
	public void clearAll() {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// A null where clause deletes every row.
		db.delete("xj_visitor_user_info", null, null);
		db.close();
	}

	/**
	 * 关闭数据库连接
	 */
	public void close() {
		dbHelper.close();
	}
}
