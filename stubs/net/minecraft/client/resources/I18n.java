// Stand-in for Minecraft 1.14.4 (not the real game): translations from assets/<namespace>/lang/en_us.json.
package net.minecraft.client.resources;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class I18n {
  private static final Map<String, String> TRANSLATIONS = new ConcurrentHashMap<>();

  /** A key with no translation is shown as itself. */
  public static String func_135052_a(String key, Object... args) {
    String pattern = TRANSLATIONS.getOrDefault(key, key);
    try {
      return String.format(pattern, args);
    } catch (IllegalFormatException e) {
      return "Format error: " + pattern;
    }
  }

  public static void load(Iterable<String> namespaces) {
    for (String namespace : namespaces) {
      // Only en_us is read, from the class path, unlike Minecraft, which reads the selected
      // language from the resource packs with en_us behind it.
      InputStream in = I18n.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
      if (in != null) {
        JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()
            .forEach(e -> TRANSLATIONS.put(e.getKey(), e.getValue().getAsString()));
      }
    }
  }
}
