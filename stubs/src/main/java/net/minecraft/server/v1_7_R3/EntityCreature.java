/* Stand-in for the game server code of a CraftBukkit 1.7.9 server (v1_7_R3): not the real class, only what BvZ and the console use. */
package net.minecraft.server.v1_7_R3;

public abstract class EntityCreature extends EntityInsentient {
	private Entity target;

	public EntityCreature(World world) {
		super(world);
	}

	public void setTarget(Entity target) { this.target = target; }
}
