// The example: plays the game's part for the mod, client and integrated server in one, as a single-player game with Forge does.
package host;

import com.belletor.foodbenefits.FoodBenefits;
import com.belletor.foodbenefits.client.TooltipEvents;
import com.belletor.foodbenefits.data.FoodModJsonListener;
import com.belletor.foodbenefits.integration.kubejs.FoodBenefitJSFactory;
import com.belletor.foodbenefits.server.ModEvents;
import com.mojang.datafixers.util.Either;

import dev.latvian.mods.kubejs.KubeJS;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;

public class Game {
	/** The tooltip factories that the client received; null on a dedicated server. */
	public static RegisterClientTooltipComponentFactoriesEvent tooltipFactories;

	/** Starts a game on the given side with the given mods present: constructs the mod and registers its subscribers, as Forge does. */
	public static void start(Dist dist, String... mods) throws Exception {
		FMLEnvironment.dist = dist;
		ModList.loaded = Set.copyOf(Stream.concat(Stream.of("minecraft", "forge"), Arrays.stream(mods)).toList());
		// Forge keeps one game bus for the whole run. Here each start makes a new one, so
		// listeners from an earlier start are dropped.
		MinecraftForge.EVENT_BUS = new IEventBus();
		if (ModList.get().isLoaded("kubejs")) KubeJS.start();
		IEventBus modBus = ModLoadingContext.begin().modEventBus;
		new FoodBenefits();
		// Forge finds subscribers by scanning for the annotation and puts each one on the bus it
		// names. Here only these three classes are checked, and each match goes on the game bus.
		for (Class<?> subscriber : List.of(ModEvents.class, FoodModJsonListener.class, TooltipEvents.class))
			if (Arrays.asList(subscriber.getAnnotation(Mod.EventBusSubscriber.class).value()).contains(dist))
				MinecraftForge.EVENT_BUS.register(subscriber);
		modBus.post(new FMLCommonSetupEvent());
		tooltipFactories = dist.isClient() ? new RegisterClientTooltipComponentFactoriesEvent() : null;
		if (dist.isClient()) modBus.post(tooltipFactories);
	}

	/** Loads a world: its server config, its datapacks through every reload listener, then syncs them to the joining player. */
	public static void loadWorld(Path world) throws Exception {
		for (ModConfig config : ModLoadingContext.get().configs)
			if (config.type() == ModConfig.Type.SERVER) config.spec().load(Files.createDirectories(world.resolve("serverconfig")).resolve(config.fileName()));
		AddReloadListenerEvent reload = new AddReloadListenerEvent();
		MinecraftForge.EVENT_BUS.post(reload);
		List<Path> packs = new ArrayList<>();
		if (Files.isDirectory(world.resolve("datapacks")))
			try (Stream<Path> found = Files.list(world.resolve("datapacks"))) {
				// Packs are sorted by file name, whereas the game follows the enabled-pack order
				// saved with the world.
				packs.addAll(found.sorted().toList());
			}
		ResourceManager resources = new ResourceManager(packs);
		// Each listener reloads in turn on the calling thread, whereas the game prepares and
		// applies reloads asynchronously.
		for (SimpleJsonResourceReloadListener listener : reload.getListeners()) listener.reload(resources);
		MinecraftForge.EVENT_BUS.post(new OnDatapackSyncEvent());
	}

	/** A stack's tooltip as the client shows it: each text line as its string, each component as its size and what it draws. */
	public static List<String> tooltip(ItemStack stack) {
		List<Component> lines = new ArrayList<>(List.of(Component.m_237115_(stack.m_41720_().m_5524_())));
		MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, lines));
		List<Either<FormattedText, TooltipComponent>> elements = new ArrayList<>();
		lines.forEach(line -> elements.add(Either.left(line)));
		MinecraftForge.EVENT_BUS.post(new RenderTooltipEvent.GatherComponents(stack, elements));
		// Nothing is rendered. Each component becomes its width x height followed by the blits it
		// recorded, for example "[9x12] [...]".
		return elements.stream().map(element -> element.left().map(FormattedText::getString).orElseGet(() -> {
			ClientTooltipComponent component = tooltipFactories.create(element.right().get());
			GuiGraphics graphics = new GuiGraphics();
			Font font = new Font();
			component.m_183452_(font, 0, 0, graphics);
			return "[" + component.m_142069_(font) + "x" + component.m_142103_() + "] " + graphics.blits;
		})).toList();
	}

	/** A server-side player at 10 of 20 health with a full food bar. */
	public static Player player(long seed) {
		Player player = new Player(new Level(false, seed));
		player.health = 10;
		return player;
	}

	public static PlayerInteractEvent.RightClickItem rightClick(Player player, ItemStack stack) {
		player.hands.put(InteractionHand.MAIN_HAND, stack);
		PlayerInteractEvent.RightClickItem event = new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND);
		MinecraftForge.EVENT_BUS.post(event);
		return event;
	}

	public static void eat(Player player, ItemStack stack) { MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(player, stack)); }

	/** Player ticks; as in the game, the tick count goes up before the END phase is posted. */
	public static void tick(Player player, int ticks) {
		for (int i = 0; i < ticks; i++) {
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
			player.f_19797_++;
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		}
	}

	public static ItemStack stack(String id) { return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id))); }

	/** Usage: Game <world folder> [item id ...] */
	public static void main(String[] args) throws Exception {
		start(Dist.CLIENT, FoodBenefits.MOD_ID, "kubejs");
		// A server script: foodbenefits.add(event => event.setItem('minecraft:bread').addEffect(...)...build())
		KubeJS.listen("foodbenefits.add", event -> ((FoodBenefitJSFactory) event).setItem(stack("minecraft:bread").m_41720_())
				.addEffect("minecraft:speed", 600, 1, "give", 1).addCoolDown(40).setAlwaysEdible(true).setHeal(3).build());
		loadWorld(Path.of(args[0]));
		for (String id : Arrays.copyOfRange(args, 1, args.length)) {
			ItemStack stack = stack(id);
			System.out.println("== " + id);
			tooltip(stack).forEach(line -> System.out.println("  tooltip: " + line));
			Player player = player(0);
			PlayerInteractEvent.RightClickItem click = rightClick(player, stack);
			System.out.printf("  right-click: cancelled %s, result %s, in use %s%n", click.isCanceled(), click.getCancellationResult(),
					player.useItem == null ? "nothing" : ForgeRegistries.ITEMS.getKey(player.useItem.m_41720_()));
			eat(player, stack);
			System.out.printf("  eaten: health %s, effects %s, cooldown %s ticks%n", player.health, player.activeEffects.values(),
					player.m_36335_().ticks.getOrDefault(stack.m_41720_(), 0));
			tick(player, 250);
			System.out.printf("  after 250 ticks: food level %d, health %s%n", player.m_36324_().getFoodLevel(), player.health);
		}
	}
}
