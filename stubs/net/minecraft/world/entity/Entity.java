// Stand-in for Minecraft 1.20.1's class of this name, which can't be had here.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    private final EntityType<?> type;
    private final Level level;
    private final int id = ENTITY_COUNTER.incrementAndGet();
    protected final RandomSource f_19796_ = new RandomSource();
    private final UUID uuid = new UUID(f_19796_.nextLong(), f_19796_.nextLong());
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    public int f_19797_;
    public float f_19860_;
    public boolean f_19864_;
    public float f_19789_;
    private double x, y, z, xo, yo, zo;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private boolean noGravity;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
    }

    /**
     * Empty here; the game declares this hook abstract.
     */
    protected void m_8097_() {
    }

    /** The base tick keeps last tick's position and pitch for lerping. */
    public void m_8119_() {
        xo = x;
        yo = y;
        zo = z;
        f_19860_ = xRot;
    }

    /**
     * Both save hooks are empty here but abstract in the game.
     */
    public void m_7380_(CompoundTag tag) {
    }

    public void m_7378_(CompoundTag tag) {
    }

    public int m_19879_() {
        return id;
    }

    public UUID m_20148_() {
        return uuid;
    }

    /** Host: the type that made this entity. */
    public EntityType<?> getType() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public double m_20188_() {
        return y + m_20192_();
    }

    public float m_20192_() {
        return type.settings.height * 0.85f;
    }

    public Vec3 m_20318_(float partialTick) {
        return new Vec3(Mth.m_14139_(partialTick, xo, x), Mth.m_14139_(partialTick, yo, y), Mth.m_14139_(partialTick, zo, z));
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 movement) {
        deltaMovement = movement;
    }

    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    /** Moves by the vector; the stand-in world has no collisions. */
    public void m_6478_(MoverType type, Vec3 movement) {
        x += movement.f_82479_;
        y += movement.f_82480_;
        z += movement.f_82481_;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.x = this.xo = x;
        this.y = this.yo = y;
        this.z = this.zo = z;
        this.yRot = yRot;
        this.xRot = this.f_19860_ = xRot;
    }

    public float m_20270_(Entity other) {
        return (float) m_20182_().m_82546_(other.m_20182_()).m_82553_();
    }

    public float m_146908_() {
        return yRot;
    }

    /**
     * Takes a non-finite angle, which the game ignores; the pitch setter below likewise.
     */
    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean m_5833_() {
        return false;
    }

    /**
     * Plays for a silent entity too, which the game skips, and always in the neutral source rather
     * than the entity's own.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        level.m_6263_(null, x, y, z, sound, SoundSource.NEUTRAL, volume, pitch);
    }

    /**
     * Spawns even an empty stack, and on a client level too, where the game returns null for both.
     */
    public ItemEntity m_19983_(ItemStack stack) {
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.m_7967_(item);
        return item;
    }

    /** A plain entity is invulnerable to nothing. */
    public boolean m_6673_(DamageSource source) {
        return false;
    }

    /** A plain entity takes no fall damage. */
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    /** Host: takes the other side's position, rotations, age and synced values, as the game's packets carry them. */
    public void syncFrom(Entity other) {
        x = other.x;
        y = other.y;
        z = other.z;
        xo = other.xo;
        yo = other.yo;
        zo = other.zo;
        yRot = other.yRot;
        xRot = other.xRot;
        f_19860_ = other.f_19860_;
        f_19797_ = other.f_19797_;
        f_19804_.copyFrom(other.f_19804_);
    }

    @Override
    public String toString() {
        return type + "#" + id + " at " + m_20182_();
    }
}
