/*
 * Hooks the start and end of the draw context's item and GUI texture calls to tint the shader
 * alpha with the current screen's fade value, then restore full opacity. The head hooks read the
 * open screen from the client instance and ask AnimationHandler for its alpha. The tail hooks
 * reset the color to opaque white.
 */
package com.pritevex.smoothscreen.mixin.client;

import com.pritevex.smoothscreen.util.AnimationHandler;
import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_332.class)
public class DrawContextMixin {




    // Fades items in while the current screen's open animation runs
    @Inject(method = "drawItem(Lnet/minecraft/item/ItemStack;II)V", at = @At("HEAD"))
    private void onDrawItemStart(class_1799 stack, int x, int y, CallbackInfo ci) {
        class_437 screen = class_310.method_1551().field_1755;

        if (screen != null) {
            float alpha = AnimationHandler.getCurrentAlpha(screen);
            // An alpha of 1 needs no change, since the tail hook writes white anyway; for example,
            // 75 ms into a 150 ms fade gives 0.5.
            if (alpha < 1.0f) {
                RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, alpha);
            }
        }
    }


    @Inject(method = "drawItem(Lnet/minecraft/item/ItemStack;II)V", at = @At("TAIL"))
    private void onDrawItemEnd(class_1799 stack, int x, int y, CallbackInfo ci) {
        // Resets the color even when no tint was set, so a fade never carries over into later
        // drawing.
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
    }


    // Only handled screens get their GUI textures faded
    @Inject(method = "drawGuiTexture", at = @At("HEAD"), require = 0)
    private void onDrawGuiTextureStart(CallbackInfo ci) {
        class_437 screen = class_310.method_1551().field_1755;

        // This type check narrows the texture fade, while items fade on any non-null screen.
        if (screen instanceof class_465<?>) {
            float alpha = AnimationHandler.getCurrentAlpha(screen);
            if (alpha < 1.0f) {
                RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, alpha);
            }
        }
    }


    @Inject(method = "drawGuiTexture", at = @At("TAIL"), require = 0)
    private void onDrawGuiTextureEnd(CallbackInfo ci) {
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
    }
}
