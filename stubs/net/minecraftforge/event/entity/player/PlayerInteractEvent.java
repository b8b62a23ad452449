// Stand-in for Forge's PlayerInteractEvent: RightClickItem is posted when a player uses the item in a hand.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

/**
 * getItemStack gives null for an empty hand, where Forge's event gives the empty stack.
 */
public class PlayerInteractEvent extends Event {
	public static class RightClickItem extends PlayerInteractEvent {
		private final Player player;
		private final InteractionHand hand;
		private InteractionResult cancellationResult = InteractionResult.PASS;

		public RightClickItem(Player player, InteractionHand hand) {
			this.player = player;
			this.hand = hand;
		}

		public Player getEntity() { return player; }

		public InteractionHand getHand() { return hand; }

		public ItemStack getItemStack() { return player.hands.get(hand); }

		public void setCancellationResult(InteractionResult result) { cancellationResult = result; }

		public InteractionResult getCancellationResult() { return cancellationResult; }
	}
}
