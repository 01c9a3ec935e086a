// Stand-in for Brigadier's integer argument.
package com.mojang.brigadier.arguments;

import java.util.Map;

public record IntegerArgumentType(int minimum) {
	public static IntegerArgumentType integer(int minimum) { return new IntegerArgumentType(minimum); }
	public static int getInteger(Map<String, Integer> context, String name) { return context.get(name); }

	public int parse(String word) {
		int value = Integer.parseInt(word);
		// Real Brigadier throws CommandSyntaxException here, not IllegalArgumentException.
		if (value < minimum) throw new IllegalArgumentException(value + " is below " + minimum);
		return value;
	}
}
