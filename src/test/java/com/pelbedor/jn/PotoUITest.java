/*
 * Tests the photo picker's grid. The grid is empty when no media provider is registered, then
 * shows three photos from a test content provider, one of which is selected and unselected again,
 * and the back button closes it. MediaProvider answers every query with the cursor stored in its
 * static field.
 */
package com.pelbedor.jn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;


public class PotoUITest extends AppTestBase {

	@Test
	public void choosesAndUnchoosesPhotos() {
		// 没有照片时网格为空
		PotoUI empty = Robolectric.buildActivity(PotoUI.class).setup().get();
		assertEquals(0, ((GridView) empty.findViewById(R.id.gv_poto)).getCount());

		// 媒体库中的三张照片，两个文件夹
		MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media._ID,
				MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME });
		cursor.addRow(new Object[] { 1, "/sdcard/DCIM/Camera/1.jpg", "Camera" });
		cursor.addRow(new Object[] { 2, "/sdcard/DCIM/Camera/2.jpg", "Camera" });
		cursor.addRow(new Object[] { 3, "/sdcard/WeiXin/3.jpg", "WeiXin" });
		// Set before the provider is registered under the media store authority, so the provider's
		// first query returns these rows.
		MediaProvider.cursor = cursor;
		Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);

		PotoUI activity = Robolectric.buildActivity(PotoUI.class).setup().get();
		GridView gridView = activity.findViewById(R.id.gv_poto);
		assertEquals(3, gridView.getCount());
		// The grid lays out four photos to a row, so the three photos fill only part of the first
		// row.
		assertEquals(4, gridView.getNumColumns());
		idle();
		// Clicking a photo shows its chosen mark and leaves the others unmarked; clicking it again
		// hides the mark.
		gridView.performItemClick(gridView.getChildAt(2), 2, 2);
		idle();
		assertEquals(View.VISIBLE, gridView.getChildAt(2).findViewById(R.id.iv_poto_item_choosed).getVisibility());
		assertEquals(View.GONE, gridView.getChildAt(0).findViewById(R.id.iv_poto_item_choosed).getVisibility());
		gridView.performItemClick(gridView.getChildAt(2), 2, 2);
		idle();
		assertEquals(View.GONE, gridView.getChildAt(2).findViewById(R.id.iv_poto_item_choosed).getVisibility());

		activity.findViewById(R.id.ib_title_bar_menu).performClick();
		assertTrue(activity.isFinishing());
	}

	/** 测试提供的媒体库 */
	public static class MediaProvider extends ContentProvider {

		/**
		 * Static because Robolectric creates the provider instance, not the test; query ignores
		 * its arguments and returns this cursor.
		 */
		static Cursor cursor;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}
}
