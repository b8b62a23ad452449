// Stand-in for Forge's RegisterClientTooltipComponentFactoriesEvent: the factories that the client's tooltips use.
package net.minecraftforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraftforge.eventbus.api.Event;

public class RegisterClientTooltipComponentFactoriesEvent extends Event {
	private final Map<Class<?>, Function<TooltipComponent, ClientTooltipComponent>> factories = new LinkedHashMap<>();

	@SuppressWarnings("unchecked")
	public <T extends TooltipComponent> void register(Class<T> type, Function<? super T, ? extends ClientTooltipComponent> factory) {
		factories.put(type, component -> factory.apply((T) component));
	}

	/** What the client's tooltip does with a component: builds it through the factory registered for its type. */
	public ClientTooltipComponent create(TooltipComponent component) {
		// An unregistered type throws NullPointerException here; Minecraft throws
		// IllegalArgumentException.
		return factories.get(component.getClass()).apply(component);
	}
}
