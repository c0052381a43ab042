package PriviRex;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.Arrays;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.material.Dispenser;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.*;

class DOWControlTest {

	private Server server;

	@BeforeAll
	static void freshFiles() throws IOException {
		Files.deleteIfExists(Paths.get("plugins/DOWControl/cmd.yml"));
		Files.createDirectories(Paths.get("plugins/PermissionsEx"));
		// VIP is the only group, so code create accepts VIP and refuses NoGroup.
		Files.write(Paths.get("plugins/PermissionsEx/permissions.yml"), "groups:\n  VIP: {}\n".getBytes());
	}

	@BeforeEach
	void enable() throws ReflectiveOperationException {
		server = new Server();
		// load reads plugin.yml, creates the main class and calls onEnable, so every test starts
		// from a freshly enabled plug-in.
		server.load();
	}

	private Player join(String name, String... permissions) {
		Player player = server.join(name);
		player.permissions.addAll(Arrays.asList(permissions));
		return player;
	}

	/**
	 * Returns the same event so the caller can read isCancelled after the listeners ran.
	 */
	private <T extends Event> T fire(T event) {
		server.getPluginManager().callEvent(event);
		return event;
	}

	private PlayerInteractEvent rightClick(Player player, Block block) {
		return fire(new PlayerInteractEvent(player, block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK, block));
	}

	private static String last(Player player) {
		return player.messages.get(player.messages.size() - 1);
	}

	/**
	 * Arguments alternate command and expected ending; for example "crash", "Permission:
	 * DOW.crash" sends "Nobody /crash" and then checks Nobody's newest message.
	 */
	private void assertReplies(Player player, String... commandsAndReplies) {
		for (int i = 0; i < commandsAndReplies.length; i += 2) {
			server.handle(player.getName() + " /" + commandsAndReplies[i]);
			assertTrue(last(player).endsWith(commandsAndReplies[i + 1]), commandsAndReplies[i]);
		}
	}

	@Test
	void enablesWithFoldersAndCommands() {
		assertTrue(new File("plugins/DOWControl/cmd.yml").isFile());
		assertTrue(new File("plugins/DOWControl/codes").isDirectory());
		// A bare code create gets its usage rather than a refusal, so its argument count is
		// checked before the permission.
		assertReplies(join("Nobody"), "crash", "Permission: DOW.crash", "HackControl", "Geen Permission", "mute",
				"Permission: yt.mute", "randomtp", "Geen Permission", "code create", "(code) (rang)", "lock", "geen perms!");
	}

	@Test
	void muteBlocksChatUntilUnmuted() {
		Player muted = join("MuteAl"), mod = join("MuteMod", "yt.mute");
		server.handle("/mute MuteAl");
		server.handle("MuteAl hi");
		// The muted player's chat is cancelled and answered with a notice, so nobody else sees it.
		assertTrue(last(muted).endsWith("Speler is nu stil!"));
		assertTrue(mod.messages.isEmpty());
		// Muting an already muted player lifts the mute.
		server.handle("MuteMod /mute MuteAl");
		server.handle("MuteAl hi");
		assertEquals("<MuteAl> hi", last(mod));
	}

	@Test
	void muteRefusals() {
		assertReplies(join("MuteMod2", "yt.mute"), "mute Ghost", "ist nicht online", "mute", "/mute (player)");
	}

	@Test
	void codeCreatedAndRedeemed() {
		join("Creator", "code.create");
		join("Redeemer");
		server.handle("Creator /code create gift VIP");
		File file = new File("plugins/DOWControl/codes/gift");
		YamlConfiguration code = YamlConfiguration.loadConfiguration(file);
		assertEquals("VIP", code.getString("rank"));
		assertEquals("Creator", code.getString("creator"));
		assertNotNull(code.get("timestamp"));
		// Redeeming deletes the code file and lists the redeemer under users with the VIP group.
		server.handle("Redeemer /code gift");
		assertFalse(file.exists());
		assertEquals("{Redeemer=[VIP]}", YamlConfiguration.loadConfiguration(new File("plugins/PermissionsEx/permissions.yml")).getString("users"));
	}

