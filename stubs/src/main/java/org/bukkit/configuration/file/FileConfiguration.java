// Stand-in (stubs/) for the Bukkit API: a YAML config (SnakeYAML, UTF-8) with defaults; dotted paths are nested sections.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public class FileConfiguration {

	private Map<String, Object> values = new LinkedHashMap<String, Object>();
	private Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private final FileConfigurationOptions options = new FileConfigurationOptions(this);

	/** The file's values (none when it is missing) over the defaults read from the jar. */
	public static FileConfiguration load(File file, URL defaults) {
		FileConfiguration config = new FileConfiguration();
		try {
			if (defaults != null) {
				config.defaults = read(defaults.openStream());
			}
			if (file.isFile()) {
				config.values = read(new FileInputStream(file));
			}
		} catch (IOException e) {
			// Where Bukkit's YamlConfiguration.loadConfiguration logs a read error and still
			// returns a config, this stub throws instead.
			throw new IllegalStateException("Cannot load " + file, e);
		}
		return config;
	}

	private static Map<String, Object> read(InputStream in) throws IOException {
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			Map<String, Object> map = new Yaml().load(reader);
			return map == null ? new LinkedHashMap<String, Object>() : map;
		}
	}

	public FileConfigurationOptions options() {
		return options;
	}

	public Object get(String path) {
		// A path to a section gives its Map here, where Bukkit gives a ConfigurationSection.
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	/** def when the config itself has no value at path. */
	public String getString(String path, String def) {
		Object value = find(values, path);
		return value == null ? def : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		// An own value that is no number gives 0 here, where Bukkit falls back to the default's
		// number.
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String path) {
		Object value = get(path);
		return value instanceof Boolean && (Boolean) value;
	}

	/** The stored list itself, so a change to it is saved with the config. */
	public List<?> getList(String path) {
		Object value = get(path);
		return value instanceof List ? (List<?>) value : null;
	}

	/** null removes the value. */
	public void set(String path, Object value) {
		put(values, path, value);
	}

	public void addDefault(String path, Object value) {
		put(defaults, path, value);
	}

	public void save(File file) throws IOException {
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(dumper).dump(options.copyDefaults() ? merge(defaults, values) : values, writer);
		}
	}

	private static Object find(Map<String, Object> map, String path) {
		Object current = map;
		for (String key : path.split("\\.")) {
			if (!(current instanceof Map)) {
				return null;
			}
			current = ((Map<String, Object>) current).get(key);
		}
		return current;
	}

	private static void put(Map<String, Object> map, String path, Object value) {
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			Object next = map.get(keys[i]);
			if (!(next instanceof Map)) {
				next = new LinkedHashMap<String, Object>();
				map.put(keys[i], next);
			}
			map = (Map<String, Object>) next;
		}
		if (value == null) {
			map.remove(keys[keys.length - 1]);
		} else {
			map.put(keys[keys.length - 1], value);
		}
	}

	/** The own values over every default that has none. */
	private static Map<String, Object> merge(Map<String, Object> defaults, Map<String, Object> own) {
		Map<String, Object> result = new LinkedHashMap<String, Object>(defaults);
		for (Map.Entry<String, Object> entry : own.entrySet()) {
			Object def = result.get(entry.getKey());
			if (def instanceof Map && entry.getValue() instanceof Map) {
				result.put(entry.getKey(), merge((Map<String, Object>) def, (Map<String, Object>) entry.getValue()));
			} else {
				result.put(entry.getKey(), entry.getValue());
			}
		}
		return result;
	}
}
