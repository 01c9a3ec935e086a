/*
 * Persists the minimum durability setting as JSON in config/antibreak.json under the working
 * directory, rethrowing I/O failures unchecked.
 */
package dia.antibreak;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class ModConfig {
	private static final Path FILE = Path.of("config", "antibreak.json");

	public int minDurability = 10;

	public static ModConfig load() {
		try {
			// With no file, defaults apply; a file lacking minDurability keeps 10, as Gson uses
			// the no-argument constructor.
			return Files.exists(FILE) ? new Gson().fromJson(Files.readString(FILE), ModConfig.class) : new ModConfig();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void save() {
		try {
			Files.createDirectories(FILE.getParent());
			Files.writeString(FILE, new Gson().toJson(this));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
