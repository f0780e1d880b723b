package stubs.service;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * 金农 WebService（AppClientWebService.asmx）的替代品（stubs/）：真正的服务无法在这里获得。
 * 在 127.0.0.1 上监听，JVM 的代理设置把应用的所有请求（任何主机名）转到这里。
 * 用 data.json 中的数据真正地回答 SOAP 1.1 请求；其他 GET 回答数据中的图片（空白 PNG）和更新文件。
 */
public class AppClientWebService implements HttpHandler {

	public static final String DATA_FILE = "stubs/service/data.json";

	private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	private final JsonObject data;
	private final String dataText;
	private HttpServer server;
	/** 更新文件的内容（默认几个字节，不是安装包） */
	public byte[] updateFile = "jn-apk".getBytes(StandardCharsets.UTF_8);

	public AppClientWebService(JsonObject data) {
		this.data = data;
		this.dataText = data.toString();
	}

	public static JsonObject loadData() throws IOException {
		return new Gson().fromJson(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8),
				JsonObject.class);
	}

	/** 监听任意空闲端口，并让 JVM 的 HTTP 代理指向这里 */
	public int start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this);
		server.start();
		int port = server.getAddress().getPort();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		return port;
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		try {
			if ("POST".equals(exchange.getRequestMethod())
					&& exchange.getRequestURI().getPath().endsWith("AppClientWebService.asmx")) {
				answerSoap(exchange);
			} else {
				answerFile(exchange);
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private void answerSoap(HttpExchange exchange) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Element root = factory.newDocumentBuilder().parse(exchange.getRequestBody()).getDocumentElement();
		Element method = firstElement(root.getElementsByTagNameNS(ENV, "Body").item(0));
		Map<String, String> params = new HashMap<String, String>();
		for (Element e = firstElement(method); e != null; e = nextElement(e)) {
			params.put(e.getLocalName().trim(), e.getTextContent().trim());
		}
		String name = method.getLocalName();
		String json;
		synchronized (this) {
			json = new Gson().toJson(call(name, params));
		}
		String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV + "\"><soap:Body>"
				+ "<" + name + "Response xmlns=\"http://tempuri.org/\"><" + name + "Result>"
				+ json.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				+ "</" + name + "Result></" + name + "Response></soap:Body></soap:Envelope>";
		send(exchange, 200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
	}

	/** 图片与更新文件 */
	private void answerFile(HttpExchange exchange) throws IOException {
		String url = "http://" + exchange.getRequestHeaders().getFirst("Host") + exchange.getRequestURI().getPath();
		if (url.equals(data.getAsJsonObject("version").get("sUrl").getAsString())) {
			send(exchange, 200, "application/vnd.android.package-archive", updateFile);
		} else if (dataText.contains("\"" + url + "\"")) {
			System.setProperty("java.awt.headless", "true");
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = image.createGraphics();
			g.setColor(Color.LIGHT_GRAY);
			g.fillRect(0, 0, 16, 16);
			ImageIO.write(image, "png", png);
			send(exchange, 200, "image/png", png.toByteArray());
		} else {
			send(exchange, 404, "text/plain", new byte[0]);
		}
	}

	/** 执行一个服务方法，返回其 JSON 结果 */
	JsonObject call(String method, Map<String, String> p) {
		String userId = param(p, "_sUserId", "");
		int genre = Integer.parseInt(param(p, "_nGenre", "-1"));
		if ("fnGetOneLevel".equals(method)) {
			JsonArray genres = data.getAsJsonArray("oneLevel").deepCopy();
			if ("-1".equals(param(p, "_nRemoveNode", "1"))) {
				genres.remove(0);// 去掉本站节点
			}
			return result("LstGenreModel", genres, 1, "成功");
		} else if ("fnGetTwoLevel".equals(method)) {
			return result("LstGenreModel", data.getAsJsonArray("twoLevel"), 1, "成功");
		} else if ("fnGetNewsInfo".equals(method)) {
			return page(p, "LstJNNewsModel", "news", "n_NewsId", "n_NewsType", genre, null, null);
		} else if ("fnGetNewsImgs".equals(method)) {
			p.put("_nTop", param(p, "_nImgCount", "5"));
			p.put("_nId", "-1");
			return page(p, "LstJNNewsModel", "news", "n_NewsId", "n_NewsType", genre, "n_NewsHeadlineImg", null);
		} else if ("fnGetTradeInfo".equals(method)) {
			return page(p, "LstTrade", "trades", "t_NewsId", "t_NewsType", genre, null, null);
		} else if ("fnGetTradesToUserId".equals(method)) {
			return page(p, "LstTrade", "trades", "t_NewsId", "t_NewsType", genre, "t_NewsAddId", userId);
		} else if ("fnGetProductsToUserId".equals(method)) {
			return page(p, "LstProductsModel", "products", "t_NewsId", "t_NewsType", genre, "t_NewsAddId", userId);
		} else if ("fnGetPicListToUserId".equals(method)) {
			return page(p, "LstUserPicModel", "pictures", "u_PicId", null, -1, "u_UserId", userId);
		} else if ("fnGetMessageToUserId".equals(method)) {
			return page(p, "LstMessageModel", "messages", "m_MessageId", null, -1, "m_UserId", userId);
		} else if ("fnCheckUserLogin".equals(method)) {
			JsonObject user = findUser(param(p, "_sUserName", ""));
			if (user == null) {
				return status(new JsonObject(), -1, "用户不存在");
			}
			if (!user.get("password").getAsString().equals(param(p, "_sPwd", ""))) {
				return status(new JsonObject(), -2, "密码错误");
			}
			JsonObject bean = user.deepCopy();
			bean.remove("password");
			return status(bean, 1, "登录成功");
		} else if ("fnUpdatePwdToUserId".equals(method)) {
			JsonObject user = findUser(userId);
			JsonObject model = new JsonObject();
			if (user == null || !user.get("password").getAsString().equals(param(p, "_sOldPwd", ""))) {
				model.addProperty("nSuccess", -1);
				model.addProperty("sMsg", "用户名或旧密码错误");
			} else {
				user.addProperty("password", param(p, "_sNewPwd", ""));
				model.addProperty("nSuccess", 1);
				model.addProperty("sMsg", "修改成功");
			}
			return model;
		} else if ("fnGetVersion".equals(method)) {
			return status(data.getAsJsonObject("version").deepCopy(), 1, "成功");
		}
		throw new IllegalArgumentException("没有这个方法: " + method);
	}

	/**
	 * 分页列表：按 id 从新到旧；_nId 为 -1 取前 _nTop 条，否则取 id 在 _nId 之后的 _nTop 条。
	 * 分类为 -1 时不按分类筛选；filterField 的值为 null 时只要求该字段非空。没有数据时不带列表。
	 */
	private JsonObject page(Map<String, String> p, String listName, String table, String idField,
			String genreField, int genre, String filterField, String filterValue) {
		int top = Integer.parseInt(param(p, "_nTop", "10"));
		int lastId = Integer.parseInt(param(p, "_nId", "-1"));
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonElement e : data.getAsJsonArray(table)) {
			JsonObject row = e.getAsJsonObject();
			int id = row.get(idField).getAsInt();
			if ((genre != -1 && row.get(genreField).getAsInt() != genre) || (lastId != -1 && id >= lastId)) {
				continue;
			}
			if (filterField != null && (filterValue == null ? row.get(filterField).getAsString().isEmpty()
					: !filterValue.equals(row.get(filterField).getAsString()))) {
				continue;
			}
			rows.add(row);
		}
		rows.sort((a, b) -> b.get(idField).getAsInt() - a.get(idField).getAsInt());
		JsonArray list = new JsonArray();
		for (JsonObject row : rows.subList(0, Math.min(top, rows.size()))) {
			list.add(row);
		}
		return list.size() == 0 ? status(new JsonObject(), -1, "没有更多数据") : result(listName, list, 1, "成功");
	}

	private JsonObject findUser(String userId) {
		for (JsonElement e : data.getAsJsonArray("users")) {
			if (e.getAsJsonObject().get("u_UserId").getAsString().equals(userId)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	private static JsonObject result(String listName, JsonArray list, int success, String msg) {
		JsonObject bean = new JsonObject();
		bean.add(listName, list);
		return status(bean, success, msg);
	}

	private static JsonObject status(JsonObject bean, int success, String msg) {
		JsonObject model = new JsonObject();
		model.addProperty("nSuccess", success);
		model.addProperty("sMsg", msg);
		bean.add("OServiceModel", model);
		return bean;
	}

	/** 参数缺失或为空时取默认值 */
	private static String param(Map<String, String> p, String name, String def) {
		String value = p.get(name);
		return value == null || value.isEmpty() ? def : value;
	}

	private static Element firstElement(Node node) {
		Node child = node.getFirstChild();
		while (child != null && child.getNodeType() != Node.ELEMENT_NODE) {
			child = child.getNextSibling();
		}
		return (Element) child;
	}

	private static Element nextElement(Node node) {
		Node next = node.getNextSibling();
		while (next != null && next.getNodeType() != Node.ELEMENT_NODE) {
			next = next.getNextSibling();
		}
		return (Element) next;
	}

	private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
