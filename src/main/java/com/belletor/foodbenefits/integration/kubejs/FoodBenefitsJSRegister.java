/*
 * On each data-pack sync, posts the KubeJS add event with a new factory that writes script-defined
 * benefits into the JSON listener's data map.
 */
package com.belletor.foodbenefits.integration.kubejs;

import com.belletor.foodbenefits.FoodBenefits;

import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class FoodBenefitsJSRegister {

    @SubscribeEvent
    public void onDataPackLoad(OnDatapackSyncEvent event) {
        FoodBenefitsJSEvents.ADD_BENEFIT.post(new FoodBenefitJSFactory(FoodBenefits.foodPropertiesJsonListener.getDataMap()));
    }
}
