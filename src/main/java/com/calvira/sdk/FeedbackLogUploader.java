/*
 * Drives feedback logging from server-set flags in SdkConfig, where "100" turns a step on and
 * "101" only logs the flag. uploadFeedbackLogs may first write a log. When uploads are enabled and
 * the caller allows them, it uploads with the log directory's last-modified date and makes a
 * targeted upload for a configured date. It then deletes log files older than 30 days and logs the
 * button flag. init runs it with uploads allowed and cleans crash logs; initDelayed runs init one
 * second later.
 */
package com.calvira.sdk;

import static com.calvira.sdk.constant.SdkConfig.mobileFeedbackButtonStatus;
import static com.calvira.sdk.constant.SdkConfig.mobileFeedbackLastDayUploadLogStatus;
import static com.calvira.sdk.constant.SdkConfig.mobileFeedbackLogStatus;
import static com.calvira.sdk.constant.SdkConfig.mobileFeedbackUploadLogDate;
import static com.calvira.sdk.constant.SdkConfig.mobileFeedbackUploadLogStatus;
import static com.calvira.sdk.constant.SdkConfig.mobileFeedbackUploadLogUserInfo;
import static com.calvira.sdk.constant.SdkConfig.mobileFeedbackWriteLogStatus;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.util.common.FileUtil;
import com.calvira.sdk.util.common.LogUtil;

import java.io.File;
import java.text.SimpleDateFormat;

/**
 * 类描述：反馈日志处理类
 *
 */
