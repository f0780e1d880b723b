package com.pelbedor.jn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelbedor.jn.popwindows.NearByPopupWindow;
import com.pelbedor.jn.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

import stubs.service.AppClientWebService;

public class SettingsTest extends AppTestBase {

	private aboutJNUI checkUpdate() {
		Intent intent = new Intent().putExtra("titalName", "设置");
		aboutJNUI about = Robolectric.buildActivity(aboutJNUI.class, intent).setup().get();
		about.findViewById(R.id.about_btn_checknewversion).performClick();
		return about;
	}

	@Test
	public void newerVersionIsDownloadedAndInstalled() throws Exception {
		aboutJNUI about = checkUpdate();
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(() -> shadowOf(about).peekNextStartedActivity() != null);
		Intent install = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals("jn-apk", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), "utf-8"));
	}

	@Test
	public void sameVersionSaysNewest() throws Exception {
		service.stop();
		JsonObject data = AppClientWebService.loadData();
		data.getAsJsonObject("version").addProperty("sVersionCode", "1");
		service = new AppClientWebService(data);
		service.start();
		checkUpdate();
		waitUntil(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void geocoderShowsLatitudeAndLongitude() {
		aboutJNUI about = Robolectric.buildActivity(aboutJNUI.class).setup().get();
		about.findViewById(R.id.about_btn_go_official_website).performClick();
		GeoCoderDemo demo = Robolectric.buildActivity(GeoCoderDemo.class, shadowOf(about).getNextStartedActivity())
				.setup().get();
		Address address = new Address(Locale.CHINA);
		address.setLatitude(36.65);
		address.setLongitude(117.12);
		shadowOf(demo.mGeocoder).setFromLocation(List.of(address));
		((EditText) demo.findViewById(R.id.et_geocoder_city)).setText("济南");
		((EditText) demo.findViewById(R.id.et_geocoder_address)).setText("历下区");
		demo.findViewById(R.id.btn_geocoder).performClick();
		idle();
		assertEquals("纬度：36.65\n经度：117.12", ((TextView) demo.findViewById(R.id.tv_geocoder_result)).getText().toString());

		((EditText) demo.findViewById(R.id.et_geocoder_address)).setText("");
		demo.findViewById(R.id.btn_geocoder).performClick();
		assertEquals("请输入城市和地址", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shopTabShowsShopSite() {
		MainUI activity = startMain();
		View root = activity.getWindow().getDecorView();
		root.findViewById(R.id.rb_content_fragment_shop).performClick();
		idle();
		assertEquals(List.of("商城"), texts(root, R.id.tv_title_bar_title));
		WebView webView = (WebView) AppTestBase.<ViewGroup>views(root, R.id.fl_tab_base_pager_content).get(0).getChildAt(0);
		assertEquals(Constants.SHOP_URL, shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void categoryPopup() {
		popWindowActivity activity = Robolectric.buildActivity(popWindowActivity.class).setup().get();
		activity.findViewById(R.id.but_pop).performClick();
		NearByPopupWindow popup = (NearByPopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		Spinner spinner = popup.getSpinner();
		assertEquals(4, spinner.getCount());
		assertEquals("全部", spinner.getItemAtPosition(0));
		assertEquals("水产", spinner.getItemAtPosition(3));
		spinner.setSelection(2);
		String[] chosen = new String[1];
		popup.setOnSubmitClickListener(() -> chosen[0] = spinner.getSelectedItem().toString());
		popup.getContentView().findViewById(R.id.btn_nearby_submit).performClick();
		assertEquals("畜牧", chosen[0]);
		assertFalse(popup.isShowing());
	}
}
