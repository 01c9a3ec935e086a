// Stand-in for Minecraft's Text, unformatted.
package net.minecraft;

public record class_2561(String text) {
	public static class_2561 method_43470(String text) { return new class_2561(text); }
	/**
	 * Formatting is dropped here; Minecraft styles the text.
	 */
	public class_2561 method_27692(class_124 formatting) { return this; }
	public class_2561 method_27695(class_124... formattings) { return this; }
	public class_2561 method_10852(class_2561 sibling) { return new class_2561(text + sibling.text); }
}
