// Stand-in for Minecraft's interaction manager.
package net.minecraft;

/**
 * Return fixed values, ignoring every argument, unlike Minecraft.
 */
public class class_636 {
	public boolean method_2910(class_2338 pos, class_2350 direction) { return true; }
	public boolean method_2902(class_2338 pos, class_2350 direction) { return true; }
	public class_1269 method_2896(class_746 player, class_1268 hand, class_3965 hitResult) { return class_1269.field_5812; }
	public class_1269 method_2919(class_1657 player, class_1268 hand) { return class_1269.field_5812; }
}
