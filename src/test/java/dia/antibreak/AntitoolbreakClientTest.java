/*
 * Runs KnotClient in a child JVM inside a per-test temporary folder, feeds it input lines and
 * asserts the output holds the greeting and expected text; runs in one test share the saved
 * config.
 */
package dia.antibreak;

import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class AntitoolbreakClientTest {
	@Rule
	public TemporaryFolder gameFolder = new TemporaryFolder();

	private void assertPlays(String expected, String... lines) throws Exception {
		Process game = new ProcessBuilder("java", "-Dfile.encoding=UTF-8", "-cp", System.getProperty("java.class.path"),
			"net.fabricmc.loader.impl.launch.knot.KnotClient").directory(gameFolder.getRoot()).redirectErrorStream(true).start();
		game.getOutputStream().write(String.join("\n", lines).getBytes());
		// Closing stdin ends the game's input loop, letting readAllBytes return.
		game.getOutputStream().close();
		String output = new String(game.getInputStream().readAllBytes(), "UTF-8");
		Assert.assertTrue(output, output.contains("Hello Fabric world!") && output.contains(expected));
	}

	@Test
	public void thresholdIsShownSetAndSaved() throws Exception {
		assertPlays("[chat] Current threshold: 10\n[chat] Durability threshold set to 3\n",
			"/antibreak set -1", "/antibreak status", "/antibreak set 3");
		assertPlays("[chat] Current threshold: 3\n", "/antibreak status");
	}

	@Test
	public void actionsAreBlockedAtTheThresholdWithOneWarning() throws Exception {
		// 250 - 240 = 10 meets the default threshold, so all four actions are refused with one
		// warning; 250 - 239 = 11 and the undamageable 0, 0 stack let attack through.
		assertPlays("mine: false\n[action bar] ⚠ Tool Protection: Low Durability! ⚠\nattack: false\nuse: field_5814\nuseitem: field_5814\n"
			+ "attack: true\nattack: true\n", "hold 250 240", "mine", "attack", "use", "useitem", "hold 250 239", "attack", "hold 0 0", "attack");
	}

	@Test
	public void toggleKeyTurnsProtectionOffAndOn() throws Exception {
		assertPlays("Tool Protection: Disabled\nattack: true\n[action bar] Tool Protection: Enabled\n"
			+ "[action bar] ⚠ Tool Protection: Low Durability! ⚠\nattack: false\n", "hold 250 245", "key 88", "attack", "key 88", "attack");
	}
}
