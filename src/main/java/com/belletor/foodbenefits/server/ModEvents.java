/*
 * Applies the loaded food modifiers to players through three Forge handlers. When a player
 * finishes using a stack that passes m_41614_, its modifiers give or remove effects, set a
 * cooldown, and heal or harm. A right-click on such a stack can start use when modifiers exist for
 * its item. While DISABLE_FOOD is set, every server player tick pins the food level and may heal.
 */
package com.belletor.foodbenefits.server;

import com.belletor.foodbenefits.FoodBenefits;
import com.belletor.foodbenefits.data.Effect;
import com.belletor.foodbenefits.data.FoodModifiers;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = FoodBenefits.MOD_ID)
public class ModEvents {

    @SubscribeEvent
    public static void onItemFinishEvents(LivingEntityUseItemEvent.Finish event) {
        ItemStack itemstack = event.getItem();
        if (!itemstack.m_41614_()) return;

        if (event.getEntity() instanceof Player player) {
            // Nothing is applied when the level's f_46443_ flag is set.
            if (player.m_9236_().f_46443_)
                return;

            FoodModifiers foodModifiers = FoodBenefits.foodPropertiesJsonListener.getFoodModifiers(event.getItem().m_41720_());

            if (foodModifiers != null) {
                // Effects whose id has no registered MobEffect are skipped.
                for (Effect effectProperties : foodModifiers.getEffects()) {
                    MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(effectProperties.getId());
                    if(effect != null) {
                        MobEffectInstance effectInstance = new MobEffectInstance(effect,
                                effectProperties.getDuration(), effectProperties.getPower());
                        // GIVE acts only when the player lacks the effect and the value drawn from
                        // f_46441_ is below getChance, so chance 0.25 passes only for draws under
                        // 0.25; REMOVE acts only when the player has it; any other type does
                        // nothing.
                        if(!player.m_21023_(effectInstance.m_19544_())) {
                            if(effectProperties.getPropertyType() == Effect.PropertyType.GIVE &&
                                    player.m_9236_().f_46441_.m_188501_() < effectProperties.getChance()) {
                                player.m_7292_(effectInstance);
                            }
                        } else {
                            if(effectProperties.getPropertyType() == Effect.PropertyType.REMOVE) {
                                player.m_21195_(effectInstance.m_19544_());
                            }
                        }
                    }
                }
                if(foodModifiers.getCoolDown() > 0) {
                    player.m_36335_().m_41524_(event.getItem().m_41720_(), foodModifiers.getCoolDown());
                }
                // Heal wins over harm: with heal 2 and harm 3 only 2 is healed; harm applies only
                // when heal is zero or less, using the source from m_269291_().m_269264_().
                if(foodModifiers.getHeal() > 0) {
                    player.m_5634_(foodModifiers.getHeal());
                } else if(foodModifiers.getHarm() > 0){
                    player.m_6469_(player.m_269291_().m_269264_(), foodModifiers.getHarm());
                }
            }

        }
    }

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        ItemStack itemstack = event.getItemStack();
        if(!itemstack.m_41614_())
            return;

        ResourceLocation itemKey = ForgeRegistries.ITEMS.getKey(event.getItemStack().m_41720_());
        // Before the listener exists there are no modifiers, and the click keeps its default
        // handling.
        FoodModifiers foodModifiers = FoodBenefits.foodPropertiesJsonListener == null ? null : FoodBenefits.foodPropertiesJsonListener.getFoodModifiers(itemKey);
        Player player = event.getEntity();

        // The flag passed to m_36391_ is true when the item is always edible or DISABLE_FOOD is
        // set; on success use starts with the event's hand, and cancelling with CONSUME makes that
        // the click's result instead of the item's own.
        if (foodModifiers != null && player.m_36391_(foodModifiers.isAlwaysEdible() || Config.DISABLE_FOOD.get())) {
                    player.m_6672_(event.getHand());
                    event.setCanceled(true);
                    event.setCancellationResult(InteractionResult.CONSUME);
        }
    }

    @SubscribeEvent
    public static void changeHunger(TickEvent.PlayerTickEvent event) {
        // Acts once per player tick, in the END phase on the logical server, and only while
        // DISABLE_FOOD is set.
        if (Config.DISABLE_FOOD.get() &&
                event.phase == TickEvent.Phase.END &&
                event.side == LogicalSide.SERVER) {
            Player player = event.player;

            // Pin the food level; the lower value keeps a player with hunger from sprinting
            boolean canSprint = !event.player.m_21023_(MobEffects.f_19612_);
            player.m_36324_().m_38705_(canSprint ? 10 : 5);

            // With MOD_NATURAL_REGEN set, heals 1.0 whenever f_19797_ is a multiple of 250, for
            // example at 500 but not at 501.
            if(Config.MOD_NATURAL_REGEN.get() && player.f_19797_ % 250 == 0) {
                // Only while the naturalRegeneration game rule is on.
                if(player.m_9236_().m_46469_().m_46207_(GameRules.f_46139_)) {
                    player.m_5634_(1.0f);

                }
            }
        }
    }
}
