/*
 * Shows a user's pictures, fetched from a SOAP web service, in a ListView or a GridView that the
 * user can switch between. initView inflates the layout and builds the request parameters, then
 * initData wraps the handler in an ImageUtils and calls ServiceData, so initView must run first.
 * ServiceData's callback parses the JSON reply into photosList, which PhotosAdapter reads, and
 * pictures load through the xUtils BitmapUtils.
 */
package com.pelbedor.jn.base.jninfoimpl;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pelbedor.jn.R;
import com.pelbedor.jn.base.MenuDetailBasePager;
import com.pelbedor.jn.domain.photo.UserPhotoBean;
import com.pelbedor.jn.domain.photo.UserPhotoBeanRE;
import com.pelbedor.jn.utils.CacheUtils;
import com.pelbedor.jn.utils.ImageUtils;
import com.pelbedor.jn.utils.WebServiceUtils;
import com.lidroid.xutils.BitmapUtils;

import java.util.HashMap;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class PhotosMenuDetailPager extends MenuDetailBasePager {

	private ListView mListView;
	private GridView mGridView;
	private ImageUtils mImageUtils;
	/**
	 * True while the ListView is the visible one; switchCurrentPager flips it.
	 */
	private boolean isDisplayList= true;
	private PhotosAdapter photoAdapter;
	/**
	 * Stays null until the first successful reply, and the adapter counts zero rows until then.
	 */
	private List<UserPhotoBean> photosList ;
	HashMap<String,String> params;
	

	public PhotosMenuDetailPager(Context context) {
		super(context);
		// Field initializers run after super(context) returns and before this body, so bitmapUtils
		// already exists here; ARGB_4444 stores each pixel in two bytes.
		bitmapUtils.configDefaultBitmapConfig(Bitmap.Config.ARGB_4444);	
	}

	@Override
	public View initView() {
		View view = View.inflate(mContext, R.layout.photos, null);
		mListView = (ListView) view.findViewById(R.id.lv_photos);
		mGridView = (GridView)view.findViewById(R.id.gv_photos);
		
		//网络请求传递参数
		params = new HashMap<String, String>();
		params.put("_sKey ",CacheUtils.getString(mContext, "appKey", null)); 	
		params.put("_sUserId ",CacheUtils.getString(mContext, "UserId", null));//当前用户	
		// With "-1" here, ServiceData replaces photosList instead of appending to it.
		params.put("_nId","-1");
		params.put("_nClient ","1"); 			//应用渠道标识		
		params.put("_nTop","50");//读取列表数量
		params.put("_nSort ","1"); //排序
		return view;
	}

	@Override
	public void initData() {
		mImageUtils = new ImageUtils(handler);
		//服务器交互
		ServiceData();
	}
	
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// Messages with what 0 carry a Bitmap in obj and a row position in arg1; the ImageView
			// is found through the position tag that getView sets.
			case 0:
				Bitmap bm = (Bitmap) msg.obj;
				int tag = msg.arg1;
				ImageView iv = (ImageView) mListView.findViewWithTag(tag);
				iv.setImageBitmap(bm);
				break;
			case 1:
				Toast.makeText(mContext, "抓取图片失败", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}

	};

	private BitmapUtils bitmapUtils = new BitmapUtils(mContext);

	protected void processData(String json) {
		Gson gson = new Gson();
		PhotosAdapter mAdapter = new PhotosAdapter();
		mListView.setAdapter(mAdapter);

	}
	
	/**
	 * Each call flips to the other view, gives it a fresh adapter over the same photosList, and
	 * sets the button to the icon of the mode it would switch to next.
	 */
	public void switchCurrentPager(ImageButton iBtn){
		//改变ListView/GridView的显示状态
					if(isDisplayList){
						mListView.setVisibility(View.GONE);
						mGridView.setVisibility(View.VISIBLE);
						photoAdapter = new PhotosAdapter();
						mGridView.setAdapter(photoAdapter);
						isDisplayList = false;
						iBtn.setImageResource(R.drawable.icon_pic_list_type);
						}
					else{
						mListView.setVisibility(View.VISIBLE);
						mGridView.setVisibility(View.GONE);
						photoAdapter = new PhotosAdapter();
						mListView.setAdapter(photoAdapter);
						isDisplayList = true;
						iBtn.setImageResource(R.drawable.icon_pic_grid_type);
					}
	}
	

	/**
	 * 
	* @ClassName: PhotosAdapter
	* @Description: 适配器
	 */
	class PhotosAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// A null list counts as empty, so the adapter can be attached before any data arrives.
			return photosList == null ? 0 : photosList.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			PhotosViewHolder mHolder;
			// Rows are inflated only when no recycled view is offered; a recycled one brings its
			// holder back through its tag.
			if (convertView == null) {
				view = View.inflate(mContext, R.layout.photos_item, null);
				mHolder = new PhotosViewHolder();
				mHolder.ivImage= (ImageView) view.findViewById(R.id.iv_photos_item);
				mHolder.tvTitle = (TextView) view.findViewById(R.id.tv_photos_item);
				view.setTag(mHolder);
			} else {
				view = convertView;
				mHolder = (PhotosViewHolder) view.getTag();
			}
			UserPhotoBean photosItem = photosList.get(position);
			// The placeholder and position tag are reset before loading, so a recycled row does
			// not keep the previous row's picture or tag while the new one loads.
			mHolder.ivImage.setImageResource(R.drawable.pic_item_list_default);
			mHolder.ivImage.setTag(position);

			bitmapUtils.display(mHolder.ivImage, photosItem.getU_PicUrl());
			return view;
		}
	}

	/**
	 * 
	* @ClassName: ViewHolder
	* @Description: 缓存条目中的控件，复用convertView时无需再次查找
	 */
	class PhotosViewHolder {
		public ImageView ivImage;
		public TextView tvTitle;
	}
	public void ServiceData() {
		// The reply's first property is a JSON string parsed into UserPhotoBeanRE, whose
		// OServiceModel.nSuccess is -1 when there are no pictures; any exception from parsing or
		// updating is printed and dropped.
		WebServiceUtils.callWebService("http://wsapp.agri.example/AppClientWebService.asmx", "fnGetPicListToUserId",params,new WebServiceUtils.WebServiceCallBack() {
					@Override
					public void callBack(SoapObject result) {
						if (result!=null) {

							try {
								Gson gson = new Gson();
								 UserPhotoBeanRE bean = gson.fromJson(result.getProperty(0).toString(), UserPhotoBeanRE.class);
								 System.out.println("toString()" + result.getProperty(0).toString());
								 System.out.println("bean.getLstTrade()_______________"  + bean.getOServiceModel().getnSuccess());
								
									//返回-1时没有图片信息，不需要处理任何数据
					                if(bean.getOServiceModel().getnSuccess() != -1){

					                    //_nId不为-1时在原有数据后追加，否则覆盖原有数据
					                    if(!"-1".equals(params.get("_nId"))){
					                        photosList.addAll(bean.getLstUserPicModel());
					                    }else{
					                        photosList = bean.getLstUserPicModel();
					                    }

					                    // photoAdapter is null on the first load unless
					                    // switchCurrentPager has already run; then a new adapter
					                    // is attached to the ListView, otherwise the existing one
					                    // is told to redraw.
					                    if(photoAdapter == null){
					                        photoAdapter = new PhotosAdapter();
					                        mListView.setAdapter(photoAdapter);
					                    }else{
					                        //已有adapter时直接刷新数据，不需要重新new adapter对象
					                        photoAdapter.notifyDataSetChanged();
					                    }
									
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
