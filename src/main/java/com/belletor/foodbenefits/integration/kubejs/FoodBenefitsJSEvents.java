/*
 * Declares the foodbenefits event group and its server-side add event, whose handlers receive a
 * FoodBenefitJSFactory.
 */
package com.belletor.foodbenefits.integration.kubejs;

import dev.latvian.mods.kubejs.event.EventGroup;
import dev.latvian.mods.kubejs.event.EventHandler;

public interface FoodBenefitsJSEvents {
    EventGroup GROUP = EventGroup.of("foodbenefits");
    EventHandler ADD_BENEFIT = GROUP.server("add", () -> FoodBenefitJSFactory.class);
}
