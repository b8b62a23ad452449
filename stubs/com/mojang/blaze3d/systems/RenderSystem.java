// Stand-in for the game's renderer state: draws nothing, keeps the shader colour so that each blit can record it.
package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
	private static final float[] shaderColor = {1, 1, 1, 1};

	public static void enableDepthTest() {}

	public static void disableDepthTest() {}

	public static void enableBlend() {}

	public static void disableBlend() {}

	public static void defaultBlendFunc() {}

	/**
	 * Ignores both arguments; the game's binds this texture.
	 */
	public static void setShaderTexture(int unit, ResourceLocation texture) {}

	public static void setShaderColor(float red, float green, float blue, float alpha) {
		shaderColor[0] = red;
		shaderColor[1] = green;
		shaderColor[2] = blue;
		shaderColor[3] = alpha;
	}

	public static float[] getShaderColor() { return shaderColor; }
}
