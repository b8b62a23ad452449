/*
 * Draws a tooltip row of half-transparent heart icons for a food item's heal or harm modifier.
 * validateLifeMod looks up the stack's FoodModifiers through
 * FoodBenefits.foodPropertiesJsonListener and stores the clamped values in the heal and harm
 * fields, and the sizing and drawing methods read those fields afterwards, so each of them calls
 * it first. A row appears only when exactly one value is positive. Every two points make a full
 * heart, and an odd point adds a half heart, each in a 9-pixel slot.
 */
package com.belletor.foodbenefits.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.belletor.foodbenefits.FoodBenefits;
import com.belletor.foodbenefits.data.FoodModifiers;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix4f;

@OnlyIn(Dist.CLIENT)
public class FoodTooltipRender implements ClientTooltipComponent{

    public final static ResourceLocation MC_ICONS = new ResourceLocation("textures/gui/icons.png");
    public final static ResourceLocation MOD_ICONS = new ResourceLocation(FoodBenefits.MOD_ID, "textures/gui/icons.png");

    private final FoodComponent foodComponent;
    /**
     * These fields are set only by validateLifeMod, so they hold the last looked-up values until
     * it runs again.
     */
    private int heal = 0;
    private int harm = 0;

    public FoodTooltipRender(FoodComponent foodComponent) {
        this.foodComponent = foodComponent;
    }

    @Override
    public int m_142103_() {
        // This returns 12 only when there is a row to draw, and 0 otherwise.
        if (!validateLifeMod()) return 0;

        return 12;
    }

    @Override
    public int m_142069_(Font font) {
        if (!validateLifeMod()) return 0;

        int fullHeartHeal = heal / 2;
        int halfHeartHeal = heal % 2;
        int fullHeartHarm = harm / 2;
        int halfHeartHarm = harm % 2;

        // For example, heal 5 gives 2 full hearts and 1 half heart, so the width is (2+1)*9 = 27.
        // The harm counts are used only when heal is zero, because validation rejects both being
        // positive.
        int totalWidth = ((fullHeartHeal + halfHeartHeal) != 0) ?
                fullHeartHeal + halfHeartHeal :
                fullHeartHarm + halfHeartHarm;

        return totalWidth * 9;
    }

    @Override
    public void m_142440_(Font pFont, int pX, int pY, Matrix4f pMatrix4f, MultiBufferSource.BufferSource pBufferSource) {
        ClientTooltipComponent.super.m_142440_(pFont, pX, pY, pMatrix4f, pBufferSource);
    }

    @Override
    public void m_183452_(Font font, int x, int y, GuiGraphics gfx) {
        if (!validateLifeMod()) return;

        int fullHeartHeal = heal / 2;
        int halfHeartHeal = heal % 2;
        int fullHeartHarm = harm / 2;
        int halfHeartHarm = harm % 2;

        // When heal wins validation, harm is 0, and the reverse also holds, so each fallback only
        // picks the counts of whichever value is nonzero.
        int fullHeart = (fullHeartHeal != 0) ? fullHeartHeal : fullHeartHarm;
        int halfHeart = (halfHeartHeal != 0) ? halfHeartHeal : halfHeartHarm;

        RenderSystem.enableDepthTest();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        int xOffset = 0;
        // Heal icons sit in the first texture row, harm icons in the second
        int yFullHeart = (fullHeartHeal != 0) ? 0 : 9;
        int yHalfHeart = (halfHeartHeal != 0) ? 0 : 9;

        // Each full heart is drawn at half alpha, and the colour is reset after every draw.
        for (var i=0; i< fullHeart; i++) {
            RenderSystem.setShaderColor(1f,1f,1f, 0.5f);
            gfx.m_280398_(MOD_ICONS, x + (xOffset*9), y+2, 0, 9, yFullHeart, 9, 9,
                    256,256);
            RenderSystem.setShaderColor(1f,1f,1f,1f);
            xOffset++;
        }

        // The half heart takes the slot after the last full heart, for example at x+18 when heal
        // is 5.
        if (halfHeart != 0) {
            RenderSystem.setShaderColor(1f,1f,1f, 0.5f);
            gfx.m_280398_(MOD_ICONS, x + (xOffset*9), y+2, 0, 0, yHalfHeart, 9, 9,
                    256,256);
            RenderSystem.setShaderColor(1f,1f,1f,1f);
        }

        // This restores the blend, colour, texture and depth state so that later rendering does
        // not keep half alpha.
        RenderSystem.disableBlend();
        RenderSystem.setShaderColor(1f,1f,1f,1f);
        RenderSystem.setShaderTexture(0,MC_ICONS);
        RenderSystem.disableDepthTest();
    }

    /**
     * This returns false for a null component or stack, a failed m_41614_ check, an unloaded
     * listener, an item without modifiers, or both values zero or both positive.
     */
    private boolean validateLifeMod() {
        if (this.foodComponent == null) return false;
        if (this.foodComponent.food == null) return false;

        final ItemStack foodStack = this.foodComponent.food;

        if (!foodStack.m_41614_()) return false;
        if (FoodBenefits.foodPropertiesJsonListener == null) return false;
        final FoodModifiers foodModifiers = FoodBenefits.foodPropertiesJsonListener.getFoodModifiers(foodStack.m_41720_());
        if (foodModifiers == null) return false;

        // Negative values clamp to zero, so harm -3 becomes 0.
        this.heal = Math.max(foodModifiers.getHeal(), 0);
        this.harm = Math.max(foodModifiers.getHarm(), 0);

        if (this.heal == 0 && this.harm == 0) return false;
        if (this.heal > 0 && this.harm > 0) return false;

        return true;
    }

    /**
     * Tooltip marker carrying the stack. onGatherTooltipComponents adds one to every tooltip.
     */
    public record FoodComponent(ItemStack food) implements TooltipComponent {};
}
