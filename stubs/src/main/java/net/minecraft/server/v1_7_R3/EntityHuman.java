/* Stand-in for the game server code of a CraftBukkit 1.7.9 server (v1_7_R3): not the real class, only what BvZ and the console use. */
package net.minecraft.server.v1_7_R3;

/** The server side of a player, as the villagers see them. */
public class EntityHuman extends EntityLiving {
	private final org.bukkit.entity.Player player;

	public EntityHuman(World world, org.bukkit.entity.Player player) {
		super(world);
		this.player = player;
	}

	@Override
	protected org.bukkit.entity.Entity createBukkitEntity() {
		return player;
	}
}
