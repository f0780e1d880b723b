/*
 * Builds the login form and sends the credentials to a SOAP web service, caching the returned user
 * profile on success. initView inflates the layout, injects the annotated fields and wires the
 * login button. Clicking the button rebuilds params from the cached appKey and the two text
 * fields, then calls ServiceData. The callback parses the first property of the SOAP result as
 * JSON into UserInfoBeanRE. If nSuccess is -1 or -2 it shows the server message; otherwise it
 * writes the profile fields to CacheUtils, shows a success toast and switches the main content
 * fragment with userChanged(3).
 */
package com.pelbedor.jn.base.jninfoimpl;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pelbedor.jn.MainUI;
import com.pelbedor.jn.R;
import com.pelbedor.jn.base.MenuDetailBasePager;
import com.pelbedor.jn.domain.user.UserInfoBeanRE;
import com.pelbedor.jn.fragment.MainContentFragment;
import com.pelbedor.jn.utils.CacheUtils;
import com.pelbedor.jn.utils.WebServiceUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;

import org.ksoap2.serialization.SoapObject;

/**
 * 登录页签
 * 
 * 相当于1个页签
 */
public class LoginTabDetailPager extends MenuDetailBasePager implements
		View.OnClickListener {
	private MainUI mainUI;

	@ViewInject(R.id.login_username)
	private EditText etLoginUsername;
	@ViewInject(R.id.login_password)
	private EditText etLoginPass;

	@ViewInject(R.id.login_denglu)
	private Button loginDenglu;

	/**
	 * A new map is built on every login click, so values from an earlier attempt never carry over.
	 */
	private HashMap<String,String> params;
	private MainContentFragment fragment;
	
	public LoginTabDetailPager(Context context) {
		super(context);
	}

	@Override
	public View initView() {
		View view = View.inflate(mContext, R.layout.login, null);
		// Injection must come before setOnClickListener, because loginDenglu is null until inject
		// fills it.
		ViewUtils.inject(this, view);
		loginDenglu.setOnClickListener(this);
		return view;
	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v) {
		// Only the login button id is handled; any other id falls through the switch and does
		// nothing.
		switch (v.getId()) {
		case R.id.login_denglu:
			params=new HashMap<String,String>();
			params.put("_sKey ", CacheUtils.getString(mContext, "appKey", null));
			// Field text is sent exactly as typed, without trimming, and empty fields are sent as
			// empty strings.
			params.put("_sUserName", etLoginUsername.getText().toString());
			params.put("_sPwd", etLoginPass.getText().toString());
			params.put("_nClient", "-1");
			ServiceData();
			break;
		}
	}
	
	
	public void ServiceData(){
		
		WebServiceUtils.callWebService("http://wsapp.service.example/AppClientWebService.asmx",  
        		"fnCheckUserLogin",params,new WebServiceUtils.WebServiceCallBack() {  
            @Override  
            public void callBack(SoapObject result) {  
            	if (result != null) {
                 
                	try{ 
                	Gson gson=new Gson(); 
                	UserInfoBeanRE bean =gson.fromJson(result.getProperty(0).toString(), UserInfoBeanRE.class);
                	 System.out.println("用户信息："+result.getProperty(0).toString());
                	 // Only -1 and -2 count as failure, and the toast shows the server's own sMsg.
                	 // Any other nSuccess value takes the success branch.
                	 if(bean.getOServiceModel().getnSuccess()==-1||bean.getOServiceModel().getnSuccess()==-2){
                		 Toast.makeText(mContext, bean.getOServiceModel().getsMsg(), Toast.LENGTH_SHORT).show();
                	 }else{  
                		CacheUtils.putString(mContext, "AddVIPView", bean.getU_AddVIPView());
                		CacheUtils.putString(mContext, "CompanyName", bean.getU_CompanyName());
                		CacheUtils.putString(mContext, "CompanyTypeView", bean.getU_CompanyTypeView()); 
                		 CacheUtils.putString(mContext, "ContactAddress", bean.getU_ContactAddress());
                		 CacheUtils.putString(mContext, "ContactEmail", bean.getU_ContactEmail());
                		 CacheUtils.putString(mContext, "ContactFax", bean.getU_ContactFax());
                		 CacheUtils.putString(mContext, "ContactMob", bean.getU_ContactMob()); 
                		 CacheUtils.putString(mContext, "ContactName", bean.getU_ContactName());
                		 CacheUtils.putString(mContext, "ContactSexView", bean.getU_ContactSexView());
               		 CacheUtils.putString(mContext, "ContactPostzip", bean.getU_ContactPostzip());
               		 CacheUtils.putString(mContext, "ContactPro", bean.getU_ContactPro());
               		 CacheUtils.putString(mContext, "ContactQQ", bean.getU_ContactQQ());
               		 CacheUtils.putString(mContext, "ContactTel", bean.getU_ContactTel());
               		 CacheUtils.putString(mContext, "LockUserView", bean.getU_LockUserView());
               		 CacheUtils.putString(mContext, "UserSite", bean.getU_UserSite());
               		 CacheUtils.putString(mContext, "UserId", bean.getU_UserId());
               		 CacheUtils.putString(mContext, "UserTypeView", bean.getU_UserTypeView());
               		// The two type values go through String.valueOf because putString stores only
               		// strings, so anything reading them back must parse them.
               		CacheUtils.putString(mContext, "CompanyType", String.valueOf(bean.getU_CompanyType()));
               		CacheUtils.putString(mContext, "UserType", String.valueOf(bean.getU_UserType()));
               		 
               		 Toast.makeText(mContext, "登录成功", Toast.LENGTH_LONG).show();
               		    
   					/*切换成用户界面*/
   					mainUI = (MainUI) mContext;
   					// mContext must be the MainUI activity; otherwise the cast throws and the
   					// surrounding catch swallows it. The cached profile is then already written,
   					// but the screen does not change.
   					fragment = mainUI.getMainContentFragment();
   					fragment.userChanged(3);
                	 }    
                	}catch(Exception e){
                		e.printStackTrace();
                	}
                }
                else{
                	System.out.println("__________失败_______result:"+result);
                }
            }  
        });
	}
}
