/*
 * Static Android helpers to create, delete, read and write files, pick a writable storage root,
 * read manifest meta-data and asset text, and keep a persistent random device identifier.
 * getVirtualIEMI joins getExternalPath with SdkConstants.identificationPath to store one uppercase
 * UUID that later calls read back. loadDebugMode turns the isDebug meta-data flag into UnionLog's
 * debug switch. I/O and package-lookup failures are caught and printed rather than thrown, so
 * callers get false, an empty string or a partial result instead.
 */
package com.dalrevex.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.dalrevex.sdk.constant.SdkConstants;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.UUID;

public class FileUtil {

	/**
	 * 创建指定路径的文件
	 * 
	 * @param path
	 * @return 文件是否创建成功
	 */
	public static boolean createFile(String path) {
		// An existing path counts as success and is left untouched. Otherwise the result is that
		// of createNewFile, which is false if the file appeared in the meantime; an IOException,
		// such as from a missing parent directory, also yields false.
		boolean flag = true;
		File file = new File(path);
		// 判断文件是否存在
		if (file.exists()) {
			return true;
		}
		try {
			// 创建文件
			flag = file.createNewFile();
		} catch (IOException e) {
			flag = false;
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * 删除指定路径指定文件名的文件
	 * 
	 * @param fileName
	 * @return 文件是否删除成功
	 */
	public static boolean deleteFile(String fileName) {
		// A missing path counts as deleted and returns true; File.delete returns false for a
		// non-empty directory.
		boolean flag = true;
		File file = new File(fileName);
		// 判断文件是否存在
		if (!file.exists()) {
			return true;
		} else {
			flag = file.delete();
		}
		return flag;
	}

	/**
	 * 获取外部存储空间路径
	 */
	public static String getExternalPath(Context context) {
		// Both checks must pass, so a mounted but read-only card falls back to the app's internal
		// files directory, which Android removes when the app is uninstalled.
		String path = "";

		// 判断外部存储是否可用
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
				&& Environment.getExternalStorageDirectory().canWrite()) {
			path = Environment.getExternalStorageDirectory().toString();
		}

		// 若外部储存不可用则使用内部存储
		else {
			path = context.getFilesDir().getPath();
		}

		return path;
	}

	/**
	 * 获取标识符，未配置时返回"0"
	 * 
	 * @param context
	 */
	public static String getIntroduction(Context context){
		// Reads the introduction entry twice, once to test and once to return; a missing or empty
		// value yields "0".
		if (TextUtils.isEmpty(getMetaByKey(context, "introduction")))
			return "0";
		else
			return getMetaByKey(context, "introduction");
	}

	public static String  getKeyFromAssets(Context context,String fileName) {
		String keyStr="";
		try {

			// Lines are read with the platform default charset, and a newline is appended after
			// every line including the last, so lines a and b become "a\nb\n". On any read failure
			// keyStr is never assigned, so the empty string is returned.
			InputStream in = context.getAssets().open(fileName);
			BufferedReader reader = new BufferedReader(new InputStreamReader(in));
			StringBuilder buf = new StringBuilder();
			String str = "";

			try {
				while ((str = reader.readLine()) != null) {
					buf.append(str);
					buf.append('\n');
				}

				keyStr= buf.toString();
			} catch (IOException e) {
				Log.e("Tracking", "loadPemFromAssetFile failed");
			}

		} catch (IOException e) {
			Log.e("Tracking", "loadPemFromAssetFile failed");
		}

		return keyStr;
	}


	/**
	 * 根据键获取meta-data的值
	 * 
	 * @param context
	 */
	public static String getMetaByKey(Context context, String key) {
		// Uses Bundle.get plus toString, so non-string entries come back as text, e.g. an integer
		// 5 gives "5". A missing key, missing meta-data or failed package lookup gives the empty
		// string.
		String value = "";
		try {
			ApplicationInfo appInfo =
					context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			if (appInfo.metaData != null && appInfo.metaData.get(key) != null)
			{
				value = appInfo.metaData.get(key).toString();
			}
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return value;
	}

	public static String getMetaData(Context context, String metaKey) {
		String metaData = "";
		try {
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// Unlike getMetaByKey this uses getString, so a missing bundle, missing key or
			// non-String value yields null; only a failed package lookup leaves the empty string.
			metaData = appInfo.metaData != null ? appInfo.metaData.getString(metaKey) : null;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return metaData;
	}

	/**
	 * 获取设备的虚拟串号，保存在外部存储目录下，如果有则返回，如果没有则创建并返回
	 * 
	 * @param context
	 * @return 虚拟串号
	 */
	public static String getVirtualIEMI(Context context) {
		// 获取sdcard路径
		String SDCardPath = getExternalPath(context);

		String ieMiStr = "";

		// The file sits under whichever root getExternalPath picks, so a switch between external
		// and internal storage finds no file there and creates a new identifier.
		File file = new File(SDCardPath + File.separator + SdkConstants.identificationPath);

		FileOutputStream outputStream = null;
		FileInputStream inputStream = null;
		InputStreamReader inputStreamReader = null;
		BufferedReader bufferedReader = null;
		StringBuilder builder = null;
		String line = null;

		try {

			// 判断文件是否存在，如果没有则创建
			if (!file.exists()) {

				// 判断文件夹目录是否存在
				File dirFile = file.getParentFile();
				// createNewFile throws IOException when a parent directory is missing, so mkdirs
				// first creates every missing level.
				if (!dirFile.exists()) {
					dirFile.mkdirs();
				}

				file.createNewFile();

				// 创建成功之后将该文件保存
				String newId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
				// The ID is a random UUID with dashes removed and uppercased, giving 32 hex
				// characters; it is written without a trailing newline and returned directly.
				outputStream = new FileOutputStream(file);
				outputStream.write(newId.getBytes(Charset.forName("UTF-8")));
				outputStream.flush();
				ieMiStr = newId;

			} else {
				// 读出该文件
				builder = new StringBuilder();
				inputStream = new FileInputStream(file);
				inputStreamReader = new InputStreamReader(inputStream, Charset.forName("UTF-8"));
				bufferedReader = new BufferedReader(inputStreamReader);

				// Lines are joined without separators, so a trailing newline in the file does not
				// change the ID that is read back.
				while ((line = bufferedReader.readLine()) != null) {
					builder.append(line);
				}

				ieMiStr = builder.toString();
			}

		} catch (IOException e) {
			// ieMiStr is assigned only after the write or read finishes, so a failure before that
			// returns the empty string.
			e.printStackTrace();
		} finally {

			try {
				// 流操作的关闭
				if (outputStream != null) {
					outputStream.close();
				}

				if (inputStream != null) {
					inputStream.close();
				}

				if (inputStreamReader != null) {
					inputStreamReader.close();
				}

				if (bufferedReader != null) {
					bufferedReader.close();
				}

			} catch (IOException e) {
				e.printStackTrace();
			}

		}

		return ieMiStr;
	}

	public static void loadDebugMode(Context context) {
		PackageManager manager = context.getApplicationContext().getPackageManager();
		try {
			Bundle meta = manager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			// Missing meta-data, or a missing or non-boolean isDebug entry, leaves debug off
			// because getBoolean falls back to false; the result goes to UnionLog and is echoed to
			// standard output.
			boolean debug = meta != null && meta.getBoolean("isDebug", false);
			UnionLog.setDebugEnabled(debug);
			System.out.println(context.getPackageName() + "meta-data \uff1a " + debug);
		} catch (NameNotFoundException e) {
			System.err.println("can not found package name " + context.getPackageName());
		}
	}

	/**
	 * 读取字串，编码默认为"UTF-8"
	 * 
	 * @param filepathname
	 *            文件名
	 * @return 字符
	 */
	public static String readString(String filepathname) {
		return readString(filepathname, "UTF-8");
	}

	/**
	 * 存放字串，编码默认为"UTF-8"
	 * 
	 * @param filepathname
	 *            文件名
	 * @param filecontent
	 *            字串内容
	 */

	public static void writeString(String filepathname, String filecontent) {
		writeString(filepathname, filecontent, "UTF-8");
	}

	/**
	 * 读取字串
	 * 
	 * @param filepathname
	 *            文件名
	 * @param encoding
	 *            字串编码
	 * @return 字符
	 */
	public static String readString(String filepathname, String encoding) {
		// A missing path returns the empty string without error. Lines are joined with their
		// breaks dropped, so a file holding a and b on two lines reads as "ab". On a read error,
		// or an unknown encoding name, the method returns whatever was read before the failure.
		String results = "";
		File file = new File(filepathname);
		if (file.exists()) {
			StringBuilder output = new StringBuilder();
			String line = "";
			BufferedReader reader = null;
			InputStream is = null;
			InputStreamReader ir = null;

			try {
				is = new FileInputStream(filepathname);
				ir = new InputStreamReader(is, encoding);
				reader = new BufferedReader(ir);
				while ((line = reader.readLine()) != null) {
					output.append(line);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					if (reader != null)
						reader.close();
					if (ir != null)
						ir.close();
					if (is != null)
						is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			results = output.toString();
		}
		return results;
	}

	/**
	 * 以新建立的方式存放字串
	 * 
	 * @param filepathname
	 *            文件名
	 * @param filecontent
	 *            字串内容
	 * @param charsetname
	 *            字符集
	 */
	public static void writeString(String filepathname, String filecontent, String charsetname) {
		FileOutputStream os;
		try {
			// FileOutputStream creates the file or truncates it, so earlier content is replaced,
			// not appended to. If the parent directory is missing, FileNotFoundException is
			// printed and nothing is written; an unknown charset name ends in the IOException
			// branch.
			os = new FileOutputStream(filepathname);
			byte[] buf = filecontent.getBytes(charsetname);
			os.write(buf);
			os.flush();
			os.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

}
