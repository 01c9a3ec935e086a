// Stand-in for Fabric API's command builders.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;

public class ClientCommandManager {
	public static ArgumentBuilder literal(String name) { return new ArgumentBuilder(name, null); }
	/**
	 * Fabric API accepts any ArgumentType here.
	 */
	public static ArgumentBuilder argument(String name, IntegerArgumentType type) { return new ArgumentBuilder(name, type); }
}
