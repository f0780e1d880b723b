/*
 * Builds the signed-in user's "my info" menu page and routes its taps. initView inflates and
 * injects the layout, then shows either the account header or the login panel, depending on
 * whether a cached "UserId" exists. initData must run after initView, because it attaches this
 * object as the click listener to the injected views. onClick branches on the userid read in
 * initView. It starts activities, hands a numeric code to MainUI's content fragment, or runs
 * ServiceDataLevelOne. That method asks a SOAP service whether the user may publish before it
 * opens the publishing screen.
 */
package com.pelbedor.jn.base.jninfoimpl;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pelbedor.jn.MainUI;
import com.pelbedor.jn.MyInfoUI;
import com.pelbedor.jn.NewsDetailUI;
import com.pelbedor.jn.PotoUI;
import com.pelbedor.jn.R;
import com.pelbedor.jn.UserMessagesUI;
import com.pelbedor.jn.aboutJNUI;
import com.pelbedor.jn.base.MenuDetailBasePager;
import com.pelbedor.jn.domain.news.NewstitalInfo;
import com.pelbedor.jn.domain.news.NewstitalInfoRE;
import com.pelbedor.jn.fragment.MainContentFragment;
import com.pelbedor.jn.utils.CacheUtils;
import com.pelbedor.jn.utils.WebServiceUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;
import java.util.Iterator;

import org.ksoap2.serialization.SoapObject;

/**
 * The page is its own listener for every clickable view, so onClick tells them apart only by view
 * id.
 */
public class MyInfoMenouDetailPager extends MenuDetailBasePager implements android.view.View.OnClickListener {
	//发布标识(已经权限)
	private boolean flag = false;
	
	/**
	 * Set only in initView. A logout in onClick clears the cached UserId but not this field, so
	 * the logged-in branch stays active until initView runs again.
	 */
	private String userid;
	private MainUI mainUI;
	
	private MainContentFragment fragment;
	
	/**
	 * One map is shared by every permission check; each call overwrites the same two keys before
	 * sending.
	 */
	HashMap<String, String> serviceParams = new HashMap<String, String>();

	@ViewInject(R.id.my_head_info)
	private RelativeLayout rlHeadInfo;//登陆后布局
	@ViewInject(R.id.my_username)
	private TextView tvTitalName;//标题名称
	@ViewInject(R.id.my_yue_lilayout)
	private LinearLayout llupData;//检测升级
	@ViewInject(R.id.my_no_login)
	private LinearLayout lldenglu;//登录布局
	
	@ViewInject(R.id.myactivity_denglu)
	private Button butLog;//登录按钮
	
	@ViewInject(R.id.re1_tv)
	private TextView re1Tv;//清空缓存布局//未使用
	@ViewInject(R.id.re4_tv)
	private TextView tv_4;// 消息提示//未使用
	@ViewInject(R.id.re5_tv)
	private TextView tvLogout;// 退出当前用户登录

	@ViewInject(R.id.rl_myshangqing)
	private RelativeLayout rlMyshangqing;//我的商情

	@ViewInject(R.id.rl_photo)
	private RelativeLayout rlPhoto;//我的相册
	@ViewInject(R.id.my_chanpin)
	private RelativeLayout myChanpin;//我的产品
	@ViewInject(R.id.rl_mynet)
	private RelativeLayout rlMynet;				//我的网站
	@ViewInject(R.id.rl_tital)
	private RelativeLayout rlTital;//标题栏隐藏
	@ViewInject(R.id.re7_tv)
	private TextView tvPhoto;//照片库//未使用


	@ViewInject(R.id.send_info_rl)
	private RelativeLayout rlSendInfo;// 发布信息
	
	
	@ViewInject(R.id.tv_usermessage)
	private TextView tvUsermessage;// 我的消息
	@ViewInject(R.id.tv_user_info)
	private TextView tvUserInfo;// 我的资料
	@ViewInject(R.id.tv_user_retset_password)
	private TextView tvUserRetsetPass;// 重置密码

	/**
	 * Taken from the context's telephony service in the constructor.
	 */
	private TelephonyManager tm;

	public MyInfoMenouDetailPager(Context context) {
		super(context);
		tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
	}

