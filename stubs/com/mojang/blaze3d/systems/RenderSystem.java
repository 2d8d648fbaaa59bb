// Stand-in for the game's RenderSystem: keeps the alpha of the global shader colour.
package com.mojang.blaze3d.systems;

public class RenderSystem {
	public static float shaderAlpha = 1.0f;

	public static void setShaderColor(float red, float green, float blue, float alpha) {
		shaderAlpha = alpha;
	}
}
