/*
 * Common entry point for the mod: holds the mod id and its logger, and logs one line at
 * initialization.
 */
package dia.antibreak;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Antitoolbreak implements ModInitializer {
	public static final String MOD_ID = "antibreak";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Hello Fabric world!");
	}
}
