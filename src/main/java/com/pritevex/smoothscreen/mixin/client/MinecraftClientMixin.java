/*
 * Hooks the start of the client's setScreen so that AnimationHandler.startAnimation receives every
 * screen passed in, null included, before the rest of setScreen runs.
 */
package com.pritevex.smoothscreen.mixin.client;

import com.pritevex.smoothscreen.util.AnimationHandler;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public class MinecraftClientMixin {

    // Every screen that opens starts its fade
    @Inject(method = "setScreen", at = @At("HEAD"))
    private void onSetScreen(class_437 screen, CallbackInfo ci) {
        // The screen goes through unchanged and ci is never used to cancel, so setScreen itself
        // still proceeds after the animation starts.
        AnimationHandler.startAnimation(screen);
    }
}
