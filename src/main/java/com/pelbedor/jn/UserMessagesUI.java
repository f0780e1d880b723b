/*
 * Shows a paged list of messages addressed to the logged-in user, loaded from a SOAP web service.
 * onCreate wires up the list and builds one shared request-parameter map, then calls ServiceData.
 * Its callback parses property 0 of the SOAP result as JSON with Gson and either replaces or
 * extends newsList, chosen by the current _nId value. Pulling up for more rewrites _nId and the
 * sort in that same map before calling ServiceData again, so the map is state shared by both
 * paths. The adapter is created on the first successful response and is only notified afterwards.
 */
package com.pelbedor.jn;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelbedor.jn.domain.usermessage.UserMessageBean;
import com.pelbedor.jn.domain.usermessage.UserMessageBeanRE;
import com.pelbedor.jn.utils.CacheUtils;
import com.pelbedor.jn.utils.WebServiceUtils;
import com.pelbedor.jn.view.RefreshListView;

import java.util.HashMap;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

/**
 * 用户留言
 */
public class UserMessagesUI extends Activity implements RefreshListView.OnRefreshListener,
		AdapterView.OnItemClickListener, View.OnClickListener {

	private RefreshListView mListView;
	/**
	 * Null until the first successful response; the adapter reads it in getCount, which is why the
	 * adapter is only created inside the callback after this is assigned.
	 */
	private List<UserMessageBean> newsList;// 留言信息集合
	private ImageView ibTitleBarMenu;
	
	/**
	 * Null until the first successful response; the callback uses that null to choose between
	 * setAdapter and notifyDataSetChanged.
	 */
	private UserMessageAdapter userMessageAdapter;
	// 请求参数，_nId 为 -1 时获取最新数据
	HashMap<String, String> requestParams;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_message);

		mListView = (RefreshListView) findViewById(R.id.rlv_message_menu_tab_detail_list_message);

		initView();
		ServiceData();
	}

	public void initView() {

		((TextView) findViewById(R.id.tv_title_bar_title)).setText("用户留言");

		// Turns on the load-more behaviour so the list calls onLoadingMore when the user pulls
		// past the end.
		mListView.isEnabledLoadingMore(true);
		mListView.setOnRefreshListener(this);
		mListView.setOnItemClickListener(this);

		// Built once and reused for every request; onLoadingMore changes entries in place instead
		// of building a new map.
		requestParams = new HashMap<String, String>();
		// The key and user id come from values cached under "appKey" and "UserId", and are null
		// when nothing is stored.
		requestParams.put("_sKey ", CacheUtils.getString(UserMessagesUI.this, "appKey",
				null));
		requestParams.put("_sUserId", CacheUtils.getString(UserMessagesUI.this,
				"UserId", null));
		// "-1" asks for the newest messages, and the callback compares against this same value to
		// tell a first load from a load-more.
		requestParams.put("_nId", "-1");
		requestParams.put("_nClient ", "1");
		// Each request asks for at most 10 messages.
		requestParams.put("_nTop", "10");
		requestParams.put("_nSort ", "1");
		ibTitleBarMenu = (ImageView) findViewById(R.id.ib_title_bar_menu);

		ibTitleBarMenu.setOnClickListener(this);
	}

	public void ServiceData() {

		WebServiceUtils.callWebService("http://ws.agriapp.example/AppClientWebService.asmx",
				"fnGetMessageToUserId", requestParams,
				new WebServiceUtils.WebServiceCallBack() {


					@Override
					public void callBack(SoapObject result) {
						if (result != null) {
							try {
								Gson gson = new Gson();
								UserMessageBeanRE bean = gson.fromJson(
										result.getProperty(0).toString(),
										UserMessageBeanRE.class);
								// An nSuccess of -1 counts as a failed call: the current list is
								// left as it is and only the refresh state is ended.
								if (bean.getOServiceModel().getnSuccess() == -1) {

									mListView.onRefreshFinish();
								} else {
									// 加载更多
									
									if (!"-1".equals(requestParams.get("_nId"))) {
										newsList.addAll(bean
												.getLstMessageModel());
									} else {
										// 第一次刷新
										newsList = bean.getLstMessageModel();
									}
									// The first successful response attaches a new adapter; later
									// responses reuse it and only notify it of the changed data.
									if(userMessageAdapter==null){
										userMessageAdapter=new UserMessageAdapter();
										mListView.setAdapter(userMessageAdapter);
									System.out.println("mListView:"+mListView);	
									}
									else{
									userMessageAdapter.notifyDataSetChanged();
									mListView.onRefreshFinish();
									}
								}

							} catch (Exception e) {
								e.printStackTrace();
								mListView.onRefreshFinish();
							}
						} else {

							// A null SoapObject means the call failed; the refresh state is ended
							// so the list does not stay busy.
							System.out.println("__________失败_______result:"
									+ result);
							mListView.onRefreshFinish();
						}

					}
				});

	}

	/**
	 * Reads newsList directly rather than holding a copy, so items appended by the callback appear
	 * after notifyDataSetChanged.
	 */
	class UserMessageAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			System.out.println("@@@@@getCount" + newsList.size());
			return newsList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			UserMessageViewHolder mHolder;
			// Inflates a row and caches its four TextViews in a holder only when no recycled view
			// is given; recycled rows reuse the holder stored in the tag.
			if (convertView == null) {
				convertView = View.inflate(UserMessagesUI.this,
						R.layout.usermessage_menu_tab_detail_message_item, null);
				mHolder = new UserMessageViewHolder();
				mHolder.tvTitle = (TextView) convertView
						.findViewById(R.id.tv_usermessage_menu_tab_detail_usermessage_item_title);
				mHolder.tvDate = (TextView) convertView
						.findViewById(R.id.tv_usermessage_menu_tab_detail_usermessage_item_date);
				mHolder.toUser = (TextView) convertView
						.findViewById(R.id.tv_usermessage_menu_tab_detail_usermessage_item_touser);
				mHolder.userMes = (TextView) convertView
						.findViewById(R.id.tv_usermessage_menu_tab_detail_message_content);
				convertView.setTag(mHolder);
			} else {
				mHolder = (UserMessageViewHolder) convertView.getTag();
			}
			// 根据位置得到数据
			UserMessageBean userMessage = newsList.get(position);
			mHolder.tvTitle.setText(userMessage.getM_MessageTitle());
			mHolder.tvDate.setText(userMessage.getM_AddTime());
			mHolder.toUser.setText("会员："+userMessage.getM_MessageName());
			mHolder.userMes.setText("留言内容："+userMessage.getM_MessageContent());
			return convertView;

		}
	}

	class UserMessageViewHolder {
		public TextView tvTitle;
		public TextView tvDate;
		public TextView toUser;
		public TextView userMes;
	}

	@Override
	public void onPullDownRefresh() {

	}

	@Override
	public void onLoadingMore() {

		// Switches the sort to -1 and sets _nId to the id of the last shown message. For example,
		// a last id of 57 sends "_nId"="57", and the callback then appends the results.
		requestParams.put("_nSort ", "-1");
		requestParams.put("_nId", newsList.get(newsList.size() - 1)
				.getM_MessageId() + "");

		ServiceData();

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The title-bar button closes this screen.
		case R.id.ib_title_bar_menu:
			finish();
			break;
		default:
			break;
		}
	}

}
