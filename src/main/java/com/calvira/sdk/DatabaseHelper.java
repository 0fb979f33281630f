/*
 * Opens a local SQLite database that caches SDK accounts: signed-in users, visitor accounts and
 * third-party logins, each table keyed by a unique user_no. Android calls onCreate on first open,
 * and calls onUpgrade when the stored schema version is below the one passed here. The create
 * statements use "if not exists", so running them again is harmless.
 */
package com.calvira.sdk;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper
{

	public DatabaseHelper(Context context)
	{
		// Sets the database file name and schema version 10. Raising the version makes Android run
		// onUpgrade on existing installs.
		super(context, "lj_sdk_game.db", null, 10);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		// Because of unique(user_no), a plain insert of a second row with the same user_no is
		// rejected rather than added.
		db.execSQL("create table if not exists xj_user_info(id integer primary key autoincrement,user_no text not null,login_name text,login_pwd text,avatar text,bind_mobile_no text,bind_email text,token text,nickname text,visitor_type text,area_code text,last_login_time text,is_phone_login text,is_email_login text, unique(user_no));");
		//游客账号登录缓存
		db.execSQL("create table if not exists xj_visitor_user_info(id integer primary key autoincrement,user_no text not null,login_name text not null,login_pwd text not null,heartbeat text,token text,create_reg_time text,modifier_time text, unique(user_no));");
		//三方用户登录缓存
		db.execSQL("create table if not exists xj_third_user_info(id integer primary key autoincrement,user_no text not null,login_name text,bind_mobile_no text,bind_email text,open_id text,nickname text,token text,last_login_time text, unique(user_no));");
		//游客历史账号记录
		db.execSQL("create table if not exists xj_visitor_user_info(id integer primary key autoincrement,user_no text not null,login_name text not null,login_pwd text not null,heartbeat text,token text,create_reg_time text,modifier_time text, unique(user_no));");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		//删除用户信息缓存表
		db.execSQL("drop table xj_user_info");
		//创建用户信息缓存的数据表
		db.execSQL("create table if not exists xj_user_info(id integer primary key autoincrement,user_no text not null,login_name text,login_pwd text,avatar text,bind_mobile_no text,bind_email text,token text,nickname text,visitor_type text,area_code text,last_login_time text,is_phone_login text,is_email_login text, unique(user_no));");
		//游客账号用户登录
		db.execSQL("create table if not exists xj_visitor_user_info(id integer primary key autoincrement,user_no text not null,login_name text not null,login_pwd text not null,heartbeat text,token text,create_reg_time text,modifier_time text, unique(user_no));");
	}

}