	@Test
	void codeRefusals() {
		Player creator = join("Creator2", "code.create");
		server.handle("Creator2 /code create twice VIP");
		// A group missing from the permissions file, a name already taken and a name reaching
		// outside the codes folder through ../ are each refused.
		assertReplies(creator, "code create x NoGroup", "NoGroup Â§4bestaat niet", "code create twice VIP",
				"De voorbereidde code bestaat niet", "code create ../x VIP", "Code kon niet herstelt worden");
		assertReplies(join("CodeUser"), "code create y VIP", "Permission: code.create", "code nope", "nope existiert nicht");
	}

	@Test
	void woodSwordTeleportsOntoNextLayer() {
		Player player = join("Swordsman", "DOW.wood_sword");
		player.itemInHand = new ItemStack(Material.WOOD_SWORD, 1);
		rightClick(player, null);
		assertEquals(server.world.getSpawnLocation(), player.getLocation());
		assertTrue(last(player).endsWith("Die layer kan niet worden geteleporteert"));
		// With stone at y 70 above the spawn, the sword lifts the player onto it at y 71; before
		// that, nothing solid above meant a refusal.
		server.world.getBlockAt(0, 70, 0).type = Material.STONE;
		rightClick(player, null);
		assertEquals(new Location(server.world, 0, 71, 0), player.getLocation());
	}

	@Test
	void teleportBowFollowsOneArrowAtATime() {
		Player archer = join("Archer", "DOW.bow");
		Projectile first = new Projectile(archer.getLocation()), second = new Projectile(archer.getLocation());
		fire(new EntityShootBowEvent(archer, first));
		// Shot while the first arrow still flies, so it is not tracked and its hit below leaves
		// the archer at spawn.
		fire(new EntityShootBowEvent(archer, second));
		second.teleport(new Location(server.world, 9, 64, 9));
		fire(new ProjectileHitEvent(second));
		assertEquals(server.world.getSpawnLocation(), archer.getLocation());
		first.teleport(new Location(server.world, 5, 64, 5));
		fire(new ProjectileHitEvent(first));
		// The tracked arrow's hit puts the archer one block above the impact point.
		assertEquals(new Location(server.world, 5, 65, 5), archer.getLocation());
	}

	@Test
	void jumperThrowsAlongDispenserFacing() {
		Player player = join("Jumper");
		// The dispenser at y 63 lies right below the spawn at y 64, so a move there stands on it;
		// facing east (modX 1) gives an X speed of 10 without any permission.
		Block block = server.world.getBlockAt(0, 63, 0);
		block.type = Material.DISPENSER;
		block.data = new Dispenser(BlockFace.EAST);
		fire(new PlayerMoveEvent(player));
		assertEquals(10, player.getVelocity().getX());
	}

	@Test
	void doubleJumpPushesAlongView() {
		Player player = join("DoubleJumper", "DOW.doubleJump");
		// Yaw 90 gives a view direction of about (-1, 0, 0), and the stone below y 64 lets the
		// move allow flight; the push is then 1.5 times -1 in X and a fixed 1 in Y.
		player.teleport(new Location(server.world, 0, 64, 0, 90, 0));
		fire(new PlayerMoveEvent(player));
		assertTrue(player.allowFlight);
		assertTrue(fire(new PlayerToggleFlightEvent(player)).isCancelled());
		assertFalse(player.allowFlight);
		assertEquals(-1.5, player.getVelocity().getX(), 1e-9);
		assertEquals(1, player.getVelocity().getY(), 1e-9);
	}

	@Test
	void projectileReverseFliesBack() {
		Player player = join("Reverser", "DOW.reverse");
		Projectile snowball = new Projectile(player.getLocation());
		snowball.setVelocity(new Vector(2, 0, 1));
		// The hit is cancelled and the snowball's X speed of 2 becomes -2.
		assertTrue(fire(new EntityDamageByEntityEvent(snowball, player)).isCancelled());
		assertEquals(-2, snowball.getVelocity().getX());
	}

