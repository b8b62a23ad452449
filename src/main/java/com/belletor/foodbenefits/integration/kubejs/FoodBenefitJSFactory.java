/*
 * Collects one item's food benefits from a KubeJS script through chained calls and, on build,
 * stores them in the map given to the constructor. setItem must come first, because it resolves
 * the registry key and creates the FoodModifiers that every later setter writes into; before it,
 * that field is null. build validates the gathered values and puts them under the key, replacing
 * any earlier entry for that item.
 */
package com.belletor.foodbenefits.integration.kubejs;

import com.belletor.foodbenefits.data.Effect;
import com.belletor.foodbenefits.data.FoodModifiers;

import dev.latvian.mods.kubejs.event.EventJS;
import dev.latvian.mods.kubejs.util.ConsoleJS;

import java.util.ArrayList;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class FoodBenefitJSFactory extends EventJS {

    private ResourceLocation itemKey;
    private FoodModifiers foodModifiers;
    private final Map<ResourceLocation, FoodModifiers> dataMap;

    public FoodBenefitJSFactory(Map<ResourceLocation, FoodModifiers> dataMap) {
        this.dataMap = dataMap;
    }

    /**
     * Calling setItem again starts a new entry: unbuilt settings are dropped, and entries already
     * built stay in the map.
     */
    public FoodBenefitJSFactory setItem(Item item) {
        this.itemKey = ForgeRegistries.ITEMS.getKey(item);
        // An unregistered item only logs an error; the chain goes on, and build stores nothing.
        if(this.itemKey == null) {
            ConsoleJS.SERVER.error("Item to benefit not registered");
        }
        // Fresh modifiers with an empty, mutable effect list; the other arguments are zero or
        // false.
        this.foodModifiers = new FoodModifiers(new ArrayList<>(), 0, false, 0, 0);
        return this;
    }

    public FoodBenefitJSFactory addEffect(String id, int duration, int power, String type, float chance) {
        // This key check only logs; the setter below still runs, and build later skips storing
        // when the key is null.
        if(this.itemKey == null) {
            ConsoleJS.SERVER.error("Item to benefit not registered");
        }
        // A failed check logs, and the effect is not added.
        if(!Effect.validateEffect(new ResourceLocation(id), duration, power, type, chance)) {
            ConsoleJS.SERVER.error("Invalid effect!");
            return this;
        }
        this.foodModifiers.addEffect(new Effect(new ResourceLocation(id), duration, power, type, chance));
        return this;
    }

    public FoodBenefitJSFactory addCoolDown(int coolDown) {
        if(this.itemKey == null) {
            ConsoleJS.SERVER.error("Item to benefit not registered");
        }
        // ModEvents applies the cooldown only when it is above zero.
        this.foodModifiers.setCoolDown(coolDown);
        return this;
    }

    public FoodBenefitJSFactory setAlwaysEdible(boolean alwaysEdible) {
        if(this.itemKey == null) {
            ConsoleJS.SERVER.error("Item to benefit not registered");
        }
        this.foodModifiers.setAlwaysEdible(alwaysEdible);
        return this;
    }

    public FoodBenefitJSFactory setHeal(int heal) {
        if(this.itemKey == null) {
            ConsoleJS.SERVER.error("Item to benefit not registered");
        }
        this.foodModifiers.setHeal(heal);
        return this;
    }

    public FoodBenefitJSFactory setHarm(int harm) {
        if(this.itemKey == null) {
            ConsoleJS.SERVER.error("Item to benefit not registered");
        }
        this.foodModifiers.setHarm(harm);
        return this;
    }

    /**
     * The stored entry is this same FoodModifiers object, so setters called after build and before
     * the next setItem still change it.
     */
    public FoodBenefitJSFactory build() {
        // Validation failure is logged and nothing is stored.
        if(!FoodModifiers.validateModifiers(this.foodModifiers.getEffects(),
                this.foodModifiers.getCoolDown(),
                this.foodModifiers.getHeal(),
                this.foodModifiers.getHarm())) {
            ConsoleJS.SERVER.error("Invalid food modifier!");
            return this;
        }
        // A null key means setItem could not resolve the item, so nothing is stored even when
        // validation passes.
        if(this.itemKey != null) this.dataMap.put(this.itemKey, this.foodModifiers);
        return this;
    }

}