	@Override
	public View initView() {
		View view = View.inflate(mContext, R.layout.myself_activity, null);
		ViewUtils.inject(this, view);
		// A null cached UserId counts as logged out; the two layouts are toggled so that only one
		// of them is visible.
		userid = CacheUtils.getString(mContext, "UserId", null);
		if (userid != null) {
			lldenglu.setVisibility(View.GONE);
			rlHeadInfo.setVisibility(View.VISIBLE);
			// The header shows the raw user id as the name.
			tvTitalName.setText(CacheUtils.getString(mContext, "UserId", null));
		} else {
			rlHeadInfo.setVisibility(View.GONE);
			lldenglu.setVisibility(View.VISIBLE);
		}
		rlTital.setVisibility(View.GONE);

		return view;

	}

	@Override
	public void initData() {
		
		// These fields are null until ViewUtils.inject runs in initView, so calling this first
		// would throw a NullPointerException.
		llupData.setOnClickListener(this);//检测升级
		
		butLog.setOnClickListener(this);//登录
		
		rlMyshangqing.setOnClickListener(this);// 我的商情
		
		tvLogout.setOnClickListener(this);//退出登录
		rlMynet.setOnClickListener(this);//我的网站
		rlPhoto.setOnClickListener(this);//我的相册
		myChanpin.setOnClickListener(this);//我的产品
		
		
		
		
		tvUsermessage.setOnClickListener(this);// 我的消息
		tvUserInfo.setOnClickListener(this);// 用户信息
		tvUserRetsetPass.setOnClickListener(this);// 重置密码
		
		rlSendInfo.setOnClickListener(this);// 发布信息
		

	}

