// Stand-in for Minecraft's ItemStack; 0 max damage: can't be damaged.
package net.minecraft;

public record class_1799(int method_7936, int method_7919) {
	public boolean method_7963() { return method_7936 > 0; }
}
