/*
 * Client-side mod entry point, marked by @Environment for the client environment only, whose
 * client initializer does no setup.
 */
package com.pritevex;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class SmoothScreenClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Sem leitura de config aqui
    }
}
