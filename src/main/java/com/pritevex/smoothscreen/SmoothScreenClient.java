/*
 * Client-only entry point for the mod; its initializer is empty, so no client state is prepared
 * here.
 */
package com.pritevex.smoothscreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class SmoothScreenClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {

	}
}
