/* Stand-in for the game server code of a CraftBukkit 1.7.9 server (v1_7_R3): not the real class, only what BvZ and the console use. */
package net.minecraft.server.v1_7_R3;

public abstract class EntityInsentient extends EntityLiving {
	protected PathfinderGoalSelector goalSelector = new PathfinderGoalSelector();
	protected PathfinderGoalSelector targetSelector = new PathfinderGoalSelector();
	private final Navigation navigation = new Navigation();
	private String customName = "";
	private boolean customNameVisible;

	public EntityInsentient(World world) {
		super(world);
	}

	public Navigation getNavigation() { return navigation; }
	public void setCustomName(String name) { this.customName = name; }
	public String getCustomName() { return customName; }
	public void setCustomNameVisible(boolean visible) { this.customNameVisible = visible; }
}
