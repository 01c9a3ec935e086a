/*
 * Injects an empty handler at the start of MinecraftServer's method_3735, so that method runs
 * exactly as before.
 */
package dia.antibreak.mixin;

import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MinecraftServer.class)
public class ExampleMixin {
	@Inject(at = @At("HEAD"), method = "method_3735")
	private void init(CallbackInfo info) {
	}
}
