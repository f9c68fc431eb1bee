// Stand-in for the server's org.bukkit.entity.EntityType: the types the plugin and the console spawn.
package org.bukkit.entity;

public enum EntityType {
    DROPPED_ITEM(Item.class, false),
    ARROW(Arrow.class, false),
    EGG(Egg.class, false),
    FISHING_HOOK(FishHook.class, false),
    PRIMED_TNT(TNTPrimed.class, false),
    LIGHTNING(LightningStrike.class, false),
    ARMOR_STAND(ArmorStand.class, true),
    BAT(Bat.class, true),
    PLAYER(Player.class, true),
    CREEPER, SKELETON, SPIDER, GIANT, ZOMBIE, SLIME, GHAST, PIG_ZOMBIE, ENDERMAN, CAVE_SPIDER, SILVERFISH, BLAZE,
    MAGMA_CUBE, ENDER_DRAGON, WITHER, WITCH, ENDERMITE, GUARDIAN, PIG, SHEEP, COW, CHICKEN, SQUID, WOLF, MUSHROOM_COW,
    SNOWMAN, OCELOT, IRON_GOLEM, HORSE, RABBIT, VILLAGER;

    private final Class<? extends Entity> clazz;
    private final boolean alive;

    EntityType() {
        this(LivingEntity.class, true);
    }

    EntityType(Class<? extends Entity> clazz, boolean alive) {
        this.clazz = clazz;
        this.alive = alive;
    }

    public Class<? extends Entity> getEntityClass() {
        return clazz;
    }

    public boolean isAlive() {
        return alive;
    }
}