	// 点击事件路口
	@Override
	public void onClick(View v) {
		// Uses the userid captured when the view was built, not a fresh cache read.
		if (userid != null) {

			switch (v.getId()) {
			case R.id.myactivity_denglu://登录
				// The cast requires the context to be a MainUI, otherwise it throws
				// ClassCastException; code 4 is the same value the logged-out branch sends for the
				// login button.
				mainUI = (MainUI) mContext;
				fragment = mainUI
				.getMainContentFragment();
				fragment.userChanged(4);
				break;
				//用户信息
			case R.id.tv_user_info:
				// Each extra is read straight from the cache, so a key that was never stored is
				// passed as a null extra.
				Intent intent = new Intent(mContext, MyInfoUI.class);
				intent.putExtra("UserId", CacheUtils.getString(mContext,
						"UserId", null));
				intent.putExtra("UserSite",  CacheUtils.getString(mContext,
						"UserSite", null));
				intent.putExtra("CompanyName",  CacheUtils.getString(mContext,
						"CompanyName", null));
				// Two cached values are joined into one string; a missing one becomes the text
				// "null", so "A" plus a missing value gives "Anull".
				intent.putExtra("UserTypeView",  CacheUtils.getString(mContext,
						"UserTypeView", null)+ CacheUtils.getString(mContext,
								"LockUserView", null));//UserTypeView+LockUserView
				intent.putExtra("AddVIPView", CacheUtils.getString(mContext,
						"AddVIPView", null));
				intent.putExtra("CompanyTypeView",  CacheUtils.getString(mContext,
						"CompanyTypeView", null));
				intent.putExtra("ContactPro",  CacheUtils.getString(mContext,
						"ContactPro", null));
				intent.putExtra("ContactAddress",  CacheUtils.getString(mContext,
						"ContactAddress", null));
				intent.putExtra("ContactPostzip",  CacheUtils.getString(mContext,
						"ContactPostzip", null));
				intent.putExtra("ContactName",  CacheUtils.getString(mContext,
						"ContactName", null));
				intent.putExtra("ContactTel",  CacheUtils.getString(mContext,
						"ContactTel", null));
				intent.putExtra("ContactMob",  CacheUtils.getString(mContext,
						"ContactMob", null));
				intent.putExtra("ContactFax",  CacheUtils.getString(mContext,
						"ContactFax", null));
				intent.putExtra("ContactEmail",  CacheUtils.getString(mContext,
						"ContactEmail", null));

				mContext.startActivity(intent);
				break;
				//我的消息
			case R.id.tv_usermessage:

				Intent intent2 = new Intent(mContext, UserMessagesUI.class);

				mContext.startActivity(intent2);
				break;
				//重置密码
			case R.id.tv_user_retset_password:
				mainUI = (MainUI) mContext;
				fragment = mainUI
				.getMainContentFragment();
				fragment.userChanged(8);
				break;
				//检测更新 
			case R.id.my_yue_lilayout:
				Intent intentAboutInfo = new Intent(mContext, aboutJNUI.class);
				intentAboutInfo.putExtra("titalName", "设置");
				mContext.startActivity(intentAboutInfo);
				break;
				//我的网站
			case R.id.rl_mynet:
				Intent intentAllInfo = new Intent(mContext,
						NewsDetailUI.class);
				intentAllInfo.putExtra("url", CacheUtils.getString(mContext,
						"UserSite", null));
				intentAllInfo.putExtra("titalName", "我的网站");

				mContext.startActivity(intentAllInfo);
				break;
				//我的商情
			case R.id.rl_myshangqing:

				mainUI = (MainUI) mContext;
				fragment = mainUI
				.getMainContentFragment();
				fragment.userChanged(5);
				break;
				//我的产品
			case R.id.my_chanpin:
				mainUI = (MainUI) mContext;
				fragment = mainUI
				.getMainContentFragment();
				fragment.userChanged(6);
				break;
				//我的相册
			case R.id.rl_photo:

				mainUI = (MainUI) mContext;
				fragment = mainUI
				.getMainContentFragment();
				fragment.userChanged(7);
				break;
				//我的发布
			case R.id.send_info_rl:
				//判断是否有发布权限，如果有发布，没有提示
				ServiceDataLevelOne();
				break;
				//退出登录
			case R.id.re5_tv:
				// Clears only the cached id; the userid field keeps its value, as noted above.
				CacheUtils.putString(mContext, "UserId", null);

				mainUI = (MainUI) mContext;
				fragment = mainUI
						.getMainContentFragment();
				fragment.userChanged(3);
				break;

			}

		} else {

			// When logged out, only the login button does anything; every other tap shows a toast.
			if (v.getId() ==R.id.myactivity_denglu) {
				mainUI = (MainUI) mContext;
				fragment = mainUI
				.getMainContentFragment();
				fragment.userChanged(4);
			}else{
				tm.getLine1Number();
				// The toast text begins with the device model string, followed by the login
				// prompt.
				Toast.makeText(mContext, Build.MODEL + "请先登录", Toast.LENGTH_SHORT)
				.show();
			}
		}
	}
	//判断是否有发布权限，如果有发布，没有提示
	public void ServiceDataLevelOne() {
		// Both entries are refreshed on every call, so the map never holds stale values from an
		// earlier user.
		serviceParams.put("_sKey ",  CacheUtils.getString(mContext,
				"appKey", null));
		serviceParams.put("_nRemoveNode ", "1");
			// The result comes back in the callback, so this method returns before the permission
			// is known.
			WebServiceUtils.callWebService(
					"http://api.portal.example/AppClientWebService.asmx",
					"fnGetOneLevel", serviceParams,
					new WebServiceUtils.WebServiceCallBack() {
						@Override
						public void callBack(SoapObject result) {
							if (result != null) {
								try {
									Gson gson = new Gson();
									// The first SOAP property holds a JSON string, which Gson maps
									// onto the response type.
									NewstitalInfoRE newsData = gson.fromJson(result.getProperty(0).toString(),
											NewstitalInfoRE.class);
									// 只比较第一个分类
									Iterator<NewstitalInfo> iterator = newsData.getLstGenreModel().iterator();
									// Only the first genre is checked. If the list is empty, flag
									// keeps its earlier value, which is false until a check
									// succeeds.
									if (iterator.hasNext()) {//发布
										NewstitalInfo lstGenreModel = iterator.next();
										// Publishing is allowed only when the genre name equals
										// the cached CompanyTypeView; equals returns false when
										// that cached value is null.
										flag=lstGenreModel.getsName().equals( CacheUtils.getString(mContext, "CompanyTypeView", null));
									}
									
									if (flag) {
										Intent intentSendInfo = new Intent(mContext,
												PotoUI.class);
										mContext.startActivity(intentSendInfo);
									}else
									Toast.makeText(mContext, "请到"+ CacheUtils.getString(mContext, "CompanyTypeView", null)+"网站发布", Toast.LENGTH_LONG).show();
								} catch (Exception e) {
									// Any parse or null-access error is only printed, so the user
									// sees no toast and no new screen.
									e.printStackTrace();
								}
							} else {
								// A null result is logged to stdout and nothing is shown to the
								// user.
								System.out
										.println("__________失败_______result:"
												+ result);
							}
						}
					});

		}
	

}
