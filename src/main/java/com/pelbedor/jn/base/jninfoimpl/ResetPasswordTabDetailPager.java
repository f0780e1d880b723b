/*
 * Lets a user change a password: the form is checked locally, then the user id and the old and new
 * passwords go to a SOAP web service. initView binds the annotated fields and the button listener,
 * onClick validates the input and builds params, and ServiceData sends them and handles the reply.
 * On success the cached UserId is cleared and the main fragment is told the user is logged out.
 */
package com.pelbedor.jn.base.jninfoimpl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pelbedor.jn.MainUI;
import com.pelbedor.jn.R;
import com.pelbedor.jn.base.MenuDetailBasePager;
import com.pelbedor.jn.domain.OserviceModel;
import com.pelbedor.jn.fragment.MainContentFragment;
import com.pelbedor.jn.utils.CacheUtils;
import com.pelbedor.jn.utils.WebServiceUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;

import org.ksoap2.serialization.SoapObject;

public class ResetPasswordTabDetailPager extends MenuDetailBasePager implements View.OnClickListener{
	private HashMap<String, String> params;
	@ViewInject(R.id.reset_denglu)
	private Button resetDenglu;
	@ViewInject(R.id.login_old_username)
	private EditText etUserNum;
	@ViewInject(R.id.login_old_password)
	private EditText etOldpassword;
	@ViewInject(R.id.login_now_password)
	private EditText etNowpassword;
	@ViewInject(R.id.login_now_password2)
	private EditText etNowpassword2;
	private MainUI mainUI;
	private MainContentFragment fragment;
	
	public ResetPasswordTabDetailPager(Context context) {
		super(context);
	}

	@Override
	public View initView() {
		
		View view = View.inflate(mContext, R.layout.resetpassword, null);
		// Fills the @ViewInject fields from the inflated view; it must come before the listener is
		// set, or resetDenglu would still be null.
		ViewUtils.inject(this,view);
		resetDenglu.setOnClickListener(this);

		return view;
	}

	@Override
	public void onClick(View arg0) {
		// Checks run in order and only the first failure shows a toast; params are built and sent
		// only when every field is filled and both new passwords match.
		switch (arg0.getId()) {
		case R.id.reset_denglu:
			//判断用户输入内容是否符合规范，否则给予相对应的提示信息
			if (TextUtils.isEmpty(etUserNum.getText())) {
				Toast.makeText(mContext, "账号不能为空",
						Toast.LENGTH_SHORT).show();
			} else if (TextUtils.isEmpty(etOldpassword.getText())) {
				Toast.makeText(mContext, "旧密码不能为空",
						Toast.LENGTH_SHORT).show();
			} else if (TextUtils.isEmpty(etNowpassword.getText())) {
				Toast.makeText(mContext, "新密码不能为空",
						Toast.LENGTH_SHORT).show();
			} else if (TextUtils.isEmpty(etNowpassword2.getText())) {
				Toast.makeText(mContext, "新密码不能为空",
						Toast.LENGTH_SHORT).show();
			} else if (!etNowpassword.getText().toString()
					.equals(etNowpassword2.getText().toString())) {
				Toast.makeText(mContext, "新密码不一致", Toast.LENGTH_SHORT).show();
			} else {
					//网络请求传递参数
					params = new HashMap<String, String>();
					params.put("_sKey ",CacheUtils.getString(mContext, "appKey", null)//appKey
					);
					
					//当前修改密码的用户
					params.put("_sUserId",etUserNum.getText().toString());
					//旧密码
					params.put("_sOldPwd",etOldpassword.getText().toString());
					//新密码
					params.put("_sNewPwd",etNowpassword.getText().toString());
					//应用渠道标识
					params.put("_nClient","-1");
					//将请求参数，服务器地址，方法名，传递到异步请求
					ServiceData();
			}

			break;
			
		default:
			break;
		}
		
		
	}

	@Override
	public void initData() {

	}
	public void ServiceData() {
		// The first property of the reply is a JSON status parsed as OserviceModel; nSuccess -1
		// means the change failed, and that code is shown as the toast text. Exceptions are
		// printed and dropped.
		WebServiceUtils.callWebService("http://wsapp.agri.example/AppClientWebService.asmx", "fnUpdatePwdToUserId",params,new WebServiceUtils.WebServiceCallBack() {
					@Override
					public void callBack(SoapObject result) {
						if (result!=null) {

							try {
								Gson gson = new Gson();
								OserviceModel bean = gson.fromJson(result.getProperty(0).toString(), OserviceModel.class);
								System.out.println("修改密码bean:"+bean);
								System.out.println("!!!!!!!!!!!!!!!"+result.getProperty(0).toString());
								 if (bean.getnSuccess()==-1) {
									 Toast.makeText(mContext,String.valueOf(bean.getnSuccess()), Toast.LENGTH_LONG).show();
								 }else {
									 Toast.makeText(mContext,"密码修改成功",Toast.LENGTH_LONG).show();
									 // Clearing the stored UserId logs the user out locally; the
									 // cast below requires the pager's context to be a MainUI
									 // activity, and 4 is passed to userChanged as the
									 // not-logged-in state.
									 CacheUtils.putString(mContext, "UserId", null);
									    mainUI = (MainUI) mContext;
										fragment = mainUI.getMainContentFragment();
										 //设置登录状态
											int DOWN_LOGIN= 4;	//未登录
								    fragment.userChanged(DOWN_LOGIN);

								 }
								
								
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							System.out.println("__________失败_______result:"+result);
						}

					}
		});
	}
}
