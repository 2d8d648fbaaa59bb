// Stand-in for the game's DrawContext, the renderer: each draw prints what it drew and the shader alpha.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

public class class_332 {
	public void drawItem(class_1799 stack, int x, int y) {
		System.out.println("item alpha=" + RenderSystem.shaderAlpha);
	}

	public void drawGuiTexture(String texture, int x, int y) {
		System.out.println("texture alpha=" + RenderSystem.shaderAlpha);
	}
}
