/*
 * Common mod entry point with an empty initializer; MOD_ID exposes the mod identifier.
 */
package com.pritevex;

import net.fabricmc.api.ModInitializer;

public class SmoothScreen implements ModInitializer {

    public static final String MOD_ID = "smoothscreen";

    @Override
    public void onInitialize() {
        // Sem eventos globais aqui
    }
}
