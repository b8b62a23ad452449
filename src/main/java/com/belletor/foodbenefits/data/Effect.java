package com.belletor.foodbenefits.data;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * One effect entry from a food JSON file, built only after validateEffect accepts it.
 */
public class Effect {
	private ResourceLocation id;

	private int duration;

	private int power;

	private PropertyType propertyType;

	private float chance;

	public ResourceLocation getId() {
		return id;
	}

	public int getDuration() {
		return duration;
	}

	public int getPower() {
		return power;
	}

	public PropertyType getPropertyType() {
		return propertyType;
	}

	public float getChance() { return chance;}

	public enum PropertyType {
		GIVE("give"),
		REMOVE("remove");
		public final String type;

		PropertyType(String type) {
			this.type = type;
		}

		/**
		 * Unknown or null strings map to GIVE, so this never returns null.
		 */
		public static PropertyType get(String type) {
			for(PropertyType propertyType: PropertyType.values()) {
				if(propertyType.type.equals(type)) return propertyType;
			}
			return GIVE;
		}
	}

	public Effect(ResourceLocation id, int duration, int power, String type, float chance) {
		this.id = id;
		this.duration = duration;
		this.power = power;
		this.propertyType = PropertyType.get(type);
		this.chance = chance;
	}

	/**
	 * Power is the amplifier, so 0 is level I; chance must be in [0, 1].
	 */
	public static boolean validateEffect(ResourceLocation id, int duration, int power, String type, float chance) {
		// Don't add effect if we can't find the effect or if the duration or power is invalid in any way
		boolean contains = ForgeRegistries.MOB_EFFECTS.containsKey(id); // effect found
        boolean validDuration = duration >= 0;        // duration is valid
        boolean validPower = power >= 0;              // power is valid
        // Always true because get falls back to GIVE.
        boolean validType = PropertyType.get(type) != null;               // type is valid (give or remove)
        boolean validChance = chance >= 0 && chance <=1; //chance valid

		return contains && validDuration && validPower && validType && validChance;
	}
}
