// Stand-in for Minecraft 1.20.1's class of this name, which can't be had here.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.javafmlmod.ModLoader;

public abstract class LivingEntity extends Entity {
    public float f_20883_;
    public float f_20885_;
    public float f_20886_;
    private final float maxHealth;
    private float health;
    private boolean dead;
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();

    /** Throws when no attributes were registered for the type, as the game does. */
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier attributes = ModLoader.ATTRIBUTES.get(type);
        if (attributes == null) throw new IllegalStateException("No attributes registered for " + type);
        this.maxHealth = (float) attributes.getValue(Attributes.f_22276_);
        this.health = maxHealth;
    }

    @Override
    public void m_8119_() {
        f_20886_ = f_20885_;
        super.m_8119_();
        m_7023_(Vec3.f_82478_);
    }

    /** Moves by the velocity; the stand-in has no player input, so the travel vector is unused. */
    public void m_7023_(Vec3 travelVector) {
        m_6478_(MoverType.SELF, m_20184_());
    }

    public float m_21223_() {
        return health;
    }

    public float m_21233_() {
        return maxHealth;
    }

    public boolean m_6084_() {
        return !dead && health > 0;
    }

    public boolean m_6094_() {
        return m_6084_() && !m_5833_();
    }

    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source) || !m_6084_()) return false;
        LivingHurtEvent event = new LivingHurtEvent(this, amount);
        MinecraftForge.EVENT_BUS.post(event);
        health = Math.max(0, health - event.getAmount());
        m_9236_().log("hurt " + this + " by " + source + ": " + event.getAmount() + ", health " + health);
        if (health == 0) m_6667_(source);
        return true;
    }

    public void m_6667_(DamageSource source) {
        dead = true;
        m_9236_().log("died " + this + " by " + source);
    }

    /** False when the same instance is already active (the stand-in's effects don't wear off). */
    public boolean m_7292_(MobEffectInstance effect) {
        if (effect.equals(effects.put(effect.effect(), effect))) return false;
        m_9236_().log("effect " + effect + " on " + this);
        return true;
    }

    /** Host: the effect's instance on this entity, or null. */
    public MobEffectInstance getEffect(MobEffect effect) {
        return effects.get(effect);
    }

    @Override
    public void syncFrom(Entity other) {
        super.syncFrom(other);
        LivingEntity living = (LivingEntity) other;
        f_20883_ = living.f_20883_;
        f_20885_ = living.f_20885_;
        f_20886_ = living.f_20886_;
    }
}
