/*
 * KubeJS plugin that logs when KubeJS starts it and registers the foodbenefits event group so
 * scripts can handle its add event.
 */
package com.belletor.foodbenefits.integration.kubejs;

import com.belletor.foodbenefits.FoodBenefits;

import dev.latvian.mods.kubejs.KubeJSPlugin;

public class FoodBenefitsJSPlugin extends KubeJSPlugin {

    @Override
    public void init() {
        FoodBenefits.LOGGER.info("[Food Benefits]: KubeJS is loaded!");
    }

    @Override
    public void registerEvents() {
        FoodBenefitsJSEvents.GROUP.register();
    }
}