	@Test
	void particleMenuPlaysChosenEffect() {
		Player player = join("Sparkler", "DOW.particleEffects");
		player.itemInHand = new ItemStack(Material.EMERALD, 1);
		rightClick(player, null);
		Inventory menu = player.openedInventory;
		assertEquals("Â§6Particle Effects", menu.getName());
		assertEquals(Material.SNOW_BALL, menu.getItem(0).getType());
		assertEquals(Material.BLAZE_ROD, menu.getItem(1).getType());
		assertEquals(Material.BAKED_POTATO, menu.getItem(8).getType());
		// Slot 1 is the blaze rod, which picks fire; one move then plays one flame effect.
		assertTrue(fire(new InventoryClickEvent(player, menu, 1)).isCancelled());
		fire(new PlayerMoveEvent(player));
		assertEquals(Arrays.asList(Effect.MOBSPAWNER_FLAMES), player.effects);
		// Slot 8 turns the effect off, so the next move adds nothing.
		fire(new InventoryClickEvent(player, menu, 8));
		fire(new PlayerMoveEvent(player));
		assertEquals(1, player.effects.size());
		assertFalse(fire(new InventoryClickEvent(player, new Inventory(9, "Chest"), 1)).isCancelled());
	}

	@Test
	void crashDropsPlayer() {
		join("Victim");
		server.handle("/crash Victim");
		assertNull(server.getPlayerExact("Victim"));
	}

	@Test
	void crashRefusals() {
		assertReplies(join("CrashAdmin", "DOW.crash"), "crash", "/crash (player)", "crash Ghost", "ist nicht online");
	}

	@Test
	void hackControlBringsPlayerToSender() {
		Player staff = join("Staff", "DOW.hackcontrol"), suspect = join("Suspect");
		staff.teleport(new Location(server.world, 7, 64, 7));
		server.handle("Staff /HackControl Suspect");
		assertEquals(staff.getLocation(), suspect.getLocation());
		assertEquals(1, suspect.messages.size());
		assertEquals(1, staff.messages.size());
	}

	@Test
	void hackControlRefusals() {
		Player staff = join("Staff2", "DOW.hackcontrol");
		// From the console this only prints to standard output, so Staff2 has no message before
		// the replies checked below.
		server.handle("/HackControl Staff2");
		assertReplies(staff, "HackControl", "/HackControl (player)", "HackControl Ghost", "is niet online");
	}

	@Test
	void lockKeepsBlockForItsOwner() {
		Player owner = join("Owner", "DOW.lock"), other = join("Other");
		Block chest = server.world.getBlockAt(2, 63, 2);
		server.handle("Owner /lock");
		// The first right-click after /lock is cancelled and claims the block; another player's
		// click is then cancelled with a notice, while the owner's next click passes.
		assertTrue(rightClick(owner, chest).isCancelled());
		assertTrue(rightClick(other, chest).isCancelled());
		assertTrue(last(other).endsWith("Dit blok is op slot"));
		assertFalse(rightClick(owner, chest).isCancelled());
	}

	@Test
	void randomTpOnceOntoTheSurfaceUnlessEndless() {
		class CaveWorld extends World {
			int surface = 63;

			@Override
			public Block getBlockAt(int x, int y, int z) {
				// Stone up to the surface height except a hollow band at y 20 to 30; with a
				// surface of 0 only y 0 and below are solid.
				return new Block(null, y <= surface && (y < 20 || y > 30) ? Material.STONE : Material.AIR);
			}
		}
		CaveWorld caves = new CaveWorld();
		Player player = join("Traveller", "randomtp.use"), endless = join("Wanderer", "randomtp.endless");
		player.teleport(caves.getSpawnLocation());
		// A user with randomtp.use may teleport once; the second try is refused.
		assertReplies(player, "randomtp", "teleportiert", "randomtp", "Jij bent ergens getpt");
		// y 64 is just above the surface at 63, not inside the hollow band.
		assertEquals(64, player.getLocation().getBlockY());
		assertNotNull(YamlConfiguration.loadConfiguration(new File("plugins/DOWControl/cmd.yml")).get("Traveller"));
		assertReplies(endless, "randomtp", "teleportiert", "randomtp", "teleportiert");
		caves.surface = 0;
		endless.teleport(caves.getSpawnLocation());
		// Once the surface is lowered to 0 no spot is found and the player stays put.
		assertReplies(endless, "randomtp", "Teleport nicht mÃ¶glich");
		assertEquals(caves.getSpawnLocation(), endless.getLocation());
	}
}
