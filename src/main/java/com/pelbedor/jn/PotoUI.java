/*
 * Lists every image in the external MediaStore in a grid and lets the user tick pictures on and
 * off. buildImagesBucketList runs once in onCreate and fills three structures in step. bucketMap
 * groups images by folder name, imageList holds every image in query order, and itemBuckets holds
 * the bucket of each image at the same index. Grid positions index into imageList, so a click uses
 * one index for both lists to flip the tick and adjust the bucket's count.
 */
package com.pelbedor.jn;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.pelbedor.jn.domain.ImageItem;
import com.pelbedor.jn.utils.ImageBucket;
import com.pelbedor.jn.utils.PublicWay;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 发布信息：选择手机中的照片
 */
public class PotoUI extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {

	/** 每个文件夹一个ImageBucket */
	private LinkedHashMap<String, ImageBucket> bucketMap = new LinkedHashMap<String, ImageBucket>();
	/** 所有照片 */
	private List<ImageItem> imageList = new ArrayList<ImageItem>();
	/** 每张照片所在的文件夹 */
	private List<ImageBucket> itemBuckets = new ArrayList<ImageBucket>();

	private PotoAdapter mAdapter;
	private BitmapUtils bitmapUtils;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.poto);
		((TextView) findViewById(R.id.tv_title_bar_title)).setText("发布信息");
		View ibMenu = findViewById(R.id.ib_title_bar_menu);
		ibMenu.setVisibility(View.VISIBLE);
		ibMenu.setOnClickListener(this);

		bitmapUtils = new BitmapUtils(this);
		// The query runs on the main thread and completes before the adapter is attached, so the
		// grid sees the full list the first time it draws.
		buildImagesBucketList();

		GridView gridView = (GridView) findViewById(R.id.gv_poto);
		gridView.setNumColumns(PublicWay.num);
		mAdapter = new PotoAdapter();
		gridView.setAdapter(mAdapter);
		gridView.setOnItemClickListener(this);
	}

	/**
	 * 读取媒体库中的照片，按文件夹分组
	 */
	private void buildImagesBucketList() {
		String[] columns = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME };
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				columns, null, null, null);
		// A null cursor leaves all three lists empty, and the grid then shows nothing.
		if (cursor == null) {
			return;
		}
		// Indexes 0, 1 and 2 follow the order of columns: id, file path and folder name.
		while (cursor.moveToNext()) {
			String bucketName = cursor.getString(2);
			ImageBucket bucket = bucketMap.get(bucketName);
			// The first image from a folder creates that folder's bucket, and the LinkedHashMap
			// keeps folders in the order they were first met.
			if (bucket == null) {
				bucket = new ImageBucket();
				bucket.bucketName = bucketName;
				bucket.imageList = new ArrayList<ImageItem>();
				bucketMap.put(bucketName, bucket);
			}
			ImageItem item = new ImageItem();
			item.imageId = cursor.getString(0);
			item.imagePath = cursor.getString(1);
			bucket.imageList.add(item);
			imageList.add(item);
			// Added in the same step as imageList, so image i always belongs to
			// itemBuckets.get(i).
			itemBuckets.add(bucket);
		}
		cursor.close();
	}

	// 点击照片：选中或取消选中
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ImageItem item = imageList.get(position);
		item.isSelected = !item.isSelected;
		// Ticking adds 1 to the bucket's count and unticking subtracts 1, so the count matches the
		// ticked images in that folder; two taps on one picture leave it unchanged.
		itemBuckets.get(position).count += item.isSelected ? 1 : -1;
		// Redraws the grid so the tick overlay from getView follows isSelected.
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	class PotoAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return imageList.size();
		}

		@Override
		public Object getItem(int position) {
			return imageList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused as they are, but each call resets both the picture and the
			// tick visibility, so no old state stays on a reused row.
			if (convertView == null) {
				convertView = View.inflate(PotoUI.this, R.layout.poto_item, null);
			}
			ImageItem item = imageList.get(position);
			bitmapUtils.display((ImageView) convertView.findViewById(R.id.iv_poto_item), item.imagePath);
			convertView.findViewById(R.id.iv_poto_item_choosed)
					.setVisibility(item.isSelected ? View.VISIBLE : View.GONE);
			return convertView;
		}
	}
}
