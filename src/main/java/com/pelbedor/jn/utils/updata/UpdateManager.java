/*
 * Asks a web service for the latest version code and offers to update when it is newer than the
 * installed one. On acceptance it downloads the package on a background thread behind a progress
 * dialog, then opens the system installer only if the file passes a package name and signature
 * check. Control goes from checkUpdate through the service callback to showNoticeDialog,
 * downloadApk, and finally installApk with isSignedLikeThisApp. mHandler is bound to the main
 * looper, so the download thread posts every progress update, the dialog dismissal and the install
 * step back to the UI thread. mProgressDialog is shared between downloadApk and the runnables it
 * posts.
 */
package com.pelbedor.jn.utils.updata;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pelbedor.jn.domain.VerModel;
import com.pelbedor.jn.utils.CacheUtils;
import com.pelbedor.jn.utils.WebServiceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.ksoap2.serialization.SoapObject;

/**
 * 检查更新：有新版本时提示下载并安装
 */
public class UpdateManager {

	private Context mContext;
	private ProgressDialog mProgressDialog;
	private Handler mHandler = new Handler(Looper.getMainLooper());

	public UpdateManager(Context context) {
		this.mContext = context;
	}

	/**
	 * 向服务器获取最新版本，与当前versionCode比较
	 */
	public void checkUpdate() {
		HashMap<String, String> params = new HashMap<String, String>();
		// The cached appKey is sent as it is; when none is cached, null is put in the map.
		params.put("_sKey", CacheUtils.getString(mContext, "appKey", null));
		params.put("_nClient", "0");
		WebServiceUtils.callWebService("http://wsapp.service.example/AppClientWebService.asmx",
				"fnGetVersion", params, new WebServiceUtils.WebServiceCallBack() {
					@Override
					public void callBack(SoapObject result) {
						// A null result ends the check with only a console line; no dialog or
						// toast appears.
						if (result == null) {
							System.out.println("__________失败_______result:" + result);
							return;
						}
						try {
							// The first property of the SOAP result is parsed as JSON. Any
							// failure, such as a non-numeric version code making parseInt throw,
							// is caught below and only printed.
							VerModel bean = new Gson().fromJson(result.getProperty(0).toString(), VerModel.class);
							int versionCode = mContext.getPackageManager()
									.getPackageInfo(mContext.getPackageName(), 0).versionCode;
							// Compares as integers: a server code of 12 beats a local 9, although
							// "12" sorts before "9" as text. An equal code counts as up to date.
							if (Integer.parseInt(bean.getsVersionCode()) > versionCode) {
								showNoticeDialog(bean);
							} else {
								Toast.makeText(mContext, "已经是最新版本", Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * The later button has a null listener, so choosing it only closes the dialog.
	 */
	private void showNoticeDialog(final VerModel bean) {
		new AlertDialog.Builder(mContext)
				.setTitle("软件更新")
				.setMessage("发现新版本" + bean.getsVersion() + "，是否更新？")
				.setPositiveButton("更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						downloadApk(bean.getsUrl());
					}
				})
				.setNegativeButton("以后再说", null)
				.show();
	}

	/**
	 * 下载安装包，显示下载进度
	 */
	private void downloadApk(final String url) {
		mProgressDialog = new ProgressDialog(mContext);
		mProgressDialog.setTitle("正在下载");
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// Not cancelable, so the user cannot close it while the thread is still posting progress;
		// only the final posted runnable dismisses it.
		mProgressDialog.setCancelable(false);
		mProgressDialog.show();
		// Every download writes the same file in the app's external files directory, replacing any
		// earlier copy.
		final File apkFile = new File(mContext.getExternalFilesDir(null), "jn.apk");
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean success = false;
				HttpURLConnection conn = null;
				InputStream in = null;
				FileOutputStream out = null;
				try {
					conn = (HttpURLConnection) new URL(url).openConnection();
					// getContentLength gives -1 when the server sends no length; the progress
					// formula handles that case.
					final int length = conn.getContentLength();
					in = conn.getInputStream();
					out = new FileOutputStream(apkFile);
					byte[] buffer = new byte[4096];
					int count = 0;
					int len;
					while ((len = in.read(buffer)) != -1) {
						out.write(buffer, 0, len);
						count += len;
						// Multiplies as a long before dividing so large files cannot overflow an
						// int. For example, 2048 of 8192 bytes gives 204800 / 8192 = 25. An
						// unknown length keeps the bar at 0.
						final int progress = length > 0 ? (int) (count * 100L / length) : 0;
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								mProgressDialog.setProgress(progress);
							}
						});
					}
					out.close();
					in.close();
					// Set only after the whole body is written and both streams are closed. Any
					// exception leaves it false, which leads to the failure toast.
					success = true;
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// 下载中断时也关闭文件和连接
					try {
						if (out != null) out.close();
						if (in != null) in.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (conn != null) conn.disconnect();
				}
				// Copied to a final local because the posted runnable can only capture effectively
				// final values.
				final boolean downloaded = success;
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						mProgressDialog.dismiss();
						if (downloaded) {
							installApk(apkFile);
						} else {
							Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		}).start();
	}

	private void installApk(File apkFile) {
		if (!isSignedLikeThisApp(apkFile)) {
			Toast.makeText(mContext, "安装包校验失败", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		// Needed because mContext may not be an Activity, and starting an activity from another
		// kind of context requires a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

	/**
	 * 安装包必须是本应用，并且每个文件都由本应用的证书签名（minSdk 14 的安装包都带 v1 签名）
	 */
	private boolean isSignedLikeThisApp(File apkFile) {
		JarFile jar = null;
		try {
			PackageManager pm = mContext.getPackageManager();
			// Returns null when the file cannot be parsed as a package, which fails the check
			// below.
			PackageInfo apk = pm.getPackageArchiveInfo(apkFile.getPath(), 0);
			Signature[] own = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
			if (apk == null || !mContext.getPackageName().equals(apk.packageName) || own == null) {
				return false;
			}
			// Opening with verify set to true makes JarFile check each entry's digest against the
			// signed manifest as the entry is read.
			jar = new JarFile(apkFile, true);
			byte[] buffer = new byte[4096];
			for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements();) {
				JarEntry entry = entries.nextElement();
				// Directories carry no content, and the files under META-INF hold the signature
				// data rather than being covered by it.
				if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) {
					continue;
				}
				// 读完条目才校验它的摘要，被改动过的条目抛出 SecurityException
				InputStream in = jar.getInputStream(entry);
				while (in.read(buffer) != -1) {
				}
				in.close();
				// getCertificates is null for an unsigned entry. Only the first certificate is
				// compared, byte for byte, with the app's first signature.
				Certificate[] certs = entry.getCertificates();
				if (certs == null || !Arrays.equals(certs[0].getEncoded(), own[0].toByteArray())) {
					return false;
				}
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			// Any error while reading or verifying the archive counts as a failed check.
			return false;
		} finally {
			try {
				if (jar != null) jar.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
