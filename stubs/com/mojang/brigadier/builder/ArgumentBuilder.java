// Stand-in for Brigadier's builders: a word, or with a type an argument.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import java.util.*;
import java.util.function.ToIntFunction;

public class ArgumentBuilder {
	private final String name;
	private final IntegerArgumentType type;
	private final List<ArgumentBuilder> children = new ArrayList<>();
	private ToIntFunction<Map<String, Integer>> command;

	public ArgumentBuilder(String name, IntegerArgumentType type) {
		this.name = name;
		this.type = type;
	}

	public ArgumentBuilder then(ArgumentBuilder child) { children.add(child); return this; }
	public ArgumentBuilder executes(ToIntFunction<Map<String, Integer>> command) { this.command = command; return this; }

	public int execute(String[] words, int at, Map<String, Integer> arguments) {
		if (at < words.length) {
			for (ArgumentBuilder child : children) {
				if (child.type != null) arguments.put(child.name, child.type.parse(words[at]));
				// Brigadier prefers a matching literal; here the first typed child takes any word,
				// hiding any later siblings.
				if (child.type != null || child.name.equals(words[at])) return child.execute(words, at + 1, arguments);
			}
		} else if (command != null) return command.applyAsInt(arguments);
		throw new IllegalArgumentException("Unknown or incomplete command");
	}
}
