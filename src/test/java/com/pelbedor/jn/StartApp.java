/*
 * Starts MainUI under Robolectric and waits until the news list shows at least one title. It then
 * prints the title bar, tab, list and bottom-bar texts and saves a PNG screenshot of the whole
 * window.
 */
package com.pelbedor.jn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * 应用的启动（不是测试）：在 Robolectric 这部“手机”上启动 MainUI，
 * 等资讯页签加载完成，打印屏幕上的内容并截图到 target/jn-start.png。
 * mvn -B -ntp test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

	@Test
	public void start() throws Exception {
		MainUI activity = startMain();
		View root = activity.getWindow().getDecorView();
		waitUntil(() -> !texts(root, R.id.tv_news_menu_tab_detail_news_item_title).isEmpty());
		System.out.println("==== 金农 ====");
		System.out.println("标题栏: " + texts(root, R.id.tv_title_bar_title).get(0));
		System.out.println("页签: " + texts(root.findViewById(R.id.rg_menu_detail_tabs)));
		System.out.println("列表: " + texts(root, R.id.tv_news_menu_tab_detail_news_item_title));
		System.out.println("底部: " + texts(root.findViewById(R.id.rg_content_fragment)));

		// The bitmap matches the decor view's laid-out size; the NATIVE graphics mode on the class
		// is what makes draw produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream("target/jn-start.png");
		// PNG is lossless, so the quality argument 100 is ignored.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("截图: target/jn-start.png");
	}
}
