package com.pelbedor.jn.utils.updata;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import java.util.HashMap;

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
		params.put("_sKey", CacheUtils.getString(mContext, "appKey", null));
		params.put("_nClient", "0");
		WebServiceUtils.callWebService("http://wsapp.service.example/AppClientWebService.asmx",
				"fnGetVersion", params, new WebServiceUtils.WebServiceCallBack() {
					@Override
					public void callBack(SoapObject result) {
						if (result == null) {
							System.out.println("__________失败_______result:" + result);
							return;
						}
						try {
							VerModel bean = new Gson().fromJson(result.getProperty(0).toString(), VerModel.class);
							int versionCode = mContext.getPackageManager()
									.getPackageInfo(mContext.getPackageName(), 0).versionCode;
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
		mProgressDialog.setCancelable(false);
		mProgressDialog.show();
		final File apkFile = new File(mContext.getExternalFilesDir(null), "jn.apk");
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean success = false;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					final int length = conn.getContentLength();
					InputStream in = conn.getInputStream();
					FileOutputStream out = new FileOutputStream(apkFile);
					byte[] buffer = new byte[4096];
					int count = 0;
					int len;
					while ((len = in.read(buffer)) != -1) {
						out.write(buffer, 0, len);
						count += len;
						final int progress = length > 0 ? count * 100 / length : 0;
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								mProgressDialog.setProgress(progress);
							}
						});
					}
					out.close();
					in.close();
					success = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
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
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}
}
