package me.Pelmefen.NickNamePlus.Utils;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import me.Pelmefen.NickNamePlus.Main;

/**
 * The skin of a player, looked up at the session server under config.sessionserver: the name,
 * value and signature of the profile's first property. All three stay null when the server has
 * no profile (204) or the lookup fails.
 */
public class Skin {

	private String skinName;
	private String skinValue;
	private String skinSignatur;

	public Skin(String uuid) {
		try {
			HttpURLConnection con = (HttpURLConnection) new URL(Main.getInstance().getConfig().getString("config.sessionserver") + uuid + "?unsigned=false").openConnection();
			if (con.getResponseCode() == 200) {
				try (Reader reader = new InputStreamReader(con.getInputStream(), StandardCharsets.UTF_8)) {
					JsonObject property = new JsonParser().parse(reader).getAsJsonObject().getAsJsonArray("properties").get(0).getAsJsonObject();
					skinName = property.get("name").getAsString();
					skinValue = property.get("value").getAsString();
					skinSignatur = property.get("signature").getAsString();
				}
			}
		} catch (Exception e) {
			skinName = null;
			skinValue = null;
			skinSignatur = null;
		}
	}

	public String getSkinName() {
		return skinName;
	}

	public String getSkinValue() {
		return skinValue;
	}

	public String getSkinSignatur() {
		return skinSignatur;
	}
}
