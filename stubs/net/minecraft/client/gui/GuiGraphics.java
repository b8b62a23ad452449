// Stand-in for Minecraft's GuiGraphics: records each part of a texture it is asked to draw, with the shader colour.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	public final List<String> blits = new ArrayList<>();

	public void m_280398_(ResourceLocation texture, int x, int y, int z, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		blits.add(String.format("%s at %d,%d uv %.0f,%.0f %dx%d of %dx%d alpha %.1f", texture, x, y, u, v, width, height,
				textureWidth, textureHeight, RenderSystem.getShaderColor()[3]));
	}
}
