// Stand-in for Forge's RenderTooltipEvent: GatherComponents carries a tooltip's elements before they are shown.
package net.minecraftforge.client.event;

import com.mojang.datafixers.util.Either;

import java.util.List;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

/**
 * GatherComponents carries only the stack and the element list, without Forge's maximum tooltip
 * width.
 */
public class RenderTooltipEvent {
	public static class GatherComponents extends Event {
		private final ItemStack itemStack;
		private final List<Either<FormattedText, TooltipComponent>> tooltipElements;

		public GatherComponents(ItemStack itemStack, List<Either<FormattedText, TooltipComponent>> tooltipElements) {
			this.itemStack = itemStack;
			this.tooltipElements = tooltipElements;
		}

		public ItemStack getItemStack() { return itemStack; }

		public List<Either<FormattedText, TooltipComponent>> getTooltipElements() { return tooltipElements; }
	}
}