public class FeedbackLogUploader {
	private final static String TAG = "i8";
	/**
	 * 初始化反馈日志
	 * @param context 上下文
	 */
	public static void init(final Context context) {
		uploadFeedbackLogs(context, true);
		CrashLogHelper.cleanCrashLogs(context);
	}
	/**
	 * @param context 上下文
	 */
	public static void initDelayed(final Context context) {
		// The no-argument Handler is tied to the calling thread's Looper, so initDelayed must be
		// called from a thread that has one, such as the main thread; init then runs on that
		// thread after 1000 ms.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				init(context);
			}
		}, 1000);
	}
	/**
	 * 反馈日志上传
	 * @param context 上下文
	 * @param uploadNoticFile 是否上传日志
	 */
	public static void uploadFeedbackLogs(Context context,boolean uploadNoticFile) {
		if(!TextUtils.isEmpty(mobileFeedbackWriteLogStatus)){
			if("101".equals(mobileFeedbackWriteLogStatus)){
				LogUtil.debug(TAG, "mobileFeedbackWriteLogStatus   = "+mobileFeedbackWriteLogStatus);
			} else if("100".equals(mobileFeedbackWriteLogStatus)){
				LogUtil.debug(TAG, "mobileFeedbackWriteLogStatus   = "+mobileFeedbackWriteLogStatus);
				// Returning here skips all later steps, including the 30-day cleanup.
				if(SdkConfig.isEmulatorBlocked())
					return;
				// 记录日志
				LogTags.writeLog(context);
			}
		}
		if(!TextUtils.isEmpty(mobileFeedbackLogStatus)){
			// With uploadNoticFile false this also returns before the cleanup, but only when
			// mobileFeedbackLogStatus is set; with an empty flag the cleanup still runs.
			if(!uploadNoticFile)
				return;
			if("101".equals(mobileFeedbackLogStatus)){
				LogUtil.debug(TAG, "mobileFeedbackLogStatus   = "+mobileFeedbackLogStatus);
			} else if("100".equals(mobileFeedbackLogStatus)){
				LogUtil.debug(TAG, "mobileFeedbackLogStatus   = "+mobileFeedbackLogStatus);
				// 上传最近登陆日志
				if(!TextUtils.isEmpty(mobileFeedbackLastDayUploadLogStatus)){
					if("101".equals(mobileFeedbackLastDayUploadLogStatus)){
						LogUtil.debug(TAG, "mobileFeedbackLastDayUploadLogStatus   = "+mobileFeedbackLastDayUploadLogStatus);
					} else if("100".equals(mobileFeedbackLastDayUploadLogStatus)){
						LogUtil.debug(TAG, "mobileFeedbackWriteLogStatus   = "+mobileFeedbackLastDayUploadLogStatus);
						String lastModifiedDate = "";
						File myfilepath = new File(LogFileHelper.getLogDir(context));
						SimpleDateFormat sdf = null;
						if(myfilepath.exists()){
      						System.out.println("File Exist.");
						}
						// lastModified gives 0 when the directory is missing, which formats as the
						// epoch day, so an upload is still requested with that date.
						long lastModified = myfilepath.lastModified();
						Long l = Long.valueOf(lastModified);
						sdf = new SimpleDateFormat("yyyy-MM-dd");
						lastModifiedDate = sdf.format(l);
						LogUtil.debug(TAG, "File last modified   = "+lastModifiedDate);
						if(!TextUtils.isEmpty(mobileFeedbackUploadLogUserInfo)){
							LogUtil.debug(TAG, "mobileFeedbackUploadLogUserInfo   = "+mobileFeedbackUploadLogUserInfo);
							LogFileHelper.uploadLog(context,"100", "最近登陆上传", "", lastModifiedDate,
									mobileFeedbackUploadLogUserInfo);
						} else {
							LogFileHelper.uploadLog(context,"100", "最近登陆上传", "", lastModifiedDate,
									 "");
						}
					}
				}
				// The dated upload needs both the status and a date; with status "100" the device
				// must also be listed in mobileFeedbackUploadLogUserInfo.
				if(!TextUtils.isEmpty(mobileFeedbackUploadLogStatus) && !TextUtils.isEmpty(mobileFeedbackUploadLogDate)){
					if("101".equals(mobileFeedbackUploadLogStatus)){
						LogUtil.debug(TAG, "mobileFeedbackUploadLogStatus   = "+mobileFeedbackUploadLogStatus);
					} else if("100".equals(mobileFeedbackUploadLogStatus)
							&& !TextUtils.isEmpty(mobileFeedbackUploadLogUserInfo)){
						// The device id is matched first as a substring of the user info list;
						// when it is empty or not found the session token is tried, and with
						// neither match nothing is uploaded.
						String account = SdkConfig.imei;
						// indexOf >= 0 accepts the account or token anywhere in the list,
						// including at position 0.
						if(!TextUtils.isEmpty(account) && mobileFeedbackUploadLogUserInfo.indexOf(account)>=0){
							LogUtil.debug(TAG, "mobileFeedbackUploadLogDate   = "+mobileFeedbackUploadLogDate);
							LogFileHelper.uploadLog(context,"100", "最近登陆上传", "",
									mobileFeedbackUploadLogDate, mobileFeedbackUploadLogUserInfo);
						} else if(!TextUtils.isEmpty(SdkConfig.sessionToken)
								&& mobileFeedbackUploadLogUserInfo.indexOf(SdkConfig.sessionToken)>=0){
							LogUtil.debug(TAG, "mobileFeedbackUploadLogDate   = "+mobileFeedbackUploadLogDate);
							LogFileHelper.uploadLog(context,"100", "最近登陆上传", "",
									mobileFeedbackUploadLogDate, mobileFeedbackUploadLogUserInfo);
						}
					} else if("".equals(mobileFeedbackUploadLogUserInfo)){
						LogUtil.debug(TAG, "mobileFeedbackUploadLogDate   = "+mobileFeedbackUploadLogDate);
						LogFileHelper.uploadLog(context,"100", "最近登陆上传", "",
								mobileFeedbackUploadLogDate, mobileFeedbackUploadLogUserInfo);
					}
				}

			}
		}
		// 清理30天以前的文件
		FileUtil.deleteFileBeforeDay(context, 30, LogFileHelper.getLogDir(context));
		// The button flag only produces a debug log in this code.
		if(!TextUtils.isEmpty(mobileFeedbackButtonStatus)){
			if("101".equals(mobileFeedbackButtonStatus)){
				LogUtil.debug(TAG, "mobileFeedbackButtonStatus   = "+mobileFeedbackButtonStatus);
			} else if("100".equals(mobileFeedbackButtonStatus)){
				LogUtil.debug(TAG, "mobileFeedbackButtonStatus   = "+mobileFeedbackButtonStatus);
			}
		}
	}
}
