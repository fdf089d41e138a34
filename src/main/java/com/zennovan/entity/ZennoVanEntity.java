package com.zennovan.entity;

import com.zennovan.ModSounds;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ZennoVanEntity extends Mob {
    // ── Physics constants ──────────────────────────────────────────────────
    private static final double DRAG                   = 0.995;   // near zero drag — perpetual motion
    /**
     * SOFT_MAX_SPEED must stay below HARD_MAX_SPEED; their difference is a divisor in
     * applySoftSpeedLimit.
     */
    private static final double SOFT_MAX_SPEED          = 0.18;    // playful cruising speed
    private static final double HARD_MAX_SPEED          = 0.28;    // absolute ceiling
    private static final double CAPTURE_LIFT_ACCEL      = 0.05;    // strong lift when carrying player
    
    // Perpetual motion impulse system
    private static final int IMPULSE_INTERVAL_MIN       = 15;      // ticks between impulses (0.75s)
    private static final int IMPULSE_INTERVAL_MAX       = 35;      // ticks between impulses (1.75s)
    private static final double IMPULSE_STRENGTH         = 0.08;    // moderate push per impulse
    private static final double IMPULSE_STRENGTH_FAR     = 0.14;    // stronger when player is far

    /**
     * -1 marks no captured player. Otherwise it holds the value from m_19879_.
     */
    private static final EntityDataAccessor<Integer> CAPTURED_PLAYER_ID =
            SynchedEntityData.m_135353_(ZennoVanEntity.class, EntityDataSerializers.f_135028_);

    // ── State ──────────────────────────────────────────────────────────────
    private Vec3 velocity = Vec3.f_82478_;
    private Player capturedPlayer = null;
    private int captureTimer = 0;
    private Player boundTarget = null;
    
    // Perpetual motion state
    private int nextImpulseTick = 0;
    private Vec3 currentImpulse = Vec3.f_82478_;
    private int impulseTicksLeft = 0;
    
    // Per-entity wobble phase offsets
    private final float phaseX, phaseY, phaseZ;
    
    // Wind gust system
    private Vec3 gustDirection = Vec3.f_82478_;
    private int gustLife = 0;
    private int gustTotalLife = 0;

    public ZennoVanEntity(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.m_20242_(true);
        // Random phases keep several balloons from drifting in step.
        this.phaseX = f_19796_.m_188501_() * 1000f;
        this.phaseY = f_19796_.m_188501_() * 1000f;
        this.phaseZ = f_19796_.m_188501_() * 1000f;
        // The first impulse waits at least 10 calls.
        this.nextImpulseTick = 10 + f_19796_.m_188503_(20);
    }

    public static net.minecraft.world.entity.ai.attributes.AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
            .m_22268_(net.minecraft.world.entity.ai.attributes.Attributes.f_22276_, 1.0)
            .m_22268_(net.minecraft.world.entity.ai.attributes.Attributes.f_22279_, 0.0)
            .m_22268_(net.minecraft.world.entity.ai.attributes.Attributes.f_22277_, 64.0);
    }

    @Override
    protected void m_8099_() {}

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(CAPTURED_PLAYER_ID, -1);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Everything below runs only when f_46443_ is false. The other side learns of a capture
        // only through CAPTURED_PLAYER_ID.
        if (m_9236_().f_46443_) return;

        Player target = getBoundTarget();
        Vec3 acceleration = Vec3.f_82478_;

        if (capturedPlayer != null && capturedPlayer.m_6084_()) {
            // Strong pull upward toward captured player
            Vec3 targetPos = capturedPlayer.m_20182_().m_82520_(0, 8.0, 0);
            Vec3 diff = targetPos.m_82546_(m_20182_());
            // Within 0.1 of the target point acceleration stays zero instead of normalizing a
            // near-zero vector.
            if (diff.m_82553_() > 0.1) {
                acceleration = diff.m_82541_().m_82490_(CAPTURE_LIFT_ACCEL);
            }
        } else if (target != null) {
            // ── Perpetual motion pursuit ──
            acceleration = tickPursuitImpulse(target);
        }

        // Altitude hold (skip when captured — captured player sets target altitude)
        if (capturedPlayer == null) {
            // With no target, computeDesiredY returns the current Y, so yError is 0 and no
            // vertical force is added.
            double desiredY = computeDesiredY(target);
            double yError = desiredY - this.m_20186_();
            double verticalForce;
            // Rising and sinking are asymmetric. For example, yError 1 gives 0.008, yError 3 is
            // capped at 0.012, and yError -2 gives -0.006, which is held at -0.005.
            if (yError > 0) {
                verticalForce = Math.min(yError * 0.008, 0.012);
            } else {
                verticalForce = Math.max(yError * 0.003, -0.005);
            }
            acceleration = acceleration.m_82520_(0, verticalForce, 0);
        }

        // Wind gusts
        acceleration = acceleration.m_82549_(tickGust(target != null));

        // Subtle micro-drift so the balloon never looks frozen
        acceleration = acceleration.m_82549_(computeMicroDrift());

        // Apply acceleration
        velocity = velocity.m_82549_(acceleration);
        velocity = applySoftSpeedLimit(velocity);
        this.m_20256_(velocity);
        // Velocity is read back after m_6478_, so the next tick starts from that value rather than
        // the one passed to m_20256_.
        this.m_6478_(net.minecraft.world.entity.MoverType.SELF, this.m_20184_());
        velocity = this.m_20184_();

        // Capture trigger — very close to head
        if (capturedPlayer == null && target != null && this.m_20270_(target) <= 3.5) {
            startCapture(target);
        }

        // Captured state tick; a synced id with no captured player, as after a load, is released
        if (capturedPlayer != null || isCapturing()) {
            tickCapture();
        }

        // Look at target (no orbit — just smooth facing)
        if (capturedPlayer == null && target != null) {
            smoothLookAt(target);
        }

        // Ambient sound
        if (f_19797_ % (80 + f_19796_.m_188503_(80)) == 0) {
            m_5496_(ModSounds.BALLOON_AMBIENT.get(), 1.0f, 0.3f);
        }
    }

    /**
     * Perpetual motion pursuit: chases the player with bursts of energy
     * instead of hovering. Always moving, never stationary.
     * No orbiting — just direct pursuit with slight curve via perpendicular bias.
     */
    private Vec3 tickPursuitImpulse(Player target) {
        // Count down impulse timer
        nextImpulseTick--;
        
        // If currently firing an impulse burst, maintain it
        if (impulseTicksLeft > 0) {
            impulseTicksLeft--;
            // The same vector is returned for each burst tick, so the total push is strength times
            // the burst length.
            return currentImpulse;
        }
        
        // Wait for next impulse
        if (nextImpulseTick > 0) {
            return Vec3.f_82478_;
        }
        
        // Fire new impulse — pursue directly with slight deflection for curving
        Vec3 targetPos = predictTargetPosition(target);
        Vec3 toTarget = targetPos.m_82546_(m_20182_());
        double dist = toTarget.m_82553_();
        
        // Within 1.5 of the predicted point no burst fires, and the next attempt comes after
        // IMPULSE_INTERVAL_MIN (15) calls.
        if (dist < 1.5) {
            // Too close — briefly pause
            nextImpulseTick = IMPULSE_INTERVAL_MIN;
            return Vec3.f_82478_;
        }
        
        Vec3 dir = toTarget.m_82541_();
        
        // Add curve: rotate direction slightly perpendicular for approach-miss-reverse
        double deflectAngle = (f_19796_.m_188500_() - 0.5) * Math.PI * 0.5; // ±45°
        double cosD = Math.cos(deflectAngle);
        double sinD = Math.sin(deflectAngle);
        double newX = dir.f_82479_ * cosD - dir.f_82481_ * sinD;
        double newZ = dir.f_82479_ * sinD + dir.f_82481_ * cosD;
        // Renormalizing after the 0.6 scale keeps the impulse length equal to strength whatever
        // the deflection.
        dir = new Vec3(newX, dir.f_82480_ * 0.6, newZ).m_82541_();
        
        // Strength scales with distance — closer = gentler push
        double strength;
        // Strength is 0.14 beyond 12, 0.08 beyond 5, and 0.048 at 5 or less. The refire threshold
        // below is 10, not 12.
        if (dist > 12.0) {
            strength = IMPULSE_STRENGTH_FAR;  // far — commit to the chase
        } else if (dist > 5.0) {
            strength = IMPULSE_STRENGTH;       // medium — steady pursuit
        } else {
            strength = IMPULSE_STRENGTH * 0.6; // close — gentle, less overshoot
        }
        
        currentImpulse = dir.m_82490_(strength);
        // Burst lasts 3-6 ticks, then coast for a while
        impulseTicksLeft = 3 + f_19796_.m_188503_(4);
        
        // Set next impulse interval — shorter when far, longer when close
        if (dist > 10.0) {
            nextImpulseTick = IMPULSE_INTERVAL_MIN + f_19796_.m_188503_(5); // fast refire when far
        } else {
            nextImpulseTick = IMPULSE_INTERVAL_MIN + f_19796_.m_188503_(IMPULSE_INTERVAL_MAX - IMPULSE_INTERVAL_MIN);
        }
        
        return currentImpulse;
    }

    /**
     * Predicts where the player will be considering their velocity,
     * so the balloon leads the player like bait.
     */
    private Vec3 predictTargetPosition(Player target) {
        Vec3 playerVel = target.m_20184_();
        // Predict 20-40 ticks ahead (1-2 seconds), balloon leads the player
        double predictTicks = 20 + f_19796_.m_188503_(20);
        // The offset is measured from the player, and the cap keeps its direction. For example,
        // velocity 0.2 per tick × 30 ticks is exactly 6.
        Vec3 predicted = target.m_20182_().m_82549_(playerVel.m_82490_(predictTicks));
        // Cap prediction distance so we don't fly to infinity
        Vec3 diff = predicted.m_82546_(target.m_20182_());
        double maxPredict = 6.0; // max 6 blocks ahead
        if (diff.m_82553_() > maxPredict) {
            predicted = target.m_20182_().m_82549_(diff.m_82541_().m_82490_(maxPredict));
        }
        // Aim 1.5 above the player's position, not at it.
        return predicted.m_82520_(0, 1.5, 0);
    }

    /**
     * Wind gusts — organic bursts that push the balloon off its smooth path.
     * Weaker while a target is being pursued.
     */
    private Vec3 tickGust(boolean hasTarget) {
        if (gustLife > 0) {
            gustLife--;
            double totalLife = gustTotalLife;
            double progress = 1.0 - (gustLife / totalLife);
            double envelope;
            if (progress < 0.2) {
                envelope = progress / 0.2;
            } else if (progress > 0.8) {
                envelope = (1.0 - progress) / 0.2;
            } else {
                envelope = 1.0;
            }
            return gustDirection.m_82490_(envelope);
        }

        // 1 in 120 chance per tick of new gust (approx every 6 seconds)
        if (f_19796_.m_188503_(120) == 0) {
            // While pursuing, gusts are halved. Before halving, x and z span ±0.007 and y spans
            // ±0.002.
            double targetBias = hasTarget ? 0.5 : 1.0;
            gustDirection = new Vec3(
                    (f_19796_.m_188500_() - 0.5) * 0.014 * targetBias,
                    (f_19796_.m_188500_() - 0.5) * 0.004 * targetBias,
                    (f_19796_.m_188500_() - 0.5) * 0.014 * targetBias);
            gustLife = 40 + f_19796_.m_188503_(40);
            gustTotalLife = gustLife;
        }
        return Vec3.f_82478_;
    }

    /**
     * Tiny continuous drift to keep the balloon alive even between impulses.
     * Very subtle — just enough to prevent the balloon from looking frozen
     * between pursuit bursts.
     */
    private Vec3 computeMicroDrift() {
        float t = f_19797_ * 0.05f;
        // Each horizontal axis sums to at most 0.003 per tick, and drift is never vertical.
        double x = Math.sin(t * 0.31 + phaseX) * 0.002 + Math.sin(t * 0.97 + phaseX * 2.3) * 0.001;
        double z = Math.cos(t * 0.37 + phaseZ) * 0.002 + Math.cos(t * 1.1 + phaseZ * 1.7) * 0.001;
        return new Vec3(x, 0, z);
    }

    /**
     * Apply near-zero drag + soft speed cap. Playful, lively movement.
     */
    private Vec3 applySoftSpeedLimit(Vec3 vel) {
        double speed = vel.m_82553_();
        // Lengths under 0.001 are returned unchanged, skipping both drag and caps, so tiny drift
        // is never damped to zero.
        if (speed < 0.001) return vel;

        // Drag is applied before the soft band is measured, so the band sees the already-slowed
        // speed.
        vel = vel.m_82490_(DRAG);
        speed = vel.m_82553_();

        if (speed > SOFT_MAX_SPEED) {
            // The soft band is 0.10 wide (0.28 - 0.18), so excess is 0 at 0.18 and 1 at 0.28. For
            // example, speed 0.23 gives excess 0.5 and extraDrag 1 - 0.075 = 0.925. The 0.3 clamp
            // limits the cut to 30%, but excess*0.15 would only reach that at speed 0.38, which
            // the hard cap below never lets through.
            double excess = (speed - SOFT_MAX_SPEED) / (HARD_MAX_SPEED - SOFT_MAX_SPEED);
            double extraDrag = 1.0 - Mth.m_14008_(excess * 0.15, 0, 0.3);
            vel = vel.m_82490_(extraDrag);
        }

        speed = vel.m_82553_();
        if (speed > HARD_MAX_SPEED) {
            // This rescales to exactly HARD_MAX_SPEED and keeps the direction.
            vel = vel.m_82490_(HARD_MAX_SPEED / speed);
        }

        return vel;
    }

    /**
     * Desired altitude: just above the target when close, rising to
     * 4 blocks above the target when far away.
     */
    private double computeDesiredY(Player target) {
        if (target == null) return this.m_20186_();
        double hDist = Math.sqrt((target.m_20185_() - this.m_20185_()) * (target.m_20185_() - this.m_20185_())
                + (target.m_20189_() - this.m_20189_()) * (target.m_20189_() - this.m_20189_()));
        if (hDist < 3.0) return target.m_20186_() + 1.5;
        // This blends linearly between 1.5 and 4.0 above the target. For example, hDist 5.5 gives
        // t 0.5 and +2.75. Both ends match the neighbouring branches, so there is no jump at 3 or
        // 8.
        if (hDist < 8.0) {
            double t = (hDist - 3.0) / 5.0;
            return target.m_20186_() + 1.5 + t * 2.5;
        }
        return target.m_20186_() + 4.0;
    }

    /**
     * Smoothly look at target — no orbit, no circular stalking.
     * Slow turn rate for natural, non-robotic tracking.
     */
    private void smoothLookAt(Player target) {
        double dx = target.m_20185_() - this.m_20185_();
        double dz = target.m_20189_() - this.m_20189_();
        double dy = target.m_20188_() - this.m_20188_();
        double horizontalDist = Math.sqrt(dx * dx + dz * dz);
        float targetYaw = (float) (Mth.m_14136_(dz, dx) * (180.0 / Math.PI)) - 90.0f;
        float targetPitch = (float) (-(Mth.m_14136_(dy, horizontalDist) * (180.0 / Math.PI)));

        // Slow, gradual turn — feels natural and curious, not mechanical
        float maxTurnSpeed = 5.0f;
        // The difference goes through m_14177_ and is then limited to ±5 per tick. For example, a
        // 90-degree difference takes 18 ticks.
        float yawDiff = Mth.m_14177_(targetYaw - this.m_146908_());
        float pitchDiff = Mth.m_14177_(targetPitch - this.m_146909_());
        float yawStep = Mth.m_14036_(yawDiff, -maxTurnSpeed, maxTurnSpeed);
        float pitchStep = Mth.m_14036_(pitchDiff, -maxTurnSpeed, maxTurnSpeed);

        this.m_146922_(this.m_146908_() + yawStep);
        this.m_146926_(this.m_146909_() + pitchStep);
        this.f_20883_ = this.m_146908_();
        this.f_20885_ = this.m_146908_();
    }

    private Player getBoundTarget() {
        // The bound target is kept while it passes the same three checks used when picking, plus
        // the 128 limit. Otherwise it is cleared and re-picked at random. The re-pick does not
        // check distance.
        if (boundTarget != null && boundTarget.m_6084_()
                && !boundTarget.m_7500_() && !boundTarget.m_5833_()
                && boundTarget.m_20270_(this) <= 128.0) {
            return boundTarget;
        }
        boundTarget = null;
        // If no player qualifies, boundTarget stays null and the tick runs with no target.
        java.util.List<? extends Player> players = m_9236_().m_6907_();
        java.util.ArrayList<Player> valid = new java.util.ArrayList<>();
        for (Player p : players) {
            if (!p.m_7500_() && !p.m_5833_() && p.m_6084_()) valid.add(p);
        }
        if (!valid.isEmpty()) {
            boundTarget = valid.get(f_19796_.m_188503_(valid.size()));
        }
        return boundTarget;
    }

    private void startCapture(Player player) {
        capturedPlayer = player;
        captureTimer = 0;
        this.f_19804_.m_135381_(CAPTURED_PLAYER_ID, player.m_19879_());
    }

    private void releaseCapture() {
        capturedPlayer = null;
        captureTimer = 0;
        this.f_19804_.m_135381_(CAPTURED_PLAYER_ID, -1);
    }

    private void tickCapture() {
        if (capturedPlayer == null || !capturedPlayer.m_6084_()) {
            releaseCapture();
            return;
        }

        // captureTimer is incremented before the checks, so the first damage comes on the 20th
        // capture tick, not the first.
        captureTimer++;

        // Smoother pull - apply force instead of direct position set
        // This prevents teleporting jitter while keeping control
        double targetX = this.m_20185_();
        // The player is held 5 blocks under the balloon's own position on every axis offset.
        double targetY = this.m_20186_() - 5.0;
        double targetZ = this.m_20189_();
        
        double dx = targetX - capturedPlayer.m_20185_();
        double dy = targetY - capturedPlayer.m_20186_();
        double dz = targetZ - capturedPlayer.m_20189_();
        
        // Strong force to keep player attached, but not instant teleport
        double stiffness = 0.4;
        // Worked example: 2 blocks off on one axis gives 0.8 from stiffness alone. Balloon
        // velocity is then added at 80%, and the combined length is cut to 0.8 while keeping the
        // direction.
        double vx = dx * stiffness;
        double vy = dy * stiffness;
        double vz = dz * stiffness;
        
        Vec3 balloonVel = this.m_20184_();
        // Mix in balloon velocity for smooth following
        vx += balloonVel.f_82479_ * 0.8;
        vy += balloonVel.f_82480_ * 0.8;
        vz += balloonVel.f_82481_ * 0.8;
        
        // Clamp to prevent overshoot
        double maxCorrectionSpeed = 0.8;
        double speed = Math.sqrt(vx * vx + vy * vy + vz * vz);
        if (speed > maxCorrectionSpeed) {
            double scale = maxCorrectionSpeed / speed;
            vx *= scale;
            vy *= scale;
            vz *= scale;
        }
        
        capturedPlayer.m_20334_(vx, vy, vz);
        capturedPlayer.f_19864_ = true;
        capturedPlayer.f_19789_ = 0;

        // Damage player every second (20 ticks)
        if (captureTimer % 20 == 0) {
            capturedPlayer.m_6469_(getCustomDamageSource("strangle"), 2.0f);
            if (!capturedPlayer.m_6084_()) {
                // Head explodes — drop head item and release
                dropPlayerHead(capturedPlayer);
                releaseCapture();
                return;
            }
        }

        // Heartbeat — rate increases as health drops (adaptive)
        float healthPercent = capturedPlayer.m_21223_() / capturedPlayer.m_21233_();
        // Full health gives 40 ticks, half gives 25, and zero gives 10.
        int heartbeatInterval = Math.max(5, (int)(10 + healthPercent * 30)); // 10-40 ticks
        if (captureTimer % heartbeatInterval == 0) {
            m_9236_().m_6263_(null, capturedPlayer.m_20185_(), capturedPlayer.m_20186_(), capturedPlayer.m_20189_(),
                ModSounds.HEARTBEAT.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
        }

        // Apply a status effect when health is low
        if (healthPercent < 0.3f) {
            capturedPlayer.m_7292_(new net.minecraft.world.effect.MobEffectInstance(
                    net.minecraft.world.effect.MobEffects.f_19604_, 80, 0, false, false));
        }
    }

    public Player getCapturedPlayer() {
        if (m_9236_().f_46443_) {
            int id = this.f_19804_.m_135370_(CAPTURED_PLAYER_ID);
            // -1 is the "nothing captured" value, set by m_8097_ and releaseCapture.
            if (id != -1) {
                net.minecraft.world.entity.Entity entity = m_9236_().m_6815_(id);
                if (entity instanceof Player p) return p;
            }
            return null;
        }
        return capturedPlayer;
    }

    public boolean isCapturing() {
        // This reads the synced value, so it gives the same answer on both sides, unlike the
        // capturedPlayer field.
        return this.f_19804_.m_135370_(CAPTURED_PLAYER_ID) != -1;
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier,
                                   net.minecraft.world.damagesource.DamageSource source) {
        return false;
    }

    @Override
    public boolean m_6673_(net.minecraft.world.damagesource.DamageSource source) {
        // Only player attacks can destroy the balloon
        if (source.m_7639_() instanceof Player) {
            return false; // Player attacks get through
        }
        return true; // Every other source is ignored
    }

    @Override
    public void m_6667_(net.minecraft.world.damagesource.DamageSource source) {
        Player victim = capturedPlayer;
        // With nothing captured, the bound target is used instead.
        if (victim == null) {
            victim = boundTarget;
        }
        
        // spawnExplosionFX casts the level to ServerLevel and is only called inside this branch.
        if (!m_9236_().f_46443_) {
            // Explosion FX for the balloon itself
            spawnExplosionFX(this.m_20185_(), this.m_20186_(), this.m_20189_());
            
            // If balloon has a target, kill that player too
            if (victim != null && victim.m_6084_()) {
                // Drop head
                dropPlayerHead(victim);
                
                // Explosion FX at victim
                spawnExplosionFX(victim.m_20185_(), victim.m_20186_() + victim.m_20192_(), victim.m_20189_());
                
                // Sound
                victim.m_9236_().m_6263_(null, 
                    victim.m_20185_(), victim.m_20186_(), victim.m_20189_(),
                    net.minecraft.sounds.SoundEvents.f_11913_,
                    SoundSource.HOSTILE, 1.0f, 1.5f);
                
                // Custom death
                victim.m_6469_(getCustomDamageSource("head_explode"), Float.MAX_VALUE);
            }
        }
        super.m_6667_(source);
    }
    
    private void spawnExplosionFX(double x, double y, double z) {
        net.minecraft.server.level.ServerLevel sl = (net.minecraft.server.level.ServerLevel) m_9236_();
        sl.m_8767_(net.minecraft.core.particles.ParticleTypes.f_123813_, x, y, z, 8, 0.5, 0.5, 0.5, 0.3);
        sl.m_8767_(net.minecraft.core.particles.ParticleTypes.f_123759_, x, y, z, 20, 1.0, 1.0, 1.0, 0.1);
        sl.m_8767_(net.minecraft.core.particles.ParticleTypes.f_123744_, x, y, z, 10, 0.3, 0.3, 0.3, 0.05);
        m_9236_().m_6263_(null, x, y, z, net.minecraft.sounds.SoundEvents.f_11913_, SoundSource.HOSTILE, 1.5f, 2.0f);
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        // No vanilla movement — we use custom physics
    }

    /**
     * The damage type is looked up by key zennovan:<name>, so "strangle" and "head_explode"
     * must exist under that namespace.
     */
    private net.minecraft.world.damagesource.DamageSource getCustomDamageSource(String name) {
        net.minecraft.core.Holder.Reference<net.minecraft.world.damagesource.DamageType> holder =
                m_9236_().m_9598_().m_175515_(net.minecraft.core.registries.Registries.f_268580_)
                        .m_246971_(ResourceKey.m_135785_(net.minecraft.core.registries.Registries.f_268580_,
                                new ResourceLocation("zennovan", name)));
        return new net.minecraft.world.damagesource.DamageSource(holder, this);
    }

    private void dropPlayerHead(Player player) {
        net.minecraft.world.item.ItemStack head = new net.minecraft.world.item.ItemStack(
                net.minecraft.world.item.Items.f_42680_);
        CompoundTag skullOwner = new CompoundTag();
        // The SkullOwner tag carries both Id and Name of the given player.
        skullOwner.m_128362_("Id", player.m_20148_());
        skullOwner.m_128359_("Name", player.m_7755_().getString());
        head.m_41784_().m_128365_("SkullOwner", skullOwner);
        player.m_19983_(head);
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // This stores the synced id; m_7378_ restores only that value and not the capturedPlayer
        // field, so the next server tick releases it.
        tag.m_128405_("CapturedPlayerId", this.f_19804_.m_135370_(CAPTURED_PLAYER_ID));
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("CapturedPlayerId")) {
            this.f_19804_.m_135381_(CAPTURED_PLAYER_ID, tag.m_128451_("CapturedPlayerId"));
        }
    }
}
