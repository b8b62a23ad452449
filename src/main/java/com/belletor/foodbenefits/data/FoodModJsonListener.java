/*
 * Loads per-item food modifiers from JSON files under a foodproperties folder of the loaded data
 * packs. Each time the reload-listener event fires, a new instance is made, stored in the shared
 * static field and registered, so the map it fills starts empty on every reload. The apply step
 * turns each file into a FoodModifiers keyed by an item id derived from the file path, and lookups
 * by item then read that map. A file that fails to parse is logged and skipped without stopping
 * the others.
 */
package com.belletor.foodbenefits.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.belletor.foodbenefits.FoodBenefits;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = FoodBenefits.MOD_ID)
public class FoodModJsonListener extends SimpleJsonResourceReloadListener {

	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
	/**
	 * Keyed by item id after path fixing, and filled only by apply.
	 */
	private final Map<ResourceLocation, FoodModifiers> dataMap = new HashMap<>();

	private static final String EFFECTS = "effects";
	private static final String COOL_DOWN = "cool_down";
	private static final String COOLDOWN = "cooldown";
	private static final String ALWAYS_EDIBLE = "always_edible";
	private static final String EFFECT = "effect";
	private static final String TIME = "time";
	private static final String LEVEL = "level";
	private static final String TYPE = "type";
	private static final String CHANCE = "chance";
	private static final String HEAL = "heal";
	private static final String HARM = "harm";

	public FoodModJsonListener() {
		super(GSON, "foodproperties");
	}

	protected void apply(Map<ResourceLocation, JsonElement> data, ResourceManager resourceManager, ProfilerFiller profiler) {
		data.entrySet().forEach(entry -> {
			try {
				// The path's first segment becomes the namespace and the rest the path, so
				// "minecraft/apple.json" keys the apple item.
				ResourceLocation key = fixPath(entry.getKey());
				JsonElement value = entry.getValue();
				// Throws if a file's root is not an object, or if an effect lacks any of effect, time,
				// level, type or chance; the catch below then skips the file.
				JsonObject jsonObject = value.getAsJsonObject();
				System.out.println(entry);
				System.out.println(key);
				System.out.println(value);
				List<Effect> effectPropertiesList = new ArrayList<>();
				int coolDown = 0;
				boolean alwaysEdible = false;
				int heal = 0;
				int harm = 0;
				//parse effects
				if (jsonObject.has(EFFECTS)) {

					JsonArray effects = jsonObject.getAsJsonArray(EFFECTS);
					effects.forEach(effect -> {
						String effectName = effect.getAsJsonObject().get(EFFECT).getAsString();
						// A name without a colon lands in the minecraft namespace. A malformed
						// name throws and drops the whole file.
						ResourceLocation id = new ResourceLocation(effectName);
						int duration = effect.getAsJsonObject().get(TIME).getAsInt();
						int power = effect.getAsJsonObject().get(LEVEL).getAsInt();
						String type = effect.getAsJsonObject().get(TYPE).getAsString();
						float chance = effect.getAsJsonObject().get(CHANCE).getAsFloat();

						//validate effect
						if(Effect.validateEffect(id, duration, power, type, chance)) {
							Effect effectProperties = new Effect(id, duration, power, type, chance);
							effectPropertiesList.add(effectProperties);
						}
					});
				}
				// parse cool down
				if (jsonObject.has(COOL_DOWN)) {
					// When both spellings are present, cool_down wins and cooldown is ignored.
					coolDown = jsonObject.get(COOL_DOWN).getAsInt();
				}
				else if (jsonObject.has(COOLDOWN)) {
					coolDown = jsonObject.get(COOLDOWN).getAsInt();
				}

				//parse always_edible
				if (jsonObject.has(ALWAYS_EDIBLE)) {
					alwaysEdible = jsonObject.get(ALWAYS_EDIBLE).getAsBoolean();
				}

				//parse heal
				if (jsonObject.has(HEAL)) {
					heal = jsonObject.get(HEAL).getAsInt();
				}

				//parse harm
				if (jsonObject.has(HARM)) {
					harm = jsonObject.get(HARM).getAsInt();
				}

				// A negative cool down, heal or harm discards the whole file, valid effects
				// included. always_edible is not checked.
				if(FoodModifiers.validateModifiers(effectPropertiesList, coolDown, heal, harm))
					dataMap.put(key, new FoodModifiers(effectPropertiesList, coolDown, alwaysEdible, heal, harm));
			} catch (RuntimeException e) {
				// Catching here keeps one bad file from aborting the rest of the load.
				FoodBenefits.LOGGER.error("[Food Benefits]: Skipped {}: {}", entry.getKey(), e.toString());
			}
		});
	}

	public Map<ResourceLocation, FoodModifiers> getDataMap() {
		return dataMap;
	}

	@SubscribeEvent
	public static void onAddReloadListener(AddReloadListenerEvent event) {
		FoodBenefits.LOGGER.info("[Food Benefits]: Add Food Properties from Json");
		// Replacing the field drops the previous instance, so lookups after a reload see only the
		// newly loaded data.
		FoodBenefits.foodPropertiesJsonListener = new FoodModJsonListener();
		event.addListener(FoodBenefits.foodPropertiesJsonListener);

	}

	private static ResourceLocation fixPath(ResourceLocation res) {
		// A path with no slash keeps the file's own namespace.
		String[] separate = res.m_135815_().split("\\/", 2);
		// The split is limited to two parts, so a/b/c gives namespace a and path b/c.
		return separate.length < 2 ? res : new ResourceLocation(separate[0], separate[1]);
	}

	public FoodModifiers getFoodModifiers(ResourceLocation resourceLocation) {
		return dataMap.get(resourceLocation);
	}

	public FoodModifiers getFoodModifiers(Item item) {
		// Returns null when the item has no registry key or no file names it.
		ResourceLocation itemKey = ForgeRegistries.ITEMS.getKey(item);
		if (itemKey != null) {
			return FoodBenefits.foodPropertiesJsonListener.getFoodModifiers(itemKey);
		}
		return null; // Item not found
	}

	@Override
	protected void m_5787_(Map<ResourceLocation, JsonElement> data, ResourceManager manager, ProfilerFiller filler) {
		// The reload framework calls this method, and it forwards to apply.
		apply(data, manager, filler);
	}
}
