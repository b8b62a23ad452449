/*
 * Registers the KubeJS data-pack listener on the Forge event bus, but only when a mod with id
 * kubejs is loaded.
 */
package com.belletor.foodbenefits.integration.kubejs;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModList;

public class FoodBenefitsJSIntegration {

    public static boolean isLoaded() {
        return ModList.get().isLoaded("kubejs");
    }

    public static void init() {
        if(isLoaded()) {
            MinecraftForge.EVENT_BUS.register(new FoodBenefitsJSRegister());
        }
    }
}
