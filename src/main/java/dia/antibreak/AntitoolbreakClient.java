/*
 * Sets up the client side of tool protection: it loads the config, registers the antibreak command
 * with set and status branches, registers a toggle key, and polls that key at the end of every
 * client tick. Its static fields are shared state that ToolProtectionMixin reads on each check, so
 * onInitializeClient must run before those checks can use config.
 */
package dia.antibreak;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

@Environment(EnvType.CLIENT)
public class AntitoolbreakClient implements ClientModInitializer {
    /**
     * Assigned once, from the registration call in onInitializeClient, and then polled by the tick
     * handler.
     */
    public static class_304 toggleBinding;
    /**
     * Starts true, so protection is on until the toggle key flips it. ToolProtectionMixin reads it
     * before anything else.
     */
    public static boolean protectionEnabled = true;
    /**
     * Null until onInitializeClient loads it. The set command changes minDurability on this shared
     * instance, so the mixin sees the new threshold on its next check.
     */
    public static ModConfig config;

    @Override
    public void onInitializeClient() {
        // Load config
        config = ModConfig.load();

        // Register client commands
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            // The tree is antibreak set <durability> and antibreak status. A bare antibreak has no
            // executes, so on its own it is not a complete command.
            dispatcher.register(ClientCommandManager.literal("antibreak")
                .then(ClientCommandManager.literal("set")
                    .then(ClientCommandManager.argument("durability", IntegerArgumentType.integer(0))
                        .executes(context -> {
                            // integer(0) makes Brigadier reject negative values before this runs.
                            // A threshold of 0 still blocks stacks whose remaining value is
                            // exactly 0.
                            int durability = IntegerArgumentType.getInteger(context, "durability");
                            config.minDurability = durability;
                            config.save();

                            class_310 client = class_310.method_1551();
                            // The reply is skipped when field_1724 is null, but by then the
                            // threshold has already been changed and save() has been called.
                            if (client.field_1724 != null) {
                                client.field_1724.method_7353(
                                    class_2561.method_43470("Durability threshold set to " + durability)
                                        .method_27692(class_124.field_1060), false
                                );
                            }
                            return 1;
                        })
                    )
                )
                .then(ClientCommandManager.literal("status")
                    .executes(context -> {
                        class_310 client = class_310.method_1551();
                        if (client.field_1724 != null) {
                            client.field_1724.method_7353(
                                class_2561.method_43470("Current threshold: " + config.minDurability)
                                    .method_27692(class_124.field_1054), false
                            );
                        }
                        return 1;
                    })
                )
            );
        });

        // Register keybind (X key by default)
        toggleBinding = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.antibreak.toggle",
            class_3675.class_307.field_1668,
            88,
            class_304.class_11900.method_74698(class_2960.method_60655("antibreak", "main"))
        ));

        // Handle key presses
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Each true result from method_1436 flips the flag once. Two true results in one tick
            // therefore leave it unchanged, and send two messages when field_1724 is set.
            while (toggleBinding.method_1436()) {
                protectionEnabled = !protectionEnabled;
                if (client.field_1724 != null) {
                    client.field_1724.method_7353(
                        class_2561.method_43470("Tool Protection: ")
                            .method_10852(protectionEnabled ? class_2561.method_43470("Enabled").method_27692(class_124.field_1060) : class_2561.method_43470("Disabled").method_27692(class_124.field_1061)),
                        true
                    );
                }
            }
        });
    }
}
