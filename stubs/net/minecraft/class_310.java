// Stand-in for Minecraft's client: a line of input a tick.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import java.util.HashMap;
import java.util.Scanner;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
	private static final class_310 INSTANCE = new class_310();
	public class_746 field_1724 = new class_746();

	public static class_310 method_1551() { return INSTANCE; }

	public void method_1514() {
		CommandDispatcher dispatcher = new CommandDispatcher();
		// Passes null for the registry access.
		ClientCommandRegistrationCallback.EVENT.forEach(listener -> listener.register(dispatcher, null));
		class_636 manager = new class_636();
		Scanner input = new Scanner(System.in);
		// Minecraft ticks twenty times a second; here each input line is one tick, and input's end
		// stops the game.
		while (input.hasNextLine()) {
			String line = input.nextLine();
			String[] words = line.split(" ");
			try {
				if (line.startsWith("/")) dispatcher.execute(line.substring(1).split(" "), 0, new HashMap<>());
			} catch (IllegalArgumentException e) {
				System.out.println("[chat] " + e.getMessage());
			}
			switch (words[0]) {
				case "hold" -> field_1724.mainHandStack = new class_1799(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
				case "key" -> class_304.press(Integer.parseInt(words[1]));
				case "attack" -> System.out.println("attack: " + manager.method_2910(null, null));
				case "mine" -> System.out.println("mine: " + manager.method_2902(null, null));
				case "use" -> System.out.println("use: " + manager.method_2896(field_1724, class_1268.field_5808, null));
				case "useitem" -> System.out.println("useitem: " + manager.method_2919(field_1724, class_1268.field_5808));
			}
			ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.onEndTick(this));
		}
	}
}
