/*
 * Looks up a city plus an address typed by the user and shows the latitude and longitude of the
 * first match, without drawing a map. onCreate binds the views and creates one Geocoder, and
 * onClick checks the input and starts an asynchronous lookup. The lookup's callback passes the
 * list to showResult on the main thread.
 */
package com.pelbedor.jn;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

/**
 * 地图页面：把城市和地址转为经纬度（不绘制地图）
 */
public class GeoCoderDemo extends Activity implements View.OnClickListener {

	private EditText etCity;
	private EditText etAddress;
	private TextView tvResult;
	Geocoder mGeocoder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.geocoder);
		etCity = (EditText) findViewById(R.id.et_geocoder_city);
		etAddress = (EditText) findViewById(R.id.et_geocoder_address);
		tvResult = (TextView) findViewById(R.id.tv_geocoder_result);
		findViewById(R.id.btn_geocoder).setOnClickListener(this);
		mGeocoder = new Geocoder(this);
	}

	@Override
	public void onClick(View v) {
		String city = etCity.getText().toString().trim();
		String address = etAddress.getText().toString().trim();
		// Both fields are required after trimming, so blank or whitespace-only input only shows a
		// toast and no lookup starts.
		if (TextUtils.isEmpty(city) || TextUtils.isEmpty(address)) {
			Toast.makeText(this, "请输入城市和地址", Toast.LENGTH_SHORT).show();
			return;
		}
		// The query is the city immediately followed by the address, with no separator, and
		// maxResults 1 asks for at most one match.
		mGeocoder.getFromLocationName(city + address, 1, new Geocoder.GeocodeListener() {
			@Override
			public void onGeocode(final List<Address> addresses) {
				// runOnUiThread moves showResult onto the main thread, where the TextView may be
				// changed.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						showResult(addresses);
					}
				});
			}
		});
	}

	private void showResult(List<Address> addresses) {
		// A null or empty list clears any earlier result before telling the user that nothing was
		// found.
		if (addresses == null || addresses.isEmpty()) {
			tvResult.setText("");
			Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_SHORT).show();
		} else {
			Address result = addresses.get(0);
			tvResult.setText("纬度：" + result.getLatitude() + "\n经度：" + result.getLongitude());
		}
	}
}
