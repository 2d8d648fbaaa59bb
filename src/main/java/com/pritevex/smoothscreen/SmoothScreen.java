/*
 * Provides the mod's common entry point, which does no setup, and a shared logger named after
 * MOD_ID.
 */
package com.pritevex.smoothscreen;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmoothScreen implements ModInitializer {
	public static final String MOD_ID = "smoothscreen";


	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
	}
}
