/*
 * Tests the about page's update check, the geocoder page, the shop tab and the category popup. For
 * the update tests, signUpdate signs a copy of the app's resource package with a freshly generated
 * key using the JDK's keytool and jarsigner, and gives its bytes to service as updateFile. signApp
 * sets the certificate Robolectric reports for this app, and downloadUpdate then runs a check and
 * waits for its outcome.
 */
package com.pelbedor.jn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.Signature;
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
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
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

	/** 用新生成的证书给本应用的资源包签名，作为更新文件；返回证书 */
	private Signature signUpdate() throws Exception {
		String bin = System.getProperty("java.home") + "/bin/";
		File keystore = new File("target/tmp/update.p12");
		File apk = new File("target/tmp/update.apk");
		// keytool -genkeypair fails when the alias jn already exists in the keystore, so the file
		// from an earlier run is removed first.
		keystore.delete();
		Files.copy(new File("target/res/resources.ap_").toPath(), apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
		// Both tools must exit with 0; otherwise no key or no signature was produced and later
		// steps would read a broken file.
		assertEquals(0, new ProcessBuilder(bin + "keytool", "-genkeypair", "-keystore", keystore.getPath(), "-storepass",
				"jn-test", "-alias", "jn", "-keyalg", "RSA", "-dname", "CN=jn").start().waitFor());
		assertEquals(0, new ProcessBuilder(bin + "jarsigner", "-keystore", keystore.getPath(), "-storepass", "jn-test",
				apk.getPath(), "jn").start().waitFor());
		service.updateFile = Files.readAllBytes(apk.toPath());
		KeyStore store = KeyStore.getInstance("PKCS12");
		store.load(new FileInputStream(keystore), "jn-test".toCharArray());
		// The certificate's encoded bytes become a Signature, the form signApp stores in the app's
		// package info.
		return new Signature(store.getCertificate("jn").getEncoded());
	}

	/** 本应用的签名证书 */
	private void signApp(Signature signature) {
		Application app = RuntimeEnvironment.getApplication();
		// Replaces the signatures in the package info Robolectric keeps for this app, so later
		// lookups of the app's own signature see only this certificate.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] {signature};
	}

	/** 检查更新，同意下载，等下载结束 */
	private aboutJNUI downloadUpdate() {
		// Resetting both shadows first makes the waits below see only the dialog and toast of this
		// check, not ones left from an earlier call.
		ShadowAlertDialog.reset();
		ShadowToast.reset();
		aboutJNUI about = checkUpdate();
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The download ends in either a started install activity or a toast, so the wait covers
		// both success and rejection.
		waitUntil(() -> shadowOf(about).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null);
		return about;
	}

	@Test
	public void newerVersionIsDownloadedAndInstalled() throws Exception {
		// App and update now share one certificate, the case in which an install intent is
		// expected.
		signApp(signUpdate());
		aboutJNUI about = downloadUpdate();
		Intent install = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertArrayEquals(service.updateFile, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
	}

	@Test
	public void updateNotSignedLikeThisAppIsNotInstalled() throws Exception {
		// 更新文件不是安装包
		signApp(new Signature(new byte[] {1}));
		aboutJNUI about = downloadUpdate();
		assertEquals("安装包校验失败", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(about).peekNextStartedActivity());

		// 本应用的安装包，但用另一个证书签名
		signUpdate();
		about = downloadUpdate();
		assertEquals("安装包校验失败", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(about).peekNextStartedActivity());
	}

	@Test
	public void sameVersionSaysNewest() throws Exception {
		// The running service is replaced by one whose version data has sVersionCode 1; start()
		// also points the proxy properties at the new port.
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
		// The expected result text below is built from these two coordinates.
		shadowOf(demo.mGeocoder).setFromLocation(List.of(address));
		((EditText) demo.findViewById(R.id.et_geocoder_city)).setText("济南");
		((EditText) demo.findViewById(R.id.et_geocoder_address)).setText("历下区");
		demo.findViewById(R.id.btn_geocoder).performClick();
		idle();
		assertEquals("纬度：36.65\n经度：117.12", ((TextView) demo.findViewById(R.id.tv_geocoder_result)).getText().toString());

		((EditText) demo.findViewById(R.id.et_geocoder_address)).setText("");
		demo.findViewById(R.id.btn_geocoder).performClick();
		// The refusal toast is checked right after the click without idle(), so it is raised
		// during the click itself.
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
		// The latest popup window Robolectric recorded for the application is the one the button
		// opened.
		NearByPopupWindow popup = (NearByPopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		Spinner spinner = popup.getSpinner();
		assertEquals(4, spinner.getCount());
		assertEquals("全部", spinner.getItemAtPosition(0));
		assertEquals("水产", spinner.getItemAtPosition(3));
		spinner.setSelection(2);
		String[] chosen = new String[1];
		// The one-element array lets the lambda store the spinner's selection at submit time, here
		// position 2, for the check below.
		popup.setOnSubmitClickListener(() -> chosen[0] = spinner.getSelectedItem().toString());
		popup.getContentView().findViewById(R.id.btn_nearby_submit).performClick();
		assertEquals("畜牧", chosen[0]);
		assertFalse(popup.isShowing());
	}
}
