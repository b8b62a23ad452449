/*
 * Holds one item's parsed food modifiers: the effect list, cool down, always-edible flag, and heal
 * and harm amounts. The JSON listener builds it only after validateModifiers passes, and tooltip
 * code reads it.
 */
package com.belletor.foodbenefits.data;

import java.util.ArrayList;
import java.util.List;

public class FoodModifiers {
    private List<Effect> effects = new ArrayList<>();

    private int coolDown = 0;
    private boolean alwaysEdible = false;
    private int heal = 0;
    private int harm = 0;

    // Constructor, getters, and setters
    public FoodModifiers(List<Effect> effects, int coolDown, boolean alwaysEdible, int heal, int harm) {
        // The caller's list is kept, not copied, so addEffect also changes it.
        this.effects = effects;
        this.coolDown = coolDown;
        this.alwaysEdible = alwaysEdible;
        this.heal = heal;
        this.harm = harm;
    }

    public List<Effect> getEffects() {
        return effects;
    }

    public void addEffect(Effect effect) {
        this.effects.add(effect);
    }

    public int getCoolDown() {
        return coolDown;
    }

    public void setCoolDown(int coolDown) {
        this.coolDown = coolDown;
    }

    public boolean isAlwaysEdible() {
        return alwaysEdible;
    }

    public void setAlwaysEdible(boolean alwaysEdible) {
        this.alwaysEdible = alwaysEdible;
    }

    public int getHeal() {
        return heal;
    }

    public void setHeal(int heal) {
        this.heal = heal;
    }

    public int getHarm() {
        return harm;
    }

    public void setHarm(int harm) {
        this.harm = harm;
    }

    public static boolean validateModifiers(List<Effect> effects, int coolDown, int heal, int harm) {
        // Zero passes for every number; only a null list or a negative value fails. The
        // always-edible flag is not checked.
        return (effects!=null && coolDown>=0 && heal>=0 && harm>=0);
    }

}
