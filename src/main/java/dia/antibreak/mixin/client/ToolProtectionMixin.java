/*
 * Guards four class_636 methods. Each injection runs at the head of its target, and when
 * shouldProtect returns true it sets a return value, which cancels the original body.
 * shouldProtect reads the toggle flag and the threshold from AntitoolbreakClient, and sendWarning
 * rate-limits the message sent to the player.
 */
package dia.antibreak.mixin.client;

import dia.antibreak.AntitoolbreakClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_636;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_636.class)
public class ToolProtectionMixin {
    @Inject(method = "method_2910", at = @At("HEAD"), cancellable = true)
    private void onAttackBlock(class_2338 pos, class_2350 direction, CallbackInfoReturnable<Boolean> cir) {
        // Always checks hand field_5808, because this target receives no hand argument.
        if (shouldProtect(class_1268.field_5808)) {
            sendWarning();
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "method_2902", at = @At("HEAD"), cancellable = true)
    private void onUpdateBlockBreakingProgress(class_2338 pos, class_2350 direction, CallbackInfoReturnable<Boolean> cir) {
        // Blocks silently, without calling sendWarning, unlike the other three hooks.
        if (shouldProtect(class_1268.field_5808)) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "method_2896", at = @At("HEAD"), cancellable = true)
    private void onInteractBlock(class_746 player, class_1268 hand, class_3965 hitResult, CallbackInfoReturnable<class_1269> cir) {
        // Uses the hand passed in rather than field_5808, so the check follows whichever hand this
        // call names.
        if (shouldProtect(hand)) {
            sendWarning();
            cir.setReturnValue(class_1269.field_5814);
        }
    }

    @Inject(method = "method_2919", at = @At("HEAD"), cancellable = true)
    private void onInteractItem(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        if (shouldProtect(hand)) {
            sendWarning();
            cir.setReturnValue(class_1269.field_5814);
        }
    }

    @Unique
    private boolean shouldProtect(class_1268 hand) {
        // The toggle is checked first and field_1724 second, so config is read only when
        // method_7963 is true.
        if (!AntitoolbreakClient.protectionEnabled) return false;
        
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return false;
        
        class_1799 stack = client.field_1724.method_5998(hand);
        if (stack.method_7963()) {
            // Example: 250 - 245 gives 5 remaining. With minDurability 10, 5 <= 10, so the action
            // is blocked. With minDurability 5 the equal case is blocked too, and with 4 it is
            // allowed.
            int remainingDurability = stack.method_7936() - stack.method_7919();
            return remainingDurability <= AntitoolbreakClient.config.minDurability;
        }
        return false;
    }

    /**
     * Kept per class_636 instance. Starting at 0 lets the first warning through.
     */
    @Unique
    private long lastWarningTime = 0;
    
    @Unique
    private void sendWarning() {
        long currentTime = System.currentTimeMillis();
        // Example: a warning sent at 5000 ms suppresses calls at 5999 ms, and a call at 6000 ms
        // sends again.
        if (currentTime - lastWarningTime < 1000) return; // Only warn once per second
        
        class_310 client = class_310.method_1551();
        if (client.field_1724 != null) {
            client.field_1724.method_7353(
                class_2561.method_43470("⚠ Tool Protection: Low Durability! ⚠")
                    .method_27695(class_124.field_1061, class_124.field_1067),
                true
            );
            // Updated only after a message is sent, so calls made while field_1724 is null do not
            // start the cooldown.
            lastWarningTime = currentTime;
        }
    }
}
